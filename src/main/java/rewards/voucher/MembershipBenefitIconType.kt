/*
 * Selects which of two icons a benefit row shows: check or lock.
 */
package rewards.voucher

enum class MembershipBenefitIconType {
    CHECK,
    LOCK
}
