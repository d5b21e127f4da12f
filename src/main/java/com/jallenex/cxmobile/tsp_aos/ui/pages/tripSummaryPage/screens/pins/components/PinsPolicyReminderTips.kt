/*
 * Builds the reminder messages of the pins page, each drawn by PolicyReminder, which wraps
 * LumiMessageView with top padding and passes on clicked link URLs. Which reminders appear depends
 * on the current PinsState and on a booking feature toggle. The name and TSA reminders send link
 * clicks to private handlers that drop the URL and report a fixed code to the caller's onClick.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import localization.LocalizedStrings

/**
 * Shows the policy reminder tips of the pins page.
 * [onClick] receives 1 for the name input link and 0 for the TSA privacy link.
 */
@Composable
fun PinsPolicyReminderTips(
    state: State<PinsState>,
    onClick: (Int) -> Unit,
) {
    // The young adult and infant checks are independent, so both tips can show at once.
    if (state.value.hasYoungAdult()) PolicyReminder(text = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.tips.youngAdult"))
    if (state.value.hasInfant()) PolicyReminder(text = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.tips.infantPassenger"))
    // Unlike the others, this reminder is unconditional, so any link in its message reaches the
    // caller.
    PolicyReminder(
        text = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.tips.inputtingNameMessage"),
        onLinkClick = { onNameInputClick(onClick, it) }
    )
    // This toggle comes from the shared booking context rather than from PinsState.
    if (ApiCaller.bookingContext.featureToggles.isTsaPrivacyNoticeEnabled) {
        PolicyReminder(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.tips.tsaPrivacyNotice"),
            onLinkClick = { onTsaPrivacyClick(onClick, it) }
        )
    }
    // Shows the promotionRowTips text styled with the reminder preset.
    if (state.value.isIdentifyDocumentRequired) {
        PolicyReminder(
            text = state.value.promotionRowTips(),
            preset = LumiMessageViewPreset.reminder,
            color = LumiMessageViewPreset.reminder.containerColor
        )
    }
}

@Composable
fun PolicyReminder(
    modifier: Modifier = Modifier,
    preset: LumiMessageViewPreset = LumiMessageViewPreset.notification,
    color: Color = DesignSystem.colors.backgroundNeutralLightgray,
    text: String,
    title:String? = null,
    onClick: ()-> Unit = { },
    onLinkClick: (String) -> Unit = { },
) {
        // onLinkClick runs only when the clicked link has a non-null url; links without one are
        // ignored.
        LumiMessageView(
            modifier = modifier.padding(top = 16.dp),
            preset = preset,
            message = text,
            containerColor = color,
            title = title,
            onMessageLinkClick = { it.url?.let { url -> onLinkClick.invoke(url) } },
        )

}

// region: Handle on Link Click actions
/**
 *  Reports a click on the TSA privacy notice link.
 */
private fun onTsaPrivacyClick(onClick: (Int) -> Unit, url: String) {
    // The url argument is ignored here.
    onClick.invoke(0)
}

private fun onNameInputClick(onClick: (Int) -> Unit, url: String) {
    onClick.invoke(1)
}


// endregion
