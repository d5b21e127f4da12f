/*
 * Three availability states: unlocked, applicable or unavailable, carrying no data.
 */
package app.lrp.profile

enum class AvailabilityState {
    UNLOCKED,
    APPLICABLE,
    UNAVAILABLE
}
