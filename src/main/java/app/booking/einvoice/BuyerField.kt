/*
 * Holds the names of an e-invoice's buyer fields as string keys. Ten fixed instances live
 * privately in the companion object and are reached only through read-only properties. Each
 * property hands back the same object on every read.
 */
package app.booking.einvoice

class BuyerField(val value: String) {

    companion object {
        /**
         * BuyerField is not a data class, so two instances are equal only when they are the same
         * object. Compare their value strings when an instance may come from the public
         * constructor rather than these properties.
         */
        private val BUYER_NAME = BuyerField("BUYER_NAME")

        private val DOCUMENT_TYPE = BuyerField("DOCUMENT_TYPE")

        /**
         * The key here is "TIN", not "TIN_NUMBER". Likewise, passportNumber carries "PASSPORT" and
         * id carries "ID", the same strings that BuyerIdType uses.
         */
        private val TIN_NUMBER = BuyerField("TIN")

        private val ID = BuyerField("ID")

        private val PASSPORT_NUMBER = BuyerField("PASSPORT")

        private val ADDRESS_LINE_1 = BuyerField("ADDRESS_LINE_1")

        private val ADDRESS_LINE_2 = BuyerField("ADDRESS_LINE_2")

        private val ADDRESS_LINE_3 = BuyerField("ADDRESS_LINE_3")

        private val COUNTRY_CODE = BuyerField("COUNTRY_CODE")

        private val PHONE_NUMBER = BuyerField("PHONE_NUMBER")

        val addressLine1: BuyerField get() {
            return ADDRESS_LINE_1
        }

        val addressLine2: BuyerField get() {
            return ADDRESS_LINE_2
        }

        val addressLine3: BuyerField get() {
            return ADDRESS_LINE_3
        }

        val buyerName: BuyerField get() {
            return BUYER_NAME
        }

        val countryCode: BuyerField get() {
            return COUNTRY_CODE
        }

        val documentType: BuyerField get() {
            return DOCUMENT_TYPE
        }

        val id: BuyerField get() {
            return ID
        }

        val passportNumber: BuyerField get() {
            return PASSPORT_NUMBER
        }

        val phoneNumber: BuyerField get() {
            return PHONE_NUMBER
        }

        val tinNumber: BuyerField get() {
            return TIN_NUMBER
        }
    }
}
