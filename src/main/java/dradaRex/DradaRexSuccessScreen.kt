/*
 * Renders the outcome screen after a passkey transit, mixing Compose with two CustomTextView
 * instances hosted through AndroidView. DradaRexSuccessScreen reads two flags from the view model:
 * transit success and failure to delete the old passkey. It shows a 3:2 header image, an HTML
 * title and body, and, only on success, one card per passkey built from TitleWithIcons and
 * CreateTime. A pinned footer button changes its label with the outcome and always forwards clicks
 * to the view model's delegate, while navigateAfterTransit, run from OnResumeEffect, picks one of
 * three tracking calls from the two flags.
 */
package dradaRex

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.passkey.TransitPasskey
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.OnResumeEffect
import com.jallenex.cxmobile.lrp.utils.DefaultTimeZoneProvider
import com.jallenex.cxmobile.lrp.utils.RemoteImage
import com.jallenex.cxmobile.lrp.viewmodel.DradaRexViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.Body2
import com.jallenex.mobile.uicomponent.jetpackCompose.Body3
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import localization.LocalizedStrings
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * TitleWithIcons sizes its icon with this, and CreateTime uses it for both spacers, so the date
 * text starts at the same x as the device name. Change it in one place only and the two lines
 * drift apart.
 */
private val iconSize = 24.dp

/**
 * Shared by both passkey rows so that icon, gap and text line up vertically; for example, 24dp
 * plus 8dp puts both texts 32dp from the card's content edge.
 */
private val rowSpacing = 8.dp
/**
 * Resolved once, when this file's top-level values are first initialized, so later changes to the
 * localized pattern are not picked up. An empty lookup falls back to "dd MMM yyyy", and a
 * malformed pattern makes DateTimeFormatter.ofPattern throw IllegalArgumentException.
 */
private val createTimeFormatter =
    DateTimeFormatter.ofPattern(LocalizedStrings.getLocalizedString("profile.common.shortDateFormat").ifEmpty { "dd MMM yyyy" })

/**
 * Runs as the AndroidView update block, so it is applied again whenever that block re-executes. It
 * sets a 24sp font with a 32dp line height converted to pixels, then renders
 * viewModel.transitTitle as HTML with links colored.
 */
fun configureTitleView(context: Context, viewModel: DradaRexViewModel, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_gt_walsheim_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    view.lineHeight = CommonUtils.dp2px(context, 32f)
    view.setTextColor(ContextCompat.getColor(view.context, R.color.lrp_text))
    view.setLinkTextColor(ContextCompat.getColor(view.context, R.color.link_text_color))
    view.setHtmlLinkText(
        viewModel.transitTitle,
        true,
        false
    )
}

/**
 * Same flow as configureTitleView but with body styling: 14sp text, a 22dp line height and a
 * different font, filled from viewModel.transitDesc.
 */
fun configureBodyView(context: Context, viewModel: DradaRexViewModel, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_cathay_sans_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.lineHeight = CommonUtils.dp2px(context, 22f)
    view.setTextColor(ContextCompat.getColor(view.context, R.color.lrp_text))
    view.setLinkTextColor(ContextCompat.getColor(view.context, R.color.link_text_color))
    view.setHtmlLinkText(
        viewModel.transitDesc,
        true,
        false
    )
}

/**
 * Stacks the device row above the creation date with a 4dp gap, inset 16dp horizontally and 12dp
 * vertically inside the card.
 */
@Composable
fun PasskeyItemContent(passkey: TransitPasskey) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        TitleWithIcons(passkey)
        Spacer(modifier = Modifier.height(4.dp))
        CreateTime(passkey)
    }
}

/**
 * Wraps one passkey in an 8dp rounded card with a 1dp border; all visible content comes from
 * PasskeyItemContent.
 */
@Composable
fun PasskeyItem(passkey: TransitPasskey) {
    val shape = RoundedCornerShape(8.dp)
    val backgroundColor = colorResource(R.color.neutral_100)
    val border = BorderStroke(1.dp, colorResource(R.color.neutral_300))
    Card(shape = shape, backgroundColor = backgroundColor, border = border) {
        PasskeyItemContent(passkey)
    }
}

/**
 * The leading spacer stands in for the icon column of TitleWithIcons, and the trailing one mirrors
 * it on the right. weight(1f) gives the date whatever width is left between them.
 */
@Composable
fun CreateTime(it: TransitPasskey) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
    ) {
        Spacer(modifier = Modifier.width(iconSize))
        Body3(
            text = it.getCreateTimeString(),
            modifier = Modifier.weight(1f), color = colorResource(R.color.neutral_500)
        )
        Spacer(modifier = Modifier.width(iconSize))
    }
}

@Composable
fun DradaRexSuccessScreen(viewModel: DradaRexViewModel) {
    val context = LocalContext.current
    // remember has no keys, so this holder object is fixed for the life of the composition; if the
    // view model replaces the holder itself, this screen keeps reading the first one.
    val isTransitSuccess by remember { viewModel.transitSuccessState }
    val isDeleteOpeniamPasskeyFailed by remember { viewModel.transit006FailedState }
    // Tracking depends on both flags, so the event reported follows whatever outcome the view
    // model holds when this effect fires.
    OnResumeEffect {
        navigateAfterTransit(
            isTransitSuccess = isTransitSuccess,
            isDeleteOpeniamPasskeyFailed = isDeleteOpeniamPasskeyFailed,
            viewModel = viewModel,
            context = context
        )
    }
    // The inner column takes weight(1f), so it gets all the height the footer does not use. The
    // footer therefore stays at the bottom while long content scrolls above it.
    Column(
        modifier = Modifier.fillMaxSize() // consume all space
    ) {
        // content, will grow
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            // Height follows width: a 360dp-wide screen gives a 240dp-tall image area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
            ) {// 3:2
                // The drawable resource is passed to RemoteImage together with the URL.
                RemoteImage(
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                    viewModel.transitImageBgUrl,
                    R.drawable.passkey_default_image
                )
            }
            // The factory builds a CustomTextView from the host Context; the text and styling come
            // from configureTitleView, not from the factory.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 24.dp),
                update = { view -> configureTitleView(context, view = view, viewModel = viewModel) }
            )
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 24.dp),
                update = { view -> configureBodyView(context, view = view, viewModel = viewModel) }
            )
            // On failure the screen shows only the image, title, body and button; no passkey list
            // is composed.
            if(isTransitSuccess) {
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Each passkey yields one card, with no keys supplied. An empty list leaves
                    // only the padded, empty column.
                    viewModel.passkeys.forEach {
                        PasskeyItem(it)
                    }
                }
            }
        }

        // footer
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 44.dp),
        ) {
            // draw divider
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(UiComponentR.color.header_divider_line_grey),
                thickness = 1.dp
            )

            // Divider and button are stacked in one Box; the 16dp top padding keeps the button
            // below the 1dp line. The label follows isTransitSuccess, but the click handler is the
            // same for both outcomes.
            PrimaryCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 24.dp),
                text = if (isTransitSuccess) viewModel.sucConfirmBtnText else viewModel.failTransitCtaBtnText,
                onClick = {
                    viewModel.delegate.onPrimaryAction()
                }
            )
        }
    }
}



/**
 * The device name gets the row width left after the icon and gap, and it is cut to one line with
 * an ellipsis.
 */
@Composable
fun TitleWithIcons(it: TransitPasskey) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Must be called from composition because getIcon resolves the drawable through
        // painterResource.
        val icon = it.platformType.getIcon()
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        Body2(
            text = it.deviceName,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Converts createTime to a ZonedDateTime in the provider's zone, formats it with the shared
 * formatter, and substitutes it for the "{{createdDate}}" placeholder in the localized title. A
 * title without the placeholder is returned unchanged. A new DefaultTimeZoneProvider is created on
 * every call.
 */
@Composable
fun TransitPasskey.getCreateTimeString(): String {
    val timeZoneProvider = DefaultTimeZoneProvider()
    val title = LocalizedStrings.getLocalizedString("ccsi.dradaRex.passkeyCreatedDate.title")
    val createdDate = createTimeFormatter.format(ZonedDateTime.ofInstant(this.createTime, timeZoneProvider.getTimeZone().toZoneId()))
    return title.replace("{{createdDate}}", createdDate)
}

@Composable
fun TransitPasskey.Platform.getIcon(): Painter {
    // This when is used as an expression, so it must be exhaustive: a new Platform case fails
    // compilation until it gets an icon here.
    val resId: Int = when (this) {
        TransitPasskey.Platform.Windows -> {
            R.drawable.icon_transit_windows
        }

        TransitPasskey.Platform.Apple -> {
            R.drawable.icon_transit_apple
        }

        TransitPasskey.Platform.Other -> {
            R.drawable.icon_transit_passkey
        }
    }
    return painterResource(id = resId)
}

/**
 * Only tracking happens here. Success with a failed delete calls trackUpgradeSuccessRemoveFailed,
 * plain success calls trackUpgradeSuccess, and any failure calls trackRemovePasskeyFailed whatever
 * the delete flag holds.
 */
fun navigateAfterTransit(isTransitSuccess: Boolean, isDeleteOpeniamPasskeyFailed: Boolean, viewModel: DradaRexViewModel, context: Context) {
    if (isTransitSuccess) {// success
        if (isDeleteOpeniamPasskeyFailed) {
            viewModel.trackUpgradeSuccessRemoveFailed(context)
        } else {
            viewModel.trackUpgradeSuccess(context)
        }
    } else {
        // fail
        viewModel.trackRemovePasskeyFailed(context)
    }
}
