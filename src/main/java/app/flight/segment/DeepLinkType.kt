/*
 * Lists the deep-link modes a segment route can carry.
 */
package app.flight.segment

enum class DeepLinkType {
    DESTINATION,
    NOT_DESTINATION,
    NONE,
}
