/*
 * Read-only contract for one entry in a download list: identity, map State, availability,
 * installed and pending AIRAC values, sizes, expiry and presence.
 */
package com.norvino.smartsky.ui.adapters;

import com.norvino.smartsky.models.map.State;

public interface Downloadable {
    String getUuid();
    String getName();
    State getState();
    boolean isAvailable();
    boolean hasUpdates();
    String getAirac();
    String getAiracUpdate();
    String getUpdateSize();
    String getTotalSize();
    boolean isExpired();
    boolean isExist();
}
