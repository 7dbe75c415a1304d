/*
 * Implements AppComponent by wiring one factory per service to a shared application factory. The
 * Builder must receive an AppModule before build, and the constructor then runs initialize once to
 * create the providers. Each getter delegates to its provider. DoubleCheck makes the first call
 * create the value, and later calls return that same instance.
 */
package com.cyremex.startext;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.data.local.CrawlDatabase;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private ApplicationFactory applicationProvider;

  private Provider<AppPreferences> storageProvider;

  private Provider<CrawlDatabase> repositoryProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // All three providers read the application through this factory.
    this.applicationProvider = ApplicationFactory.create(builder.module);

    // DoubleCheck caches the first result, so getStorage returns one AppPreferences per component
    // instead of a new one per call; the same holds for the two lines below.
    this.storageProvider = DoubleCheck.provider(StorageFactory.create(applicationProvider));

    this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(applicationProvider));

    this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(applicationProvider));
  }

  @Override
  public AppPreferences getStorage() {
    return storageProvider.get();
  }

  @Override
  public CrawlDatabase getRepository() {
    return repositoryProvider.get();
  }

  @Override
  public FirebaseAnalytics getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public void inject(StarTextApplication application) {

  }

  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    public AppComponent build() {
      // Building without calling module() fails here with IllegalStateException naming AppModule,
      // because the application factory needs it.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder module(AppModule module) {
      // A null argument fails at once with NullPointerException, so build only ever sees a real
      // module or none.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
