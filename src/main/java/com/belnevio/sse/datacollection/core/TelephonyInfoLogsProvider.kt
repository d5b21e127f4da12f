/*
 * Builds the telephony-info log entry as a JSON array holding one object. provide asks the
 * DataManager for a fixed list of telephony identifiers in a single call, and SnapshotBuilder
 * shapes the results with the TelephonyInfoLogsProviderJsonObj layout. Only six of the requested
 * identifiers appear in TelephonyCoreDataProvider's dataProvided list. The provider is registered
 * under LogIDs.TELEPHONY_INFO_LOGS through its SingleDatumProvider base.
 */
package com.belnevio.sse.datacollection.core

import android.annotation.SuppressLint
import com.belnevio.sse.datacollection.providers.DataCollectionResults
import com.belnevio.sse.datacollection.providers.DataIdentifier
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import com.belnevio.sse.datacollection.snapshots.SnapshotBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Builds a [JsonArray] to hold all details pertaining to the telephony information
 * available to the app. It takes a list of [DataIdentifier]s to act as the data
 * that is built into the JSON snapshot.
 *
 * @param dataManager The [DataManager] to use when requesting the data to put in the snapshot.
 */
class TelephonyInfoLogsProvider(private val dataManager: DataManager) :
    SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.TELEPHONY_INFO_LOGS) {
    /**
     * These annotations only silence lint. This method performs no permission check of its own.
     */
    @SuppressLint("PrivateApi", "MissingPermission")
    override suspend fun provide(): JsonArray {
        // All identifiers are requested in one batch, so results holds an outcome for each entry
        // in this list.
        val results: DataCollectionResults =
            dataManager.getData(
                listOf(
                    DataIdentifiers.TELEPHONY_MOBILE_COUNTRY_CODE,
                    DataIdentifiers.TELEPHONY_ISO_COUNTRY_CODE,
                    DataIdentifiers.TELEPHONY_MOBILE_NETWORK_CODE,
                    DataIdentifiers.TELEPHONY_PHONE_TYPE,
                    DataIdentifiers.TELEPHONY_SIM_STATE,
                    DataIdentifiers.TELEPHONY_NETWORK_NAME,
                    DataIdentifiers.TELEPHONY_CELL_TOWER_ID,
                    DataIdentifiers.TELEPHONY_LOCAL_AREA_CODE,
                    DataIdentifiers.TELEPHONY_CELL_TOWER_LATITUDE,
                    DataIdentifiers.TELEPHONY_CELL_TOWER_LONGITUDE,
                    DataIdentifiers.TELEPHONY_SUBSCRIBER_ID,
                    DataIdentifiers.TELEPHONY_NETWORK_TYPE,
                    DataIdentifiers.TELEPHONY_GROUP_IDENTIFIER_LEVEL1,
                    DataIdentifiers.TELEPHONY_MMS_USER_AGENT_PROFILE,
                    DataIdentifiers.TELEPHONY_MMS_USER_AGENT,
                    DataIdentifiers.TELEPHONY_NETWORK_COUNTRY_ISO,
                    DataIdentifiers.TELEPHONY_PHONE_COUNT,
                    DataIdentifiers.TELEPHONY_HAS_ICC_CARD,
                    DataIdentifiers.TELEPHONY_HEARING_AID_COMPATIBLE,
                    DataIdentifiers.TELEPHONY_IS_NETWORK_ROAMING,
                    DataIdentifiers.TELEPHONY_IS_SMS_CAPABLE,
                    DataIdentifiers.TELEPHONY_IS_TTY_MODE_SUPPORTED,
                    DataIdentifiers.TELEPHONY_IS_VOICE_CAPABLE,
                    DataIdentifiers.TELEPHONY_IS_WORLD_PHONE
                )
            )
        // The JSON layout comes from TelephonyInfoLogsProviderJsonObj, so keys added to the
        // request list must also appear there to show up in the output.
        val jsonObj: JsonObject = SnapshotBuilder(results).formJson(TelephonyInfoLogsProviderJsonObj)
        // The array always holds exactly one object, one snapshot per call.
        return JsonArray(listOf(jsonObj))
    }
}
