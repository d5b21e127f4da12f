/*
 * Carries the single token read from the JSON key one_time_token.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.lrpToken.response

import com.google.gson.annotations.SerializedName

data class OneTimeTokenResponse(@SerializedName("one_time_token")
                                var oneTimeToken : String)
