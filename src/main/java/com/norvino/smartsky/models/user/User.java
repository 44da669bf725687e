/*
 * Models the user account as a Realm object that Gson fills from JSON and that is passed between
 * Android components as a Parcel. The subscription, company, access, settings and device list are
 * parceled inside it. The Parcel constructor and writeToParcel must therefore walk the fields in
 * one identical order. The local primary key id is not written to the parcel, so a User rebuilt
 * from a parcel keeps id 0. isGeoRefChartsAvailable works out feature access from the Access
 * expiry date each time it is called.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import javax.annotation.Nullable;

public class User extends RealmObject implements Parcelable {
    /**
     * Realm primary key. Gson maps the JSON key "id" to userId below, so this field is filled only
     * from a JSON key named IgnoreLocalId.
     */
    @PrimaryKey
    @SerializedName("IgnoreLocalId")
    private Integer id = 0; //local only
    @SerializedName("id")
    private long userId;
    private String username;
    private String email;
    private String firstName;
    private String lastName;
    private Company company;
    private Access access;
    private UserSubscription subscription;
    private Integer maxDevices;
    /**
     * Created at declaration so the Parcel constructor can addAll into it directly.
     */
    private RealmList<Device> devices = new RealmList<>();
    
    /**
     * Gson fills this from the JSON key isTester.
     */
    @SerializedName("isTester")
    private boolean isTrial = false;
    
    public UserSettings settings;
    
    public User() {
    }

    protected User(Parcel in) {
        userId = in.readLong();
        username = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        subscription = in.readParcelable(UserSubscription.class.getClassLoader());
        company = in.readParcelable(Company.class.getClassLoader());
        access = in.readParcelable(Access.class.getClassLoader());
        // A presence byte comes before the optional count. A value of 0 means null with no int
        // following; any other value means an int follows.
        if (in.readByte() == 0) {
            maxDevices = null;
        } else {
            maxDevices = in.readInt();
        }
        isTrial = in.readByte() != 0;
        settings = in.readParcelable(UserSettings.class.getClassLoader());
        // Must stay last, because writeTypedList is the final write in writeToParcel.
        devices.addAll(in.createTypedArrayList(Device.CREATOR));
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };



    public String getUsername() {
        return username;
    }

    public void setMaxDevices(Integer maxDevices) {
        this.maxDevices = maxDevices;
    }

    @Nullable
    public Integer getMaxDevices() {
        return maxDevices;
    }

    public RealmList<Device> getDevices() {
        return devices;
    }
    
    public long getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    @Nullable
    public Company getCompany() {
        return company;
    }

    @Nullable
    public Access getAccess() {
        return access;
    }

    @Nullable
    public UserSubscription getSubscription() {
        return subscription;
    }

    @Nullable
    public UserSettings getSettings() {
        return settings;
    }
    
    public boolean isTrial() {
        return isTrial;
    }

    /**
     * True only when an Access exists, its expiry is set, and that expiry is strictly later than
     * the current time; an expiry equal to now counts as unavailable. Each null check
     * short-circuits before the next call.
     */
    public boolean isGeoRefChartsAvailable() {
        return access != null && access.getGeoRefChartsAccessExpireDate() != null &&
                access.getGeoRefChartsAccessExpireDate().after(new Date());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeParcelable(subscription, flags);
        dest.writeParcelable(company, flags);
        dest.writeParcelable(access, flags);

        // Example: maxDevices 3 writes byte 1 and then int 3. Null writes only byte 0, which the
        // Parcel constructor turns back into null.
        if (maxDevices == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxDevices);
        }

        // The boolean is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (isTrial ? 1 : 0));
        dest.writeParcelable(settings, flags);
        dest.writeTypedList(devices);
    }
}
