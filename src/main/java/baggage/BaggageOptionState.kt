/*
 * One baggage choice: its piece count, its price as text, and its selection state.
 */
package baggage

data class BaggageOptionState(
    val pieces: Int,
    val price: String,
    val state: SelectionState
)
