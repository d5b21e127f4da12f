// Stand-in for Realm Java's RealmResults (io.realm:realm-android-library is served, but its native
// library does not load on this JVM, so a small in-memory Realm stands in for it): the objects a
// query found, which can be deleted from the Realm.
package io.realm

class RealmResults<E : RealmModel> internal constructor(
    private val realm: Realm,
    private val items: MutableList<E>,
) : AbstractList<E>() {

    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]

    /** Deletes these objects from the Realm (in a write transaction); false when there were none. */
    fun deleteAllFromRealm(): Boolean {
        if (items.isEmpty()) return false
        realm.deleteObjects(items)
        items.clear()
        return true
    }
}
