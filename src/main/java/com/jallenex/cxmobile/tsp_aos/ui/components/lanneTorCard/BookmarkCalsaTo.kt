/*
 * Lays out a column that may show an error banner, then a fixed localized prompt, a card drawn
 * from the state's nested card state, and a two-button bar. Everything shown comes from the passed
 * state and the composable keeps no state of its own, so the caller must update the error message
 * and the loading flag in response to the two callbacks. Only the positive button reflects a
 * loading flag; the negative one never shows loading.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.lanneTorCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import lanneTor.BookmarkCalsaToState
import localization.LocalizedStrings
import modifiers.cardStyle

@Composable
fun BookmarkCalsaTo(
    state: BookmarkCalsaToState,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner appears only for a non-empty message, so an empty string hides it and
        // clearing the error means setting it back to empty.
        if (state.errorMsg.isNotEmpty()) {
            LumiMessageView(
                modifier = Modifier.padding(
                    start = DesignSystem.spacings.space24,
                    top = DesignSystem.spacings.space16,
                    end = DesignSystem.spacings.space24
                ),
                preset = LumiMessageViewPreset.error,
                message = state.errorMsg,
                icon = LumiMessageViewPreset.error.icon
            )
        }
        // Text comes from LocalizedStrings by key; the same 24/16/24 spacing as the banner keeps
        // both left and right edges aligned.
        Text(
            LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.reminder.bottomSheet.content"),
            modifier = Modifier.padding(
                start = DesignSystem.spacings.space24,
                top = DesignSystem.spacings.space16,
                end = DesignSystem.spacings.space24
            ),
            style = DesignSystem.typography.body1
        )
        // cardStyle comes before padding in the chain, so the padding applies inside whatever
        // cardStyle draws rather than around it.
        LanneTorCard(
            state.lanneTorCard,
            modifier = Modifier
                .fillMaxWidth()
                .cardStyle()
                .padding(
                    start = DesignSystem.spacings.space24,
                    top = DesignSystem.spacings.space16,
                    end = DesignSystem.spacings.space24,
                    bottom = DesignSystem.spacings.space24
                )
        )
        ButtonTextBottomBar(
            modifier = Modifier.fillMaxWidth(),
            primaryButton = BottomBarButton(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.reminder.bottomSheet.replace"),
                onClick = onPositiveClick,
                isLoading = state.isPositiveButtonLoading
            ),
            secondaryButton = BottomBarButton(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.reminder.bottomSheet.notNow"),
                onClick = onNegativeClick
            )
        )
    }
}
