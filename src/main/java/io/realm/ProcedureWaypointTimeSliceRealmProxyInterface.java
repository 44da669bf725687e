/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for each persisted field of a
 * waypoint time slice.
 */
package io.realm;

import com.norvino.smartsky.models.procedures.AixmLocation;
import com.norvino.smartsky.models.procedures.ValidTime;

public interface ProcedureWaypointTimeSliceRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$designator();
    public void realmSet$designator(String value);
    /**
     * Location and validTime link to other Realm models, whereas the remaining fields are Strings.
     */
    public AixmLocation realmGet$location();
    public void realmSet$location(AixmLocation value);
    public ValidTime realmGet$validTime();
    public void realmSet$validTime(ValidTime value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
