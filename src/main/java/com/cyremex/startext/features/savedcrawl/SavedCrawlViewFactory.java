/*
 * Supplies the screen's view from SavedCrawlModule. get() goes through provideView() to
 * proxyProvideView(), which returns the module's stored view and throws NullPointerException with
 * the given message if that view is null. A module built with a null view therefore fails here
 * rather than later.
 */
package com.cyremex.startext.features.savedcrawl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedCrawlViewFactory implements Factory<SavedCrawlContract.SavedCrawlView> {
  private final SavedCrawlModule module;

  public SavedCrawlViewFactory(SavedCrawlModule module) {
    this.module = module;
  }

  public static SavedCrawlContract.SavedCrawlView provideView(SavedCrawlModule instance) {
    return proxyProvideView(instance);
  }

  public static SavedCrawlContract.SavedCrawlView proxyProvideView(SavedCrawlModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SavedCrawlContract.SavedCrawlView get() {
    return provideView(module);
  }
}
