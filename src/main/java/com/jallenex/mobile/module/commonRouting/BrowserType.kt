/*
 * Pairs each browser or in-app page target with the lowercase string code that identifies it.
 */
package com.jallenex.mobile.module.commonRouting

enum class BrowserType(
    val type: String
) {
    InAppBrowserSSO("inapp_browser_sso"),
    InAppBrowser("inapp_browser"),
    ExternalBrowserSSO("external_browser_sso"),
    ExternalBrowser("external_browser"),
    AppPage("app_page"),
    EmptyString("")
}
