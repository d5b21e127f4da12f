/*
 * One itemized charge: its Price2 amount, tax code, detail text and addTaxType, which is the only
 * nullable field.
 */
package flight.booking2

import java.io.Serializable

data class TaxBreakdown(
    val amount: Price2,
    val taxCode: String,
    val taxDetail: String,
    val addTaxType: String?,
) : Serializable {
    override fun toString(): String =
        "MOBTaxBreakdown(amount=$amount, taxCode=$taxCode, taxDetail=$taxDetail, addTaxType=$addTaxType)"
}
