/*
 * Adds View.isVisible, which is true only for VISIBLE, not for INVISIBLE or GONE.
 */
@file:JvmName("NotamLabelKt")

package com.norvino.smartsky.ui.custom.notam

import android.view.View

internal fun View.isVisible() = visibility == View.VISIBLE
