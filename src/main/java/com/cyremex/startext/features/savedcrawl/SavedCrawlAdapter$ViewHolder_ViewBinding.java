/*
 * Binds the six TextView fields of a saved-crawl row holder to child views of the row, and clears
 * them again. The constructor looks up each id in the source view and fails if a view is missing
 * or is not a TextView. unbind() nulls the fields and may run only once.
 */
package com.cyremex.startext.features.savedcrawl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.startext.R;

public class SavedCrawlAdapter$ViewHolder_ViewBinding implements Unbinder {
	private SavedCrawlAdapter.ViewHolder target;

	public SavedCrawlAdapter$ViewHolder_ViewBinding(SavedCrawlAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvOpening = Utils.findRequiredViewAsType(source, R.id.tv_opening, "field 'tvOpening'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvEpisode = Utils.findRequiredViewAsType(source, R.id.tv_episode, "field 'tvEpisode'", TextView.class);
		target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
		target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
		target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
	}

	@Override
	public void unbind() {
		SavedCrawlAdapter.ViewHolder target = this.target;

		// A second unbind() finds target already null and throws, so each binding must be unbound
		// at most once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.tvOpening = null;
		target.tvTitle = null;
		target.tvEpisode = null;
		target.tvSubtitle = null;
		target.tvText = null;
		target.tvMusic = null;
	}
}
