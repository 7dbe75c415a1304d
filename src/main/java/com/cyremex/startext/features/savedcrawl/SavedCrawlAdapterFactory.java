/*
 * Supplies SavedCrawlAdapter instances from SavedCrawlModule and rejects null. get() goes through
 * provideAdapter() to proxyProvideAdapter(), which calls the module and throws
 * NullPointerException with the given message if the module returned null. The module builds a new
 * adapter on each call, so each get() yields a new adapter.
 */
package com.cyremex.startext.features.savedcrawl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedCrawlAdapterFactory implements Factory<SavedCrawlAdapter> {
  private final SavedCrawlModule module;

  public SavedCrawlAdapterFactory(SavedCrawlModule module) {
    this.module = module;
  }

  public static SavedCrawlAdapter provideAdapter(SavedCrawlModule instance) {
    return proxyProvideAdapter(instance);
  }

  public static SavedCrawlAdapter proxyProvideAdapter(SavedCrawlModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SavedCrawlAdapter get() {
    return provideAdapter(module);
  }
}
