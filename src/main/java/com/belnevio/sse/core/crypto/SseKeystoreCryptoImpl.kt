/*
 * Performs AES-GCM encryption and RSA encryption and signing, using the Android KeyStore for keys
 * held under an alias and plain JCA for the rest. Methods that take an alias load the entry from
 * the single keyStore and hand its key to the overload that takes a key. AES output comes in two
 * layouts: the key-based encryptAes prepends its 12-byte nonce, which the two-argument decryptAes
 * slices off, while the one-argument encryptAes returns nonce, key and ciphertext separately for
 * the three-argument decryptAes. Every overridden method is synchronized on the instance, so calls
 * that share keyStore run one at a time.
 */
package com.belnevio.sse.core.crypto

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.belnevio.sse.ext.bio
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

/**
 * This is the Android KeyStore implementation of [ICrypto].
 */
@TargetApi(Build.VERSION_CODES.M)
class SseKeystoreCryptoImpl : ICrypto {

    companion object {
        private const val sha256WithRsaAlgorithm = "SHA256withRSA"
        private const val sha256DigestName = "SHA-256"
        private const val aesGcmTransformation = "AES/GCM/NoPadding"
        private const val gcmIvLength = 12
        private const val sha1DigestName = "SHA-1"
        private const val aesAlgorithm = "AES"
        private const val noneMode = "NONE"
        private const val gcmTagLengthBits = 128
        private const val mgf1Name = "MGF1"
        private const val rsaPssSignatureAlgorithm = "SHA256WithRSA/PSS"
        private const val rsaKeySizeBits = 2048
        private const val androidKeyStoreProvider = "AndroidKeyStore"
        private const val rsaOaepTransformation = "RSA/NONE/OAEPPadding"
        private const val aesKeySizeBits = 256
        private const val gcmBlockMode = "GCM"
        private const val sha256WithRsaEncryptionAlgorithm = "SHA256WithRSAEncryption"
    }

    /**
     * AndroidKeyStore must be loaded with a null parameter before any lookup. This happens when
     * the object is constructed, so construction throws if the provider is missing.
     */
    private val keyStore = KeyStore.getInstance(androidKeyStoreProvider).apply { load(null) }

    /**
     * isKeyEntry is false for an alias that holds only a certificate, even though containsAlias
     * would be true.
     */
    @Synchronized
    override fun keyAliasExists(keyAlias: String): Boolean = keyStore.isKeyEntry(keyAlias)

    @Synchronized
    override fun encryptAes(data: ByteArray): AesEncryptionResult {
        // The key is a one-off 256-bit key generated outside the keystore and returned to the
        // caller. The ciphertext carries no nonce prefix: 10 plaintext bytes give 26 bytes, which
        // is the data plus a 16-byte tag.
        val cipher = Cipher.getInstance(aesGcmTransformation)
        val iv = generateGcmNonce()
        val random = SecureRandom()
        val keyGen = KeyGenerator.getInstance(aesAlgorithm)
        keyGen.init(aesKeySizeBits, random)
        val key = keyGen.generateKey()
        val gcmPs = GCMParameterSpec(gcmTagLengthBits, iv, 0, iv.size)
        cipher.init(Cipher.ENCRYPT_MODE, key, gcmPs)
        val encryptedData = ByteArray(cipher.getOutputSize(data.size))
        cipher.doFinal(data, 0, data.size, encryptedData)
        return AesEncryptionResult(iv, Objects.requireNonNull(key), encryptedData)
    }

    @Synchronized
    override fun generateAesKey(keyAlias: String) {
        // An existing alias is kept as it is and no check is made that it holds an AES key, so
        // later calls reuse the old key.
        if (keyStore.containsAlias(keyAlias)) return
        val keygen = KeyGenerator.getInstance(aesAlgorithm, androidKeyStoreProvider)
        // Turning off randomized encryption lets callers supply their own IV on encrypt, which
        // encryptAes(key, data) relies on. The key is limited to GCM without padding.
        val kgps = KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setCertificateSubject(X500Principal("CN = Secured Preference Store, O = Example Org"))
            .setCertificateSerialNumber(BigInteger.ONE)
            .setKeySize(aesKeySizeBits)
            .setBlockModes(gcmBlockMode)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false)
            .build()
        keygen.init(kgps)
        keygen.generateKey()
    }

    @Synchronized
    override fun encryptAes(keyAlias: String, data: ByteArray): ByteArray {
        // The cast throws if the alias is missing (getEntry gives null) or if it holds a
        // non-secret entry.
        val encryptedEntry = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        val encryptionKey = encryptedEntry.secretKey
        return encryptAes(encryptionKey, data)
    }

    @Synchronized
    override fun encryptAes(key: SecretKey, data: ByteArray): ByteArray {
        val iv = generateGcmNonce()
        val cipher = Cipher.getInstance(aesGcmTransformation)
        val gcmPs = GCMParameterSpec(gcmTagLengthBits, iv, 0, iv.size)
        cipher.init(Cipher.ENCRYPT_MODE, key, gcmPs)
        // Layout is [12-byte IV][ciphertext + 16-byte tag]. For 10 plaintext bytes that is 12 + 26
        // = 38 bytes.
        val encryptedData = ByteArray(gcmIvLength + cipher.getOutputSize(data.size))
        System.arraycopy(iv, 0, encryptedData, 0, gcmIvLength)
        // The output offset gcmIvLength keeps the IV prefix copied just above from being
        // overwritten.
        cipher.doFinal(data, 0, data.size, encryptedData, gcmIvLength)
        return encryptedData
    }

    @Synchronized
    override fun decryptAes(key: SecretKey, iv: ByteArray, data: ByteArray): ByteArray {
        // The data must be ciphertext plus tag with no IV prefix, as returned by the one-argument
        // encryptAes. A wrong key, IV or altered data makes doFinal throw, and the exception is
        // passed on to the caller.
        try {
            val cipher = Cipher.getInstance(aesGcmTransformation)
            val gcmPs = GCMParameterSpec(gcmTagLengthBits, iv, 0, iv.size)
            cipher.init(Cipher.DECRYPT_MODE, key, gcmPs)
            return cipher.doFinal(data)
        } catch (e: Exception) {
            e.bio()
            throw e
        }
        // Not reached: a failure is logged and rethrown, so callers never receive an empty
        // plaintext in place of an error.
        return ByteArray(0)
    }

    @Synchronized
    override fun decryptAes(keyAlias: String, data: ByteArray): ByteArray {
        val encryptedEntry = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        val decryptionKey = encryptedEntry.secretKey
        return decryptAes(decryptionKey, data)
    }

    @Synchronized
    override fun decryptAes(key: SecretKey, data: ByteArray): ByteArray {
        // The input must be at least 12 bytes, or arraycopy throws. For a 38-byte input, bytes
        // 0–11 are the IV and the remaining 26 decrypt to 10 bytes.
        val iv = ByteArray(gcmIvLength)
        System.arraycopy(data, 0, iv, 0, gcmIvLength)
        val cipher = Cipher.getInstance(aesGcmTransformation)
        val gcmPs = GCMParameterSpec(gcmTagLengthBits, iv, 0, iv.size)
        cipher.init(Cipher.DECRYPT_MODE, key, gcmPs)
        return cipher.doFinal(data, gcmIvLength, data.size - gcmIvLength)
    }

    @Synchronized
    override fun destroyKey(keyAlias: String) {
        // No exception reaches the caller, so a failed delete looks the same as a successful one.
        try {
            keyStore.deleteEntry(keyAlias)
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
    }

    @Synchronized
    override fun generateRsaKeyPair(keyAlias: String): RsaKeyPair {
        // When the alias already exists, the stored pair is returned unchanged. The public key
        // comes from the entry's certificate, and none of the parameters below are applied.
        if (keyStore.containsAlias(keyAlias)) {
            return RsaKeyPair(keyStore.getCertificate(keyAlias).publicKey, keyStore.getKey(keyAlias, null) as PrivateKey)
        }
        // One key pair is allowed to serve OAEP encryption and both PKCS#1 and PSS signatures. A
        // digest used by decryptRsa or signWithRsa has to be one of the digests listed here.
        val builder = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN
        ).setKeySize(rsaKeySizeBits)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
            .setDigests(
                KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256 // SHA-1 for OAEP, SHA-256 for PSS
            ).setRandomizedEncryptionRequired(false)
            .build()
        val keyPairGenerator = KeyPairGenerator.getInstance("RSA", androidKeyStoreProvider)
        keyPairGenerator.initialize(builder)
        val keyPair = keyPairGenerator.generateKeyPair()
        return RsaKeyPair(keyPair.public, keyPair.private)
    }

    @Synchronized
    override fun encryptRsa(otPublicKey: ByteArray, opaqueObject: ByteArray): ByteArray {
        // otPublicKey must be DER-encoded X.509 SubjectPublicKeyInfo, otherwise generatePublic
        // throws. With a 2048-bit key and SHA-1 OAEP, the plaintext can be at most 256 − 2·20 − 2
        // = 214 bytes.
        val keySpec = X509EncodedKeySpec(otPublicKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)
        val cipher = Cipher.getInstance(rsaOaepTransformation)
        val oaepParams = OAEPParameterSpec(sha1DigestName, mgf1Name, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams)
        return cipher.doFinal(opaqueObject)
    }

    @Synchronized
    override fun decryptRsa(privateKey: Key, opaqueObject: ByteArray): ByteArray {
        // These OAEP parameters (SHA-1 digest, MGF1 with SHA-1, default label) match encryptRsa
        // exactly, so output from either method decrypts with the other.
        val cipher = Cipher.getInstance(rsaOaepTransformation)
        val oaepParams = OAEPParameterSpec(sha1DigestName, mgf1Name, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, privateKey, oaepParams)
        return cipher.doFinal(opaqueObject)
    }

    @Synchronized
    override fun signWithRsa(privateKey: PrivateKey, data: ByteArray): ByteArray {
        val signatureInstance = Signature.getInstance(rsaPssSignatureAlgorithm)
        // PSS uses SHA-256, MGF1 with SHA-256, a 32-byte salt equal to the digest length and
        // trailer field 1, matching verifyOpaqueObjectSignature. The parameters are set before
        // initSign.
        signatureInstance.setParameter(PSSParameterSpec(sha256DigestName, mgf1Name, MGF1ParameterSpec.SHA256, 32, 1))
        signatureInstance.initSign(privateKey)
        signatureInstance.update(data)
        return signatureInstance.sign()
    }

    @Synchronized
    override fun verifyOpaqueObjectSignature(serverPublicKey: ByteArray, data: ByteArray, signature: ByteArray): Boolean {
        val keySpec = X509EncodedKeySpec(serverPublicKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)
        // A signature that does not match makes verify return false, while a malformed key or
        // signature can throw instead.
        val signatureInstance = Signature.getInstance(rsaPssSignatureAlgorithm)
        val sigParams = PSSParameterSpec(sha256DigestName, mgf1Name, MGF1ParameterSpec.SHA256, 32, 1)
        signatureInstance.setParameter(sigParams)
        signatureInstance.initVerify(publicKey)
        signatureInstance.update(data)
        return signatureInstance.verify(signature)
    }

    @Synchronized
    override fun verifySignature(serverPublicKey: ByteArray, data: ByteArray, signature: ByteArray): Boolean {
        val keySpec = X509EncodedKeySpec(serverPublicKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)
        // This is PKCS#1 v1.5 with SHA-256 and not PSS, so signatures made by signWithRsa fail
        // here and must go through verifyOpaqueObjectSignature.
        val signatureInstance = Signature.getInstance(sha256WithRsaEncryptionAlgorithm)
        signatureInstance.initVerify(publicKey)
        signatureInstance.update(data)
        return signatureInstance.verify(signature)
    }

    /**
     * Generate a fresh random IV before each AES encrypt operation.
     */
    private fun generateGcmNonce(): ByteArray {
        // The 12-byte length must stay equal to gcmIvLength, because decryptAes(key, data) slices
        // exactly that many bytes off the front.
        val iv = ByteArray(gcmIvLength)
        val random = SecureRandom()
        random.nextBytes(iv)
        return iv
    }
}
