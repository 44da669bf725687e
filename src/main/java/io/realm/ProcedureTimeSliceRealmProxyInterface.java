/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for each persisted field of a
 * procedure time slice record.
 */
package io.realm;

import com.norvino.smartsky.models.procedures.FlightTransition;
import com.norvino.smartsky.models.procedures.ValidTime;

public interface ProcedureTimeSliceRealmProxyInterface {
    public String realmGet$arpUuid();
    public void realmSet$arpUuid(String value);
    public String realmGet$designator();
    public void realmSet$designator(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * Flight transitions are a to-many relation held in a RealmList, while validTime is a single
     * linked ValidTime object.
     */
    public RealmList<FlightTransition> realmGet$flightTransitions();
    public void realmSet$flightTransitions(RealmList<FlightTransition> value);
    public ValidTime realmGet$validTime();
    public void realmSet$validTime(ValidTime value);
}
