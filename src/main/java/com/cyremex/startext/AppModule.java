/*
 * Holds the application and builds three services from its application context: a new
 * AppPreferences, the CrawlDatabase from its getInstance accessor, and the FirebaseAnalytics
 * instance. The static provide methods take the application as a parameter, and the factories pass
 * in what getApplication returns.
 */
package com.cyremex.startext;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.data.local.CrawlDatabase;

public class AppModule {

    private final StarTextApplication application;

    public AppModule(StarTextApplication application) {
        this.application = application;
    }

    public static AppPreferences provideStorage(StarTextApplication application) {
        // Each call makes a new AppPreferences; DaggerAppComponent wraps the caller in
        // DoubleCheck, so one instance is kept per component.
        return new AppPreferences(application.getApplicationContext());
    }

    public static CrawlDatabase provideRepository(StarTextApplication application) {
        return CrawlDatabase.getInstance(application.getApplicationContext());
    }

    public static FirebaseAnalytics provideAnalytics(StarTextApplication application) {
        return FirebaseAnalytics.getInstance(application.getApplicationContext());
    }

    public StarTextApplication getApplication() {
        return application;
    }
}
