/*
 * Plays crawls in PreviewActivity, started from home with PreviewActivity.start, and follows their
 * timing on the main looper's clock. The opening sentence stays for about 5.5 s before the title
 * and text start moving. An empty sentence skips that wait. With music, the crawl waits until the
 * player is prepared.
 */
package com.cyremex.startext.features;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.cyremex.startext.AppTestBase;
import com.cyremex.startext.R;
import com.cyremex.startext.data.model.OpeningCrawl;
import com.cyremex.startext.features.home.HomeActivity;
import com.cyremex.startext.features.viewcrawl.PreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreviewTest extends AppTestBase {

    private Activity preview;

    private void play(String opening, String music) {
        HomeActivity home = startHome();
        // The crawl has id 0 and a null music name because it is only handed to the preview and
        // never saved.
        PreviewActivity.start(home, new OpeningCrawl(0, opening, "star\ntext", "Episode IV",
                "A NEW CRAWL", "It is a period of tests.", music, null));
        preview = follow(home);
    }

    private TextView text(int id) {
        return preview.findViewById(id);
    }

    private static void waitFor(long millis) {
        // idleFor advances the looper's clock and runs delayed messages as they fall due, so
        // successive waits add up: 5400, then 100 more, then 40000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean crawling() {
        return text(R.id.tv_title).getAnimation() != null
                && preview.findViewById(R.id.linearLayout).getAnimation() instanceof AnimationSet;
    }

    @Test
    public void theOpeningSentenceWaitsThenTheCrawlRunsToTheEnd() {
        play("A long time ago....", "");
        assertEquals("A long time ago....", text(R.id.tv_opening).getText().toString());
        assertEquals("star\ntext", text(R.id.tv_title).getText().toString());
        assertEquals("Episode IV", text(R.id.tv_episode).getText().toString());
        assertEquals("A NEW CRAWL", text(R.id.tv_subtitle).getText().toString());
        assertEquals("It is a period of tests.", text(R.id.tv_text).getText().toString());

        // At 5400 ms the sentence still shows; at 5500 it is gone and the crawl runs, so the
        // switch falls in that 100 ms window.
        waitFor(5400);
        assertEquals(View.VISIBLE, text(R.id.tv_opening).getVisibility());
        assertFalse(crawling());
        waitFor(100);
        assertEquals(View.GONE, text(R.id.tv_opening).getVisibility());
        assertTrue(crawling());

        assertFalse(preview.isFinishing());
        // The crawl is expected to end and finish the activity within 40 s of starting.
        waitFor(40000);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void withoutAnOpeningSentenceTheCrawlStartsAtOnce() {
        play("", "");
        assertEquals(View.GONE, text(R.id.tv_opening).getVisibility());
        assertTrue(crawling());
    }

    @Test
    public void withMusicTheCrawlStartsOnceThePlayerIsPrepared() {
        Uri music = Uri.parse("file:///sdcard/Music/theme.mp3");
        // MediaInfo(60000, 1000) describes a 60 s track whose preparation takes 1000 ms, so
        // prepare completes only when the clock moves 1 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.toString()),
                new ShadowMediaPlayer.MediaInfo(60000, 1000));
        MediaPlayer[] player = new MediaPlayer[1];
        // The one-element array lets the lambda hand out the player the activity creates, which
        // the test could not reach otherwise.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        play("", music.toString());
        // Before preparation, the title has no animation yet.
        assertNull(text(R.id.tv_title).getAnimation());

        waitFor(1000);
        assertTrue(crawling());
        assertTrue(player[0].isPlaying());
    }
}
