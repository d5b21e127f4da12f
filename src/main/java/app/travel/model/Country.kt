package app.travel.model

import java.io.Serializable

/**
 * @param countryCode country ISO Country Code
 * @param countryDetails country details by ISO Country code
 */
data class Country(
		var countryCode: String,
		var countryDetails: CountryDetails

		): Serializable
{
	// Fixed serialVersionUID; countryDetails must itself be Serializable for serialization to
	// succeed.
	companion object
	{
		private const val serialVersionUID: Long = -5508475575928837613L
	}
}
