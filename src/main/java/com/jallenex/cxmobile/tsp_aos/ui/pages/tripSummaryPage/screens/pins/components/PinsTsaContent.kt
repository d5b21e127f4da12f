/*
 * Renders a vertically scrollable screen that holds one classic Android text view showing
 * localized HTML text with tappable links. The theme colors are resolved to ints once per
 * composition and handed to two helpers. The factory helper creates the view with its size and
 * body text color. The update helper sets the typeface and link color and binds the HTML text,
 * passing a callback that opens tapped links.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.extensions.toPx

import localization.localized
import theme.Theme

@Composable
fun PinsTSAContent() {
    val context = LocalContext.current
    val linkTextColor = ContextCompat.getColor(context, Theme.colors.textActive)
    val textColor = ContextCompat.getColor(context, Theme.colors.textPrimary)
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // Factory runs only when the view is first created, while update runs after that and may
        // run again on recomposition. So typeface, link color and HTML binding live in update, and
        // layout and body color are set just once.
        AndroidView(
            factory = { createTsaTextView(textColor, it) },
            update = { bindTsaLinkText(linkTextColor, context, it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                    bottom = UiUtils.getAdaptiveBottomPadding()
                )
        )
    }
}

private fun createTsaTextView(textColor: Int, context: Context): CustomTextView {
    return CustomTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 16.sp.value is the plain number 16, which the text size setter reads as sp, while
        // setLineHeight takes pixels, so 24 is converted with toPx.
        textSize = 16.sp.value
        setLineHeight(24.toPx)
        setTextColor(textColor)
    }
}

private fun bindTsaLinkText(
    linkTextColor: Int,
    context: Context,
    textView: CustomTextView
) {
    textView.setTypeface(textView.context.getString(R.string.font_cathay_sans_regular))
    textView.setLinkTextColor(linkTextColor)
    TextBinder.setHtmlLinkText(
        textView = textView,
        htmlLinkText = "tsp.mobile.pinsPage.tips.tsaPrivacyNoticeContent".localized(),
        callback = TsaLinkCallback(context),
    )
}
