/*
 * Carries the reminder texts for a flight card; only otherCountryMsg may be null.
 */
package calsato

data class CalsaToGroupUiState(
    val includeTaxReminderText: String,
    val otherCountryMsg: String?,
    val preferredCarrierReminderText: String,
)
