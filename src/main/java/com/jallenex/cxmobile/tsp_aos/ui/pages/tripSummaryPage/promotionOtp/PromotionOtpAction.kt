/*
 * Defines three action values, SEND_CODE, RESEND and CHANGE_NUMBER, with no data attached.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp

enum class PromotionOtpAction {
    SEND_CODE,
    RESEND,
    CHANGE_NUMBER,
}
