/*
 * Lists the four categories an insurance benefit row can be tagged with.
 */
package insurance.benefit

enum class BenefitType {
    ASIA_MILES,
    INSURANCE,
    PROFILE,
    CANCELLATION,
}
