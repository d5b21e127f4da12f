/*
 * Composables for two banners shown with the seat map. NotificationHint draws a message box from
 * the segment's optional notification config and draws nothing when that config is null.
 * InfantHint draws a bell icon, a localized infant title and the caller's HTML message, and passes
 * link clicks to a callback that does nothing by default.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentConfigState
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.tsp.R as TspR
import localization.LocalizedStrings
import theme.AppTheme

/**
 * No seat for this flight hint
 */
@Composable
internal fun NotificationHint(modifier: Modifier = Modifier, state: SeatMapSegmentConfigState) {
    // Returning early leaves nothing in the composition for segments without a hint, so callers
    // need no null check of their own.
    val config =
        state.notificationHintConfig ?: return
    val preset = config.preset
    val title = config.title
    // A null message becomes an empty string, while the title is passed on as it is.
    val content = config.message.orEmpty()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(AppTheme.colors.hintBackground))
            .padding(horizontal = 24.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The test tag lets UI tests find this banner, and passing null for onCloseClick gives it
        // no close action.
        LumiMessageView(
            modifier = Modifier.testTag("SM_NO_SEAT_FOR_FLIGHT"),
            preset = preset,
            message = content,
            icon = {
                Image(painterResource(id = config.iconResId), contentDescription = null)
            },
            title = title,
            onCloseClick = null,
        )
    }
}

/**
 * Default link handler for InfantHint: it takes the two strings the HtmlText callback supplies and
 * does nothing with them.
 */
private fun ignoreStrings(first: String, second: String) {
}

/**
 * Used as the semantics block of the HTML text, replacing its content description with an empty
 * string.
 */
private fun clearContentDescription(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = ""
}

/**
 * Infant hint
 */
@Composable
internal fun InfantHint(modifier: Modifier = Modifier, message: String, function: (String, String) -> Unit = { first, second -> ignoreStrings(first, second) }) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(TspR.color.seat_map_infant_hint_bg))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.foundation.Image(
            painterResource(id = R.drawable.ic_notification_bell_brown),
            "",
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(4.dp))
        // fillMaxWidth followed by wrapContentWidth lets the column take the remaining row width
        // while its content is measured at its own width and centred.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.reminderBanner.infant.title"),
                style = AppTheme.textStyles.title.copy(lineHeight = 18.sp)
            )
            // The message is rendered as HTML at 12sp with the same 18sp line height as the title,
            // and any link click is handed to function.
            HtmlText(
                html = message,
                modifier = Modifier.wrapContentWidth().fillMaxWidth().semantics(properties = ::clearContentDescription),
                fontSize = 12.sp,
                lineHeight = 18.sp,
                onUrlClick = function
            )
        }
    }
}
