package com.cyremex.startext.features.viewcrawl;

import com.cyremex.startext.data.model.OpeningCrawl;

public final class CrawlFactory implements a.a.b_2<OpeningCrawl> {
    private PreviewModule module;

    public static OpeningCrawl provideCrawl(PreviewModule instance) {
        return provideCrawlNonNull(instance);
    }

    /**
     * Reads the crawl from the given module. provideCrawl, get and b all end here.
     */
    public static OpeningCrawl provideCrawlNonNull(PreviewModule instance) {
        return a.a.d.a(instance.getCrawl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public OpeningCrawl get() {
        return provideCrawl(module);
    }

    @Override
    public OpeningCrawl b() {
        return get();
    }
}
