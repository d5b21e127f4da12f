/*
 * Lists cabin classes; fromCode maps null to UNKNOWN and otherwise delegates to CabinCodeMapper.
 */
package app.cabin

enum class CabinType {
    ECONOMY,
    PREMIUM_ECONOMY,
    BUSINESS,
    FIRST,
    UNKNOWN
    ;

    companion object {
        private val codeProvider: CabinTypeProvider = CabinCodeMapper

        fun fromCode(code: String?): CabinType =
            if (code == null) UNKNOWN else codeProvider.fromCode(code)
    }
}
