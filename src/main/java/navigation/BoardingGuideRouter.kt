package navigation

import android.content.Context

/**
 * Boarding guide route, registered with the Router and served by BoardingGuideRouterImpl.
 */
interface BoardingGuideRouter {
    fun openBoardingGuideSummary(context: Context, pnr: String)
}
