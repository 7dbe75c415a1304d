/*
 * Declares what the dependency graph hands out: the preferences store, the crawl database and the
 * analytics instance, plus an injection entry point for the application.
 */
package com.cyremex.startext;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.data.local.CrawlDatabase;

public interface AppComponent {

    AppPreferences getStorage();

    CrawlDatabase getRepository();

    FirebaseAnalytics getAnalytics();

    void inject(StarTextApplication application);

}
