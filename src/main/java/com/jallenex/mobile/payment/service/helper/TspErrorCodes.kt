/*
 * Decides whether an error code string is a TSP business error. A code qualifies if it is one of
 * four fixed promotion codes or if it starts with the shared business-error prefix.
 */
package com.jallenex.mobile.payment.service.helper

object TspErrorCodes {
    const val TSP_ERROR_CODE_PREFIX = "TSP_BUSINESS_ERROR-"
    const val PROMOTION_EXPIRED_ERROR_CODE = "TSP_ODR_PRO_4001"
    const val PROMOTION_NEED_MEMBER_ERROR_CODE = "TSP_FLT_PRO_4008"
    const val PROMOTION_QUOTA_FULL_ERROR_CODE = "TSP_FLT_PRO_4012"
    const val PROMOTION_QUOTA_FULL_FOR_ORDER_ERROR_CODE = "TSP_ODR_PRO_4012"

    private val tspErrorCodes = setOf(
        PROMOTION_NEED_MEMBER_ERROR_CODE,
        PROMOTION_QUOTA_FULL_ERROR_CODE,
        PROMOTION_QUOTA_FULL_FOR_ORDER_ERROR_CODE,
        PROMOTION_EXPIRED_ERROR_CODE
    )

    /**
     * A null code returns false. For example, "TSP_BUSINESS_ERROR-X" matches by prefix, while
     * "TSP_ODR_PRO_4002" is not in the set and has no prefix, so it returns false.
     */
    fun isTspErrorCode(errorCode: String?): Boolean {
        val quotaErrorCode = errorCode ?: return false
        return tspErrorCodes.contains(quotaErrorCode) || quotaErrorCode.startsWith(TSP_ERROR_CODE_PREFIX)
    }
}
