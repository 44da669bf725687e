/*
 * Outcome delivered to PermissionsCallback; PermissionsDialogFragment only ever reports GRANTED or
 * DENIED.
 */
package com.norvino.smartsky.utils.permissions

enum class PermissionsResult {
    GRANTED, DENIED, RATIONAL_REQUIRED
}
