/*
 * Connects PreviewFragment's annotated fields to views found in an inflated layout, and clears
 * them again. The constructor fails if any required id is missing or of the wrong type. unbind may
 * run once; a second call throws.
 */
package com.cyremex.startext.features.viewcrawl;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codesgood.views.JustifiedTextView;
import com.cyremex.startext.R;

public class PreviewFragment_ViewBinding implements Unbinder {
    private PreviewFragment target;

    public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is absent or the
        // view is not of the given class.
        target.tvOpening = Utils.findRequiredViewAsType(source, R.id.tv_opening, "field 'tvOpening'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEpisode = Utils.findRequiredViewAsType(source, R.id.tv_episode, "field 'tvEpisode'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", JustifiedTextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);

        // The animation is loaded from resources using the source view's context, not looked up in
        // the layout.
        target.mTitleAnimation = AnimationUtils.loadAnimation(source.getContext(), R.anim.title_anim);
    }

    @Override
    public void unbind() {
        PreviewFragment target = this.target;
        // Clearing target first makes a repeated unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpening = null;
        target.tvTitle = null;
        target.tvEpisode = null;
        target.tvSubtitle = null;
        target.tvText = null;
        target.mLinearLayout = null;
    }

}
