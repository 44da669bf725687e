/*
 * Publishes device connectivity as a shared RxJava stream of booleans and also answers one-off
 * connectivity checks. The first subscriber causes a listener chosen by API level to be
 * registered, and that listener pushes values into connectionSubject; consecutive duplicates are
 * dropped. When the last subscriber disposes, the listener is unregistered and the cached stream
 * is cleared, so the next request builds a new one.
 */
package com.norvino.smartsky.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.norvino.smartsky.Logger

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.IOException

class NetworkConnectionManager constructor(private val context: Context) {

    /**
     * Cached shared stream; null until first requested, and null again after the last subscriber
     * disposes.
     */
    private var connectionObservable: Observable<Boolean>? = null
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    /**
     * Internal so ConnectivityCallback can emit into it; a PublishSubject replays nothing, so a
     * new subscriber sees no value until the next change.
     */
    internal val connectionSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Lazy, so the callback is created only when first registered, and the same instance is handed
     * to unregisterNetworkCallback.
     */
    private val connectivityManagerCallback by lazy { ConnectivityCallback(this) }

    init {
        if (connectivityManager == null) {
            reportBug()
        }
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            connectionSubject.onNext(isConnectionAvailable())
        }
    }

    // Built on each access so it is never created on API levels without NetworkRequest
    private val networkRequest: NetworkRequest
        get() = NetworkRequest.Builder().apply {
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }.build()

    /**
     * Returns false when either the system service or its active network info is null.
     */
    fun isConnectionAvailable(): Boolean =
        connectivityManager?.activeNetworkInfo?.isConnected ?: false

    fun getNetworkConnectionObservable(): Observable<Boolean> {
        if (connectionObservable == null) {
            // Operator order matters: doOnSubscribe and doOnDispose sit before share(), so
            // registration runs once for the first subscriber and unregistration once when the
            // last one leaves, not per subscriber.
            connectionObservable = connectionSubject
                .doOnSubscribe { registerNetworkCallback() }
                .doOnDispose { unregisterNetworkCallBack() }
                .distinctUntilChanged()
                .share()
        }
        return connectionObservable!!
    }

    private fun registerNetworkCallback() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager?.registerDefaultNetworkCallback(connectivityManagerCallback)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectivityManager?.registerNetworkCallback(networkRequest, connectivityManagerCallback)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                context.registerReceiver(networkReceiver, IntentFilter(CONNECTION_INTENT_FILTER))
            }
        } catch (e: Exception) {
        }
    }

    private fun unregisterNetworkCallBack() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectivityManager?.unregisterNetworkCallback(connectivityManagerCallback)
            } else {
                context.unregisterReceiver(networkReceiver)
            }
        } catch (e: Exception) {
        }
        connectionObservable = null
    }

    private fun reportBug() {
        Logger.logError(IllegalStateException("Android bug - can't get ConnectivityManager instance"))
    }

    /**
     * An IOException counts as a connectivity error only while no connection is reported; with a
     * connection, the same exception is treated as some other failure.
     */
    fun isNetworkConnectionError(throwable: Throwable): Boolean =
        throwable is IOException && !isConnectionAvailable()

    companion object {
        private const val CONNECTION_INTENT_FILTER = "android.net.conn.CONNECTIVITY_CHANGE"
        private const val TAG = "ConnectionManager"
    }
}
