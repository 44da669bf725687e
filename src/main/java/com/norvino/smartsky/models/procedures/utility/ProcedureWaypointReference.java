package com.norvino.smartsky.models.procedures.utility;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is used strictly for json parsing purposes. During parsing, we will
 * do a lookup based on the name and set the value on a field that is stored in realm.
 */
public class ProcedureWaypointReference {

    /**
     * Any of the three point-choice keys fills this one field. facilityMakeup is read separately,
     * and only the reference is looked up in the waypoint map.
     */
    @SerializedName(value = "pointChoice_fixDesignatedPoint", alternate = {"pointChoice_runwayPoint", "pointChoice_navaidSystem"})
    private String reference;

    public String getReference() {
        return reference;
    }

    /**
     * Facility makeups used to build a waypoint when there is no direct point reference.
     */
    private List<FacilityMakeup> facilityMakeup;

    public List<FacilityMakeup> getFacilityMakeups() {
        return facilityMakeup;
    }
}
