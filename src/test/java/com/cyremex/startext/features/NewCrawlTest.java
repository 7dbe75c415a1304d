/*
 * Tests the new-crawl form on the home screen's first tab. It covers the default texts, preview
 * with a typed title, refusal of an empty body, and saving with rising ids. It also covers picking
 * music through the storage permission and a document chooser, keeping read access to a picked
 * document, and the app-settings dialog after a permanent denial. Each test reaches home through
 * startHome and reads the fragment, the started intents and the database that AppTestBase reset
 * before it.
 */
package com.cyremex.startext.features;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.startext.AppTestBase;
import com.cyremex.startext.R;
import com.cyremex.startext.data.local.CrawlDatabase;
import com.cyremex.startext.data.model.OpeningCrawl;
import com.cyremex.startext.features.home.HomeActivity;
import com.cyremex.startext.features.newcrawler.NewCrawlerFragment;
import com.cyremex.startext.features.viewcrawl.PreviewActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewCrawlTest extends AppTestBase {

    private HomeActivity home;

    /**
     * Finds the form among the activity's fragments by type, and fails the test if the pager has
     * not created it.
     */
    private NewCrawlerFragment form() {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewCrawlerFragment) {
                return (NewCrawlerFragment) fragment;
            }
        }
        throw new AssertionError("no form");
    }

    /**
     * Replaces the field's whole text; an empty string is how the tests clear the body.
     */
    private void type(int id, String text) {
        ((EditText) home.findViewById(id)).setText(text);
    }

    @Test
    public void previewOpensTheTypedCrawl() {
        home = startHome();
        // The body starts filled with the input_text_text resource, so a test that never types a
        // body still has one to preview.
        assertEquals(app.getString(R.string.input_text_text),
                ((EditText) home.findViewById(R.id.input_body)).getText().toString());
        type(R.id.input_title, "New Hope Rises");

        shadowOf(home).clickMenuItem(R.id.action_preview);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        OpeningCrawl crawl = Parcels.unwrap(started.getParcelableExtra("openingCrawl"));
        // The typed title is expected back lower-cased, with its spaces turned into newlines: "New
        // Hope Rises" becomes "new\nhope\nrises".
        assertEquals("new\nhope\nrises", crawl.getTitle());
        assertEquals(app.getString(R.string.input_episode_text), crawl.getEpisode());
        // With no music picked, the crawl carries an empty string, not null.
        assertEquals("", crawl.getMusic());
    }

    @Test
    public void anEmptyBodyIsRefusedByPreviewAndSave() {
        home = startHome();
        type(R.id.input_body, "");

        shadowOf(home).clickMenuItem(R.id.action_preview);
        assertEquals(app.getString(R.string.text_null_error), ShadowToast.getTextOfLatestToast());
        // A refused preview starts nothing, so the next started intent is null.
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(home).clickMenuItem(R.id.action_save);
        // Save is refused the same way, and nothing reaches the database.
        assertTrue(CrawlDatabase.getInstance(app).getAllCrawls().isEmpty());
    }

    @Test
    public void saveStoresWithTheNextIdAndRefreshesTheSavedTab() {
        home = startHome();
        type(R.id.input_body, "First");
        shadowOf(home).clickMenuItem(R.id.action_save);
        // The confirmation toast uses the tab_saved string.
        assertEquals(app.getString(R.string.tab_saved), ShadowToast.getTextOfLatestToast());
        type(R.id.input_body, "Second");
        shadowOf(home).clickMenuItem(R.id.action_save);
        // idle drains the main looper so the saved tab's list reflects both saves before it is
        // read.
        idle();

        List<OpeningCrawl> saved = CrawlDatabase.getInstance(app).getAllCrawls();
        assertEquals(2, saved.size());
        // Ids are expected to follow the last id plus one: the empty table's 0 gives 1, then 2.
        assertEquals(1, saved.get(0).getId());
        assertEquals(2, saved.get(1).getId());
        assertEquals("Second", saved.get(1).getText());

        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void musicIsAskedForPickedShownAndCleared() {
        home = startHome();
        TextView music = home.findViewById(R.id.tv_music);
        View cancel = home.findViewById(R.id.img_cancel_music);
        assertEquals(View.GONE, cancel.getVisibility());

        click(music);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Request code 2 is the form's storage request. The settings-dialog test feeds the same
        // code back into onRequestPermissionsResult.
        assertEquals(2, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Consumes any pending started-for-result intent, so the read after the second click sees
        // only the chooser.
        shadowOf(home).getNextStartedActivityForResult();

        // Once the permission is granted, the same click skips the request and opens the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(music);
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // OPEN_DOCUMENT is the action whose grants can be persisted, which the restart test relies
        // on.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("audio/mpeg", pick.getType());

        // receiveResult is keyed by the chooser intent and hands the picked URI back, as the
        // system would after a pick.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/Music/theme.mp3")));
        // The shown name is expected to be the URI's last path segment, theme.mp3, which is also
        // stored as the music name.
        assertEquals("theme.mp3", music.getText().toString());
        assertEquals(View.VISIBLE, cancel.getVisibility());

        type(R.id.input_body, "With music");
        shadowOf(home).clickMenuItem(R.id.action_save);
        OpeningCrawl saved = CrawlDatabase.getInstance(app).getAllCrawls().get(0);
        assertEquals("file:///sdcard/Music/theme.mp3", saved.getMusic());
        assertEquals("theme.mp3", saved.getMusicName());

        click(cancel);
        assertEquals(app.getString(R.string.input_music_hint), music.getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());
    }

    @Test
    public void aPickedDocumentStaysReadableAfterARestart() {
        home = startHome();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(home.findViewById(R.id.tv_music));
        // A document-provider URI, the kind whose read grant can be kept across restarts.
        Uri song = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Atheme.mp3");
        // The result carries both grant flags. The form is expected to take a persistable read
        // permission, so the URI then appears in getPersistedUriPermissions.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(song).addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));

        List<UriPermission> kept = app.getContentResolver().getPersistedUriPermissions();
        assertEquals(1, kept.size());
        assertEquals(song, kept.get(0).getUri());
        assertTrue(kept.get(0).isReadPermission());
    }

    @Test
    public void aPermanentlyDeniedPermissionOpensTheAppSettingsDialog() {
        home = startHome();
        // A denial is fed straight to the fragment, with no system dialog. It is expected to start
        // the permissions library's settings-dialog holder activity.
        form().onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());
        // Robolectric only records started intents, so the holder is launched by hand to see it
        // show its dialog.
        launch(settings);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
