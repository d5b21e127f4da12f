/*
 * Serializable city record with empty-string defaults, so it can be built with no arguments.
 */
package app.travel.model

import java.io.Serializable

data class CityModel(
		var code: String = "",
		var name: String = "",
		var defaultName: String = ""
		) : Serializable
{
	companion object
	{
		private const val serialVersionUID = -3758751992706280907L
	}
}
