/*
 * Describes one device in the user's login device list: it is stored in Realm, passed as a
 * Parcelable, and shown in lists as a ListItem identified by id. Because id is a nullable Integer,
 * the parcel puts a presence byte before it: 0 means null, and 1 means an int follows. New
 * instances take SmartSkyApp.APPLICATION_PLATFORM as their platform, and the JSON "uid" key fills
 * deviceId. The applications list goes through the readStringRealmList and writeStringRealmList
 * helpers at the end of the parcel.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.application.SmartSkyApp;
import com.norvino.smartsky.extensions.parcelabel.ParcelableExtensionsKt;
import com.norvino.smartsky.ui.adapters.items.ListItem;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

/**
 * 用户登录终端记录模型
 */
public class Device extends RealmObject implements Parcelable, ListItem {
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
    private Integer id;
    private String model;
    @SerializedName("uid")
    private String deviceId;
    private String platform;
    private RealmList<String> applications;

    public Device() {
        platform = SmartSkyApp.APPLICATION_PLATFORM;
    }

    /**
     * Read order is the presence byte plus the optional id, then model, deviceId and platform,
     * then applications; the platform read from the parcel replaces the default.
     */
    protected Device(Parcel in) {
        platform = SmartSkyApp.APPLICATION_PLATFORM;
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        model = in.readString();
        deviceId = in.readString();
        platform = in.readString();
        applications = ParcelableExtensionsKt.readStringRealmList(in);
    }

    public Integer getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The default constructor leaves this list null.
     */
    public List<String> getApplications() {
        return applications;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null id only byte 0 is written; for id 42, byte 1 and then the int 42 are written,
        // matching the branch in the Parcel constructor.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(model);
        dest.writeString(deviceId);
        dest.writeString(platform);
        ParcelableExtensionsKt.writeStringRealmList(dest, applications);
    }

    @Override
    public Object getItemId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
