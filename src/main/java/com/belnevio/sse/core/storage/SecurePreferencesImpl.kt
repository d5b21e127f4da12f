/*
 * Keeps values in one SharedPreferences file per ColorBoxes entry and one unencrypted file for
 * plain text. Each box value is AES-encrypted with that box's key, Base64-encoded and stored under
 * the SHA-256 hex of the caller's key. Construction starts an IO job that generates every box key,
 * and initialize waits for it, so callers should await initialize before encrypting. Sigfile
 * entries use both stores and are returned only when the plain value still matches its encrypted
 * hash. destroy stops key generation, clears every file and destroys every box key.
 */
package com.belnevio.sse.core.storage

import android.content.Context
import android.content.SharedPreferences
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toSha256Encoded
import com.belnevio.sse.ext.toSha256Hex
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class SecurePreferencesImpl(
    val scope: CoroutineScope,
    val context: Context,
    val crypto: ICrypto
) {

    companion object {
        private const val SIGFILE_PREFIX = "fa3ec31b-1426-4a83-b452-60df3ccb83cd"
        private const val SIGFILE_KEY_SALT = "68d8cd61-9609-4ec6-b8f7-9cfded8b47df"
        private val UTF8: Charset = Charset.forName("UTF-8")
    }

    /**
     * Built in ColorBoxes.values() order, so getBox can index this list by ordinal; each file is
     * named by the box's uuid and opened with mode 0.
     */
    private val boxPreferences: List<SharedPreferences> = ColorBoxes.values().map { colorBox ->
        context.getSharedPreferences(colorBox.uuid, 0)
    }

    private val plainPreferences: SharedPreferences =
        context.getSharedPreferences("1b765411-49d1-413b-b667-2950763a671a", 0)

    /**
     * Volatile because initialize and destroy may run on different threads and must see the latest
     * job reference.
     */
    @Volatile
    private var initJob: Job? = null

    init {
        initJob = startInitJob()
    }

    private fun startInitJob(): Job {
        return scope.launch(Dispatchers.IO) {
            ColorBoxes.values().forEach { colorBox ->
                crypto.generateAesKey(colorBox.key)
            }
        }
    }

    /**
     * A failure to encrypt or encode is only passed to bio, so nothing is stored and the caller is
     * not told; apply writes asynchronously.
     */
    fun putBytes(colorBox: ColorBoxes, key: String, value: ByteArray) {
        try {
            val encrypted = crypto.encryptAes(colorBox.key, value)
            getBox(colorBox).edit().putString(key.toSha256Hex(), encrypted.base64Encode()).apply()
        } catch (e: Exception) {
            e.bio()
        }
    }

    /**
     * Returns default both when the hashed key is absent and when decoding or decryption throws.
     */
    fun getBytes(colorBox: ColorBoxes, key: String, default: ByteArray? = null): ByteArray? {
        return try {
            val encrypted = getBox(colorBox).getString(key.toSha256Hex(), null)
            encrypted?.base64Decode()?.let { crypto.decryptAes(colorBox.key, it) } ?: default
        } catch (e: Exception) {
            e.bio()
            default
        }
    }

    /**
     * Encodes the string as UTF-8, then stores it the same way putBytes does.
     */
    fun putString(colorBox: ColorBoxes, key: String, value: String) {
        val bytes = value.toByteArray(UTF8)
        try {
            val encrypted = crypto.encryptAes(colorBox.key, bytes)
            getBox(colorBox).edit().putString(key.toSha256Hex(), encrypted.base64Encode()).apply()
        } catch (e: Exception) {
            e.bio()
        }
    }

    fun getString(colorBox: ColorBoxes, key: String, default: String? = null): String? {
        return try {
            val encrypted = getBox(colorBox).getString(key.toSha256Hex(), null)
            encrypted?.base64Decode()?.let { bytes ->
                String(crypto.decryptAes(colorBox.key, bytes))
            } ?: default
        } catch (e: Exception) {
            e.bio()
            default
        }
    }

    fun remove(colorBox: ColorBoxes, key: String) {
        getBox(colorBox).edit().remove(key.toSha256Hex()).apply()
    }

    /**
     * Checks only that the hashed key is present, without decrypting, so it can be true for a
     * value that getString cannot read.
     */
    fun exists(colorBox: ColorBoxes, key: String) = getBox(colorBox).contains(key.toSha256Hex())

    fun clear(colorBox: ColorBoxes) {
        getBox(colorBox).edit().clear().apply()
    }

    /**
     * Cancels and joins the key job first, so generation cannot run after the keys below are
     * destroyed.
     */
    suspend fun destroy() {
        val job = initJob
        if (job != null) {
            try {
                job.cancelAndJoin()
            } catch (e: Throwable) {
                e.bio()
            }
        }

        boxPreferences.forEach { preferences ->
            preferences.edit().clear().apply()
        }

        ColorBoxes.values().forEach { colorBox ->
            crypto.destroyKey(colorBox.key)
        }

        plainPreferences.edit().clear().apply()
        // Clearing the job lets a later initialize start a fresh key generation.
        initJob = null
    }

    fun putSigfile(key: String, value: String) {
        // Each prefix gives its own name for the same key: the hex name addresses the plain entry,
        // and the encoded name is the black-box key, which putString hashes again.
        val sigfileUrlKey = "$SIGFILE_PREFIX$key".toSha256Hex()

        val sigfileKey = "$SIGFILE_KEY_SALT$key".toSha256Encoded()
        val sigfileValue = value.base64Encode()

        // Generate value's SHA256 and store at the key generated for black box, and store sigfile value at the key's SHA256 through plain storage.
        val sigfileValueSHA256 = sigfileValue.toSha256Encoded()
        putString(ColorBoxes.COLORBOX_BLACK, sigfileKey, sigfileValueSHA256)

        putPlainText(sigfileUrlKey, sigfileValue)
    }

    fun getSigfile(key: String): String? {
        val sigfileUrlKey = "$SIGFILE_PREFIX$key".toSha256Hex()

        val sigfileKey = "$SIGFILE_KEY_SALT$key".toSha256Encoded()

        val storedKey = getString(ColorBoxes.COLORBOX_BLACK, sigfileKey)
        val storedValue = getPlainText(sigfileUrlKey)

        // If either entry is missing, or the plain value was changed so its hash differs from the
        // encrypted one, null is returned.
        return if (storedKey != null && storedValue != null) {
            val generatedKey = storedValue.toSha256Encoded()

            if (storedKey == generatedKey) {
                String(storedValue.base64Decode())
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Plain entries are neither encrypted nor stored under hashed keys, unlike box entries.
     */
    fun putPlainText(key: String, value: String) {
        plainPreferences.edit().putString(key, value).apply()
    }

    fun getPlainText(key: String, default: String? = null): String? {
        return plainPreferences.getString(key, default)
    }

    fun removePlainText(key: String) {
        plainPreferences.edit().remove(key).apply()
    }

    fun getBox(colorBox: ColorBoxes): SharedPreferences {
        return boxPreferences[colorBox.ordinal]
    }

    /**
     * An existing job, even a finished one, is only joined; after destroy the job is null, so a
     * new key-generation job is started and awaited.
     */
    suspend fun initialize() {
        val job = initJob
        if (job != null) {
            job.join()
            return
        }

        val newJob = startInitJob()
        initJob = newJob
        newJob.join()
    }
}
