/*
 * Callback that receives a permissions request outcome as one object.
 */
package com.norvino.smartsky.utils.permissions;

public interface PermissionsCallback {

    void onPermissionsResult(PermissionsResult result);
}
