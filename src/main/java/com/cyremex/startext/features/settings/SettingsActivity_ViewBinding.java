/*
 * Connects the settings screen's view fields to the inflated layout. The constructor looks up each
 * view by id in the source view and assigns it to the activity, and unbind releases those
 * references. A missing id or a view of the wrong type makes the lookup throw, with the
 * description naming the field.
 */
package com.cyremex.startext.features.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.startext.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each lookup is required; the description string serves only for the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateTv'", TextView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShareTv'", TextView.class);
    target.mTermsTv = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'mTermsTv'", TextView.class);
    target.mPrivacyTv = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mPrivacyTv'", TextView.class);
    target.mLicensesTv = Utils.findRequiredViewAsType(source, R.id.tv_licenses, "field 'mLicensesTv'", TextView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMoreTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
    target.mCopyrightTv = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mCopyrightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call; the local copy still
    // lets the fields be nulled after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRateTv = null;
    target.mShareTv = null;
    target.mTermsTv = null;
    target.mPrivacyTv = null;
    target.mLicensesTv = null;
    target.mMoreTv = null;
    target.mVersionTv = null;
    target.mCopyrightTv = null;
  }
}
