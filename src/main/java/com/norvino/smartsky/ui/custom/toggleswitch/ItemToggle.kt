package com.norvino.smartsky.ui.custom.toggleswitch

import android.graphics.drawable.Drawable

/**
 * One choice of a ToggleSwitch: its label and, optionally, an icon drawn before the label.
 */
class ItemToggle(val label: String, val icon: Drawable?)
