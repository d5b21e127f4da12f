/*
 * Reads startup settings from the inmobile.properties asset and hands them to an MMECommon
 * delegate to register the app, send logs and request list updates. The parsed settings are cached
 * in `properties` after the first successful load. `initiate` is the only caller of
 * `loadProperties`, so it must run before `sendLogs` or `updateSigLists`. Those two read the
 * lateinit field directly and throw if it was never set.
 */
package com.belnevio.sse

import android.content.Context
import com.belnevio.InMobileException
import com.belnevio.MMEConstants
import com.belnevio.uba.UbaProvider
import java.io.InputStream
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MMEWrapperCommon provides functional interface for MME
 * as well as handling the loading of the initiation parameters
 * from the inmobile.properties asset.
 */
class MMEWrapperCommon internal constructor(private val context: Context, private val delegate: MMECommon) {

    /**
     * Assigned only by loadProperties. Reading it before a successful initiate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var properties: InMobileProperties
    private suspend fun loadProperties(): InMobileProperties {
        // After one successful load, later calls skip the asset reads and return the cached
        // object.
        if (::properties.isInitialized.not()) {
            // The asset reads run on the IO dispatcher so the calling coroutine's thread is not
            // blocked.
            properties = withContext(Dispatchers.IO) {
                try {
                    val propertiesFile = Properties()
                    val inputStream: InputStream =
                        context.getAssets().open("inmobile.properties")
                    inputStream.use { propertiesFile.load(it) }

                    // Every double quote is removed, so a value written as "abc" becomes abc. A
                    // missing key stays null.
                    val registerUrl = propertiesFile.getProperty("registerUrl")?.replace("\"", "")
                    val logUrl = propertiesFile.getProperty("logUrl")?.replace("\"", "")
                    val accountGuid = propertiesFile.getProperty("accountGuid")?.replace("\"", "")
                    val applicationId =
                        propertiesFile.getProperty("applicationId")?.replace("\"", "")
                    val serverKeysMessage =
                        propertiesFile.getProperty("serverKeysMessage")?.replace("\"", "")
                    // The same check is repeated for logUrl, accountGuid and serverKeysMessage;
                    // applicationId has none and may be null. A value made only of quotes is empty
                    // after stripping, so it fails here.
                    if (registerUrl.isNullOrBlank()) {
                        throw IllegalArgumentException("registerUrl is null or empty")
                    }
                    if (logUrl.isNullOrBlank()) {
                        throw IllegalArgumentException("logUrl is null or empty")
                    }
                    if (accountGuid.isNullOrBlank()) {
                        throw IllegalArgumentException("accountGuid is null or empty")
                    }
                    if (serverKeysMessage.isNullOrBlank()) {
                        throw IllegalArgumentException("serverKeysMessage is null or empty")
                    }

                    // serverKeysMessage names another asset holding the key bytes
                    val serverKeysBytes = context.assets.open(serverKeysMessage).use { it.readBytes() }
                    // An empty key asset is rejected just like a missing setting.
                    if (serverKeysBytes.isEmpty()) {
                        throw Exception("Failed to load serverKeysMessage")
                    }

                    InMobileProperties(
                        serverKeysBytes,
                        accountGuid,
                        applicationId,
                        registerUrl,
                        logUrl,
                    )
                } catch (e: Exception) {
                    // Every failure is rethrown as this InMobileException, including the checks
                    // above and a missing asset. In that case `properties` stays unset, so a later
                    // initiate tries the load again.
                    throw (InMobileException(
                        "MME_WRAPPER_EXCEPTION", "9001",
                        "Failed to load inmobile properties, $e"
                    ))
                }
            }
        }
        return properties
    }

    /**
     * Initiates and registers this app with the InMobile service provider.
     */
    suspend fun initiate(
    ) {
        // If loading fails, the exception propagates and the delegate is never called.
        loadProperties()
        // The serverKeysMessage passed here is the key bytes read from the asset, not the asset
        // name from the properties file.
        delegate.initiate(
            properties.accountGuid,
            properties.serverKeysMessage,
            properties.applicationId,
            advertisingId = null,
            customMap = null,
            properties.registerUrl,
            null
        )
    }


    /**
     * Uploads pending UBA data and sends logs to the InMobile service provider.
     *
     * @param transactionId the distinct transactionId provided to associate a process.
     * @return Map, the results from the inMobile query.
     */
    suspend fun sendLogs(
        transactionId: String?,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?
    ): Map<String, Any> {
        // An upload is tried only when a provider instance exists. Its exceptions are swallowed,
        // so logs are still sent.
        if (UbaProvider.getInstance() != null) {
            try {
                UbaProvider.getInstance()?.upload()
            } catch (e: Exception) {
                // upload failures do not prevent sending logs
            }
        }
        // Uses the logUrl cached by initiate and passes an empty list and null for the first two
        // arguments.
        return delegate.sendLogs(
            emptyList(),
            null,
            transactionId,
            properties.logUrl,
            disclosureMap
        )
    }

    /**
     * Requests updates for three fixed list names from the logUrl. Like sendLogs, it needs
     * initiate to have run first.
     */
    suspend fun updateSigLists(): Map<String, Any> {
        return delegate.requestListUpdate(
            listOf("MW_SIG", "ROOT_SIG", "LOG_CONFIG"),
            null,
            properties.logUrl
        )
    }

    /**
     * applicationId is the only field allowed to be null, because loadProperties never checks it.
     */
    class InMobileProperties(
        val serverKeysMessage: ByteArray,
        val accountGuid: String,
        val applicationId: String?,
        val registerUrl: String,
        val logUrl: String
    )
}
