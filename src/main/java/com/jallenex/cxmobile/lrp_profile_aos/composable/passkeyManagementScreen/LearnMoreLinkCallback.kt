/*
 * Adapts a plain click handler to BasicHyperlinkCallback, so formatter link taps reach Compose
 * code.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class LearnMoreLinkCallback(
    private val onLearnMoreClick: () -> Unit,
) : BasicHyperlinkCallback {
    /**
     * Every link runs the same action; url, data and text are ignored.
     */
    override fun handleHtmlMsg(
        url: String,
        dataMobileUse: String?,
        highlightText: String,
    ) {
        onLearnMoreClick()
    }
}
