/*
 * Routes URLs into the in-app web view. navigate passes the URL and its highlightText attribute to
 * openUrl. openUrl validates the URL again, builds the CxWebViewActivity intent and starts it.
 * openUrl is static for Java callers.
 */
package app.uiutil

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl
import com.jallenex.mobile.uicomponent.CxWebViewActivity

@HandleUrl(order = 300)
class WebViewUrlHandler : UrlHandler{

    // Last in order: any valid URL that no earlier handler took opens in the in-app web view,
    // titled with the link's highlight text.
    override fun canHandleUrl(url: String, additionalAttribute: Map<String, *>): Boolean =
        validateUrl(url) != null

    /**
     * A highlightText attribute that is missing or not a String becomes null.
     */
    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, *>) =
        openUrl(context, url, additionalAttribute["highlightText"] as? String)

    companion object {
        @JvmStatic
        fun openUrl(context: Context, url : String? = null, highlightText : String? = null) {
            validateUrl(url)?.let {
                val intent = CxWebViewActivity.newIntent(
                    context,
                    highlightText?: "",
                    url = it
                )
                // Assigning flags replaces any flags newIntent set; FLAG_ACTIVITY_NEW_TASK lets a
                // non-Activity context start the activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }

        fun validateUrl(url: String?): String? {
            // Null or blank input is rejected before URLUtil runs, and any exception from the
            // check also yields null.
            if (url.isNullOrBlank()) return null

            return try {
                if (URLUtil.isValidUrl(url)) url else null
            } catch (e: Exception) {
                return null
            }
        }
    }

}
