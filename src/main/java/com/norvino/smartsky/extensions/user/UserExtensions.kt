/*
 * Derives access and device-limit checks for a user, matching devices against the application name
 * and platform from SmartSkyApp.
 */
package com.norvino.smartsky.extensions.user

import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.User

import java.util.Date

fun User.isAppAccessExpired(): Boolean {
    // A missing access record or expiry date counts as expired.
    val appAccessExpireDate: Date = access?.appAccessExpireDate ?: return true
    return appAccessExpireDate.before(Date())
}

fun User.isAdvanced(): Boolean {
    return isGeoRefChartsAvailable && access?.proceduresAccess?.isNotEmpty() == true
}

fun User.isTrialExpired(): Boolean {
    return isAppAccessExpired() && isTrial
}

fun User.getDevicesAttachedToApp(): List<Device> {
    return devices.filter { device: Device -> device.applications?.contains(SmartSkyApp.APPLICATION_NAME) ?: false }
}

fun User.isDeviceLimitReached(): Boolean {
    // Without a maxDevices value the limit never applies; with maxDevices 2 and two attached
    // devices it is reached.
    return maxDevices?.let { getDevicesAttachedToApp().size >= it } ?: false
}

fun User.isDeviceAttachedToUser(deviceModel: String, deviceId: String): Boolean {
    return devices.any { device -> device.equals(deviceModel, deviceId, SmartSkyApp.APPLICATION_PLATFORM, SmartSkyApp.APPLICATION_NAME) }
}

fun Device.equals(model: String, deviceId: String, platform: String, application: String): Boolean {
    // Model, id and platform compare ignoring case; the application list must contain the name.
    return this.model.equals(model, true) &&
            this.deviceId.equals(deviceId, true) &&
            this.platform.equals(platform, true) &&
            applications?.contains(application) ?: false
}
