/*
 * Lists where an input came from, each value equal to its constant name.
 */
package phone

enum class InputSource(val value: String) {
    MANUAL("MANUAL"),
    PREFILLED("PREFILLED");
}
