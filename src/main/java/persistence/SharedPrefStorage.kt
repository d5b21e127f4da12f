/*
 * Keeps each value as a JSON string in PrefStore under its data key, encrypted through
 * AesPrefsHelper when the config asks for it. resolveKey picks where the encryption key lives: the
 * configured search key when set, or else a slot derived from the data key. store serializes,
 * encrypts, saves the key and writes. load reads, decrypts with the key from that slot and parses
 * with Gson. Failures are wrapped in StorageException.
 */
package persistence

import android.content.Context
import app.log2.AesPrefsHelper
import app.log2.PrefStore
import app.storage.StorageEngine
import app.storage.StorageException
import app.storage.StringTypeChecker
import app.storage.config.DefaultEncryptionConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

open class SharedPrefStorage(
    private val context: Context,
    private val sharePreferencePersistentOption: DefaultEncryptionConfig
) : StorageEngine {
    /**
     * One PrefStore is built from the context per storage instance and used for all reads, writes
     * and removals.
     */
    private val sharedPrefHelper: PrefStore = PrefStore(context)

    companion object {
        const val AES_KEY_SUFFIX = "_AES_KEY"
    }

    @Throws(StorageException::class)
    override fun load(key: String, dataType: Type): Any? {
        try {
            val extractedString =
                if (sharePreferencePersistentOption.isEncryptionRequired) {
                    val decryptedString =
                        AesPrefsHelper.decryptString(
                            AesPrefsHelper.loadKey(context, resolveKey(key)),
                            readRaw(key)
                        )
                    // Save the value again when the helper flags it
                    if (decryptedString?.second == true) {
                        // The text is re-stored through store. A StorageException from it is
                        // caught by the generic catch below and reported as STORAGE_FAIL.
                        store(key, decryptedString.first)
                    }
                    decryptedString?.first
                } else {
                    // In plain mode an empty stored string counts as absent.
                    readRaw(key)?.ifEmpty { null }
                }

            return if (!extractedString.isNullOrEmpty()) {
                parseJson(extractedString, dataType)
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            throw StorageException(
                StorageException.ErrorType.JSON_SYNTAX_EXCEPTION,
                "Failed loading JSON data!",
                e
            )
        } catch (e: ClassCastException) {
            throw StorageException(
                StorageException.ErrorType.CASTING_EXCEPTION,
                "Failed casting data!",
                e
            )
        } catch (e: Exception) {
            // The message carries the original exception's class and text, because every
            // unexpected failure shares this one error type.
            throw StorageException(
                StorageException.ErrorType.STORAGE_FAIL,
                "Load data from SharePreference fail: ${e.javaClass.name}: ${e.message}",
                e
            )
        }
    }

    @Throws(StorageException::class)
    override fun store(key: String, data: Any?) {
        try {
            // Serialization happens before the branch. For example, store("k", "abc") in plain
            // mode writes "abc" with its quotes, and load parses that back to abc.
            val gsonData = Gson().toJson(data)
            if (sharePreferencePersistentOption.isEncryptionRequired) {
                val encryptedString =
                    AesPrefsHelper.encryptWithKey(context, resolveKey(key), gsonData)
                AesPrefsHelper.saveKey(context, resolveKey(key), encryptedString.first)
                writeRaw(key, encryptedString.second)
            } else {
                writeRaw(key, gsonData)
            }
        } catch (e: Exception) {
            throw StorageException(
                StorageException.ErrorType.DATA_FAIL,
                "Update or add data to SharePreference fail.",
                e
            )
        }
    }

    @Throws(StorageException::class)
    override fun validate(key: String, dataType: Type) {
        try {
            sharedPrefHelper.remove(key)
            // A per-entry key slot is removed with its value. A configured search key is kept
            // because every other entry is encrypted under it too.
            if (sharePreferencePersistentOption.encryptionSearchKey.isEmpty()) {
                sharedPrefHelper.remove(resolveKey(key))
            }
        } catch (e: Exception) {
            throw StorageException(
                StorageException.ErrorType.STORAGE_FAIL,
                "Delete data in SharePreference fail.",
                e
            )
        }
    }

    @Throws(StorageException::class)
    override fun save(key: String, data: Any) {
        store(key, data)
    }

    private fun parseJson(extractedString: String, dataType: Type): Any? {
        return try {
            Gson().fromJson(extractedString, dataType)
        } catch (e: JsonSyntaxException) {
            if (StringTypeChecker.isStringType(dataType)) {
                extractedString
            } else {
                throw e
            }
        }
    }

    fun resolveKey(dataKey: String): String {
        val aesKey = sharePreferencePersistentOption.encryptionSearchKey
        // With an empty search key, "token" resolves to "token_AES_KEY". With search key "k1",
        // every data key resolves to "k1".
        return if (aesKey.isEmpty()) dataKey + AES_KEY_SUFFIX else aesKey
    }

    fun readRaw(key: String) = sharedPrefHelper.getString(key)

    private fun writeRaw(key: String, data: String) = sharedPrefHelper.putString(key, data)
}
