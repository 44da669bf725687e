/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for each persisted field of a
 * navigation data record.
 */
package io.realm;

import com.norvino.smartsky.models.procedures.utility.TimeSlice;

import java.util.Date;

public interface RealmNavDataRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$accessExpiryDate();
    public void realmSet$accessExpiryDate(Date value);
    /**
     * Remote and downloaded time slices are two separate RealmLists of the same type, each read
     * and replaced through its own pair.
     */
    public RealmList<TimeSlice> realmGet$remoteTimeSlices();
    public void realmSet$remoteTimeSlices(RealmList<TimeSlice> value);
    public RealmList<TimeSlice> realmGet$downloadedTimeSlices();
    public void realmSet$downloadedTimeSlices(RealmList<TimeSlice> value);
}
