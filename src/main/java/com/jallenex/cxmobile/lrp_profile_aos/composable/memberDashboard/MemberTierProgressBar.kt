/*
 * Draws a member's tier progress bar from the view model's values. A gray track and a colored fill
 * sized by the progress fraction sit under circular milestone markers, each placed at its share of
 * the target points, with a bordered icon for the next tier at the right end. Below the bar, a
 * view-based CustomTextView shows HTML link text. The view model supplies the colors and icons,
 * and its current points decide which markers look reached.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.lrp_profile_aos.composable.Divider
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberTierProgressBarViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun MemberTierProgressBar(
    viewModel: MemberTierProgressBarViewModel
) {

    // Reading through the by delegate makes this a Compose State read, so a change to the bottom
    // text recomposes and re-runs the AndroidView update below. remember has no keys, so the first
    // State object obtained is kept for as long as this composition lives.
    val htmlLink by remember { viewModel.barBottomText }

    // Used as a fillMaxWidth fraction, so 0.4 fills 40% of the bar width.
    val progressPercentage = viewModel.progressFraction

    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // A fixed 36-tall layer that stacks the track, fill and markers; the 8-tall track and fill
        // are centred vertically inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppConstants.padding36)
        ) {

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .clip(RoundedCornerShape(AppConstants.padding4)),
                height = AppConstants.padding8,
                color = DesignSystem.colors.backgroundNeutralMediumgray
            )

            // Drawn after the track so it paints on top of it, starting from the same left edge.
            Divider(
                modifier = Modifier
                    .fillMaxWidth(progressPercentage)
                    .align(Alignment.CenterStart)
                    .clip(RoundedCornerShape(AppConstants.padding4)),
                height = AppConstants.padding8,
                color = viewModel.getProgressBarColor()
            )

            // Overlay of the same size as the bar layer, holding the milestone markers and the end
            // tier icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppConstants.padding36)
            ) {

                viewModel.milesStones.forEachIndexed { _, tier ->
                    val tierMax = tier.value?.toFloat() ?: 0f
                    var iconColor = Color.Unspecified
                    var bgColor = DesignSystem.colors.backgroundNeutralMediumgray


                    // Reached milestones get a white icon on the progress color; the rest keep the
                    // icon's own colors on gray.
                    if (viewModel.currentPoint >= tierMax) {
                        iconColor = Color.White
                        bgColor = viewModel.getProgressBarColor()
                    }

                    // For example, a milestone of 25000 with a targetPoint of 50000 gives 0.5, so
                    // the marker ends halfway along. Negative values are clamped to 0 first.
                    val tierFraction =
                        (tierMax.coerceAtLeast(0f)) / viewModel.targetPoint

                    // Markers are drawn only when there are two or more milestones; with one, only
                    // the end tier icon appears.
                    if(viewModel.milesStones.size > 1) {

                        // The box spans up to the milestone's share, so its end-aligned marker sits on the milestone
                        Box(
                            modifier = Modifier
                                .padding(start = AppConstants.padding12)
                                .fillMaxWidth(tierFraction)
                                .align(Alignment.CenterStart)

                        ) {
                            Box(
                                modifier = Modifier
                                    .size(AppConstants.padding24)
                                    .align(Alignment.CenterEnd)
                                    .background(
                                        color = bgColor,
                                        shape = RoundedCornerShape(100)
                                    )
                            ) {

                                // The icon resource is chosen by the view model from the milestone
                                // label, which also serves as the accessibility description.
                                Icon(
                                    painter = painterResource(
                                        id = viewModel.getProgressBarIcon(
                                            tier.label
                                        )
                                    ),
                                    contentDescription = tier.label,
                                    modifier = Modifier
                                        .size(AppConstants.padding16)
                                        .align(Alignment.Center),
                                    tint = iconColor
                                )
                            }
                        }
                    }
                }

                // Declared after the markers, so it draws over any marker whose fraction reaches
                // the right end.
                Box(
                    modifier = Modifier
                        .size(AppConstants.padding36)
                        .align(Alignment.CenterEnd)
                        .background(
                            color = DesignSystem.colors.backgroundNeutralWhite,
                            shape = RoundedCornerShape(100)
                        )
                        .border(
                            width = AppConstants.padding1,
                            color = DesignSystem.colors.borderNeutralDarkgray,
                            shape = RoundedCornerShape(100)
                        )
                ){

                    Icon(
                        painter = painterResource(id = viewModel.tierIconRes),
                        contentDescription = "Next tier is ${viewModel.displayTier.name}",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(AppConstants.padding6),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        // Box stacks its children, so a top padding equal to the bar height places the text below
        // the bar. update runs again on recomposition and reapplies both the text and the style.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.padding(top =  AppConstants.padding36),
            update = {
                it.setHtmlLinkText(htmlLink)
                it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
            }
        )
    }
}
