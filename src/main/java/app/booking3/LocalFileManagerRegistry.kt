/*
 * Keeps one FileBackedCache per record class, all built from a single OrderedFileStorageConfig
 * rooted in an app_data_storage folder under the app's files directory. init must run first: until
 * then getManager returns null, and the lateinit config does not exist yet.
 */
package app.booking3

import android.content.Context
import app.storage.config.OrderedFileStorageConfig
import com.jallenex.mobile.core.storage.localfile.FileBackedCache
import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object LocalFileManagerRegistry {
  private lateinit var baseOption: OrderedFileStorageConfig
  private val managers = ConcurrentHashMap<Class<*>, FileBackedCache<*>>()
  private var applicationContext: Context? = null

  fun init(context: Context, isEncrypted: Boolean) {
    this.applicationContext = context.applicationContext

    baseOption = OrderedFileStorageConfig(
      isEncrypted,
      "DefaultFileStorageEncryptionSearchKey",
      File(this.applicationContext?.filesDir, "app_data_storage"),
      false
    )
  }

  private fun <T : PrimaryKeyed> createManager(ctx: Context, c: Class<T>, k: Class<*>): FileBackedCache<T> {
    return FileBackedCache(ctx, c, baseOption)
  }

  @Suppress("UNCHECKED_CAST")
  internal fun <T : PrimaryKeyed> getManager(clazz: Class<T>): FileBackedCache<T>? {
    val appContext = applicationContext ?: return null

    // computeIfAbsent on the ConcurrentHashMap runs the factory atomically, so each class gets one
    // cache even when threads race.
    val existingManager = managers.computeIfAbsent(clazz) { key ->
      createManager(appContext, clazz, key)
    }
    return existingManager as? FileBackedCache<T>
  }
}
