/*
 * Realm accessor contract for a stored airport. It exposes text fields for identity, name, type,
 * position, ICAO name and flight rules, an access expiry date, a LocalState link, a list of
 * TimeSlice entries and one District link, each as a realmGet$ and realmSet$ pair.
 */
package io.realm;

import com.norvino.smartsky.models.LocalState;
import com.norvino.smartsky.models.airfields.District;
import com.norvino.smartsky.models.procedures.utility.TimeSlice;

import java.util.Date;

public interface AirportRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * A lowercase copy of the name sits in a column of its own, apart from name.
     */
    public String realmGet$nameInLowerCase();
    public void realmSet$nameInLowerCase(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * Latitude and longitude are held as strings, not numbers.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$icaoName();
    public void realmSet$icaoName(String value);
    public String realmGet$flightRules();
    public void realmSet$flightRules(String value);
    public Date realmGet$accessExpiryDate();
    public void realmSet$accessExpiryDate(Date value);
    public LocalState realmGet$localState();
    public void realmSet$localState(LocalState value);
    /**
     * Each airport can carry many TimeSlice entries but links to a single District.
     */
    public RealmList<TimeSlice> realmGet$remotes();
    public void realmSet$remotes(RealmList<TimeSlice> value);
    public District realmGet$district();
    public void realmSet$district(District value);
}
