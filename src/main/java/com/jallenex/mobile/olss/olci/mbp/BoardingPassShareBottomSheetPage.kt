/*
 * Builds the bottom sheet for sharing the current passenger's boarding pass: a reminder card, a
 * channel heading and a horizontally scrolling row of share buttons. BoardingPassShareBottomSheet
 * observes the current passenger from the view model and passes it to buildShareChannels. That
 * function filters a fixed list of channels by whether an app is installed or a URI scheme can be
 * handled, and wraps each action with optional dismissal. BoardingPassSharePanel lays out the
 * resulting ShareMethod list, and ShareItem draws each circular icon with its label. The copy-link
 * channel skips the automatic dismissal and closes the sheet only when copying succeeds.
 */
package com.jallenex.mobile.olss.olci.mbp

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.boardingpass.MbpPassengerModel
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import localization.LocalizedStrings

@Composable
fun BoardingPassShareBottomSheet(
    viewModel: BoardingPassViewModel,
    onDismissShareBottomSheet: () -> Unit,
) {
    val context = LocalContext.current
    // collectAsState recomposes this sheet whenever the observed passenger changes, and currentPax
    // may be null.
    val currentPax by viewModel.observeCurrentPax().collectAsState()
    // A null passenger or a null shareLink becomes an empty string, so copyShareLink always
    // receives a non-null value.
    val currentShareLink = currentPax?.shareLink.orEmpty()
    // The bottom inset is floored at 40dp. A 24dp gesture bar yields 40dp, while a 48dp button bar
    // stays at 48dp.
    val navBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().coerceAtLeast(40.dp)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(Modifier.height(1.dp), color = colorResource(R.color.boarding_pass_details_action_bar_divider))
        // Padding comes before border and background, so the 16dp gap sits outside the card.
        // Border and fill share the same 12dp corner shape, so they line up.
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp).border(1.dp, colorResource(R.color.boarding_pass_details_action_bar_divider), RoundedCornerShape(12.dp)).background(colorResource(R.color.boarding_pass_flight_plan_f9f9f9), RoundedCornerShape(12.dp)), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // weight(1f) gives the text column all the row width left after the fixed 120dp
            // illustration.
            Column(modifier = Modifier.weight(1f).padding(start = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                LumiTextView.Plain(
                    text = LocalizedStrings.getLocalizedString("olci.mbp.shareBottomSheet.remindTitle"),
                    visuals = TextVisuals(
                        color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.gtWalsheim
                    ),
                    positioning = TextPositioning(lineHeight = 22.sp)
                )
                LumiTextView.Plain(
                    text = LocalizedStrings.getLocalizedString("olci.mbp.shareBottomSheet.remindContent"),
                    visuals = TextVisuals(
                        color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                        fontSize = 12.sp,
                        fontFamily = FontFamilies.roboto
                    ),
                    positioning = TextPositioning(lineHeight = 18.sp)
                )
            }
            Image(
                painter = painterResource(R.drawable.image_new_mbp_share_bottom_sheet_illustration),
                contentDescription = null,
                modifier = Modifier.size(width = 120.dp, height = 108.dp),
            )
        }
        LumiTextView.Plain(
            text = LocalizedStrings.getLocalizedString("olci.mbp.shareBottomSheet.channelTitle"),
            modifier = Modifier.padding(horizontal = 16.dp),
            visuals = TextVisuals(
                color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                fontSize = 14.sp,
                fontFamily = FontFamilies.roboto
            ),
            positioning = TextPositioning(lineHeight = 22.sp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The dismiss lambda passed here calls only the view model, not this composable's
        // onDismissShareBottomSheet parameter. The parameter is invoked only from the copy-link
        // path below.
        BoardingPassSharePanel(
            shareMethods = buildShareChannels(
                viewModel = viewModel,
                context = context,
                currentPax = currentPax,
                onDismissShareBottomSheet = { viewModel.dismissShareBottomSheet() },
                onCopyLinkClicked = {
                    if (viewModel.copyShareLink(context, currentShareLink)) {
                        // Both the caller's callback and the view model dismissal run only when
                        // copyShareLink returns true. On false the sheet stays open.
                        onDismissShareBottomSheet()
                        viewModel.dismissShareBottomSheet()
                    }
                })
        )
        // Subtracts 12dp from the inset-derived height. With the 40dp floor the spacer is at least
        // 28dp, and a 48dp inset gives 36dp.
        Spacer(modifier = Modifier.height(navBarHeight - 12.dp))
    }
}

@Composable
fun BoardingPassSharePanel(shareMethods: List<BoardingPassViewModel.ShareMethod>) {
    // The scroll state is remembered, so the horizontal offset survives recomposition of the
    // panel.
    val scrollState = rememberScrollState()

    // horizontalScroll is applied before padding, so the 16dp side padding scrolls with the items
    // instead of staying fixed at the edges.
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Items render in list order, which is the order buildShareChannels produces.
        for (method in shareMethods) {
            ShareItem(
                icon = method.icon,
                label = method.label,
                onClick = method.onClick
            )
        }
    }
}

@Composable
fun ShareItem(icon: Int, label: String, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping before clickable keeps the touch target circular. The ripple radius of 32dp
        // equals half the 64dp box, so the ripple fills the circle.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = 32.dp),
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // The label serves as the icon's accessibility description, and the same text is shown
            // visibly below.
            Image(
                painter = painterResource(icon),
                contentDescription = label,
                modifier = Modifier.size(64.dp)
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        LumiTextView.Plain(
            text = label,
            visuals = TextVisuals(
                color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                fontSize = 12.sp,
                fontFamily = FontFamilies.roboto
            ),
            positioning = TextPositioning(lineHeight = 18.sp)
        )
    }
}

/**
 * Returns only the share channels usable on this device, each with a localized label and a click
 * handler that may dismiss the sheet. It is called during composition, so the availability checks
 * run on each recomposition of the sheet.
 */
fun buildShareChannels(
    viewModel: BoardingPassViewModel,
    context: Context,
    currentPax: MbpPassengerModel?,
    onDismissShareBottomSheet: () -> Unit,
    onCopyLinkClicked: () -> Unit
): List<BoardingPassViewModel.ShareMethod> {
    // Holds one channel's data. condition decides inclusion, labelKey is resolved through
    // LocalizedStrings later, and autoDismiss defaults to true, so only channels that pass false
    // keep the sheet open after their action.
    data class ShareChannelDefinition(
        val condition: Boolean,
        val icon: Int,
        val labelKey: String,
        val autoDismiss: Boolean = true,
        val action: () -> Unit
    )

    // The display order is fixed: copy link, WhatsApp, WeChat, message, mail, more. Copy link and
    // more are always included. The chat apps depend on their package being installed, and message
    // and mail depend on a handler for the smsto: or mailto: scheme. Every condition is evaluated
    // before filtering, even for dropped channels.
    return listOf(
        ShareChannelDefinition(true, R.drawable.icon_new_mbp_share_bottom_sheet_copy, "olci.mbp.shareBottomSheet.channel.copyLink", false) { onCopyLinkClicked() },
        ShareChannelDefinition(viewModel.isAppInstalled(context, "com.whatsapp"), R.drawable.icon_new_mbp_share_bottom_sheet_whatsapp, "olci.mbp.shareBottomSheet.channel.whatsApp") { viewModel.shareViaWhatsApp(context, currentPax) },
        ShareChannelDefinition(viewModel.isAppInstalled(context, "com.tencent.mm"), R.drawable.icon_new_mbp_share_bottom_sheet_wechat, "olci.mbp.shareBottomSheet.channel.weChat") { viewModel.shareViaWeChat(context, currentPax) },
        ShareChannelDefinition(viewModel.canHandleUriScheme(context, "smsto:"), R.drawable.icon_new_mbp_share_bottom_sheet_message, "olci.mbp.shareBottomSheet.channel.message") { viewModel.shareViaSms(context, currentPax) },
        ShareChannelDefinition(viewModel.canHandleUriScheme(context, "mailto:"), R.drawable.icon_new_mbp_share_bottom_sheet_mail, "olci.mbp.shareBottomSheet.channel.mail") { viewModel.shareViaEmail(context, currentPax) },
        ShareChannelDefinition(true, R.drawable.icon_new_mbp_share_bottom_sheet_more, "olci.mbp.shareBottomSheet.channel.more") { viewModel.shareViaOtherApps(context, currentPax) }
    ).filter { it.condition }
        .map { channel ->
            BoardingPassViewModel.ShareMethod(
                icon = channel.icon,
                label = LocalizedStrings.getLocalizedString(channel.labelKey),
                onClick = {
                    channel.action()
                    if (channel.autoDismiss) {
                        // Dismissal runs after the channel action, so the share is started first.
                        // Copy link sets autoDismiss to false and leaves closing to
                        // onCopyLinkClicked, which closes only on success.
                        onDismissShareBottomSheet()
                    }
                }
            )
        }
}
