/*
 * Three night-mode choices, each carrying the string resource id that DisplayableState shows as
 * its label.
 */
package com.norvino.smartsky.models.settings;

import com.norvino.smartsky.R;
import com.norvino.smartsky.models.DisplayableState;

public enum NightModeState implements DisplayableState {
    OFF(R.string.off),
    ON(R.string.on),
    AUTO(R.string.auto),
    ;

    private final int res;

    NightModeState(int res) {
        this.res = res;
    }

    @Override
    public int getDisplayStringRes() {
        return res;
    }
}
