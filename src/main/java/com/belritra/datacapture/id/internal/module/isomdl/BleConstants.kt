package com.belritra.datacapture.id.internal.module.isomdl

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The BLE identifiers of mdoc data retrieval (ISO/IEC 18013-5, clause 8.3.3.1.1) and the time unit
 * of the BLE waits.
 */
internal object BleConstants {
    /** The unit of every BLE wait; each wait is 5 of it. */
    object WriteTimeout {
        val unit: TimeUnit = TimeUnit.SECONDS
    }

    /** The Client Characteristic Configuration descriptor, which switches notifications on. */
    object ClientConfigDescriptor {
        @JvmField
        val clientConfigDescriptor: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        fun getClientConfigDescriptor(): UUID = clientConfigDescriptor
    }

    /** The characteristics of the mdoc central client mode, where this reader is the GATT server. */
    object IdentityCharacteristics {
        private val state: UUID = UUID.fromString("00000005-a123-48ce-896b-4c76973373e6")
        private val client2Server: UUID = UUID.fromString("00000006-a123-48ce-896b-4c76973373e6")
        private val server2Client: UUID = UUID.fromString("00000007-a123-48ce-896b-4c76973373e6")
        private val ident: UUID = UUID.fromString("00000008-a123-48ce-896b-4c76973373e6")

        fun getState(): UUID = state
        fun getClient2Server(): UUID = client2Server
        fun getServer2Client(): UUID = server2Client
        fun getIdent(): UUID = ident
    }

    /** The characteristics of the mdoc peripheral server mode, where the mdoc is the GATT server. */
    object TransferCharacteristics {
        val state: UUID = UUID.fromString("00000001-a123-48ce-896b-4c76973373e6")
        val client2Server: UUID = UUID.fromString("00000002-a123-48ce-896b-4c76973373e6")
        val server2Client: UUID = UUID.fromString("00000003-a123-48ce-896b-4c76973373e6")
    }
}
