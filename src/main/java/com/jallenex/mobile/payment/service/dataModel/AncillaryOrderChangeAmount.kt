/*
 * Holds an amount as a value and code pair. Neither has a default, and the class is not
 * Serializable.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class AncillaryOrderChangeAmount (@SerializedName("value")
                                       var value: String,
                                       @SerializedName("code")
                                       var code: String)
