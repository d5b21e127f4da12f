/*
 * Serializable airport record; every field defaults to empty, and the private ones still count in
 * equals and hashCode.
 */
package app.travel.model

import java.io.Serializable

data class AirportModel(
		var shortName: String = "",
		var fullName: String = "",
		private var defaultName: String = "",
		var longitude: String = "",
		var latitude: String = "",
		private var terminal: List<Any> = ArrayList()
		) : Serializable
{
	companion object
	{
		private const val serialVersionUID = -5824788936478449888L
	}
}
