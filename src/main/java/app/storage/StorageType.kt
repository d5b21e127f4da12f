/*
 * Selects which backend PersistentStorage.createStorage builds: file-based or shared preferences.
 */
package app.storage

enum class StorageType {
    FILE,
    SHARE_PREFERENCE,
}
