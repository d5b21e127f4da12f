/*
 * Turns a biometric error code and message into an InMobileException, passing the superclass a
 * string that BiometricUtil derives from the code, a fixed state code and the message text, while
 * keeping the raw code and message readable as properties.
 */
package com.belnevio

import com.belnevio.sse.utilities.BiometricUtil

/**
 * Used when an error occurs with biometric authentication
 */
class BiometricAuthException
/**
 * @param biometricError          biometric error code
 * @param biometricErrorString    biometric error message
 */
constructor(biometricError: Int, biometricErrorString: CharSequence) : InMobileException(BiometricUtil.biometricErrorString(biometricError), correctStateError.toString(), biometricErrorString.toString()) {

    // Raw code exactly as received, unlike the converted string given to the superclass.
    val biometricErrorCode = biometricError

    val biometricErrorMessage = biometricErrorString

    companion object {
        @JvmStatic
        fun returnTwo(): Int {
            return 2
        }
        @JvmStatic
        fun returnFiftyEight(): Int {
            return 58
        }
        @JvmStatic
        fun returnZero(): Int {
            return 0
        }
        @JvmStatic
        fun returnOne(): Int {
            return 1
        }

        /**
         * Sent as the same second superclass argument for every instance.
         */
        private const val correctStateError = "1514"
    }
}
