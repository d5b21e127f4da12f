// Stand-in for Realm Java's RealmObject (io.realm:realm-android-library is served, but its native
// library does not load on this JVM, so a small in-memory Realm stands in for it): the base class of
// the app's stored models.
package io.realm

abstract class RealmObject : RealmModel
