package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

import app.fare.model.PaxType
import app.pricing.BasicPrice

/**
 * 乘客資料
 */
data class BusSummaryPassenger(
    val displayName: String,
    val passengerType: PaxType = PaxType.ADULT,
    val ffpTierLevel: String? = null,
    val price: BasicPrice? = null,
)
