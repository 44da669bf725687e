/*
 * Holds this device's Android ID and a "manufacturer model" label, read once in initialize. The
 * deviceId and deviceModel getters throw until initialize has been called.
 */
package com.norvino.smartsky.network

import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceInfoProvider {
    private var di: DeviceInfo? = null
    val deviceId: String
        get() = getDeviceInfo().deviceId
    val deviceModel: String
        get() = getDeviceInfo().deviceModel

    fun initialize(context: Context) {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // For example, manufacturer "Acme" and model "X1" give "Acme X1".
        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
        di = DeviceInfo(deviceId, deviceModel)
    }

    private fun getDeviceInfo() = di
            ?: throw IllegalAccessException("Trying to access device info before call initialize method")

    data class DeviceInfo(val deviceId: String, val deviceModel: String)
}
