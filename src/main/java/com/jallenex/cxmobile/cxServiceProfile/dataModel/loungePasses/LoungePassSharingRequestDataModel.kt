/*
 * Request body that shares the listed lounge passes with a beneficiary, who is identified by
 * title, member id, family and given names and email address, along with a locale.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

data class LoungePassSharingRequestDataModel(
    @SerializedName("loungePassIds")
    var loungePassIds: List<String>,

    @SerializedName("beneficiaryTitle")
    var beneficiaryTitle: String,

    @SerializedName("beneficiaryMemberId")
    var beneficiaryMemberId: String,

    @SerializedName("beneficiaryFamilyName")
    var beneficiaryFamilyName: String,

    @SerializedName("beneficiaryGivenName")
    var beneficiaryGivenName: String,

    @SerializedName("beneficiaryEmailAddress")
    var beneficiaryEmailAddress: String,

    @SerializedName("locale")
    var locale: String
)
