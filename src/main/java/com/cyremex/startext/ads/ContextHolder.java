/*
 * Keeps one Context, fixed at construction; getContext is package-private, so only this package,
 * such as ContextFactory, can read it.
 */
package com.cyremex.startext.ads;

import android.content.Context;

public class ContextHolder {

  private final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }

  Context getContext() {
    return context;
  }
}
