/*
 * Stores OpeningCrawl records in one SQLite table whose eight columns match the model's eight
 * fields, in the order that insertCrawl writes and getAllCrawls reads by position. One shared
 * instance is kept through getInstance, built on the application context. Ids are chosen by
 * callers: insertCrawl stores whatever id the crawl carries. getLastId reports the id of the row a
 * full-table scan returns last, or 0 when the table is empty.
 */
package com.cyremex.startext.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyremex.startext.data.model.OpeningCrawl;

import java.util.ArrayList;
import java.util.List;

public class CrawlDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "StarText";
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_NAME = "OpeningCrawl";
    private static final String ID = "id";
    private static final String OPENING_SENTENCE = "opening_sentence";
    private static final String TITLE = "title";
    private static final String EPISODE = "episode";
    private static final String SUBTITLE = "subtitle";
    private static final String TEXT = "text";
    private static final String MUSIC = "music";
    private static final String MUSIC_NAME = "musicName";

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static CrawlDatabase instance;

    public static CrawlDatabase getInstance(Context c) {
        if (instance == null) {
            // Building on the application context keeps the long-lived helper from holding on to
            // the Activity that was passed in.
            instance = new CrawlDatabase(c.getApplicationContext());
        }

        return instance;
    }

    public CrawlDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the positions 0 to 7 that getAllCrawls and getLastId read. The id
        // column is a plain INTEGER with no key or uniqueness constraint, so two rows can share an
        // id.
        String CREATE_CRAWL_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + ID + " INTEGER,"
                + OPENING_SENTENCE + " TEXT,"
                + TITLE + " TEXT,"
                + EPISODE + " TEXT,"
                + SUBTITLE + " TEXT,"
                + TEXT + " TEXT,"
                + MUSIC + " TEXT,"
                + MUSIC_NAME + " TEXT"
                + ")";
        db.execSQL(CREATE_CRAWL_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so every stored crawl is lost
        // on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public List<OpeningCrawl> getAllCrawls() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor selectAll = db.rawQuery("SELECT  * FROM " + TABLE_NAME, null);

        List<OpeningCrawl> items = new ArrayList<>();

        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (selectAll.moveToFirst()) {
            do {
                OpeningCrawl crawl = new OpeningCrawl();
                // Columns are read by index, so this must follow the CREATE TABLE order. The id is
                // read as text and parsed back to an int.
                crawl.setId(Integer.parseInt(selectAll.getString(0)));
                crawl.setOpeningSentence(selectAll.getString(1));
                crawl.setTitle(selectAll.getString(2));
                crawl.setEpisode(selectAll.getString(3));
                crawl.setSubtitle(selectAll.getString(4));
                crawl.setText(selectAll.getString(5));
                crawl.setMusic(selectAll.getString(6));
                crawl.setMusicName(selectAll.getString(7));
                items.add(crawl);
            } while (selectAll.moveToNext());
        }
        selectAll.close();

        return items;
    }

    public void deleteCrawl(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with this id, since ids need not be unique; it deletes nothing if no
        // row matches.
        db.delete(TABLE_NAME, ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    public void insertCrawl(OpeningCrawl crawl) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The stored id is the crawl's own value, not one assigned by SQLite.
        values.put(ID, crawl.getId());
        values.put(OPENING_SENTENCE, crawl.getOpeningSentence());
        values.put(TITLE, crawl.getTitle());
        values.put(EPISODE, crawl.getEpisode());
        values.put(SUBTITLE, crawl.getSubtitle());
        values.put(TEXT, crawl.getText());
        values.put(MUSIC, crawl.getMusic());
        values.put(MUSIC_NAME, crawl.getMusicName());

        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public int getLastId() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor selectAll = db.rawQuery("SELECT  * FROM " + TABLE_NAME, null);
        // The query has no ORDER BY, so "last" is whichever row the cursor yields last.
        selectAll.moveToLast();
        // On an empty table moveToLast fails, and this check returns 0 before any column is read.
        if (selectAll.getCount() == 0) {
            selectAll.close();
            return 0;
        }
        int result = Integer.parseInt(selectAll.getString(0));
        selectAll.close();
        return result;
    }

}
