/*
 * Builds SavedCrawlPresenter instances from five providers. get() delegates to provideInstance(),
 * which calls each provider's get() once and constructs the presenter. It then runs
 * SavedCrawlPresenterInjector.injectMembers(), so the new presenter registers itself with the view
 * before it is returned. newSavedCrawlPresenter() constructs a presenter from ready values.
 */
package com.cyremex.startext.features.savedcrawl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.data.local.CrawlDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedCrawlPresenterFactory implements Factory<SavedCrawlPresenter> {
  /**
   * The providers are stored rather than resolved here, so dependencies are fetched anew for each
   * presenter that get() builds.
   */
  private final Provider<SavedCrawlContract.SavedCrawlView> viewProvider;
  private final Provider<SavedCrawlAdapter> adapterProvider;
  private final Provider<AppPreferences> prefsProvider;
  private final Provider<CrawlDatabase> repositoryProvider;
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public SavedCrawlPresenterFactory(
      Provider<SavedCrawlContract.SavedCrawlView> viewProvider,
      Provider<SavedCrawlAdapter> adapterProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<CrawlDatabase> repositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.viewProvider = viewProvider;
    this.adapterProvider = adapterProvider;
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Unlike provideInstance, this path never calls injectMembers, so attachView is not run.
   */
  public static SavedCrawlPresenter newSavedCrawlPresenter(
      SavedCrawlContract.SavedCrawlView view,
      SavedCrawlAdapter adapter,
      AppPreferences prefs,
      CrawlDatabase repository,
      FirebaseAnalytics analytics) {
    return new SavedCrawlPresenter(
        view,
        adapter,
        prefs,
        repository,
        analytics);
  }

  public static SavedCrawlPresenter provideInstance(
      Provider<SavedCrawlContract.SavedCrawlView> viewProvider,
      Provider<SavedCrawlAdapter> adapterProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<CrawlDatabase> repositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    SavedCrawlPresenter instance =
        new SavedCrawlPresenter(
            viewProvider.get(),
            adapterProvider.get(),
            prefsProvider.get(),
            repositoryProvider.get(),
            analyticsProvider.get());
    // This must follow construction: injectMembers() calls attachView(), which reads the view
    // field set by the constructor and passes this presenter to view.onResult(). Without it, the
    // fragment's presenter stays null and its onResume() fails.
    SavedCrawlPresenterInjector.injectMembers(instance);
    return instance;
  }

  @Override
  public SavedCrawlPresenter get() {
    // Each call yields a new presenter, which replaces the previous one as the view's presenter.
    return provideInstance(
        viewProvider, adapterProvider, prefsProvider, repositoryProvider, analyticsProvider);
  }
}
