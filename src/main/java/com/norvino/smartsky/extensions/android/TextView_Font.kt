/*
 * Exposes a TextView's typeface as a read-write font property.
 */
package com.norvino.smartsky.extensions.android

import android.graphics.Typeface
import android.widget.TextView

var TextView.font: Typeface?
    get() = typeface
    set(typeface) {
        setTypeface(typeface)
    }
