/*
 * Picks the shadow applied by withShadow: TRIP_SUMMARY uses cardShadow defaults, and DEFAULT gets
 * a themed shadow.
 */
package lanneTor

enum class ShadowType {
    DEFAULT,
    TRIP_SUMMARY
}
