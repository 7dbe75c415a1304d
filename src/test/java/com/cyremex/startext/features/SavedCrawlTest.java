/*
 * Tests the saved tab's list. Rows stored straight through CrawlDatabase before home starts appear
 * in it, a tap opens that crawl, and a long press asks whether to delete it. The list is given a
 * size by hand and laid out again after every answer to the delete dialog, so row positions match
 * the adapter.
 */
package com.cyremex.startext.features;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.startext.AppTestBase;
import com.cyremex.startext.R;
import com.cyremex.startext.data.local.CrawlDatabase;
import com.cyremex.startext.data.model.OpeningCrawl;
import com.cyremex.startext.features.home.HomeActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SavedCrawlTest extends AppTestBase {

    private HomeActivity home;
    private RecyclerView list;

    private void store(int id, String title) {
        // Rows must be inserted before open, so the list already holds them when home is built.
        CrawlDatabase.getInstance(app).insertCrawl(
                new OpeningCrawl(id, "", title, "Episode " + id, "Sub", "Body " + id, "", ""));
    }

    private void open() {
        home = startHome();
        list = home.findViewById(R.id.recyclerview);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String opened() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        OpeningCrawl crawl = Parcels.unwrap(intent.getParcelableExtra("openingCrawl"));
        // A stored crawl is identified by its title, since every stored title differs.
        return crawl.getTitle();
    }

    private void answerDelete(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        // A delete reaches the rows only on the next layout; without it, row(n) would return views
        // that no longer match the adapter.
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void noCrawlShowsTheEmptyText() {
        open();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void listsOpensAndDeletesCrawls() {
        store(1, "first");
        store(2, "second");
        store(3, "third");
        open();
        assertEquals(View.GONE, home.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("second", ((TextView) row(1).findViewById(R.id.tv_title)).getText().toString());

        row(1).performClick();
        assertEquals("second", opened());

        row(0).performLongClick();
        // The negative button keeps all three rows.
        answerDelete(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, CrawlDatabase.getInstance(app).getAllCrawls().size());

        row(0).performLongClick();
        // Deleting row 0 removes id 1, so two rows remain and id 2 comes first in the database.
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, CrawlDatabase.getInstance(app).getAllCrawls().size());
        assertEquals(2, CrawlDatabase.getInstance(app).getAllCrawls().get(0).getId());

        // After that delete, position 1 holds "third", so positions have shifted down by one.
        row(1).performClick();
        assertEquals("third", opened());
        row(1).performLongClick();
        // Deleting position 1 now removes "third", leaving only "second" in the database and the
        // list.
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, CrawlDatabase.getInstance(app).getAllCrawls().size());
        assertEquals("second", CrawlDatabase.getInstance(app).getAllCrawls().get(0).getTitle());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
