package app.voucher

/**
 * Represents a cancellation state.
 */
enum class CancelState {
    /**
     * IDLE until a cancellation starts, then CANCELING while it runs.
     */
    IDLE,
    CANCELING
}
