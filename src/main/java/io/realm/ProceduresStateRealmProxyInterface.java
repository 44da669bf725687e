/*
 * Declares the accessor pairs for a procedures state, which is a uuid plus a list of time slices.
 */
package io.realm;

import com.norvino.smartsky.models.procedures.utility.TimeSlice;

public interface ProceduresStateRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public RealmList<TimeSlice> realmGet$timeSlices();
    public void realmSet$timeSlices(RealmList<TimeSlice> value);
}
