/*
 * Builds a full-screen e-invoice form in Compose from lists of FormField descriptions, backed by
 * an EInvoiceViewModel scoped to the current ViewModelStoreOwner. EInvoiceView creates that view
 * model from the body and bottom fields together, collects its state and renders a top bar above
 * one scrolling column that holds a Body and a Bottom section. CreateElements maps each field to
 * its composable and turns user actions into FieldEvent intents sent to viewModel.onIntent.
 * Pressing the button sends FieldEvent.OnSave, and each SaveEvent.Save that later arrives on
 * eventFlow hands its result to the button's onClick.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import color.ColorResolver
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components.EInvoiceButton
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components.EInvoiceDropDown
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components.EInvoiceHtmlText
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components.EInvoiceInputsDropDown
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components.EInvoiceTextView
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components.EInvoiceTopBar
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components.EInvoiceInputField
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.FieldEvent
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.EInvoiceViewModel
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.SaveEvent
import app.einvoice.FormField
import extensions.toPx
import app.theme.TravelUIComponentTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only

/**
 * Serves both as the top padding of every element and as the scroll threshold for the top bar's
 * line, so changing it moves both.
 */
private val spacing = 16.dp

@Composable
fun EInvoiceView(
    bodyElements: List<FormField> = listOf(),
    bottomElements: List<FormField> = listOf(),
    buttonElement: FormField.Button? = null,
    onBack: (() -> Unit)? = null
) {
    // Composition fails with an error when no owner is present, because the view model must be
    // stored somewhere that outlives recomposition.
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current ?: error(
            "No ViewModelStoreOwner " + "was provided via LocalViewModelStoreOwner"
        )
    // The factory receives body and bottom fields as one list. For a given owner the view model is
    // created once and then reused, so the factory's list only matters on first creation. Extras
    // fall back to CreationExtras.Empty when the owner supplies no defaults.
    val viewModel: EInvoiceViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = EInvoiceViewModelFactory(bodyElements + bottomElements),
        extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    )
    // The State object itself, not its current value, is passed down, so each field composable
    // reads it and recomposes on its own.
    val uiState = viewModel.state.collectAsState()
    val scrollState = rememberScrollState()

    // Keyed on Unit, so collection starts once when the view enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { saveEvent ->
            when (saveEvent) {
                is SaveEvent.Save -> {
                    // With no button, or a button without onClick, the save result is dropped.
                    buttonElement?.onClick?.invoke(saveEvent.result)
                }
            }
        }
    }

    Column(
        modifier =
        Modifier.fillMaxSize().background(
            ColorResolver.resolve(TravelUIComponentTheme.colors.background)
        )
    ) {
        // Reading scrollState.value here makes this column recompose as the content scrolls, which
        // keeps the top bar's line current.
        val scrollDistance = scrollState.value.toFloat()
        // The top bar shows its dividing line once the content has scrolled past the top spacing.
        val topBarDividingLine = scrollDistance > spacing.toPx()
        // When onBack is null, the back action does nothing.
        EInvoiceTopBar(topBarDividingLine) { onBack?.invoke() }
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
            // One modifier is shared by every element: 24dp on each side and the shared spacing
            // above.
            val modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = spacing, end = 24.dp)
            Body(modifier, viewModel, uiState, bodyElements)
            Bottom(modifier, viewModel, uiState, bottomElements, buttonElement)
        }
    }
}

@Composable
fun ColumnScope.Body(
    modifier: Modifier = Modifier,
    viewModel: EInvoiceViewModel,
    uiState: State<EInvoiceState>,
    elements: List<FormField>
) {
    CreateElements(modifier, viewModel, uiState, elements)
}

@Composable
fun ColumnScope.Bottom(
    modifier: Modifier = Modifier,
    viewModel: EInvoiceViewModel,
    uiState: State<EInvoiceState>,
    elements: List<FormField>,
    button: FormField.Button?
) {
    // The divider appears only when the bottom section has fields or a button, so a form with an
    // empty bottom section shows no trailing line.
    if (elements.isNotEmpty() || button != null) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(top = spacing),
            thickness = 1.dp,
            color = ColorResolver.resolve(TravelUIComponentTheme.colors.divider)
        )
    }

    CreateElements(modifier, viewModel, uiState, elements)
    button?.let {
        // The button does not call onClick directly; it asks the view model to save, and the
        // result returns through eventFlow.
        EInvoiceButton(modifier, it) { viewModel.onIntent(FieldEvent.OnSave) }
    }
    // Leaves room under the last element: the bottom navigation-bar inset plus 30dp, e.g. a 48dp
    // inset gives a 78dp spacer.
    Spacer(Modifier.height(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding() + 30.dp))
}

@Composable
fun ColumnScope.CreateElements(
    modifier: Modifier = Modifier,
    viewModel: EInvoiceViewModel,
    uiState: State<EInvoiceState>,
    elements: List<FormField>
) {
    // Sends the same focus event as onInputFocusChange; this copy is handed to the inputs dropdown
    // as its own focus callback.
    val onFocusChange: (tag: String, focused: Boolean) -> Unit =
        { tag, focused -> viewModel.onIntent(FieldEvent.InputFieldFocus(tag, focused)) }
    val onInputTooltipClick: (tag: String) -> Unit =
        { tag -> viewModel.onIntent(FieldEvent.OnClickTooltip(tag)) }
    val onInputFocusChange: (tag: String, focused: Boolean) -> Unit =
        { tag, focused -> viewModel.onIntent(FieldEvent.InputFieldFocus(tag, focused)) }
    val onInputUpdated: (tag: String, updated: String) -> Unit =
        { tag, updated -> viewModel.onIntent(FieldEvent.UpdateInputText(tag, updated)) }
    // Fields render in list order, and any FormField type not matched below renders nothing.
    elements.forEach { element ->
        when (element) {
            is FormField.Text -> EInvoiceTextView(modifier, element)
            is FormField.InputField -> {
                EInvoiceInputField(
                    modifier = modifier,
                    state = uiState,
                    element = element,
                    onTooltipClick = onInputTooltipClick,
                    onFocus = onInputFocusChange,
                    onValueChanged = onInputUpdated
                )
            }

            is FormField.StringDropDownField -> {
                // A selection is reported as the chosen index together with the field's tag, which
                // the view model uses to find the field.
                EInvoiceDropDown(
                    modifier = modifier,
                    state = uiState,
                    element = element,
                    onSelectedValue = { index ->
                        viewModel.onIntent(
                            FieldEvent.OnSelectedDropDownList(
                                element.tag,
                                index
                            )
                        )
                    }
                )
            }

            is FormField.InputsDropDownField -> {
                // Besides the index, the previous and current input lists are passed along, so the
                // view model learns which inputs the new selection replaced.
                EInvoiceInputsDropDown(
                    modifier = modifier,
                    state = uiState,
                    element = element,
                    onSelectedValue = { index, prevInputs, currentInputs ->
                        viewModel.onIntent(
                            FieldEvent.OnSelectedInputTypeDropDownList(
                                element.tag,
                                index,
                                previousInputs = prevInputs,
                                currentInputs = currentInputs
                            )
                        )
                    },
                    onDropDownFocus = onFocusChange,
                    onInputText = onInputTooltipClick,
                    onInputFocus = onInputFocusChange,
                    onInputValue = onInputUpdated
                )
            }

            is FormField.HtmlText -> EInvoiceHtmlText(modifier, element)
            else -> {}
        }
    }
}
