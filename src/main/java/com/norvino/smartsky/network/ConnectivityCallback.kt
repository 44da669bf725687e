package com.norvino.smartsky.network

import android.net.ConnectivityManager
import android.net.Network

/**
 * Repeated true or false values are dropped by distinctUntilChanged in the shared stream.
 */
class ConnectivityCallback(private val manager: NetworkConnectionManager) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        manager.connectionSubject.onNext(true)
    }

    override fun onLost(network: Network) {
        manager.connectionSubject.onNext(false)
    }
}
