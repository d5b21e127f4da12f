package com.belnevio.sse.core.crypto

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.UnrecoverableEntryException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.ShortBufferException

/**
 * Groups the RSA and AES operations so callers can depend on this interface rather than one
 * implementation. Keys are passed either as an alias, as encoded bytes or as key objects,
 * depending on the method.
 */
interface ICrypto {
    // --- RSA ---

    /**
     * Generates an RSA keypair for the given alias.
     *
     * @return The [RsaKeyPair] for [alias]
     */
    fun generateRsaKeyPair(alias: String): RsaKeyPair

    /**
     * Signs the given [data] with [privateKey].
     *
     * @return The raw signature bytes
     */
    fun signWithRsa(privateKey: PrivateKey, data: ByteArray): ByteArray

    /**
     * Verifies an RSA signature.
     *
     * @param publicKeyBytes Encoded public key
     */
    fun verifySignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean

    /**
     * Encrypts [data] with the RSA public key given as [publicKeyBytes].
     */
    fun encryptRsa(publicKeyBytes: ByteArray, data: ByteArray): ByteArray

    // --- AES ---

    /**
     * Generates an AES key stored under [keyAlias].
     */
    fun generateAesKey(keyAlias: String)

    /**
     * Encrypts data with a newly generated AES key.
     *
     * @return An [AesEncryptionResult] containing the IV, the AES key and the encrypted data
     */
    fun encryptAes(data: ByteArray): AesEncryptionResult

    /**
     * Encrypts data with the AES key stored under [keyAlias].
     *
     * @param keyAlias The alias of the key to encrypt with
     * @return The encrypted data
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        ShortBufferException::class
    )
    fun encryptAes(keyAlias: String, data: ByteArray): ByteArray

    /**
     * Encrypts data with an explicit [SecretKey].
     *
     * @param secretKey AES key to encrypt with.
     * @param data Plaintext to encrypt.
     * @return The encrypted data.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        ShortBufferException::class
    )
    /**
     * Unlike encryptAes(data), this returns only bytes and no separate IV. Output from here should
     * therefore be read back with a decrypt overload that takes no IV argument.
     */
    fun encryptAes(secretKey: SecretKey, data: ByteArray): ByteArray

    /**
     * Decrypts data with the AES key stored under [keyAlias].
     *
     * @param keyAlias The alias used during encryption
     * @param data The encrypted data
     * @return The decrypted plaintext data
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Use the same alias that was passed to encryptAes(keyAlias, data). Unlike that overload, this
     * one does not declare UnrecoverableEntryException, so Java callers are not required to handle
     * it.
     */
    fun decryptAes(keyAlias: String, data: ByteArray): ByteArray

    /**
     * Decrypts AES data using an explicit [SecretKey] and IV.
     *
     * @param secretKey AES key to decrypt with.
     * @param iv Initialization vector.
     * @param data The encrypted data.
     * @return Decrypted plaintext.
     */
    fun decryptAes(secretKey: SecretKey, iv: ByteArray, data: ByteArray): ByteArray

    /**
     * Decrypts AES data using an explicit [SecretKey].
     *
     * @param secretKey AES key to decrypt with.
     * @param data The encrypted data.
     * @return Decrypted plaintext.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * This overload takes no IV, so anything it needs besides the key has to come from data
     * itself. It pairs with encryptAes(secretKey, data). For output from encryptAes(data), use the
     * overload that takes the IV from AesEncryptionResult.
     */
    fun decryptAes(secretKey: SecretKey, data: ByteArray): ByteArray

    /**
     * Deletes the key stored under [keyAlias].
     *
     * @param keyAlias The alias of the key to delete
     */
    fun destroyKey(keyAlias: String)

    /**
     * Checks if a key alias exists.
     *
     * @param alias The alias to check
     */
    fun keyAliasExists(alias: String): Boolean

    /**
     * Decrypts [data] with the RSA key [privateKey].
     *
     * @return Decrypted bytes.
     */
    fun decryptRsa(privateKey: Key, data: ByteArray): ByteArray

    /**
     * Verifies the signature of an opaque object.
     *
     * @param publicKeyBytes Public key used for verification
     */
    fun verifyOpaqueObjectSignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean
}
