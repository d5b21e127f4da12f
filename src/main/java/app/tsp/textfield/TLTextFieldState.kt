/*
 * Immutable text-field state whose defaults give an empty, enabled, numeric-keyboard field with 8f
 * corners and no error.
 */
package app.tsp.textfield

import com.jallenex.mobile.uicomponent.BaseInputField

data class TLTextFieldState(
    val inputValue: String = "",
    val title: String? = null,
    val enabled: Boolean = true,
    val keyboardType : BaseInputField.KeyboardType = BaseInputField.KeyboardType.NUMERIC,
    val cornerRadius: Float = 8f,
    val isError: Boolean = false
)
