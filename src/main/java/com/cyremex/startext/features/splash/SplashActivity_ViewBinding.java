/*
 * Attaches the splash screen's background and title views from the inflated layout and loads the
 * title animation using the source view's context; unbind releases the two views and throws if
 * called twice.
 */
package com.cyremex.startext.features.splash;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.startext.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    Context context = source.getContext();
    // The animation is loaded from resources rather than found in the layout, so it needs a
    // Context.
    target.mTitleAnimation = AnimationUtils.loadAnimation(context, R.anim.splash_anim);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.tvTitle = null;
  }
}
