/*
 * Pairs each operation with the lowercase string kept in value.
 */
package booking

enum class ContextOperation(val value: String) {
    ADD("add"),
    DELETE("delete")
}
