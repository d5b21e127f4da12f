/*
 * Implements BookingResultNavigator by starting BookingActivity with a RouteModel extra under the
 * key ROUTE_MODEL. That model pairs a BookingScreen with the payload that screen receives. The
 * three methods differ only in the screen and payload they send. The refund path also starts a
 * session timeout once the activity has been launched. The class is open, so subclasses may
 * override any of the navigation methods.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import app.fare.model.BookingScreen
import app.navigation.BookingResultNavigator
import com.jallenex.cxmobile.tsp_aos.models.RouteModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.ConfirmationRouterData
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.data.ATCRefundRouterData

open class BookingNavigator : BookingResultNavigator {
    override fun navigateToRefundResult(context: Context, router: ATCRefundRouterData) {
        // nav to main domain
        val intent = Intent(context, BookingActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the given context is not an
        // Activity, such as an application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("ROUTE_MODEL", RouteModel(BookingScreen.RefundCancel, router))
        context.startActivity(intent)

        // Only the refund path starts a timeout; navigateToConfirmation and showError never touch
        // SessionTimeoutManager.
        SessionTimeoutManager.startTimeout(SessionTimeoutManager.SessionType.REFUND_SESSION, -1)
    }

    override fun navigateToConfirmation(
        context: Context, router: ConfirmationRouterData
    ) {
        val intent = Intent(context, BookingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("ROUTE_MODEL", RouteModel(BookingScreen.Confirmation, router))
        }
        context.startActivity(intent)
    }

    override fun showError(context: Context, errorCode: String) {
        // nav to main domain
        val intent = Intent(context, BookingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The error code string itself is the route payload, unlike the other two methods, which
        // pass router data objects.
        intent.putExtra("ROUTE_MODEL", RouteModel(BookingScreen.FullPageError, errorCode))
        context.startActivity(intent)
    }
}
