package app.navigation

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.ConfirmationRouterData
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.data.ATCRefundRouterData

/**
 * Navigation interface for booking result module.
 */
interface BookingResultNavigator {
    /**
     * Navigate to confirmation page with the given router data
     */
    fun navigateToConfirmation(context: Context, routerData: ConfirmationRouterData) {}

    /**
     * Navigate to refund confirmation page with the given router data
     */
    fun navigateToRefundResult(
        context: Context,
        routerData: ATCRefundRouterData
    ) {}

    /**
     * Show error message with the given error code
     */
    fun showError(
        context: Context,
        errorCode: String
    ) {}
}
