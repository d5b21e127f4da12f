/*
 * Serializable country record with empty defaults; the private defaultName still counts in
 * equality.
 */
package app.travel.model

import java.io.Serializable

data class CountryModel(
		var code: String = "",
		var name: String = "",
		private var defaultName: String = ""
		) : Serializable
{
	companion object
	{
		private const val serialVersionUID = -886480799180495684L
	}
}
