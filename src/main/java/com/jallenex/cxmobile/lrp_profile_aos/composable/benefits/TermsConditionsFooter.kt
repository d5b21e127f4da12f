/*
 * Renders formatted terms-and-conditions text as a full-width body3 paragraph with horizontal
 * space16 padding, and handles taps on its inline links. A tapped link opens in the in-app browser
 * through LrpUrlHandler, and then a click event is sent through AdobeTaggingTracker with the base
 * tagging context from LocalAppDependencies. The event key depends on the Alto flag, and extraTag
 * is appended to it so each footer reports its own key.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.dependencies.LocalAppDependencies as localAppDependencies
import app.member.tracking.MemberTrackingKeys
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.LrpUrlHandler
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@Composable
internal fun TermsConditionsFooter(text: String, modifier: Modifier = Modifier, extraTag: String){
    val context: Context = LocalContext.current
    val taggingContext: TaggingContext = localAppDependencies.current.baseTaggingContext
    LumiTextView.BasicFormatted(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacings.space16),
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralPrimary,
        ),
        style = DesignSystem.typography.body3,
        onInlineLinkClick = remember(context, taggingContext, extraTag) {{
            // Links whose url is null are ignored: nothing opens and nothing is tracked.
            it.url?.let { url ->
                LrpUrlHandler.openInAppBrowser(context, true, url, it.displayedText)
                // A new tracker is built on every click from the captured context.
                val adobeTaggingTracker = AdobeTaggingTracker(context)
                // extraTag is concatenated with no separator. For example, with Alto enabled the
                // key is membershipBenefitsPostAltoTncBtnClick followed directly by extraTag.
                adobeTaggingTracker.trackClick(
                    taggingContext,
                    (if (LrpProfileUtils.isProjectAltoEnabled()) MemberTrackingKeys.membershipBenefitsPostAltoTncBtnClick else MemberTrackingKeys.membershipBenefitsPreAltoTncBtnClick) + extraTag
                )
            }
        }}
    )
}
