/*
 * Top-level helpers for the storage and location permission groups. The request helpers pass the
 * list to PermissionsDialogFragment through the host activity's fragment manager, and the answer
 * comes back through PermissionsCallback. The check helpers call
 * ActivityCompat.checkSelfPermission directly and need every listed permission to be granted.
 */
package com.norvino.smartsky.utils.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

private fun Fragment.requestPermissions(permissions: Array<String>, callback: PermissionsCallback) {
    // If the fragment is not attached to an activity, the request does nothing and the callback is
    // never called.
    val fragmentManager = activity?.supportFragmentManager ?: return
    PermissionsDialogFragment.requestPermissions(fragmentManager, permissions, callback)
}

private fun Context.isPermissionsGranted(permissions: Array<String>): Boolean {
    // An empty array counts as granted.
    for (permission in permissions) if (ActivityCompat.checkSelfPermission(this, permission) != PERMISSION_GRANTED) return false
    return true
}

fun requestStoragePermissions(fragment: Fragment, callback: PermissionsCallback) =
    fragment.requestPermissions(
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), callback
    )

/**
 * Returns false when the fragment has no context.
 */
fun isStoragePermissionsGranted(fragment: Fragment): Boolean =
    fragment.context?.isStoragePermissionsGranted() ?: false

/**
 * Checks the same external storage pair that requestStoragePermissions asks for.
 */
fun Context.isStoragePermissionsGranted(): Boolean = isPermissionsGranted(
    arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
)

fun Fragment.requestForegroundLocationPermissions(callback: PermissionsCallback) =
    requestPermissions(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ), callback
    )

/**
 * Requests background location on its own, separately from the foreground pair.
 */
fun Fragment.requestBackgroundLocationPermissions(callback: PermissionsCallback) =
    requestPermissions(
        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
        callback
    )

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.shouldBackgroundLocationRational() = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)

fun Context.isForegroundLocationPermissionsGranted(): Boolean =
    isPermissionsGranted(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION))

/**
 * Foreground location must be granted first; below Android Q that grant is enough.
 */
fun Context.isBackgroundLocationPermissionsGranted(): Boolean {
    if (!isForegroundLocationPermissionsGranted()) return false
    return if (SDK_INT >= Q) {
        isPermissionsGranted(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
    } else true
}
