/*
 * Adds a file-ordering flag on top of the file storage settings and passes every other value to
 * the parent unchanged.
 */
package app.storage.config

import java.io.File

class OrderedFileStorageConfig(
    isEncryptionRequired: Boolean,
    encryptionSearchKey: String,
    fileDir: File,
    val isFileOrderEnabled: Boolean,
) : FileStorageConfig(isEncryptionRequired, encryptionSearchKey, fileDir)
