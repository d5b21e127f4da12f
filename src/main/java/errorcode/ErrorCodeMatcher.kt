package errorcode

/**
 * Matches back-end error codes of the booking flow.
 */
object ErrorCodeMatcher {
    private const val QUOTA_CODE = "TSP_ODR_PRO_4012"
    private const val QUOTA_PREFIX_CODE = "TSP_BUSINESS_ERROR-$QUOTA_CODE"

    /**
     * True for the promotion quota error, given bare or with the business-error prefix (the same
     * codes MainViewModel.handleQuotaError checks); null is no match.
     */
    fun isQuotaExceeded(code: String?): Boolean = code == QUOTA_CODE || code == QUOTA_PREFIX_CODE
}
