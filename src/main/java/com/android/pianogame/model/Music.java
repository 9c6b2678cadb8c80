/*
 * Song entry holding an id, title, audio Uri, speed, best, stars and a string field, made
 * Parcelable so it can pass through Android Parcels. The no-argument constructor lets fields be
 * filled directly, while writeToParcel and the Parcel constructor form a pair that must handle the
 * same fields with the same types.
 */
package com.android.pianogame.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class Music implements Parcelable {

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel source) {
            return new Music(source);
        }

        @Override
        public Music[] newArray(int size) {
            Log.d("jumlahdata", "jumal = " + size);
            return new Music[size];
        }
    };

    public int id;

    public String title;

    public Uri path;

    public float speed;

    public int best;

    public int stars;

    public String fave;

    public Music() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeParcelable(this.path, flags);
        dest.writeFloat(this.speed);
        dest.writeInt(this.best);
        dest.writeInt(this.stars);
        dest.writeString(this.fave);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a Parcel carries no field names,
     * so swapping two reads would silently mix values.
     */
    protected Music(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        // Uri's class loader is passed so the parcelled Uri can be rebuilt.
        this.path = in.readParcelable(Uri.class.getClassLoader());
        this.speed = in.readFloat();
        this.best = in.readInt();
        this.stars = in.readInt();
        this.fave = in.readString();
    }
}
