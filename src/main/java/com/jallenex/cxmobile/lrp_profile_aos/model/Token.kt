/*
 * Wraps an access token that Gson maps from the "access_token" JSON field.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import com.google.gson.annotations.SerializedName

data class Token(
        @field:SerializedName("access_token")
        val access_token: String
)
