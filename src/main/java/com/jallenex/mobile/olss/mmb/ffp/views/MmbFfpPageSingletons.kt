/*
 * Holds composable lambdas as object properties, so each is created once and reused across
 * compositions. One shows a success-preset toast titled with the localized update-success string;
 * the other lays out the page container with vertical spacing.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import localization.LocalizedStrings

object MmbFfpPageSingletons {
    val showSuccessToast = @Composable { context: LumiToastView.Controller.Context ->
        LumiToastView(
            preset = LumiToastView.Preset.Success,
            title = LocalizedStrings.getLocalizedString("mmb.hub.ffp.updateSuccessMessage"),
        )
    }

    /**
     * The column stacks from the top and centres horizontally, and the 18 dp spacers above and
     * below set the gap around the page container.
     */
    val ffpActionButtons = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(18.dp))
            MmbFfpPageContainer(
                openPrivacyNotice = {},
                onClickSaveButton = {},
            )
            Spacer(Modifier.height(18.dp))
        }
    }
}
