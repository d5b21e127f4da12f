/*
 * Holds one buyer's e-invoice details as mutable strings that default to empty, and can be
 * serialized. Every field is a plain string, so nothing here checks formats.
 */
package app.booking.einvoice

import java.io.Serializable

data class EInvoiceBuyer(
    var buyerName: String = "",
    var buyerDocType: String = "",
    var buyerDocNum: String = "",
    var buyerAddressLine1: String = "",
    var buyerAddressLine2: String = "",
    var buyerAddressLine3: String = "",
    var buyerCountryCode: String = "",
    var buyerPhoneNumber: String = "",
    )  : Serializable {

    /**
     * Replaces the generated toString, so the printed label reads MalaysiaEInvoiceDataModel rather
     * than EInvoiceBuyer.
     */
    override fun toString(): String {
        return "MalaysiaEInvoiceDataModel(" +
                "buyerName=$buyerName," +
                " buyerDocType=$buyerDocType, " +
                "buyerDocNum=$buyerDocNum, " +
                "buyerAddressLine1=$buyerAddressLine1, " +
                "buyerAddressLine2=$buyerAddressLine2, " +
                "buyerAddressLine3=$buyerAddressLine3, " +
                "buyerCountryCode=$buyerCountryCode, " +
                "buyerPhoneNumber=$buyerPhoneNumber" +
                ")"
    }

    companion object {
        /**
         * A fixed serial version lets stored forms be read back while this number stays unchanged.
         */
        private const val serialVersionUID: Long = 1757560878
    }
}
