/*
 * Immutable snapshot of a QR text plus its loading flag.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.QrText

data class LoungePassQrCodeState(
        val isLoading: Boolean,
        val qrText: QrText
)
