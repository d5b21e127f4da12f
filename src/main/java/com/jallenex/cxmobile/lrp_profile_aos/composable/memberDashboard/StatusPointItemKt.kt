/*
 * Renders a member dashboard card showing the currentMilaNex value, with an optional tier progress
 * bar, status tag and rollover section. StatusPointItem reads several State values from
 * MemberDashboardViewModel while composing, so changes to them recompose the card. Its texts come
 * from LrpDataSource and from the view model's labels. Tapping the top row records a tracking
 * event and, when an Activity is supplied, opens the MilaNex screen through ProfileRouterImpl. The
 * whole card is registered as an onboarding tooltip target under one file-level key, and
 * getStatusPointKey hands that key out so tooltip code can address this card.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import android.app.Activity
import android.util.TypedValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.Divider
import com.jallenex.cxmobile.lrp_profile_aos.composable.IconAndTextBottomSection
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import com.jallenex.cxmobile.lrp_profile_aos.routerImpl.ProfileRouterImpl
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackSpDetailsClick
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.registerAsOnboardingTooltipTarget
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.member

/**
 * Single instance shared by the registration below and getStatusPointKey; a tooltip only finds the
 * card if both use this same key.
 */
private val statusPointKey = LumiOnboardingTooltipView.TargetKey()

@Composable
fun StatusPointItem(
    viewModel: MemberDashboardViewModel,
    dataSource: LrpDataSource,
    activity: Activity? = null,
) {
    // remember keeps the State object from the first composition, and its value is still observed.
    // A different State instance exposed later by the view model would not be picked up.
    val hasNextTier by remember { viewModel.hasNextTier }
    val currentMilaNex by remember { viewModel.currentMilaNex }
    // These four are read without remember, so each recomposition reads the view model's current
    // State.
    val isStatusPointRolloverEnable by viewModel.isStatusPointRolloverEnable
    val statusPointRolloverContent by viewModel.statusPointRolloverContent
    val milesStatusPeriod by viewModel.tierType
    val status by viewModel.statusPeriod
    // Wrapping the whole card means the tooltip highlight covers every section below, with corners
    // rounded by padding8.
    Box(modifier = Modifier.fillMaxWidth().registerAsOnboardingTooltipTarget(
        key = statusPointKey, shape = RoundedCornerShape(
            AppConstants.padding8
        )
    )) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppConstants.padding16),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppConstants.padding16)
                .clickable(enabled = true) {
                    // Tracking runs on every tap. Navigation happens only when an Activity was
                    // passed, so with the default null the tap only records the event.
                    viewModel.trackSpDetailsClick()
                    activity?.let {
                        ProfileRouterImpl().openMilaNex(it)
                    }
                },
        ) {
            // Merging descendants makes the title and number read as one element, announced with
            // milaNexLabel instead of their own text.
            Column(modifier = Modifier.semantics(mergeDescendants = true) {
                contentDescription = viewModel.milaNexLabel
            }) {
                // The update block runs again when state it reads changes. contentDescription is
                // cleared so only the merged milaNexLabel is announced.
                AndroidView(factory = ::CustomTextView, update = {
                    it.text = dataSource.getString("profile.milaNexSection.milaNex.title")
                    it.contentDescription = null
                    it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                    it.setTextColor(it.context.getColor(R.color.member_dashboard_status_points))
                    it.setTypeface(it.context.getString(UiComponentR.string.font_gt_walsheim_regular))
                })

                // The number is turned into text before addThousandsSeparators, and it uses a
                // fixed 22sp size instead of a custom style.
                AndroidView(factory = ::CustomTextView, update = {
                    it.text = currentMilaNex.toString().addThousandsSeparators()
                    it.contentDescription = null
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                    it.setTextColor(it.context.getColor(R.color.miles_detail_page_text_color))
                    it.setTypeface(it.context.getString(UiComponentR.string.font_gt_walsheim_regular))
                })
            }
            // The painter's description is null, but the semantics below make the arrow a separate
            // button announced with viewDetailsLabel.
            Icon(
                painter = painterResource(id = R.drawable.ic_right_black_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(AppConstants.iconSize)
                    .align(Alignment.CenterEnd)
                    .semantics {
                        role = Role.Button
                        contentDescription = viewModel.viewDetailsLabel
                    },
                tint = Color.Black,
            )
        }
    // The divider and progress bar are composed only while hasNextTier is true.
    if (hasNextTier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppConstants.padding16),
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppConstants.padding12),
                color = colorResource(R.color.ndc_divider_grey),
            )
            // The flag picks between two progress bar versions; both receive the same
            // progressBarViewModel.
            if (LrpProfileUtils.isProjectAltoEnabled()) {
                MemberTierProgressBarV2(
                    memberTierProgressBarViewModel = viewModel.progressBarViewModel
                )
            } else {
                MemberTierProgressBar(
                    viewModel = viewModel.progressBarViewModel,
                )
            }
        }
    }

    // The tag is left out when statusPeriod holds an empty string, so no blank tag is drawn.
    if (status != "") {
        LumiTagView(
            modifier = Modifier.padding(top = AppConstants.padding8).fillMaxWidth().padding(horizontal = AppConstants.padding16),
            preset = LumiTagView.Preset.member.light,
            leadingIcon = Graphic(R.drawable.icon_tag_bell, null),
            text = status
        )
    }
    // Always added, giving padding16 of bottom spacing whether or not the rollover section
    // follows.
    Spacer(modifier = Modifier.fillMaxWidth().height(AppConstants.padding16))
    // The rollover section takes its tier from tierType and draws a left-to-right gradient between
    // two fixed RGB colours.
    if (isStatusPointRolloverEnable) {
        IconAndTextBottomSection(
            tier = milesStatusPeriod,
            text = statusPointRolloverContent,
            gradient = Brush.horizontalGradient(listOf(Color(246, 242, 239), Color(255, 255, 255)))
        )
    }
    }
}
}

/**
 * Exposes the private key so tooltip code outside this file can target the card registered above.
 */
fun getStatusPointKey(): LumiOnboardingTooltipView.TargetKey {
    return statusPointKey
}
