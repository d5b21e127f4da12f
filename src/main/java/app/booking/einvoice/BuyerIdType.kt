package app.booking.einvoice

/**
 * Not a data class, so two instances with the same value are unequal; compare the shared instances
 * from the getters, or compare value.
 */
class BuyerIdType(val value: String) {

    companion object {
        private val NONE = BuyerIdType("NONE")

        private val TIN = BuyerIdType("TIN")

        private val PASSPORT = BuyerIdType("PASSPORT")

        private val ID = BuyerIdType("ID")

        fun getId(): BuyerIdType {
            return ID
        }

        fun getNone(): BuyerIdType {
            return NONE
        }

        fun getPassport(): BuyerIdType {
            return PASSPORT
        }

        fun getTin(): BuyerIdType {
            return TIN
        }
    }
}
