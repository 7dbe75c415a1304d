/*
 * Sets up app-wide services when the process starts. Vector drawable support is turned on when the
 * class loads. onCreate then sets the layout direction and starts mobile ads, logging, crash
 * reporting, leak detection and, last, the dependency component. The component lives in a static
 * field that getComponent exposes, so other code reaches the shared services through it.
 */
package com.cyremex.startext;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.MobileAds;
import com.squareup.leakcanary.LeakCanary;
import com.cyremex.startext.common.logging.CrashlyticsTree;

import java.util.Locale;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public class StarTextApplication extends MultiDexApplication {

    private static AppComponent component;

    static {
        // Support vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Returns null until onCreate has reached buildComponent, so code that runs earlier in
     * onCreate cannot use it.
     */
    public static AppComponent getComponent() {
        return component;
    }

    private void installLeakCanary() {
        // The heap analyzer runs in its own process; nothing to install there
        if (LeakCanary.isInAnalyzerProcess(this)) return;

        LeakCanary.install(this);
    }

    private void buildComponent() {
        component = DaggerAppComponent.builder()
                .module(new AppModule(this))
                .build();
        component.inject(this);
    }

    // ----- Logging
    private void plantLogTree() {
        // Once the tree is planted, Timber calls from anywhere in the app pass through
        // CrashlyticsTree.
        Timber.plant(new CrashlyticsTree());
    }

    private void initCrashlytics() {
        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build()
                ).build());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Configuration config = getResources().getConfiguration();
        config.setLayoutDirection(Locale.ENGLISH);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // crash tracking
        plantLogTree();
        initCrashlytics();

        // leak detection
        installLeakCanary();

        // dependency injector
        buildComponent();
    }
}
