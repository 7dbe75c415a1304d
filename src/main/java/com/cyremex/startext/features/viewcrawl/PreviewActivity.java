package com.cyremex.startext.features.viewcrawl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.cyremex.startext.R;
import com.cyremex.startext.StarTextApplication;
import com.cyremex.startext.data.model.OpeningCrawl;
import com.cyremex.startext.helpers.FragmentTransactions;

import org.parceler.Parcels;

public class PreviewActivity extends AppCompatActivity {

    PreviewPresenter presenter;

    /**
     * Opens the preview for a crawl. The crawl is wrapped under the "openingCrawl" key, and
     * onCreate reads it back with the same key.
     */
    public static void start(
            final Context context,
            final OpeningCrawl crawl) {
        final Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("openingCrawl", Parcels.wrap(crawl));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_activity);

        // Keep the screen on while the crawl plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Get the previous screen payload and unwrap it.
        final Bundle bundle = getIntent().getExtras();
        // This key must match the one used in start, or the unwrapped crawl will not be the one
        // passed in.
        final OpeningCrawl crawl =
                Parcels.unwrap(bundle.getParcelable("openingCrawl"));

        // Check if we're recreating a previously destroyed instance.
        PreviewFragment view =
                (PreviewFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Only a fresh start adds a fragment. On recreation the existing one is reused, so no
        // duplicate is stacked. The component below needs this view instance.
        if (view == null) {
            // Create the fragment and replace it in the activity
            view = PreviewFragment.newInstance();
            FragmentTransactions.replaceFragment(getSupportFragmentManager(), view, R.id.contentFrame);
        }

        // Create the component for this activity.
        DaggerPreviewComponent.builder()
                .module(new PreviewModule(view, crawl))
                .appComponent(StarTextApplication.getComponent())
                .build()
                .inject(this);
    }
}
