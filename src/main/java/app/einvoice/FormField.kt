/*
 * Describes form elements as a closed set of data types: text inputs, string dropdowns, dropdowns
 * whose entries carry input fields, plain and HTML text, and buttons. Because FormField is sealed,
 * a when over it can cover every case.
 */
package app.einvoice

import android.text.InputType
import androidx.compose.ui.text.TextStyle

sealed interface FormField {
    data class InputField(
        val tag: String,
        val title: String = "",
        val text: String = "",
        val toolTips: String = "",
        val isOption: Boolean = false,
        val inputType: Int = InputType.TYPE_CLASS_TEXT,
        val regexes: List<EInvoiceRegexModel> = emptyList(),
    ) : FormField

    data class StringDropDownField(
        val tag: String,
        val title: String,
        val errorMessage: String,
        val selectedIndex: Int,
        val dropDownList: List<String>,
    ) : FormField

    /**
     * The default selectedIndex of -1 marks no choice yet. Each entry in dropDownList brings its
     * own list of input fields.
     */
    data class InputsDropDownField(
        val tag: String,
        val title: String = "",
        val errorMessage: String = "",
        val selectedIndex: Int = -1,
        val dropDownList: List<EInvoiceDropDownInputModel>,
    ) : FormField

    data class Text(
        val text: String,
        val style: TextStyle?,
    ) : FormField

    /**
     * onClick receives a map of FieldValue keyed by string. It may be null.
     */
    data class Button(
        val text: String,
        val onClick: ((Map<String, FieldValue>) -> Unit)?,
    ) : FormField

    data class HtmlText(
        val text: String = "",
        val onLinkClick: ((String) -> Unit)? = null,
    ) : FormField
}
