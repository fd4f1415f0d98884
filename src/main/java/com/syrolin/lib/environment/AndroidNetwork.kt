/*
 * Maps the active network's capabilities onto NetworkType and NetworkState. Both getters fetch a
 * fresh capabilities snapshot, so a type and a state read one after the other can describe
 * different moments. A missing connectivity service, absent capabilities or any exception reads as
 * no network.
 */
package com.syrolin.lib.environment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.syrolin.platform.android.ContextProvider

internal class AndroidNetwork : NetworkProtocol {
    private fun getNetworkCapabilities(): NetworkCapabilities? {
        // A missing service gives null capabilities, which the getters report as NONE or
        // DISCONNECTED.
        val connectivityManager = ContextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null

        val network = connectivityManager.activeNetwork

        return connectivityManager.getNetworkCapabilities(network)
    }

    override val currentType: NetworkType
        get() = try {
            val capabilities = getNetworkCapabilities()

            if (capabilities != null) {
                when {
                    // The checks run in this order, so a network that reports both Wi-Fi and
                    // cellular transports counts as WIFI.
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                    else -> NetworkType.UNKNOWN
                }
            } else {
                NetworkType.NONE
            }
        } catch (_: Exception) {
            NetworkType.NONE
        }

    override val currentState: NetworkState
        get() = try {
            val capabilities = getNetworkCapabilities()

            if (capabilities != null) {
                // VALIDATED means the system has confirmed internet access; a network without it
                // is only CONNECTED.
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    NetworkState.INTERNET_AVAILABLE
                } else {
                    NetworkState.CONNECTED
                }
            } else {
                NetworkState.DISCONNECTED
            }
        } catch (_: Exception) {
            NetworkState.DISCONNECTED
        }
}
