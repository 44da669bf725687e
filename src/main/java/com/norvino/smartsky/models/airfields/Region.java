/*
 * Realm-stored region with a uuid primary key and a name, both filled from JSON fields of the same
 * names. It defines no equals of its own, so instances compare by identity.
 */
package com.norvino.smartsky.models.airfields;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Region extends RealmObject {


    @SerializedName("uuid")
    @PrimaryKey
    private String uuid;

    @SerializedName("name")
    private String name;

    public Region() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
