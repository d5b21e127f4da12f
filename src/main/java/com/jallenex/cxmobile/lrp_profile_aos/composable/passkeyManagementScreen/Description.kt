/*
 * Shows the passkey management description, a localized HTML string, in a classic TextView
 * embedded in Compose, with a bold, link-colored "learn more" link whose tap is forwarded to the
 * caller. The factory builds the TextView with gray text and a fixed line height. The update
 * lambda runs the HTML formatter again whenever its remembered inputs change. It uses only the
 * horizontal part of the scaffold padding.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView

import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.LocalScaffoldContentPadding
import com.jallenex.cxmobile.lrp.common.ScaffoldContentPaddingProvider
import com.jallenex.cxmobile.lrp_profile_aos.utils.horizontalOnly
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter

import localization.LocalAcmc

private fun createTextView(
    color: Color,
    context: Context,
) = TextView(context).apply {
    setTextColor(color.toArgb())
    // Converts 22sp to pixels through the display metrics, so the line height follows the user's
    // font scale; toInt drops any fraction.
    setLineHeight(
        TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, context.resources.displayMetrics)
            .toInt(),
    )
}

private fun bindHtmlLink(
    context: Context,
    text: String,
    color: Color,
    onLearnMoreClick: () -> Unit,
    view: TextView,
) {
    // The formatter renders the text into the view, styles bold spans in the link color, and sends
    // each hyperlink tap to LearnMoreLinkCallback.
    HTMLLinkFormatter(context, text, view, true)
        .setHighlightTextStyle(Typeface.BOLD)
        .setHandleBold(true)
        .setBoldTextColor(color.toArgb())
        .setHyperlinkCallback(LearnMoreLinkCallback(onLearnMoreClick))
        .init()
}

@Composable
fun Description(
    modifier: Modifier = Modifier,
    onLearnMoreClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val acmc = LocalAcmc.current
    val description = acmc.getString("ccsi.passkeyManagement.description")
    val textColor = colorResource(R.color.neutral_600)
    val linkColor = colorResource(R.color.dark_cyan_300)
    // Only the horizontal part of the scaffold's content padding is applied
    val paddedModifier =
        modifier.padding(
            LocalScaffoldContentPadding.current.horizontalOnly(),
        )
    // Keyed on textColor, so the same factory lambda is reused across recompositions until the
    // color changes.
    val textViewFactory = remember(textColor) {
        { ctx: Context -> createTextView(textColor, ctx) }
    }
    // Keyed on every value bindHtmlLink reads, so the link is bound again with fresh text, color,
    // context or callback.
    val textViewUpdate =
        remember(context, description, linkColor, onLearnMoreClick) {
            { view: TextView -> bindHtmlLink(context, description, linkColor, onLearnMoreClick, view) }
        }
    AndroidView(textViewFactory, paddedModifier, textViewUpdate)
}
