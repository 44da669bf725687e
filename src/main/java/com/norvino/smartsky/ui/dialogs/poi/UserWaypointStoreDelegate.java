/*
 * Single-method callback that receives a UserWaypoint together with a doClose flag.
 */
package com.norvino.smartsky.ui.dialogs.poi;

import com.norvino.smartsky.models.userwaypoint.UserWaypoint;

public interface UserWaypointStoreDelegate {
    void storeUserWaypoint(UserWaypoint userWaypoint, boolean doClose);
}
