package com.cyremex.startext.features.newcrawler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.data.local.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCrawlerPresenterImpl_Factory  implements Factory<NewCrawlerPresenterImpl> {


  private final Provider<AppPreferences> crawlRepositoryProvider;

  private final Provider<RatingDialog> settingsProvider;
  private final Provider<FirebaseAnalytics> analyticsProvider;
  private final Provider<NewCrawlerContract.NewCrawlerView> viewProvider;

  public NewCrawlerPresenterImpl_Factory(Provider<NewCrawlerContract.NewCrawlerView> viewProvider,
                                         Provider<AppPreferences> crawlRepositoryProvider,
                                         Provider<FirebaseAnalytics> analyticsProvider,
                                         Provider<RatingDialog> settingsProvider) {
    this.viewProvider = viewProvider;
    this.crawlRepositoryProvider = crawlRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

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
  public static NewCrawlerPresenterImpl provideInstance(Provider<NewCrawlerContract.NewCrawlerView> view,
                                                        Provider<AppPreferences> crawlRepository,
                                                        Provider<FirebaseAnalytics> analytics,
                                                        Provider<RatingDialog> settings) {
    NewCrawlerPresenterImpl instance =
        newInstance(
            view.get(),
            crawlRepository.get(),
            analytics.get(),
            settings.get()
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

  public Object b() {
    return this.get();
  }
}
