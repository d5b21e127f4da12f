/*
 * Three mutually exclusive voucher screen outcomes, so a `when` over them can be exhaustive.
 */
package rewards.voucher

sealed interface RewardsVoucherState {
    /**
     * A Loaded state whose items list is empty is still Loaded, not Empty.
     */
    data class Loaded(
        val creditedCountText: String,
        val partnerMessageText: String,
        val items: List<RewardsVoucherItemState>
    ) : RewardsVoucherState
    data class Error(
        val title: String,
        val body: String,
        val retryButtonText: String
    ) : RewardsVoucherState
    data class Empty(
        val emptyState: RewardsVoucherEmptyState
    ) : RewardsVoucherState
}
