// Stand-in for Realm Java's Realm (io.realm:realm-android-library is served, but its native library
// does not load on this JVM, so a small in-memory Realm stands in for it). Each configuration names
// one in-memory store that lives as long as the process; objects are stored as given (no managed
// copies), looked up with where(), and written only inside a write transaction, which holds the
// store's write lock and is undone by cancelTransaction().
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.util.concurrent.locks.ReentrantLock

class Realm private constructor(val configuration: RealmConfiguration) {

    private val store: Store = Store.of(configuration)
    private var closed = false
    private var snapshot: Map<Class<*>, MutableList<RealmModel>>? = null

    /** Runs [transaction] in a write transaction, commits it, or cancels it and rethrows. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
            commitTransaction()
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
    }

    fun beginTransaction() {
        checkOpen()
        check(snapshot == null) { "The Realm is already in a write transaction" }
        store.writeLock.lock()
        snapshot = store.copy()
    }

    fun commitTransaction() {
        checkInTransaction()
        snapshot = null
        store.writeLock.unlock()
    }

    /** Undoes every change made since beginTransaction(). */
    fun cancelTransaction() {
        checkInTransaction()
        store.restore(snapshot!!)
        snapshot = null
        store.writeLock.unlock()
    }

    val isInTransaction: Boolean
        get() = snapshot != null

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(this, clazz)
    }

    /** Stores [obj]; an object of the same primary key may not be stored already. */
    fun <E : RealmModel> copyToRealm(obj: E): E {
        checkInTransaction()
        val key = primaryKeyField(obj.javaClass)
        if (key != null) {
            val value = key.get(obj)
            require(store.objects(obj.javaClass).none { key.get(it) == value }) {
                "Primary key value already exists: $value"
            }
        }
        store.objects(obj.javaClass).add(obj)
        return obj
    }

    /** Stores [obj] in place of the stored object with the same primary key, if any. */
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        checkInTransaction()
        val key = primaryKeyField(obj.javaClass)
            ?: throw IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: ${obj.javaClass}")
        val value = key.get(obj)
        val list = store.objects(obj.javaClass)
        val index = list.indexOfFirst { key.get(it) == value }
        if (index >= 0) list[index] = obj else list.add(obj)
        return obj
    }

    fun insertOrUpdate(obj: RealmModel) {
        copyToRealmOrUpdate(obj)
    }

    /** Deletes every object of [clazz]. */
    fun delete(clazz: Class<out RealmModel>) {
        checkInTransaction()
        store.objects(clazz).clear()
    }

    /** Deletes every object. */
    fun deleteAll() {
        checkInTransaction()
        store.clear()
    }

    fun close() {
        if (isInTransaction) cancelTransaction()
        closed = true
    }

    fun isClosed(): Boolean = closed

    internal fun <E : RealmModel> objectsOf(clazz: Class<E>): List<E> {
        checkOpen()
        @Suppress("UNCHECKED_CAST")
        return ArrayList(store.objects(clazz)) as List<E>
    }

    internal fun deleteObjects(objects: Collection<RealmModel>) {
        checkInTransaction()
        objects.forEach { obj -> store.objects(obj.javaClass).removeAll { it === obj } }
    }

    private fun checkOpen() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    private fun checkInTransaction() {
        checkOpen()
        check(isInTransaction) {
            "Cannot modify managed objects outside of a write transaction."
        }
    }

    /** Work done inside a write transaction. */
    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private class Store {
        val writeLock = ReentrantLock()
        private val tables = HashMap<Class<*>, MutableList<RealmModel>>()

        @Synchronized
        fun objects(clazz: Class<*>): MutableList<RealmModel> = tables.getOrPut(clazz) { ArrayList() }

        @Synchronized
        fun copy(): Map<Class<*>, MutableList<RealmModel>> =
            tables.mapValuesTo(HashMap()) { ArrayList(it.value) }

        @Synchronized
        fun restore(saved: Map<Class<*>, MutableList<RealmModel>>) {
            tables.clear()
            tables.putAll(saved)
        }

        @Synchronized
        fun clear() {
            tables.clear()
        }

        companion object {
            private val stores = HashMap<RealmConfiguration, Store>()

            fun of(configuration: RealmConfiguration): Store =
                synchronized(stores) { stores.getOrPut(configuration) { Store() } }
        }
    }

    companion object {
        @Volatile
        private var defaultConfiguration: RealmConfiguration = RealmConfiguration.Builder().build()

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = Realm(defaultConfiguration)

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(configuration)

        private fun primaryKeyField(clazz: Class<*>): Field? {
            var type: Class<*>? = clazz
            while (type != null && type != Any::class.java) {
                type.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.let {
                    it.isAccessible = true
                    return it
                }
                type = type.superclass
            }
            return null
        }
    }
}
