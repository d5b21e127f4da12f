/*
 * Renders a single-line Compose text field whose content and settings come from a caller-held
 * TextFieldState, with the caller applying each edit through onValueChange. Focus is tracked
 * locally and passed, with the state, into a decoration box. That box picks the border color, the
 * vertical padding and the title style from the focus flag, the error flag and whether the input
 * is empty. While the field is empty and unfocused, the title serves as a placeholder. Otherwise
 * it becomes a smaller label above the input. The state's keyboard type selects both the IME
 * keyboard and password masking.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

import theme.Theme

/**
 * The field holds no text of its own. It shows state.value.inputValue, so typing changes nothing
 * on screen until onValueChange leads to a new state value. A non-null visualTransformation
 * replaces the masking that would be chosen from the keyboard type.
 */
@Composable
fun CxTspTextField(
    state: androidx.compose.runtime.State<TextFieldState>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.None,
    visualTransformation: VisualTransformation? = null,
    endIcon: (@Composable () -> Unit)? = null,
    onEndIconClick: (() -> Unit)? = null,
    onFocusChanged: ((Boolean) -> Unit)? = null
) {
    val focusRequester = remember { FocusRequester() }
    // The focus flag is remembered across recompositions and written from onFocusChanged below.
    // Reading it in the decoration box makes the box recompose whenever focus moves.
    var isFocused = remember { androidx.compose.runtime.mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading state.value here and in the decoration box subscribes both to state changes, so
        // a new TextFieldState redraws the value, the enabled flag and the styling.
        val value = state.value.inputValue
        val enabled = state.value.enabled
        // For example, PASSWORD with no custom transformation gives dot masking, while EMAIL with
        // no custom transformation shows plain text.
        val transformation = getVisualTransformation(visualTransformation, state.value.keyboardType)

        BasicTextField(
            value = value,
            onValueChange = {
                onValueChange.invoke(it)
            },
            modifier = Modifier
                .semantics {
                    testTag = "TextField"
                }
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                    // The caller's callback runs after the local flag is updated, with the same
                    // focus value.
                    onFocusChanged?.invoke(focusState.isFocused)
                },
            enabled = enabled,
            readOnly = false,
            textStyle = Theme.textStyles.body.copy(color = DesignSystem.colors.contentNeutralPrimary,
                lineHeight = 24.sp),
            keyboardOptions = KeyboardOptions(
                keyboardType = getImeKeyboardType(state.value.keyboardType),
                imeAction = imeAction
            ),
            singleLine = true,
            maxLines = 1,
            visualTransformation = transformation,
            decorationBox = @Composable { innerTextField ->
                TextFieldDecorationBox(state.value, isFocused.value, innerTextField, endIcon, onEndIconClick)
            }
        )
    }
}

/**
 * Stacks the title above the input. The title's style and the input's visibility both depend on
 * focus and emptiness.
 */
@Composable
private fun TextFieldContent(
    title: String?,
    isFocused: Boolean,
    inputValue: String,
    innerTextField: @Composable () -> Unit
) {
    // The empty check is passed as isNotValueInput, so an empty, unfocused field gets the large
    // body style and any other case gets the small label style.
    val titleStyle = getTitleTextStyle(isFocused,inputValue.isEmpty())
    Column(
        modifier = Modifier.then(Modifier)
    ) {
        // A null title is shown as an empty string rather than skipping the Text.
        Text(
            text = title ?: "",
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = {
                    testTag = "TextFieldDescription"
                }
            ),
            style = titleStyle
        )

        // While empty and unfocused the title acts as a placeholder and the input stays hidden.
        if (isFocused || (inputValue.isNotEmpty()) ) {
            Box(
                modifier = Modifier.padding(vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                innerTextField()
            }
        }
    }
}

@Composable
private fun EndIconBox(
    endIcon: (@Composable () -> Unit)?,
    onEndIconClick: (() -> Unit)?
) {
    // With no endIcon nothing is added. With an icon but no onEndIconClick, the icon is shown but
    // clickable is disabled.
    endIcon?.let {
        Box(
            modifier = Modifier.clickable(
                enabled = onEndIconClick != null,
                onClick = { onEndIconClick?.invoke() }
            ),
            contentAlignment = Alignment.TopStart
        ) {
            it()
        }
    }
}

/**
 * Draws the outlined, rounded container around the title, the input and the optional end icon,
 * using the state's values and the focus flag.
 */
@Composable
private fun TextFieldDecorationBox(
    state: TextFieldState,
    isFocused: Boolean,
    innerTextField: @Composable () -> Unit,
    endIcon: (@Composable () -> Unit)?,
    onEndIconClick: (() -> Unit)?
) {
    // Background and border use the same cornerRadius, so the fill and outline line up. Vertical
    // padding comes from getVerticalPadding, so the box height changes when the title turns into a
    // label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(Theme.colors.fieldBackground),
                shape = RoundedCornerShape(state.cornerRadius)
            )
            .border(
                width = 1.dp,
                color = getBorderColor(isFocused,state.isError),
                shape = RoundedCornerShape(state.cornerRadius)
            )
            .padding(horizontal = 16.dp, vertical = getVerticalPadding(isFocused,state.inputValue.isEmpty())),
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween keeps the end icon at the far edge from the title and input.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextFieldContent(state.title,isFocused,state.inputValue, innerTextField)
            EndIconBox(endIcon, onEndIconClick)
        }
    }
}

@Composable
private fun getBorderColor( isFocused: Boolean,isError: Boolean): Color {
    // Focus is checked before error, so a focused field with isError set shows the focused border.
    // The error border appears only while unfocused.
    val colorResolvable = when {
        isFocused -> { Theme.colors.borderFocused }
        isError -> { Theme.colors.borderError }
        else -> Theme.colors.borderColor
    }
    return colorResource(colorResolvable)
}

@Composable
private fun getTitleTextStyle(isFocused: Boolean,isNotValueInput: Boolean): TextStyle {
    // The placeholder style matches the input text style, so the title appears as body-sized text
    // in the input's position.
    return if (!isFocused && isNotValueInput ) {
        Theme.textStyles.body.copy(color = DesignSystem.colors.contentNeutralPrimary,
            lineHeight = 24.sp)
    } else {
        Theme.textStyles.labelStyle.copy(color = colorResource(Theme.colors.labelText), lineHeight = 18.sp)
    }
}

/**
 * The examples trace as follows. Unfocused and empty gives 16dp, when only the title line is
 * shown. Focused and empty gives 6dp. Unfocused holding "abc" gives 6dp, because the title and
 * input are both shown.
 */
private fun getVerticalPadding( isFocused: Boolean,isEmpty: Boolean): Dp {
    return if( isFocused || !isEmpty ) 6.dp else 16.dp
}

private fun getVisualTransformation(
    customTransformation: VisualTransformation?,
    keyboardType: BaseInputField.KeyboardType?
): VisualTransformation {
    // A custom transformation always wins. Otherwise only PASSWORD is masked, and every other
    // type, including null, shows plain text.
    return customTransformation ?: when (keyboardType) {
        BaseInputField.KeyboardType.PASSWORD -> PasswordVisualTransformation('\u25cf')
        else -> VisualTransformation.None
    }
}

/**
 * NUMERIC, EMAIL, PHONE and PASSWORD each map to their Compose keyboard. Null or any other type
 * falls back to the text keyboard.
 */
private fun getImeKeyboardType(keyboardType: BaseInputField.KeyboardType?): KeyboardType {
    return when (keyboardType) {
        BaseInputField.KeyboardType.NUMERIC -> KeyboardType.Number
        BaseInputField.KeyboardType.EMAIL -> KeyboardType.Email
        BaseInputField.KeyboardType.PHONE -> KeyboardType.Phone
        BaseInputField.KeyboardType.PASSWORD -> KeyboardType.Password
        else -> KeyboardType.Text
    }
}
