/*
 * Supplies the CrawlDatabase for the dependency graph. get() takes the application from the held
 * provider, asks AppModule.provideRepository for the database built from its application context,
 * and fails on null. The static methods build the same value from an application or a provider
 * directly.
 */
package com.cyremex.startext;

import com.cyremex.startext.data.local.CrawlDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<CrawlDatabase> {
  private final Provider<StarTextApplication> applicationProvider;

  public RepositoryFactory(Provider<StarTextApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CrawlDatabase get() {
    return provideRepositoryFromProvider(applicationProvider);
  }

  public static CrawlDatabase provideRepository(StarTextApplication application) {
    // Preconditions.checkNotNull raises NullPointerException with this message when AppModule
    // yields null.
    return Preconditions.checkNotNull(AppModule.provideRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CrawlDatabase provideRepositoryFromProvider(Provider<StarTextApplication> applicationProvider) {
    return provideRepository(applicationProvider.get());
  }

  public static RepositoryFactory create(Provider<StarTextApplication> applicationProvider) {
    return new RepositoryFactory(applicationProvider);
  }
}
