/*
 * Builds a PreviewPresenter for a PreviewActivity from two sources: the view and crawl held by a
 * PreviewModule, and the storage and analytics objects of the app-wide AppComponent. The Builder
 * must receive both before build. Each inject call creates a fresh presenter, lets it register
 * itself with its view, then stores it in the activity's presenter field.
 */
package com.cyremex.startext.features.viewcrawl;

import com.cyremex.startext.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerPreviewComponent implements PreviewComponent {
    private PreviewModule module;

    private AppComponent appComponent;

    private DaggerPreviewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs attachView, so the view receives this presenter through onResult before the activity
     * holds it.
     */
    private PreviewPresenter injectPresenter(PreviewPresenter instance) {
        PresenterInjector.attachPresenter(instance);
        return instance;
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(PreviewActivity target) {
        injectActivity(target);
    }

    private PreviewActivity injectActivity(PreviewActivity instance) {
        // A new presenter is built on every call, so injecting the same activity twice replaces
        // its presenter.
        PreviewActivityInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    private PreviewPresenter providePresenter() {
        // The argument order must match PreviewPresenter's constructor: view, preferences,
        // analytics, crawl.
        return injectPresenter(PreviewPresenterFactory.newInstance(ViewFactory.provideViewNonNull(module), Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"), CrawlFactory.provideCrawlNonNull(module)));
    }

    public static final class Builder {
        private PreviewModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws NullPointerException at once on a null argument, instead of waiting for build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(PreviewModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The setters already reject null, so these checks only catch a setter that was never
         * called.
         */
        public PreviewComponent build() {
            if (module == null) {
                throw new IllegalStateException(PreviewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPreviewComponent(this);
        }
    }
}
