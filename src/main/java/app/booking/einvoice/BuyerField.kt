package app.booking.einvoice

/**
 * Plain class with reference equality, like BuyerIdType; the getters always return the same shared
 * instance for each field.
 */
class BuyerField(val value: String) {

    companion object {
        private val BUYER_NAME = BuyerField("BUYER_NAME")

        private val DOCUMENT_TYPE = BuyerField("DOCUMENT_TYPE")

        /**
         * The wire value is "TIN", not "TIN_NUMBER"; renaming the constant leaves the stored value
         * unchanged.
         */
        private val TIN_NUMBER = BuyerField("TIN")

        private val ID = BuyerField("ID")

        /**
         * The wire value is "PASSPORT", which is the same text as BuyerIdType's passport value.
         */
        private val PASSPORT_NUMBER = BuyerField("PASSPORT")

        private val ADDRESS_LINE_1 = BuyerField("ADDRESS_LINE_1")

        private val ADDRESS_LINE_2 = BuyerField("ADDRESS_LINE_2")

        private val ADDRESS_LINE_3 = BuyerField("ADDRESS_LINE_3")

        private val COUNTRY_CODE = BuyerField("COUNTRY_CODE")

        private val PHONE_NUMBER = BuyerField("PHONE_NUMBER")

        fun getAddressLine1(): BuyerField {
            return ADDRESS_LINE_1
        }

        fun getAddressLine2(): BuyerField {
            return ADDRESS_LINE_2
        }

        fun getAddressLine3(): BuyerField {
            return ADDRESS_LINE_3
        }

        fun getBuyerName(): BuyerField {
            return BUYER_NAME
        }

        fun getCountryCode(): BuyerField {
            return COUNTRY_CODE
        }

        fun getDocumentType(): BuyerField {
            return DOCUMENT_TYPE
        }

        fun getId(): BuyerField {
            return ID
        }

        fun getPassportNumber(): BuyerField {
            return PASSPORT_NUMBER
        }

        fun getPhoneNumber(): BuyerField {
            return PHONE_NUMBER
        }

        fun getTinNumber(): BuyerField {
            return TIN_NUMBER
        }
    }
}
