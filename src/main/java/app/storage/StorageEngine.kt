/*
 * Declares the keyed check, read and write operations that a storage backend must provide, each
 * reporting failure as StorageException; only store accepts null data.
 */
package app.storage

import java.lang.reflect.Type

interface StorageEngine {
    @Throws(StorageException::class)
    fun validate(key: String, dataType: Type)

    @Throws(StorageException::class)
    fun load(key: String, dataType: Type): Any?

    @Throws(StorageException::class)
    fun save(key: String, data: Any)

    @Throws(StorageException::class)
    fun store(key: String, data: Any?)
}
