/*
 * One amount as a currency code, a numeric raw value and a separately formatted display string.
 */
package flight.booking2

import java.io.Serializable

data class Price2 (
    val code : String, //	JPY
    val rawValue : Double,
    val value : String //	37,340
): Serializable {
    override fun toString(): String = "MOBPrice(code=$code, rawValue=$rawValue, value=$value)"
}
