/*
 * Wraps one flag that tells whether insurance is selected.
 */
package cart

import com.google.gson.annotations.SerializedName

data class TspInsuranceStatus(
    @SerializedName("isSelected")
    var isSelected: Boolean
)
