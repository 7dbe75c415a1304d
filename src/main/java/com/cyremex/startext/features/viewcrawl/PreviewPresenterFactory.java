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
     * view is typed as Object and cast here, so anything that is not a PreviewView throws
     * ClassCastException.
     */
    public static PreviewPresenter newInstance(
            Object view, AppPreferences preferences, FirebaseAnalytics analytics, OpeningCrawl crawl) {
        return new PreviewPresenter(
                (PreviewContract.PreviewView) view, preferences, analytics, crawl);
    }

    /**
     * Every call builds a new presenter from the providers. Each get therefore replaces the view's
     * presenter with a fresh one.
     */
    public static PreviewPresenter create(
            Provider<PreviewContract.PreviewView> viewProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<OpeningCrawl> crawlProvider) {
        final PreviewPresenter instance =
                newInstance(
                        viewProvider.get(),
                        preferencesProvider.get(),
                        analyticsProvider.get(),
                        crawlProvider.get());
        // Attaching makes the view hold this presenter before it is returned.
        PresenterInjector.attachPresenter(instance);
        return instance;
    }

    public PreviewPresenter get() {
        return create(
                viewProvider, preferencesProvider, analyticsProvider, crawlProvider);
    }

    public PreviewPresenter b() {
        return get();
    }
}
