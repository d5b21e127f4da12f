/*
 * Gson model of a member's name parts, each read from the same-named JSON key and nullable, so any
 * of them may be absent.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class ResponseMemberName(
    @SerializedName("title") var title: String?,
    @SerializedName("familyName") var familyName: String?,
    @SerializedName("givenName") var givenName: String?,
    @SerializedName("embossedName") var embossedName: String?,
    @SerializedName("namingConvention") var namingConvention: String?
)
