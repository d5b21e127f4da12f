/*
 * Shows a bottom sheet with the details of a rewards voucher and hands link, button and copy
 * actions back to the caller or the system clipboard. The sheet is visible whenever the state is
 * non-null; its body stacks a gray detail card, a terms link below it and a sticky bottom button.
 * Link and button taps go through invokeTermsClick and invokeButtonAction, which forward a URL and
 * a title to the caller's callbacks only when the URL is non-blank. Copying puts the promo code on
 * the clipboard and shows a success toast raised above the sticky bar, whose height is measured at
 * layout time and kept in remembered state shared with the copy callback.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiBottomSheet.LumiBottomSheetView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import rewards.voucher.RewardsVoucherDetailsState

/**
 * A null state hides the sheet and gives an empty title; the close button, a mask tap and the
 * sheet's own dismissal all call onDismiss.
 */
@Composable
fun RewardsVoucherDetailsBottomSheet(
    state: RewardsVoucherDetailsState?,
    onDismiss: () -> Unit,
    onLinkClick: (String, String) -> Unit,
    onButtonClick: (String, String) -> Unit,
) {
    // The context is captured for the clipboard lookup at copy time, and the density turns the
    // measured pixel height of the bottom bar into dp.
    val context = LocalContext.current
    val density = LocalDensity.current
    LumiBottomSheetView(
        showSheet = state != null,
        layout = LumiBottomSheetView.Layout.Dynamic,
        params =
            LumiBottomSheetView.BottomSheetParams(
                title = state?.sheetTitle ?: "",
                onCloseClick = onDismiss,
                onMaskClick = onDismiss,
                content = {
                    if (state != null) {
                        LumiOverlayLayout {
                            // The controller is read inside LumiOverlayLayout's content and passed
                            // down to copyPromoCode, which shows the toast through it.
                            val toastController = LocalToastController.current
                            // Height of the sticky bottom bar, used to place the copy toast above it.
                            var bottomBarHeight by remember { mutableStateOf(0.dp) }
                            // The padded card area sits above the sticky bar; the bar is not
                            // inside the horizontal padding, so it spans the full sheet width.
                            Column(modifier = Modifier.fillMaxWidth()) {
                                Column(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = DesignSystem.spacings.space16)
                                            .padding(top = DesignSystem.spacings.space16),
                                ) {
                                    // The onCopy lambda reads bottomBarHeight when tapped, not
                                    // when composed, so the toast uses the latest measured height;
                                    // before the first measurement it is 0.dp and the toast sits
                                    // only space24 above the bottom.
                                    VoucherDetailsCard(
                                        state = state,
                                        onCopy = {
                                            copyPromoCode(
                                                context = context,
                                                state = state,
                                                toastController = toastController,
                                                bottomBarHeight = bottomBarHeight,
                                            )
                                        },
                                        onLinkClick = onLinkClick,
                                    )
                                    Spacer(modifier = Modifier.height(DesignSystem.spacings.space24))
                                }
                                // onSizeChanged reports the size in pixels after layout; for
                                // example a 168 px tall bar at density 3.0 is stored as 56.dp.
                                LumiStickyBottomView(
                                    modifier =
                                        Modifier.onSizeChanged { size ->
                                            bottomBarHeight = with(density) { size.height.toDp() }
                                        },
                                    layout =
                                        LumiStickyBottomView.Layout.Button(
                                            primaryButtonParam =
                                                LumiStickyBottomView.ButtonParams(
                                                    title = state.ctaText,
                                                    onClick = { invokeButtonAction(state, onButtonClick) },
                                                ),
                                        ),
                                )
                            }
                        }
                    }
                },
            ),
        sheetGesturesEnabled = true,
        onDismiss = onDismiss,
    )
}

/**
 * Builds the gray rounded card with 8.dp corners, then emits the terms link after the card's
 * Column, so in the caller's Column it sits below the card instead of on its background.
 */
@Composable
fun VoucherDetailsCard(
    state: RewardsVoucherDetailsState,
    onCopy: () -> Unit,
    onLinkClick: (String, String) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    DesignSystem.colors.backgroundNeutralLightgray,
                    RoundedCornerShape(8.dp),
                ).padding(horizontal = DesignSystem.spacings.space16)
                .padding(
                    top = DesignSystem.spacings.space24,
                    bottom = DesignSystem.spacings.space24,
                ),
    ) {
        VoucherLeadIn(text = state.leadIn)
        // hasLeadIn uses the same blank test as VoucherLeadIn's early return, so the title loses
        // its top padding only when the lead-in was actually drawn.
        VoucherTitleRow(
            title = state.title,
            logoUrl = state.iconUrl,
            hasLeadIn = state.leadIn.isNotBlank(),
        )
        VoucherMetadataSection(
            eligibility = state.eligibility,
            expiryDate = state.voucherExpiry,
            passId = state.passId,
        )
        VoucherNotes(
            text = state.notes,
            termsTitle = state.termsTitle,
            onLinkClick = onLinkClick,
        )

        // A divider: the top padding is applied before the 1.dp height and the background comes
        // last, so only the 1.dp strip is coloured and the space24 gap above it stays clear.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = DesignSystem.spacings.space24)
                    .height(1.dp)
                    .background(DesignSystem.colors.dividerSecondary),
        )

        LumiTextView.BasicFormatted(
            text = state.howToUseText,
            style = DesignSystem.typography.body2,
            autoSize = TextAutoSize.Disabled,
            visuals =
                TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                ),
            modifier = Modifier.padding(top = DesignSystem.spacings.space24),
        )

        // The promo code row is always drawn, even when the code is empty.
        PromoCodeRow(
            promoCode = state.promoCode,
            onCopy = onCopy,
            modifier = Modifier.padding(top = DesignSystem.spacings.space8),
        )

        LumiMessageView(
            preset = LumiMessageViewPreset.reminder,
            message = state.reminderMessage,
            title = state.reminderTitle,
            modifier = Modifier.padding(top = DesignSystem.spacings.space8),
            onCloseClick = null,
        )
    }

    // Taps on inline links here report termsTitle as the second argument, the same title
    // VoucherNotes uses.
    VoucherTermsLink(
        text = state.termsText,
        termsTitle = state.termsTitle,
        onTermsClick = onLinkClick,
    )
}

/**
 * Draws nothing for an empty or whitespace-only lead-in.
 */
@Composable
fun VoucherLeadIn(text: String) {
    if (text.isBlank()) return
    LumiTextView.BasicFormatted(
        text = text,
        style = DesignSystem.typography.body3,
        autoSize = TextAutoSize.Disabled,
        visuals =
            TextVisuals(
                color = DesignSystem.colors.contentFunctionalReminder,
            ),
    )
}

@Composable
fun VoucherTitleRow(
    title: String,
    logoUrl: String?,
    hasLeadIn: Boolean,
) {
    // The top gap is 0.dp when a lead-in is shown above the title and 4.dp when it is not.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = (if (hasLeadIn) 0 else 4).dp,
                ),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title all width left after the logo, so long titles wrap instead of
        // pushing the fixed 40.dp logo out.
        LumiTextView.BasicFormatted(
            text = title,
            style = DesignSystem.typography.title1,
            autoSize = TextAutoSize.Disabled,
            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            modifier = Modifier.weight(1f),
        )
        VoucherLogo(url = logoUrl)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VoucherLogo(url: String?) {
    // A null or empty URL draws no logo, and the title then takes the full row width.
    if (url.isNullOrEmpty()) return
    GlideImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.size(40.dp),
        loading = placeholder(R.drawable.placeholder_cathay_image),
        failure = placeholder(R.drawable.placeholder_cathay_image),
    )
}

/**
 * Rows appear in a fixed order (eligibility, expiry, pass id), each only when its text is
 * non-blank.
 */
@Composable
fun VoucherMetadataSection(
    eligibility: String,
    expiryDate: String,
    passId: String,
) {
    // If all three are blank the whole section, including its space16 top padding, is skipped;
    // with only an expiry date set, one row is drawn below that padding.
    if (eligibility.isBlank() && expiryDate.isBlank() && passId.isBlank()) return
    Column(
        modifier = Modifier.padding(top = DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
    ) {
        if (eligibility.isNotBlank()) {
            DetailInfoRow(iconRes = R.drawable.ic_rewards_voucher_eligibility, text = eligibility)
        }
        if (expiryDate.isNotBlank()) {
            DetailInfoRow(iconRes = R.drawable.ic_rewards_voucher_expired_date, text = expiryDate)
        }
        if (passId.isNotBlank()) {
            DetailInfoRow(iconRes = R.drawable.ic_rewards_voucher_pass_id, text = passId)
        }
    }
}

/**
 * One icon and text line of the metadata section; icon and text share the same secondary dark
 * gray.
 */
@Composable
fun DetailInfoRow(
    iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
        verticalAlignment = Alignment.Top,
    ) {
        // The icon has no content description and is fixed at 20.dp, while the text beside it
        // takes the remaining width and may wrap.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        )
        LumiTextView.BasicFormatted(
            text = text,
            style = DesignSystem.typography.body2,
            autoSize = TextAutoSize.Disabled,
            visuals =
                TextVisuals(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    fontWeight = FontWeight.Medium,
                ),
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Notes are capped at three lines with an ellipsis, and are skipped entirely when blank.
 */
@Composable
fun VoucherNotes(
    text: String,
    termsTitle: String,
    onLinkClick: (String, String) -> Unit,
) {
    if (text.isBlank()) return
    LumiTextView.BasicFormatted(
        text = text,
        style = DesignSystem.typography.body2,
        autoSize = TextAutoSize.Disabled,
        visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
        constraints = TextConstraints(maxLines = 3, overflow = TextOverflow.Ellipsis),
        modifier = Modifier.padding(top = DesignSystem.spacings.space16),
        onInlineLinkClick = { link -> invokeTermsClick(link.url, termsTitle, onLinkClick) },
    )
}

/**
 * Only the copy icon's Box is clickable; the code text itself does not trigger copying.
 */
@Composable
fun PromoCodeRow(
    promoCode: String,
    onCopy: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    DesignSystem.colors.backgroundNeutralWhite,
                    RoundedCornerShape(8.dp),
                ).padding(
                    horizontal = DesignSystem.spacings.space16,
                    vertical = DesignSystem.spacings.space16,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The code takes the remaining width so the 24.dp copy icon stays pinned at the end of the
        // row.
        LumiTextView.BasicFormatted(
            text = promoCode,
            style = DesignSystem.typography.body1,
            autoSize = TextAutoSize.Disabled,
            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            modifier = Modifier.weight(1f),
        )
        Box(
            modifier = Modifier.clickable(onClick = onCopy),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_rewards_voucher_copy_png),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = DesignSystem.colors.contentNeutralPrimary,
            )
        }
    }
}

/**
 * Centered, jade-coloured line of text below the card; it is skipped when blank and its inline
 * links open through invokeTermsClick.
 */
@Composable
fun VoucherTermsLink(
    text: String,
    termsTitle: String,
    onTermsClick: (String, String) -> Unit,
) {
    if (text.isBlank()) return
    LumiTextView.BasicFormatted(
        text = text,
        style = DesignSystem.typography.subtitle1,
        autoSize = TextAutoSize.Disabled,
        visuals = TextVisuals(color = DesignSystem.colors.contentBrandJadeDefault),
        positioning = TextPositioning(textAlign = TextAlign.Center),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = DesignSystem.spacings.space16),
        onInlineLinkClick = { link -> invokeTermsClick(link.url, termsTitle, onTermsClick) },
    )
}

/**
 * Forwards ctaUrl and ctaText to the caller only when the URL is neither null nor blank; for
 * example a ctaUrl of " " makes the tap a no-op.
 */
private fun invokeButtonAction(
    state: RewardsVoucherDetailsState,
    onButtonClick: (String, String) -> Unit,
) {
    val url = state.ctaUrl
    if (!url.isNullOrBlank()) {
        onButtonClick(url, state.ctaText)
    }
}

/**
 * Shared by the notes text and the terms link; the null-or-blank check lets url be passed on as a
 * non-null String, and a rejected URL is dropped without calling onTermsClick.
 */
fun invokeTermsClick(
    url: String?,
    termsTitle: String,
    onTermsClick: (String, String) -> Unit,
) {
    if (!url.isNullOrBlank()) {
        onTermsClick(url, termsTitle)
    }
}

/**
 * Label attached to the ClipData created for the copied promo code.
 */
private const val VOUCHER_PROMO_CODE_LABEL = "voucher_promo_code"

/**
 * The `as?` cast means a missing or unexpected clipboard service skips the copy without throwing,
 * yet the success toast below is still shown.
 */
private fun copyPromoCode(
    context: Context,
    state: RewardsVoucherDetailsState,
    toastController: LumiToastView.Controller,
    bottomBarHeight: Dp,
) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.setPrimaryClip(
        ClipData.newPlainText(VOUCHER_PROMO_CODE_LABEL, state.promoCode),
    )
    // The toast is lifted by the measured bar height plus space24; with a 56.dp bar it sits 56.dp
    // + space24 above the bottom edge.
    toastController.show(
        bottomOffset = bottomBarHeight + DesignSystem.spacings.space24,
        content = {
            LumiToastView(
                preset = LumiToastView.Preset.Success,
                title = state.copySuccessToast,
            )
        },
    )
}
