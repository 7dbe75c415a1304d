package com.cyremex.startext.features.newcrawler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.data.local.AppPreferences;

public final class NewCrawlerPresenterImpl_Factory  implements a.a.b_2<NewCrawlerPresenterImpl> {


  private javax.a.a_2<AppPreferences> crawlRepositoryProvider;

  private javax.a.a_2<RatingDialog> settingsProvider;
  private javax.a.a_2<FirebaseAnalytics> analyticsProvider;
  private javax.a.a_2<NewCrawlerContract.NewCrawlerView> viewProvider;

  /**
   * Provider order here is view, repository, analytics, settings. It must match provideInstance,
   * not the field declaration order.
   */
  public NewCrawlerPresenterImpl get() {
    return provideInstance(viewProvider, crawlRepositoryProvider, analyticsProvider, settingsProvider);
  }

  /**
   * Each call reads every provider once and builds a new presenter. injectMembers then attaches it
   * to its view before it is returned.
   */
  public static NewCrawlerPresenterImpl provideInstance(javax.a.a_2<NewCrawlerContract.NewCrawlerView> view,
                                                        javax.a.a_2<AppPreferences> crawlRepository,
                                                        javax.a.a_2<FirebaseAnalytics> analytics,
                                                        javax.a.a_2<RatingDialog> settings) {
    NewCrawlerPresenterImpl instance =
        newInstance(
            view.b(),
            crawlRepository.b(),
            analytics.b(),
            settings.b()
                );
    NewCrawlerPresenterImpl_MembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * view arrives as Object and is cast. A value that is not a NewCrawlerView throws
   * ClassCastException here.
   */
  public static NewCrawlerPresenterImpl newInstance(Object view,
                                                    AppPreferences crawlRepository,
                                                    FirebaseAnalytics analytics,
                                                    RatingDialog settings) {
    return new NewCrawlerPresenterImpl((NewCrawlerContract.NewCrawlerView) view, crawlRepository, analytics, settings);
  }

  @Override
  public Object b() {
    return this.get();
  }
}
