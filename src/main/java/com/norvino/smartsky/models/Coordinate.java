/*
 * Describes the two axes of a position: the largest absolute degree value each allows, 90 or 180,
 * and the letters used for positive and negative values.
 */
package com.norvino.smartsky.models;

public enum Coordinate {
    LATITUDE(90, "N", "S"),
    LONGITUDE(180, "E", "W");

    private final int range;
    private final String positiveDirection;
    private final String negativeDirection;

    Coordinate(int range, String positiveDirection, String negativeDirection) {
        this.range = range;
        this.positiveDirection = positiveDirection;
        this.negativeDirection = negativeDirection;
    }

    public int getRange() {
        return range;
    }

    public String getPositiveDirection() {
        return positiveDirection;
    }

    public String getNegativeDirection() {
        return negativeDirection;
    }
}
