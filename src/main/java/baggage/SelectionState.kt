/*
 * Whether a baggage option is selected, unselected or still loading.
 */
package baggage

enum class SelectionState{
    SELECTED,
    UNSELECTED,
    LOADING
}
