/*
 * Shows a yellow inline info bar with an icon and the given title, and tapping it opens the url in
 * a web view activity. Nothing is drawn when the title is blank.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView

@Composable
internal fun NewBenefitsBanner(
    title: String,
    url: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The return comes before the context is read, so a blank title leaves no trace in the layout.
    if (title.isBlank()) return
    val activity = LocalContext.current as? AppCompatActivity
    // onClick runs only after the web view has been started. If the url is blank or the context is
    // not an AppCompatActivity, a tap does nothing and the callback is not called.
    fun openUrl() {
        if (url.isNotBlank()) {
            activity?.let {
                val intent =
                    CxWebViewActivity.newIntent(
                        context = it,
                        url = url,
                    )
                it.startActivity(intent)
                onClick()
            }
        }
    }

    // The bar's own click handler goes through openUrl, so the url and activity checks apply to
    // every tap.
    LumiInlineInfoBarView(
        modifier = modifier,
        graphic =
            Graphic.invoke(painterResource(R.drawable.ic_benefits_explore_new_2027), null),
        body = title,
        background =
            LumiInlineInfoBarView.Background.Solid(
                DesignSystem.colors.backgroundNeutralYellow,
            ),
        onClick = {
            openUrl()
        },
    )
}
