package encryption

/** The shared-preference storage option (encryption on or off) under the name the sign-in screens use. */
typealias StorageEncryptionConfig = app.storage.config.DefaultEncryptionConfig
