/*
 * Adds the working file directory to the encryption settings, and stays open for further
 * subclassing.
 */
package app.storage.config

import java.io.File

open class FileStorageConfig(
    isEncryptionRequired: Boolean,
    encryptionSearchKey: String,
    val fileDir: File,
) : EncryptionConfig(isEncryptionRequired, encryptionSearchKey)
