/*
 * Shows a full-page error screen chosen from the error code held in the booking context, with its
 * primary button closing the current activity. The composable takes the hosting activity, maps the
 * code to one of three preset arguments, sets back availability and the button action, then
 * renders FullPageErrorScreen.
 */
package app.ui.error

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import app.error.ErrorCode2
import app.error.FullPageErrorArgument
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import error.screen.FullPageErrorScreen
import navigation.AppRouter

@Composable
fun BackToPanelFullPageErrorScreen(isCanBack: Boolean = false,){
    val currentActivity = LocalActivity.current
    val closeCurrentPage:()->Unit = {
        closeActivity(currentActivity)
    }
    // No else branch is needed because these three cases cover every ErrorCode2 value for this
    // expression to compile.
    val fullPageErrorArgument =  when(ErrorCode2.forErrorCode(ApiCaller.getBookingContext().errorCode)){
        ErrorCode2.DEFAULT -> FullPageErrorArgument.default.copy(
            canBack = isCanBack,
            primaryButton = FullPageErrorArgument.Button.primary.copy(
                action = closeCurrentPage,
            )
        )
        ErrorCode2.PROMOTION_QUOTA_FULL -> FullPageErrorArgument.promotionFullQuota.copy(
            canBack = isCanBack,
            primaryButton = FullPageErrorArgument.promotionFullQuota.primaryButton?.copy(
                action = closeCurrentPage,
            )
        )
        ErrorCode2.PROMOTION_EXPIRED -> FullPageErrorArgument.promotionExpired.copy(
            canBack = isCanBack,
            primaryButton = FullPageErrorArgument.promotionExpired.primaryButton?.copy(
                action = closeCurrentPage,
            )
        )
    }
    FullPageErrorScreen(
        argument = fullPageErrorArgument
    )
}
private fun closeActivity(activity: Activity?){
    // A null activity makes the button do nothing.
    activity?.let {
        try {
            // If the router close throws, the exception is printed and finish is skipped.
            Router.get(AppRouter::class.java).close(it)
            it.finish()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }
}
