/*
 * Stores a distance for Realm and Gson with the number kept as a string under "value" and the unit
 * as an enum name under "uom", converting both back to typed values on read.
 */
package com.norvino.smartsky.models.route;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.models.units.LengthUnit;

import io.realm.RealmObject;

public class Distance extends RealmObject {

    @SerializedName("value")
    private String value;

    @SerializedName("uom")
    private String units;


    public Distance(double value, LengthUnit units) {
        this.units = LengthUnit.KM.name();
        this.value = String.valueOf(value);
        this.units = units.name();
    }

    public Distance() {
        this.units = LengthUnit.KM.name();
    }

    /**
     * The string is parsed on each call; a Distance built with no arguments still has a null
     * value, so this throws.
     */
    public double getValue() {
        return Double.parseDouble(this.value);
    }

    /**
     * A unit name that matches no LengthUnit constant falls back to kilometres instead of
     * throwing.
     */
    public LengthUnit getUnits() {
        try{
            LengthUnit retUnit = LengthUnit.valueOf(this.units);
            return retUnit;
        }catch (IllegalArgumentException ex){
            return LengthUnit.KM;
        }

    }
}
