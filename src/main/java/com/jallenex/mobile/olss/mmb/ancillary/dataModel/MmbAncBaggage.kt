/*
 * Gson model for the journeys JSON key, holding a nullable mutable list of MmbAncJourney entries,
 * and serializable.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MmbAncBaggage(

	@field:SerializedName("journeys")
	var journeys: MutableList<MmbAncJourney>?
) : Serializable {
	companion object {
		private const val serialVersionUID = 8087814583287484893L
	}
}
