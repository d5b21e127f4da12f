/*
 * Builds a route string from an enum constant: its class name, a dot, then the constant name.
 */
package app.lrp.profile

fun <T : Enum<T>> Enum<T>.routeOf(): String {
        return javaClass.name + "." + name
}
