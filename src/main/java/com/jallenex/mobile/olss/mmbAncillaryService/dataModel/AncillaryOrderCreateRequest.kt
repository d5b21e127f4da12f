/*
 * Gson model of four strings that map to JSON keys with the same names, for creating an ancillary
 * order against a booking rloc.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * This class is not Serializable, unlike the other models here, so it cannot go through Java
 * serialization.
 */
data class AncillaryOrderCreateRequest(@SerializedName("rloc") var rloc: String,
                                       @SerializedName("shopperEmail") var shopperEmail: String,
                                       @SerializedName("shopperMemberTierLevel") var shopperMemberTierLevel: String,
                                       @SerializedName("shopperReference") var shopperReference: String)
