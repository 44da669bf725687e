/*
 * Makes a displayable feature parcelable and lets it point to a database record, which may be
 * null.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import android.os.Parcelable

interface FeatureInfo : DisplayableFeature, Parcelable {
    val dbRecord: DbRecord?
}
