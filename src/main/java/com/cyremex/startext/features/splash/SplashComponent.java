/*
 * Contract for filling a splash screen's fields, called from its onCreate.
 */
package com.cyremex.startext.features.splash;

public interface SplashComponent {

  void injectMembers(SplashActivity splashActivity);

}
