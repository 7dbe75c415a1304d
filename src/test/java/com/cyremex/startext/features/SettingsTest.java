/*
 * Drives the settings screen, opened from the home screen's menu, and checks that each row logs
 * its event and starts the right intent. The rows are a share chooser around a send intent, three
 * view links, the licences screen, and the rate row, which shows a dialog instead. The helper tap
 * clicks a row, asserts its event, and takes the next started activity off the shadow's queue.
 * Tapping rows one at a time keeps each intent matched to its row.
 */
package com.cyremex.startext.features;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyremex.startext.AppTestBase;
import com.cyremex.startext.R;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /**
     * Set by the test before the first tap, since tap reads its rows and started intents from
     * here.
     */
    private Activity settings;

    private Intent tap(int row, String event) {
        click(settings.findViewById(row));
        assertTrue(event, logged(event));
        // Null when the row started nothing; the rate row relies on that.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachRowLogsItsEventAndStartsItsTarget() {
        Activity home = startHome();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        settings = follow(home);
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        Intent share = tap(R.id.tv_share, "settings_share");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the ending is checked, so the wording before the store link can change freely.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.cyremex.startext"));

        assertEquals("https://legal.example/terms-of-use", tap(R.id.tv_terms, "settings_terms").getDataString());
        assertEquals("https://legal.example/privacy-policy", tap(R.id.tv_privacy, "settings_privacy").getDataString());
        assertEquals("market://search?q=pub:Cyremex", tap(R.id.tv_more, "settings_more_apps").getDataString());

        Intent licences = tap(R.id.tv_licenses, "settings_licenses");
        assertEquals(OssLicensesMenuActivity.class.getName(), licences.getComponent().getClassName());
        // The licences screen takes its title from the intent's title extra, so this checks the
        // extra the row put there.
        assertEquals("Open-source licences", launch(licences).getTitle().toString());

        // The rate row queues no intent, because it opens a dialog.
        assertEquals(null, tap(R.id.tv_rate, "settings_rate"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("rate_dialog_open"));

        // The up button must close settings.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }
}
