/*
 * Immutable value passed to the handler's showResult and updateResult, compared by all three
 * fields.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp

import phone.TspPhoneV2

data class PromotionOtpVerificationResult(
    val phone: TspPhoneV2,
    val regionLabelText: String,
    val phoneHasBeenEdited: Boolean,
)
