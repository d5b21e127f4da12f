/*
 * Keeps objects of one class in an in-memory map keyed by file name and mirrors each to its own
 * file, through PersistentStorage, in a directory named after the class. Reads (getByKey,
 * getAllData) use only the map, so disk contents show up only after loadAll has filled it. Writes
 * and removals change the map at once and push disk work onto a supervised coroutine scope, where
 * one mutex runs it one task at a time. Saves first wait for the latest clear-all and remove jobs.
 * Keys become file names through toFileKey, SHA-1 hashed when encryption is required.
 */
package com.jallenex.mobile.core.storage.localfile

import android.content.Context
import app.storage.PersistentStorage
import app.storage.StorageException
import app.storage.StorageType
import app.storage.config.OrderedFileStorageConfig
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileFilter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal open class FileBackedCache<T : PrimaryKeyed>(
    context: Context,
    private val classOfT: Class<T>,
    private val option: OrderedFileStorageConfig,
    dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * The directory name also goes through toFileKey, so with encryption on it is the 40-character
     * hash of the class name.
     */
    private val fileDir = File(option.fileDir, classOfT.name.toFileKey())

    // the class for encryption and decryption
    private val persistentManager = PersistentStorage(
            context,
            StorageType.FILE,
            OrderedFileStorageConfig(
                option.isEncryptionRequired,
                option.encryptionSearchKey,
                fileDir,
                option.isFileOrderEnabled))

    /**
     * Initializers run in declaration order, so this block may use only fileDir and the members
     * above it; the map, scope and lock below are not yet set.
     */
    init {
        // make cache dir, if not exist
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
    }

    /**
     * Only regular files count, so subdirectories never show up in listFileNames or loadAll.
     */
    private fun isCacheFile(file: File) = file.isFile

    /**
     * class for sorting cached file by timestamp
     */
    private class TimestampComparator : Comparator<LocalFileDataWrapper<*>> {
        /**
         * Sorts by createTime, oldest first; nextTimestamp hands out a distinct value for each new
         * key, so ties should not arise.
         */
        override fun compare(o0: LocalFileDataWrapper<*>, o1: LocalFileDataWrapper<*>): Int {
            return compareValues(o0.createTime, o1.createTime)
        }
    }

    /**
     * Keys are file keys (hashed when encryption is on), never raw primary keys.
     */
    private val memoryDataMap = ConcurrentHashMap<String, LocalFileDataWrapper<T>>() // Key: file name
    /**
     * SupervisorJob keeps one failed disk task from cancelling the other tasks in this scope.
     */
    private val diskDataScope = CoroutineScope(dispatcher + SupervisorJob())
    private val diskDataLock = Mutex()

    /**
     * Clear all data
     * @param exceptionHandler callback if any error occurs
     */
    fun clearAll(exceptionHandler: (StorageException) -> Unit) {
        // clear cached data
        memoryDataMap.clear()

        // delete file on disk
        // after not be able to load data by persistentManager,
        // file does not exist or file format not correct
        // will be automatically cleared
        val job = diskDataScope.launch {
            diskDataLock.withLock {
                try {
                    listFileNames().forEach { keyName ->
                        persistentManager.validate(keyName, LocalFileDataWrapper::class.java)
                    }
                } catch (e: Exception) {
                    exceptionHandler(e.toCacheException())
                }
            }
        }
        // Only the latest job is kept; saveData joins it before storing.
        lastDeleteAllJob.set(job)
    }

    /**
     * Remove data by Key
     * @param key key name and it also the cache file name
     * @param exceptionHandler callback if any error occurs
     */
    fun removeByKey(key: String, exceptionHandler: (StorageException) -> Unit) {
        // The same conversion saveData uses, so the map entry and the file name match.
        val tokenizedKey = key.toFileKey()
        memoryDataMap.remove(tokenizedKey)
        val job = diskDataScope.launch {
            diskDataLock.withLock {
                try {
                    persistentManager.validate(tokenizedKey, LocalFileDataWrapper::class.java)
                } catch (e: Exception) {
                    exceptionHandler(e.toCacheException())
                }
            }
        }
        lastDeleteJob.set(job)
    }

    /**
     * list all file name
     */
    fun listFileNames(): List<String> {
        // listFiles gives null when the directory is missing or unreadable; orEmpty turns that
        // into an empty list.
        return fileDir.listFiles(FileFilter { isCacheFile(it) }).orEmpty().map { it.name }
    }

    /**
     * file name for a key, hashed when encryption is required
     */
    fun String.toFileKey() = if (option.isEncryptionRequired) {
        sha1Hex()
    } else {
        this
    }

    /**
     * Set last operation time
     */
    private val lastNanoTime = AtomicLong(0L)
    private val lastDeleteAllJob = AtomicReference<Job?>(null)
    private val lastDeleteJob = AtomicReference<Job?>(null)
    /**
     * Returns strictly increasing values even across threads: if last is 1000 and nanoTime also
     * reads 1000, the result is 1001; a failed compareAndSet retries with the fresh value.
     */
    fun nextTimestamp(): Long {
        var last: Long
        var inc: Long
        do  {
            last = lastNanoTime.get()
            val curTime = System.nanoTime()
            inc = if (curTime > last) curTime else last + 1
        } while (!lastNanoTime.compareAndSet(last, inc))
        return inc
    }

    fun getAllData(): List<T> {
        // Without ordering, the result follows the map's iteration order, which has no defined
        // order.
        return if (option.isFileOrderEnabled) {
            val wrapperList = memoryDataMap.values
            val sortedList = wrapperList.sortedWith(TimestampComparator())
            sortedList.map { it.data }
        } else {
            memoryDataMap.values.map { it.data }
        }
    }

    fun getByKey(key: String): T? {
        return memoryDataMap[key.toFileKey()]?.data
    }

    fun loadAll(result: (kotlin.Result<List<T>>) -> Unit) {
        diskDataScope.launch {
            diskDataLock.withLock {
                try {
                    listFileNames().let { keyList ->
                        keyList.forEach {
                            // Passes the parameterized type LocalFileDataWrapper<T> to the load
                            // call, not only the raw wrapper class.
                            val retType = TypeToken.getParameterized(
                                LocalFileDataWrapper::class.java, classOfT).type
                            (persistentManager
                                .load(it, retType) as? LocalFileDataWrapper<T>)
                                ?.let { conFile ->
                                    memoryDataMap[it] = conFile
                                }
                        }
                        // The callback runs on the scope's dispatcher while the mutex is still
                        // held.
                        result(kotlin.Result.success(getAllData()))
                    }
                } catch (e: Exception) {
                    // An exception stops the loop; entries already put into the map stay there.
                    result(kotlin.Result.failure(e.toCacheException()))
                }
            }
        }
    }

    /**
     * Save data (synchronize to disk)
     * @param data object
     * @param exceptionHandler callback if any error occurs
     */
    fun saveData(data: T, exceptionHandler: (StorageException) -> Unit) {
        val tokenizedKey = data.primaryKey.toFileKey()

        // An existing entry is copied with the new data; a fresh timestamp is taken only for a new
        // key.
        val wrapper = memoryDataMap[tokenizedKey]
            ?.copy(data)
            ?: LocalFileDataWrapper(data, nextTimestamp())

        // The map changes before the disk write, so reads see the new data at once.
        memoryDataMap[tokenizedKey] = wrapper
        diskDataScope.launch {
            // The joins happen before taking the lock, so waiting does not hold the mutex.
            lastDeleteAllJob.get()?.join()
            lastDeleteJob.get()?.join()
            diskDataLock.withLock {
                try {
                    // The stored wrapper includes createTime, which is what getAllData sorts by
                    // after a reload.
                    persistentManager.store(tokenizedKey, wrapper)
                } catch (e: Exception) {
                    exceptionHandler(e.toCacheException())
                }
            }
        }
    }
}
