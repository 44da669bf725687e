/*
 * Drawable and string resource ids for showing a state; both default to 0.
 */
package com.norvino.smartsky.models;

public interface DisplayableState {

    default int getDisplayDrawableRes() {
        return 0;
    }

    default int getDisplayStringRes() {
        return 0;
    }

}
