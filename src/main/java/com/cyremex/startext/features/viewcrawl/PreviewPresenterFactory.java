package com.cyremex.startext.features.viewcrawl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.data.model.OpeningCrawl;

public final class PreviewPresenterFactory implements a.a.b_2<PreviewPresenter> {
    private javax.a.a_2<PreviewContract.View2> viewProvider;

    private javax.a.a_2<AppPreferences> repositoryProvider;

    private javax.a.a_2<FirebaseAnalytics> analyticsProvider;

    private javax.a.a_2<OpeningCrawl> crawlProvider;

    /**
     * view is typed as Object and cast here, so anything that is not a View2 throws
     * ClassCastException.
     */
    public static PreviewPresenter newInstance(
            Object view, AppPreferences repository, FirebaseAnalytics analytics, OpeningCrawl crawl) {
        return new PreviewPresenter(
                (PreviewContract.View2) view, repository, analytics, crawl);
    }

    /**
     * Every call builds a new presenter from the providers. Each get therefore replaces the view's
     * presenter with a fresh one.
     */
    public static PreviewPresenter create(
            javax.a.a_2<PreviewContract.View2> viewProvider,
            javax.a.a_2<AppPreferences> repositoryProvider,
            javax.a.a_2<FirebaseAnalytics> analyticsProvider,
            javax.a.a_2<OpeningCrawl> crawlProvider) {
        final PreviewPresenter instance =
                newInstance(
                        viewProvider.b(),
                        repositoryProvider.b(),
                        analyticsProvider.b(),
                        crawlProvider.b());
        // Attaching makes the view hold this presenter before it is returned.
        PresenterInjector.attachPresenter(instance);
        return instance;
    }

    public PreviewPresenter get() {
        return create(
                viewProvider, repositoryProvider, analyticsProvider, crawlProvider);
    }

    @Override
    public PreviewPresenter b() {
        return get();
    }
}
