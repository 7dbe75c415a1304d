/*
 * Supplies HomeActivity's dependencies. The builder collects four required inputs, and build fails
 * at once if any is missing. inject then assigns the activity's two presenters, its preferences
 * and its rating dialog. Storage, analytics and repository come from the app-wide AppComponent and
 * are null-checked on every use. Presenters and rating dialogs are created anew on each call, not
 * cached. The presenters' views come from NewCrawlerModule and SavedCrawlModule, which wrap the
 * fragments the activity built.
 */
package com.cyremex.startext.features.home;

import com.cyremex.startext.AppComponent;
import com.cyremex.startext.ads.ContextFactory;
import com.cyremex.startext.ads.ContextHolder;
import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.features.newcrawler.NewCrawlerModule;
import com.cyremex.startext.features.newcrawler.NewCrawlerModule_ProvideViewFactory;
import com.cyremex.startext.features.newcrawler.NewCrawlerPresenterImpl;
import com.cyremex.startext.features.newcrawler.NewCrawlerPresenterImpl_Factory;
import com.cyremex.startext.features.newcrawler.NewCrawlerPresenterImpl_MembersInjector;
import com.cyremex.startext.features.savedcrawl.SavedCrawlAdapterFactory;
import com.cyremex.startext.features.savedcrawl.SavedCrawlModule;
import com.cyremex.startext.features.savedcrawl.SavedCrawlPresenter;
import com.cyremex.startext.features.savedcrawl.SavedCrawlPresenterFactory;
import com.cyremex.startext.features.savedcrawl.SavedCrawlPresenterInjector;
import com.cyremex.startext.features.savedcrawl.SavedCrawlViewFactory;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {

    private NewCrawlerModule newCrawlerModule;
    private AppComponent appComponent;
    private ContextHolder activityModule;
    private SavedCrawlModule savedCrawlModule;

    /**
     * All component state is copied from the builder in initialize, and it never changes
     * afterwards.
     */
    private DaggerHomeComponent(HomeComponentBuilder builder) {
        initialize(builder);
    }

    public static HomeComponentBuilder builder() {
        return new HomeComponentBuilder();
    }

    private NewCrawlerPresenterImpl injectNewCrawlerPresenter(NewCrawlerPresenterImpl instance) {
        NewCrawlerPresenterImpl_MembersInjector.injectMembers(instance);
        return instance;
    }

    private SavedCrawlPresenter injectSavedCrawlPresenter(SavedCrawlPresenter instance) {
        SavedCrawlPresenterInjector.injectMembers(instance);
        return instance;
    }

    @Override
    public void inject(HomeActivity target) {
        injectHomeActivity(target);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
        // Each presenter method builds a fresh object, so the activity gets its own presenter
        // instances here.
        HomeActivityFieldInjector.injectNewCrawlerPresenter(instance, newCrawlerPresenter());
        HomeActivityFieldInjector.injectSavedCrawlPresenter(instance, savedCrawlPresenter());
        // If AppComponent returns null, checkNotNull throws a NullPointerException with this
        // message instead of injecting null.
        HomeActivityFieldInjector.injectPreferences(instance,
                Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"));
        HomeActivityFieldInjector.injectRateManager(instance, ratingDialog());
        return instance;
    }

    private void initialize(HomeComponentBuilder builder) {
        this.newCrawlerModule = builder.newCrawlerModule;
        this.appComponent = builder.appComponent;
        this.activityModule = builder.activityModule;
        this.savedCrawlModule = builder.savedCrawlModule;
    }

    /**
     * Each call makes a new RatingDialog. The activity's rateManager and the new-crawler
     * presenter's dialog are separate instances.
     */
    private RatingDialog ratingDialog() {
        return new RatingDialog(
                ContextFactory.createContext(activityModule),
                Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    }

    private NewCrawlerPresenterImpl newCrawlerPresenter() {
        // Arguments, in the factory's order: the view from newCrawlerModule, storage, analytics,
        // then a rating dialog of its own.
        return injectNewCrawlerPresenter(NewCrawlerPresenterImpl_Factory.newInstance(
                NewCrawlerModule_ProvideViewFactory.provideViewNonNull(newCrawlerModule),
                Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"),
                ratingDialog()));
    }

    private SavedCrawlPresenter savedCrawlPresenter() {
        // The view and adapter both come from savedCrawlModule, and storage, repository and
        // analytics come from AppComponent.
        return injectSavedCrawlPresenter(SavedCrawlPresenterFactory.newSavedCrawlPresenter(
                SavedCrawlViewFactory.proxyProvideView(savedCrawlModule),
                SavedCrawlAdapterFactory.proxyProvideAdapter(savedCrawlModule),
                Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Each setter rejects null right away. A setter that is never called is then reported by
     * build, naming the missing class.
     */
    public static final class HomeComponentBuilder {
        private NewCrawlerModule newCrawlerModule;
        private ContextHolder activityModule;
        private SavedCrawlModule savedCrawlModule;
        private AppComponent appComponent;

        private HomeComponentBuilder() {
        }

        public HomeComponentBuilder setNewCrawlerModule(NewCrawlerModule newCrawlerModule) {
            this.newCrawlerModule = Preconditions.checkNotNull(newCrawlerModule);
            return this;
        }

        public HomeComponentBuilder setActivityModule(ContextHolder activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public HomeComponentBuilder setSavedCrawlModule(SavedCrawlModule savedCrawlModule) {
            this.savedCrawlModule = Preconditions.checkNotNull(savedCrawlModule);
            return this;
        }

        public HomeComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks run in a fixed order, so when several inputs are missing only the first one is
         * named.
         */
        public HomeComponent build() {
            if (newCrawlerModule == null) {
                throw new IllegalStateException(NewCrawlerModule.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException(ContextHolder.class.getCanonicalName() + " must be set");
            }
            if (savedCrawlModule == null) {
                throw new IllegalStateException(SavedCrawlModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }
    }
}
