/*
 * Encrypts request bodies as compact JWE strings to an RSA public key, and decrypts responses with
 * a locally generated AES key. The constructor creates that AES key and keeps it Base64-encoded in
 * base64EncodedAesKey, which callers can read. decrypt decodes that same field, so a response must
 * be wrapped with the key current at the time. Calling generateAesKey again replaces the key, and
 * earlier responses can no longer be decrypted.
 */
package com.jallenex.mobile.core.utils

import com.nimbusds.jose.crypto.AESDecrypter
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import org.apache.commons.codec.binary.Base64
import app.security.ThrowHelper
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

class JweCrypto {
    var base64EncodedAesKey: String = ""
        private set

    init {
        generateAesKey()
    }

    fun encrypt(requestBody: String, encodedPublicKey: String): String {
        // The header selects RSA-OAEP-256 to wrap the content key and A256GCM for the body.
        // RSAEncrypter generates its own content key and does not use the stored AES key.
        val jweObject =
            JWEHeader(
                JWEAlgorithm.RSA_OAEP_256,
                EncryptionMethod.A256GCM,
            )
        val payload = Payload(requestBody)
        val jweObj = JWEObject(jweObject, payload)
        jweObj.encrypt(RSAEncrypter(parsePublicKey(encodedPublicKey) as RSAPublicKey))
        return jweObj.serialize()
    }

    fun decrypt(encryptedRespond: String): String {
        val decodedKey = Base64.decodeBase64(base64EncodedAesKey.toByteArray())
        val aesKey = SecretKeySpec(decodedKey, "AES")
        val deEncryptingJweObj: JWEObject = JWEObject.parse(encryptedRespond)
        // AESDecrypter unwraps the content key with the stored AES key. Parse or decrypt failures
        // surface as exceptions from the library.
        deEncryptingJweObj.decrypt(AESDecrypter(aesKey))
        return deEncryptingJweObj.getPayload().toString()
    }

    fun generateAesKey() {
        val kgen = KeyGenerator.getInstance("AES")
        // A128CBC_HS256 has a 256-bit content key length, so the generated AES key is 256 bits.
        kgen.init(EncryptionMethod.A128CBC_HS256.cekBitLength())
        val aesKey = kgen.generateKey()
        base64EncodedAesKey = String(Base64.encodeBase64(aesKey.encoded))
    }

    fun parsePublicKey(key: String?): PublicKey? {
        // Null or blank input is passed to ThrowHelper.fail, and the method then returns null.
        if (key.isNullOrBlank()) {
            ThrowHelper.fail("RSA public key is empty")
            return null
        }
        val kf = KeyFactory.getInstance("RSA")
        try {
            // the key arrives Base64-encoded in X.509 format
            val keySpecX509 = X509EncodedKeySpec(Base64.decodeBase64(key.toByteArray()))
            return kf.generatePublic(keySpecX509)
        } catch (ex: InvalidKeySpecException) {
            // Rethrows with a fixed message and keeps the original exception as the cause.
            throw InvalidKeySpecException("Invalid RSA public key").apply { initCause(ex) }
        }
    }
}
