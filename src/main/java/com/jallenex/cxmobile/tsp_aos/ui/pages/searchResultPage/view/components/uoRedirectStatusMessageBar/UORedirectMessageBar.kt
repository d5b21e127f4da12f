/*
 * Shows a status message bar with the UO icon and links that are not underlined, tagged
 * "UoRedirect" for tests, and reports only the clicked URL to the caller.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.uoRedirectStatusMessageBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.homeScreen.StatusMessage
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

// Default link handler; ignores the clicked URL.
private fun ignoreLinkClick(url: String): Unit = Unit

@Composable
fun UORedirectMessageBar(
    message: String,
    modifier: Modifier = Modifier,
    onLinkClicked: (url: String) -> Unit = ::ignoreLinkClick
) {
    StatusMessage().ShowStatusMessage(
        modifier,
        message,
        iconType = StatusMessage.IconType.UO,
        linkUnderline = false,
        callback = object : BasicHyperlinkCallback {
            // The bar passes the URL, dataMobileUse and highlightText here. Only the URL reaches
            // onLinkClicked, and the default handler does nothing with it.
            override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                onLinkClicked.invoke(url)
            }
        },
        testingTag = "UoRedirect"
    )
}
