/*
 * Holds one StorageEngine, chosen when the object is built, and passes validate, load, save and
 * store calls straight to it. createStorage picks a file engine or a shared-preferences engine
 * from the StorageType. It casts the EncryptionConfig to the config class that engine needs, so a
 * mismatched pair throws ClassCastException during construction.
 */
package app.storage

import android.content.Context
import app.storage.config.DefaultEncryptionConfig
import app.storage.config.EncryptionConfig
import app.storage.config.FileStorageConfig
import persistence.FileStorage
import persistence.SharedPrefStorage
import java.lang.reflect.Type

open class PersistentStorage(private val context: Context, storageType: StorageType, persistentOption: EncryptionConfig) {
    companion object {
        private val TAG: String = PersistentStorage::class.java.simpleName
    }

    /**
     * Set in the initializer, so createStorage runs while the object is being built; context is
     * already assigned by then.
     */
    private var selectedStorage = createStorage(storageType, persistentOption)

    @Throws(StorageException::class)
    fun validate(key: String, dataType: Type) {
        selectedStorage.validate(key, dataType)
    }

    @Throws(StorageException::class)
    fun load(key: String, dataType: Type): Any? {
        return selectedStorage.load(key, dataType)
    }

    fun createStorage(storageType: StorageType, persistentOption: EncryptionConfig): StorageEngine {
        return when (storageType) {
            StorageType.FILE -> {
                // FILE needs a FileStorageConfig, and SHARE_PREFERENCE below needs a
                // DefaultEncryptionConfig; any other subtype fails the cast.
                val config = persistentOption as FileStorageConfig
                FileStorage(context, config)
            }

            StorageType.SHARE_PREFERENCE -> {
                val config = persistentOption as DefaultEncryptionConfig
                SharedPrefStorage(context, config)
            }
        }
    }

    @Throws(StorageException::class)
    fun save(key: String, data: Any) {
        selectedStorage.save(key, data)
    }

    @Throws(StorageException::class)
    fun store(key: String, data: Any) {
        selectedStorage.store(key, data)
    }
}
