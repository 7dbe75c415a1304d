/*
 * Checks how FileNameResolver.getFileName names a Uri. For content Uris it takes the provider's
 * display name, or the last path segment when the provider gives no row or no provider answers.
 * Other Uris use the last segment or the whole path. The nested Documents provider returns a
 * display-name row only for the segment named, so one authority covers both content cases.
 */
package com.cyremex.startext.helpers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.cyremex.startext.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FileNameResolverTest extends AppTestBase {

    /** Names the document "named" and knows no other. */
    public static class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column name is the value of OpenableColumns.DISPLAY_NAME.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            if (uri.getLastPathSegment().equals("named")) {
                cursor.addRow(new Object[]{"Theme.mp3"});
            }
            // For any other segment this is an empty cursor rather than null, so the resolver must
            // fall back on the segment.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private String name(String uri) {
        return FileNameResolver.getFileName(app, Uri.parse(uri));
    }

    @Test
    public void contentUrisUseTheDisplayNameElseTheLastSegment() {
        Robolectric.setupContentProvider(Documents.class, "documents");
        assertEquals("Theme.mp3", name("content://documents/audio/named"));
        assertEquals("unnamed", name("content://documents/audio/unnamed"));
        // No provider serves the authority nobody, yet the last segment still names the file.
        assertEquals("song.mp3", name("content://nobody/audio/song.mp3"));
    }

    @Test
    public void otherUrisUseTheLastSegmentOrTheWholePath() {
        assertEquals("theme.mp3", name("file:///sdcard/Music/theme.mp3"));
        // The path is relative, so the last segment and the whole path are both theme.mp3, and
        // either branch gives the expected name.
        assertEquals("theme.mp3", FileNameResolver.getFileName(app,
                new Uri.Builder().scheme("file").encodedPath("theme.mp3").build()));
    }
}
