/*
 * Reports whether each permission in a fixed list is granted to the app, along with the device's
 * SDK level. The list is built once per provider instance. provide() builds a new JSON array on
 * every call and queries the context for each entry, so the result reflects permission state at
 * the time of the call.
 */
package com.belnevio.sse.datacollection.core

import android.content.Context
import android.os.Build

import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import com.belnevio.sse.ext.permissionGranted

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Provides the permissions log data.
 * Contains a set of permissions and the device's granted status.
 */
internal class GrantedPermissionsLogsProvider(
    private val appContext: Context
) : SingleDatumProvider<JsonArray>(
    DataIdentifiers.LogIDs.GRANTED_PERMISSIONS_LOGS
) {
    /**
     * List order sets the order of entries in permissions_list. One name is appended after
     * construction, giving 21 entries in all, and a duplicated name would yield a repeated entry.
     */
    private val requiredPermissions: MutableList<String> = mutableListOf(
        "android.permission.READ_PHONE_STATE",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.INTERNET",
        "android.permission.CHANGE_WIFI_STATE",
        "android.permission.GET_ACCOUNTS",
        "android.permission.GET_PACKAGE_SIZE",
        "android.permission.GET_TASKS",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_BACKGROUND_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.BLUETOOTH",
        "android.permission.BLUETOOTH_ADMIN",
        "android.permission.READ_CALENDAR",
        "android.permission.READ_CONTACTS",
        "android.permission.READ_SMS",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.READ_CALL_LOG",
        "android.permission.QUERY_ALL_PACKAGES",
        "com.google.android.providers.gsf.permission.READ_GSERVICES"
    ).apply {
        this.add("android.permission.USE_FINGERPRINT")
    }

    override suspend fun provide(): JsonArray {
        // The result is an array wrapping exactly one object rather than a bare object, e.g.
        // [{"os_api_level":33,"permissions_list":[{"permission":"android.permission.INTERNET","is_granted":true},
        // …]}].
        return buildJsonArray {
            addJsonObject {
                // Build.VERSION.SDK_INT is the running device's API level, so consumers can tell
                // which permissions exist on that platform version.
                put("os_api_level", Build.VERSION.SDK_INT)
                putJsonArray("permissions_list") {
                    requiredPermissions.forEach { permission ->
                        addJsonObject {
                            put("permission", permission)
                            // Each name is checked separately through the permissionGranted
                            // extension on the stored context, so one entry never affects
                            // another's flag.
                            put("is_granted", appContext.permissionGranted(permission))
                        }
                    }
                }
            }
        }
    }
}
