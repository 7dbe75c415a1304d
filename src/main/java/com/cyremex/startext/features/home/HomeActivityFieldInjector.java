/*
 * Assigns HomeActivity's four package-private dependency fields;
 * DaggerHomeComponent.injectHomeActivity calls each setter once per inject. They do plain
 * assignments with no null checks and no required order. The target fields must stay non-private
 * and in this package for these assignments to compile.
 */
package com.cyremex.startext.features.home;

import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.features.newcrawler.NewCrawlerPresenterImpl;
import com.cyremex.startext.features.savedcrawl.SavedCrawlPresenter;

public final class HomeActivityFieldInjector {

    public static void injectNewCrawlerPresenter(
            HomeActivity target,
            NewCrawlerPresenterImpl newCrawlerPresenter) {
        target.newCrawlerPresenter = newCrawlerPresenter;
    }

    public static void injectSavedCrawlPresenter(
            HomeActivity target,
            SavedCrawlPresenter savedCrawlPresenter) {
        target.savedCrawlPresenter = savedCrawlPresenter;
    }

    public static void injectPreferences(
            HomeActivity target,
            AppPreferences preferences) {
        target.preferences = preferences;
    }

    public static void injectRateManager(
            HomeActivity target,
            RatingDialog rateManager) {
        target.rateManager = rateManager;
    }
}
