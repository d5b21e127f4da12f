/*
 * Builds Compose form fields for text, password, dropdown, date picker and custom picker input,
 * styled with DesignSystem colours, spacings and typography. The public LumiFormField picks a path
 * by FieldType: the three picker kinds keep a remembered expanded flag and go through
 * LumiBasicFormField, which places a read-only field inside an ExposedDropdownMenuBox, while every
 * other type goes to a private LumiFormField overload that shows an OutlinedTextField or a
 * BasicSecureTextField. Both paths share one MutableInteractionSource whose focus state picks
 * border and label colours and decides whether an inline tooltip slides out under the field.
 * Floating tooltips open from an information icon in a TooltipBox whose position provider clamps
 * the popup to the window and stores the arrow offset that the popup shape reads. Below each field
 * the error flag and message go to ErrorMessage.
 */
@file:JvmName("LumiFormFieldKt")
@file:OptIn(ExperimentalMaterial3Api::class)

package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalFocusManager
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MenuAnchorType
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TooltipBox
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.zIndex
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.focus.FocusManager
import com.jallenex.mobile.uicomponent.lumiTopAppBar.withTint
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.State
import com.jallenex.mobile.uicomponent.lumiSelection.ErrorMessage
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import kotlin.math.max
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import java.util.Date
import java.util.TimeZone

/**
 * Label slot for the OutlinedTextField in LumiFormFieldInputArea. The title is held to one line
 * and ends in an ellipsis when too long; its size comes from the typography set by the
 * MaterialTheme override in the private LumiFormField, not from a style given here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldLabelScope.InputAreaTitle(
    params: LumiFormField.Params
) {
    Text(
        text = params.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Secure-entry version of the outlined field, reached only through PasswordTextField.
 * OutlinedTextFieldDefaults.decorator supplies label, placeholder, trailing slot and error
 * handling, and its container is PasswordTextFieldContent with the same colors, so password and
 * plain fields share container and label colours. The visible edge comes from the caller's
 * modifier, because the colors built by getFormFieldColors make the built-in outline transparent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordField(
    fieldState: TextFieldState,
    modifier: Modifier,
    isEnabled: Boolean,
    interactionSource: MutableInteractionSource,
    trailingIcon: @Composable (() -> Unit)?,
    isErrorMessageShown: Boolean,
    colors: TextFieldColors,
    isPasswordVisible: Boolean,
    params: LumiFormField.Params
) {
    // With the toggle off, RevealLastTyped shows a newly typed character for a moment and then
    // masks it; Visible shows the whole text as typed.
    BasicSecureTextField(
        state = fieldState,
        modifier = modifier,
        enabled = isEnabled,
        textStyle = DesignSystem.typography.body1,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(DesignSystem.colors.contentNeutralPrimary),
        decorator = OutlinedTextFieldDefaults.decorator(
            state = fieldState,
            enabled = isEnabled,
            lineLimits = TextFieldLineLimits.SingleLine,
            outputTransformation = null,
            interactionSource = interactionSource,
            label = { PasswordLabel(params) },
            placeholder = { PasswordPlaceholder(params) },
            trailingIcon = trailingIcon,
            isError = isErrorMessageShown,
            colors = colors,
            container = {
                PasswordTextFieldContent(isEnabled, isErrorMessageShown, interactionSource, colors)
            }
        ),
        // The obfuscation mode switches with the password visibility toggle.
        textObfuscationMode = if (isPasswordVisible) TextObfuscationMode.Visible else TextObfuscationMode.RevealLastTyped
    )
}


/**
 * Fills the open menu with one DropdownMenuItem per option, in list order; an empty list gives an
 * empty menu. The item whose index equals selectedIndex is flagged selected only in semantics, for
 * accessibility services, with no visual change. All items share the white background and jade
 * text colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.DropdownOptions(
    options: List<String>,
    state: TextFieldState,
    selectedIndex: MutableState<Int?>,
    expanded: MutableState<Boolean>
) {
    val totalSize = options.size
    options.forEachIndexed { index, option ->
        val isSelected = selectedIndex.value == index
        // A tap writes the option into the field, records its index and collapses the menu; that
        // collapse then lets the effect in LumiFormDropdownField clear focus.
        val onClick = { SelectDropdownOption(state, option, index, selectedIndex, expanded) }
        val content: @Composable () -> Unit = { DropdownOptionText(option) }
        val corner = DesignSystem.spacings.space8
        // Only the outer corners of the list are rounded so the items read as one card. With three
        // options, index 0 gets rounded top corners, index 2 rounded bottom corners and index 1
        // none; a single option is both first and last, so all four corners are rounded.
        val shape = RoundedCornerShape(
            topStart = if (index == 0) corner else 0.dp,
            topEnd = if (index == 0) corner else 0.dp,
            bottomEnd = if (index == totalSize - 1) corner else 0.dp,
            bottomStart = if (index == totalSize - 1) corner else 0.dp
        )
        val colors = MenuDefaults.itemColors(
            textColor = DesignSystem.colors.contentBrandJadeDefault
        )
        // The background modifier is given the shape, so the white fill follows the corners
        // computed above.
        DropdownMenuItem(
            text = content,
            onClick = onClick,
            modifier = Modifier
                .background(DesignSystem.colors.backgroundNeutralWhite, shape)
                .semantics { selected = isSelected },
            colors = colors
        )
    }
}

/**
 * Order of effects: the whole field text is replaced by the option with the cursor after it, then
 * the index is stored, then the menu closes. Two options with the same text are still told apart
 * by the stored index, which decides which item is marked selected.
 */
fun SelectDropdownOption(
    state: TextFieldState,
    option: String,
    index: Int,
    selectedIndex: MutableState<Int?>,
    expanded: MutableState<Boolean>
) {
    state.setTextAndPlaceCursorAtEnd(option)
    selectedIndex.value = index
    expanded.value = false
}

/**
 * Serves as the date picker's expand callback; setting true makes LumiDatePickerFieldBody compose
 * the DatePickerDialog on the next recomposition, and false removes it.
 */
fun SetDatePickerExpanded(state: MutableState<Boolean>, isExpanded: Boolean) {
    state.value = isExpanded
}

/**
 * Formatted tooltip body shared by the floating popup and the inline tooltip. topPadding is a dp
 * count added before space12: the popup passes its arrow height, 4, and the inline tooltip passes
 * its overlap, 8, so the text starts that much lower. A null handler leaves link taps unhandled.
 */
@Composable
fun TooltipText(
    text: String,
    topPadding: Float,
    handleUrlClick: ((InlineLinkClick) -> Unit)?
) {
    LumiTextView.BasicFormatted(
        text = text,
        modifier = Modifier
            .padding(
                start = DesignSystem.spacings.space16,
                top = topPadding.dp + DesignSystem.spacings.space12,
                end = DesignSystem.spacings.space16,
                bottom = DesignSystem.spacings.space12
            ),
        visuals = TextVisuals(
            fontWeight = FontWeight.Medium
        ),
        style = DesignSystem.typography.body2,
        onInlineLinkClick = handleUrlClick
    )
}
/**
 * Read-only text field used as the visible part of the dropdown and picker boxes: the user cannot
 * type into it, and its text changes through code such as SelectDropdownOption or the date
 * dialog's confirm button. A disabled field gets the disabled fill and text colour; otherwise the
 * fill is params.containerColor and the text the primary colour. Title, icons and tooltip come
 * from DropdownTextFieldDecoration, which receives the remaining arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropdownTextField(
    dropdownScope: ExposedDropdownMenuBoxScope,
    state: TextFieldState,
    isDisabled: Boolean,
    interactionSource: MutableInteractionSource,
    borderColor: Color,
    placeholder: String,
    params: LumiFormField.Params,
    toolTip: LumiFormField.ToolTip?,
    html: String,
    tooltipState: TooltipState,
    fieldType: LumiFormField.FieldType,
    isHtmlShowToggle: Boolean,
    handleUrlClick: (InlineLinkClick) -> Unit
) {
    // The border modifier wraps the background modifier, so the 1 dp stroke is drawn over the
    // fill; both use RoundedCornerShape(space8) so their edges line up.
    BasicTextField(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(DesignSystem.spacings.space8)
            )
            .background(
                color = if (isDisabled) DesignSystem.colors.backgroundFunctionalDisabled else params.containerColor,
                shape = RoundedCornerShape(DesignSystem.spacings.space8)
            ),
        enabled = !isDisabled,
        readOnly = true,
        textStyle = DesignSystem.typography.body1.copy(
            color = if (isDisabled) DesignSystem.colors.contentFunctionalDisabled else DesignSystem.colors.contentNeutralPrimary
        ),
        lineLimits = TextFieldLineLimits.SingleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(DesignSystem.colors.contentNeutralPrimary),
        decorator = DropdownTextFieldDecoration(
            dropdownScope,
            placeholder,
            params,
            isDisabled,
            toolTip,
            html,
            tooltipState,
            fieldType,
            isHtmlShowToggle,
            handleUrlClick
        )
    )
}

/**
 * Information icon for a Floating tooltip in the outlined field's trailing section. Each icon
 * remembers its own persistent TooltipState, so the tooltip stays open until dismissed instead of
 * closing after a timeout. Tapping launches show in a remembered coroutine scope because show is a
 * suspend function; a disabled icon ignores taps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FloatingTooltipIcon(
    enabled: Boolean,
    tooltipText: String,
    iconColor: Color,
    handleUrlClick: ((InlineLinkClick) -> Unit)? = null
) {
    val tooltipState = rememberTooltipState(isPersistent = true)
    val coroutineScope = rememberCoroutineScope()
    LumiFormFieldIconTooltip(
        tooltipState = tooltipState,
        text = tooltipText,
        onLinkClicked = handleUrlClick
    ) {
        FloatingTooltipIconContent(iconColor, enabled, coroutineScope, tooltipState)
    }
}

/**
 * Title block for LumiFormFieldDecorator, where fieldText carries the field's text. With text
 * present the title shrinks to body3 and the trailing content is emitted after it into the
 * caller's Column, so it sits underneath; with no text the title is body1 and both share a Box
 * aligned to the start, so they overlay. The title is one line with HTML tags ignored.
 */
@Composable
private fun FormFieldTextContent(
    fieldText: String,
    params: LumiFormField.Params,
    isDisabled: Boolean,
    trailingIcon: @Composable () -> Unit,
) {
    // A non-empty field shows the title in the smaller body3 style.
    val shouldShowFloatingTitle = fieldText.isNotEmpty()
    // Colour priority: disabled wins, then a non-empty field gets the focused title colour, else
    // the plain title colour. A disabled field with text still shows the disabled colour.
    val titleColor = when {
        isDisabled -> DesignSystem.colors.contentFunctionalDisabled
        shouldShowFloatingTitle -> params.titleFocusedColor
        else -> params.titleColor
    }
    if (shouldShowFloatingTitle) {
        LumiTextView.BasicFormatted(
            text = params.title,
            visuals = TextVisuals(titleColor),
            constraints = TextConstraints(maxLines = 1),
            htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
            style = DesignSystem.typography.body3
        )
        trailingIcon()
    } else {
        Box(
            contentAlignment = Alignment.CenterStart
        ) {
            LumiTextView.BasicFormatted(
                text = params.title,
                visuals = TextVisuals(titleColor),
                constraints = TextConstraints(maxLines = 1),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.body1
            )
            trailingIcon()
        }
    }
}

/**
 * Trailing row of the dropdown-style field, 16 dp from the text. First comes either the
 * information icon of a Floating tooltip or the params trailing icon; dropdown fields add a
 * chevron. isReadonly greys both icons, and for a Floating tooltip it also stops a tap from
 * opening the tooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormFieldTrailingSection(
    scope: ExposedDropdownMenuBoxScope,
    params: LumiFormField.Params,
    isReadonly: Boolean,
    toolTip: LumiFormField.ToolTip?,
    tooltipText: String,
    interactionSource: TooltipState,
    fieldType: LumiFormField.FieldType,
    isDropdownExpanded: Boolean,
    linkClick: (InlineLinkClick) -> Unit
) {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (toolTip is LumiFormField.ToolTip.Floating) {
            LumiFormFieldIconTooltip(interactionSource, tooltipText, isReadonly, linkClick)
        } else {
            LumiFormFieldTrailingIcon(params, isReadonly)
        }
        if (fieldType is LumiFormField.FieldType.DropdownField) {
            // The chevron points up while the menu is open and down while closed, with a matching
            // content description; a read-only field tints it with the disabled colour.
            val icon = if (isDropdownExpanded) R.drawable.ic_3_0_up_outlined else R.drawable.ic_3_0_down_outlined
            val contentDescription = if (isDropdownExpanded) "Collapse" else "Expand"
            val tint = if (isReadonly) DesignSystem.colors.contentFunctionalDisabled else DesignSystem.colors.contentNeutralPrimary
            InternalLumiGraphicView(
                graphic = Graphic(
                    resourceId = icon,
                    contentDescription = contentDescription,
                    colorFilter = ColorFilter.tint(tint)
                ),
                modifier = with(scope) {
                    // menuAnchor registers the chevron as a non-editable anchor of the enclosing
                    // ExposedDropdownMenuBox, so a tap on it goes to the box's onExpandedChange;
                    // sizeIn caps it at 40 dp each way.
                    Modifier.sizeIn(maxWidth = 40.dp, maxHeight = 40.dp).menuAnchor(MenuAnchorType.PrimaryNotEditable)
                },
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Expand callback of the dropdown; setting false also restarts the focus-clearing effect in
 * LumiFormDropdownField, which is keyed on this value.
 */
private fun setDropdownExpanded(expandedState: MutableState<Boolean>, expanded: Boolean) {
    expandedState.value = expanded
}

/**
 * TooltipState.show is a suspend function, so it is launched in the given scope instead of being
 * called from the click handler directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun showFloatingTooltip(scope: CoroutineScope, tooltipState: TooltipState) {
    scope.launch { tooltipState.show() }
}

/**
 * Tap target of FloatingTooltipIcon. tooltipIconSize carries the tint colour and isDismissed the
 * disabled flag; through TrailingIconButton a disabled icon ignores taps, otherwise a tap shows
 * the tooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FloatingTooltipIconContent(
    tooltipIconSize: Color,
    isDismissed: Boolean,
    tooltipScope: CoroutineScope,
    interactionSource: TooltipState
) {
    TrailingIconButton(iconResId = R.drawable.ic_3_0_information, contentDescription = "Information", tint = tooltipIconSize, isDisabled = isDismissed, onClick = { showFloatingTooltip(tooltipScope, interactionSource) })
}

/**
 * Shared frame for dropdown, date picker and custom picker fields. It derives the error and
 * disabled flags from fieldState, collects focus from interactionSource, picks the border colour
 * and tooltip text, and hands everything to LumiBasicFormFieldBody. dropdown is composed after the
 * field for pickers that draw their own popup, while textField is composed inside the menu box for
 * the dropdown list. The caller owns the expanded flag and supplies both its value and the change
 * callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LumiBasicFormField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    fieldType: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    params: LumiFormField.Params,
    interactionSource: MutableInteractionSource,
    linkClick: ((InlineLinkClick) -> Unit)? = null,
    isDropdownExpanded: Boolean,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    dropdown: (@Composable () -> Unit)? = null,
    textField: @Composable (ExposedDropdownMenuBoxScope) -> Unit = {}
) {
    val isError = fieldState == LumiFormField.State.Error
    val isDisabled = fieldState == LumiFormField.State.Disabled
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Border colour by case: focus without error gives the success colour, any error gives the
    // error colour, and disabled or idle fields both get dark gray. A focused field in error
    // therefore shows the error colour, not the success colour.
    val borderColor = if (isFocused && !isError) DesignSystem.colors.contentFunctionalSuccess else if (isError) DesignSystem.colors.contentFunctionalError else if (isDisabled) DesignSystem.colors.borderNeutralDarkgray else DesignSystem.colors.borderNeutralDarkgray
    val toolTip = params.toolTip
    // Recomputed only when the toolTip object changes; both tooltip kinds supply their text and no
    // tooltip gives an empty string.
    val tooltipText = remember(toolTip) {
        when (toolTip) {
            is LumiFormField.ToolTip.Floating -> toolTip.text
            is LumiFormField.ToolTip.Inline -> toolTip.text
            else -> ""
        }
    }
    val tooltipState = rememberTooltipState(isPersistent = true)
    // Reading the text here subscribes this composable to edits, so the value handed down as the
    // displayed text stays current.
    val bodyState = state.text.toString()
    // Material text inside takes bodyLarge and bodySmall from the theme; this copy maps them to
    // body1 and body3 for everything composed below.
    val widthCapsetSecondary = MaterialTheme.typography.copy(bodyLarge = DesignSystem.typography.body1, bodySmall = DesignSystem.typography.body3)
    MaterialTheme(typography = widthCapsetSecondary) {
        // Arguments go by position: dropdown becomes bottomContent, tooltipText becomes
        // helperText, isDropdownExpanded becomes isExpanded and bodyState becomes label. A missing
        // link handler is replaced by a no-op.
        LumiBasicFormFieldBody(dropdown, isDisabled, toolTip, tooltipText, linkClick ?: {}, isError, params, isFocused, isDropdownExpanded, onExpandedChange, state, interactionSource, borderColor, bodyState, tooltipState, fieldType, textField)
    }
}

// This file holds part of the LumiFormFieldKt top-level functions. This part builds the
// custom picker, date picker and dropdown form fields and keeps their expanded state.
// Members used here and declared in other parts:
// fun SetDatePickerExpanded(expanded: MutableState<Boolean>, value: Boolean)
// fun setDropdownExpanded(expanded: MutableState<Boolean>, value: Boolean)
// fun LumiDatePickerFieldBody(onFocusCleared: () -> Unit, expanded: MutableState<Boolean>, datePickerState: DatePickerState, format: SimpleDateFormat, state: TextFieldState)
// fun LumiFormDropdownMenu(expanded: MutableState<Boolean>, list: List<String>, state: TextFieldState, selected: MutableState<Int?>, scope: pa_2)
// fun LumiCustomPickerContent(customLabel: (@Composable (() -> Unit) -> Unit)?, focusManager: FocusManager, expanded: MutableState<Boolean>)
// fun onDatePickerFocusCleared(focusManager: FocusManager, expanded: MutableState<Boolean>)
// fun onCustomPickerExpandedChange(expanded: MutableState<Boolean>, value: Boolean)
// LumiBasicFormField is declared in another part and is called by name only.
@Composable
private fun LumiCustomPickerField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    label: LumiFormField.Params,
    inlineLink: ((InlineLinkClick) -> Unit)? = null,
    interactionSource: MutableInteractionSource,
    customLabel: (@Composable (() -> Unit) -> Unit)? = null,
) {
    // Holds the custom picker's open flag. The menu box's expand request sets it,
    // CustomPickerContent shows the caller's picker while it is true, and the dismiss callback
    // given to that picker clears it and drops focus.
    val focusManager = LocalFocusManager.current
    val expanded = remember { mutableStateOf(false) }

    // Reading the flag through readCustomPickerExpanded during composition makes this field
    // recompose whenever the flag changes, keeping the chevron and picker in step.
    LumiBasicFormField(
        modifier = modifier,
        state = state,
        fieldType = type,
        fieldState = fieldState,
        params = label,
        interactionSource = interactionSource,
        linkClick = inlineLink,
        isDropdownExpanded = readCustomPickerExpanded(expanded),
        onExpandedChange = { writeCustomPickerExpanded(expanded, it) },
        dropdown = { CustomPickerContent(
            customLabel,
            focusManager,
            expanded,
        ) },
    )
}

/**
 * Date picker variant: an expand request opens a DatePickerDialog, confirming writes the picked
 * date into state with the formatter below, and dismissing or cancelling closes the dialog and
 * clears focus.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LumiDatePickerField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    label: LumiFormField.Params,
    interactionSource: MutableInteractionSource,
    inlineLink: ((InlineLinkClick) -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    val expanded = remember { mutableStateOf(false) }
    // The picker state is remembered here, outside the dialog, so a reopened dialog still shows
    // the last selection.
    val datePickerState = rememberDatePickerState()
    val context = Locale.getDefault()
    // Remembered per default Locale, so month names follow the device language; the pattern gives
    // an abbreviated month name, a two-digit day and a four-digit year.
    val dateFormat = remember(context) { SimpleDateFormat("MMM dd, yyyy", context) }
    // Shared by the dialog's dismiss request, the cancel button and, after writing the date, the
    // confirm button; it closes the dialog and then clears focus.
    val onDismissRequest = { dismissDatePicker(focusManager, expanded); Unit }

    LumiBasicFormField(
        modifier = modifier,
        state = state,
        fieldType = type,
        fieldState = fieldState,
        params = label,
        interactionSource = interactionSource,
        linkClick = inlineLink,
        isDropdownExpanded = readDatePickerExpanded(expanded),
        onExpandedChange = { SetDatePickerExpanded(expanded, it) },
        dropdown = { LumiDatePickerFieldBody(
            onDismissRequest,
            expanded,
            datePickerState,
            dateFormat,
            state,
        ) },
    )
}

/**
 * Dropdown variant: items are the options, the menu itself is composed inside the menu box through
 * textField, and the chosen text lands in state.
 */
@Composable
private fun LumiFormDropdownField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    label: LumiFormField.Params,
    interactionSource: MutableInteractionSource,
    items: List<String> = kotlin.collections.emptyList(),
    inlineLink: ((InlineLinkClick) -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    val expanded = remember { mutableStateOf(false) }
    // Index of the last option picked here; it starts as null, so no item is marked selected until
    // the user picks one, and it is not derived from text put into state by other code.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }

    // Clears focus whenever the dropdown gets collapsed.
    LaunchedEffect(readDropdownExpanded(expanded)) {
        // The effect restarts whenever the flag changes, including the first composition while the
        // flag is false, so focus is cleared then too; each later collapse, whether by a selection
        // or a tap outside, drops focus from the field.
        if (!readDropdownExpanded(expanded)) {
            focusManager.clearFocus()
        }
    }

    LumiBasicFormField(
        modifier = modifier,
        state = state,
        fieldType = type,
        fieldState = fieldState,
        params = label,
        interactionSource = interactionSource,
        linkClick = inlineLink,
        isDropdownExpanded = readDropdownExpanded(expanded),
        onExpandedChange = { setDropdownExpanded(expanded, it) },
        textField = { scope -> LumiFormDropdownMenu(
            expanded,
            items,
            state,
            selectedIndex,
            scope,
        ) },
    )
}

/**
 * Getter used during composition; reading value there subscribes the caller to the flag. The other
 * read and write helpers below do the same for their own flags.
 */
private fun readCustomPickerExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

private fun writeCustomPickerExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private fun readDatePickerExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

private fun writeDatePickerExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private fun readDropdownExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

private fun writeDropdownExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private fun readDropdownSelectedIndex(selectedIndex: MutableState<Int?>): Int? {
    return selectedIndex.value
}

private fun writeDropdownSelectedIndex(selectedIndex: MutableState<Int?>, value: Int?) {
    selectedIndex.value = value
}

/**
 * Public entry point. titles is the interaction source shared with the field, remembered per call
 * site when not given. list is used only by dropdown fields and content only by custom pickers,
 * where it is called with a dismiss callback while the picker is open.
 */
@Composable
fun LumiFormField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    params: LumiFormField.Params,
    titles: MutableInteractionSource = remember { MutableInteractionSource() },
    list: List<String> = listOf(),
    onLinkClick: ((InlineLinkClick) -> Unit)? = null,
    content: (@Composable (() -> Unit) -> Unit)? = null,
) {
    // Each picker type gets its own variant with its own expanded flag; every other type, plain
    // text and password included, falls to the else branch, whose seven arguments match the
    // private LumiFormField overload below rather than this one, since the seventh is a link
    // callback and not a list.
    when (type) {
        is LumiFormField.FieldType.DropdownField ->
            LumiFormDropdownField(modifier, state, type, fieldState, params, titles, list, onLinkClick)

        is LumiFormField.FieldType.DatePicker ->
            LumiDatePickerField(modifier, state, type, fieldState, params, titles, onLinkClick)

        is LumiFormField.FieldType.CustomPicker ->
            LumiCustomPickerField(modifier, state, type, fieldState, params, onLinkClick, titles, content)

        else -> LumiFormField(modifier, state, type, fieldState, params, titles, onLinkClick)
    }
}

/**
 * Row layout of a dropdown-style field: a text column that takes the width left by the trailing
 * section, then that section. Arguments pass on by position: titles reaches FormFieldTextContent
 * as the field text, contentModifier as its trailing content, isDefault as the disabled or
 * read-only flag, and isError as the value that picks the chevron direction.
 */
@Composable
internal fun LumiFormFieldDecorator(
    interactionSource: ExposedDropdownMenuBoxScope,
    contentModifier: @Composable () -> Unit,
    titles: String,
    params: LumiFormField.Params,
    isDefault: Boolean,
    tooltip: LumiFormField.ToolTip?,
    icon: String,
    iconSource: TooltipState,
    type: LumiFormField.FieldType,
    isError: Boolean,
    onLinkClick: (InlineLinkClick) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            // The text column serves as the anchor of the dropdown menu.
            modifier = with(interactionSource) {
                // weight(1f) gives the column all width the trailing icons leave, and the 42 dp
                // minimum keeps an empty field from collapsing. The column is also a non-editable
                // menu anchor, so taps on the text open or close the menu.
                Modifier
                    .weight(1f)
                    .heightIn(min = 42.dp)
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FormFieldTextContent(titles, params, isDefault, contentModifier)
        }

        FormFieldTrailingSection(
            interactionSource,
            params,
            isDefault,
            tooltip,
            icon,
            iconSource,
            type,
            isError,
            onLinkClick,
        )
    }
}

/**
 * Information-icon tooltip for the dropdown-style trailing section. The caller's TooltipState is
 * used, so the caller decides its persistence; isDefault greys the icon and, through
 * FormFieldIconTooltip, stops taps from showing the tooltip.
 */
@Composable
private fun LumiFormFieldIconTooltip(
    imageSource: TooltipState,
    description: String,
    isDefault: Boolean,
    onLinkClick: ((InlineLinkClick) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()

    LumiFormFieldIconTooltip(
        tooltipState = imageSource,
        text = description,
        onLinkClicked = onLinkClick,
    ) {
        FormFieldIconTooltip(
            disabled = isDefault,
            scope = scope,
            tooltipState = imageSource,
        )
    }
}

/**
 * Floating tooltip placed below its anchor by a custom PopupPositionProvider. tooltipMarginEnd is
 * the gap kept from each window edge, and tooltipWidth is used as the vertical gap between anchor
 * and popup. The provider writes the arrow's horizontal offset into a float state that
 * IconTooltipPopup reads when building its shape.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LumiFormFieldIconTooltip(
    modifier: Modifier = Modifier,
    tooltipState: TooltipState,
    text: String,
    tooltipMarginEnd: Dp = 8.dp,
    tooltipWidth: Dp = 20.dp,
    isInternalTooltip: Boolean = true,
    onLinkClicked: ((InlineLinkClick) -> Unit)? = null,
    tooltipContent: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Window width in dp, the widest the popup may be before IconTooltipPopup takes the margins
    // off.
    val screenWidth = with(density) { LocalWindowInfo.current.containerSize.width.toDp() }
    // Pixel distance from the popup's left edge to the anchor's centre; it stays 0 until the first
    // position calculation runs.
    val arrowXOffset = remember { mutableFloatStateOf(0f) }
    val screenPaddingPx = with(density) { tooltipMarginEnd.roundToPx() }
    val spacingPx = with(density) { tooltipWidth.roundToPx() }

    // Rebuilt only when density or the pixel margins change, so the same provider and arrow state
    // survive ordinary recompositions.
    val positionProvider = remember(density, screenPaddingPx, spacingPx) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // Center the tooltip horizontally on the anchor
                val anchorCenterX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2

                // Clamp X to keep tooltip on screen with margin
                val minX = screenPaddingPx
                // maxOf keeps the range valid when the popup is wider than the window minus both
                // margins; coerceIn would otherwise throw because the minimum would exceed the
                // maximum, and in that case the popup sits at the left margin.
                val maxX = maxOf(minX, windowSize.width - popupContentSize.width - screenPaddingPx)
                // Worked example at density 2: margin 16 px, gap 40 px, anchor left 980 and width
                // 40, popup 600 wide, window 1080. The centred x is 980 + (40 - 600) / 2 = 700 and
                // maxX is 1080 - 600 - 16 = 464, so x becomes 464 and the popup hugs the right
                // margin.
                val x = anchorCenterX.coerceIn(minX, maxX)

                // Show below anchor
                val y = anchorBounds.bottom + spacingPx

                // Update arrow position
                val anchorCenterXAbsolute = anchorBounds.left + anchorBounds.width / 2f
                val tooltipLeftEdge = x
                // Continuing the example, the anchor centre is 1000 and the popup's left edge 464,
                // so the arrow offset is 536 px and still points at the anchor although the popup
                // moved.
                arrowXOffset.floatValue = anchorCenterXAbsolute - tooltipLeftEdge

                return IntOffset(x, y)
            }
        }
    }

    // TooltipBox shows the popup when tooltipState is shown and places it with the provider above;
    // the popup width is capped at the window width less both margins, the same margins the clamp
    // uses.
    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            IconTooltipPopup(
                density = density,
                maxWidth = screenWidth,
                horizontalPadding = tooltipMarginEnd,
                fixedWidth = false,
                arrowOffset = arrowXOffset,
                text = text,
                onChange = onLinkClicked
            )
        },
        state = tooltipState,
        modifier = modifier,
        content = { tooltipContent() }
    )
}

/**
 * Editable field for text and password types. It picks the border colour, field colours and
 * optional trailing section, then composes either PasswordTextField or an OutlinedTextField with
 * the same modifier, colours and interaction source. The password visibility flag lives here, so
 * it starts hidden again when this composable re-enters composition.
 */
@Composable
private fun LumiFormFieldInputArea(
    modifier: Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType,
    params: LumiFormField.Params,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    isDisabled: Boolean,
    isFocused: Boolean,
    toolTip: LumiFormField.ToolTip?,
    tooltipText: String,
    onLinkClicked: (InlineLinkClick) -> Unit
) {
    var isPasswordVisible by remember { mutableStateOf(false) }
    // PasswordField is compared with ==, so the password path is taken only for that exact value;
    // every other type gets the outlined text field.
    val isPasswordMode = type == LumiFormField.FieldType.PasswordField
    // Passed by position to getFormFieldBorderColor, whose first parameter is named isSuccess:
    // focus without error gives the success colour, error gives the error colour, anything else
    // dark gray.
    val borderColor = getFormFieldBorderColor(isFocused, isError, isDisabled)
    val isEmpty = state.text.isEmpty()
    val colors = getFormFieldColors(params, isFocused, isDisabled, isEmpty)
    // Selection handle and highlight colours for the password path, where they are supplied
    // through a composition local; the outlined path gets the same colours from
    // getFormFieldColors.
    val selectionColors = remember {
        TextSelectionColors(
            handleColor = DesignSystem.colors.contentBrandJadeDefault,
            backgroundColor = DesignSystem.colors.contentBrandJadeDefault.copy(alpha = 0.4f)
        )
    }

    // The visible outline is this 1 dp border, because the colours from getFormFieldColors make
    // the built-in outline transparent.
    val fieldModifier = modifier
        .fillMaxWidth()
        .border(
            width = 1.dp,
            color = borderColor,
            shape = RoundedCornerShape(DesignSystem.spacings.space8)
        )

    // Trailing slot is only needed for a trailing icon, a floating tooltip or the password toggle
    val trailingIcon: (@Composable () -> Unit)? =
        if (params.trailingIcon != null || toolTip is LumiFormField.ToolTip.Floating || isPasswordMode) {
            {
                LumiFormFieldTrailingSection(
                    params,
                    isDisabled,
                    isPasswordMode,
                    isPasswordVisible,
                    toolTip,
                    tooltipText,
                    onPasswordVisibilityClick = { isPasswordVisible = !isPasswordVisible },
                    onLinkClicked
                )
            }
        } else {
            // With no trailing content the slot stays null, so the text field lays out without
            // trailing space.
            null
        }

    if (isPasswordMode) {
        // Arguments go by position: trailingIcon lands in PasswordTextField's label parameter,
        // which is forwarded to PasswordField's trailingIcon slot, and !isDisabled becomes the
        // enabled flag.
        PasswordTextField(
            fieldModifier,
            params,
            selectionColors,
            state,
            interactionSource,
            !isDisabled,
            trailingIcon,
            isError,
            colors,
            isPasswordVisible
        )
    } else {
        // Only TextField types carry a keyboard type; any other type falls back to Unspecified,
        // leaving the keyboard choice to the system.
        val inputType = (type as? LumiFormField.FieldType.TextField)?.inputType
            ?: KeyboardType.Unspecified
        // Single-line outlined field using the shared colours, so its label colour follows focus
        // and emptiness as set in getFormFieldColors.
        OutlinedTextField(
            state = state,
            modifier = fieldModifier,
            enabled = !isDisabled,
            textStyle = DesignSystem.typography.body1,
            label = { InputAreaTitle(params) },
            placeholder = { LumiFormFieldPlaceholder(params.placeholderText) },
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = inputType),
            lineLimits = TextFieldLineLimits.SingleLine,
            shape = RoundedCornerShape(DesignSystem.spacings.space8),
            colors = colors,
            interactionSource = interactionSource
        )
    }
}

/**
 * Inline tooltip that slides out from under its anchor. Both the anchor Box and the animated
 * tooltip are emitted into the caller's Column, where the zIndex values order them: overlapTop
 * pulls the tooltip up by overlap and it is drawn behind the anchor, so its top strip is hidden by
 * the field. Showing and hiding expand or shrink from the top with a fade.
 */
@Composable
private fun LumiFormFieldTooltip(
    modifier: Modifier = Modifier,
    visible: Boolean,
    text: String,
    overlap: Dp = 8.dp,
    backgroundColor: Color = DesignSystem.colors.backgroundNeutralYellow,
    onLinkClicked: ((InlineLinkClick) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The anchor content is drawn above the tooltip that slides out from under it
    Box(modifier = Modifier.zIndex(1.0f)) {
        content()
    }

    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.zIndex(0.0f).overlapTop(overlap),
        enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
    ) {
        // overlap's dp value goes on as a plain float; it shapes the rounded bottom corners and is
        // added to the text's top padding, so with the default 8 dp the text starts 8 dp lower and
        // clears the strip behind the field.
        LumiFormFieldTooltipContent(
            height = overlap.value,
            backgroundColor = backgroundColor,
            toolTipText = text,
            onLinkClick = onLinkClicked
        )
    }
}

/**
 * Draws the optional trailing icon from params, at most 40 dp square and with no ripple. A
 * disabled field gets a copy tinted with the disabled colour and ignores taps; otherwise the
 * icon's own onClick runs if set.
 */
@Composable
private fun LumiFormFieldTrailingIcon(
    params: LumiFormField.Params,
    disabled: Boolean,
) {
    params.trailingIcon?.let { trailingIcon ->
        val icon = trailingIcon.icon
        val disabledColor = DesignSystem.colors.contentFunctionalDisabled
        // The tinted graphic is remembered per icon, disabled flag and colour, so withTint is not
        // redone on every recomposition.
        val graphic = remember(icon, disabled, disabledColor) {
            if (disabled) {
                icon.withTint(disabledColor)
            } else {
                icon
            }
        }
        InternalLumiGraphicView(
            graphic = graphic,
            modifier = Modifier
                .widthIn(max = 40.dp)
                .heightIn(max = 40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onTrailingIconPressed(disabled, trailingIcon) }
                ),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Trailing row of the outlined field. It shows either the Floating tooltip's information icon or
 * the params trailing icon, followed by the eye toggle in password mode. All icons share one tint:
 * the disabled colour when disabled, the primary colour otherwise.
 */
@Composable
private fun LumiFormFieldTrailingSection(
    params: LumiFormField.Params,
    disabled: Boolean,
    isPasswordType: Boolean,
    isPasswordVisible: Boolean,
    tooltip: LumiFormField.ToolTip?,
    toolTipDescription: String,
    onPasswordVisibilityClick: () -> Unit,
    onToolTipClick: (InlineLinkClick) -> Unit,
) {
    val iconColor = if (disabled) {
        DesignSystem.colors.contentFunctionalDisabled
    } else {
        DesignSystem.colors.contentNeutralPrimary
    }
    Row(
        modifier = Modifier.padding(
            start = DesignSystem.spacings.space12,
            end = DesignSystem.spacings.space16
        ),
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (tooltip is LumiFormField.ToolTip.Floating) {
            FloatingTooltipIcon(
                disabled,
                toolTipDescription,
                iconColor,
                onToolTipClick
            )
        } else {
            TrailingIcon(params, disabled)
        }

        // The icon shows the current state: with the password visible it shows the visibility icon
        // and offers to hide it, otherwise the other icon and offers to show it. A disabled field
        // ignores the toggle through TrailingIconButton.
        if (isPasswordType) {
            TrailingIconButton(
                if (isPasswordVisible) {
                    R.drawable.ic_3_0_visibility
                } else {
                    R.drawable.ic_3_0_invisibility
                },
                if (isPasswordVisible) {
                    "Hide password"
                } else {
                    "Show password"
                },
                iconColor,
                disabled,
                onPasswordVisibilityClick
            )
        }
    }
}

/**
 * Closes the custom picker and drops focus; with focus gone the field's border goes back from the
 * success colour to its idle colour.
 */
private fun dismissCustomPicker(
    expanded: MutableState<Boolean>,
    focusManager: FocusManager,
) {
    expanded.value = false
    focusManager.clearFocus()
}

/**
 * Picker body shown in the dialog. Selected day and year use white on jade, today's date and the
 * current year use jade, and the text-input mode's outlined field gets a white fill with jade
 * cursor, border and label when focused.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerFieldContent(
    datePickerState: DatePickerState,
) {
    DatePicker(
        state = datePickerState,
        colors = DatePickerDefaults.colors(
            containerColor = DesignSystem.colors.backgroundNeutralWhite,
            currentYearContentColor = DesignSystem.colors.contentBrandJadeDefault,
            selectedYearContentColor = DesignSystem.colors.backgroundNeutralWhite,
            selectedYearContainerColor = DesignSystem.colors.contentBrandJadeDefault,
            selectedDayContentColor = DesignSystem.colors.backgroundNeutralWhite,
            selectedDayContainerColor = DesignSystem.colors.contentBrandJadeDefault,
            todayContentColor = DesignSystem.colors.contentBrandJadeDefault,
            todayDateBorderColor = DesignSystem.colors.contentBrandJadeDefault,
            dateTextFieldColors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = DesignSystem.colors.backgroundNeutralWhite,
                unfocusedContainerColor = DesignSystem.colors.backgroundNeutralWhite,
                cursorColor = DesignSystem.colors.contentBrandJadeDefault,
                focusedBorderColor = DesignSystem.colors.contentBrandJadeDefault,
                focusedLabelColor = DesignSystem.colors.contentBrandJadeDefault,
            ),
        ),
    )
}

/**
 * Puts the read-only field in the menu box and then runs content with the same scope, which for
 * dropdown fields composes the ExposedDropdownMenu. Arguments reach DropdownTextField by position:
 * isEnable arrives as isDisabled, fillColor as borderColor, label as the placeholder text,
 * toolTipDescription as html and isError as isHtmlShowToggle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.BasicFormFieldContent(
    state: TextFieldState,
    isEnable: Boolean,
    interactionSource: MutableInteractionSource,
    fillColor: Color,
    label: String,
    params: LumiFormField.Params,
    toolTip: LumiFormField.ToolTip?,
    toolTipDescription: String,
    tooltipState: TooltipState,
    fieldType: LumiFormField.FieldType,
    isError: Boolean,
    onToolTipClick: (InlineLinkClick) -> Unit,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit,
) {
    DropdownTextField(
        this,
        state,
        isEnable,
        interactionSource,
        fillColor,
        label,
        params,
        toolTip,
        toolTipDescription,
        tooltipState,
        fieldType,
        isError,
        onToolTipClick
    )
    content()
}

/**
 * Information icon for dropdown-style fields: at most 40 dp square, tinted with the disabled or
 * primary colour, no ripple. A tap launches show in the caller's scope unless disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormFieldIconTooltip(
    disabled: Boolean,
    scope: CoroutineScope,
    tooltipState: TooltipState,
) {
    InternalLumiGraphicView(
        graphic = Graphic(
            R.drawable.ic_3_0_information,
            "Information",
            ColorFilter.tint(
                if (disabled) {
                    DesignSystem.colors.contentFunctionalDisabled
                } else {
                    DesignSystem.colors.contentNeutralPrimary
                }
            )
        ),
        modifier = Modifier
            .widthIn(max = 40.dp)
            .heightIn(max = 40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (!disabled) {
                        scope.launch { tooltipState.show() }
                    }
                }
            ),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Wraps PasswordField so its selection handle and highlight use textSelectionColors, since
 * BasicSecureTextField reads them from LocalTextSelectionColors rather than from the colours
 * object. label is forwarded into PasswordField's trailingIcon parameter.
 */
@Composable
private fun PasswordTextField(
    modifier: Modifier = Modifier,
    params: LumiFormField.Params,
    textSelectionColors: TextSelectionColors,
    state: TextFieldState,
    interactionSource: MutableInteractionSource,
    isEnable: Boolean,
    label: (@Composable () -> Unit)? = null,
    isError: Boolean,
    colors: TextFieldColors,
    isPasswordVisible: Boolean,
) {
    CompositionLocalProvider(
        LocalTextSelectionColors provides textSelectionColors
    ) {
        PasswordField(
            state,
            modifier,
            isEnable,
            interactionSource,
            label,
            isError,
            colors,
            isPasswordVisible,
            params
        )
    }
}

/**
 * Dismiss handler of the dropdown menu, such as a tap outside it; the collapse also lets
 * LumiFormDropdownField clear focus.
 */
private fun collapseDropdown(expanded: MutableState<Boolean>) {
    expanded.value = false
}

/**
 * Column holding the inline tooltip, the menu box with the field, and the error message, with
 * bottomContent composed after the column. Expand requests from the box reach onExpandedChange
 * through notifyFocusChange, and only when the field is not disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LumiBasicFormFieldBody(
    bottomContent: (@Composable () -> Unit)?,
    isDisabled: Boolean,
    toolTip: LumiFormField.ToolTip?,
    helperText: String,
    onInlineLinkClick: (InlineLinkClick) -> Unit,
    isError: Boolean,
    params: LumiFormField.Params,
    isFocused: Boolean,
    isExpanded: Boolean,
    onExpandedChange: ((Boolean) -> Unit)?,
    state: TextFieldState,
    interactionSource: MutableInteractionSource,
    borderColor: Color,
    label: String,
    tooltipState: TooltipState,
    type: LumiFormField.FieldType,
    textFieldBody: @Composable ExposedDropdownMenuBoxScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The inline tooltip only shows while the field is focused and editable
        LumiFormFieldTooltip(
            visible = isFocused && !isDisabled && toolTip is LumiFormField.ToolTip.Inline,
            text = helperText,
            onLinkClicked = onInlineLinkClick
        ) {
            // The box calls onExpandedChange with the requested state when an anchor is tapped;
            // notifyFocusChange drops the request for a disabled field, so the menu or picker
            // cannot open there.
            ExposedDropdownMenuBox(
                expanded = isExpanded,
                onExpandedChange = { notifyFocusChange(isDisabled, onExpandedChange, it) }
            ) {
                // isExpanded is passed in the isError position, so it ends up as the last flag
                // given to DropdownTextField.
                BasicFormFieldContent(
                    // TextField states
                    state,
                    isDisabled,
                    interactionSource,
                    borderColor,
                    // Texts
                    label,
                    params,
                    toolTip,
                    helperText,
                    // Tool tip states
                    tooltipState,
                    // Form field
                    type,
                    isExpanded,
                    onInlineLinkClick,
                    textFieldBody
                )
            }
        }

        // The first argument is a fixed false; isError and params.errorMessage decide what
        // ErrorMessage shows.
        ErrorMessage(false, isError, params.errorMessage, DesignSystem.spacings.space8)
    }

    // Composed outside the column, so bottomContent is placed by the caller's parent after the
    // column rather than inside it.
    bottomContent?.invoke()
}

/**
 * Shows the date dialog only while the flag is true; dismissal and cancel both use
 * onDismissRequest, while the confirm button first copies the selected date into state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LumiDatePickerFieldBody(
    onDismissRequest: () -> Unit,
    isExpanded: MutableState<Boolean>,
    pickerState: DatePickerState,
    dateFormat: SimpleDateFormat,
    state: TextFieldState
) {
    // Reading the flag here makes the dialog appear and disappear as soon as the flag changes.
    if (isExpanded.value) {
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                DatePickerConfirmButton(pickerState, dateFormat, state, onDismissRequest)
            },
            dismissButton = {
                TextButton(onClick = onDismissRequest, content = cancelButtonContent)
            },
            colors = DatePickerDefaults.colors(
                containerColor = DesignSystem.colors.backgroundNeutralWhite
            )
        ) {
            DatePickerFieldContent(pickerState)
        }
    }
}

/**
 * Same behaviour as LumiFormFieldTrailingIcon, used by the outlined field's trailing section:
 * optional params icon, disabled tint, 40 dp cap, no ripple, taps ignored when disabled.
 */
@Composable
private fun TrailingIcon(
    params: LumiFormField.Params,
    isDisabled: Boolean
) {
    params.trailingIcon?.let { trailingIcon ->
        val icon = trailingIcon.icon
        val disabledColor = DesignSystem.colors.contentFunctionalDisabled
        // Disabled fields show the icon tinted with the disabled content color
        val graphic = remember(icon, isDisabled, disabledColor) {
            if (isDisabled) icon.withTint(disabledColor) else icon
        }
        InternalLumiGraphicView(
            graphic = graphic,
            modifier = Modifier
                .heightIn(max = 40.dp)
                .widthIn(max = 40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onTrailingIconClick(isDisabled, trailingIcon) }
                ),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Clickable icon for tooltip and password toggles. Its own MutableInteractionSource keeps its
 * presses out of the field's interaction source, and indication null removes the ripple; a
 * disabled button swallows the tap.
 */
@Composable
private fun TrailingIconButton(
    iconResId: Int,
    contentDescription: String,
    tint: Color,
    isDisabled: Boolean,
    onClick: () -> Unit
) {
    InternalLumiGraphicView(
        graphic = Graphic(iconResId, contentDescription, ColorFilter.tint(tint)),
        modifier = Modifier
            .heightIn(max = 40.dp)
            .widthIn(max = 40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { invokeUnlessDisabled(isDisabled, onClick) }
            ),
        contentScale = ContentScale.Crop
    )
}

/**
 * Placeholder for the outlined field: one line, ellipsis when too long, body1.
 */
@Composable
internal fun LumiFormFieldPlaceholder(placeholderText: String) {
    Text(
        text = placeholderText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DesignSystem.typography.body1
    )
}

/**
 * Invokes its content as is; the call in LumiFormFieldTooltip with named height and colour
 * arguments resolves to the AnimatedVisibilityScope overload further down, not to this one.
 */
@Composable
internal fun LumiFormFieldTooltipContent(
    content: @Composable () -> Unit
) {
    content()
}

/**
 * Guard used by TrailingIconButton; the callback runs only for an enabled button.
 */
private fun invokeUnlessDisabled(isDisabled: Boolean, onClick: () -> Unit) {
    if(isDisabled.not()){
        onClick()
    }
}

/**
 * Unwraps the focus State and calls LumiFormFieldInputArea; reading value here subscribes this
 * composable to focus changes.
 */
@Composable
internal fun LumiFormFieldInputContent(
    parentModifier: Modifier,
    states: TextFieldState,
    type: LumiFormField.FieldType,
    params: LumiFormField.Params,
    interactionSource: MutableInteractionSource,
    isDisabled: Boolean,
    isError: Boolean,
    focusState: State<Boolean>,
    toolTip: LumiFormField.ToolTip?,
    toolTipText: String,
    onInlineLinkClick: (InlineLinkClick) -> Unit
) {
    LumiFormFieldInputArea(
        parentModifier,
        states,
        type,
        params,
        interactionSource,
        isError,
        isDisabled,
        focusState.value,
        toolTip,
        toolTipText,
        onInlineLinkClick
    )
}

/**
 * Builds the outlined trailing section from a MutableState flag: by position isError fills
 * isPasswordType, isExpanded.value becomes isPasswordVisible, and the toggle callback flips
 * isExpanded.
 */
@Composable
internal fun LumiFormFieldTrailingContent(
    params: LumiFormField.Params,
    isDisabled: Boolean,
    isError: Boolean,
    toolTip: LumiFormField.ToolTip,
    toolTipText: String,
    onInlineLinkClick: (InlineLinkClick) -> Unit,
    isExpanded: MutableState<Boolean>
) {
    LumiFormFieldTrailingSection(
        params,
        isDisabled,
        isError,
        isExpanded.value,
        toolTip,
        toolTipText,
        {
            isExpanded.toggleInputAreaState()
        },
        onInlineLinkClick
    )
}

/**
 * Inverts the flag in place; two calls restore the original value.
 */
internal fun MutableState<Boolean>.toggleInputAreaState() {
    value = !value
}

/**
 * Composes the menu with the box scope as receiver, which ExposedDropdownMenu needs; it opens with
 * the shared flag and closes on dismiss through collapseDropdown.
 */
@Composable
private fun LumiFormDropdownMenu(
    expanded: MutableState<Boolean>,
    list: List<String>,
    state: TextFieldState,
    selected: MutableState<Int?>,
    menuBoxScope: ExposedDropdownMenuBoxScope,
) = with(menuBoxScope) {

    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { collapseDropdown(expanded) },
        containerColor = DesignSystem.colors.backgroundNeutralWhite,
    ) {
        DropdownOptions(list, state, selected, expanded)
    }
}

/**
 * Skips the icon's click when disabled; a null onClick does nothing.
 */
private fun onTrailingIconClick(disabled: Boolean, icon: LumiFormField.TrailingIcon) {
    if (disabled) {
        return
    }
    icon.onClick?.invoke()
}

/**
 * Plain confirm button with the platform OK string; the date dialog uses the four-argument
 * overload below, which also writes the date.
 */
@Composable
private fun DatePickerConfirmButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = stringResource(android.R.string.ok))
    }
}

/**
 * Chooses between success, error and dark gray from the first two arguments. Example: focus
 * together with an error gives the error colour.
 */
@Composable
private fun getFormFieldBorderColor(isSuccess: Boolean, isError: Boolean, isFocused: Boolean): Color =
    if (isSuccess && !isError) {
        DesignSystem.colors.contentFunctionalSuccess
    } else if (isError) {
        DesignSystem.colors.contentFunctionalError
    } else {
        DesignSystem.colors.borderNeutralDarkgray
    }

// The built-in borders are transparent; only the label colour depends on the field state.
@Composable
private fun getFormFieldColors(
    params: LumiFormField.Params,
    isActive: Boolean,
    isDisabled: Boolean,
    isEmpty: Boolean,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = DesignSystem.colors.contentNeutralPrimary,
    unfocusedTextColor = DesignSystem.colors.contentNeutralPrimary,
    disabledTextColor = DesignSystem.colors.contentFunctionalDisabled,
    errorTextColor = DesignSystem.colors.contentNeutralPrimary,
    focusedContainerColor = params.containerColor,
    unfocusedContainerColor = params.containerColor,
    disabledContainerColor = DesignSystem.colors.backgroundFunctionalDisabled,
    errorContainerColor = params.containerColor,
    cursorColor = DesignSystem.colors.contentNeutralPrimary,
    errorCursorColor = DesignSystem.colors.contentNeutralPrimary,
    selectionColors = TextSelectionColors(
        handleColor = DesignSystem.colors.contentBrandJadeDefault,
        backgroundColor = DesignSystem.colors.contentBrandJadeDefault.copy(alpha = 0.4f),
    ),
    focusedBorderColor = Color.Transparent,
    unfocusedBorderColor = Color.Transparent,
    disabledBorderColor = Color.Transparent,
    errorBorderColor = Color.Transparent,
    focusedLabelColor = params.titleFocusedColor,
    unfocusedLabelColor = if (!isActive && isEmpty) params.titleColor else params.titleFocusedColor,
    disabledLabelColor = if (!isDisabled && (isActive || !isEmpty)) {
        // A disabled field always gets the disabled content colour here. For the other label
        // states, an unfocused empty field uses titleColor, while focus or any text switches to
        // titleFocusedColor.
        params.titleFocusedColor
    } else {
        DesignSystem.colors.contentFunctionalDisabled
    },
    errorLabelColor = if (!isActive && isEmpty) params.titleColor else params.titleFocusedColor,
    focusedPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray,
    unfocusedPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray,
    disabledPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray,
    errorPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray,
)

@Composable
private fun DropdownOptionText(text: String) {
    Text(text = text)
}

/**
 * Same guard as onTrailingIconClick, used by LumiFormFieldTrailingIcon.
 */
private fun onTrailingIconPressed(disabled: Boolean, icon: LumiFormField.TrailingIcon) {
    if (!disabled) {
        icon.onClick?.invoke()
    }
}

/**
 * Body of plain and password fields: the inline tooltip wraps the input area, and the error
 * message follows. Focus arrives as a State, read here for tooltip visibility and again in
 * LumiFormFieldInputContent; a null link handler becomes a no-op for the input area.
 */
@Composable
private fun LumiFormFieldBody(
    disabled: Boolean,
    tip: LumiFormField.ToolTip?,
    tooltipText: String,
    onChange: ((InlineLinkClick) -> Unit)?,
    isError: Boolean,
    params: LumiFormField.Params,
    isFocused: State<Boolean>,
    modifier: Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType,
    interactionSource: MutableInteractionSource,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        LumiFormFieldTooltip(
            visible = isFocused.value && !disabled && tip is LumiFormField.ToolTip.Inline,
            text = tooltipText,
            onLinkClicked = onChange,
        ) {
            LumiFormFieldInputContent(
                modifier,
                state,
                type,
                params,
                interactionSource,
                disabled,
                isError,
                isFocused,
                tip,
                tooltipText,
                onChange ?: {},
            )
        }
        ErrorMessage(false, isError, params.errorMessage, DesignSystem.spacings.space8)
    }
}

/**
 * Date picker dismiss: closes the dialog, then drops focus so the border leaves the focused
 * colour.
 */
private fun dismissDatePicker(focusManager: FocusManager, showDatePicker: MutableState<Boolean>) {
    showDatePicker.value = false
    focusManager.clearFocus()
}

/**
 * Returns early when disabled, otherwise launches the suspend show call in the given scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun showIconTooltip(disabled: Boolean, scope: CoroutineScope, tooltipState: TooltipState) {
    if (disabled) {
        return
    }
    scope.launch { tooltipState.show() }
}

private fun setCustomPickerExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

/**
 * Popup body of the floating tooltip: a backgroundNeutralYellow Surface whose TooltipArrowShape
 * gets the corner radius, arrow size and arrow offset in pixels. Reading arrowOffset.floatValue
 * during composition means a new offset from the position provider recomposes the popup with the
 * shape updated.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TooltipScope.IconTooltipPopup(
    density: Density,
    maxWidth: Dp,
    horizontalPadding: Dp,
    fixedWidth: Boolean,
    arrowOffset: MutableFloatState,
    text: String,
    onChange: ((InlineLinkClick) -> Unit)?,
) {
    val cornerRadius = 8.dp
    val arrowHeight = 4.dp
    val arrowWidth = 8.dp
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }
    val arrowHeightPx = with(density) { arrowHeight.toPx() }
    val arrowWidthPx = with(density) { arrowWidth.toPx() }
    // Widest allowed popup: the window width minus the margin on both sides, for example 400 dp
    // minus 2 x 8 dp gives 384 dp, matching the margins the position provider clamps to.
    val tooltipWidth = maxWidth - horizontalPadding * 2
    // With fixedWidth false, as LumiFormFieldIconTooltip passes, the popup wraps its text up to
    // that width; true forces the full width.
    Surface(
        modifier = Modifier.then(
            if (fixedWidth) {
                Modifier.width(tooltipWidth)
            } else {
                Modifier.widthIn(max = tooltipWidth).wrapContentWidth()
            }
        ),
        shape = TooltipArrowShape(arrowOffset.floatValue, cornerRadiusPx, arrowHeightPx, arrowWidthPx),
        color = DesignSystem.colors.backgroundNeutralYellow,
    ) {
        // The arrow height goes in as extra top padding, 4 dp on top of space12.
        TooltipText(text, arrowHeight.value, onChange)
    }
}

/**
 * Placeholder for the password field, styled like LumiFormFieldPlaceholder.
 */
@Composable
private fun PasswordPlaceholder(params: LumiFormField.Params) {
    Text(
        text = params.placeholderText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DesignSystem.typography.body1,
    )
}

/**
 * Container behind the password text; with the colours from getFormFieldColors its outline is
 * transparent, so it gives the fill and the caller's border gives the edge.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PasswordTextFieldContent(
    isEnabled: Boolean,
    showError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
) {
    OutlinedTextFieldDefaults.Container(
        enabled = isEnabled,
        isError = showError,
        interactionSource = interactionSource,
        colors = colors,
        shape = RoundedCornerShape(DesignSystem.spacings.space8),
        focusedBorderThickness = OutlinedTextFieldDefaults.FocusedBorderThickness,
        unfocusedBorderThickness = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
    )
}

/**
 * Moves the content up by [overlap] and reports a height reduced by the same amount,
 * so the content overlaps whatever sits above it.
 */
private fun Modifier.overlapTop(overlap: Dp): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Example at density 2 with an 8 dp overlap: overlapPx is 16, a 60 px tall tooltip reports 44
    // px and is placed at y -16. During the expand animation the content can be shorter than 16
    // px, and max clamps the height to 0 instead of letting it go negative.
    val overlapPx = overlap.roundToPx()
    val height = max(0, placeable.height - overlapPx)
    layout(placeable.width, height) {
        placeable.place(0, -overlapPx)
    }
}

/**
 * Label for the password field, one line with ellipsis, styled by the text field's label style.
 */
@Composable
private fun TextFieldLabelScope.PasswordLabel(params: LumiFormField.Params) {
    Text(
        text = params.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Confirm button of the date dialog. If a date is picked, it is formatted and written into the
 * field with the cursor at the end, and then onClick closes the dialog; with no selection the
 * button only closes it. The label is the platform OK string in upper case.
 */
@Composable
private fun DatePickerConfirmButton(
    state: DatePickerState,
    sdf: SimpleDateFormat,
    stateT: TextFieldState,
    onClick: () -> Unit
) {
    TextButton(
        onClick = {
            // Writes the picked date, if any, into the field before closing the picker
            state.selectedDateMillis?.let {
                // The picker reports the selected day as UTC milliseconds, so the formatter is set
                // to UTC to print that same day; the device zone could shift it to a neighbouring
                // day. apply changes the remembered formatter itself, which stays in UTC
                // afterwards.
                sdf.apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it)).run {
                    stateT.setTextAndPlaceCursorAtEnd(this)
                }
            }
            onClick()
        }
    )
    {
        Text(
            stringResource(android.R.string.ok).uppercase()
        )
    }
}

/**
 * Forwards the third argument to the callback only when the first is false. LumiBasicFormFieldBody
 * passes its disabled flag first, so a disabled field never changes its expanded state.
 */
private fun notifyFocusChange(
    focused: Boolean,
    onFocusChange: ((Boolean) -> Unit)?,
    isSupportEmoticon: Boolean
) {
    if (!focused) {
        onFocusChange?.invoke(isSupportEmoticon)
    }
}

/**
 * Inline tooltip surface: full width, only the bottom corners rounded by height, which is the
 * overlap value; the same value is added to the text's top padding.
 */
@Composable
private fun AnimatedVisibilityScope.LumiFormFieldTooltipContent(
    height: Float,
    backgroundColor: Color,
    toolTipText: String,
    onLinkClick: ((InlineLinkClick) -> Unit)?
) = Surface(
    Modifier.fillMaxWidth(),
    // Only the bottom corners are rounded
    RoundedCornerShape(0f, 0f, height, height),
    backgroundColor
) {
    TooltipText(
        toolTipText,
        height,
        onLinkClick,
    )
}

/**
 * Calls the caller's picker with a dismiss callback only while the flag is true and a picker was
 * given; with no picker nothing is drawn, even though the flag can still be set.
 */
@Composable
private fun CustomPickerContent(
    datePicker: (@Composable (onDismiss: () -> Unit) -> Unit)?,
    fieldWindowInfo: FocusManager,
    autoCompleteVisible: MutableState<Boolean>
) {
    if (readCustomPickerExpanded(autoCompleteVisible) && datePicker != null) {
        val dismiss: () -> Unit = {
            dismissCustomPicker(autoCompleteVisible, fieldWindowInfo)
        }
        datePicker(dismiss)
    }
}

/**
 * Entry for text and password types: derives error and disabled from field, keeps focus as a State
 * for the body, picks the tooltip text, and overrides the Material typography around
 * LumiFormFieldBody. Unlike LumiBasicFormField, the tooltip text is recomputed on each
 * recomposition rather than remembered.
 */
@Composable
private fun LumiFormField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    fieldType: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    field: LumiFormField.State = LumiFormField.State.Enabled,
    params: LumiFormField.Params,
    interactionSource: MutableInteractionSource,
    onLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    val isError = field == LumiFormField.State.Error
    val disabled = field == LumiFormField.State.Disabled
    val interactionState = interactionSource.collectIsFocusedAsState()
    val toolTip = params.toolTip
    val winInfo = when (toolTip) {
        is LumiFormField.ToolTip.Floating -> toolTip.text
        is LumiFormField.ToolTip.Inline -> toolTip.text
        else -> ""
    }

    // The field's text styles come from the design system
    MaterialTheme(
        typography = MaterialTheme.typography.copy(
            bodyLarge = DesignSystem.typography.body1,
            bodySmall = DesignSystem.typography.body3
        )
    ) {
        LumiFormFieldBody(
            disabled,
            toolTip,
            winInfo,
            onLinkClick,
            isError,
            params,
            interactionState,
            modifier,
            state,
            fieldType,
            interactionSource
        )
    }
}
