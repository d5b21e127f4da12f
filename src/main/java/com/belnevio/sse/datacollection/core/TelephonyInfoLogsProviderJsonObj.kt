package com.belnevio.sse.datacollection.core

import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.snapshots.SnapshotBuilder

/**
 * The layout of the telephony info log: each telephony datum under its own name, with a log type
 * and version like the other logs.
 */
internal object TelephonyInfoLogsProviderJsonObj : (SnapshotBuilder.SnapshotUtilSession) -> Unit {
    override fun invoke(session: SnapshotBuilder.SnapshotUtilSession) {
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
            DataIdentifiers.TELEPHONY_IS_WORLD_PHONE,
        ).forEach { id -> session.put(id.name, id) }
    }
}
