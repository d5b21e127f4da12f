/*
 * Gson-mapped flag; a null isSelectable is distinct from false.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspAncillaries(
    @SerializedName("isSelectable")
    val isSelectable: Boolean?
)
