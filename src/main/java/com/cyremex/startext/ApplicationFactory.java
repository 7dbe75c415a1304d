/*
 * Hands the module's stored application to the other factories; every get() goes back to
 * AppModule.getApplication, so all three services are built from the same application.
 */
package com.cyremex.startext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<StarTextApplication> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StarTextApplication get() {
    return provideApplication(module);
  }

  public static StarTextApplication provideApplication(AppModule instance) {
    return provideApplicationChecked(instance);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static StarTextApplication provideApplicationChecked(AppModule instance) {
    // A null application from the module fails here with NullPointerException instead of reaching
    // the service factories.
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
