/*
 * Draws the Asia Miles card on the member dashboard: the current miles total, an arrow, and, only
 * when the view model gives a non-empty expiry reminder, a reminder tag and a tip link. Tapping
 * anywhere on the card records an analytics event and sets the view model's miles-page flag.
 * Tapping the tip link records a second event and opens a localized URL through an ACTION_VIEW
 * intent on the hosting activity. The card also registers itself as an onboarding tooltip target
 * under asiaMilesKey.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackAmDetailsClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackAmTipLinkClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import com.jallenex.mobile.uicomponent.R as UiR
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.registerAsOnboardingTooltipTarget
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.Member
import com.jallenex.cxmobile.lrp_profile_aos.composable.ProfileTextView
import localization.LocalizedStrings

// Onboarding tooltip target key of the Asia Miles card.
val asiaMilesKey = LumiOnboardingTooltipView.TargetKey()

@Composable
internal fun MemberMilesItem(viewModel: MemberDashboardViewModel) {
    // The delegate needs the getter to return a Compose State, since getValue is the runtime
    // delegate; remember has no key, so the getter runs once and later recompositions only read
    // the same state's current value.
    val asiaMiles by remember { viewModel.getCurrentMiles() }
    val milesExpiryReminder by remember { viewModel.getMilesExpiryReminder() }
    // Modifier order matters: the shadow comes before the clip and does not clip, so it is drawn
    // outside the rounded card. The clip comes before the background, so the white fill and the
    // click ripple follow the 8-unit corners.
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .padding(horizontal = AppConstants.padding24)
                .padding(top = AppConstants.padding16)
                .shadow(
                    elevation = AppConstants.getShadowElevation(),
                    clip = false,
                    spotColor = colorResource(id = R.color.neutral_400)
                )
                .clip(RoundedCornerShape(AppConstants.padding8))
                .wrapContentHeight()
                .background(Color.White)
                .clickable { showAsiaMilesTooltip(viewModel) }
                .registerAsOnboardingTooltipTarget(
                    asiaMilesKey,
                    RoundedCornerShape(AppConstants.padding8)
                )
    ) {
        // This is a soft cast, so it is null whenever the composition context is not an Activity;
        // the tip link's intent is then dropped silently.
        val activity = LocalContext.current as? Activity
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, Alignment.Start) {
            // The title is aligned to the start and the miles row to the end of one Box, so the
            // two share a line rather than being laid out side by side by a Row.
            Box(
                Modifier.padding(
                    horizontal = AppConstants.padding16,
                    vertical = AppConstants.padding16
                ).fillMaxSize()
            ) {
                ProfileTextView(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = LocalizedStrings.getLocalizedString("profile.asiaMilesSection.asiaMiles.title"),
                    textSize = 14f,
                    textColor = R.color.member_dashboard_status_points,
                    typeface = stringResource(id = UiR.string.font_gt_walsheim_regular)
                )
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The single letter is drawn in a typeface taken from a string resource,
                        // so it shows as that font's glyph beside the number.
                        ProfileTextView(
                            modifier =
                                Modifier.semantics {
                                    contentDescription = ""
                                },
                            text = "A",
                            textSize = 22f,
                            textColor = R.color.miles_detail_page_text_color,
                            typeface = stringResource(id = UiR.string.cx_lrp_icon_sun)
                        )
                        Text(
                            modifier =
                                Modifier.semantics(mergeDescendants = false) {
                                    // Screen readers get the view model's title as this figure's
                                    // label instead of only the formatted digits.
                                    contentDescription = viewModel.getAsiaMilesTitle()
                                },
                            text = asiaMiles.toString().addThousandsSeparators(),
                            color = DesignSystem.colors.contentNeutralPrimary,
                            style = DesignSystem.typography.header2,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        modifier =
                            Modifier.size(AppConstants.padding24).semantics(mergeDescendants = false) {
                                contentDescription = ""
                            },
                        painter = painterResource(id = R.drawable.ic_right_black_arrow),
                        contentDescription = LocalizedStrings.getLocalizedString("profile.asiaMilesSection.asiaMiles.title"),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            // When the reminder is the empty string, both the tag and the tip link are left out,
            // so the card shows only the title row.
            if (milesExpiryReminder != "") {
                LumiTagView(
                    modifier = Modifier.padding(horizontal = AppConstants.padding16).fillMaxWidth(),
                    text = milesExpiryReminder,
                    leadingIcon = Graphic(R.drawable.icon_tag_bell, null),
                    preset = LumiTagView.Preset.Member.light
                )
                // The trailing lambda is the tap action, which delegates to openKeepActiveTipLink
                // with the activity captured above.
                renderActionButton(
                    painterResource(id = R.drawable.icon_question),
                    LocalizedStrings.getLocalizedString("profile.asiaMilesSection.keepActiveTip.linkTitle")
                ) { openKeepActiveTipLink(viewModel, activity) }
            }
        }
    }
}

/**
 * Records the details-click event before flipping the flag, so the event is logged even if the
 * flag was already true; this function only ever sets it to true.
 */
private fun showAsiaMilesTooltip(viewModel: MemberDashboardViewModel) {
    viewModel.trackAmDetailsClick()
    viewModel.getIsShowMilesPage().value = true
}

/**
 * Records the tip-link event, then builds a view intent from a URL looked up by key in the
 * localized strings, so each locale can point to its own page; the intent is started only when an
 * activity is present.
 */
private fun openKeepActiveTipLink(viewModel: MemberDashboardViewModel, activity: Activity?) {
    viewModel.trackAmTipLinkClick()
    val linkUrl =  LocalizedStrings.getLocalizedString("profile.asiaMilesSection.keepActiveTip.linkUrl")
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
    activity
        ?.startActivity(intent)
}
