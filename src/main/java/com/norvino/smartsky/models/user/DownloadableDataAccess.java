/*
 * Holds a uuid paired with an expiry date as a Realm object that can also be passed between
 * Android components as a Parcel. CREATOR calls the Parcel constructor, which reads the two fields
 * in the same order writeToParcel writes them: the string first, then the date through the shared
 * date helpers.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.extensions.parcelabel.ParcelableExtensionsKt;

import io.realm.RealmObject;

import java.util.Date;

public class DownloadableDataAccess extends RealmObject implements Parcelable {
    private String uuid;
    private Date expireDate;

    public DownloadableDataAccess() {
    }

    /**
     * Builds an entry directly in code. Realm uses the empty constructor above when it creates
     * instances itself.
     */
    public DownloadableDataAccess(String uuid, Date expireDate) {
        this.uuid = uuid;
        this.expireDate = expireDate;
    }

    protected DownloadableDataAccess(Parcel in) {
        uuid = in.readString();
        // readDate must sit at the same position where writeToParcel calls writeDate. Otherwise
        // this read, and every later read in an enclosing parcel, picks up the wrong bytes.
        expireDate = ParcelableExtensionsKt.readDate(in);
    }

    public String getUuid() {
        return uuid;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        ParcelableExtensionsKt.writeDate(dest, expireDate);
    }

    public static final Creator<DownloadableDataAccess> CREATOR = new Creator<DownloadableDataAccess>() {
        @Override
        public DownloadableDataAccess createFromParcel(Parcel in) {
            return new DownloadableDataAccess(in);
        }

        @Override
        public DownloadableDataAccess[] newArray(int size) {
            return new DownloadableDataAccess[size];
        }
    };
}
