package com.jallenex.cxmobile.tsp_aos.ui.components

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fare.model.SearchPanelErrors
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.tsp.R
import localization.getLocalizedString
import theme.AppTheme
import theme.Theme

@Composable
fun WarningLabel(
    modifier: Modifier = Modifier,
    errorCode: Int = -1,
    errorMessage: String = ""
) {
    val finalNetworkErrorMessage = SearchPanelErrors.localizedMessage(errorCode)
    // An explicit non-empty message wins; otherwise the text comes from the network error lookup
    // for errorCode, which with the default -1 may still be non-empty.
    val finalWarningMessage =
        errorMessage.takeIf { it.isNotEmpty() } ?: finalNetworkErrorMessage

    // Pass code to lowest level to ensure icon + text set
    WarningLabelContent(modifier, finalWarningMessage)
}

@Composable
fun WarningLabel(
    modifier: Modifier = Modifier,
    warningMessageKey: String
) {
    // Only show if the key is not empty
    if (warningMessageKey.isEmpty()) return

    // Pass code to lowest level to ensure icon + text set
    WarningLabelContent(modifier, warningMessageKey.getLocalizedString())
}

@Composable
fun WarningLabelContent(
    modifier: Modifier = Modifier,
    message: String
) {
    // Only show if the message is not empty
    if (message.isEmpty()) return

    // The spoken text wraps the visible message in the localized alert template, filling its
    // "description" placeholder; the visible Text still shows the bare message.
    val accessibilityMessage = "tsp.mobile.accessibility.common.alert".getLocalizedString().renderMustache(
        mapOf("description" to message)
    )

    val view = LocalView.current

    // Announce the alert to accessibility services when it first appears or its text changes
    LaunchedEffect(accessibilityMessage) {
        // LaunchedEffect is keyed on the spoken text, so the alert is announced once per message
        // rather than on every recomposition.
        accessibilityMessage.announceMessage(view)
    }

    // Merging descendants makes the icon and text one accessibility node, so only the alert
    // semantics below are read rather than each child separately.
    val messageWithAccessibility = modifier.semantics(mergeDescendants = true) {
        setAlertSemantics(accessibilityMessage)
    }

    Row(
        modifier = messageWithAccessibility,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no description of its own because the merged row already carries the full
        // alert text.
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )

        val pinText = AppTheme.textStyles.body.copy(
            color = colorResource(Theme.colors.textWarning),
            lineHeight = 18.sp
        )

        Text(
            text = message,
            modifier = Modifier.padding(start = 8.dp),
            style = pinText
        )
    }
}

/**
 * announceForAccessibility speaks immediately through the View, separately from the semantics
 * tree, so screen readers hear the alert without focusing it.
 */
private fun String.announceMessage(view: View) {
    view.announceForAccessibility(this)
}

/**
 * Sets the semantics for an alert from the given message.
 *
 * @param alertMessage The message to be set on the alert semantics.
 */
private fun SemanticsPropertyReceiver.setAlertSemantics(alertMessage: String) {
    contentDescription = alertMessage
    liveRegion = LiveRegionMode.Polite
}
