/*
 * Renders a full-screen white block page in Compose, with a centered icon, an HTML title, an HTML
 * body with links, and a button at the bottom. The title and body are CustomTextView widgets
 * hosted through AndroidView. Their update lambdas call the top-level bind helpers, so the styling
 * and HTML are applied to the views there. Body links go through BlockPageHyperlinkCallback, which
 * passes the URL to hyperlinkClick and opens a web view when mActivity is set. A SideEffect
 * requests dark status-bar icons after each successful composition.
 */
package com.jallenex.cxmobile.lrp.common.fullBlockPage

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton

/**
 * Light status-bar appearance gives dark icons that stay visible on the white background; a null
 * activity or window does nothing.
 */
fun setLightStatusBars(activity: Activity?) {
    activity?.window?.let { window ->
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}

/**
 * Styles the title as centered H3 and binds it as HTML through TextBinder without a hyperlink
 * callback, unlike the body.
 */
fun bindHtmlTitle(title: String, customTextView: CustomTextView) {
    customTextView.setCustomStyle(CustomTextView.CustomStyle.H3)
    customTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    TextBinder.setHtmlLinkText(customTextView, title, true, false)
}

/**
 * Runs the given lambda; the button's onClick is routed through here.
 */
fun invokeAction(action: () -> Unit) {
    action()
}

/**
 * Same centered styling as the title, but Body_14 with the link color resource, plus a new
 * BlockPageHyperlinkCallback so link taps reach hyperlinkClick and mActivity.
 */
fun bindBodyLinkText(body: String, hyperlinkClick: ((String) -> Unit)?, mActivity: ComponentActivity?, customTextView: CustomTextView) {
    customTextView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    customTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    customTextView.setLinkTextColor(ContextCompat.getColor(customTextView.context, R.color.link_text_color))
    TextBinder.setHtmlLinkText(customTextView, body, true, false, null, BlockPageHyperlinkCallback(hyperlinkClick, mActivity))
}

@Composable
fun BlockPage(
    iconResId: Int,
    title: String,
    body: String,
    buttonText: String,
    mActivity: ComponentActivity? = null,
    onButtonClicked: () -> Unit,
    hyperlinkClick: ((String) -> Unit)? = null
) {
    val context = LocalContext.current
    // as? yields null when the context is not an Activity, for example a wrapping context, and
    // setLightStatusBars then does nothing.
    val act = context as? Activity
    SideEffect {
        setLightStatusBars(act)
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .statusBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = Color.Unspecified
            )
            AndroidView(
                factory = {
                    CustomTextView(it)
                },
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                update = {
                    bindHtmlTitle(title, it)
                }
            )
            AndroidView(
                factory = {
                    CustomTextView(it)
                },
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                update = {
                    bindBodyLinkText(body, hyperlinkClick, mActivity, it)
                }
            )
        }
        // Aligned inside the Box rather than placed in the column, so it stays at the bottom
        // whatever the height of the centered content.
        SecondaryCtaButton(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp)
            .navigationBarsPadding(),
            text = buttonText,
            onClick = {
                invokeAction(onButtonClicked)
            }
        )
    }
}
