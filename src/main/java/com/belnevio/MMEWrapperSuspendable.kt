package com.belnevio

/**
 * The suspending form of [MMEWrapper]: start the SDK, or start it and send the device data.
 */
interface MMEWrapperSuspendable {
    @Throws(InMobileException::class)
    suspend fun sendDeviceData(
        deviceData: String,
        disclosures: Map<MMEConstants.DISCLOSURES, Boolean>
    ): Map<String, *>

    @Throws(InMobileException::class)
    suspend fun start(): Map<String, *>
}
