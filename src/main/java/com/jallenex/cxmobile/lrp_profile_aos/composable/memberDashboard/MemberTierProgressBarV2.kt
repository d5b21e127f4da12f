/*
 * Draws a member's progress toward a tier as a gray track with a coloured fill, a round badge at
 * the right end holding the target tier icon, and an HTML link text underneath. Every value comes
 * from MutableState fields on the view model, read through the small extension functions at the
 * end. One renewal flag decides which tier is named in the badge's accessibility text and whether
 * a renewal tag is laid over the icon.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.AppConstants.padding2
import app.ui.theme.AppConstants.padding20
import app.ui.theme.AppConstants.padding24
import app.ui.theme.AppConstants.padding36
import app.ui.theme.AppConstants.padding4
import app.ui.theme.AppConstants.padding8
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.Divider
import com.jallenex.cxmobile.lrp_profile_aos.extension.stripHtmlTags
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberTierProgressBarViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Reads the view model's MutableState values during composition, so the whole bar recomposes when
 * any of them changes; the view model owns that state and this function only reads it.
 */
@Composable
fun MemberTierProgressBarV2(memberTierProgressBarViewModel: MemberTierProgressBarViewModel) {
    val renewalTagVisible = memberTierProgressBarViewModel.isRenewalTagVisible
    val linkText = memberTierProgressBarViewModel.barBottomText
    val targetIconRes = memberTierProgressBarViewModel.targetIcon
    // When renewal is shown, the badge names the member's current tier (the one being renewed);
    // otherwise it names the display tier. The enum constant's name is used word for word in the
    // content description, so renaming a constant changes what screen readers say.
    val tierEnum = if (renewalTagVisible.isRenewal()) {
        memberTierProgressBarViewModel.currentTier
    } else {
        memberTierProgressBarViewModel.displayTier
    }
    val tier = tierEnum.name

    // This gray fills both the empty track and the badge background, so the badge blends into the
    // unfilled part of the bar.
    val hideIconProgressColor = DesignSystem.colors.backgroundNeutralMediumgray
    // Passed to fillMaxWidth as a fraction of the width left after the 20-unit end padding. For
    // example, 0.5 fills half of that width and 1 reaches the padded end under the badge.
    val progressRatio = memberTierProgressBarViewModel.progressFraction
    val iconNewTierContentDescription = if (renewalTagVisible.isRenewal()) {
        "Renew $tier"
    } else {
        "Next tier is $tier"
    }
    // Box children draw in order, so the fill sits on the track and the badge, declared last,
    // covers the right end of both bars.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Progress bar with two Divider children
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(padding36)
        ) {
            // Hide-Icon bar
            Divider(
                modifier = Modifier
                    .padding(end = padding20)
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .clip(RoundedCornerShape(padding4)),
                height = padding8,
                color = hideIconProgressColor
            )
            // Show-Icon bar
            Divider(
                modifier = Modifier
                    .padding(end = padding20)
                    .fillMaxWidth(fraction = progressRatio)
                    .align(Alignment.CenterStart)
                    .clip(RoundedCornerShape(padding4)),
                height = padding8,
                color = memberTierProgressBarViewModel.getProgressBarColor()
            )
            // The badge is 36 wide and aligned to the end, while the bars stop 20 short of the
            // edge. The bars' ends therefore fall under the badge and are hidden by it.
            Box(
                modifier = Modifier
                    .size(padding36)
                    .align(Alignment.CenterEnd)
                    .background(
                        hideIconProgressColor,
                        shape = RoundedCornerShape(100)
                    )
            ) {
                // A 24-unit box centred in the 36-unit circle leaves a 6-unit ring of gray around
                // the icons.
                Box(
                    modifier = Modifier
                        .size(padding24)
                        .align(Alignment.Center)
                ) {
                    // Show-Tier content
                    Icon(
                        painter = painterResource(id = targetIconRes.getIconRes()),
                        contentDescription = iconNewTierContentDescription,
                        modifier = Modifier
                            .padding(start = padding2)
                            .align(Alignment.CenterStart),
                        tint = Color.Unspecified
                    )
                    // The renewal tag is pinned to the bottom-start corner of the same 24-unit
                    // box, so it overlaps the target icon.
                    if (renewalTagVisible.isRenewal()) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_member_dashboard_progress_bar_renewal),
                            contentDescription = "Renewal Tag",
                            modifier = Modifier.align(Alignment.BottomStart),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
        // Hosts the view-based text component; the update block runs again when the link text
        // state changes. The content description uses the text with HTML tags stripped, so screen
        // readers skip the markup.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.fillMaxWidth(),
            update = {
                it.setHtmlLinkText(linkText.getString())
                it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                it.contentDescription = linkText.getString().stripHtmlTags()
            }
        )
    }
}

/**
 * Returns the current value; calling it inside a composable registers a state read, which triggers
 * recomposition when the value changes.
 */
fun MutableState<Boolean>.isRenewal(): Boolean {
    return this.value
}

/**
 * Reads the state's current string in the same way.
 */
fun MutableState<String>.getString(): String {
    return this.value
}

/**
 * Returns a drawable resource id that is passed straight to painterResource.
 */
fun MutableState<Int>.getIconRes(): Int {
    return this.value
}
