/*
 * Builds the booking-retrieval form inputs. Each composable takes a field data object, turns its
 * validation error key into display text through LocalAcmc, and draws a widget. Every edit,
 * selection, focus and blur passes the field returned by withInput, selectOption, withSelection,
 * focus or blur to onValueChange, so the caller holds the state and must pass it back as the next
 * field. The text, number, email and password variants all go through BaseTextField and differ
 * only in keyboard type and accessibility description. BaseTextField wraps its input in
 * ToolTipLayout, which shows the field's tip below it only while the input has focus.
 */
package com.jallenex.cxmobile.lrp.compose

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.dependencies.LocalAcmc
import app.dependencies.LocalAndroidViewFocusManager
import app.form.DateFieldData
import app.form.OptionsFieldData
import app.form.TextFieldData
import app.form.blur
import app.form.focus
import app.form.getValidationError
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.BaseInputField.KeyboardType
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

/**
 * Its nested TextField overload takes field data, while BaseTextField calls a different TextField
 * that takes title and input text; the parameter lists decide which one is called.
 */
internal object RetrieveBookingInputField {
    object ToolTipStyle {
        /**
         * The same size sets the Canvas bounds and the path coordinates, so the drawn triangle
         * exactly fills its canvas.
         */
        private val triangleSize = 12.dp
        fun getTriangleSize() = triangleSize

        /**
         * Receives the link URL and its highlighted text when a link inside a tooltip is tapped.
         */
        interface HighlightClickListener {
            fun onHyperlinkClick(url: String, highlightedText: String)
        }
    }

    @Composable
    fun BaseTextField(
        field: TextFieldData,
        onValueChange: (TextFieldData) -> Unit,
        hasError: Boolean,
        highlightClickListener: ToolTipStyle.HighlightClickListener? = null,
        keyboardType: KeyboardType = KeyboardType.NORMAL,
        semanticName: String? = null,
    ) {
        // Used only by the editor action below, which dismisses through it and returns true to
        // mark the action as handled.
        val focusManager = LocalAndroidViewFocusManager.current
        val acmc = LocalAcmc.current
        // Focus is kept here across recompositions rather than read from the field, and it is what
        // makes the tooltip appear and disappear.
        var isFocused by remember {
            mutableStateOf(false)
        }
        // A null key means no error, and isError and notifyMessage below both come from this one
        // value, so the error state and its message cannot disagree.
        val error = field.getValidationError(hasError)?.let {
            acmc.getString(it)
        }
        // The tip is shown only when the field has non-null tip text and the input currently has
        // focus.
        ToolTipLayout(
            text = field.tip,
            visible = isFocused,
            highlightClickListener = highlightClickListener,
        ) {
            // The contentDescription semantics are added only when semanticName is given;
            // otherwise the full-width modifier is used unchanged.
            TextField(
                modifier = Modifier.fillMaxWidth().let { base ->
                    semanticName?.let { name -> base.semantics { contentDescription = name } } ?: base
                },
                title = field.title,
                inputText = field.input,
                onAfterTextChanged = { editable ->
                    val fieldWithInput = field.withInput(editable?.toString() ?: "")
                    onValueChange(fieldWithInput)
                },
                onFocusChange = { focused ->
                    isFocused = focused
                    if (focused) {
                        // The local flag is updated first, then the focused copy of the field is
                        // reported, so the caller's state records the focus change as well.
                        onValueChange(field.focus())
                    } else {
                        onValueChange(field.blur())
                    }
                },
                isError = error != null,
                notifyMessage = error,
                keyboardType = keyboardType,
                onEditorAction = { view, actionId, event ->
                    focusManager.onDismiss()
                    true
                }
            )
        }
    }

    @Composable
    fun DateField(
        field: DateFieldData,
        onValueChange: (DateFieldData) -> Unit,
        hasError: Boolean = false,
    ) {
        val acmc = LocalAcmc.current
        val error = field.getValidationError(hasError)?.let {
            acmc.getString(it)
        }
        // The picker's month is shifted by one before it is stored, so a picker month of 0 becomes
        // Selection month 1; the state argument is 0 without an error message and 2 with one.
        DatePicker(
            title = field.title,
            inputText = field.selection?.formatDisplay(),
            notifyMessage = error,
            state = if (error == null) {
                0
            } else {
                2
            },
            onDateSelected = { year, month, dayOfMonth ->
                onValueChange(field.withSelection(DateFieldData.Selection(year, month + 1, dayOfMonth)))
            },
            onFocusChange = { dateIsSet ->
                if (dateIsSet) {
                    // A true flag reports the field as focused; a false flag and the cancel
                    // callback below both report it as blurred.
                    onValueChange(field.focus())
                } else {
                    onValueChange(field.blur())
                }
            },
            onCancel = {
                onValueChange(field.blur())
            }
        )
    }

    @Composable
    fun TextField(
        field: TextFieldData,
        onValueChange: (TextFieldData) -> Unit,
        hasError: Boolean = false,
        highlightClickListener: ToolTipStyle.HighlightClickListener? = null,
    ) {
        // Uses the default normal keyboard and no semantic name.
        BaseTextField(
            field,
            onValueChange,
            hasError,
            highlightClickListener,
        )
    }

    @Composable
    fun NumberTextField(
        field: TextFieldData,
        onValueChange: (TextFieldData) -> Unit,
        hasError: Boolean = false,
        highlightClickListener: ToolTipStyle.HighlightClickListener? = null,
    ) {
        BaseTextField(
            field,
            onValueChange,
            hasError,
            highlightClickListener,
            keyboardType = KeyboardType.NUMERIC
        )
    }

    @Composable
    fun EmailTextField(
        field: TextFieldData,
        onValueChange: (TextFieldData) -> Unit,
        hasError: Boolean = false,
        highlightClickListener: ToolTipStyle.HighlightClickListener? = null,
    ) {
        BaseTextField(
            field,
            onValueChange,
            hasError,
            highlightClickListener,
            keyboardType = KeyboardType.EMAIL
        )
    }

    @Composable
    fun PasswordField(
        field: TextFieldData,
        onValueChange: (TextFieldData) -> Unit,
        hasError: Boolean = false,
        highlightClickListener: ToolTipStyle.HighlightClickListener? = null,
    ) {
        // The fixed "password" description lets accessibility services identify this input, since
        // its typed value is not exposed.
        BaseTextField(
            field,
            onValueChange,
            hasError,
            highlightClickListener,
            keyboardType = KeyboardType.PASSWORD,
            semanticName = "password",
        )
    }

    @Composable
    fun ToolTip(
        text: String,
        onClickHighlightedText: ToolTipStyle.HighlightClickListener? = null,
    ) {
        // The HTML formatter below needs the context to build the styled text.
        val context = LocalContext.current
        // tooltip fill color
        val toolTipFillColor = Color(0xFFF7F6F1)
        // Applied to bold runs in the tip, converted to an ARGB int because the formatter works on
        // a platform TextView.
        val textColor = colorResource(id = R.color.dark_cyan_300)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The path goes from (0,0) down to (0,s), across to (s,s), and closes, giving a right
            // triangle at the left edge directly above the tip box, so it points up toward the
            // field.
            Canvas(
                modifier = Modifier.size(ToolTipStyle.getTriangleSize()),
                onDraw = {
                    val triangleSize = ToolTipStyle.getTriangleSize().toPx()
                    val trianglePath = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(0f, triangleSize)
                        lineTo(triangleSize, triangleSize)
                        close()
                    }
                    drawPath(path = trianglePath, color = toolTipFillColor)
                }
            )

            Box(
                modifier = Modifier
                    .background(toolTipFillColor)
                    .padding(16.dp),
            ) {
                // The TextView is created once by the factory; update builds the formatter again
                // on each recomposition that changes what it reads, for example new text.
                AndroidView(
                    factory = ::TextView,
                    update = {
                        HTMLLinkFormatter(context, text, it, true)
                            .setHighlightTextStyle(Typeface.BOLD)
                            .setHandleBold(true)
                            .setBoldTextColor(textColor.toArgb())
                            .setHyperlinkCallback(object : BasicHyperlinkCallback {
                                override fun handleHtmlMsg(
                                    url: String,
                                    dataMobileUse: String?,
                                    highlightText: String
                                ) {
                                    // With no listener, a tapped link is silently ignored.
                                    onClickHighlightedText?.onHyperlinkClick(url, highlightText)
                                }
                            }).init()
                    },
                )
            }
        }
    }

    @Composable
    fun ToolTipLayout(
        text: String?,
        visible: Boolean = true,
        highlightClickListener: ToolTipStyle.HighlightClickListener? = null,
        content: @Composable () -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content is drawn first, so the tooltip always appears directly below the input
            // it belongs to.
            content()
            // animate fade in and out
            AnimatedVisibility(
                visible = text != null && visible,
            ) {
                // tooltip
                ToolTip(text = text ?: "", highlightClickListener)
            }
        }
    }

    @Composable
    fun OptionsField(
        field: OptionsFieldData,
        onValueChange: (OptionsFieldData) -> Unit,
        hasError: Boolean = false,
    ) {
        val acmc = LocalAcmc.current
        val error = field.getValidationError(hasError)?.let {
            acmc.getString(it)
        }
        // The selected option text is stored through selectOption; the index given by onSelection
        // is not used.
        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            title = field.title,
            inputText = field.selectedOption,
            selectionList = field.options,
            isError = error != null,
            notifyMessage = error,
            onSelection = { index, option ->
                onValueChange(field.selectOption(option))
            },
            onFocusChange = { isFocused ->
                if (isFocused) {
                    // These two calls report focus and blur the same way BaseTextField does, but
                    // no tooltip is shown for options fields.
                    onValueChange(field.focus())
                } else {
                    onValueChange(field.blur())
                }
            }
        )
    }
}
