/*
 * Enumerates four bundle kinds: LIGHT, ESSENTIAL, FLEX and UNKNOWN.
 */
package payment.bundle

enum class BundleType {
    LIGHT,
    ESSENTIAL,
    FLEX,
    UNKNOWN
}
