/*
 * Displays an HTML form text as a text view with clickable links, using the theme's text and link
 * colors. The colors are read from the theme during composition, because the view update runs
 * outside it. They arrive as color resource ids and are resolved through the view's context. Each
 * update reapplies the typeface, line height, text size, colors and HTML text. Link clicks are
 * routed to HtmlLinkCallback.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.einvoice.FormField
import app.theme.TravelUIComponentTheme
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.utility.CommonUtils

@Composable
fun EInvoiceHtmlText(
    modifier: Modifier = Modifier,
    element: FormField.HtmlText
) {
    val context = LocalContext.current
    val normalTextColor = TravelUIComponentTheme.colors.text
    val linkTextColor = TravelUIComponentTheme.colors.linkTextColor
    AndroidView(
        factory = ::CustomTextView,
        modifier = modifier,
        update = {
            configureHtmlTextView(
                textColor = normalTextColor,
                linkTextColor = linkTextColor,
                element = element,
                context = context,
                customTextView = it
            )
        }
    )
}

private fun configureHtmlTextView(
    textColor: Int,
    linkTextColor: Int,
    element: FormField.HtmlText,
    context: Context,
    customTextView: CustomTextView
) {
    customTextView.setTypeface(
        customTextView.context.getString(
            R.string.font_regular
        )
    )
    // Line height is set in pixels, so the 22 dp value passes through dp2px first.
    customTextView.setLineHeight(
        CommonUtils.dp2px(
            customTextView.context,
            22f
        )
    )
    customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    // textColor and linkTextColor are resource ids, not color values, so getColor resolves them
    // here.
    customTextView.setTextColor(customTextView.context.getColor(textColor))
    customTextView.setLinkTextColor(customTextView.context.getColor(linkTextColor))
    // The callback keeps the composition context, which it uses to open links when the field has
    // no link handler of its own.
    customTextView.setHtmlLinkText(
        element.text,
        true,
        false,
        callback = HtmlLinkCallback(element, context)
    )
}
