/*
 * Declares the screen's pair: a presenter that receives onPositive and onNegative, and a view that
 * receives that presenter through onResult.
 */
package com.cyremex.startext.features.newcrawler;

import com.cyremex.startext.common.callbacks.ActionCallbacks;
import com.cyremex.startext.common.callbacks.ValueCallback;

public class NewCrawlerContract {
    interface NewCrawlerPresenter extends ActionCallbacks {

    }

    public interface NewCrawlerView extends ValueCallback<NewCrawlerPresenter> {
    }
}
