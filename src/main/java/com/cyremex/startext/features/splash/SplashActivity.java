/*
 * Shows the splash screen and moves on to the home screen after five seconds, or at once when the
 * background is tapped. onCreate binds the views, injects preferences and starts a timer whose
 * subscription starts the title animation. onPause disposes the timer; disposing it before it
 * fires sets a flag, so onResume goes straight to home when the user returns.
 */
package com.cyremex.startext.features.splash;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.startext.R;
import com.cyremex.startext.StarTextApplication;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.features.home.HomeActivity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    AppPreferences preferences;

    @BindView(R.id.img_background)
    FrameLayout imgBackground;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindAnim(R.anim.splash_anim)
    Animation mTitleAnimation;

    /**
     * Set only from the timer's dispose hook; it turns an interrupted wait into immediate
     * navigation on the next resume.
     */
    private boolean navigateOnResume = false;
    private final CompositeDisposable disposables = new CompositeDisposable();

    //---------------------------------------------------------------------------------//
    // Listener events                                                                 //
    //---------------------------------------------------------------------------------//

    private void onBackgroundClick(View v) {
        navigateToHome();
    }

    private void onTimerSubscribed(Disposable timerDisposable) {
        tvTitle.startAnimation(mTitleAnimation);
    }

    //---------------------------------------------------------------------------------//
    // Private methods                                                                 //
    //---------------------------------------------------------------------------------//

    private void navigateToHome() {
        // Replaces the default transition with a fade, and finish removes the splash so that Back
        // does not return to it.
        HomeActivity.start(this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void markNavigationPending() {
        navigateOnResume = true;
    }

    //---------------------------------------------------------------------------------//
    // Lifecycle                                                                       //
    //---------------------------------------------------------------------------------//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);

        // Dependency injection
        DaggerSplashComponent.builder()
                .setAppComponent(StarTextApplication.getComponent())
                .build()
                .injectMembers(this);

        // The timer waits on an io thread and delivers completion on the main thread, where
        // navigateToHome must run; the disposable is kept so that onPause can cancel it.
        disposables.add(
                Completable.timer(5000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(this::onTimerSubscribed)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(this::markNavigationPending)
                        .subscribe(this::navigateToHome));

        imgBackground.setOnClickListener(this::onBackgroundClick);
    }

    @Override
    protected void onPause() {
        // Clearing disposes a pending timer, which runs markNavigationPending; for example,
        // leaving at two seconds and returning navigates immediately rather than restarting the
        // wait.
        disposables.clear();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false on the first resume, so a fresh launch waits for the timer.
        if (navigateOnResume) {
            navigateToHome();
        }
    }

}
