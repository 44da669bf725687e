/*
 * Declares the paired realmGet$/realmSet$ accessors through which Realm reads and writes each
 * persisted field of a map record, with one pair per column. A getter and its setter share a name
 * and type, so renaming or retyping a field means changing both.
 */
package io.realm;

import com.norvino.smartsky.models.airfields.District;
import com.norvino.smartsky.models.map.State;

import java.util.Date;

public interface MapBoxRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$airac();
    public void realmSet$airac(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Date realmGet$accessExpiryDate();
    public void realmSet$accessExpiryDate(Date value);
    public String realmGet$airacUpdate();
    public void realmSet$airacUpdate(String value);
    /**
     * Both sizes are stored as String, not as numbers.
     */
    public String realmGet$updateSize();
    public void realmSet$updateSize(String value);
    public String realmGet$totalSize();
    public void realmSet$totalSize(String value);
    public int realmGet$limit();
    public void realmSet$limit(int value);
    /**
     * The last two pairs hold links to other Realm model objects, State and District, rather than
     * plain values.
     */
    public State realmGet$state();
    public void realmSet$state(State value);
    public District realmGet$district();
    public void realmSet$district(District value);
}
