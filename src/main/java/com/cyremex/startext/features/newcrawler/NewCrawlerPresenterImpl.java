/*
 * Presents the new-crawler screen: the constructor stores the view, preferences, analytics and
 * rating dialog, and attachView passes this presenter to the view's onResult. The fragment then
 * calls onPositive on resume and onNegative on pause, and both have empty bodies, so neither call
 * changes anything.
 */
package com.cyremex.startext.features.newcrawler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.data.local.AppPreferences;

public class NewCrawlerPresenterImpl implements NewCrawlerContract.NewCrawlerPresenter {
    private NewCrawlerContract.NewCrawlerView view;
    private AppPreferences preferences;
    private FirebaseAnalytics analytics;
    private RatingDialog rateManager;

    NewCrawlerPresenterImpl(NewCrawlerContract.NewCrawlerView view, AppPreferences preferences, FirebaseAnalytics analytics, RatingDialog rateManager) {
        this.view = view;
        this.preferences = preferences;
        this.analytics = analytics;
        this.rateManager = rateManager;
    }


    /**
     * Hands this presenter to the view. The fragment relies on this before onResume() or onPause()
     * call onPositive or onNegative.
     */
    void attachView() {
        view.onResult(this);
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {

    }
}
