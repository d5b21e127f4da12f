/*
 * Assembles the home triage page config from localized strings and a config-label toggle.
 * buildTriageConfig builds both buttons through buildTriageButton, using the "primarybutton" and
 * "secondbutton" key families. It then adds the image, title and body strings. Each button's
 * routing model is filled field by field from its own keys.
 */
package com.jallenex.mobile.module.home.util

import com.jallenex.mobile.handlers.MessageHandler
import app.config.labels.AppConfigLabels
import routing.CommonRoutingDataModel

object HomeTriageConfigProvider {

    /**
     * Key under which a button's content fragment is placed in customConfig.
     */
    private const val CONTENT_FRAGMENT_KEY = "contentFragment"

    fun buildTriageConfig(): HomeTriageConfig {
        val primary = buildTriageButton(
            textKey = "triagepage.primarybutton.text",
            urlKey = "triagepage.primarybutton.url",
            appPageKey = "triagepage.primarybutton.appPage",
            destinationTypeKey = "triagepage.primarybutton.destinationType",
            contentFragmentKey = "triagepage.primarybutton.customConfig.contentFragment",
        )

        val secondary = buildTriageButton(
            textKey = "triagepage.secondbutton.text",
            urlKey = "triagepage.secondbutton.url",
            appPageKey = "triagepage.secondbutton.appPage",
            destinationTypeKey = "triagepage.secondbutton.destinationType",
            contentFragmentKey = "triagepage.secondbutton.customConfig.contentFragment",
        )

        return HomeTriageConfig(
            isEnabled = isTriageToggleOn(),
            image = MessageHandler.getLocalizedString("homescreen.triagepage.image"),
            title = MessageHandler.getLocalizedString("homescreen.triagepage.title"),
            body = MessageHandler.getLocalizedString("homescreen.triagepage.body"),
            primaryButton = primary,
            secondaryButton = secondary.takeIf { hasButtonText(it.text) },
        )
    }

    fun buildTriageButton(
        textKey: String,
        urlKey: String,
        appPageKey: String,
        destinationTypeKey: String,
        contentFragmentKey: String,
    ): HomeTriageButtonConfig {
        val text = MessageHandler.getLocalizedString(textKey)
        val url = MessageHandler.getLocalizedString(urlKey)
        val appPage = MessageHandler.getLocalizedString(appPageKey)
        val destinationType = MessageHandler.getLocalizedString(destinationTypeKey)
        val contentFragment = MessageHandler.getLocalizedString(contentFragmentKey)

        return HomeTriageButtonConfig(
            text = text,
            routing = CommonRoutingDataModel(
                destinationType = destinationType,
                url = url,
                appPage = appPage,
                customConfig = mapOf(CONTENT_FRAGMENT_KEY to contentFragment).filterValues {
                    it.isNotBlank()
                }.ifEmpty { null },
            ),
        )
    }

    fun isTriageToggleOn(): Boolean {
        // The toggle is on only when the trimmed label equals "true" case-insensitively. " True "
        // turns it on, while "yes" or a null label turns it off.
        return AppConfigLabels.getLabel("homescreen.triagepage.toggle")
            ?.trim()
            ?.equals("TRUE", ignoreCase = true) == true
    }

    fun hasButtonText(text: String): Boolean {
        return text.isNotBlank()
    }
}
