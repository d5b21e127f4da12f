/*
 * Gson model that wraps the list of EvlarexBound entries found under the JSON key bounds.
 */
package app.preview

import com.google.gson.annotations.SerializedName

data class Evlarex(
    @SerializedName("bounds") val bounds: List<EvlarexBound>
)
