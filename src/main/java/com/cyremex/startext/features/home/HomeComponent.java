/*
 * Contract for injecting HomeActivity, implemented by DaggerHomeComponent.
 */
package com.cyremex.startext.features.home;

public interface HomeComponent {

    void inject(HomeActivity target);
}
