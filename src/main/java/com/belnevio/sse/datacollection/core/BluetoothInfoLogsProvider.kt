/*
 * Reports the device's Bluetooth adapter as a JSON array holding at most one object, filed under
 * the BLUETOOTH_INFO_LOGS identifier. The constructor picks the permission list given to the
 * requirements helper by SDK level. provide gets the adapter through BluetoothManager and turns
 * its integer state and scan mode into readable labels with the two private helpers.
 */
package com.belnevio.sse.datacollection.core

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataProviderRequirementsHelper
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import com.belnevio.sse.ext.toInBoolean

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class BluetoothInfoLogsProvider(
    private val appContext: Context
) : SingleDatumProvider<JsonArray>(
    DataIdentifiers.LogIDs.BLUETOOTH_INFO_LOGS,
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        /**
         * From API 31 (S) on, scanning and connecting are covered by these two permissions, while
         * the else branch lists the pair checked on older releases.
         */
        DataProviderRequirementsHelper(
            appContext,
            permissions = listOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        )
    } else {
        DataProviderRequirementsHelper(
            appContext,
            permissions = listOf(
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH
            )
        )
    }
) {
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun getScanMode(scanMode: Int): String = when (scanMode) {
        BluetoothAdapter.SCAN_MODE_NONE -> "NONE"
        BluetoothAdapter.SCAN_MODE_CONNECTABLE -> "CONNECTABLE"
        BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE -> "CONNECTABLE_DISCOVERABLE"
        else -> "OTHER"
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun getState(state: Int): String {
        // Accepts both adapter power states and connection states, since the same when matches
        // either set; anything unmatched becomes "OTHER".
        return when (state) {
            BluetoothAdapter.STATE_OFF -> "OFF"
            BluetoothAdapter.STATE_TURNING_ON -> "TURNING ON"
            BluetoothAdapter.STATE_ON -> "ON"
            BluetoothAdapter.STATE_TURNING_OFF -> "TURNING OFF"
            BluetoothAdapter.STATE_DISCONNECTED -> "DISCONNECTED"
            BluetoothAdapter.STATE_CONNECTING -> "CONNECTING"
            BluetoothAdapter.STATE_CONNECTED -> "CONNECTED"
            BluetoothAdapter.STATE_DISCONNECTING -> "DISCONNECTING"
            else -> "OTHER"
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override suspend fun provide(): JsonArray {
        val bluetoothManager =
            ContextCompat.getSystemService(appContext, BluetoothManager::class.java)
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter
        // When the system returns no BluetoothManager or no adapter, out stays null.
        val out = bluetoothAdapter?.let {
            buildJsonObject {
                put("name", it.name)
                put("state", getState(it.state))
                put("scan_mode", getScanMode(it.scanMode))
                put("is_enabled", it.isEnabled.toInBoolean())
                put("is_discovering", it.isDiscovering.toInBoolean())
                // Bonded devices are stored as the set's toString text, not as a nested JSON
                // array.
                put("paired_devices", it.bondedDevices.toString())
            }
        }
        // Returns a one-element array when the adapter was read and an empty array otherwise, so
        // the result is never null.
        return out?.let { JsonArray(listOf(it)) } ?: JsonArray(listOf())
    }
}
