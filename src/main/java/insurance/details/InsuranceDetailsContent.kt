/*
 * Renders the insurance details screen from InsuranceDetailsContentState as a scrolling body with
 * an optional error banner, the benefit items, HTML terms and a provider footer, over a bottom bar
 * pinned below it. The state's fields feed the sections directly, and onClick is handed unchanged
 * to the bottom bar. Links tapped in the terms go through openUrl, which opens them in a web view.
 */
package insurance.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import insurance.benefit.InsuranceBenefitItem
import localization.localizationString
import tsp.insurance.ui.InsuranceBottomBar
import tsp.insurance.ui.InsuranceFooterSection

@Composable
fun InsuranceDetailsContent(
    state: InsuranceDetailsContentState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // The outer column fills the screen, and the inner column's weight(1f) gives it whatever
    // height the bottom bar leaves, so only the body scrolls and the bar stays fixed.
    Column(modifier = Modifier.fillMaxSize()) {
        // The caller's modifier is applied to this scrolling body, not to the outer column.
        // Padding comes after verticalScroll, so it scrolls with the content.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f)
                .background(color = DesignSystem.colors.backgroundNeutralWhite)
                .verticalScroll(rememberScrollState())
                .padding(vertical = DesignSystem.spacings.space16),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        ) {
            // An empty errorMessage hides the banner, and any non-empty text shows it in the error
            // preset.
            if (state.errorMessage.isNotEmpty()) {
                LumiMessageView(
                    Modifier.padding(horizontal = DesignSystem.spacings.space24),
                    LumiMessageViewPreset.error,
                    state.errorMessage
                )
            }

            // This column always takes a slot in the outer spacedBy arrangement, so even an empty
            // benefit list still gets 16dp gaps around it.
            Column(
                modifier = Modifier.padding(horizontal = DesignSystem.spacings.space24),
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
            ) {
                // Benefits appear in list order, one item each.
                state.benefits.forEach { benefit ->
                    InsuranceBenefitItem(
                        item = benefit
                    )
                }
            }

            // The context captured above is reused when a link is tapped, because LocalContext
            // cannot be read inside the click callback.
            HtmlText(
                html = state.termsAndConditionsText,
                modifier = Modifier
                    .padding(horizontal = DesignSystem.spacings.space24)
                    .fillMaxWidth(),
                onUrlClick = { url, title ->
                    openUrl(context, url, title)
                },
                fontSize = 14.sp,
                lineHeight = 22.sp
            )

            // The logo URL comes from a localization key. This section is padded 20dp horizontally
            // while the others use space24.
            InsuranceFooterSection(
                logoUrl = localizationString("tsp.mobile.tripSummaryPage.insuranceDetails.logoImage"),
                footerText = state.providerNameMessage,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
        }

        // The bar gets the whole state object, not selected fields.
        InsuranceBottomBar(
            state = state,
            onClick = onClick
        )
    }
}

/**
 * Opens url in a web view through UrlLauncher, using the given context.
 */
fun openUrl(context: Context, url: String, elementName: String) {
    UrlLauncher.openWebView(
        context = context,
        url = url
    )
}
