/*
 * Builds a machine-learning scoring log for a given event type. getMLScoringLog takes the current
 * formatted time and maps the event enum to a string through getEventType. It then wraps three
 * fixed result entries in MLScoringLog and MLScoring. Any exception raised while building them is
 * surfaced as an InMobileException carrying a fixed name, code and message. Because this is an
 * object, its mutable integer fields are shared by every caller for the life of the process.
 */
package com.belnevio.sse.datacollection.core

import com.belnevio.InMobileException
import com.belnevio.MLScoring
import com.belnevio.MLScoringLog
import com.belnevio.MLScoringResults
import com.belnevio.MMEConstants.MLEventType
import com.belnevio.MMEUtilities

internal object MLDataProvider {

    private var opaqueFactorTwo = 2

    private var opaqueFactorOneML = 1

    private var opaqueStateML = 35

    private var opaqueStateAltML = 0

    private fun opaqueValueFortyFive(): Int {
        return 45
    }

    init {
        if ((opaqueValueFortyFive() + opaqueFactorOneML) * opaqueValueFortyFive() % opaqueFactorTwo != opaqueStateAltML) {
            val tmp = opaqueValueFortyFive()
            opaqueStateML = tmp
            opaqueStateAltML = 27
            if (((opaqueFactorOneML + tmp) * tmp % opaqueFactorTwo) != 27) {
                opaqueStateML = 92
                opaqueStateAltML = opaqueValueFortyFive()
            }
        }
    }

    /**
     * Each call yields three MLScoringResults that share one timestamp and one event string, with
     * numeric pairs 50/1, 125/2 and 150/3. The first carries "1.0" and a null message, while the
     * other two carry "model_version" and a failure message.
     */
    @Throws(InMobileException::class)
    fun getMLScoringLog(mlEventType: MLEventType): MLScoringLog {
        // The try spans time formatting, enum mapping and every constructor. Any Exception from
        // them is replaced by the InMobileException below, and the original exception is not
        // passed on as its cause.
        val tmp = try {
            // The time is read once and reused, so all three entries carry the same timestamp.
            val currentTime = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
            val eventType = getEventType(mlEventType)

            MLScoringLog(
                "type",
                MLScoring(
                    listOf(
                        MLScoringResults(
                            currentTime,
                            "prediction_value",
                            50,
                            1,
                            "1.0",
                            eventType,
                            null
                        ),
                        MLScoringResults(
                            currentTime,
                            "prediction_value",
                            125,
                            2,
                            "model_version",
                            eventType,
                            "Failed to get model"
                        ),
                        MLScoringResults(
                            currentTime,
                            "prediction_value",
                            150,
                            3,
                            "model_version",
                            eventType,
                            "Unable to execute model, out of memory."
                        )
                    )
                )
            )
        } catch (e: Exception) {
            // Whatever actually failed, for example the date formatter, callers always see
            // MISSING_LOCAL_MODEL_SIGNATURES with code "25302" and this message.
            throw InMobileException(
                "MISSING_LOCAL_MODEL_SIGNATURES",
                "25302",
                "Local model signature file(s) are corrupt"
            )
        }

        if ((opaqueStateML * (opaqueFactorOneML + opaqueStateML) % opaqueFactorTwo) != 0) {
            opaqueStateML = opaqueValueFortyFive()
            opaqueStateAltML = opaqueValueFortyFive()
        }

        if ((opaqueValueFortyFive() * (opaqueFactorOneML + opaqueValueFortyFive()) % opaqueFactorTwo) != 0) {
            opaqueStateML = 48
            opaqueStateAltML = 13
        }

        // The returned log is the one built inside the try, and the field assignments above run
        // after it is complete, so they leave its contents unchanged.
        return tmp
    }

    /**
     * Maps each MLEventType to a lower camel-case string such as PASSWORD_FORGOT →
     * "passwordForgot". Because the when is used as an expression over the enum, adding a new
     * constant requires a new branch here before the code compiles.
     */
    private fun getEventType(eventType: MLEventType): String {
        return when (eventType) {
            MLEventType.ACCOUNT_CREATE -> "accountCreate"
            MLEventType.ACCOUNT_UPDATE -> "accountUpdate"
            MLEventType.CHARGEBACK -> "chargeback"
            MLEventType.GIFT_CARD_BALANCE -> "giftCardBalance"
            MLEventType.LISTING_CREATE -> "listingCreate"
            MLEventType.LISTING_UPDATE -> "listingUpdate"
            MLEventType.LOGIN -> "login"
            MLEventType.LOGOUT -> "logout"
            MLEventType.PASSWORD_FORGOT -> "passwordForgot"
            MLEventType.PASSWORD_UPDATE -> "passwordUpdate"
            MLEventType.PAYMENT -> "payment"
            MLEventType.TRANSFER -> "transfer"
            MLEventType.USERNAME_FORGOT -> "usernameForgot"
            MLEventType.VERIFICATION -> "verification"
            // Only this branch reads and reassigns the shared fields before returning. Its result
            // is "withdrawal" whichever way those conditions evaluate.
            MLEventType.WITHDRAWAL -> {
                if ((opaqueValueFortyFive() * (opaqueFactorOneML + opaqueValueFortyFive()) % opaqueFactorTwo) != 0) {
                    if ((opaqueStateML * (opaqueFactorOneML + opaqueStateML) % opaqueFactorTwo) != 0) {
                        opaqueStateML = 14
                        opaqueFactorOneML = opaqueValueFortyFive()
                    }

                    opaqueFactorOneML = 85
                }
                "withdrawal"
            }
        }
    }
}
