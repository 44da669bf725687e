package com.norvino.smartsky.utils

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.norvino.smartsky.models.user.AddNewDeviceResponse
import retrofit2.Response

object NetworkUtils {

    /**
     * True while the active network is connected. Without a context there is no network to ask, so
     * the answer is false.
     */
    @JvmStatic
    fun isConnectionAvailable(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Reads the error body of a failed device request. A missing or unreadable body gives an empty
     * response, whose alreadyAttachedTo is null.
     */
    @JvmStatic
    fun parseError(response: Response<*>?): AddNewDeviceResponse {
        val body = try {
            response?.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        if (body.isNullOrEmpty()) return AddNewDeviceResponse()
        return try {
            Gson().fromJson(body, AddNewDeviceResponse::class.java) ?: AddNewDeviceResponse()
        } catch (e: Exception) {
            AddNewDeviceResponse()
        }
    }
}
