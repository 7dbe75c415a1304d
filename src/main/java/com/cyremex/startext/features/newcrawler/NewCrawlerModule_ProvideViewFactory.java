/*
 * Hands out the NewCrawlerView stored in a NewCrawlerModule, throwing NullPointerException with
 * the quoted message when the module holds null.
 */
package com.cyremex.startext.features.newcrawler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCrawlerModule_ProvideViewFactory implements Factory<NewCrawlerContract.NewCrawlerView> {

  private final NewCrawlerModule module;

  /**
   * The module is stored as given; a null module fails only when get() calls getView on it.
   */
  public NewCrawlerModule_ProvideViewFactory(NewCrawlerModule module) {
    this.module = module;
  }

  public NewCrawlerContract.NewCrawlerView get() {
    return provideView(module);
  }

  public static NewCrawlerContract.NewCrawlerView provideView(NewCrawlerModule instance) {
    return provideViewNonNull(instance);
  }

  /**
   * Both provideView and get() end here, so every request reads the module's current view.
   */
  public static NewCrawlerContract.NewCrawlerView provideViewNonNull(NewCrawlerModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
