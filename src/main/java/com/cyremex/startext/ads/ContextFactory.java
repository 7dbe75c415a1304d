/*
 * Supplies a Context taken from a ContextHolder. get() and both static methods read
 * holder.getContext() and throw NullPointerException if it is null, so a holder built with null
 * fails on first use.
 */
package com.cyremex.startext.ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creation functor for Context instances
 *
 */
public final class ContextFactory implements Factory<Context> {
  private final ContextHolder holder;

  public ContextFactory(ContextHolder holder) {
    this.holder = holder;
  }

  @Override
  public Context get() {
    return provideContext(holder);
  }

  public static Context provideContext(ContextHolder holder) {
    return createContext(holder);
  }

  public static Context createContext(ContextHolder holder) {
    return Preconditions.checkNotNull(holder.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
