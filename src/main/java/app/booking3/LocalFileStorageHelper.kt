/*
 * Wraps the per-class FileBackedCache from LocalFileManagerRegistry in static delete, query and
 * save calls. Any exception thrown inside these calls is turned into a STORAGE_FAIL
 * StorageException. When the registry gives no cache, the call does nothing and queries return
 * null. Errors that the cache reports through callbacks are handled differently: delete errors are
 * only logged, while a save error is rethrown from its callback and, if it leaves saveData, is
 * wrapped again by the outer catch.
 */
package app.booking3

import app.storage.StorageException
import com.jallenex.mobile.core.storage.localfile.FileBackedCache
import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed

object LocalFileStorageHelper {
  private val reportDeleteError: (StorageException) -> Unit = {
    AppUtils.logException("STORAGE_FAIL",  it)
  }
  private val reportDeleteAllError: (StorageException) -> Unit = {
    AppUtils.logException("STORAGE_FAIL",  it)
  }
  private val throwUpdateFailure: (StorageException) -> Unit = {
    throw StorageException(StorageException.ErrorType.STORAGE_FAIL, "UpdateOrInsert failed: ${it.message}", it)
  }

  @JvmStatic
  @Throws(StorageException::class)
  fun <T : PrimaryKeyed> deleteRecord(key: String, clazz: Class<T>) {
    // An empty key returns before the cache is looked up, so no delete is attempted and nothing is
    // logged.
    if (key.isEmpty()) return
    try {
      getManager(clazz)?.removeByKey(key, reportDeleteError)
    } catch (e: Exception) {
      throw StorageException(StorageException.ErrorType.STORAGE_FAIL, "Delete failed: ${e.message}", e)
    }
  }

  @JvmStatic
  @Throws(StorageException::class)
  fun <T : PrimaryKeyed> deleteAllRecords(clazz: Class<T>) {
    try {
      getManager(clazz)?.clearAll(reportDeleteAllError)
    } catch (e: Exception) {
      throw StorageException(StorageException.ErrorType.STORAGE_FAIL, "DeleteAll failed: ${e.message}", e)
    }
  }

  @JvmStatic
  @Throws(StorageException::class)
  fun <T : PrimaryKeyed> queryRecord(key: String, clazz: Class<T>): T? {
    // An empty key gives null without touching storage.
    if (key.isEmpty()) return null
    return try {
      getManager(clazz)?.getByKey(key)
    } catch (e: Exception) {
      throw StorageException(StorageException.ErrorType.STORAGE_FAIL, "Query failed: ${e.message}", e)
    }
  }

  @JvmStatic
  @Throws(StorageException::class)
  fun <T : PrimaryKeyed> queryAllRecords(clazz: Class<T>): List<T>? {
    return try {
      getManager(clazz)?.getAllData()
    } catch (e: Exception) {
      throw StorageException(StorageException.ErrorType.STORAGE_FAIL, "QueryAll failed: ${e.message}", e)
    }
  }

  @JvmStatic
  @Throws(StorageException::class)
  fun <T : PrimaryKeyed> saveOrUpdateRecord(data: T): T {
    try {
      getManager(data.javaClass)?.saveData(data, throwUpdateFailure)
    } catch (e: Exception) {
      throw StorageException(StorageException.ErrorType.STORAGE_FAIL, "UpdateOrInsert failed: ${e.message}", e)
    }
    // Returns the same instance it was given, whether or not a cache existed to save it.
    return data
  }

  internal fun <T : PrimaryKeyed> getManager(clazz: Class<T>): FileBackedCache<T>? {
    return LocalFileManagerRegistry.getManager(clazz)
  }
}
