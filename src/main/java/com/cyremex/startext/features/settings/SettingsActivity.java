/*
 * Shows the settings screen. onCreate inflates the layout, binds the views and injects the rating,
 * preference and analytics dependencies, then sets up the toolbar, the version label and six click
 * listeners. Each click first logs a named analytics event with an empty Bundle, then rates,
 * shares, opens the terms or privacy page, lists open-source licenses, or opens more apps. Rating
 * through the dialog records in preferences that the user has rated.
 */
package com.cyremex.startext.features.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyremex.startext.R;
import com.cyremex.startext.StarTextApplication;
import com.cyremex.startext.ads.ContextHolder;
import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.helpers.AppShareUtils;

public class SettingsActivity extends AppCompatActivity {

    /**
     * These fields are package-private so SettingsFieldInjector can assign them; they stay null
     * until injection in onCreate, and every click handler uses analytics.
     */
    RatingDialog rateManager;
    AppPreferences preferences;
    FirebaseAnalytics analytics;

    /**
     * Bound views are package-private so the view binding class can assign them when
     * ButterKnife.bind runs.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_rate)
    TextView mRateTv;
    @BindView(R.id.tv_share)
    TextView mShareTv;
    @BindView(R.id.tv_terms)
    TextView mTermsTv;
    @BindView(R.id.tv_privacy)
    TextView mPrivacyTv;
    @BindView(R.id.tv_licenses)
    TextView mLicensesTv;
    @BindView(R.id.tv_more)
    TextView mMoreTv;
    @BindView(R.id.tv_version)
    TextView mVersionTv;
    @BindView(R.id.tv_copyright)
    TextView mCopyrightTv;

    /**
     * Opens the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    //---------------------------------------------------------------------------------//
    // Click events                                                                    //
    //---------------------------------------------------------------------------------//

    private void onMoreAppsClick(View v) {
        analytics.logEvent("settings_more_apps", new Bundle());
        AppShareUtils.openMoreApps(this);
    }

    private void onLicensesClick(View v) {
        analytics.logEvent("settings_licenses", new Bundle());
        Intent licensesIntent = new Intent(this, OssLicensesMenuActivity.class);
        // The localized title goes under the "title" extra, which the licenses screen uses as its
        // title.
        licensesIntent.putExtra("title", getString(R.string.settings_licenses));
        startActivity(licensesIntent);
    }

    private void onPrivacyClick(View v) {
        analytics.logEvent("settings_privacy", new Bundle());
        // Handed to whatever app resolves ACTION_VIEW for the web address.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://legal.example/privacy-policy"));
        startActivity(browserIntent);
    }

    private void onTermsClick(View v) {
        analytics.logEvent("settings_terms", new Bundle());
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://legal.example/terms-of-use"));
        startActivity(browserIntent);
    }

    private void onShareClick(View v) {
        analytics.logEvent("settings_share", new Bundle());
        AppShareUtils.share(this);
    }

    private void onRateClick(View v) {
        analytics.logEvent("settings_rate", new Bundle());
        // The listener is the only place the rated flag changes: onRate stores true, while a
        // complaint leaves preferences untouched.
        rateManager.show(new RatingDialog.RatingListener() {
            @Override
            public void onRate() {
                preferences.setRated(true);
            }

            @Override
            public void onComplaint() {
                // Nothing to do
            }
        });
    }

    //---------------------------------------------------------------------------------//
    // Private methods                                                                 //
    //---------------------------------------------------------------------------------//

    private void setupToolbar() {
        // setSupportActionBar must run first so that getSupportActionBar returns a bar backed by
        // mToolbar; home-as-up shows the back arrow, which onSupportNavigateUp handles.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.settings_title);
    }

    private void showVersion() {
        // Joins the localized title and the app version with a space; for example, "Version" and
        // "1.2" give "Version 1.2".
        String version = getString(R.string.settings_version_title) + " " + AppShareUtils.getAppVersion(this);
        mVersionTv.setText(version);
    }

    private void setupListeners() {
        // Method references keep the handlers private; each handler receives the clicked view but
        // ignores it.
        mRateTv.setOnClickListener(this::onRateClick);
        mShareTv.setOnClickListener(this::onShareClick);
        mTermsTv.setOnClickListener(this::onTermsClick);
        mPrivacyTv.setOnClickListener(this::onPrivacyClick);
        mLicensesTv.setOnClickListener(this::onLicensesClick);
        mMoreTv.setOnClickListener(this::onMoreAppsClick);
    }

    //---------------------------------------------------------------------------------//
    // Public methods                                                                  //
    //---------------------------------------------------------------------------------//

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen instead of navigating to a declared parent; returning true marks the
        // up action as handled.
        finish();
        return true;
    }

    //---------------------------------------------------------------------------------//
    // Lifecycle                                                                       //
    //---------------------------------------------------------------------------------//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks up the views in it.
        setContentView(R.layout.settings_activity);
        ButterKnife.bind(this);

        // Dependency injection
        DaggerSettingsComponent.builder()
                .setContextModule(new ContextModule(this))
                .setActivityModule(new ContextHolder(this))
                .setAppComponent(StarTextApplication.getComponent())
                .build()
                .injectMembers(this);

        // These need the bound views, so they come after ButterKnife.bind.
        setupToolbar();
        showVersion();
        setupListeners();
    }

}
