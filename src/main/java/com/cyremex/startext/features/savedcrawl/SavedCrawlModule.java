/*
 * Holds the screen's view and context and hands them out to the factories. provideView() returns
 * the same view every time, while provideAdapter() builds a new adapter on each call.
 */
package com.cyremex.startext.features.savedcrawl;

import android.content.Context;

public class SavedCrawlModule {
	private final SavedCrawlContract.SavedCrawlView view;
	private final Context context;

	public SavedCrawlModule(Context context, SavedCrawlContract.SavedCrawlView view) {
		this.view = view;
		this.context = context;
	}

	SavedCrawlContract.SavedCrawlView provideView() {
		return view;
	}

	SavedCrawlAdapter provideAdapter() {
		return new SavedCrawlAdapter(context);
	}
}
