/*
 * Lets an OpeningCrawl travel in an Android Parcel by wrapping it. write emits an identity number
 * followed by the id and the seven strings. read consumes them in the same order and passes them
 * to the eight-argument constructor, so the field order in both methods must match. Each top-level
 * read or write uses its own IdentityCollection. An object already seen in that pass is written as
 * its identity number alone and read back as the same instance.
 */
package com.cyremex.startext.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpeningCrawl$$Parcelable implements Parcelable, ParcelWrapper<OpeningCrawl> {
    private OpeningCrawl openingCrawl;

    /**
     * The static CREATOR is what Parcelable needs to rebuild instances. Each createFromParcel
     * starts an empty identity cache.
     */
    public static final Creator<OpeningCrawl$$Parcelable> CREATOR = new Creator<OpeningCrawl$$Parcelable>() {
        @Override
        public OpeningCrawl$$Parcelable createFromParcel(Parcel parcel) {
            return new OpeningCrawl$$Parcelable(OpeningCrawl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OpeningCrawl$$Parcelable[] newArray(int size) {
            return new OpeningCrawl$$Parcelable[size];
        }
    };

    public OpeningCrawl$$Parcelable(OpeningCrawl openingCrawl) {
        this.openingCrawl = openingCrawl;
    }

    @Override
    public OpeningCrawl getParcel() {
        return this.openingCrawl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(openingCrawl, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static OpeningCrawl read(Parcel parcel, IdentityCollection identityCache) {
        OpeningCrawl openingCrawl;
        int id = parcel.readInt();
        // An id already in the cache means the object came earlier in this parcel, so that
        // instance is returned. A reserved but unfilled slot means the object is still being
        // built, which is an instance loop.
        if (identityCache.containsKey(id)) {
            if (identityCache.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OpeningCrawl) identityCache.get(id);
        }
        // The slot is reserved before any field is read, so a reference back to this object during
        // construction hits the isReserved check above.
        int index = identityCache.reserve();
        openingCrawl = new OpeningCrawl(parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString());
        // Fills the reserved slot and also maps the written id, so later occurrences of that id
        // resolve to this instance.
        identityCache.put(index, openingCrawl);
        identityCache.put(id, openingCrawl);
        return openingCrawl;
    }

    public static void write(OpeningCrawl openingCrawl, Parcel parcel, int flags, IdentityCollection identityCache) {
        // getKey returns -1 for an object not yet written in this pass. Otherwise only its
        // identity is written, and read returns the cached instance.
        int identity = identityCache.getKey(openingCrawl);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns a new identity, and it is written first so read can look it up before the
        // fields.
        parcel.writeInt(identityCache.put(openingCrawl));
        parcel.writeInt(openingCrawl.getId());
        parcel.writeString(openingCrawl.getOpeningSentence());
        parcel.writeString(openingCrawl.getTitle());
        parcel.writeString(openingCrawl.getEpisode());
        parcel.writeString(openingCrawl.getSubtitle());
        parcel.writeString(openingCrawl.getText());
        parcel.writeString(openingCrawl.getMusic());
        parcel.writeString(openingCrawl.getMusicName());
    }
}
