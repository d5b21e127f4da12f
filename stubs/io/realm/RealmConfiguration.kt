// Stand-in for Realm Java's RealmConfiguration (io.realm:realm-android-library is served, but its
// native library does not load on this JVM, so a small in-memory Realm stands in for it): it names
// the in-memory store a Realm opens.
package io.realm

class RealmConfiguration private constructor(val realmFileName: String) {

    override fun equals(other: Any?): Boolean =
        other is RealmConfiguration && other.realmFileName == realmFileName

    override fun hashCode(): Int = realmFileName.hashCode()

    class Builder {
        private var fileName = DEFAULT_REALM_NAME

        fun name(filename: String): Builder = apply {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            fileName = filename
        }

        fun build(): RealmConfiguration = RealmConfiguration(fileName)
    }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"
    }
}
