/*
 * Connects the fragment's seven view fields to views found by id under the given root, and clears
 * them again on unbind. The constructor fills every field at once. unbind clears its target first,
 * so a second call finds no target and throws IllegalStateException.
 */
package com.cyremex.startext.features.newcrawler;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.startext.R;

public class NewCrawlerFragment_ViewBinding implements Unbinder {
  private NewCrawlerFragment target;

  public NewCrawlerFragment_ViewBinding(NewCrawlerFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required id is missing from the
    // layout or has another type.
    target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
    target.imgCancelMusic = Utils.findRequiredViewAsType(source, R.id.img_cancel_music, "field 'imgCancelMusic'", ImageView.class);
    target.inputOpening = Utils.findRequiredViewAsType(source, R.id.input_opening, "field 'inputOpening'", EditText.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputEpisode = Utils.findRequiredViewAsType(source, R.id.input_episode, "field 'inputEpisode'", EditText.class);
    target.inputSubtitle = Utils.findRequiredViewAsType(source, R.id.input_subtitle, "field 'inputSubtitle'", EditText.class);
    target.inputBody = Utils.findRequiredViewAsType(source, R.id.input_body, "field 'inputBody'", EditText.class);
  }

  @Override
  public void unbind() {
    NewCrawlerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them throws
    // NullPointerException.
    target.tvMusic = null;
    target.imgCancelMusic = null;
    target.inputOpening = null;
    target.inputTitle = null;
    target.inputEpisode = null;
    target.inputSubtitle = null;
    target.inputBody = null;
  }
}
