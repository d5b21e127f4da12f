package com.jallenex.mobile.ui

import androidx.appcompat.app.AlertDialog

/**
 * Receives the button clicks of the rating dialog
 *
 */
interface RatingDialogCallback {

    /**
     * Called when the confirm button is clicked
     */
    fun onConfirm(dialog: AlertDialog)

    /**
     * Called when the cancel button is clicked
     */
    fun onCancel(dialog: AlertDialog)
}
