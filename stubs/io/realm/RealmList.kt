// Stand-in for Realm Java's RealmList (io.realm:realm-android-library is served, but its native library
// does not load on this JVM, so a small in-memory Realm stands in for it): a list field of a stored
// model.
package io.realm

open class RealmList<E> : ArrayList<E> {
    constructor() : super()

    constructor(vararg objects: E) : super(objects.asList())
}
