/*
 * Completes presenter setup by calling attachView(), which hands the presenter to its view.
 */
package com.cyremex.startext.features.savedcrawl;

public final class SavedCrawlPresenterInjector {
  public static void injectMembers(SavedCrawlPresenter instance) {
    instance.attachView();
  }
}
