/*
 * Creates PreviewPresenter instances either from ready objects or from providers. newInstance only
 * constructs. create also fetches each dependency from its provider and attaches the presenter to
 * its view. get repeats create with the stored providers, so every get call yields a new, already
 * attached presenter.
 */
package com.cyremex.startext.features.viewcrawl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.data.model.OpeningCrawl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewPresenterFactory implements Factory<PreviewPresenter> {
    private final Provider<PreviewContract.PreviewView> viewProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    private final Provider<OpeningCrawl> crawlProvider;

    public PreviewPresenterFactory(
            Provider<PreviewContract.PreviewView> viewProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<OpeningCrawl> crawlProvider) {
        this.viewProvider = viewProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.crawlProvider = crawlProvider;
    }

    /**
     * Construction only; the caller must still call attachPresenter, as DaggerPreviewComponent
     * does.
     */
    public static PreviewPresenter newInstance(
            PreviewContract.PreviewView view, AppPreferences preferences, FirebaseAnalytics analytics, OpeningCrawl crawl) {
        return new PreviewPresenter(
                view, preferences, analytics, crawl);
    }

    public static PreviewPresenter create(
            Provider<PreviewContract.PreviewView> viewProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<OpeningCrawl> crawlProvider) {
        // Providers are read in constructor order: view, preferences, analytics, crawl. A provider
        // that returns a new object on each get gives each presenter its own.
        final PreviewPresenter instance =
                newInstance(
                        viewProvider.get(),
                        preferencesProvider.get(),
                        analyticsProvider.get(),
                        crawlProvider.get());
        // Registers the presenter with its view before returning it.
        PresenterInjector.attachPresenter(instance);
        return instance;
    }

    public PreviewPresenter get() {
        return create(
                viewProvider, preferencesProvider, analyticsProvider, crawlProvider);
    }
}
