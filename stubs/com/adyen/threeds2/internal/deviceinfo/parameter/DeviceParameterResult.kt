// Stand-in for Adyen 3DS2's DeviceParameterResult (com.adyen.threeds2:adyen-3ds2 is not served by any
// registry): only the members this app calls. A device parameter's value, or why there is none.
package com.adyen.threeds2.internal.deviceinfo.parameter

sealed class DeviceParameterResult {

    sealed class Success : DeviceParameterResult() {
        data class StringValue(val value: String) : Success()
    }

    data class Failure(val reason: Reason) : DeviceParameterResult() {
        enum class Reason {
            NULL_OR_BLANK,
        }
    }
}
