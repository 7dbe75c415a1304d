/*
 * Tests the rating dialog opened from the settings screen's rate row. A GOOD or GREAT rating
 * stores the rated flag and leads, through a follow-up alert, to the store app, or to the web page
 * when only a browser can handle the link. A BAD rating asks for a complaint and mails it without
 * storing the flag, and cancel only logs and closes. Analytics events are checked with
 * AppTestBase's log reader.
 */
package com.cyremex.startext.features;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cyremex.startext.AppTestBase;
import com.cyremex.startext.R;
import com.cyremex.startext.data.local.AppPreferences;
import com.google.android.material.textfield.TextInputLayout;
import com.hsalf.smilerating.SmileRating;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RatingDialogTest extends AppTestBase {

    private Activity settings;
    private Dialog dialog;

    /** Opens the dialog from the settings screen's rate row. */
    private void open() {
        Activity home = startHome();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        settings = follow(home);
        click(settings.findViewById(R.id.tv_rate));
        dialog = ShadowDialog.getLatestDialog();
    }

    private void rate(int smile) {
        // The SmileRating constant is used as the child index, so rate(GREAT) taps the face at
        // that position.
        click(((SmileRating) dialog.findViewById(R.id.rating_bar)).getChildAt(smile));
    }

    private void submit() {
        click(dialog.findViewById(R.id.tv_submit));
    }

    @Test
    public void aHighRatingIsStoredAndLeadsToTheStore() {
        open();
        // Submitting before any face is chosen leaves the dialog open.
        submit();
        assertTrue(dialog.isShowing());

        rate(SmileRating.GREAT);
        // The event carries the rating as its value, value=5 for GREAT.
        assertTrue(logged("rate_dialog_rate") && events().contains("rate_dialog_rate Bundle[{value=5}]"));
        // The complaint field stays hidden for a high rating.
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_complaint).getVisibility());
        submit();
        assertFalse(dialog.isShowing());
        assertTrue(logged("rate_dialog_go_to_rate"));
        assertTrue(new AppPreferences(app).isRated());

        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(logged("rate_dialog_go_to_rate_done"));
        // The store link uses the market: scheme with the app's package name.
        assertEquals("market://details?id=com.cyremex.startext",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAStoreAppTheStorePageOpens() {
        open();
        String page = "https://play.google.com/store/apps/details?id=com.cyremex.startext";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With checkActivities on, startActivity throws when nothing resolves. Only the web page
        // has a resolver, so the market: intent fails and the web page is started instead.
        shadowOf(app).checkActivities(true);

        // GOOD also counts as high, so it goes to the store prompt, not the complaint.
        rate(SmileRating.GOOD);
        submit();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(page, shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLowRatingAsksForAComplaintAndMailsIt() {
        open();
        rate(SmileRating.BAD);
        TextInputLayout complaint = dialog.findViewById(R.id.layout_complaint);
        assertEquals(View.VISIBLE, complaint.getVisibility());

        submit();
        assertTrue(dialog.isShowing());
        // An empty complaint keeps the dialog open and shows the complaint error text.
        assertEquals(app.getString(R.string.rating_dialog_complaint_error), complaint.getError().toString());
        ((EditText) dialog.findViewById(R.id.input_complaint)).setText("Too slow");
        // Typing clears the error at once, before the next submit.
        assertNull(complaint.getError());

        submit();
        assertFalse(dialog.isShowing());
        assertTrue(events().contains("rate_dialog_complaint Bundle[{value=2}]"));
        // Sending a complaint leaves the rated flag unset.
        assertFalse(new AppPreferences(app).isRated());
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The mail intent is wrapped in a chooser and read back from its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Star Text feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Too slow", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cancelDismisses() {
        open();
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(logged("rate_dialog_cancel"));
    }
}
