package com.cyremex.startext.features.newcrawler;

/**
 * Dagger module that supplies the view dependency.
 */
public class NewCrawlerModule {

  private final NewCrawlerContract.NewCrawlerView view;

  public NewCrawlerModule(NewCrawlerContract.NewCrawlerView view) {
    this.view = view;
  }

  /**
   * Returns the view passed to the constructor. The factory refuses to provide it when it is null.
   */
  NewCrawlerContract.NewCrawlerView getView() {
    return view;
  }
}
