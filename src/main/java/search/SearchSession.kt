package search

import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

/** The flight search in progress: a new search starts from an empty booking context. */
object SearchSession {

    @JvmStatic
    fun reset() {
        ApiCaller.resetBookingContext()
    }
}
