/*
 * Keeps the set of networks the system reports as available and feeds changes into the manager's
 * connectionSubject: true on every onAvailable, and false on onLost once the set is empty or on
 * API 24 and later.
 */
package com.norvino.smartsky.network

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

class ConnectivityCallback(private val manager: NetworkConnectionManager) : ConnectivityManager.NetworkCallback() {

    /**
     * Every read and write synchronizes on the set itself.
     */
    private val availableNetworks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        synchronized(availableNetworks) { availableNetworks.add(network) }
        manager.connectionSubject.onNext(true)
    }

    override fun onLost(network: Network) {
        val noneLeft = synchronized(availableNetworks) {
            availableNetworks.remove(network)
            availableNetworks.isEmpty()
        }
        // The default-network callback (API 24 and later) reports onLost only when no network is left.
        if (noneLeft || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) manager.connectionSubject.onNext(false)
    }
}
