/*
 * Three values naming a refund breakdown section, a feedback section, or none.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.screen

enum class RefundConfirmCancelSection {
    REFUND_BREAKDOWN,
    FEEDBACK,
    NONE
}
