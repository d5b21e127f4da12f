/*
 * Maps home and business address types to their codes H and B.
 */
package app.lrp.profile

enum class AddressType(
    val value: String
) {
    HOME("H"),
    BUSINESS("B");
}
