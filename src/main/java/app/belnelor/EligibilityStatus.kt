/*
 * Tells whether the first ON_REQUEST passenger of the segment may cancel.
 */
package app.belnelor

enum class EligibilityStatus {
    ELIGIBLE, INELIGIBLE
}
