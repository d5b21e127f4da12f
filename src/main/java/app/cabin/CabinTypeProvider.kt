package app.cabin

/**
 * Turns cabin codes into cabin types.
 */
interface CabinTypeProvider {
    /**
     * Converts a cabin code string to a [CabinType].
     *
     * @param code the cabin code, case-insensitive.
     * @return the corresponding CabinType or CabinType.UNKNOWN if the code is unknown.
     */
    fun fromCode(code: String): CabinType
}
