/*
 * Keeps an AES key in preferences, wrapped by KeyStoreHelper and stored as Base64, and uses it
 * with AesGcmCipher for string encryption. getOrCreateKey and loadKey both read and unwrap the
 * stored key. They differ when no key is stored or unwrapping fails.
 */
package app.log2

import android.content.Context
import android.util.Base64
import app.crypto.AesGcmCipher
import app.crypto.KeyStoreHelper
import javax.crypto.AEADBadTagException

object AesPrefsHelper {

    fun readPrefString(context: Context, sharedPrefKey: String): String? {
        return PrefStore(context).getString(sharedPrefKey)
    }

    fun saveKey(context: Context, sharedPrefKey: String, aesKey: ByteArray) {
        // Any failure while wrapping or storing clears KeyStoreHelper's state and is not rethrown.
        try {
            val encrypted = KeyStoreHelper.getInstance(context).encrypt(aesKey)
            PrefStore(context).putString(sharedPrefKey, Base64.encodeToString(encrypted, Base64.DEFAULT))
        } catch (e: Exception) {
            KeyStoreHelper.getInstance(context).clear(context)
        }
    }

    fun encryptWithKey(context: Context, sharedPrefKey: String, plainText: String): Pair<ByteArray, String> {
        // The key is returned with the ciphertext because getOrCreateKey does not persist a newly
        // generated key.
        val key            = getOrCreateKey(context, sharedPrefKey)
        val encryptedValue = AesGcmCipher.encryptAesGcm(plainText, key)

        return Pair(key, encryptedValue)
    }

    /**
     * With no stored key, a new 256-bit key is generated and returned unsaved. A stored key that
     * fails to decrypt throws to the caller, unlike in loadKey.
     */
    fun getOrCreateKey(context: Context, sharedPrefKey: String): ByteArray {
        val prefKey = readPrefString(context, sharedPrefKey)

        if (!prefKey.isNullOrEmpty() && prefKey.toByteArray().isNotEmpty()) {
            val ksStore = KeyStoreHelper.getInstance(context)

            val aesKeyInByteArray = Base64.decode(prefKey.toByteArray(), Base64.DEFAULT)

            return ksStore.decrypt(aesKeyInByteArray)
        }

        return AesGcmCipher.generateAesKey(256)
    }

    // Returns the decrypted text with false, or the tag failure message with true
    fun decryptString(aesKey: ByteArray?, encryptedStr: String?): Pair<String?, Boolean?>? {
        // Null or empty text or key yields null; exceptions other than AEADBadTagException
        // propagate.
        try {
            if (!encryptedStr.isNullOrEmpty() && aesKey != null && aesKey.isNotEmpty()) {
                val decryptedString = AesGcmCipher.decryptAesGcm(encryptedStr, aesKey)
                return Pair(decryptedString, false)
            }
        } catch (e: AEADBadTagException) {
            return Pair(e.message ?: e.toString(), true)
        }

        return null
    }

    /**
     * Never generates a key. On a decryption failure it clears KeyStoreHelper and removes the
     * stored key, so a later getOrCreateKey creates a new one.
     */
    fun loadKey(context: Context, sharedPrefKey: String): ByteArray? {
        val prefStore = PrefStore(context)
        val prefKey = prefStore.getString(sharedPrefKey)

        if (!prefKey.isNullOrEmpty() && prefKey.toByteArray().isNotEmpty()) {
            val aesKeyInByteArray = Base64.decode(prefKey.toByteArray(), Base64.DEFAULT)

            if (aesKeyInByteArray.isNotEmpty()) {
                return try {
                    KeyStoreHelper.getInstance(context).decrypt(aesKeyInByteArray)
                } catch (e: Exception) {
                    KeyStoreHelper.getInstance(context).clear(context)
                    prefStore.remove(sharedPrefKey)
                    null
                }
            }
        }

        return null
    }

}
