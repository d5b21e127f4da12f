/*
 * Implements the ICrypto operations on a KeyStore of the platform default type, held in memory and
 * kept in keystore.jks in the app files directory. The init block fills the store from that file,
 * or starts it empty when the file is absent. Each method that adds or removes an entry then
 * rewrites the whole file through saveKeyStore. AES work uses GCM with a random 12-byte IV, RSA
 * encryption uses OAEP with SHA-1, and signatures use either PKCS#1 SHA-256 or PSS through a
 * BouncyCastle provider. AES keys are kept inside certificate entries, packed by storeAesKeyEntry
 * and unpacked by aesKeyFromCertificate, while RSA pairs are kept as key entries with a
 * self-signed certificate.
 */
package com.belnevio.sse.core.crypto

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.bio
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

@TargetApi(18)
internal class SseLegacyCryptoImpl(context: Context) : ICrypto {

    companion object {
        // Algorithm names
        private const val sha256Name = "SHA-256"
        /**
         * Used for both the OAEP digest and the MGF1 digest, so encryptRsa and decryptRsa must
         * keep the same pair.
         */
        private const val sha1Name = "SHA-1"
        private const val x509Name = "X.509"
        private const val mgf1Name = "MGF1"
        private const val aesName = "AES"
        private const val noneName = "NONE"
        private const val gcmName = "GCM"

        // Crypto transform names
        private const val sha256RsaName = "SHA256withRSA"
        /**
         * The OAEP digest is not named in this transform. It is set when the cipher is
         * initialised, through OAEPParameterSpec.
         */
        private const val rsaOaepTransform = "RSA/$noneName/OAEPPadding"
        /**
         * With NoPadding, GCM ciphertext has the same length as the plaintext, plus the appended
         * tag.
         */
        private const val aesGcmTransform = "AES/$gcmName/NoPadding"

        // Keystore provider names
        private const val androidKeyStoreName = "AndroidKeyStore"

        // File names
        private const val keyStoreFileName = "keystore.jks"

        // Signatures
        private const val signatureAlgorithmName = "SHA256WithRSAEncryption"
        /**
         * signWithRsa spells out this same algorithm as a literal, so its signatures match what
         * verifyOpaqueObjectSignature checks.
         */
        private const val rsaPssSignatureName = "SHA256WithRSA/PSS"

        // GCM parameters
        private const val gcmIvLength = 12
        /**
         * A 128-bit tag adds 16 bytes to every ciphertext.
         */
        private const val gcmTagBits = 128

        // Key lengths
        private const val rsaKeySize = 2048
        /**
         * 256 bits gives a 32-byte key. storeAesKeyEntry adds 28 zero bytes to make 60 bytes,
         * which is 80 Base64 characters.
         */
        private const val aesKeySize = 256

        private val utf8Charset: Charset = Charset.forName("UTF-8")
        /**
         * storeAesKeyEntry writes these bytes before the Base64 key text. aesKeyFromCertificate
         * splits on the "XXX" marker at their end.
         */
        private val pemHeaderBytes: ByteArray =
"""-----BEGIN CERTIFICATE-----
MIICkjCCAfugAwIBAgIBADANBgkqhkiG9w0BAQIFADA7MQswCQYDVQQGEwJVUzEN
MAsGA1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2Y2UwHhcN
MTExMTE4MTExNDA0WhcNMzIxMDI4MTExNDA0WjA7MQswCQYDVQQGEwJVUzENMAsG
A1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2Y2UwgZ8wDQYJ
KoZIhvcNAQEBBQADgY0AMIGJAoGBAPGyB9tugUGgxtdeqe0qJEwf9x1Gy4BOi1yR
wzDZY4H5LquvIfQ2V3J9X1MQENVsFvkvp65ZcFcy+ObOucXUUPFcd/iw2DVb5QXA
ffyeVqWD56GPi8Qe37wrJO3L6fBhN9oxp/BbdRLgjU81zx8qLEyPODhPMxV4OkcA
SDwZTSxxAgMBAAGjgaUwgaIwHQYDVR0OBBYEFLOAtr/YrYj9H04EDLA0fd14jisF
MGMGA1UdIwRcMFqAFLOAtr/YrYj9H04EDLA0fd14jisFoT+kPTA7MQswCQYDVQQG
EwJVUzENMAsGA1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2
Y2WCAQAwDwYDVR0TAQH/BAUwAwEB/zALBgNVHQ8EBAMCAQYwDQYJKoZIhvcNAQEC
BQADgYEAr8ExpXu/FTIRiMzPm0ubqwME4lniilwQUiEOD/4BQADgYEAr8ExpXu/F
TIRiMzPmubZZZZZZZZZZZZZZXXX
""".toByteArray(utf8Charset)
        /**
         * storeAesKeyEntry writes these bytes after the key text. They open with the second marker
         * and then close the PEM block.
         */
        private val pemFooterBytes: ByteArray =
"""
XXXRGvtM=
-----END CERTIFICATE-----""".toByteArray(utf8Charset)
    }
    /**
     * Kept so that saveKeyStore can rebuild the file path after construction.
     */
    private val appContext = context
    /**
     * All aliases share this one store. Changes reach disk only when saveKeyStore is called.
     */
    private val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())

    init {
        // saveKeyStore builds this same path, so loading and saving always use the same file.
        val keyStoreFile = File(context.filesDir.path + "/$keyStoreFileName")

        if (!keyStoreFile.exists()) {
            // A KeyStore has to be loaded before any other call. load(null) gives an empty store,
            // which is written to the file on the first save.
            keyStore.load(null)
        } else {
            FileInputStream(keyStoreFile).use {
                keyStore.load(it, null)
            }
        }
    }

    /**
     * Checks an RSASSA-PSS SHA-256 signature, using a new BouncyCastle provider on each call. A
     * mismatch returns false, while key bytes that are not an X.509 SubjectPublicKeyInfo throw.
     */
    @Synchronized
    override fun verifyOpaqueObjectSignature(
        publicKeyBytes: ByteArray,
        data: ByteArray,
        signatureBytes: ByteArray
    ): Boolean {
        val signature =
            Signature.getInstance(rsaPssSignatureName, BouncyCastleProvider())
        signature.initVerify(decodeRsaPublicKey(publicKeyBytes))
        signature.update(data)
        return signature.verify(signatureBytes)
    }

    /**
     * Checks a PKCS#1 v1.5 SHA256withRSA signature from the default provider. It decodes the key
     * the same way decodeRsaPublicKey does.
     */
    @Synchronized
    override fun verifySignature(
        publicKeyBytes: ByteArray,
        data: ByteArray,
        signatureBytes: ByteArray
    ): Boolean {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val factory = KeyFactory.getInstance("RSA")
        val publicKey = factory.generatePublic(keySpec)

        val signature = Signature.getInstance(sha256RsaName)
        signature.initVerify(publicKey)
        signature.update(data)
        return signature.verify(signatureBytes)
    }

    /**
     * Makes a new 256-bit key on each call and returns the IV, the key and the ciphertext
     * separately. The ciphertext does not include the IV, so callers pass the IV back to
     * decryptAes(secretKey, iv, data).
     */
    @Synchronized
    override fun encryptAes(data: ByteArray): AesEncryptionResult {
        val cipher = Cipher.getInstance(aesGcmTransform)
        val iv = generateRandomIv()

        val random = SecureRandom()
        val keyGenerator = KeyGenerator.getInstance(aesName)
        keyGenerator.init(aesKeySize, random)
        val secretKey = keyGenerator.generateKey()
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, createGcmParameterSpec(iv))
        // Encrypting in GCM gives data.size + 16, so 100 bytes of input fill a 116-byte buffer.
        val encryptedData = ByteArray(cipher.getOutputSize(data.size))
        cipher.doFinal(data, 0, data.size, encryptedData)

        return AesEncryptionResult(iv, Objects.requireNonNull(secretKey), encryptedData)
    }

    /**
     * Output layout is IV, then ciphertext, then tag. decryptAes(secretKey, data) reads exactly
     * this layout.
     */
    @Synchronized
    override fun encryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
        val iv = generateRandomIv()
        val cipher = Cipher.getInstance(aesGcmTransform)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, createGcmParameterSpec(iv))
        // The 12 extra bytes leave room for the IV prefix. For example, 10 bytes of data give 10 +
        // 16 + 12 = 38 bytes.
        val encryptedData = ByteArray(cipher.getOutputSize(data.size) + gcmIvLength)

        System.arraycopy(iv, 0, encryptedData, 0, gcmIvLength)

        // The output offset gcmIvLength keeps the IV at the start of the array intact.
        cipher.doFinal(data, 0, data.size, encryptedData, gcmIvLength)

        return encryptedData
    }

    /**
     * Only works for aliases made by generateAesKey. For an unknown alias, getCertificate returns
     * null, and passing null to the non-null parameter throws.
     */
    @Synchronized
    override fun encryptAes(keyAlias: String, data: ByteArray): ByteArray {
        val certificate = keyStore.getCertificate(keyAlias)
        val secretKey = aesKeyFromCertificate(certificate)
        return encryptAes(secretKey, data)
    }

    @Synchronized
    override fun decryptAes(secretKey: SecretKey, iv: ByteArray, data: ByteArray): ByteArray =
            try {
                val cipher = Cipher.getInstance(aesGcmTransform)
                val spec = createGcmParameterSpec(iv)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
                cipher.doFinal(data)
            } catch (e: Exception) {
                // Any failure, including GCM tag verification, is reported through bio and
                // rethrown, so callers never receive an empty plaintext in place of an error.
                e.bio()
                throw e
            }

    @Synchronized
    override fun decryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
        // data must hold at least 12 bytes. A shorter array makes arraycopy throw.
        val iv = ByteArray(gcmIvLength)
        System.arraycopy(data, 0, iv, 0, iv.size)
        val cipher = Cipher.getInstance(aesGcmTransform)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, createGcmParameterSpec(iv))
        // Only the bytes after the IV are decrypted. A tag mismatch throws here instead of
        // returning empty bytes, like the overload that takes an explicit IV.
        return cipher.doFinal(data, gcmIvLength, data.size - gcmIvLength)
    }

    /**
     * Same alias lookup as the alias-based encryptAes, so the alias must have been created by
     * generateAesKey.
     */
    @Synchronized
    override fun decryptAes(keyAlias: String, data: ByteArray): ByteArray {
        val certificate = keyStore.getCertificate(keyAlias)
        val secretKey = aesKeyFromCertificate(certificate)
        return decryptAes(secretKey, data)
    }

    /**
     * OAEP with SHA-1 on a 2048-bit key takes at most 256 - 2*20 - 2 = 214 bytes of input and
     * always returns 256 bytes.
     */
    @Synchronized
    override fun encryptRsa(publicKeyBytes: ByteArray, data: ByteArray): ByteArray {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val factory = KeyFactory.getInstance("RSA")
        val publicKey = factory.generatePublic(keySpec)

        val cipher = Cipher.getInstance(rsaOaepTransform)
        val oaepSpec =
            OAEPParameterSpec(sha1Name, mgf1Name, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepSpec)
        return cipher.doFinal(data)
    }

    /**
     * Must use the same OAEP parameters as encryptRsa, or padding checks fail. key is normally the
     * private key from generateRsaKeyPair.
     */
    @Synchronized
    override fun decryptRsa(key: Key, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(rsaOaepTransform)
        cipher.init(
            Cipher.DECRYPT_MODE, key, OAEPParameterSpec(
                sha1Name,
                mgf1Name,
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
            )
        )
        return cipher.doFinal(data)

    }

    @Synchronized
    override fun generateAesKey(keyAlias: String) {
        // containsAlias matches entries of any type, so an existing RSA alias with the same name
        // also stops generation.
        if (!keyStore.containsAlias(keyAlias)) {
            val keyGenerator = KeyGenerator.getInstance(aesName)
            keyGenerator.init(aesKeySize)
            val secretKey = keyGenerator.generateKey()
            // The key is saved as a certificate entry, not a secret-key entry. The file is
            // rewritten right after.
            storeAesKeyEntry(keyAlias, secretKey)
            saveKeyStore(appContext, keyStore)
        }
    }

    @Synchronized
    override fun generateRsaKeyPair(alias: String): RsaKeyPair {
        // Returns the stored pair without creating a new one. The cast needs the alias to hold a
        // private key entry.
        if (keyStore.containsAlias(alias)){
            val publicKey = keyStore.getCertificate(alias).publicKey
            val privateKey = keyStore.getKey(alias, null) as PrivateKey
            return RsaKeyPair(publicKey, privateKey)
        } else {

            val chain = arrayOfNulls<X509Certificate>(1)
            val kpg = KeyPairGenerator.getInstance("RSA")
            val spec = RSAKeyGenParameterSpec(
                rsaKeySize, RSAKeyGenParameterSpec.F4
            )
            kpg.initialize(spec)
            val pair = kpg.generateKeyPair()
            val cal = Calendar.getInstance()
            // The certificate is valid from 26 hours before now to 100 years after.
            cal.add(Calendar.HOUR_OF_DAY, -26)
            val end = Calendar.getInstance()
            end.add(Calendar.YEAR, 100)
            // The signer uses the new pair's own private key, so the certificate is self-signed
            // even though its subject and issuer names differ.
            val signGen = JcaContentSignerBuilder(
                signatureAlgorithmName
            ).build(pair.private)
            val builder = JcaX509v3CertificateBuilder(
                X500Name("CN=Subject"),
                BigInteger.ONE,
                cal.time,
                end.time,
                X500Name("CN=CA"),
                pair.public
            )

            val cert = builder.build(signGen)
            chain[0] = JcaX509CertificateConverter().getCertificate(cert)
            // The private key is stored with a null password, matching the null that getKey uses
            // above.
            keyStore.setKeyEntry(alias, pair.private, null, chain)
            saveKeyStore(appContext, keyStore)

            return RsaKeyPair(pair.public, pair.private)
        }
    }

    /**
     * Produces PSS signatures. verifyOpaqueObjectSignature accepts them with the matching public
     * key, and each signature is 256 bytes for a 2048-bit key.
     */
    @Synchronized
    override fun signWithRsa(privateKey: PrivateKey, data: ByteArray): ByteArray {
        val signature =
            Signature.getInstance("SHA256WithRSA/PSS", BouncyCastleProvider())
        signature.initSign(privateKey)
        signature.update(data)
        return signature.sign()
    }

    @Synchronized
    override fun keyAliasExists(alias: String): Boolean {
        // isKeyEntry is true only for key entries, so aliases made by generateAesKey, which are
        // certificate entries, return false here.
        return keyStore.isKeyEntry(alias)
    }

    /**
     * Deletes the entry and rewrites the file. Failures are reported through bio and not thrown,
     * and NameNotFoundException is dropped silently.
     */
    @Synchronized
    override fun destroyKey(keyAlias: String) {
        try {
            keyStore.deleteEntry(keyAlias)
            saveKeyStore(appContext, keyStore)
        } catch (e: PackageManager.NameNotFoundException) {
            // ignored
        } catch (e: Exception) {
            e.bio()
        }
    }

    private fun decodeRsaPublicKey(publicKeyBytes: ByteArray): PublicKey {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val factory = KeyFactory.getInstance("RSA")
        return factory.generatePublic(keySpec)
    }

    private fun createGcmParameterSpec(iv: ByteArray): AlgorithmParameterSpec {
        // Uses the whole iv array, so the IV length given to decryptAes(secretKey, iv, data) is
        // taken exactly as passed.
        return GCMParameterSpec(gcmTagBits, iv, 0, iv.size)
    }

    private fun saveKeyStore(context: Context, keyStore: KeyStore) {
        // Overwrites the whole file with the current store, using a null password, as the init
        // block uses for loading.
        FileOutputStream(context.filesDir.path + "/$keyStoreFileName").use { fos ->
            keyStore.store(fos, null)
        }
    }

    private fun generateRandomIv(): ByteArray {
        val iv = ByteArray(gcmIvLength)
        // A new SecureRandom is made on each call, and every encryption gets its own 12-byte IV.
        val random = SecureRandom()
        random.nextBytes(iv)
        return iv
    }

    // The key bytes sit between the "XXX" markers of the stored certificate, followed by 28 padding bytes
    @Synchronized
    private fun aesKeyFromCertificate(certificate: Certificate): SecretKey {

        // Base64.DEFAULT wraps lines, which is why newlines are removed before decoding below.
        val certString = Base64.encodeToString(certificate.encoded, Base64.DEFAULT)
        // Index 1 is the text between the first and second markers.
        val keyStart = certString.split("XXX").dropLastWhile { it.isEmpty() }
        // Drops the 28 zero bytes that storeAesKeyEntry added, leaving the 32 key bytes.
        val keyMiddle = keyStart[1].replace("\n", "").base64Decode().dropLast(28)
        // dropLast returns a List<Byte>, so it is turned back into an array here.
        val keyEnd = keyMiddle.toByteArray()
        return SecretKeySpec(keyEnd, aesName)
    }

    @Synchronized
    private fun storeAesKeyEntry(keyAlias: String, key: SecretKey) {
        // 32 + 28 = 60 bytes, a multiple of 3, so NO_PADDING drops no characters. NO_WRAP keeps
        // the 80 characters on one line.
        val pemOut = key.encoded + ByteArray(28)
        Base64.encode(pemOut, Base64.NO_PADDING or Base64.NO_WRAP).let { encodedBytes ->
            ByteArrayOutputStream().use {
                it.write(pemHeaderBytes)
                it.write(encodedBytes)
                it.write(pemFooterBytes)
                val cert: ByteArray = it.toByteArray()
                // Parsing the assembled PEM into an X.509 certificate lets the store keep it as an
                // ordinary certificate entry.
                val factory: CertificateFactory = CertificateFactory.getInstance(x509Name)
                ByteArrayInputStream(cert).use { inputStream ->
                    val generatedCert = factory.generateCertificate(inputStream)
                    // This changes only the in-memory store. generateAesKey calls saveKeyStore
                    // afterwards.
                    keyStore.setCertificateEntry(keyAlias, generatedCert)
                }
            }
        }
    }
}
