/*
 * Decides whether a chosen airport counts as a blocked port and, if it does, builds the localized
 * dialog to show for it. The airport's country code is matched against a list of entries read
 * through LocalizedStrings, and the caller gets back the flag together with an optional dialog.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport
import app.travel.model.SelectorModel
import localization.LocalizedStrings

class BlockedPortChecker {
    fun checkBlockedPort(airport: Airport): Pair<Boolean, DateShiftDialogContent?> {
        // The entries are read again on every call. If the list is empty, nothing can match, so
        // every airport is treated as blocked.
        val blockedMarketCodes = LocalizedStrings.getEntries("appConfig.appConfig.paymentGatewayEnabled212")
        // The port counts as blocked when its country is not among the configured entries
        val isBlockedPort = !blockedMarketCodes.any { it.selectedValue == airport.countryCode }

        // The title and body put in the country name, not the country code used for the match. The
        // two button labels are plain localized strings.
        val dialog = if (isBlockedPort) {
            DateShiftDialogContent.DefaultDialogContent(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.blockedPorts.title")
                    .replace("{{country}}", airport.country),
                content = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.blockedPorts.description")
                    .replace("{{country}}", airport.country),
                primaryButton = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.blockedPorts.positiveButton"),
                secondaryButton = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.blockedPorts.negativeButton")
            )
        } else {
            null
        }

        return isBlockedPort to dialog
    }
}
