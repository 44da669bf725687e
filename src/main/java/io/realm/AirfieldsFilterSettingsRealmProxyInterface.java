/*
 * Realm accessor contract for filter settings: an int id and a list of SimpleFilter entries.
 */
package io.realm;

import com.norvino.smartsky.models.airfields.schemes.SimpleFilter;

public interface AirfieldsFilterSettingsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<SimpleFilter> realmGet$filters();
    public void realmSet$filters(RealmList<SimpleFilter> value);
}
