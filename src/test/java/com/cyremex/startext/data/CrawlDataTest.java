/*
 * Exercises the crawl database and the Parcel round trip of OpeningCrawl. The tests write rows
 * with insertCrawl, read them back with getLastId and getAllCrawls, and delete by id.
 * assertSameCrawl compares every getter. The last test pushes a Parceler-wrapped crawl through a
 * real Parcel, the way an intent extra travels.
 */
package com.cyremex.startext.data;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyremex.startext.AppTestBase;
import com.cyremex.startext.data.local.CrawlDatabase;
import com.cyremex.startext.data.model.OpeningCrawl;

import org.junit.Test;
import org.parceler.Parcels;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class CrawlDataTest extends AppTestBase {

    private static OpeningCrawl crawl(int id) {
        // The title holds a newline to prove that multi-line values survive storage and parceling.
        // The id makes each crawl's title distinct.
        return new OpeningCrawl(id, "Opening", "title\n" + id, "Episode", "Subtitle", "Text", "content://music/1", "theme.mp3");
    }

    private static void assertSameCrawl(OpeningCrawl expected, OpeningCrawl actual) {
        assertEquals(expected.getId(), actual.getId());
        assertEquals(expected.getOpeningSentence(), actual.getOpeningSentence());
        assertEquals(expected.getTitle(), actual.getTitle());
        assertEquals(expected.getEpisode(), actual.getEpisode());
        assertEquals(expected.getSubtitle(), actual.getSubtitle());
        assertEquals(expected.getText(), actual.getText());
        assertEquals(expected.getMusic(), actual.getMusic());
        assertEquals(expected.getMusicName(), actual.getMusicName());
    }

    @Test
    public void lastIdIsZeroWhenEmptyThenTheLastRows() {
        CrawlDatabase database = CrawlDatabase.getInstance(app);
        // An empty table reports 0, which is what lets the first save in NewCrawlTest get id 1.
        assertEquals(0, database.getLastId());
        database.insertCrawl(crawl(3));
        database.insertCrawl(crawl(7));
        assertEquals(7, database.getLastId());
    }

    @Test
    public void everyColumnIsReadBackAndDeleteRemovesEveryRowOfAnId() {
        CrawlDatabase database = CrawlDatabase.getInstance(app);
        database.insertCrawl(crawl(5));
        database.insertCrawl(crawl(6));
        // Id 5 goes in twice because the table accepts duplicate ids. Rows come back in insertion
        // order, so index 1 is the id-6 crawl.
        database.insertCrawl(crawl(5));
        List<OpeningCrawl> all = database.getAllCrawls();
        assertEquals(3, all.size());
        assertSameCrawl(crawl(6), all.get(1));

        // One delete by id removes both id-5 rows, leaving only id 6.
        database.deleteCrawl(5);
        all = database.getAllCrawls();
        assertEquals(1, all.size());
        assertEquals(6, all.get(0).getId());
    }

    @Test
    public void aCrawlCrossesAnIntentParcelWhole() {
        Intent intent = new Intent().putExtra("openingCrawl", Parcels.wrap(crawl(9)));
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(intent.getExtras());
        // The position must be rewound to 0 before reading, or readBundle would start after the
        // written data.
        parcel.setDataPosition(0);
        Intent received = new Intent().putExtras(parcel.readBundle(getClass().getClassLoader()));
        parcel.recycle();

        Parcelable wrapped = received.getParcelableExtra("openingCrawl");
        assertSameCrawl(crawl(9), Parcels.unwrap(wrapped));
    }
}
