/*
 * Builds the encrypted, signed request envelopes the SDK sends to its server, and opens and checks
 * the envelopes that come back. Each generate method assembles a list of application objects and
 * passes it to generatePayload. generatePayload serializes the list, gzips it when allowed, and
 * encrypts it under a fresh AES key wrapped with the stored server encryption key. It also signs a
 * header digest with the SDK RSA key pair and attaches metadata that generateMetadata builds
 * concurrently. handlePayload reverses this and then verifies replay data, signature and digests.
 * Both directions share secure storage: the gzip flag written by a response in the grey box
 * decides compression of later requests, and the black box holds replay settings, seen message ids
 * and broadcast keys.
 */
package com.belnevio.sse.core.payload

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.text.LongStateRandom
import app.text.StringDecoder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.belnevio.FlavorHelper
import com.belnevio.InMobileException
import com.belnevio.MLScoringLog
import com.belnevio.MMEUtilities
import com.belnevio.errorIM
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.sse.core.api.EntitlementsService
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.ids.DeviceIdRepository
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.ext.toHex
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.models.AndroidMessageDigest
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.AntiReplay
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.HeaderData
import com.belnevio.sse.models.HeaderDataAntiReplay
import com.belnevio.sse.models.HeaderDataCrypto
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.Metadata
import com.belnevio.sse.models.MetadataWithSku
import com.belnevio.sse.models.ModelVersion
import com.belnevio.sse.models.NameValuePair
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.PayloadHeader
import com.belnevio.sse.models.PayloadIntegrity
import com.belnevio.sse.models.Response
import com.belnevio.sse.models.RiskModelRequestPayload
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.models.UbaData
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData
import com.belnevio.sse.models.appobjectdata.DeltaAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticateAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticatePendingMessageAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticateUniqueID
import com.belnevio.sse.models.appobjectdata.RegistrationAppObjData
import com.belnevio.sse.models.appobjectdata.SigFileAppObjData
import com.belnevio.sse.models.appobjects.AmdApplicationObject
import com.belnevio.sse.models.appobjects.ApplicationObject
import com.belnevio.sse.models.appobjects.CustomApplicationObject
import com.belnevio.sse.models.appobjects.LogsApplicationObject
import com.belnevio.sse.models.appobjects.UbaApplicationObject
import com.belnevio.sse.serialization.JsonSerializationService
import com.belnevio.sse.utilities.ApiStats
import com.belnevio.sse.utilities.OperatingSystemInfo
import compat.PackageVersions
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Objects
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Keeps no mutable fields of its own; persistent state goes through storage, and helpers such as
 * PayloadCollector, PublicKeyHashFetcher and EmulatorDataFetcher receive this instance to reach
 * the same collaborators.
 */
internal class OpaqueObjectCore(
    internal val context: Context,
    internal val crypto: ICrypto,
    internal val serializer: JsonSerializationService,
    internal val storage: SecurePreferencesImpl,
    internal val ids: DeviceIdRepository,
    internal val dataManager: DataManager,
    internal val entitlementsService: EntitlementsService,
) {

    /**
     * Builds the first request a device sends: an optional custom event, the registration request
     * carrying the SDK public key, and an enrollment object when the INAUTHENTICATE entitlement is
     * held, all sealed by generatePayload.
     */
    suspend fun generateRegistrationPayload(customLogPayload: Map<String, String>?, deviceToken: String?): Payload =
        coroutineScope {
            val aod = ArrayList<IApplicationObject>()

            // The push token and app version lookups run concurrently with the id and key work
            // below and are awaited only when the registration object is constructed.
            val pushToken = async { MMEUtilities.getPushToken(context) }
            val appVersion = async { MMEUtilities.getAppVersion(context) }

            // Ids missing from the cache become null and are removed by filterNotNull below, so
            // pid holds only known ids; the resilient id is always present because it uses
            // idFromCache rather than idFromCacheOrNull.
            val deviceIDs: List<NameValuePair?> = listOf(
                ids.get(IDs.Android).idFromCacheOrNull()?.let { NameValuePair("androidID", it) },
                ids.get(IDs.Gsf).idFromCacheOrNull()?.let { NameValuePair("", it) },
                ids.get(IDs.Advertising).idFromCacheOrNull()?.let { NameValuePair("", it) },
                ids.get(IDs.Anomaly).idFromCacheOrNull()?.let { NameValuePair("anomaly_id_1", it) },
                NameValuePair("resilientID", ids.get(IDs.Resilient).idFromCache()),
            )

            // The same public key bytes are sent as both the signing and the encryption key, so
            // the server uses one RSA key pair for both roles.
            val pub = crypto.generateRsaKeyPair("SDK_RSA_KEYS").publicKey.encoded
            val encodedPublicKey = pub.base64Encode()
            val registrationRequest =
                RegistrationAppObjData(
                    publicSigningKey = encodedPublicKey,
                    publicEncryptionKey = encodedPublicKey,
                    sdkVersion = sdkVersion,
                    pushToken = pushToken.await(),
                    appVersion = appVersion.await(),
                    generateCsr = true,
                    autoPermissionEnablement = true,
                    isNewRegistration = true,
                    pid = deviceIDs.filterNotNull().toTypedArray(),
                )

            val appObject = ApplicationObject("registration_request", registrationRequest)

            // The custom event is added before the registration object, so when both exist the
            // list order is custom_event first, then registration_request.
            if (customLogPayload != null) {
                val appCustomLogObject =
                    CustomApplicationObject(
                        "custom_event",
                        CustomLogAppObjData(occurredAt = MMEUtilities.getFormattedDateTime(System.currentTimeMillis()), vars = customLogPayload),
                    )

                aod.add(appCustomLogObject)
            }
            aod.add(appObject)

            // A null deviceToken falls back to the literal text deviceToken, so the enrollment
            // object always carries a non-null token.
            if (entitlementsService.hasEntitlement(Entitlements.INAUTHENTICATE)) {
                val inauthApp =
                    ApplicationObject(
                        "inauthenticate_enrollment",
                        InAuthenticateAppObjData(deviceToken = deviceToken ?: "deviceToken"),
                    )

                aod.add(inauthApp)
            }

            // Generate the payload and return
            generatePayload(null, aod, null, null, null)
        }

    /**
     * Sends a single unregister object as the request object, with no loose objects, transaction
     * id or log names.
     */
    suspend fun generateUnregisterPayload(): Payload {
        // Add the unregister request
        val appObject = ApplicationObject("unregister")
        // Generate the payload and return
        return generatePayload(appObject, null, null, null, null)
    }

    /**
     * Without a uID the pending messages request is sent with no data block, so the request
     * carries no unique id filter.
     */
    suspend fun generatePendingMessagesRequest(uID: String?): Payload {
        // Build the pending messages request
        val appObject =
            if (uID != null) {
                InAuthenticatePendingMessageAppObjData(data = InAuthenticateUniqueID(uID))
            } else {
                InAuthenticatePendingMessageAppObjData()
            }
        // Generate the payload and return
        return generatePayload(appObject, null, null, null, null)
    }

    /**
     * Acknowledges an InAuthenticate message; eventId and priority may be null and are passed
     * through unchanged into the object data.
     */
    suspend fun generateCustomerResponsePayload(
        confirmationId: String,
        response: String,
        eventId: String?,
        priority: String?,
    ): Payload {
        // Add the customer response data
        val appObject =
            ApplicationObject(
                "acknowledge_inauthenticate_message",
                InAuthenticateAppObjData(
                    response = response,
                    eventId = eventId,
                    confirmationId = confirmationId,
                    priority = priority,
                ),
            )
        // Generate the payload and return
        return generatePayload(appObject, null, null, null, null)
    }

    /**
     * Produces one request_delta object per requested name, all sharing the same fromVersion and
     * toVersion.
     */
    suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        fromVersion: String,
        toVersion: String?,
    ): Payload {
        // Create a request_delta app object for each sig file
        val appObjects =
            requestList.map {
                ApplicationObject(
                    "request_delta",
                    DeltaAppObjData(
                        type =
                            when (it) {
                                "MW_SIG", "malware" -> "MalwareSigfile"
                                "ROOT_SIG", "root" -> "root"
                                "LOG_CONFIG" -> "log_config"
                                else -> ""
                            },
                        fromVersion = fromVersion,
                        toVersion = toVersion,
                    ),
                )
            }
        // Generate the payload and return
        return generatePayload(null, appObjects, null, null, null)
    }

    /**
     * Unlike the delta request, names that do not map to a known type are dropped here rather than
     * sent with an empty type.
     */
    suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String?,
    ): Payload {
        val request =
            requestList
                .map {
                    // Here MW_SIG and malware both become malware, while model maps to null and is
                    // removed by filterNotNull; the model request is handled separately below.
                    when (it) {
                        "MW_SIG", "malware" -> "malware"
                        "ROOT_SIG", "root" -> "root"
                        "LOG_CONFIG" -> "log_config"
                        else -> null
                    }
                }.filterNotNull()
                .map {
                    // The size check uses the original requestList, not the filtered one. For
                    // example, ["root", "model"] has size 2, so the root request is sent without a
                    // version even though it is the only signature object.
                    ApplicationObject(
                        "request", // Add application object for each type of logs requested
                        SigFileAppObjData(it, if (requestList.size == 1) version else null), // Add version only for single types
                    )
                }.toMutableList()

        // A risk model request is added only when generateRiskModelRequestPayload finds at least
        // one outdated model; otherwise model contributes nothing to the list.
        if (requestList.contains("model")) {
            generateRiskModelRequestPayload()?.let(request::add)
        }
        // Generate the payload and return
        return generatePayload(null, request, null, null, null)
    }

    /**
     * Refreshes the stored enrollment token, with the same deviceToken fallback as registration.
     */
    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): Payload {
        val inauthApp =
            ApplicationObject(
                "update_inauthenticate_enrollment",
                InAuthenticateAppObjData(deviceToken = deviceToken ?: "deviceToken"),
            )

        return generatePayload(inauthApp, null, null, null, null)
    }

    /**
     * Builds the log upload: an optional custom event, the analytics object holding collected
     * snapshot data, and optionally the Android message digest. clientLogNames lists every log
     * name sent and goes into the metadata as localLogConfig.
     */
    suspend fun generateLogPayload(
        snapshots: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>? = null,
        transactionId: String? = null,
        instructionSetImpact: DisabledLogs? = null,
        mlPayload: MLScoringLog? = null,
    ): Payload {
        // Add loose application objects to a list
        val looseApplicationObjects = ArrayList<IApplicationObject>()
        // Set only when includeAndroidMessageDigest is true; the later await with !! relies on the
        // same flag guarding both places.
        var deferredMessageDigest: Deferred<IApplicationObject>? = null

        // The start time is taken before the digest work and snapshot collection, so the elapsed
        // time measured below covers both.
        val currentTime = System.currentTimeMillis()

        if (includeAndroidMessageDigest) {
            // coroutineScope returns only after its async child completes, so the digest is fully
            // computed before snapshot collection starts, and the later await returns at once.
            coroutineScope {
                deferredMessageDigest = async { generateAndroidMessageDigestAppObj() }
            }
        }

        val data = generateSnapshots(snapshots)

        val timeStamp = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
        // The elapsed milliseconds are converted to seconds; for example, 2500 ms of collection
        // gives 2.5f as logCollectionTime.
        val samplingRate = (System.currentTimeMillis() - currentTime) / 1000.0f

        // Add custom log if provided
        if (customLog != null) {
            val appCustomLogObject =
                CustomApplicationObject(
                    "custom_event",
                    CustomLogAppObjData(occurredAt = timeStamp, vars = customLog),
                )
            looseApplicationObjects.add(appCustomLogObject)
        }

        val analytics =
            LogsApplicationObject(
                data = data,
                transactionId = transactionId,
                checkedAt = timeStamp,
                sdkVersion = sdkVersion,
                iaId3 = ids.get(IDs.Gsf).idFromCacheOrNull(),
                logCollectionTime = samplingRate,
            )
        looseApplicationObjects.add(analytics)

        // Log names follow snapshot order, with android_message_digest appended last when the
        // digest is included.
        val clientLogNames = snapshots.map { it.clientLogName }.toMutableList()

        if (includeAndroidMessageDigest) {
            clientLogNames.add("android_message_digest")
            looseApplicationObjects.add(deferredMessageDigest!!.await())
        }

        // Generate the payload and return
        return generatePayload(null, looseApplicationObjects, transactionId, instructionSetImpact, clientLogNames)
    }

    /**
     * Passes the snapshots through FlavorHelper.handleDisclosures, then lets PayloadCollector
     * gather their data within this coroutine scope, keyed by name.
     */
    internal suspend fun generateSnapshots(snapshots: List<Snapshots>): Map<String, List<*>> {
        val disclosured = FlavorHelper.handleDisclosures(snapshots)
        return coroutineScope { PayloadCollector(disclosured, this@OpaqueObjectCore).collect() }
    }

    /**
     * The UBA payload string is parsed as JSON, so a malformed string fails in Gson's parser
     * before anything is encrypted; requireNonNull rejects a null parse result.
     */
    suspend fun generateUbaPayload(payload: String): Payload {
        val appObjects =
            listOf(
                UbaApplicationObject(
                    type = "",
                    data =
                        UbaData(
                            payload = Objects.requireNonNull(JsonParser.parseString(payload)),
                        ),
                ),
            )
        return generatePayload(null, appObjects, null, null, null)
    }

    /**
     * The single path every request takes: app objects are serialized, optionally compressed,
     * encrypted, and wrapped in a signed header together with metadata.
     */
    private suspend fun generatePayload(
        requestApplicationObject: IApplicationObject? = null,
        appObjectsLoose: List<IApplicationObject>? = null,
        transactionId: String? = null,
        instructionSetImpact: DisabledLogs? = null,
        clientLogNames: List<String>? = null,
    ): Payload =
        coroutineScope {
            // Metadata is built concurrently with serialization and encryption and awaited only
            // when the Payload is assembled.
            val metadata = async { generateMetadata(transactionId, instructionSetImpact, clientLogNames) }

            // build the application object list
            val applicationObjects = listOfNotNull(requestApplicationObject) + appObjectsLoose.orEmpty()
            // The uncompressed JSON bytes are kept, because the header's bodyMd digest is taken
            // over them and not over the compressed or encrypted body.
            val appJsonStringByteArray = serializer.serialize(applicationObjects).toByteArray(Charsets.UTF_8)

            // handlePayload keeps the gzip state of the last response for the request side
            val isZipSupported = storage.getString(ColorBoxes.COLORBOX_GREY, "gzipSupport") == "true"
            // Compression applies only when the stored flag is exactly the text true; a missing
            // flag, as before any response has been handled, sends the body uncompressed.
            val body = if (isZipSupported) gzipCompress(appJsonStringByteArray) else appJsonStringByteArray

            // Generate an encrypted data body under a fresh AES key and IV
            val encrypted = crypto.encryptAes(body)
            val iv = encrypted.iv
            val keyBytes = encrypted.aesKey.encoded
            val encryptedBody = encrypted.encryptedData.base64Encode()

            // Wrap the symmetric key with the server key
            val serverKeys = serializer.deserialize(storage.getPlainText("")!!, ServerKeys::class.java)
            // The SDK's own RSA key pair (its public half was sent at registration) signs the header
            val signingKeyPair = crypto.generateRsaKeyPair("SDK_RSA_KEYS")
            // The raw AES key bytes are RSA-encrypted with the server encryption public key, so
            // only the holder of the matching private key can read the body.
            val wrappedKey = crypto.encryptRsa(serverKeys.encryptionPubKey.base64Decode(), keyBytes).base64Encode()

            val headerData =
                serializer
                    .serialize(
                        HeaderData(
                            headerDataAntiReplay =
                                HeaderDataAntiReplay(
                                    messageId = "0." + generateRandomId(),
                                    time = MMEUtilities.getFormattedDateTime(System.currentTimeMillis()),
                                ),
                            headerDataCrypto =
                                HeaderDataCrypto(
                                    peerEncPubkey = arrayOf(PublicKeyHashFetcher(this@OpaqueObjectCore)()),
                                    signingPubkey = signingKeyPair.publicKey.encoded.base64Encode(),
                                    iv = iv.base64Encode(),
                                    wrappedSymEnckey = wrappedKey,
                                    bodyMd = appJsonStringByteArray.sha256().base64Encode(),
                                ),
                        ),
                    ).toByteArray(Charsets.UTF_8)
                    .base64Encode()
            // The digest is taken over the base64 header text, not the raw JSON. The signature
            // below signs this digest's own base64 text, so the receiver must hash and verify
            // those exact strings.
            val digest = headerData.toByteArray(Charsets.UTF_8).sha256().base64Encode()

            // build payload
            Payload(
                header = PayloadHeader(data = headerData, digest = digest, gzip = isZipSupported),
                encryptedBody = encryptedBody,
                metadata = metadata.await(),
                integrity = PayloadIntegrity(signature = crypto.signWithRsa(signingKeyPair.privateKey, digest.toByteArray(Charsets.UTF_8)).base64Encode()),
                transactionId = transactionId,
            )
        }

    /**
     * Builds the metadata block sent alongside every payload: emulator findings, device ids,
     * hardware attributes, stored API stats and the optional sku. The returned type depends on
     * whether a sku is stored.
     */
    internal suspend fun generateMetadata(
        transactionId: String? = null,
        instructionSetImpact: DisabledLogs? = null,
        clientLogNames: List<String>? = null,
    ): Metadata =
        coroutineScope {
            // Emulator detection runs concurrently with the id and attribute gathering below.
            val emulatorData = async { EmulatorDataFetcher(this@OpaqueObjectCore).fetch() }

            // A stored value that is blank or the literal text null counts as no sku, which
            // selects plain Metadata over MetadataWithSku.
            val sku: String? =
                storage
                    .getPlainText("", null)
                    ?.takeUnless { it == "null" || it.isBlank() }

            // Same id list as at registration, plus the DRM id; absent ids are removed by
            // filterNotNull before use.
            val deviceIDs: List<NameValuePair?> = listOf(
                ids.get(IDs.Android).idFromCacheOrNull()?.let { NameValuePair("androidID", it) },
                ids.get(IDs.Gsf).idFromCacheOrNull()?.let { NameValuePair("", it) },
                ids.get(IDs.Advertising).idFromCacheOrNull()?.let { NameValuePair("", it) },
                ids.get(IDs.Anomaly).idFromCacheOrNull()?.let { NameValuePair("anomaly_id_1", it) },
                ids.get(IDs.Drm).idFromCacheOrNull()?.let { NameValuePair("device_id_1", it) },
                NameValuePair("resilientID", ids.get(IDs.Resilient).idFromCache()),
            )

            // Both reads await the same Deferred, so emulator detection runs only once.
            val emulatorScore = emulatorData.await().emulatorScore
            val emulatorName = emulatorData.await().emulatorType?.name

            val deviceIdPairs = deviceIDs.filterNotNull().toTypedArray()
            val attributesData =
                arrayOf(
                    NameValuePair("api_level", Build.VERSION.SDK_INT.toString()),
                    NameValuePair("manufacturer", Build.MANUFACTURER),
                    NameValuePair("", OperatingSystemInfo.customRomScan(context)),
                    NameValuePair("model", Build.MODEL),
                    NameValuePair("device_type", Build.ID),
                    NameValuePair("architecture", Build.SUPPORTED_ABIS[0]),
                )
            val apiStats = ApiStats.getStoredApiStats(storage)

            // The two branches differ only in appId; every other field is passed identically.
            if (sku == null) {
                Metadata(
                    build_protection = "ARXAN",
                    emulator_score = emulatorScore,
                    emulator_name = emulatorName,
                    sdk_version = sdkVersion,
                    pid = deviceIdPairs,
                    device_info = attributesData,
                    transactionId = transactionId,
                    instructionSetImpact = instructionSetImpact,
                    localLogConfig = clientLogNames,
                    apiStats = apiStats,
                )
            } else {
                MetadataWithSku(
                    appId = sku,
                    build_protection = "ARXAN",
                    emulator_score = emulatorScore,
                    emulator_name = emulatorName,
                    sdk_version = sdkVersion,
                    pid = deviceIdPairs,
                    device_info = attributesData,
                    transactionId = transactionId,
                    instructionSetImpact = instructionSetImpact,
                    localLogConfig = clientLogNames,
                    apiStats = apiStats,
                )
            }
        }

    /**
     * Returns a model request listing the ids of models whose local version differs from the
     * remote version, or null when nothing is stored or every model is current.
     */
    private fun generateRiskModelRequestPayload(): ApplicationObject? {
        // Try to create an ML model version request
        val modelVersionsJson = storage.getPlainText("modelVersion")

        val modelVersions: Map<String, ModelVersion> =
            if (modelVersionsJson != null) {
                val type = object : TypeToken<Map<String, ModelVersion>>() {}.type
                // A TypeToken is needed so Gson keeps the generic Map<String, ModelVersion> type
                // rather than producing untyped maps.
                serializer.deserialize<Map<String, ModelVersion>>(modelVersionsJson, type)
            } else {
                mutableMapOf()
            }

        // Check if we have up to date models, returning null if we do.
        val outDatedModels =
            modelVersions.values
                .filter { it.version != it.remoteVersion }
                .map(ModelVersion::id)

        if (outDatedModels.isNotEmpty()) {
            return ApplicationObject(
                "mobile_risk_model_request",
                RiskModelRequestPayload("model", outDatedModels),
            )
        }
        return null
    }

    /**
     * Opens a server response. It recovers the AES key, decrypts and optionally gunzips the body,
     * records the gzip state, and verifies replay data and signatures before returning the parsed
     * Response.
     */
    fun handlePayload(opaqueObject: ByteArray): Response {
        val jsonString = String(opaqueObject, Charsets.UTF_8)
        // A plain substring check: any text without encryptedBody is rejected with code 8000 and
        // is never parsed.
        if (jsonString.contains("encryptedBody")) {
            try {
                val payload = serializer.deserialize(jsonString, Payload::class.java)

                val decodedHeaderData =
                    serializer.deserialize(String(payload.header.data.base64Decode(), Charsets.UTF_8), HeaderData::class.java)

                // The same stored server keys JSON used when sending; the signing public key is
                // read from it during verification.
                val serverKeys = storage.getPlainText("")!!

                val headerDataCrypto = decodedHeaderData.headerDataCrypto
                var symKey: ByteArray? = null
                // Broadcast messages may be encrypted with a shared key stored in the black box
                // under the id the header names. That stored value is base64 text, so it is
                // decoded twice: bytes to string, then base64 to key.
                if (headerDataCrypto.broadcastMessage && headerDataCrypto.broadcastKey != null) {
                    val broadcastKey = storage.getBytes(ColorBoxes.COLORBOX_BLACK, headerDataCrypto.broadcastKey)
                    if (broadcastKey != null) {
                        symKey = String(broadcastKey, Charsets.UTF_8).base64Decode()
                    }
                }
                // When no broadcast key applies or none is stored, the key must come from
                // wrappedSymEnckey, unwrapped with the SDK RSA private key; a missing wrapped key
                // fails with code 8009.
                if (symKey == null) {
                    val wrappedSymEnckey = headerDataCrypto.wrappedSymEnckey
                        ?: errorIM("INVALID_OPAQUE_OBJECT", "8009", "Invalid response - missing key")
                    val keyPair = crypto.generateRsaKeyPair("SDK_RSA_KEYS")
                    symKey = crypto.decryptRsa(keyPair.privateKey, wrappedSymEnckey.base64Decode())
                }

                val decryptedPayload =
                    crypto.decryptAes(
                        SecretKeySpec(symKey, 0, symKey.size, "AES"),
                        headerDataCrypto.iv.base64Decode(),
                        payload.encryptedBody.base64Decode(),
                    )

                // The response header's gzip flag decides decompression of this body and is also
                // saved for compressing later requests.
                val gzipEnabledByPayload = payload.header.gzip
                val clearText =
                    if (gzipEnabledByPayload) {
                        gzipDecompress(decryptedPayload)
                    } else {
                        decryptedPayload
                    }

                // We store the gzip state in grey for use on encrypt side
                storage.putString(ColorBoxes.COLORBOX_GREY, "gzipSupport", gzipEnabledByPayload.toString())
                // Verify the response signature
                verifyResponseSignature(serverKeys, clearText, decodedHeaderData, payload)
                // Return the valid response
                return serializer.deserialize(String(clearText, Charsets.UTF_8), Response::class.java)
            } catch (e: Exception) {
                // An InMobileException, including any raised inside this try, is rethrown with its
                // own code; every other exception becomes code 8010 with its message.
                if (e is InMobileException) {
                    throw e
                }
                errorIM("INVALID_OPAQUE_OBJECT", "8010", "Invalid payload: ${e.message ?: e.toString()}")
            }
        } else {
            // errorIM never returns normally, which lets it end a branch of a function that must
            // return a Response.
            errorIM("INVALID_OPAQUE_OBJECT", "8000", "Invalid response: $jsonString")
        }
    }

    /**
     * Checks, in order: replay data, the RSA signature over the header digest, that the digest
     * matches the header data, and that bodyMd matches the clear text. The first failing check
     * raises its code.
     */
    private fun verifyResponseSignature(
        signingKey: String,
        clearText: ByteArray,
        decodedHeaderData: HeaderData,
        payload: Payload,
    ) {
        val pubKey = serializer.deserialize(signingKey, ServerKeys::class.java).signingPubKey.base64Decode()
        val digest = payload.header.digest.toByteArray(Charsets.UTF_8)
        val signature = payload.integrity.signature.base64Decode()

        val replayDetectionStatus = "enable"

        val replayDetectionStatusActual = storage.getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionStatus")

        // A missing or blank setting counts as enable; any stored value other than enable turns
        // replay detection off.
        val replayDetectionStatusActualEnabled =
            if (replayDetectionStatusActual.isNullOrBlank()) {
                "enable"
            } else {
                replayDetectionStatusActual
            }

        // Broadcast messages skip replay detection, since the same message may reach many devices.
        if (replayDetectionStatusActualEnabled == replayDetectionStatus && !decodedHeaderData.headerDataCrypto.broadcastMessage) {
            runReplayDetection(decodedHeaderData.headerDataAntiReplay)
        }

        if (!crypto.verifyOpaqueObjectSignature(pubKey, digest, signature)) {
            errorIM("INVALID_OPAQUE_OBJECT", "8001", "Invalid payload")
        }

        // Recomputes the digest the same way the send side does, as the SHA-256 of the base64
        // header text, then base64, so a header altered after signing is caught even when the
        // signature verifies.
        if (payload.header.digest != payload.header.data.toByteArray(Charsets.UTF_8).sha256().base64Encode()) {
            errorIM("INVALID_OPAQUE_OBJECT", "8001", "Invalid payload")
        }

        if (decodedHeaderData.headerDataCrypto.bodyMd != clearText.sha256().base64Encode()) {
            errorIM("INVALID_OPAQUE_OBJECT", "8002", "Invalid payload")
        }
    }

    /**
     * Rejects messages with a negative version, messages older than the replay window, and message
     * ids already seen within the window. Each accepted id is recorded in the black box list.
     */
    private fun runReplayDetection(headerDataAntiReplay: HeaderDataAntiReplay) {
        val messageVersion = headerDataAntiReplay.messageId.split(".")

        // The part before the dot is the version and the part after it is the id; an id without a
        // dot, or a non-numeric version, throws here and surfaces as code 8010 from handlePayload.
        if (messageVersion[0].toInt() < 0) {
            errorIM("INVALID_OPAQUE_OBJECT", "8005", "Message version outdated")
        } else {
            val antiReplayWindowHours =
                storage.getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionThreshold")?.toInt() ?: 43200000

            val tsSeconds = MMEUtilities.getEpochFromDateTime(headerDataAntiReplay.time)
            // The header time is treated as epoch milliseconds, since it is subtracted from
            // System.currentTimeMillis(); a future timestamp gives a negative age and passes this
            // check.
            val tsValue = (System.currentTimeMillis()) - tsSeconds

            if (tsValue < antiReplayWindowHours) {
                val typeToken = object : TypeToken<ArrayDeque<AntiReplay>>() {}.type
                val replayList = storage.getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionList")
                val replays: Collection<AntiReplay> =
                    if (replayList != null) {
                        // The list is stored as JSON in a deque; a stored null decodes to an empty
                        // collection.
                        serializer.deserialize<ArrayDeque<AntiReplay>?>(replayList, typeToken) ?: emptyList()
                    } else {
                        emptyList()
                    }

                val currentMessageId = messageVersion[1]
                val found = replays.any { it.messageId == currentMessageId }

                if (found) {
                    errorIM("INVALID_OPAQUE_OBJECT", "8007", "Duplicate message ID")
                }
                // New entries are appended at the tail, so the oldest are at the head; dropWhile
                // removes expired entries from the front and stops at the first one still inside
                // the window.
                val updatedList = replays.dropWhile { System.currentTimeMillis() - it.messageTs >= antiReplayWindowHours }
                // The header timestamp, not the arrival time, is stored, so an entry expires one
                // window after the server stamped it.
                val newList = updatedList + AntiReplay(currentMessageId, tsSeconds)
                val antiReplayDtoListJson = serializer.serialize(newList)
                storage.putString(
                    ColorBoxes.COLORBOX_BLACK,
                    "replayDetectionList",
                    antiReplayDtoListJson,
                )
            } else {
                errorIM("INVALID_OPAQUE_OBJECT", "8006", "Message expired")
            }
        }
    }

    /**
     * Closing the GZIPOutputStream inside use writes the gzip trailer before toByteArray reads the
     * buffer; reading inside the inner block would return incomplete output.
     */
    internal fun gzipCompress(string: ByteArray): ByteArray =
        try {
            ByteArrayOutputStream().use { obj ->
                GZIPOutputStream(obj).use { it.write(string, 0, string.size) }
                obj.toByteArray()
            }
        } catch (e: Exception) {
            Bio.e("GZIP_COMPRESS_ERROR", e)
            errorIM("ERROR_GENERATING_OBJECT", "8003", "Failed to generate payload")
        }

    /**
     * Reads the whole stream in 1024-byte chunks until read returns -1; any failure, such as a
     * body not in gzip format, becomes code 8004.
     */
    private fun gzipDecompress(compressed: ByteArray): ByteArray =
        try {
            ByteArrayOutputStream().use { obj ->
                GZIPInputStream(ByteArrayInputStream(compressed)).use { gis ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val len = gis.read(buffer)
                        if (len == -1) break
                        obj.write(buffer, 0, len)
                    }
                }
                obj.toByteArray()
            }
        } catch (e: Exception) {
            Bio.e("GZIP_DECOMPRESS_ERROR", e)
            errorIM("INVALID_OPAQUE_OBJECT", "8004", "Failed to handle payload")
        }

    /**
     * Generates a random string of alphanumeric characters with a length of 16.
     *
     * @return A randomly generated string of alphanumeric characters.
     */
    internal fun generateRandomId(): String {
        // The alphabet has 62 characters. Each random byte is masked with 61 (size minus one);
        // this also clears the sign of negative bytes, so every index lies within 0..61.
        val allowedChars = (('a'..'z') + ('A'..'Z') + ('0'..'9'))
        return SecureRandom().let { random ->
            ByteArray(16).also { random.nextBytes(it) }.map { allowedChars[it.toInt() and (allowedChars.size - 1)] }.joinToString("")
        }
    }

    /**
     * Builds the android_message_digest object from the package name, its version code and the
     * SHA-256 of the installed APK. Without a version code it fails with code 25294.
     */
    internal fun generateAndroidMessageDigestAppObj(): IApplicationObject {
        val packageName = context.packageName
        val versionCode: String? =
            try {
                val packageInfo =
                    if (Build.VERSION.SDK_INT >= 33) {
                        val accessor =
                            Class
                                .forName(
                                    StringDecoder.decodeWithTwoKeys(
                                        "",
                                        (LongStateRandom.getSeed() xor 0x8b206e1d.toInt()).toChar(),
                                        (LongStateRandom.getSeed() xor 0x8b206e22.toInt()).toChar(),
                                    ),
                                ).getMethod(
                                    StringDecoder.decodeWithTwoKeys(
                                        "",
                                        (LongStateRandom.getSeed() xor 0x63e398a3).toChar(),
                                        (LongStateRandom.getSeed() xor 0x63e3985b).toChar(),
                                    ),
                                )
                        val packageManager =
                            (
                                try {
                                    accessor.invoke(context)
                                } catch (e: InvocationTargetException) {
                                    // Reflection wraps exceptions thrown by the invoked method;
                                    // rethrowing the cause lets the catch clauses below see the
                                    // real exception, such as NameNotFoundException.
                                    throw e.cause!!
                                }
                            ) as PackageManager
                        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
                    } else {
                        val accessor =
                            Class
                                .forName(
                                    StringDecoder.decodeWithThreeKeys(
                                        "",
                                        (LongStateRandom.getSeed() xor 0x137752e2).toChar(),
                                        (LongStateRandom.getSeed() xor 0xf885e5f9.toInt()).toChar(),
                                        (LongStateRandom.getSeed() xor 0x8b206e25.toInt()).toChar(),
                                    ),
                                ).getMethod(
                                    StringDecoder.decodeWithTwoKeys(
                                        "",
                                        (LongStateRandom.getSeed() xor 0x63e398fe).toChar(),
                                        (LongStateRandom.getSeed() xor 0x63e39851).toChar(),
                                    ),
                                )
                        val packageManager =
                            (
                                try {
                                    accessor.invoke(context)
                                } catch (e: InvocationTargetException) {
                                    throw e.cause!!
                                }
                            ) as PackageManager
                        @Suppress("DEPRECATION")
                        packageManager.getPackageInfo(packageName, 0)
                    }
                // A version code is always produced as decimal text; NameNotFoundException yields
                // null silently, while other exceptions are logged through bio first.
                PackageVersions.versionCode(packageInfo).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            }

        if (!versionCode.isNullOrEmpty()) {
            val apkFilePath =
                try {
                    context.applicationInfo.sourceDir
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                } catch (e: Exception) {
                    e.bio()
                    null
                }
            val sha256 =
                if (apkFilePath != null) {
                    try {
                        val file = File(apkFilePath)
                        // A missing APK file gives an empty string, which still becomes a
                        // one-element hash list; only a failed path lookup or read yields null and
                        // an empty list.
                        if (file.exists()) file.readBytes().sha256().toHex() else ""
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    } catch (e: Exception) {
                        e.bio()
                        null
                    }
                } else {
                    null
                }
            val androidMessageDigest =
                AndroidMessageDigest(
                    packageName,
                    versionCode,
                    sha256?.let { listOf(it) } ?: emptyList(),
                )
            return AmdApplicationObject(
                "android_message_digest",
                AndroidMessageDigestContainer(
                    listOf(androidMessageDigest),
                ),
            )
        }
        // Reached only when the version code is null or empty; errorIM ends the call, so the
        // function returns no object in that case.
        errorIM("ERROR_GENERATING_OBJECT", "25294", "Failed to parse collection payload")
    }

    companion object {
        /**
         * Version string shared by every registration, log payload and metadata block, with any
         * -SNAPSHOT marker removed.
         */
        private val sdkVersion = "".replace("-SNAPSHOT", "")
    }
}
