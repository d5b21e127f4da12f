package com.jallenex.mobile.module.home.activity

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.BoardingPassCardState
import com.jallenex.mobile.module.home.viewModel.LoadingStatus
import com.jallenex.mobile.module.home.viewModel.RefreshType
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView
import com.jallenex.mobile.uicomponent.lumiQuickLinks.LumiQuickLinks
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object

    @Composable
    fun UpcomingJourneyLumiCTA(modifier: Modifier, onClick: (BoardingPassCardState) -> Unit) {
        val upcomingBooking by homeViewModel.upcomingBooking.collectAsState()
        // With no booking or no first segment, boarding-guide availability counts as false when
        // choosing the CTA type.
        val ctaType = homeViewModel.getCtaType(
            upcomingBooking?.segments?.firstOrNull()?.isBoardingGuideAvailable ?: false
        )
        val bookingStatus by homeViewModel.bookingStatus.collectAsState()
        val ctaStatus by homeViewModel.ctaStatus.collectAsState()
        val refreshType by homeViewModel.refreshType.collectAsState()

        // A Hide CTA emits nothing at all, not even the Column, so the caller's modifier and
        // spacing are dropped with it.
        if (ctaType != BoardingPassCardState.Hide) {
            Column(modifier = modifier.wrapContentWidth().wrapContentHeight()) {
                // Loading graphic only while there is no booking yet or a refresh was forced from the CTA
                val graphic = getCtaGraphic(
                    (bookingStatus == LoadingStatus.LOADING || ctaStatus == LoadingStatus.LOADING) &&
                        (upcomingBooking == null || refreshType == RefreshType.FORCE_REFRESH_FROM_CTA),
                    ctaType
                )
                LumiInlineInfoBarView(
                    title = MessageHandler.getMessage(ctaType.titleKey),
                    body = MessageHandler.getMessage(ctaType.bodyKey),
                    graphic = graphic,
                    textColor = ctaType.textColor,
                    arrowTintColor = ctaType.arrowTintColor,
                    background = LumiInlineInfoBarView.Background.Solid(ctaType.bgColor),
                    onClick = { onClick(ctaType) }
                )
            }
        }
    }

    /**
     * Page name and pillar feed automatic tagging; generic tagging is turned off so the page is
     * not tagged twice.
     */
    fun setPageTaggingDefaults() {
        genericTaggingToggle = false
        autoTaggingToggle = true
        pageName = "APP/GENERAL/HOME-SCREEN"
        pagePillar = "GENERAL"
    }

    @Composable
    fun SetUpHighTrafficQuickLinkSection(modifier: Modifier) {
        // The title is computed once and kept across recompositions, while the quick links are
        // read again each time; a later title change is not picked up until this leaves
        // composition.
        val highTrafficQuickLinksTitle =
            remember { homeViewModel.getHighTrafficQuickLinksTitle() }
        val highTrafficQuicklinks = homeViewModel.getQuickLinks()

        // A blank title or an empty list hides the whole section, including its 32dp bottom
        // padding.
        if (highTrafficQuickLinksTitle.isNotBlank() && highTrafficQuicklinks.isNotEmpty()) {
            Column(
                modifier =
                    modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(bottom = 32.dp)
            ) {
                LumiTextView.Plain(
                    text = highTrafficQuickLinksTitle,
                    modifier =
                        Modifier.fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 16.dp),
                    textVisuals =
                        TextVisuals(
                            textColor = colorResource(R.color.lrp_text),
                            fontSize = 20.sp,
                            fontFamily = FontFamilies.gtWalsheim,
                        ),
                    textConstraints = TextConstraints(maxLines = 2)
                )

                // Built fresh on every recomposition, one entry per quick link in the same order,
                // so the index passed to onQuickLinkTap points back into highTrafficQuicklinks.
                val params: ArrayList<LumiQuickLinks.Params> = arrayListOf()
                for (quickLink in highTrafficQuicklinks) {
                    params.add(
                        LumiQuickLinks.Params(
                            leadingGraphic = Graphic(quickLink.first.icon, null),
                            text = quickLink.first.title,
                        )
                    )
                }

                LumiQuickLinks(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    phoneSize = LumiQuickLinks.PhoneSize.Large,
                    params,
                    onQuickLinkTap = { index ->
                        onHighTrafficQuickLinkTap(highTrafficQuicklinks, index)
                    }
                )
            }
        }
    }

    /**
     * Returns a drawable only when the text icon is shown and a resource id exists; otherwise
     * null. requireContext() throws if the fragment is not attached, so call only while attached.
     */
    fun getMembershipDrawable(
        showTextIcon: Boolean,
        membershipImageResId: Int?
    ): Drawable? =
        if (showTextIcon && membershipImageResId != null) ContextCompat.getDrawable(
            requireContext(),
            membershipImageResId
        )
        else null
}
