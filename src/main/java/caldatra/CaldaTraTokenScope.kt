/*
 * Pairs a customer and a waiting room, and is usable only when neither is blank.
 */
package caldatra

data class CaldaTraTokenScope(
    private val customerId: String,
    private val waitingRoomId: String
) {
    fun isValid(): Boolean = customerId.isNotBlank() && waitingRoomId.isNotBlank()
}
