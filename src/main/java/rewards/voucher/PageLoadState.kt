/*
 * Five page load phases; nothing here enforces their order.
 */
package rewards.voucher

enum class PageLoadState {
    Idle,
    Loading,
    LoadError,
    EmptyEligible,
    Content,
}
