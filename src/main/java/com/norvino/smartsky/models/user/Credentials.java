/*
 * Keeps a user name and password pair in Realm, and can turn it into an HTTP Basic authorization
 * value through OkHttp. The public constructors all set id to 0, so every instance they build
 * shares the same primary key.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 本地存储的用户名和密码
 */
public class Credentials extends RealmObject implements Parcelable {
    public static final Creator<Credentials> CREATOR = new Creator<Credentials>() {
        @Override
        public Credentials createFromParcel(Parcel in) {
            return new Credentials(in);
        }

        @Override
        public Credentials[] newArray(int size) {
            return new Credentials[size];
        }
    };

    @PrimaryKey
    private int id;
    private String userName;
    private String password;

    public Credentials() {
        id = 0;
    }

    protected Credentials(Parcel in) {
        id = 0;
        id = in.readInt();
        userName = in.readString();
        password = in.readString();
    }

    public Credentials(String userName, String password) {
        id = 0;
        this.userName = userName;
        this.password = password;
    }

    /**
     * Both fields are "", so isEmpty returns true for this instance.
     */
    public static Credentials empty() {
        return new Credentials("", "");
    }

    public String getUserName() {
        return userName;
    }

    /**
     * OkHttp builds "Basic " followed by the Base64 of "userName:password".
     */
    public String basic() {
        return okhttp3.Credentials.basic(userName, password);
    }

    public boolean isEmpty() {
        // True if either part is null or empty, so a user name without a password still counts as
        // empty.
        return TextUtils.isEmpty(userName) || TextUtils.isEmpty(password);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
