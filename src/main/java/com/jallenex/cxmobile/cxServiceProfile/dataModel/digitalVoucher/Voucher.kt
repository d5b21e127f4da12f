package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

/**
 * Model class that contains Voucher Data
 */
data class  Voucher(
    @SerializedName("classType")
    val classType: VoucherFareClass = VoucherFareClass.First,
    @SerializedName("voucherTitle")
    val voucherTitle: String? = null,
    @SerializedName("voucherSubTitle")
    val voucherSubTitle: String = "",
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("eligibility")
    val voucherEligibility: VoucherEligibility = VoucherEligibility(),
    @SerializedName("qrText")
    val qrText: QrText = QrText(),
    @SerializedName("beneficiaryInfo")
    val voucherBeneficiaryInfo: VoucherBeneficiaryInfo? = null,
    @SerializedName("sharableToRedemptionNominee")
    val sharableToRedemptionNominee: Boolean = false,
    @SerializedName("termsAndConditions")
    val termsAndConditions: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("cardIconLarge")
    val cardIconLarge: String? = null,
    @SerializedName("cardIconMedium")
    val cardIconMedium: String? = null,
    @SerializedName("cardIconSmall")
    val cardIconSmall: String? = null,
    @SerializedName("voucherIcon")
    val voucherIcon: String? = null,
    @SerializedName("promoCodeLink")
    val promoCodeLink: String? = null,
    @SerializedName("isExpireSoon")
    val isExpireSoon: Boolean = false,
    @SerializedName("promoCode")
    val promoCode: String? = null
)
