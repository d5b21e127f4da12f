/*
 * Lists what a banner may show; the visible states carry their own text.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

/**
 * State class for the banner
 */
sealed class BannerState {

    data object Hidden : BannerState()
    data class GreenMemberBlock(val title: String, val message: String) : BannerState()
    /**
     * linkText is nullable, so a reminder may come without a link.
     */
    data class SecurityReminder(val title: String, val message: String, val linkText: String?) :
        BannerState()
}
