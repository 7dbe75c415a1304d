/*
 * Supplies the OpeningCrawl held by a PreviewModule and throws a NullPointerException when the
 * module holds none. The static methods let callers read the crawl without creating a factory
 * instance.
 */
package com.cyremex.startext.features.viewcrawl;

import com.cyremex.startext.data.model.OpeningCrawl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrawlFactory implements Factory<OpeningCrawl> {
    private final PreviewModule module;

    public CrawlFactory(PreviewModule module) {
        this.module = module;
    }

    public static OpeningCrawl provideCrawl(PreviewModule instance) {
        return provideCrawlNonNull(instance);
    }

    /**
     * Reads the crawl from the given module. provideCrawl and get both end here.
     */
    public static OpeningCrawl provideCrawlNonNull(PreviewModule instance) {
        return Preconditions.checkNotNull(instance.getCrawl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Reads the module passed to the constructor on each call, so every call returns whatever that
     * module holds.
     */
    public OpeningCrawl get() {
        return provideCrawl(module);
    }
}
