/*
 * Declares the accessor pairs for a procedure waypoint, which is an id plus its list of time
 * slices.
 */
package io.realm;

import com.norvino.smartsky.models.procedures.ProcedureWaypointTimeSlice;

public interface ProcedureWaypointRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<ProcedureWaypointTimeSlice> realmGet$timeSlices();
    public void realmSet$timeSlices(RealmList<ProcedureWaypointTimeSlice> value);
}
