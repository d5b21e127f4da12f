package app.lordaren

/**
 * Header + items for the "Booking conditions" section on the Campaign Promotion page.
 */
data class VelneTiaBookingConditionsModel(
    val title: String?,
    val bottomSheetTitle: String,
    val items: List<VelneTiaStepDataModel>
)
