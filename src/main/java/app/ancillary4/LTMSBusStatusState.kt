/*
 * Bus option state: description, selected and eligible flags, and a nullable ineligibility reason.
 */
package app.ancillary4

data class LTMSBusStatusState(
    val desc: String,
    val ineligibilityReason: String?,
    val isSelected: Boolean,
    val isEligible: Boolean
)
