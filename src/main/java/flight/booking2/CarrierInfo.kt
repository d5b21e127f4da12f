/*
 * Pairs the operating and marketing carrier codes and flight numbers for one flight; all four are
 * non-null strings and the object is Serializable.
 */
package flight.booking2

import java.io.Serializable

data class CarrierInfo (
  val operatingCarrierCode: String,    // 實際承運航空公司
  val operatingCarrierNumber: String,  // 實際航班號
  val marketingCarrierCode: String,    // Marketing 航空公司
  val marketingCarrierNumber: String,  // Marketing code 航班號
): Serializable {
  override fun toString(): String {
    return "MOBCarrierInfo(operatingCarrierCode=$operatingCarrierCode, operatingCarrierNumber=$operatingCarrierNumber, marketingCarrierCode=$marketingCarrierCode, marketingCarrierNumber=$marketingCarrierNumber)"
  }
}
