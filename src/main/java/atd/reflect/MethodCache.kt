package atd.reflect

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's helper methods, reached by reflection: each is cached under its key once resolved.
 * A helper's class is named by its place in the SDK's encoded class table (length, key character,
 * offset); that table is not part of this source tree and is not decoded here, so [resolve] fails
 * with ClassNotFoundException.
 */
object MethodCache {
    private val methods = ConcurrentHashMap<Int, Method>()

    /** The method cached under [key], or null when it has not been resolved yet. */
    @JvmStatic
    fun lookup(key: Int): Any? = methods[key]

    /**
     * Finds [methodName] with [parameterTypes] in the class at [nameOffset] (length [nameLength],
     * key [nameKey]) of the encoded class table, and caches it under [key].
     */
    @JvmStatic
    @Throws(ClassNotFoundException::class)
    fun resolve(
        nameLength: Int,
        nameKey: Char,
        nameOffset: Int,
        key: Int,
        initialize: Boolean,
        methodName: String,
        parameterTypes: Array<Class<*>>,
    ): Any {
        val owner = classAt(nameOffset, nameLength, nameKey, initialize)
        val method = owner.getDeclaredMethod(methodName, *parameterTypes)
        method.isAccessible = true
        methods[key] = method
        return method
    }

    /** The SDK's encoded class table is not in this source tree (and is not decoded here). */
    private fun classAt(offset: Int, length: Int, key: Char, initialize: Boolean): Class<*> =
        throw ClassNotFoundException("SDK class table entry $offset+$length is not in this build")
}
