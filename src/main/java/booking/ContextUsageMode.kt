/*
 * Two bare constants with no fields, distinguished only by name and ordinal.
 */
package booking

enum class ContextUsageMode {
    USE_BOOKING_CONTEXT,
    FORCE_NULL_IN_REQUEST
}
