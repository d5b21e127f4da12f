/*
 * Kinds a PriceState can carry: default, reduction or waived.
 */
package app.addon

enum class PriceType {
    DEFAULT, REDUCTION, WAIVED
}
