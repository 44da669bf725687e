package io.realm;

/**
 * Latitude and longitude are primitive doubles in degrees, so neither can be null; an unset value
 * reads as 0.
 */
public interface CoordinatesRealmProxyInterface {
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
}
