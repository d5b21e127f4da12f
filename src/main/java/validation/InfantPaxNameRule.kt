/*
 * Limits the combined name length of an adult and the infant linked to them. The partner passenger
 * is looked up in the shared booking context read from ApiCaller.
 */
package validation

import app.fare.model.PaxType
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings

/**
 * Validation rule for Infant pax name length with cross-field dependency on adult or infant pax
 */
class InfantPaxNameRule(private val paxId: String, private val paxType: PaxType) : ValidationRule {
  override fun validate(value: String): Boolean {
    val aoContext = ApiCaller.bookingContext
    val paxList = aoContext.tripBooking.getPaxList()
    // An adult's partner is the infant whose accompanyingTravelerId is paxId, and an infant's
    // partner is the adult whose paxRefID is paxId; with no partner the rule passes.
    val pax = when {
      paxType == PaxType.adult -> paxList.firstOrNull { pax ->
        pax.passenger.let { it.paxType == PaxType.infant.type && it.accompanyingTravelerId == paxId }
      }?.passenger

      paxType == PaxType.infant -> paxList.firstOrNull { pax ->
        pax.passenger.let { it.paxType == PaxType.adult.type && it.paxRefID == paxId }
      }?.passenger

      else -> null
    } ?: return true
    return try {
      val maxNameLengthString = LocalizedStrings.getString("tsp.mobile.pinsPage.maxNameLength.adultAndInfant")
      // For example, a 10-character value plus a 6-character surname and an 8-character given name
      // gives 24, which passes a limit of 30. A non-numeric limit passes through the catch.
      value.length + pax.surname.length + pax.givenName.length <= maxNameLengthString.toInt()
    } catch (ex: Exception) {
      true
    }
  }
}
