// Stand-in for Realm Java's RealmModel (io.realm:realm-android-library is served, but its native
// library does not load on this JVM, so a small in-memory Realm stands in for it).
package io.realm

interface RealmModel
