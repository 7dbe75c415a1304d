/*
 * Holds the data for one crawl: an int id and seven strings (opening sentence, title, episode,
 * subtitle, text, music and music name). CrawlDatabase fills it through the setters when reading
 * rows. OpeningCrawl$$Parcelable reads it through the getters and rebuilds it with the full
 * constructor. Nothing checks the strings, so any of them may be null.
 */
package com.cyremex.startext.data.model;

import org.parceler.Parcel;

@Parcel
public class OpeningCrawl {

    private int mId;
    private String mOpeningSentence;
    private String mTitle;
    private String mEpisode;
    private String mSubtitle;
    private String mText;
    private String mMusic;
    private String mMusicName;

    /**
     * The no-argument constructor lets CrawlDatabase create an empty crawl and then set fields one
     * by one.
     */
    public OpeningCrawl() {
    }

    /**
     * Argument order must match the order in which OpeningCrawl$$Parcelable.read takes values from
     * the parcel.
     */
    public OpeningCrawl(int id, String openingSentence, String title, String episode,
                        String subtitle, String text, String music, String musicName) {
        this.mId = id;
        this.mOpeningSentence = openingSentence;
        this.mTitle = title;
        this.mEpisode = episode;
        this.mSubtitle = subtitle;
        this.mText = text;
        this.mMusic = music;
        this.mMusicName = musicName;
    }

    public String getEpisode() {
        return mEpisode;
    }

    public int getId() {
        return mId;
    }

    public String getMusic() {
        return mMusic;
    }

    public String getMusicName() {
        return mMusicName;
    }

    public String getOpeningSentence() {
        return mOpeningSentence;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setEpisode(String episode) {
        mEpisode = episode;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setMusic(String music) {
        mMusic = music;
    }

    public void setMusicName(String musicName) {
        mMusicName = musicName;
    }

    public void setOpeningSentence(String openingSentence) {
        mOpeningSentence = openingSentence;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
