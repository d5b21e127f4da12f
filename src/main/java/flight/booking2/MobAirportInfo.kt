/*
 * Holds an airport code with two scheduled date-time strings, kept as plain text with no parsing;
 * Serializable.
 */
package flight.booking2

import java.io.Serializable

data class MobAirportInfo (
  val code: String,             // 機場代碼
  val scheduledDateTime : String,  //原定時間
  val cppScheduledDateTime : String,
): Serializable{
  override fun toString(): String {
    return "MOBAirportInfo(code=$code, scheduledDateTime=$scheduledDateTime, cppScheduledDateTime=$cppScheduledDateTime)"
  }
}
