/*
 * Gson model of the reply to ancillary order creation, with eleven string fields each bound to the
 * JSON key of the same name.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * attemptCount is kept as text, so a count must be parsed before use. omsOrderId is the only
 * nullable field. Its empty-string default applies only through the Kotlin constructor, and Gson
 * can build this class without it, so a missing key may leave it null.
 */
data class AncillaryOrderCreateResponse(@SerializedName("airlineData") var airlineData: String,
                                        @SerializedName("applicationPaymentCode") var applicationPaymentCode: String,
                                        @SerializedName("brand") var brand: String,
                                        @SerializedName("market") var market: String,
                                        @SerializedName("salesChannel") var salesChannel: String,
                                        @SerializedName("salesPort") var salesPort: String,
                                        @SerializedName("salesReference") var salesReference: String,
                                        @SerializedName("salesType") var salesType: String,
                                        @SerializedName("tppAppRef") var tppAppRef: String,
                                        @SerializedName("attemptCount") var attemptCount: String,
                                        @SerializedName("omsOrderId") var omsOrderId: String? = "")
