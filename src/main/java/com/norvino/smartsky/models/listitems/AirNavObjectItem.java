/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.norvino.smartsky.models.listitems;

public class AirNavObjectItem {
}
