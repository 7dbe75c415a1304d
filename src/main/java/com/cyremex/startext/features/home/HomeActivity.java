/*
 * Main screen: a toolbar, a banner ad and a ViewPager with two tabs, the new-crawler page and the
 * saved-crawl page. onCreate binds views and creates both tab fragments before injection so the
 * modules can wrap them. On a fresh launch it then counts the start and may show the rating
 * prompt. Ads are requested on every resume, and the interstitial appears only when
 * showInterstitial is called after it has loaded. refreshSavedCrawls lets other code reload the
 * saved list through its presenter.
 */
package com.cyremex.startext.features.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.cyremex.startext.R;
import com.cyremex.startext.StarTextApplication;
import com.cyremex.startext.ads.ContextHolder;
import com.cyremex.startext.ads.RatingDialog;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.features.newcrawler.NewCrawlerFragment;
import com.cyremex.startext.features.newcrawler.NewCrawlerModule;
import com.cyremex.startext.features.newcrawler.NewCrawlerPresenterImpl;
import com.cyremex.startext.features.savedcrawl.SavedCrawlFragment;
import com.cyremex.startext.features.savedcrawl.SavedCrawlModule;
import com.cyremex.startext.features.savedcrawl.SavedCrawlPresenter;
import com.cyremex.startext.features.settings.SettingsActivity;
import com.cyremex.startext.helpers.AdRequestFactory;

public class HomeActivity extends AppCompatActivity {

    /**
     * These four fields are set by DaggerHomeComponent through HomeActivityFieldInjector, so they
     * stay null until inject runs in onCreate.
     */
    NewCrawlerPresenterImpl newCrawlerPresenter;
    SavedCrawlPresenter savedCrawlPresenter;
    AppPreferences preferences;
    RatingDialog rateManager;

    /**
     * ButterKnife.bind fills these through HomeActivity_ViewBinding, which throws if home_activity
     * lacks any of these ids.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Null until the first onResume, which is why showInterstitial checks for null.
     */
    private InterstitialAd interstitialAd;

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        context.startActivity(starter);
    }

    private void loadAds() {
        mAdView.loadAd(AdRequestFactory.createAdRequest());

        // Every call builds and requests a new interstitial, replacing the one from the previous
        // resume.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(AdRequestFactory.createAdRequest());
    }

    private void openSettings() {
        SettingsActivity.start(this);
    }

    // Every fifth launch, ask for a rating until the user has rated
    private void countOpenAndPrompt() {
        // The counter grows on every launch, even after rating. Once rated it passes 5 and never
        // equals 5 again, so no further prompts appear.
        preferences.setOpenCount(preferences.getOpenCount() + 1);

        if (!preferences.isRated()) {

            // Worked example: launches 1 to 4 do nothing. Launch 5 resets the count to 0 and shows
            // the dialog. The next prompt comes five launches later unless onRate set the flag.
            if (preferences.getOpenCount() == 5) {
                // Resetting before the dialog opens means that dismissing it, or choosing
                // complaint, still waits another five launches.
                preferences.setOpenCount(0);
                rateManager.show(new RatingDialog.RatingListener() {
                    @Override
                    public void onRate() {
                        preferences.setRated(true);
                    }

                    @Override
                    public void onComplaint() {

                    }
                });
            }
        }
    }

    public void showInterstitial() {
        // Before the ad has loaded, or before the first resume, this does nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void refreshSavedCrawls() {
        savedCrawlPresenter.reloadCrawls();
    }

    @Override
    public void onBackPressed() {
        // Back on the second tab switches to the first tab; only on the first tab does it leave
        // the activity.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            super.onBackPressed();
        } else {
            mTabLayout.getTabAt(0).select();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        ButterKnife.bind(this);

        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Create both pages up front so their fragments can be handed to the modules
        adapter.startUpdate(mViewPager);

        // Between startUpdate and finishUpdate, instantiateItem returns the fragment the pager
        // will show for that position. After recreation that is the one restored by the
        // FragmentManager, otherwise a new one from getItem. This way the modules wrap the same
        // instances that are on screen.
        NewCrawlerFragment newCrawlerFragment = (NewCrawlerFragment) adapter.instantiateItem(mViewPager, 0);
        SavedCrawlFragment savedCrawlFragment = (SavedCrawlFragment) adapter.instantiateItem(mViewPager, 1);

        // The modules need the fragments above. Injection must finish before countOpenAndPrompt,
        // which uses preferences and rateManager.
        DaggerHomeComponent
                .builder()
                .setNewCrawlerModule(new NewCrawlerModule(newCrawlerFragment))
                .setSavedCrawlModule(new SavedCrawlModule(this, savedCrawlFragment))
                .setActivityModule(new ContextHolder(this))
                .setAppComponent(StarTextApplication.getComponent())
                .build()
                .inject(this);

        // finishUpdate commits the fragment transaction that instantiateItem may have opened.
        adapter.finishUpdate(mViewPager);

        setSupportActionBar(mToolbar);
        mTabLayout.setupWithViewPager(mViewPager);

        // Must run after injection, because it reads preferences and rateManager. A recreation
        // (a rotation, say) is no new launch.
        if (savedInstanceState == null) {
            countOpenAndPrompt();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_activity_menu, menu);
        // Preview and save show only while the first page is current. The check runs whenever the
        // menu is created.
        boolean visibility = mViewPager.getCurrentItem() == 0;
        menu.findItem(R.id.action_preview).setVisible(visibility);
        menu.findItem(R.id.action_save).setVisible(visibility);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_settings:
                openSettings();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new banner and a new interstitial are requested on every resume, not only on the first
        // one.
        loadAds();
        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Inner rather than static, so getPageTitle can use the activity's getString.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null; getCount keeps the pager to those two.
            if (position == 0) {
                return NewCrawlerFragment.newInstance();
            } else if (position == 1) {
                return SavedCrawlFragment.newInstance();
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.tab_new);
            } else if (position == 1) {
                return getString(R.string.tab_saved);
            } else {
                return null;
            }
        }
    }

}
