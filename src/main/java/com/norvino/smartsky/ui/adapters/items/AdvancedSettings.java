/*
 * Settings item that also holds a drawable resource and assigns its state in the constructor, with
 * state limited to DisplayableState types.
 */
package com.norvino.smartsky.ui.adapters.items;

import androidx.annotation.DrawableRes;

import com.norvino.smartsky.models.DisplayableState;

public class AdvancedSettings<E extends DisplayableState> extends SettingsItem<E> {
    @DrawableRes
    public int drawable;

    public AdvancedSettings(@Type int type,@DrawableRes int drawable, E state) {
        super(type);
        this.drawable = drawable;
        this.state = state;
    }
}
