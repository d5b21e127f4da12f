/*
 * Renders the removal summary panel. It has a scrollable body with an optional error banner, an
 * HTML hint that gives the number of items to remove, and lists of invalid seat and extra-baggage
 * bounds. A bottom bar with one primary button sits below the body. RemovalContent owns the scroll
 * state, resets it whenever a new RemovalContentState arrives, and passes that state to
 * ContentView, which reads nothing else. The hint uses a classic Android text view hosted in
 * AndroidView, so the view is built once and only its text is re-bound.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.extensions.toPx
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import localization.LocalizedStrings
import app.passenger2.LansaNorList
import theme.Theme

/**
 * Called only from the AndroidView factory, so the view is created once. It gets full width,
 * wrapping height, 16sp text, a line height of 24 converted with toPx, and the given int color.
 */
private fun createErrorTextView(mainContentColor: Int, context: Context): CustomTextView {
    return CustomTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setTextSize(16.sp.value)
        setLineHeight(24.toPx)
        setTextColor(mainContentColor)
    }
}

/**
 * Loads the typeface from a font-name string resource before binding, then passes the text to
 * TextBinder as HTML with link handling, using the flag values true and false.
 */
private fun CustomTextView.bindHtmlText(text: String) {
    val fontResId = context.getString(R.string.font_cathay_sans_regular)
    setTypeface(fontResId)
    TextBinder.setHtmlLinkText(this, text, true, false)
}

/**
 * A null callback makes the button tap do nothing.
 */
private fun invokeCallback(callback: (() -> Unit)?) {
    callback?.invoke()
}

@Composable
internal fun ContentView(content: RemovalContentState) {
    // The plural key is used only when amountOfItems is greater than 1, so 0 and 1 both use the
    // singular key. For example, 3 selects the plural text and replaces {{amount}} with "3".
    val itemAmountHint = (if (content.amountOfItems > 1) {
        LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.hint.items")
    } else {
        LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.hint.item")
    }).replace("{{amount}}", content.amountOfItems.toString())

    // Resolved to an ARGB int because the classic text view takes an int color, not a Compose
    // Color.
    val mainContentColor = ContextCompat.getColor(LocalContext.current, Theme.colors.textPrimary)

    // The banner and its 16dp gap appear only for a non-empty message, so INIT's default "" shows
    // neither. The banner has no close action because onCloseClick is null.
    if (content.errorMessage.isNotEmpty()) {
        LumiMessageView(
            modifier = Modifier,
            preset = LumiMessageViewPreset.error,
            message = content.errorMessage,
            icon = LumiMessageViewPreset.error.icon,
            onCloseClick = null
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    // The factory runs once; update rebinds the hint on recomposition, so a changed amount reaches
    // the existing view without recreating it.
    AndroidView(
        factory = {
            createErrorTextView(mainContentColor, it)
        },
        modifier = Modifier.fillMaxWidth().semantics { testTag = "OverviewRemovalHintItem" },
        update = { view ->
            view.bindHtmlText(itemAmountHint)
        }
    )

    // A null list skips both the spacer and the section. An empty, non-null list still renders the
    // titled section.
    content.invalidSeatInfos?.let { seatSummaryInfos ->
        Spacer(modifier = Modifier.height(16.dp))
        LansaNorList(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.invalidSeat"),
            list = seatSummaryInfos,
            expanded = true,
            testTag = "OverviewRemovalInvalidSeat"
        )
    }

    content.invalidBaggageInfos?.let { baggageSummaryInfos ->
        Spacer(modifier = Modifier.height(16.dp))
        LansaNorList(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.invalidExtraBaggage"),
            list = baggageSummaryInfos,
            expanded = true,
            testTag = "OverviewRemovalInvalidExtraBaggage"
        )
    }
}

@Composable
internal fun RemovalContent(content: RemovalContentState, onClick: (() -> Unit)?) {
    val scrollState = rememberScrollState()

    // Scroll back to the top whenever the state changes
    LaunchedEffect(content) {
        // The key is the data class, so a new state that equals the previous one does not restart
        // the effect and keeps the current scroll position.
        scrollState.scrollTo(0)
    }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(colorResource(Theme.colors.backgroundPrimary))
    ) {
        // weight with fill = false lets the body shrink to its content but never push the button
        // bar out of view. When the content is taller, the body scrolls instead.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(scrollState)
                .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            ContentView(content)
        }
        val buttonText = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.removeAndUpdateCart")
        // The button shows loading while isCtaLoading is true, and taps go through invokeCallback.
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = buttonText,
                onClick = { invokeCallback(onClick) },
                isLoading = content.isCtaLoading
            ),
            testTagPrefix = "OverviewRemovalRemoveAndUpdateCart"
        )
    }
}
