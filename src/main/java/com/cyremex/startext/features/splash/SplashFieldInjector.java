/*
 * Assigns the splash screen's package-private preferences field, so it shares that package.
 */
package com.cyremex.startext.features.splash;

import com.cyremex.startext.data.local.AppPreferences;

public final class SplashFieldInjector {

  public static void injectPreferences(SplashActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

}
