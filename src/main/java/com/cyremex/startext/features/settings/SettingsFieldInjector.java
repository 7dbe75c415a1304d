/*
 * Static setters that assign the settings screen's package-private dependency fields, which is why
 * they sit in the same package. The component calls them in the order preferences, rate manager,
 * analytics.
 */
package com.cyremex.startext.features.settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.data.local.AppPreferences;

public final class SettingsFieldInjector {

  public static void injectAnalytics(SettingsActivity instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRateManager(SettingsActivity instance, RatingDialog rateManager) {
    instance.rateManager = rateManager;
  }

  public static void injectPreferences(SettingsActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

}
