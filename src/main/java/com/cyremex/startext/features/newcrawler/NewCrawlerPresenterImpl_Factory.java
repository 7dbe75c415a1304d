/*
 * Builds a NewCrawlerPresenterImpl from four providers and then attaches it to its view. get() and
 * provideInstance call each provider's get() once per presenter and pass the results to the
 * constructor. They then run the members injector, whose attachView hands the new presenter to the
 * view. newInstance only constructs, so a presenter made through it alone is never given to the
 * view.
 */
package com.cyremex.startext.features.newcrawler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.data.local.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCrawlerPresenterImpl_Factory  implements Factory<NewCrawlerPresenterImpl> {


  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<RatingDialog> rateManagerProvider;
  private final Provider<FirebaseAnalytics> analyticsProvider;
  private final Provider<NewCrawlerContract.NewCrawlerView> viewProvider;

  public NewCrawlerPresenterImpl_Factory(Provider<NewCrawlerContract.NewCrawlerView> viewProvider,
                                         Provider<AppPreferences> preferencesProvider,
                                         Provider<FirebaseAnalytics> analyticsProvider,
                                         Provider<RatingDialog> rateManagerProvider) {
    this.viewProvider = viewProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.rateManagerProvider = rateManagerProvider;
  }

  /**
   * Provider order here is view, preferences, analytics, rate manager. It must match
   * provideInstance, not the field declaration order.
   */
  public NewCrawlerPresenterImpl get() {
    return provideInstance(viewProvider, preferencesProvider, analyticsProvider, rateManagerProvider);
  }

  public static NewCrawlerPresenterImpl provideInstance(Provider<NewCrawlerContract.NewCrawlerView> view,
                                                        Provider<AppPreferences> preferences,
                                                        Provider<FirebaseAnalytics> analytics,
                                                        Provider<RatingDialog> rateManager) {
    // Arguments are evaluated left to right, so the view is fetched first and the rating dialog
    // last; a provider that throws stops the build before any construction.
    NewCrawlerPresenterImpl instance =
        newInstance(
            view.get(),
            preferences.get(),
            analytics.get(),
            rateManager.get()
                );
    // Runs after construction because attachView uses the presenter's stored view; each call to
    // get() makes a fresh presenter and passes that one to the view's onResult again.
    NewCrawlerPresenterImpl_MembersInjector.injectMembers(instance);
    return instance;
  }

  public static NewCrawlerPresenterImpl newInstance(NewCrawlerContract.NewCrawlerView view,
                                                    AppPreferences preferences,
                                                    FirebaseAnalytics analytics,
                                                    RatingDialog rateManager) {
    return new NewCrawlerPresenterImpl(view, preferences, analytics, rateManager);
  }
}
