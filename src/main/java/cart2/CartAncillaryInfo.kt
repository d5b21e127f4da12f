package cart2

import com.google.gson.annotations.SerializedName

/**
 * Ancillary availability information in the shopping cart.
 *
 * @property isSelectable Whether ancillary items can be selected
 */
data class CartAncillaryInfo(
    @SerializedName("isSelectable")
    var isSelectable: Boolean = false
) {
    /**
     * The string names the type TspRetrieveCartAncillaryInfo rather than this class, so log output
     * keeps that label.
     */
    override fun toString(): String = "TspRetrieveCartAncillaryInfo(isSelectable=$isSelectable)"
}
