/*
 * Plays an opening crawl. It fills text views from the crawl, optionally prepares music, then runs
 * a title animation and a long upward, shrinking scroll of the tilted text block, and finishes the
 * activity at the end. The presenter arrives through onResult and must be set before onResume.
 * onResume asks the presenter to show the crawl, then loads an interstitial ad that is shown, if
 * ready, when the scroll ends. showCrawl reaches startCrawl either directly or, when there is
 * music, once the player is prepared; startCrawl then starts the animation and the music together.
 */
package com.cyremex.startext.features.viewcrawl;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.codesgood.views.JustifiedTextView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyremex.startext.R;
import com.cyremex.startext.data.model.OpeningCrawl;
import com.cyremex.startext.helpers.AdRequestFactory;
import com.cyremex.startext.helpers.Preconditions;

import java.io.IOException;

/**
 * Shows the opening crawl with its music and its scroll animation.
 */
public class PreviewFragment extends  Fragment
        implements PreviewContract.PreviewView {

    /**
     * The presenter lives while this view lives.
     */
    private PreviewContract.Presenter presenter;

    /**
     * Filled by PreviewFragment_ViewBinding in onCreateView and null before that, so showCrawl and
     * the animations need the view to exist.
     */
    @BindView(R.id.tv_opening) TextView tvOpening;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_episode) TextView tvEpisode;
    @BindView(R.id.tv_subtitle) TextView tvSubtitle;
    @BindView(R.id.tv_text) JustifiedTextView tvText;

    @BindView(R.id.linearLayout) LinearLayout mLinearLayout;

    @BindAnim(R.anim.title_anim) Animation mTitleAnimation;

    /**
     * Set by showCrawl. startCrawl reads it, so startCrawl must not run before showCrawl.
     */
    private OpeningCrawl crawl;

    private InterstitialAd interstitialAd;
    /**
     * Created only when the crawl has music and null otherwise, which is why every use checks for
     * null.
     */
    private MediaPlayer mediaPlayer;


    public static PreviewFragment newInstance() {
        return new PreviewFragment();
    }

    /**
     * Prepared-listener callback: when there is music, the crawl waits for it, so the animation
     * cannot start before the player is ready.
     */
    private void onMusicPrepared(MediaPlayer mp) {
        startCrawl();
    }

    private void startCrawl() {
        // An empty opening sentence skips the pause. Otherwise beginCrawl runs 5500 ms later on
        // the calling thread's Looper and does the same work as this branch, after checking that
        // the fragment is still attached.
        if (crawl.getOpeningSentence().equals("")) {
            // Without an opening sentence, start the crawl and the music
            // right away.
            tvOpening.setVisibility(View.GONE);
            startTitleAnimation();
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.start();
                } catch (Exception ignore) { }
            }
        } else {
            // Show the opening sentence for a while before the crawl.
            new Handler()
                    .postDelayed(this::beginCrawl, 5500);
        }
    }

    private void startTitleAnimation() {
        final DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() == null) {
            // The fragment may not be attached and we may be calling this from
            // another callback in the main thread.
            return;
        }

        final WindowManager wm = getActivity().getWindowManager();
        // If the WindowManager is null, screenHeight stays 0 and the scroll only shrinks without
        // moving.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            screenHeight = metrics.heightPixels;
            // Needed the screen height to fill the values of the translation.
            tvTitle.startAnimation(mTitleAnimation);

            // Scaled by the display density, so a density of 2.0 gives a camera distance of 5000.
            final float scale = getResources().getDisplayMetrics().density;
            tvEpisode.setCameraDistance(2500 * scale);
            tvSubtitle.setCameraDistance(2500 * scale);
            tvText.setCameraDistance(2500 * scale);
        }
        startScrollAnimation();
    }

    /**
     * Height in pixels of the default display, read in startTitleAnimation; 0 until then.
     */
    private int screenHeight;

    private void startScrollAnimation() {
        // Passing true makes both child animations share the set's linear interpolator, so they
        // move at one constant rate. Fill-after keeps the block at its final, shrunk position.
        final AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.setInterpolator(new LinearInterpolator());

        // Moves the block from one screen height below its laid-out position to one screen height
        // above it. With screenHeight 1920 it travels 3840 px over 30 s.
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0f,
                0.0f,
                screenHeight,
                -screenHeight);
        translateAnimation.setDuration(30000);
        // The whole set waits 9 s after startAnimation before it moves.
        set.setStartOffset(9000);
        set.addAnimation(translateAnimation);

        // Shrinks the block to 20% in both axes over the same 30 s, pivoting on the parent's
        // horizontal centre and top edge.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.2f, 1, 0.2f,
                Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0f);
        scaleAnimation.setDuration(30000);
        set.addAnimation(scaleAnimation);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The preview ends when the scroll ends, and the interstitial shows first.
                showInterstitial();
                // Checks attachment because the activity may already be gone when the roughly 39 s
                // animation ends.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mLinearLayout.startAnimation(set);

    }

    /**
     * Shows the ad only if it has finished loading; otherwise the activity just finishes without
     * one.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void beginCrawl() {
        if (getActivity() == null) {
            // The fragment may not be attached and we may be calling this from
            // another callback in the main thread.
            return;
        }

        // Hide text.
        tvOpening.setVisibility(View.GONE);

        // Starts animation.
        startTitleAnimation();

        // Start music
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
            } catch (Exception ignore) { }
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater layoutInflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        final View fragmentView =
                layoutInflater.inflate(R.layout.preview_fragment, container, false);

        // Bind the view and its callbacks.
        ButterKnife.bind(this, fragmentView);

        return fragmentView;
    }

    /**
     * Called by the presenter on the first onResume. With music, it returns after starting
     * asynchronous preparation and leaves startCrawl to onMusicPrepared. Without music, or when
     * setting the data source throws IOException, it starts the crawl at once.
     */
    @Override
    public void showCrawl(final OpeningCrawl crawl) {
        this.crawl = crawl;
        tvOpening.setText(this.crawl.getOpeningSentence());
        tvTitle.setText(this.crawl.getTitle());
        tvEpisode.setText(this.crawl.getEpisode());
        tvSubtitle.setText(this.crawl.getSubtitle());
        tvText.setText(this.crawl.getText());
        // Tilts the text block 20 degrees about its horizontal axis.
        mLinearLayout.setRotationX(20);
        // If we have some music to play, start it.
        if (!TextUtils.isEmpty(this.crawl.getMusic())) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(getActivity(), Uri.parse(this.crawl.getMusic()));
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(this::onMusicPrepared);
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        startCrawl();
    }

    @Override
    public void onResult(final PreviewContract.Presenter presenter) {
        // Rejects a null presenter, because onResume and onPause dereference this field.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * A new ad object is created and requested on every call, so each onResume replaces the
     * previous ad.
     */
    public void loadAd() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(AdRequestFactory.createAdRequest());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter shows the crawl only on the first resume; later resumes just reload the
        // ad.
        presenter.onPositive();
        loadAd();
    }

    @Override
    public void onPause() {
        // Stops and releases the music when leaving the screen; exceptions from a player in an
        // unsuitable state are swallowed.
        presenter.onNegative();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception ignore) { }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Errors from stop or release are ignored here, as in onPause.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception ignore) { }
        }
        super.onDestroy();
    }
}
