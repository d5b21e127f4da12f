/*
 * Draws the member card: a tier background image under the member name, the membership number with
 * a copy icon, an HTML status line and a QR icon that opens the membership card. Below it sits a
 * white status-point panel, pulled upward so it overlaps the card's lower edge. Values come from
 * MemberDashboardViewModel states read through delegates. Legacy CustomTextView widgets are hosted
 * through AndroidView and styled by the private extension helpers. Clicks go back to the view
 * model for clipboard, tracking, toast and accessibility labels.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.stripHtmlTags
import com.jallenex.cxmobile.lrp_profile_aos.routerImpl.ProfileRouterImpl
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackMembershipCardClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackMembershipNumberCopyClick
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.registerAsOnboardingTooltipTarget
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import localization.LocalizedStrings
import app.ui.theme.AppConstants

/**
 * Created once when the file loads, so every composition shares this key. The QR icon registers
 * under it, and other code can aim an onboarding tooltip at the icon through the same key.
 */
val qrCodeKey = LumiOnboardingTooltipView.TargetKey()
/**
 * How far the status-point panel is shifted up over the card. It is consumed only by applyOverlap
 * below.
 */
private val statusPointCardOverlap = 38.dp

@Composable
fun MemberCardAndStatusPoint(viewModel: MemberDashboardViewModel, cxLoyaltySdkDataSource: LrpDataSource) {
    // remember keeps the same state object across recompositions. Reading it through the delegate
    // makes this composable recompose when the value changes.
    val memberName by remember { viewModel.memberName }
    val memberNumber by remember { viewModel.memberNumber }
    val memberStatus by remember { viewModel.memberShipStatus }
    // This is null when the current context is not an Activity. The QR click then only tracks and
    // does not navigate, and StatusPointItem receives null.
    val context = LocalContext.current as? Activity
    val toastController = LocalToastController.current

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clip = false lets the shadow spread outside the box. The rounded clip is applied to the
        // background Image alone.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 12.dp,
                    clip = false,
                    spotColor = colorResource(R.color.neutral_400).copy(alpha = 0.3f),
                ),
        ) {
            // matchParentSize makes the image follow the Box size set by the text column and the
            // QR icon, instead of its own intrinsic size. FillBounds then stretches it to fit.
            Image(
                painter = painterResource(
                    id = viewModel.tierBackgroundRes
                ),
                contentDescription = "Member Dashboard Tier Background",
                modifier = Modifier.matchParentSize().clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillBounds,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppConstants.cardContentPadding, top = AppConstants.cardContentPadding),
            ) {
                // The update lambda runs after the view is created and again whenever memberName
                // changes. It reapplies every property each time.
                AndroidView(
                    ::CustomTextView,
                    modifier = Modifier.fillMaxWidth().padding(end = AppConstants.tierNameEndPadding),
                ) { textView ->
                    textView.tierTextValue(viewModel, memberName)
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AndroidView(
                        ::CustomTextView,
                    ) { textView ->
                        textView.copyTextValue(viewModel, memberNumber)
                    }
                    // The Icon passes no description; the semantics block supplies the role and
                    // label instead. The click uses the default ripple.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_member_dashboard_copy),
                        contentDescription = null,
                        modifier = Modifier.padding(start = AppConstants.copyIconStartPadding).semantics {
                            viewModel.applyStatusSemantics(this)
                        }.clickable {
                            viewModel.showCopyToast(toastController)
                        },
                        tint = colorResource(viewModel.tierTextColor),
                    )
                }
                // The vertical padding here also sets the card's bottom edge, because the text
                // column is what sizes the card.
                AndroidView(
                    ::CustomTextView,
                    modifier = Modifier.padding(
                        top = AppConstants.membershipStatusTopPadding,
                        bottom = AppConstants.membershipStatusBottomPadding,
                    ),
                ) { textView ->
                    textView.linkTextValue(viewModel, memberStatus)
                }
            }
            // The source is kept across recompositions; with indication = null the QR click shows
            // no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Aligned top-end inside the card Box, this icon is drawn over the text column. The
            // modifier chain also registers it as the onboarding tooltip target for qrCodeKey.
            Icon(
                painter = painterResource(id = R.drawable.ic_member_dashbaord_qrcode),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = AppConstants.cardContentPadding, end = AppConstants.cardContentPadding)
                    .semantics {
                        viewModel.applyQrSemantics(this)
                    }
                    .size(AppConstants.qrCodeSize)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        // Tracking runs before the null check on context, so a click is recorded
                        // even when no navigation happens.
                        viewModel.trackMembershipCardClick()
                        context?.let {
                            // A new router is built on each click and always passes the literal
                            // "TRAVEL" argument.
                            ProfileRouterImpl().showMembershipCard(
                                it,
                                "TRAVEL"
                            )
                        }
                    }
                    .registerAsOnboardingTooltipTarget(
                        key = qrCodeKey,
                        shape = RoundedCornerShape(AppConstants.qrCodeCornerRadius)
                    ),
                tint = colorResource(viewModel.tierTextColor),
            )
        }
        // applyOverlap comes first, so the shadow, clip and white background are drawn at the
        // shifted position. Being the later child of the Column, the panel draws over the card.
        // For example, a 120dp panel reports 82dp of height and begins 38dp above its slot.
        Box(modifier = Modifier
            .fillMaxWidth()
            .applyOverlap(statusPointCardOverlap)
            .shadow(
                elevation = 12.dp,
                clip = false,
                spotColor = colorResource(R.color.neutral_400).copy(alpha = 0.3f),
            )
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
        ) {
            // activity may be null, as noted where context is read.
            StatusPointItem(
                viewModel = viewModel,
                dataSource = cxLoyaltySdkDataSource,
                activity = context
            )
        }
    }
}

private fun CustomTextView.tierTextValue(viewModel: MemberDashboardViewModel, memberName: String) {
    // The name view is masked in LanvoTroTracker before any text is set on it.
    LanvoTroTracker.UITracker.maskView(this)
    // The update lambda reassigns the text on every run, so the view always shows the latest name.
    text = memberName
    // TextView.setTextSize(float) reads the value as sp.
    textSize = 22f
    setTypeface(context.getString(UiComponentR.string.font_gt_walsheim_regular))
    setTextColor(context.getColor(viewModel.tierTextColor))
}

/**
 * Masked in LanvoTroTracker like the name. Its contentDescription makes accessibility services
 * announce viewModel.membershipNumberLabel instead of the raw number.
 */
private fun CustomTextView.copyTextValue(viewModel: MemberDashboardViewModel, memberNumber: String) {
    LanvoTroTracker.UITracker.maskView(this)
    text = memberNumber
    contentDescription = viewModel.membershipNumberLabel
    setCustomStyle(CustomTextView.CustomStyle.Body_14)
    setTextColor(context.getColor(viewModel.tierTextColor))
}

/**
 * Unlike the two helpers above, this view is not masked. TextBinder renders the HTML with links,
 * and the description strips tags so screen readers get plain text.
 */
private fun CustomTextView.linkTextValue(viewModel: MemberDashboardViewModel, memberStatus: String) {
    TextBinder.setHtmlLinkText(this, memberStatus)
    setCustomStyle(CustomTextView.CustomStyle.Body_12)
    contentDescription = memberStatus.stripHtmlTags()
    setTextColor(context.getColor(viewModel.tierTextColor))
}

// Places the content [overlap] higher and shortens its reported height by the same amount.
fun Modifier.applyOverlap(overlap: Dp): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // Converted inside the layout's density scope. For example, 38dp at density 2.0 is 76px.
        val overlapPx = overlap.roundToPx()
        // A 300px panel reports 224px at that density. A panel shorter than the overlap reports 0
        // rather than a negative height.
        val extraHeight = (placeable.height - overlapPx).coerceAtLeast(0)

        layout(placeable.width, extraHeight) {
            // Width is unchanged; only the vertical position shifts up by the same pixels removed
            // from the height.
            placeable.place(0, -overlapPx)
        }
    }

/**
 * The number is copied first, then the click is tracked, then a success toast is shown with the
 * localized title.
 */
private fun MemberDashboardViewModel.showCopyToast(toastController: LumiToastView.Controller) {
    copyToClipboard()
    this.trackMembershipNumberCopyClick()
    // Looked up on each click, so the toast title follows the current localization.
    val message = LocalizedStrings.getString("general.Profile.MembershipNumber.Copy")
    toastController.show {
        LumiToastView(
            preset = LumiToastView.Preset.Success,
            title = message,
        )
    }
}

/**
 * Gives the copy icon a button role and announces copyMembershipLabel, since the Icon itself has a
 * null description.
 */
private fun MemberDashboardViewModel.applyStatusSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.role = Role.Button
    semantics.contentDescription = copyMembershipLabel
}

/**
 * Gives the QR icon a button role and announces openMembershipCardLabel.
 */
private fun MemberDashboardViewModel.applyQrSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.role = Role.Button
    semantics.contentDescription = openMembershipCardLabel
}
