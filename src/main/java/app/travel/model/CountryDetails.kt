package app.travel.model

import java.io.Serializable

/**
 * @param countryName country name e.g India
 * @param countryIDDCode IDD e.g 91 for India
 * @param isGDPRCountry true if GDPR is applicable for the country
 * @param isVoiceOTPAvailable true if Voice OTP is available else false
 */
data class CountryDetails(
		var countryIDDCode: String,
		var countryName: String,
		var isGDPRCountry: Boolean,
		var isVoiceOTPAvailable: Boolean
		): Serializable
{
	// Pinned so stored CountryDetails stay deserializable when members are added or reordered.
	companion object
	{
		private const val serialVersionUID: Long = -7542770307813279009L
	}
}
