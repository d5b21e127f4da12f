/*
 * Four named loading states in a plain enum with no behaviour attached.
 */
package rewards.voucher

enum class LoadingState {
    HIDDEN, LOADING, SKELETON, SHOWPROGRESS
}
