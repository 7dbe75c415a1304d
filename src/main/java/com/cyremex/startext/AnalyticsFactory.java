/*
 * Supplies the FirebaseAnalytics instance for the dependency graph. get() reads the application
 * from the held provider, passes it to AppModule.provideAnalytics and rejects a null result. The
 * static methods build the same value straight from an application or a provider, without making a
 * factory.
 */
package com.cyremex.startext;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<StarTextApplication> applicationProvider;

  public AnalyticsFactory(Provider<StarTextApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalyticsFromProvider(applicationProvider);
  }

  public static FirebaseAnalytics provideAnalytics(StarTextApplication application) {
    // Preconditions.checkNotNull throws NullPointerException with this message if AppModule
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(AppModule.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirebaseAnalytics provideAnalyticsFromProvider(Provider<StarTextApplication> applicationProvider) {
    return provideAnalytics(applicationProvider.get());
  }

  public static AnalyticsFactory create(Provider<StarTextApplication> applicationProvider) {
    return new AnalyticsFactory(applicationProvider);
  }
}
