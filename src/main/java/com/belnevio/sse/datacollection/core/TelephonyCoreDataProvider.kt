/*
 * Answers six telephony data identifiers from the Android TelephonyManager, and for CDMA phones
 * reads the operator values from system properties through reflection instead. Callers ask for one
 * identifier at a time through provide, which picks a branch first by identifier and then by phone
 * type and SIM state. The only shared state is the TelephonyManager, looked up once at
 * construction. Nothing is cached, so every call reads the current values.
 */
package com.belnevio.sse.datacollection.core

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.belnevio.sse.datacollection.providers.DataIdentifier
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataProvider

/**
 * [DataProvider]s for telephony information.
 *
 * @param appContext The context of the Android application.
 */
class TelephonyCoreDataProvider(appContext: Context) : DataProvider {
    /**
     * @see [DataProvider.dataProvided]
     */
    override val dataProvided: List<DataIdentifier<String?>> =
        listOf(
            DataIdentifiers.TELEPHONY_ISO_COUNTRY_CODE,
            DataIdentifiers.TELEPHONY_MOBILE_COUNTRY_CODE,
            DataIdentifiers.TELEPHONY_MOBILE_NETWORK_CODE,
            DataIdentifiers.TELEPHONY_NETWORK_NAME,
            DataIdentifiers.TELEPHONY_PHONE_TYPE,
            DataIdentifiers.TELEPHONY_SIM_STATE
        )

    /**
     * Null when the service is missing or is not a TelephonyManager; every branch of provide then
     * yields null, or "Unknown" for phone type and SIM state.
     */
    private val tm: TelephonyManager? =
        appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager?

    /**
     * Retrieves a specific system property from the Android system.
     */
    @SuppressLint("PrivateApi")
    private fun getSystemProperty(propertyName: String): String? {
        // SystemProperties is a class that is not available to third party applications. This means we can only access it via reflection.
        // If we had access to SystemProperties we would do SystemProperties.get("propertyName")
        val spClass = Class.forName("android.os.SystemProperties")
        // Access the "get" method of the SystemProperties
        val method = spClass.getMethod("get", String::class.java)
        // Invoke the "get" method on the SystemProperties class with the propertyName as the argument
        val result = method.invoke(spClass, propertyName)
        // A non-String result becomes null rather than failing the cast.
        return result as? String?
    }

    /**
     * No cache to invalidate, so this [DataProvider] simply returns.
     */
    override suspend fun invalidate() {
        // No caching.
    }

    /**
     * @see [DataProvider.provide]
     */
    override suspend fun provide(id: DataIdentifier<*>): String? {
        // The identifiers matched here are the same six listed in dataProvided.
        return when (id) {
            DataIdentifiers.TELEPHONY_MOBILE_COUNTRY_CODE -> {
                // Comparing tm?.phoneType with a non-null constant smart-casts tm to non-null,
                // which is why tm.simState and tm.simOperator need no safe call. The operator
                // string is read only when the SIM is ready.
                if (tm?.phoneType == TelephonyManager.PHONE_TYPE_GSM && tm.simState == TelephonyManager.SIM_STATE_READY) {
                    // simOperator is the MCC followed by the MNC, so the first three characters
                    // are the country code. For example, "31026" gives "310", while a string of
                    // exactly three characters is rejected by the length check and gives null.
                    tm.simOperator?.takeIf {
                        it.length > 3
                    }?.substring(0, 3)
                } else if (tm?.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    getSystemProperty("ro.cdma.home.operator.numeric")?.takeIf {
                        it.length > 3
                    }?.substring(0, 3)
                } else {
                    // Any other phone type, or a GSM phone whose SIM is not ready, has no country
                    // code here.
                    null
                }
            }

            DataIdentifiers.TELEPHONY_ISO_COUNTRY_CODE -> {
                if (tm?.phoneType == TelephonyManager.PHONE_TYPE_GSM && tm.simState == TelephonyManager.SIM_STATE_READY) {
                    tm.simCountryIso
                } else if (tm?.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    // On CDMA the ISO code comes from a system property instead of the SIM.
                    getSystemProperty("gsm.operator.iso-country")
                } else {
                    null
                }
            }

            // Mirrors the country-code branch but keeps everything after the first three
            // characters. For example, "31026" gives "26".
            DataIdentifiers.TELEPHONY_MOBILE_NETWORK_CODE -> {
                if (tm?.phoneType == TelephonyManager.PHONE_TYPE_GSM && tm.simState == TelephonyManager.SIM_STATE_READY) {
                    tm.simOperator?.takeIf {
                        it.length > 3
                    }?.substring(3)
                } else if (tm?.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    getSystemProperty("ro.cdma.home.operator.numeric")?.takeIf {
                        it.length > 3
                    }?.substring(3)
                } else {
                    null
                }
            }

            DataIdentifiers.TELEPHONY_NETWORK_NAME -> {
                // Read without any phone-type or SIM check.
                tm?.networkOperatorName
            }

            DataIdentifiers.TELEPHONY_PHONE_TYPE -> {
                // A null manager and types not listed here, such as PHONE_TYPE_NONE, both map to
                // "Unknown".
                when (tm?.phoneType) {
                    TelephonyManager.PHONE_TYPE_GSM -> "GSM"
                    TelephonyManager.PHONE_TYPE_CDMA -> "CDMA"
                    TelephonyManager.PHONE_TYPE_SIP -> "SIP"
                    else -> "Unknown"
                }
            }

            DataIdentifiers.TELEPHONY_SIM_STATE -> {
                // Unlisted SIM states and a null manager both map to "Unknown".
                when (tm?.simState) {
                    TelephonyManager.SIM_STATE_ABSENT -> "Absent"
                    TelephonyManager.SIM_STATE_PIN_REQUIRED -> "Pin Required"
                    TelephonyManager.SIM_STATE_PUK_REQUIRED -> "Puk Required"
                    TelephonyManager.SIM_STATE_NETWORK_LOCKED -> "Network Locked"
                    TelephonyManager.SIM_STATE_READY -> "Ready"
                    else -> "Unknown"
                }
            }

            else -> {
                // An unsupported identifier gives null, the same value as an unavailable datum.
                null
            }
        }
    }
}
