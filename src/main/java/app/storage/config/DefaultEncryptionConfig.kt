/*
 * Lets callers build an EncryptionConfig from the flag alone, with the search key left at its
 * default.
 */
package app.storage.config

class DefaultEncryptionConfig(
    isEncryptionRequired: Boolean,
    encryptionSearchKey: String = ""
) : EncryptionConfig(isEncryptionRequired, encryptionSearchKey)
