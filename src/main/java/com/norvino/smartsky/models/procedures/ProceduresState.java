/*
 * Holds in Realm the time slices already downloaded for a kit, keyed by a uuid. ProceduresKit
 * reads this public list to decide what is held. The realmGet$ and realmSet$ methods read and
 * assign the same fields as the plain getter and setter.
 */
package com.norvino.smartsky.models.procedures;

import com.norvino.smartsky.models.procedures.utility.TimeSlice;

import io.realm.ProceduresStateRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProceduresState extends RealmObject implements ProceduresStateRealmProxyInterface {

    @PrimaryKey
    private String uuid;
    public RealmList<TimeSlice> timeSlices;

    /**
     * Starts empty so that isExist sees zero slices rather than null.
     */
    public ProceduresState() {
        timeSlices = new RealmList<>();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(String value) {
        this.uuid = value;
    }

    @Override
    public RealmList<TimeSlice> realmGet$timeSlices() {
        return timeSlices;
    }

    @Override
    public void realmSet$timeSlices(RealmList<TimeSlice> value) {
        this.timeSlices = value;
    }
}
