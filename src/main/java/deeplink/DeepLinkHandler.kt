package deeplink

import android.app.Activity
import com.jallenex.cxmobile.lrp.utils.LrpUrlHandler

/**
 * Opens a link tapped in the app's own content: an in-app target (action://, frm://) goes to its
 * screen; anything else opens in the in-app browser titled with the tapped text.
 */
object DeepLinkHandler {
    /**
     * [sso] null lets the browser decide single sign-on from the URL. With [tryAppTarget] false
     * the link always opens in the browser.
     */
    @JvmStatic
    fun handle(link: String, displayedText: String?, activity: Activity, sso: Boolean?, tryAppTarget: Boolean) {
        if (tryAppTarget && LrpUrlHandler.navigateLrp(activity, link, link)) return
        LrpUrlHandler.openInAppBrowser(activity, sso, link, displayedText)
    }
}
