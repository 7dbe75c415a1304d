/*
 * Shows the saved-crawl list or an empty-state text, driven by a presenter it receives through
 * onResult(). Views are bound in onCreateView(). onResume() then asks the presenter to load, and
 * the presenter calls back into showAdapter(); onPause() notifies the presenter again. The
 * presenter must therefore be attached before the first onResume().
 */
package com.cyremex.startext.features.savedcrawl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.startext.R;
import com.cyremex.startext.helpers.Preconditions;

public class SavedCrawlFragment extends Fragment implements SavedCrawlContract.SavedCrawlView{
	@BindView(R.id.tv_empty)
	TextView tvEmpty;

	@BindView(R.id.recyclerview)
	RecyclerView savedCrawlRv;

	private SavedCrawlContract.Presenter presenter;

	public static SavedCrawlFragment newInstance() {
		return new SavedCrawlFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.saved_crawl_fragment, container, false);

		ButterKnife.bind(this, v);

		return v;
	}

	@Override
	public void showAdapter(SavedCrawlAdapter adapter) {
		// A null adapter means there is nothing to list, so the RecyclerView is hidden and the
		// empty text is shown instead.
		if(adapter!=null) {
			savedCrawlRv.setVisibility(View.VISIBLE);
			tvEmpty.setVisibility(View.GONE);
			// Each call installs a new vertical layout manager and item animator, so every resume
			// that reloads replaces both.
			savedCrawlRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
			savedCrawlRv.setAdapter(adapter);
			savedCrawlRv.setHasFixedSize(false);
			savedCrawlRv.setItemAnimator(new DefaultItemAnimator());
			// Nested scrolling is turned off, so the list does not pass its scrolls on to a
			// scrolling parent.
			savedCrawlRv.setNestedScrollingEnabled(false);
		}
		else {
			savedCrawlRv.setVisibility(View.GONE);
			tvEmpty.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResult(SavedCrawlContract.Presenter presenter) {
		// The presenter must not be null, because onResume() and onPause() call it without checking.
		this.presenter = Preconditions.checkNotNull(presenter);
	}

	@Override
	public void onResume() {
		// super.onResume() runs before the presenter loads. In onPause() the order is reversed:
		// the presenter first, then super.onPause().
		super.onResume();

		presenter.onPositive();
	}

	@Override
	public void onPause() {
		presenter.onNegative();

		super.onPause();
	}
}
