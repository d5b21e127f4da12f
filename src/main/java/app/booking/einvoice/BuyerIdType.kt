/*
 * Lists the kinds of buyer identification, plus a NONE choice, as string-backed constants reached
 * through getters.
 */
package app.booking.einvoice

class BuyerIdType(val value: String) {

    companion object {
        /**
         * As with BuyerField, these instances compare by reference, so only the getters below give
         * equal objects.
         */
        private val NONE = BuyerIdType("NONE")

        private val TIN = BuyerIdType("TIN")

        private val PASSPORT = BuyerIdType("PASSPORT")

        private val ID = BuyerIdType("ID")

        val id: BuyerIdType get() {
            return ID
        }

        val none: BuyerIdType get() {
            return NONE
        }

        val passport: BuyerIdType get() {
            return PASSPORT
        }

        val tin: BuyerIdType get() {
            return TIN
        }
    }
}
