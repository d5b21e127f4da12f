/*
 * Immutable display values for one lounge pass, combining its sharing status, text fields and QR
 * text.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import app.lrp.profile.SharingStatus
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.QrText

/**
 * Callers that omit showTravelCompanionHint get true; iconUrl is the only nullable field.
 */
data class LoungePassState(
        val loungePassType: SharingStatus,
        val bgResource: Int,
        val iconUrl: String?,
        val title: String,
        val subTtile: String,
        val whoCanUse: String,
        val expireOn: String,
        val whereToUse: String,
        val qrText: QrText,
        val tnc: String,
        val index: Int,
        val showTravelCompanionHint: Boolean = true
)
