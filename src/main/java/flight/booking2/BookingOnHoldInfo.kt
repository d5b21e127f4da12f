/*
 * Holds the price, hold hours, expiry time text and city name for a booking on hold; Serializable,
 * so it can be passed as a whole.
 */
package flight.booking2

import java.io.Serializable

data class BookingOnHoldInfo (
  val totalBookingOnHoldPrice : Price2,
  val totalBookingHours :Int,   //保留時限 小時
  val bohDisplayExpiryDateTime :String,  //保留時限 時間點
  val displayCityName: String
): Serializable{
  override fun toString(): String {
    return "MOBBookingOnHoldInfoModel(totalBookingOnHoldPrice=$totalBookingOnHoldPrice, totalBookingHours=$totalBookingHours, bohDisplayExpiryDateTime=$bohDisplayExpiryDateTime, displayCityName=$displayCityName)"
  }
}
