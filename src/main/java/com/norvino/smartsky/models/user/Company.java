/*
 * Company record that is stored in Realm and can be passed as a Parcelable, holding a short name,
 * a full name and a support email. writeToParcel and the Parcel constructor handle id, name,
 * fullName and supportEmail in the same order.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 公司模型
 */
public class Company extends RealmObject implements Parcelable {
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
    /**
     * The Gson name "IgnoreLocalId" means a JSON key named "id" does not bind to this field.
     */
    @PrimaryKey
    @SerializedName("IgnoreLocalId")
    private int id;
    // 缩写
    private String name;
    // 公司全称
    private String fullName;
    // 支持邮箱
    private String supportEmail;

    public Company() {
        id = 0;
    }

    /**
     * Reads must follow the write order: the int id first, then the three strings.
     */
    protected Company(Parcel in) {
        id = 0;
        id = in.readInt();
        name = in.readString();
        fullName = in.readString();
        supportEmail = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    /**
     * Writes in the same order the Parcel constructor reads: id, name, fullName, supportEmail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(fullName);
        dest.writeString(supportEmail);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
