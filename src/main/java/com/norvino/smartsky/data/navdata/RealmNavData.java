/*
 * Realm-persisted record keyed by uuid that holds a name, two TimeSlice lists and an access expiry
 * date. Realm reaches the fields through the realmGet$/realmSet$ accessors from
 * RealmNavDataRealmProxyInterface, each of which reads or writes the matching public field
 * directly. New objects start with empty, non-null slice lists.
 */
package com.norvino.smartsky.data.navdata;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.models.procedures.utility.TimeSlice;

import io.realm.RealmList;
import io.realm.RealmNavDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmNavData extends RealmObject implements RealmNavDataRealmProxyInterface{

    /**
     * Primary key; Realm keeps it unique among stored RealmNavData rows.
     */
    @PrimaryKey
    public String uuid;
    public String name;
    public RealmList<TimeSlice> remoteTimeSlices;
    public RealmList<TimeSlice> downloadedTimeSlices;
    /**
     * Gson reads and writes this field under the JSON key dateExpiry rather than the field name.
     */
    @SerializedName("dateExpiry")
    public Date accessExpiryDate;

    public RealmNavData(){
        // The context is injected before the setters below run, so that on a Realm proxy subclass
        // the list initialisation acts on an object whose context is already set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$remoteTimeSlices(new RealmList<>());
        realmSet$downloadedTimeSlices(new RealmList<>());
    }



    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public RealmList realmGet$downloadedTimeSlices() {
        return downloadedTimeSlices;
    }

    @Override
    public RealmList realmGet$remoteTimeSlices() {
        return remoteTimeSlices;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Date realmGet$accessExpiryDate() {
        return accessExpiryDate;
    }

    @Override
    public void realmSet$accessExpiryDate(Date accessExpiryDate) {
        this.accessExpiryDate = accessExpiryDate;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$remoteTimeSlices(RealmList remoteTimeSlices) {
        this.remoteTimeSlices = remoteTimeSlices;
    }

    @Override
    public void realmSet$downloadedTimeSlices(RealmList downloadedTimeSlices) {
        this.downloadedTimeSlices = downloadedTimeSlices;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
