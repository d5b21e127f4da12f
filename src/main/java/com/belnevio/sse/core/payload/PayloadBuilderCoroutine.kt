/*
 * Assembles an encrypted, signed Payload. Application objects and metadata are serialized into one
 * body, which is hashed, optionally gzipped and AES-encrypted, and the AES key is then wrapped
 * with RSA. A header carrying these crypto values is serialized, and its digest is signed with an
 * RSA key pair. Encoding and key work launched with async overlaps the sequential steps, and every
 * deferred is awaited before returning.
 */
package com.belnevio.sse.core.payload

import com.belnevio.MMEUtilities
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.HeaderData
import com.belnevio.sse.models.HeaderDataAntiReplay
import com.belnevio.sse.models.HeaderDataCrypto
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.OpaqueObject
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.PayloadHeader
import com.belnevio.sse.models.PayloadIntegrity
import com.belnevio.sse.models.appobjectdata.GdisAppObjData
import com.belnevio.sse.models.appobjects.GdisApplicationObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Builds a signed, encrypted Payload from the given application objects.
 * Independent encoding steps run concurrently in this scope and are awaited
 * when the header and payload are assembled.
 */
internal suspend fun CoroutineScope.buildPayload(
    applicationObject: IApplicationObject?,
    applicationObjects: List<IApplicationObject>?,
    core: OpaqueObjectCore,
    sfpTag: String,
    payloadLogs: DisabledLogs,
    payloadExcludedFields: MutableList<String>
): Payload {
    // Order is the single object, then the list entries, then the optional gdis entry last.
    val allApps: MutableList<IApplicationObject> = mutableListOf()
    if (applicationObject != null) {
        allApps.add(applicationObject)
    }
    if (!applicationObjects.isNullOrEmpty()) {
        allApps.addAll(applicationObjects)
    }
    if (core.entitlementsService.hasEntitlement(Entitlements.GDIS, false)) {
        // The DRM id comes only from cache and may be null, in which case the gdis object carries
        // no id.
        val drmAppId = core.ids.get(IDs.Drm).idFromCacheOrNull()
        allApps.add(GdisApplicationObject("gdis", GdisAppObjData(drmAppId)))
    }
    val metadata = core.generateMetadata(sfpTag, payloadLogs, payloadExcludedFields)
    val opaqueObject = OpaqueObject(applicationObjects = allApps, metadata = metadata)
    val serializedObject = core.serializer.serialize(opaqueObject)
    val bytes = serializedObject.toByteArray(Charsets.UTF_8)
    // The hash covers the uncompressed serialized bytes, so bodyMd describes the body before gzip
    // and encryption.
    val payloadSha256Hash = async { bytes.sha256().base64Encode() }
    // Only the stored text "true" (case-insensitive) enables compression, and the same flag is
    // reported as header gzip so the receiver knows whether to decompress.
    val isGzipSupported = core.storage.getString(ColorBoxes.COLORBOX_GREY, "gzipSupport").toBoolean()
    val dataToEncrypt = if (isGzipSupported) core.gzipCompress(bytes) else bytes
    val encryptedData = core.crypto.encryptAes(dataToEncrypt)
    val initialVectorBase64 = async { encryptedData.iv.base64Encode() }
    val encryptedDataBase64 = async { encryptedData.encryptedData.base64Encode() }

    val encryptedAesKey = encryptedData.aesKey

    val publicKey = async(block = publicKeyReadCoroutine(core))
    val hashForLookupFromAsync = async { PublicKeyHashFetcher(core)() }
    // Takes the publicKey deferred rather than its value, so the wrap waits on the key read inside
    // its own coroutine.
    val rsaEncryptedAesKey = async(block = rsaEncryptCoroutine(core, publicKey, encryptedAesKey))
    val replayData = HeaderDataAntiReplay(
        messageId = "0." + core.generateRandomId(),
        time = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
    )
    // The public half travels as signingPubkey so the receiver can check the integrity signature.
    val jwsSignatureKeyPair = core.crypto.generateRsaKeyPair("SDK_RSA_KEYS")
    val jwsSignatureKeyBase64 = jwsSignatureKeyPair.publicKey.encoded.base64Encode()
    val headerCrypto = HeaderDataCrypto(
        peerEncPubkey = arrayOf(hashForLookupFromAsync.await()),
        signingPubkey = jwsSignatureKeyBase64,
        wrappedSymEnckey = rsaEncryptedAesKey.await(),
        iv = initialVectorBase64.await(),
        bodyMd = payloadSha256Hash.await()
    )
    val headerData = HeaderData(replayData, headerCrypto)
    val serializedHeader = core.serializer.serialize(headerData)
    val serializedHeaderBytes = serializedHeader.toByteArray(Charsets.UTF_8)
    val headerBase64 = async { serializedHeaderBytes.base64Encode() }
    // The signature is computed over the UTF-8 bytes of this base64 digest text, not over the raw
    // header bytes.
    val jwsSignHeader = serializedHeaderBytes.sha256().base64Encode()
    val jwsSignature = core.crypto.signWithRsa(jwsSignatureKeyPair.privateKey, jwsSignHeader.toByteArray(Charsets.UTF_8)).base64Encode()
    val header = PayloadHeader(
        data = headerBase64.await(),
        digest = jwsSignHeader,
        gzip = isGzipSupported
    )
    val integrity = PayloadIntegrity(signature = jwsSignature)
    // Awaited last, because nothing else depends on the encoded body.
    val data = encryptedDataBase64.await()
    return Payload(encryptedBody = data, header = header, integrity = integrity)
}
