/*
 * Shows an HTML disclaimer string in a classic CustomTextView hosted inside Compose, styles it,
 * and sends taps on its inline links to the caller's lambda as a URL. The composable pads the view
 * horizontally. It calls bindHtmlText from the AndroidView update block, so styling and link
 * binding run again whenever a recomposition brings a new html or callback. InlineLinkCallback
 * adapts the library's hyperlink callback interface to that plain lambda.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

@Composable
fun TripPlanningInsuranceDisclaimerSection(html: String, onInlineLinkClick: (String) -> Unit) {
    // The context is read once during composition so that bindHtmlText, which runs outside the
    // composable scope, can resolve strings, colors and dp conversion.
    val context = LocalContext.current
    Box(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory creates the CustomTextView only once, while the update block runs on the
        // first layout and again on later recompositions.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.fillMaxWidth(),
            update = {
                bindHtmlText(
                    context = context,
                    html = html,
                    onInlineLinkClick = onInlineLinkClick,
                    textView = it,
                )
            },
        )
    }
}

private fun bindHtmlText(
    context: Context,
    html: String,
    onInlineLinkClick: (String) -> Unit,
    textView: CustomTextView,
) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    textView.setTypeface(context.getString(R.string.font_regular))
    textView.setTextColor(context.getColor(R.color.cx_grey_dark))
    textView.setLinkTextColor(context.getColor(R.color.cx_action_sheet_text_green))
    textView.setLineHeight(CommonUtils.dp2px(context, 20f))
    TextBinder.setHtmlLinkText(
        textView = textView,
        htmlLinkText = html,
        isDisplayUnderline = false,
        isHyperlinkBold = false,
        callback = InlineLinkCallback(onInlineLinkClick),
    )
}

private class InlineLinkCallback(
    private val onInlineLinkClick: (String) -> Unit,
) : BasicHyperlinkCallback {
    /**
     * Only the URL is passed on; dataMobileUse and highlightText are dropped.
     */
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        onInlineLinkClick(url)
    }
}
