/*
 * Holds an Android Context, given at construction, in a final field.
 */
package com.cyremex.startext.features.settings;

import android.content.Context;

public class ContextModule {
  private final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
