/*
 * Holds a dialog's text, optional button parameters and optional click callbacks; every field has
 * a default, so callers set only what they need.
 */
package app.form

import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog

data class DialogData(
    val title: String = "",
    val message: String = "",
    val primaryButtonParam: LumiDialog.ButtonParams? = null,
    val secondaryButtonParam: LumiDialog.ButtonParams? = null,
    val positiveButton: String = "",
    val negativeButton: String = "",
    val positiveAction: (() -> Unit)? = null,
    val negativeAction: (() -> Unit)? = null
)
