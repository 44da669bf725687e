/*
 * Keeps a flight speed for Realm as a double plus the ordinal of its SpeedUnits constant,
 * defaulting to km/h. Equality and hashing use both the value and the unit ordinal, so 100 knots
 * and 100 km/h are different objects.
 */
package com.norvino.smartsky.models.route;

import com.norvino.smartsky.models.units.SpeedUnits;

import io.realm.RealmObject;

import java.util.Objects;

public class FlightSpeed extends RealmObject {

    private int units;
    private double value;

    public FlightSpeed(double value, SpeedUnits units) {
        this.units = SpeedUnits.KM_H.ordinal();
        this.value = value;
        this.units = units.ordinal();
    }

    public FlightSpeed() {
        this.units = SpeedUnits.KM_H.ordinal();
    }

    public double getValue() {
        return this.value;
    }

    /**
     * Only the KNOT ordinal maps back to knots; any other stored ordinal reads as KM_H.
     */
    public SpeedUnits getUnits() {
        int valueUnit = this.units;
        if (valueUnit == SpeedUnits.KNOT.ordinal()) {
            return SpeedUnits.KNOT;
        }
        return SpeedUnits.KM_H;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlightSpeed that = (FlightSpeed) o;
        return Double.compare(that.value, value) == 0 &&
                units == that.units;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, units);
    }
}
