/*
 * Shows saved opening crawls as list rows, opens a preview on tap and offers deletion on long
 * press. setItems() supplies the list and must come before the adapter is attached, because
 * getItemCount() reads the list directly; the presenter calls it before handing the adapter to the
 * view. Row listeners capture the bound position, so deleteItem() removes the database row and the
 * list entry, then rebinds the rows that follow.
 */
package com.cyremex.startext.features.savedcrawl;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.startext.R;
import com.cyremex.startext.data.local.CrawlDatabase;
import com.cyremex.startext.data.model.OpeningCrawl;
import com.cyremex.startext.features.viewcrawl.PreviewActivity;

import java.util.List;

import timber.log.Timber;

public class SavedCrawlAdapter extends RecyclerView.Adapter<SavedCrawlAdapter.ViewHolder> {
	private Context context;

	/**
	 * The list is held by reference: deleteItem() removes from this same list, so the list passed
	 * to setItems() must support remove().
	 */
	private List<OpeningCrawl> items;

	public SavedCrawlAdapter(Context context) {
		this.context = context;
	}

	@Override
	public SavedCrawlAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_crawl_list_item, parent, false);

		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.tvOpening.setText(items.get(position).getOpeningSentence());
		holder.tvTitle.setText(items.get(position).getTitle());
		holder.tvEpisode.setText(items.get(position).getEpisode());
		holder.tvSubtitle.setText(items.get(position).getSubtitle());
		holder.tvText.setText(items.get(position).getText());
		holder.tvMusic.setText(items.get(position).getMusicName());

		// The listeners capture position at bind time rather than reading the holder's current
		// position, which is why a deletion triggers a rebind of later rows.
		holder.rootView.setOnClickListener(v -> onItemClick(position, v));
		holder.rootView.setOnLongClickListener(v -> onItemLongClick(position, v));
	}

	private void onItemClick(int position, View v) {
		// Only these six fields are copied into a fresh object for the preview; the id and the
		// music name are not set here.
		OpeningCrawl crawl = new OpeningCrawl();
		crawl.setOpeningSentence(items.get(position).getOpeningSentence());
		crawl.setTitle(items.get(position).getTitle());
		crawl.setEpisode(items.get(position).getEpisode());
		crawl.setSubtitle(items.get(position).getSubtitle());
		crawl.setText(items.get(position).getText());
		crawl.setMusic(items.get(position).getMusic());

		PreviewActivity.start(context, crawl);
	}

	private boolean onItemLongClick(int position, View v) {
		showDeleteDialog(position);
		// Returning true consumes the long press, so the row's click listener does not also fire.
		return true;
	}

	private void showDeleteDialog(int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.delete_title));
		builder.setPositiveButton(context.getString(R.string.delete_yes), (dialog, which) -> deleteItem(position, dialog, which));
		builder.setNegativeButton(context.getString(R.string.delete_no), SavedCrawlAdapter::onCancelDelete);
		builder.show();
	}

	private void deleteItem(int position, DialogInterface dialog, int which) {
		try {
			// The database delete runs first, so if it throws, the list and rows stay as they were
			// and the error is only logged.
			CrawlDatabase.getInstance(context).deleteCrawl(items.get(position).getId());
			items.remove(position);
			// For example, with five rows and position 1 deleted, the former rows 2 to 4 become
			// rows 1 to 3 and are rebound with those positions.
			notifyItemRemoved(position);
			// rebind the following rows so their captured positions stay correct
			notifyItemRangeChanged(position, getItemCount());
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	/**
	 * Does nothing, because the dialog's button closes the dialog by itself.
	 */
	private static void onCancelDelete(DialogInterface dialog, int which) {
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void setItems(List<OpeningCrawl> items) {
		this.items = items;

		notifyDataSetChanged();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_opening)
		TextView tvOpening;

		@BindView(R.id.tv_title)
		TextView tvTitle;

		@BindView(R.id.tv_episode)
		TextView tvEpisode;

		@BindView(R.id.tv_subtitle)
		TextView tvSubtitle;

		@BindView(R.id.tv_text)
		TextView tvText;

		@BindView(R.id.tv_music)
		TextView tvMusic;

		public final View rootView;

		public ViewHolder(View itemView) {
			super(itemView);

			rootView = itemView;

			ButterKnife.bind(this, itemView);
		}
	}
}
