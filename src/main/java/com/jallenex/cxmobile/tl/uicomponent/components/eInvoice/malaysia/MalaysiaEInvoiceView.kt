/*
 * Renders the Malaysia e-invoice screen by joining fixed localized texts with the form fields from
 * a view model's state and handing both to EInvoiceView. The view model comes from the nearest
 * ViewModelStoreOwner through MalaysiaEInvoiceViewModelFactory, and its state flow drives the body
 * fields. Pressing the call-to-action button dispatches an ExtractResult intent to the view model.
 * BuildResult events from the view model's event flow carry the buyer out to onSave.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking.einvoice.EInvoiceBuyer
import color.resolveColor
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceView
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.layer.ui.EInvoiceViewModel
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.layer.ui.Intent2
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.layer.ui.ViewEvent
import app.einvoice.FormField
import localization.getLocalizedString
import app.theme.TravelUIComponentTheme

@Composable
fun MalaysiaEInvoiceView(
    onBack: (() -> Unit)? = null,
    onSave: ((buyer: EInvoiceBuyer) -> Unit)? = null,
) {
    // The application context is passed on, so the view model is never handed the activity's
    // context.
    val context = LocalContext.current.applicationContext
    val viewModelFactory = MalaysiaEInvoiceViewModelFactory(context)
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // Tied to this owner, so every recomposition gets the same instance; the factory built on each
    // recomposition is only used the first time.
    val viewModel = viewModel<EInvoiceViewModel>(viewModelStoreOwner, factory = viewModelFactory)
    // Recomposes this view whenever the view model emits a new state.
    val state by viewModel.state.collectAsState()

    val texts = listOf(
        FormField.Text(
            text = getLocalizedString("bookingflow.malaysiaeinvoice.title"),
            style = TravelUIComponentTheme.textStyles.heading2.copy(
                color = resolveColor(TravelUIComponentTheme.colors.text),
                lineHeight = 32.sp
            )
        ),
        FormField.Text(
            text = getLocalizedString("bookingflow.malaysiaeinvoice.description"),
            style = TravelUIComponentTheme.textStyles.body.copy(
                color = resolveColor(TravelUIComponentTheme.colors.text),
                lineHeight = 22.sp
            )
        )
    )

    val htmlTexts = listOf(FormField.HtmlText(getLocalizedString("bookingflow.malaysiaeinvoice.disclaimer.message")))

    // The Unit key starts this collector once, on entering composition, and cancels it when the
    // view leaves composition.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is ViewEvent.BuildResult -> {
                    onSave?.invoke(event.buyer)
                }
            }
        }
    }

    // The button's callback argument goes to the view model; a buyer reaches onSave only through
    // the BuildResult events collected above.
    val cta = FormField.Button(getLocalizedString("bookingflow.malaysiaeinvoice.CTA")) {
        viewModel.dispatchIntent(Intent2.ExtractResult(it))
    }

    // The two headings always come before the view model's fields; with no fields, only the texts
    // show.
    EInvoiceView(
        bodyElements = texts + state?.elements.orEmpty(),
        bottomElements = htmlTexts,
        buttonElement = cta,
        onBack = onBack
    )
}
