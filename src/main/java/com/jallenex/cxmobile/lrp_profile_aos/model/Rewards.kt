package com.jallenex.cxmobile.lrp_profile_aos.model

import app.lrp.profile.BookingCode
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummaryResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit.BenefitSummaryResponseDataModel

//Model class for Rewards Data
data class Rewards(
    val bookingCode: BookingCode = BookingCode.LP,
    val title: String? = "",
    val description: String? = "",
    val benefitSummary: BenefitSummaryResponseDataModel? = null,
    val loungePassSummary: LoungePassSummaryResponseDataModel? = null,
    val hasGiftMembership: Boolean = false
)
