/*
 * Holds a rating dialog's title, feedback hint, border choice and optional submit-button text.
 */
package ratingdialog

data class RatingDialogState (
    val title:String,
    val feedbackHint:String,
    val borderedFeedbackBg:Boolean,
    val submitBtnText:String?,
)
