package navigation

import android.content.Context
import app.boardingpass.FlightModel2

/**
 * Boarding pass routes, registered with the Router and served by BoardingPassRouterImpl.
 */
interface BoardingPassNavigator {
    fun openBoardingPassPassengerSelection(context: Context, bookingDetailResponse: String, journeyId: String)

    fun openFlightRearrangement(context: Context, bookingCompoundKey: String, entryPoint: Int, bookingReference: String)

    fun openProfileTab(context: Context)

    fun openMobileBoardingPasses(context: Context)

    fun openBoardingPassesDetails(context: Context, mbpFlightItemModel: FlightModel2)
}
