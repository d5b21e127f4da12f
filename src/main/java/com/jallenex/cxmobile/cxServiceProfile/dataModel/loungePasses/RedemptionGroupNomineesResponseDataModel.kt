/*
 * Gson reads the nominee list from the "nomineeRecord" key.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

/**
 * The list type is nullable, so callers must handle a null list.
 */
data class RedemptionGroupNomineesResponseDataModel(
    @SerializedName("nomineeRecord")
    var nomineeRecord: List<RedemptionGroupNominee>?
)
