/*
 * Whether the loaded passenger's upgrade request can be cancelled.
 */
package app.voucher

enum class EligibilityStatus {
    ELIGIBLE,
    INELIGIBLE
}
