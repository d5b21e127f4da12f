/*
 * Builds a one-element JSON array with the device's current network transport label and its total
 * sent and received byte counters. provide() reads both counters from TrafficStats and gets the
 * label from getConnectionTypeAb23. That method checks the network-state permission and then the
 * active network's capabilities. A missing permission, service or capabilities object gives a
 * fallback label instead of an error.
 */
package com.belnevio.sse.datacollection.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.TrafficStats
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import com.belnevio.sse.ext.permissionGranted
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

class NetDataUsageLogsProvider(private val appContext: Context) :
    SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.NET_DATA_USAGE_LOGS) {

    /**
     * Each call builds a fresh array holding exactly one object; the byte values are running
     * totals, not amounts for an interval.
     */
    override suspend fun provide(): JsonArray = buildJsonArray {
        addJsonObject {
            put("connection_type", getConnectionType())
            // TrafficStats totals count from device boot and are written as JSON strings, not
            // numbers; an unsupported device reports UNSUPPORTED (-1), which comes out as "-1".
            put("bytes_sent", TrafficStats.getTotalTxBytes().toString())
            put("bytes_received", TrafficStats.getTotalRxBytes().toString())
        }
    }

    /**
     * Every connection_type value in provide() comes from the capabilities-based lookup through
     * this wrapper.
     */
    private fun getConnectionType(): String = getConnectionTypeAb23()

    @SuppressLint("MissingPermission")
    private fun getConnectionTypeAb23(): String {
        // ConnectivityManager queries for the active network need ACCESS_NETWORK_STATE and would
        // otherwise throw SecurityException, so the whole lookup is skipped without it.
        if (appContext.permissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    // Checks run in a fixed order, so a network reporting both Wi-Fi and cellular
                    // transports is labelled NETWORK_STATE_WIFI.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                        return "NETWORK_STATE_WIFI"
                    }
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                        return "NETWORK_STATE_MOBILE"
                    }
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) {
                        return "NETWORK_STATE_ETHERNET"
                    }
                }
            }
        }
        // Reached without permission, without a manager, without capabilities, or for any other
        // transport such as Bluetooth alone, so this label does not only mean networking is off.
        return "NETWORK_STATE_DISABLED"
    }

    // Legacy lookup based on NetworkInfo; currently not called.
    @SuppressLint("MissingPermission")
    private fun getConnectionTypeBl23(): String {
        if (appContext.permissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null) {
                    return if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                        "NETWORK_STATE_${networkInfo.typeName}"
                    } else {
                        "NETWORK_STATE_NONE"
                    }
                }
            }
        }
        return "NETWORK_STATE_DISABLED"
    }
}
