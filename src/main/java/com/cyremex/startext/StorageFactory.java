/*
 * Supplies the AppPreferences store for the dependency graph. get() takes the application from the
 * held provider, has AppModule.provideStorage build preferences on its application context, and
 * fails on null. The static methods give the same result from an application or a provider
 * directly.
 */
package com.cyremex.startext;

import com.cyremex.startext.data.local.AppPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<AppPreferences> {
  private final Provider<StarTextApplication> applicationProvider;

  public StorageFactory(Provider<StarTextApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferences get() {
    return provideStorageFromProvider(applicationProvider);
  }

  public static AppPreferences provideStorage(StarTextApplication application) {
    // Preconditions.checkNotNull throws NullPointerException with this message if AppModule
    // returns null.
    return Preconditions.checkNotNull(AppModule.provideStorage(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppPreferences provideStorageFromProvider(Provider<StarTextApplication> applicationProvider) {
    return provideStorage(applicationProvider.get());
  }

  public static StorageFactory create(Provider<StarTextApplication> applicationProvider) {
    return new StorageFactory(applicationProvider);
  }
}
