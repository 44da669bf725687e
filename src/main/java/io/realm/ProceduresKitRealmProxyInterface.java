/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for each persisted field of a
 * procedures kit record.
 */
package io.realm;

import com.norvino.smartsky.models.procedures.ProceduresState;
import com.norvino.smartsky.models.procedures.utility.TimeSlice;

import java.util.Date;

public interface ProceduresKitRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$accessExpiryDate();
    public void realmSet$accessExpiryDate(Date value);
    /**
     * State links to a single ProceduresState object.
     */
    public ProceduresState realmGet$state();
    public void realmSet$state(ProceduresState value);
    /**
     * Regions is a RealmList of plain strings, not of model objects, and timeSlices is a list of
     * TimeSlice models.
     */
    public RealmList<String> realmGet$regions();
    public void realmSet$regions(RealmList<String> value);
    public RealmList<TimeSlice> realmGet$timeSlices();
    public void realmSet$timeSlices(RealmList<TimeSlice> value);
}
