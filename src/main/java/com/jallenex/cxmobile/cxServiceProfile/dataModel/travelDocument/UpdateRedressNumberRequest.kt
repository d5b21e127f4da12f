/*
 * Request body for updating a member's redress number. Gson writes each constructor value under
 * the key named in its SerializedName annotation, and all five fields are non-null strings.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class UpdateRedressNumberRequest(@SerializedName("applicationName") val applicationName: String,
                                      @SerializedName("correlationId") val correlationId: String,
                                      @SerializedName("memberIdOrUsername") val memberIdOrUsername: String,
                                      @SerializedName("redressNumber") val redressNumber: String,
                                      @SerializedName("locale") val locale: String)
