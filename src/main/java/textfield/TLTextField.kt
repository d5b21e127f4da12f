package textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.tsp.textfield.TLTextFieldState
import com.jallenex.mobile.uicomponent.BaseInputField

/**
 * Single-line text field drawn from a [TLTextFieldState]: its value, title (as the label), enabled
 * and error flags, keyboard type and corner radius. [onValueChange] gets each edit; the caller
 * writes it back into the state. [onFocusChanged] is called when the focus changes (not for the
 * initial unfocused state).
 */
@Composable
fun TLTextField(
    state: MutableState<TLTextFieldState>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    val fieldState = state.value
    val focused = remember { mutableStateOf(false) }
    OutlinedTextField(
        value = fieldState.inputValue,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged {
            if (it.isFocused != focused.value) {
                focused.value = it.isFocused
                onFocusChanged(it.isFocused)
            }
        },
        enabled = fieldState.enabled,
        label = fieldState.title?.let { title -> { Text(title) } },
        trailingIcon = trailingIcon,
        isError = fieldState.isError,
        singleLine = true,
        shape = RoundedCornerShape(fieldState.cornerRadius.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = fieldState.keyboardType.toComposeKeyboardType(),
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
    )
}

private fun BaseInputField.KeyboardType.toComposeKeyboardType(): KeyboardType = when (this) {
    BaseInputField.KeyboardType.NUMERIC -> KeyboardType.Number
    BaseInputField.KeyboardType.PHONE -> KeyboardType.Phone
    BaseInputField.KeyboardType.PASSWORD -> KeyboardType.Password
    BaseInputField.KeyboardType.EMAIL -> KeyboardType.Email
    else -> KeyboardType.Text
}
