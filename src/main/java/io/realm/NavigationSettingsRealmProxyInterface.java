/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for each persisted navigation
 * setting, one pair per column. Every pair shares a single field name and type between getter and
 * setter.
 */
package io.realm;

public interface NavigationSettingsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$useMagneticCourses();
    public void realmSet$useMagneticCourses(boolean value);
    public boolean realmGet$extendRunwayCenterline();
    public void realmSet$extendRunwayCenterline(boolean value);
    /**
     * Only this setting is a String, so only it can be null; the rest are primitive boolean or
     * int.
     */
    public String realmGet$trackVectorMode();
    public void realmSet$trackVectorMode(String value);
    public boolean realmGet$isWidgetsVisible();
    public void realmSet$isWidgetsVisible(boolean value);
    public boolean realmGet$isNorthUp();
    public void realmSet$isNorthUp(boolean value);
    public boolean realmGet$isHsiVisible();
    public void realmSet$isHsiVisible(boolean value);
    /**
     * The two int settings below are primitives whose meaning is not given by this interface.
     */
    public int realmGet$waypointPassThreshold();
    public void realmSet$waypointPassThreshold(int value);
    public int realmGet$locationMarkerType();
    public void realmSet$locationMarkerType(int value);
}
