/*
 * Passes a crawl to its view once. attachView registers the presenter with the view, and the first
 * onPositive shows the crawl.
 */
package com.cyremex.startext.features.viewcrawl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.data.model.OpeningCrawl;

/**
 * Presenter of the crawl preview, between the model and the view.
 */
public class PreviewPresenter implements PreviewContract.Presenter {

    private AppPreferences preferences;
    private FirebaseAnalytics analytics;

    private PreviewContract.PreviewView view;

    private OpeningCrawl crawl;

    /**
     * Cleared on the first onPositive, so later resumes do not show the crawl again; nothing sets
     * it back to true.
     */
    private boolean pendingStart = true;

    PreviewPresenter(
            PreviewContract.PreviewView view,
            AppPreferences preferences,
            FirebaseAnalytics analytics,
            OpeningCrawl crawl) {
        this.view = view;
        this.preferences = preferences;
        this.analytics = analytics;
        this.crawl = crawl;
    }

    /**
     * Called right after construction by the injection code, so the view has a presenter before it
     * resumes.
     */
    void attachView() {
        this.view.onResult(this);
    }

    /**
     * Shows the crawl the first time this is called.
     */
    @Override
    public void onPositive() {
        if (pendingStart) {
            pendingStart = false;
            view.showCrawl(crawl);
        }
    }

    @Override
    public void onNegative() {

    }
}
