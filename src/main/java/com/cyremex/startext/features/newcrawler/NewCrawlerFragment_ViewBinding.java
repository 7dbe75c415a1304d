package com.cyremex.startext.features.newcrawler;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyremex.startext.R;

public class NewCrawlerFragment_ViewBinding implements Unbinder {
  private NewCrawlerFragment target;

  public NewCrawlerFragment_ViewBinding(NewCrawlerFragment target, View source) {
    this.target = target;

    target.tvMusic = butterknife.a.a_2.a(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
    target.imgCancelMusic = butterknife.a.a_2.a(source, R.id.img_cancel_music, "field 'imgCancelMusic'", ImageView.class);
    target.inputOpening = butterknife.a.a_2.a(source, R.id.input_opening, "field 'inputOpening'", EditText.class);
    target.inputTitle = butterknife.a.a_2.a(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputEpisode = butterknife.a.a_2.a(source, R.id.input_episode, "field 'inputEpisode'", EditText.class);
    target.inputSubtitle = butterknife.a.a_2.a(source, R.id.input_subtitle, "field 'inputSubtitle'", EditText.class);
    target.inputBody = butterknife.a.a_2.a(source, R.id.input_body, "field 'inputBody'", EditText.class);
  }
}
