/*
 * Holds the bookmark list screen state: the load phase, the model built from the response, two
 * error banner texts and a heart loading index.
 */
package bookmark

data class BookmarkFlightListState(
    val loadStatus: LoadStatus = LoadStatus.IDLE,
    val respond: BookmarkFlightResultModel? = null,
    val errorBannerMsgAvailable: String = "",
    val errorBannerMsgExpired: String = "",
    val heartLoadingIndex: Int = -1
) {
    /**
     * Counts only available flights and is zero while respond is null.
     */
    val flightCount: Int
        get() = respond?.availableFavorFlights?.size ?: 0

    val isLoading: Boolean get() = loadStatus == LoadStatus.LOADING

    companion object {
        val INIT = BookmarkFlightListState(
            loadStatus = LoadStatus.IDLE,
            respond = null
        )
    }
}
