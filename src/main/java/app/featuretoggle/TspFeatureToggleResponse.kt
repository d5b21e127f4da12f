/*
 * Gson-mapped feature toggle payload: each of the four flags defaults to false, so a
 * default-constructed instance has every feature off.
 */
package app.featuretoggle

import com.google.gson.annotations.SerializedName

data class TspFeatureToggleResponse(
    @SerializedName("promotionEnable")
    val promotionEnable: Boolean = false,
    
    @SerializedName("bohEnable")
    val bohEnable: Boolean = false,
    
    @SerializedName("atcRefundEnable")
    val atcRefundEnable: Boolean = false,
    
    @SerializedName("ltmsEnable")
    val ltmsEnable: Boolean = false
)
