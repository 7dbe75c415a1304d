/*
 * Defines the two roles of the saved-crawl screen: the view receives its presenter through
 * onResult() and displays an adapter, or null for the empty state.
 */
package com.cyremex.startext.features.savedcrawl;

import com.cyremex.startext.common.callbacks.ActionCallbacks;
import com.cyremex.startext.common.callbacks.ValueCallback;

public class SavedCrawlContract {
	public interface SavedCrawlView extends ValueCallback<SavedCrawlContract.Presenter> {
		void showAdapter(SavedCrawlAdapter adapter);
	}

	interface Presenter extends ActionCallbacks {
	}
}
