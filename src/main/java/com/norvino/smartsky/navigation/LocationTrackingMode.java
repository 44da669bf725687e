/*
 * Source-only annotation grouping the int constants for three location tracking modes: none, GPS,
 * and GPS with course.
 */
package com.norvino.smartsky.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocationTrackingMode {
    int NONE = 0;
    int TRACKING_GPS = 1;
    int TRACKING_GPS_COURSE = 2;
}
