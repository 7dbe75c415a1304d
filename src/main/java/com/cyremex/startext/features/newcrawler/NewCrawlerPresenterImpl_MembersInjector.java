/*
 * Attaches a newly built presenter to its view through attachView.
 */
package com.cyremex.startext.features.newcrawler;

public final class NewCrawlerPresenterImpl_MembersInjector{
  public static void injectMembers(NewCrawlerPresenterImpl instance) {
    instance.attachView();
  }
}
