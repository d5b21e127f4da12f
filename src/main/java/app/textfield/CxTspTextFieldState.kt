package app.textfield

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.BaseInputField

/**
 * Immutable field state; change it with copy(). Empty inputValue with no error is the default
 * starting state.
 */
data class CxTspTextFieldState(
    val inputValue: String = "",

    val title: String? = null,
    val enabled: Boolean = true,
    val isError: Boolean = false,
    val keyboardType: BaseInputField.KeyboardType = BaseInputField.KeyboardType.NORMAL,
    val cornerRadius: Dp = 8.dp,
    val isPasswordVisible: Boolean = false
)

/** The text field state under the names the text field and its callers use. */
typealias TextFieldState = CxTspTextFieldState

typealias TextFieldState2 = CxTspTextFieldState
