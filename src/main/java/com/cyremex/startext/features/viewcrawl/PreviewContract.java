package com.cyremex.startext.features.viewcrawl;

import com.cyremex.startext.common.callbacks.ActionCallbacks;
import com.cyremex.startext.common.callbacks.ValueCallback;
import com.cyremex.startext.data.model.OpeningCrawl;

/**
 * Connects the view and the presenter of the crawl preview.
 */
public class PreviewContract {

    /**
     * The fragment implements this. It receives its presenter and then displays the crawl it is
     * given.
     */
    interface PreviewView extends ValueCallback<Presenter> {
        void showCrawl(OpeningCrawl crawl);
    }

    interface Presenter extends ActionCallbacks {

    }

}
