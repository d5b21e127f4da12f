/*
 * Maps error code strings to ErrorCode2 entries and falls back to DEFAULT for any code it does not
 * match.
 */
package app.error

enum class ErrorCode2(val errorCode: String) {
    DEFAULT(""),
    PROMOTION_QUOTA_FULL("TSP_ODR_PRO_4012"),
    PROMOTION_EXPIRED("TSP_ODR_PRO_4001");

    companion object {
        /**
         * Matches by exact string equality, so any unknown or differently cased code gives
         * DEFAULT.
         */
        fun forErrorCode(errorCode: String): ErrorCode2 = when (errorCode) {
            PROMOTION_QUOTA_FULL.errorCode -> PROMOTION_QUOTA_FULL
            PROMOTION_EXPIRED.errorCode -> PROMOTION_EXPIRED
            else -> DEFAULT
        }
    }
}
