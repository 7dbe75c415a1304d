/*
 * Supplies the splash screen's only dependency: the Builder requires an AppComponent, and
 * injectMembers copies its storage into the activity's preferences field through
 * SplashFieldInjector.
 */
package com.cyremex.startext.features.splash;

import com.cyremex.startext.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {
  private AppComponent appComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    appComponent = builder.appComponent;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // A null from getStorage throws a NullPointerException with this message instead of injecting
    // null.
    SplashFieldInjector.injectPreferences(instance,
        Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectMembers(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected here; build() separately rejects a component that was never set, with an
      // IllegalStateException naming AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }
  }
}
