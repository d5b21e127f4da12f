/*
 * Holds the visible title and description text that EvvaRiaContent renders.
 */
package evvaria

data class EvvaRiaContentState(
    val title: String,
    val desc: String,
)
