/*
 * Pairs a LanneTorCardState with an error message and a loading flag, and INIT wraps
 * LanneTorCardState.INIT with those defaults.
 */
package lanneTor

data class BookmarkCalsaToState(
    val lanneTorCard: LanneTorCardState,
    val errorMsg: String = "",
    val isPositiveButtonLoading: Boolean = false,
) {
    companion object {
        val INIT =
            BookmarkCalsaToState(
                lanneTorCard = LanneTorCardState.INIT,
            )
    }
}
