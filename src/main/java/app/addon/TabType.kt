/*
 * Lists the three tab kinds: seat, baggage and other.
 */
package app.addon

enum class TabType {
    SEAT, BAGGAGE, OTHER;
}
