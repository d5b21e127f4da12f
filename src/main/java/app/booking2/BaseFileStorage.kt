/*
 * Wraps a FileBackedCache of one PrimaryKeyed type, configured for encryption, file order and a
 * directory chosen by the subclass, and exposes keyed reads, saves, deletes and bulk loads.
 * Storage errors from save, remove and clear go only to logDebug and are not rethrown, while bulk
 * load results reach the caller's callback. Subclasses decide what to cache and how to refresh.
 */
package app.booking2

import android.content.Context
import app.boh.AppConfigAccessor
import app.log2.logDebug
import app.storage.StorageException
import app.storage.config.OrderedFileStorageConfig
import com.jallenex.mobile.core.storage.localfile.FileBackedCache
import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed
import java.io.File
import kotlin.reflect.KClass

abstract class BaseFileStorage<T : PrimaryKeyed>
    (
    context: Context,
    private val dataType: KClass<T>,
    fileDir: File,
    isEncryptionRequired: Boolean = AppConfigAccessor.isLocalStorageEncrypt(),
    encryptionSearchKey: String = "DefaultFileStorageEncryptionSearchKey",
    isFileOrderEnabled: Boolean = true,
) {
    private val localFileStorage: FileBackedCache<T> = FileBackedCache(
        context = context,
        classOfT = dataType.java,
        option = OrderedFileStorageConfig(
            isEncryptionRequired = isEncryptionRequired,
            encryptionSearchKey = encryptionSearchKey,
            fileDir = fileDir,
            isFileOrderEnabled = isFileOrderEnabled,
        )
    )

    fun removeFromDisk(key: String) = localFileStorage.removeByKey(key, exceptionHandler = {
        onRetrieveError(it)
    })

    fun clearDisk() = localFileStorage.clearAll(
        exceptionHandler = { onDeleteError(it) }
    )

    fun getItem(key: String): T? = localFileStorage.getByKey(key)

    fun getAll(): List<T> = localFileStorage.getAllData()

    /**
     * The callback defaults to ignoreResult, so a bare call loads without reporting the outcome.
     */
    fun retrieveDisk(result: (Result<List<T>>) -> Unit = ::ignoreResult)
            = localFileStorage.loadAll { loaded ->
        onRetrieveResult(result, loaded)
    }

    /**
     * Returns the object it was given, whatever the write outcome reported to onSaveError.
     */
    fun saveItem(data: T): T = data.also {
        localFileStorage.saveData(it, exceptionHandler = { onSaveError(it) })
    }

    private fun onRetrieveResult(function: (result: Result<List<T>>) -> Unit, result: Result<List<T>>) {
        // A failure is logged and then passed on; on success getOrThrow cannot throw, since the
        // failure case was handled first.
        result.exceptionOrNull()?.let {
            logDebug(it.stackTraceToString())
            function(Result.failure(it))
        } ?: function(Result.success(result.getOrThrow()))
    }

    private fun onSaveError(exception: StorageException) {
        logDebug(exception.stackTraceToString())
    }

    private fun ignoreResult(result: Result<List<T>>) {}

    private fun onRetrieveError(exception: StorageException) {
        logDebug(exception.stackTraceToString())
    }

    private fun onDeleteError(exception: StorageException) {
        logDebug(exception.stackTraceToString())
    }

    abstract fun cacheResponse(responseData: T?): T?

    abstract fun refresh(): Unit

}
