/*
 * Loads all saved crawls from the database and hands the result to the view, either inside the
 * adapter or as null for the empty state. attachView() registers the presenter with the view;
 * after that, the view's onResume() and onPause() arrive here as onPositive() and onNegative().
 * reloadCrawls() repeats the load on demand.
 */
package com.cyremex.startext.features.savedcrawl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.data.local.CrawlDatabase;
import com.cyremex.startext.data.model.OpeningCrawl;

import java.util.ArrayList;
import java.util.List;

public class SavedCrawlPresenter implements SavedCrawlContract.Presenter {
	private SavedCrawlContract.SavedCrawlView view;

	private SavedCrawlAdapter adapter;

	private AppPreferences prefs;

	private CrawlDatabase repository;

	private FirebaseAnalytics analytics;

	SavedCrawlPresenter(SavedCrawlContract.SavedCrawlView view,
											SavedCrawlAdapter adapter,
											AppPreferences prefs,
											CrawlDatabase repository,
											FirebaseAnalytics analytics) {
		this.view = view;
		this.adapter = adapter;
		this.prefs = prefs;
		this.repository = repository;
		this.analytics = analytics;
	}

	void attachView() {
		view.onResult(this);
	}

	private void loadCrawls() {
		List<OpeningCrawl> crawls = new ArrayList<>();

		try {
			crawls = repository.getAllCrawls();
		}
		catch (Exception e){
			// on failure the empty state is shown
		}

		// A null result from the repository is treated the same as an empty one.
		if(crawls != null && !crawls.isEmpty()) {
			adapter.setItems(crawls);
			view.showAdapter(adapter);
		}
		else {
			view.showAdapter(null);
		}
	}

	@Override
	public void onPositive() {
		loadCrawls();
	}

	@Override
	public void onNegative() {

	}

	public void reloadCrawls() {
		loadCrawls();
	}
}
