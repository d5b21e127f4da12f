/*
 * Carries a Gson body naming a PNR, a last name and a tspId, together with the ancillary
 * selections to remove. Equality needs all four fields to match, and the selections list is
 * compared element by element through AncillarySelection.equals.
 */
package tsp.ancillary

import com.google.gson.annotations.SerializedName

class AncillaryRemoveAllRequest(
    @SerializedName("pnr") private val pnr: String,
    @SerializedName("lastName") private val lastName: String,
    @SerializedName("tspId") private val tspId: String,
    @SerializedName("ancillarySelections") private val ancillarySelections: List<AncillarySelection>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AncillaryRemoveAllRequest) return false

        if (pnr != other.pnr) return false
        if (lastName != other.lastName) return false
        if (tspId != other.tspId) return false
        if (ancillarySelections != other.ancillarySelections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pnr.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + tspId.hashCode()
        // List equality and hashing depend on element order, so the same selections in a different
        // order are not equal.
        result = 31 * result + ancillarySelections.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspAncillaryRemoveAllRequestModel(pnr=$pnr, lastName=$lastName, tspId=$tspId, ancillarySelections=$ancillarySelections)"
    }
}
