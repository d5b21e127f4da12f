package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.providers.DataIdentifier
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import kotlinx.serialization.json.JsonArray

/**
 * The logs a payload can carry. [clientLogName] is the name clients and the log configuration
 * use, [payloadKey] the key of the log in the payload, and [dataIdentifier] the datum that
 * collects it.
 */
enum class Snapshots(
    val clientLogName: String,
    private val identifier: () -> DataIdentifier<JsonArray>?
) {
    ACCELEROMETER_LOGS("accelerometer_logs", { DataIdentifiers.LogIDs.ACCELEROMETER_LOGS }),
    APP_ACTIVITY_HISTORY_LOGS("app_activity_history_logs", { DataIdentifiers.LogIDs.APP_ACTIVITY_HISTORY_LOGS }),
    AUGMENTED_DEVICE_INFO_LOGS("augmented_device_info_logs", { DataIdentifiers.LogIDs.AUGMENTED_DEVICE_INFO_LOGS }),
    BATTERY_INFO_LOGS("battery_info_logs", { DataIdentifiers.LogIDs.BATTERY_INFO_LOGS }),
    BLUETOOTH_INFO_LOGS("bluetooth_info_logs", { DataIdentifiers.LogIDs.BLUETOOTH_INFO_LOGS }),
    CAMERA_INFO_LOGS("camera_info_logs", { DataIdentifiers.LogIDs.CAMERA_INFO_LOGS }),
    DEVICE_ACCESS_LOGS("device_access_logs", { DataIdentifiers.LogIDs.DEVICE_ACCESS_LOGS }),
    DEVICE_INFO_LOGS("device_info_logs", { DataIdentifiers.LogIDs.DEVICE_INFO_LOGS }),
    GPS_LOCATION_LOGS("gps_location_logs", { DataIdentifiers.LogIDs.GPS_LOCATION_LOGS }),
    POLLING_GPS_LOCATION_LOGS("polling_gps_location_logs", { DataIdentifiers.LogIDs.POLLING_GPS_LOCATION_LOGS }),
    GRANTED_PERMISSIONS_LOGS("granted_permissions_logs", { DataIdentifiers.LogIDs.GRANTED_PERMISSIONS_LOGS }),
    MALWARE_INFO_LOG("malware_info_logs", { DataIdentifiers.LogIDs.MALWARE_INFO_LOG }),
    NET_DATA_USAGE_LOGS("net_data_usage_logs", { DataIdentifiers.LogIDs.NET_DATA_USAGE_LOGS }),
    POWER_MANAGER_LOGS("power_manager_logs", { DataIdentifiers.LogIDs.POWER_MANAGER_LOGS }),
    ROOT_CHECK_LOGS("root_check_logs", { DataIdentifiers.LogIDs.ROOT_CHECK_LOGS }),
    ROOT_DEEP_CHECK_LOGS("root_deep_check_logs", { DataIdentifiers.LogIDs.ROOT_DEEP_CHECK_LOGS }),
    SCREEN_LOGS("screen_logs", { DataIdentifiers.LogIDs.SCREEN_LOGS }),
    SPOOF_HISTORY_LOGS("spoof_history_logs", { DataIdentifiers.LogIDs.SPOOF_HISTORY_LOGS }),
    SYSTEM_SETTINGS_LOGS("system_settings_logs", { DataIdentifiers.LogIDs.SYSTEM_SETTINGS_LOGS }),
    TELEPHONY_INFO_LOGS("telephony_info_logs", { DataIdentifiers.LogIDs.TELEPHONY_INFO_LOGS }),
    WHITEBOX_POLICY_LOGS("whitebox_policy_logs", { DataIdentifiers.LogIDs.WHITEBOX_POLICY_LOGS }),
    WIFI_CONNECTION_LOGS("wifi_connection_logs", { DataIdentifiers.LogIDs.WIFI_CONNECTION_LOGS }),
    WIFI_NEIGHBOR_LOGS("wifi_neighbor_logs", { DataIdentifiers.LogIDs.WIFI_NEIGHBOR_LOGS });

    val payloadKey: String
        get() = clientLogName

    val dataIdentifier: DataIdentifier<JsonArray>?
        get() = identifier()

    companion object {
        /** The snapshot with the given client name, or null. */
        @JvmStatic
        fun snapshotFromClientName(name: String): Snapshots? =
            values().firstOrNull { it.clientLogName == name }
    }
}
