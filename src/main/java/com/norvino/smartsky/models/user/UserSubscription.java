/*
 * Describes a user's subscription as a Realm object keyed by id, filled from JSON by Gson and
 * parceled as a field of User. The Parcel constructor and writeToParcel move the six fields in one
 * shared order, with the end date going through the date helpers. isCanceled and isExpired work
 * out their answers from status and endDate each time they are called.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.extensions.date.DateExtensionsKt;
import com.norvino.smartsky.extensions.parcelabel.ParcelableExtensionsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class UserSubscription extends RealmObject implements Parcelable {
    @PrimaryKey
    private int id;
    public String type;
    public String status;
    public Date endDate;
    
    /**
     * The JSON key token maps here, and the key deferred maps to deferredSubscription below.
     */
    @SerializedName("token")
    public String purchaseToken;
    
    @SerializedName("deferred")
    public String deferredSubscription;

    public UserSubscription() {
    }
    
    protected UserSubscription(Parcel in) {
        id = in.readInt();
        type = in.readString();
        status = in.readString();
        endDate = ParcelableExtensionsKt.readDate(in);
        purchaseToken = in.readString();
        deferredSubscription = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(status);
        ParcelableExtensionsKt.writeDate(dest, endDate);
        dest.writeString(purchaseToken);
        dest.writeString(deferredSubscription);
    }
    
    public static final Creator<UserSubscription> CREATOR = new Creator<UserSubscription>() {
        @Override
        public UserSubscription createFromParcel(Parcel in) {
            return new UserSubscription(in);
        }

        @Override
        public UserSubscription[] newArray(int size) {
            return new UserSubscription[size];
        }
    };

    public boolean isCanceled() {
        // Case-sensitive match against the literal. Because equals is called on the literal, a
        // null status returns false instead of throwing.
        return "CANCELED".equals(status);
    }

    public boolean isExpired() {
        // A missing end date counts as expired. Otherwise the subscription is expired whenever
        // isAfterNow is false for endDate.
        return endDate == null || !DateExtensionsKt.isAfterNow(endDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the type field directly.
     */
    public String realmGet$type() {
        return type;
    }
}
