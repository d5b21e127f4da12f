/*
 * Holds the encryption flag and search key as read-only values, and is open so storage configs can
 * extend it.
 */
package app.storage.config

open class EncryptionConfig(
    val isEncryptionRequired: Boolean,
    val encryptionSearchKey: String,
)
