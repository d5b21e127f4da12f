package network

import android.content.Context
import app.booking3.AppUtils

/** The network-availability checks of [AppUtils] under the name some callers use. */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = AppUtils.isNetworkAvailable(context)

    /** Logs the failure to crash reporting when [needLogToCrashlytics] is set. */
    @JvmStatic
    fun checkNetworkAvailable(context: Context?, needLogToCrashlytics: Boolean): Boolean =
        AppUtils.checkNetworkAvailable(context, needLogToCrashlytics)
}
