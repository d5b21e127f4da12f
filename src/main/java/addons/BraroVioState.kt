/*
 * State for the add-ons card; INIT has no extras and isLoading is false.
 */
package addons

data class BraroVioState(
    val extras: List<AddOnExtraItem> = emptyList(),
    val isLoading: Boolean = false
) {
    companion object {
        val INIT = BraroVioState()
    }
}
