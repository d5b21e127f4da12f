/*
 * Pick-up or drop-off marker; each value string equals the constant's name.
 */
package tsp.model

enum class PickupDropoffType(val value: String) {
    PICK_UP("PICK_UP"),
    DROP_OFF("DROP_OFF")
}
