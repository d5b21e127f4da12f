package com.jallenex.cxmobile.lrp_profile_aos.model

import app.lrp.profile.BookingCode
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummaryResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit.BenefitSummaryResponseDataModel

//Model class for Rewards Data
data class Rewards(
    val benefitType: BookingCode = BookingCode.LP,
    val name: String? = "",
    val description: String? = "",
    val responseSummaryModel: BenefitSummaryResponseDataModel? = null,
    val responseLionRockSummaryModel: LoungePassSummaryResponseDataModel? = null,
    val isGpdOrGpo: Boolean = false
)
