package app.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher

/**
 * Wraps and unwraps small secrets (the stored AES keys) with an RSA key pair kept in the Android
 * key store, so the secrets are never stored in clear.
 */
class KeyStoreHelper private constructor() {

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "app_storage_key_wrapper"
        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

        @Volatile
        private var instance: KeyStoreHelper? = null

        @JvmStatic
        fun getInstance(context: Context): KeyStoreHelper =
            instance ?: synchronized(this) { instance ?: KeyStoreHelper().also { instance = it } }
    }

    private fun keyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    private fun ensureKeyPair(keyStore: KeyStore) {
        if (keyStore.containsAlias(KEY_ALIAS)) return
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)
        generator.initialize(
            KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setKeySize(2048)
                .build()
        )
        generator.generateKeyPair()
    }

    /** Wraps [data] with the key store's public key, creating the key pair on first use. */
    fun encrypt(data: ByteArray): ByteArray {
        val keyStore = keyStore()
        ensureKeyPair(keyStore)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyStore.getCertificate(KEY_ALIAS).publicKey)
        return cipher.doFinal(data)
    }

    /** Unwraps data that [encrypt] produced. */
    fun decrypt(data: ByteArray): ByteArray {
        val keyStore = keyStore()
        val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return cipher.doFinal(data)
    }

    /** Deletes the key pair, so every secret wrapped with it becomes unreadable. */
    fun clear(context: Context) {
        try {
            keyStore().deleteEntry(KEY_ALIAS)
        } catch (e: Exception) {
            // Nothing stored, or no key store: nothing to clear.
        }
    }
}
