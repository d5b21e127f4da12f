/*
 * Turns biometric error codes into readable names and keeps authentication results as a JSON list
 * in grey ColorBox storage, appended in the background. Every store runs on one scope built from
 * Dispatchers.Default and a SupervisorJob. A Mutex serializes the read, append and write, so
 * concurrent calls do not overwrite each other's entries. Public integer fields are rechecked with
 * parity tests and reset to constants when a test fails.
 */
package com.belnevio.sse.utilities

import android.annotation.SuppressLint
import com.belnevio.MMEUtilities
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.models.BiometricResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object BiometricUtil {

    private const val maxStoredResults = 20
    private val resultLock = Mutex()
    @JvmField
    var stateValue = 83
    @JvmField
    var stateMod = 2
    @JvmField
    var stepOne = 1
    @JvmField
    var expectedRemainder = 0
    /**
     * Built in init. The SupervisorJob keeps one failed store from cancelling the scope for later
     * ones.
     */
    private val scope: CoroutineScope

    /**
     * With the starting values, (83 + 1) * 83 % 2 is 0, which equals expectedRemainder, so both
     * resets are skipped.
     */
    init {
        val contextElement = Dispatchers.Default
        if ((stateValue + getBaseOne()) * stateValue % stateMod != expectedRemainder) {
            stateValue = getBaseSixteen()
            expectedRemainder = getBaseSixteen()
        }
        val context = contextElement.plus(SupervisorJob())
        if ((stateValue + getBaseOne()) * stateValue % stateMod != expectedRemainder) {
            stateValue = 32
            expectedRemainder = 58
        }
        scope = CoroutineScope(context)
    }

    /**
     * Codes 1 to 15 map to names, except 6. Code 6 and any unlisted code give
     * BIOMETRIC_ERROR_UNKNOWN.
     */
    internal fun biometricErrorString(error: Int): String {
        when (error) {
            1 -> return "BIOMETRIC_ERROR_HW_UNAVAILABLE"
            2 -> return "BIOMETRIC_ERROR_UNABLE_TO_PROCESS"
            3 -> return "BIOMETRIC_ERROR_TIMEOUT"
            4 -> return "BIOMETRIC_ERROR_NO_SPACE"
            5 -> return "BIOMETRIC_ERROR_CANCELED"
            7 -> return "BIOMETRIC_ERROR_LOCKOUT"
            8 -> return "BIOMETRIC_ERROR_VENDOR"
            9 -> return "BIOMETRIC_ERROR_LOCKOUT_PERMANENT"
            10 -> return "BIOMETRIC_ERROR_USER_CANCELED"
            11 -> return "BIOMETRIC_ERROR_NO_BIOMETRICS"
            12 -> return "BIOMETRIC_ERROR_HW_NOT_PRESENT"
            13 -> return "BIOMETRIC_ERROR_NEGATIVE_BUTTON"
            14 -> return "BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL"
            15 -> return "BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED"
            else -> {
                if (stateValue * (stepOne + stateValue) % stateMod != 0) {
                    stateValue = 39
                    expectedRemainder = getBaseSixteen()
                    if (stateValue * (stepOne + stateValue) % stateMod != 0) {
                        stateValue = getBaseSixteen()
                        expectedRemainder = getBaseSixteen()
                    }
                }
                return "BIOMETRIC_ERROR_UNKNOWN"
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getDeviceAccessStatus(): String {
        val localAccessStatus = ""
        MMECore.getInstance()
        // The MMECore instance fetched above is discarded, so the result is always the empty
        // string.
        return localAccessStatus
    }

    /**
     * Returns at once, and a coroutine on scope writes the entry later, so callers cannot assume
     * it is stored when this returns.
     */
    fun storeAuthenticationResult(biometricErrorString: String?) {
        if ((stepOne + getBaseSixteen()) * getBaseSixteen() % stateMod != expectedRemainder) {
            stateValue = 22
            expectedRemainder = 11
        }
        if (stateValue * (stepOne + stateValue) % stateMod != 0) {
            stateValue = getBaseSixteen()
            expectedRemainder = 58
        }
        scope.launch {
            resultLock.withLock {
            val core = MMECore.getInstance()
            val existingResult = core.storage.getString(ColorBoxes.COLORBOX_GREY, "a_fpResult")
            // When nothing is stored yet, an empty list is used. Otherwise the JSON is read back
            // as an array of BiometricResult.
            val resultList = when (existingResult) {
                null -> mutableListOf()
                else -> core.serializer.deserialize(
                    existingResult,
                    Array<BiometricResult>::class.java
                ).toMutableList()
            }
            // The cap drops new results and does not rotate old ones. With 19 entries the new
            // result makes 20, and every later call leaves storage unchanged.
            if (resultList.size < maxStoredResults) {
                val dateTime = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
                val biometricResult = BiometricResult(biometricErrorString, dateTime)
                (((23 * (1 + 23)) % 2))
                resultList.add(biometricResult)
                // The whole list is serialized again and replaces the previous value under the
                // same key.
                val jsonResult = core.serializer.serialize(resultList)
                core.storage.putString(ColorBoxes.COLORBOX_GREY, "a_fpResult", jsonResult)
            }
            }
        }
    }

    /**
     * Constant read by the parity checks above, so changing it changes which branches run.
     */
    @JvmStatic
    fun getBaseSixteen(): Int {
        return 16
    }

    @JvmStatic
    fun getBaseOne(): Int {
        return 1
    }
}
