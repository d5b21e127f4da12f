/*
 * Exposes device-data submission and start as suspending calls that delegate to a shared
 * MMEWrapperCommon. Each call first runs arithmetic checks on mutable companion fields, then
 * passes a code, a label and a block to runWrapping. Both blocks call initiate, then
 * updateSigLists; sendDeviceData also calls sendLogs last.
 */
package com.belnevio.sse

import com.belnevio.InMobileException
import com.belnevio.MMEConstants
import com.belnevio.MMEWrapperSuspendable
import com.belnevio.sse.utilities.runWrapping

/**
 * Implementation of [MMEWrapperSuspendable].
 *
 * @property impl Shared implementation the suspending calls delegate to.
 */
class MMEWrapperSuspendableImpl constructor(
    private val impl: MMEWrapperCommon
) : MMEWrapperSuspendable {
    /**
     * The companion fields are public and mutable, so every instance shares them and any caller
     * can change them.
     */
    companion object {
        // Guard state checked and updated before each wrapped call.
        @JvmField
        var guardState: Int = 73
        @JvmField
        var guardStep: Int = 1
        @JvmField
        var guardValue: Int = 0
        @JvmField
        var guardModulus: Int = 2
        @JvmStatic
        fun constantOne(): Int = 1
        @JvmStatic
        fun constantFortyFive(): Int = 45
        @JvmStatic
        fun constantTwo(): Int = 2
    }

    @Throws(InMobileException::class)
    override suspend fun sendDeviceData(
        deviceData: String,
        disclosures: Map<MMEConstants.DISCLOSURES, Boolean>
    ): Map<String, *> {
        // With the defaults, 73 times 74 is 5402, which is even. The remainder is zero, so the
        // body is skipped.
        if (guardState * (constantOne() + guardState) % guardModulus != 0) {
            guardState = constantFortyFive()
            guardValue = 82
            if (guardState * (guardStep + guardState) % constantTwo() != 0) {
                guardState = 78
                guardValue = 11
            }
        }
        return runWrapping("9002", "MMEWrapperSuspendable:sendDeviceData:") {
            impl.initiate()
            impl.updateSigLists()
            impl.sendLogs(deviceData, disclosures)
        }
    }

    @Throws(InMobileException::class)
    override suspend fun start(): Map<String, *> {
        // With the defaults, 74 times 73 modulo 2 is 0, which equals guardValue, so nothing
        // changes.
        if ((guardStep + guardState) * guardState % guardModulus != guardValue) {
            guardState = constantFortyFive()
            guardValue = 68
        }
        return runWrapping("9001", "MMEWrapperSuspendable:start:") {
            impl.initiate()
            impl.updateSigLists()
        }
    }
}
