/*
 * Holds the view and crawl that the preview component hands to a new presenter. The getters return
 * exactly what the constructor received, null included.
 */
package com.cyremex.startext.features.viewcrawl;

import com.cyremex.startext.data.model.OpeningCrawl;

public class PreviewModule {

    private final PreviewContract.PreviewView view;

    private final OpeningCrawl crawl;

    public PreviewModule(PreviewContract.PreviewView view, OpeningCrawl crawl) {
        this.view = view;
        this.crawl = crawl;
    }

    PreviewContract.PreviewView getView() {
        return view;
    }

    OpeningCrawl getCrawl() {
        return crawl;
    }
}
