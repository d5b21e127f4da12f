// Stand-in for Realm Java's RealmQuery (io.realm:realm-android-library is served, but its native
// library does not load on this JVM, so a small in-memory Realm stands in for it): it filters the
// stored objects of one class by the values of their fields.
package io.realm

import java.lang.reflect.Field

class RealmQuery<E : RealmModel> internal constructor(
    private val realm: Realm,
    private val clazz: Class<E>,
) {
    private val conditions = ArrayList<(E) -> Boolean>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = addEqual(fieldName, value)

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = addEqual(fieldName, value)

    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = addEqual(fieldName, value)

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = addEqual(fieldName, value)

    fun findAll(): RealmResults<E> = RealmResults(realm, matching().toMutableList())

    fun findFirst(): E? = matching().firstOrNull()

    fun count(): Long = matching().size.toLong()

    private fun matching(): List<E> = realm.objectsOf(clazz).filter { item -> conditions.all { it(item) } }

    private fun addEqual(fieldName: String, value: Any?): RealmQuery<E> {
        val field = findField(clazz, fieldName)
            ?: throw IllegalArgumentException("Invalid query: field '$fieldName' not found in '${clazz.simpleName}'")
        conditions.add { item -> field.get(item) == value }
        return this
    }

    internal companion object {
        fun findField(clazz: Class<*>, name: String): Field? {
            var type: Class<*>? = clazz
            while (type != null && type != Any::class.java) {
                type.declaredFields.firstOrNull { it.name == name }?.let {
                    it.isAccessible = true
                    return it
                }
                type = type.superclass
            }
            return null
        }
    }
}
