/*
 * Holds an altitude as a Realm-stored number plus an integer unit index, which getUnits turns back
 * into an AltitudeUnits value through the enum's own lookup.
 */
package com.norvino.smartsky.models.route;

import com.norvino.smartsky.models.units.AltitudeUnits;

import io.realm.RealmObject;

public class Altitude extends RealmObject {
    private int units;
    private double value;

    public Altitude(double value, int unitIndex) {
        this.units = AltitudeUnits.M.getIndex();
        this.value = value;
        this.units = unitIndex;
    }

    public Altitude(double value, AltitudeUnits units) {
        this.units = AltitudeUnits.M.getIndex();
        this.value = value;
        this.units = units.getIndex();
    }

    /**
     * With no arguments the altitude is zero in metres.
     */
    public Altitude() {
        this.units = AltitudeUnits.M.getIndex();
    }

    public double getValue() {
        return this.value;
    }

    public AltitudeUnits getUnits() {
        AltitudeUnits units = AltitudeUnits.getUnitByIndex(this.units);
        return units;
    }
}
