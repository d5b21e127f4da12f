/*
 * Maps transport type codes to enum constants.
 */
package app.transport

enum class TransportationType(val typeString: String) {
    PLANE("FLG"),
    FERRY("FER"),
    TRAIN("TRN"),
    BUS("BUS"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Compares case-insensitively, so "trn" gives TRAIN; a null or unmatched key falls back to
         * UNKNOWN.
         */
        fun fromTypeString(key: String?): TransportationType {
            for (type in values()) {
                if (type.typeString.equals(key, ignoreCase = true)) {
                    return type
                }
            }

            return UNKNOWN
        }
    }
}
