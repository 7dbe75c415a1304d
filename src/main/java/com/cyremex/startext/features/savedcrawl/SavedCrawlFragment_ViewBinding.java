/*
 * Binds the fragment's empty-state TextView and RecyclerView by id, and clears both on unbind().
 * Each lookup fails if the view is missing or has another type, and unbind() throws if it is
 * called a second time.
 */
package com.cyremex.startext.features.savedcrawl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.startext.R;

public class SavedCrawlFragment_ViewBinding implements Unbinder {
	private SavedCrawlFragment target;

	public SavedCrawlFragment_ViewBinding(SavedCrawlFragment target, View source) {
		this.target = target;

		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		target.savedCrawlRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'savedCrawlRv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SavedCrawlFragment target = this.target;

		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing target first makes any later unbind() call hit the null check above.
		this.target = null;

		target.tvEmpty = null;
		target.savedCrawlRv = null;
	}
}
