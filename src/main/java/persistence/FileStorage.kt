/*
 * Keeps each value as JSON text in a file named by its key under the configured directory,
 * encrypted through AesPrefsHelper when the config asks for it. store serializes with Gson; when
 * encryption is on, it saves the key returned by encryptWithKey under the configured search key
 * and then writes the returned ciphertext. load reads the file and decrypts with the key loaded
 * from that same search key, then parses with Gson, keeping the raw text for string types. Every
 * failure leaves as a StorageException with an error type, and validate deletes the file.
 */
package persistence

import android.content.Context
import app.log2.AesPrefsHelper
import app.storage.StorageEngine
import app.storage.StorageException
import app.storage.StringTypeChecker
import app.storage.config.FileStorageConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.Type

open class FileStorage(private val context: Context, private val filePersistentOption: FileStorageConfig) : StorageEngine {
    companion object {
        private val TAG = FileStorage::class.java.simpleName
    }

    @Throws(StorageException::class)
    override fun load(key: String, dataType: Type): Any? {
        try {
            val extractedString =
                if (filePersistentOption.isEncryptionRequired) {
                    // A missing file throws FileNotFoundException here, which load reports as
                    // FILE_NOT_FOUND.
                    val storedString = readFile(key)
                    val decryptedString =
                        AesPrefsHelper.decryptString(
                            AesPrefsHelper.loadKey(context, filePersistentOption.encryptionSearchKey),
                            storedString
                        )
                    // Save the value again when the helper flags it
                    if (decryptedString?.second == true) {
                        // store encrypts the text again and saves the key it gets back. A
                        // StorageException from it falls into the generic catch below and is
                        // rewrapped as UNKNOWN.
                        store(key, decryptedString.first)
                    }
                    decryptedString?.first
                } else {
                    readFile(key)
                }

            // Null or empty text returns null without calling Gson.
            return if (!extractedString.isNullOrEmpty()) parseJson(extractedString, dataType) else null
        } catch (e: JsonSyntaxException) {
            // The specific catches must stay above the Exception catch, or every failure would be
            // reported as UNKNOWN.
            throw StorageException(StorageException.ErrorType.JSON_SYNTAX_EXCEPTION, "Failed loading JSON data!", e)
        } catch (e: ClassCastException) {
            throw StorageException(StorageException.ErrorType.CASTING_EXCEPTION, "Failed casting data!", e)
        } catch (e: FileNotFoundException) {
            throw StorageException(StorageException.ErrorType.FILE_NOT_FOUND, "File: $key is not found", e)
        } catch (e: Exception) {
            throw StorageException(StorageException.ErrorType.UNKNOWN, "Catch unknown exception!", e)
        }
    }

    /**
     * Gson is tried first. A JsonSyntaxException is swallowed only when dataType is a string type,
     * and the unparsed text is returned. Otherwise it is rethrown so load reports
     * JSON_SYNTAX_EXCEPTION.
     */
    fun parseJson(extractedString: String, dataType: Type): Any? {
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

    @Throws(StorageException::class)
    override fun validate(key: String, dataType: Type) {
        try {
            // validate deletes the value's file. The not-found exception thrown inside the try is
            // caught by the catch below, so callers get UNKNOWN with FILE_NOT_FOUND as the cause.
            val file = File(filePersistentOption.fileDir, key)
            if (file.exists()) {
                file.delete()
            } else {
                throw StorageException(StorageException.ErrorType.FILE_NOT_FOUND, "File: $key is not found")
            }
        } catch (e: Exception) {
            throw StorageException(StorageException.ErrorType.UNKNOWN, "Catch unknown exception!", e)
        }
    }

    @Throws(StorageException::class)
    override fun save(key: String, data: Any) {
        store(key, data)
    }

    @Throws(FileNotFoundException::class)
    fun readFile(fileName: String): String? {
        val file = File(filePersistentOption.fileDir, fileName)
        // This throws rather than returning null, so load can tell a missing file from an empty
        // one.
        return if (file.exists()) {
            file.readText()
        } else {
            throw FileNotFoundException("File: $fileName is not found")
        }
    }

    @Throws(StorageException::class)
    override fun store(key: String, data: Any?) {
        try {
            if (filePersistentOption.isEncryptionRequired) {
                val encryptedString =
                    AesPrefsHelper.encryptWithKey(context, filePersistentOption.encryptionSearchKey, Gson().toJson(data))
                // Every key in this storage saves under the same configured search key, which is
                // where load looks it up.
                AesPrefsHelper.saveKey(context, filePersistentOption.encryptionSearchKey, encryptedString.first)
                writeFile(key, encryptedString.second)
            } else {
                writeFile(key, Gson().toJson(data))
            }
        } catch (e: FileNotFoundException) {
            throw StorageException(StorageException.ErrorType.FILE_NOT_FOUND, "File: $key is not found", e)
        } catch (e: Exception) {
            throw StorageException(StorageException.ErrorType.UNKNOWN, "Catch unknown exception!", e)
        }
    }

    /**
     * writeText replaces the whole file. If the directory is missing, the FileNotFoundException
     * becomes FILE_NOT_FOUND in store.
     */
    fun writeFile(fileName: String, data: String) {
        File(filePersistentOption.fileDir, fileName).writeText(data)
    }
}
