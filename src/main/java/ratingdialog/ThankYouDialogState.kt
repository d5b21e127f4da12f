package ratingdialog

/**
 * Texts of the dialog shown after a rating is submitted: a thank-you title, a line asking to rate
 * the app in the store, and the label of the button that opens the store.
 */
data class ThankYouDialogState(
    val title: String,
    val subtitle: String,
    val rateItBtnText: String,
)
