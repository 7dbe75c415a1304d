/*
 * Supplies the settings screen's dependencies. The Builder collects a ContextHolder and an
 * AppComponent, and build() rejects either one if it is missing. injectMembers then fills the
 * activity's preferences, rating dialog and analytics fields through SettingsFieldInjector.
 * Storage and analytics come from the AppComponent, while the rating dialog is assembled here from
 * the holder's context and that same analytics.
 */
package com.cyremex.startext.features.settings;

import com.cyremex.startext.AppComponent;
import com.cyremex.startext.ads.ContextFactory;
import com.cyremex.startext.ads.ContextHolder;
import com.cyremex.startext.ads.RatingDialog;

import dagger.internal.Preconditions;

public final class DaggerSettingsComponent implements SettingsComponent {
  private AppComponent appComponent;
  private ContextHolder activityModule;

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    appComponent = builder.appComponent;
    activityModule = builder.activityModule;
  }

  /**
   * Builds a new RatingDialog on each call, so each injection gets its own dialog; if the
   * AppComponent returns null analytics, a NullPointerException with the given message is thrown
   * before construction.
   */
  private RatingDialog getRatingDialog() {
    return new RatingDialog(ContextFactory.provideContext(activityModule),
        Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fields are set in the order preferences, rate manager, analytics; a null from the AppComponent
   * stops injection midway with a NullPointerException and leaves the later fields unset.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsFieldInjector.injectPreferences(instance,
        Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"));
    SettingsFieldInjector.injectRateManager(instance, getRatingDialog());
    SettingsFieldInjector.injectAnalytics(instance,
        Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectMembers(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  public static final class Builder {
    private ContextHolder activityModule;
    private AppComponent appComponent;

    private Builder() {}

    public Builder setActivityModule(ContextHolder activityModule) {
      // A null argument fails here rather than at build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    // The module is not used by any binding; it is only null-checked.
    @Deprecated
    public Builder setContextModule(ContextModule contextModule) {
      Preconditions.checkNotNull(contextModule);
      return this;
    }

    public SettingsComponent build() {
      // The holder is checked first, so when both are missing the message names ContextHolder.
      if (activityModule == null) {
        throw new IllegalStateException(ContextHolder.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }
  }
}
