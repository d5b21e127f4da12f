/*
 * Routes clicks on links inside HTML text. A link with no data-mobile-use value is checked for
 * store, phone, email and WhatsApp handling before it opens. A data-mobile-use value instead picks
 * a branch by its lowercased prefix. Links that open go through openLink, which resolves and
 * rewrites the URL and then uses openUrlWithOption to pick web view, bottom sheet or external
 * browser. handleLink resets that option to the default after every click, so another option must
 * be set before the click it is meant for.
 */
package app.error2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.TextView
import app.booking3.AppUtils
import app.context.AppContextHolder
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler
import caldatra.CaldaTraUrlRewriter
import java.util.Locale

class OlssHtmlLinkHandler : HtmlHyperlinkHandler {

    constructor(context: TextView, htmlText: String) : super(context, htmlText)
    constructor(context: Context, htmlText: String, isForWebview: Boolean)  : super(context, htmlText, isForWebview)
    constructor(tv: TextView, htmlText: String, callback: HtmlHyperlinkHandler.HtmlMessageCallback) : super(tv, htmlText, callback)

    /**
     * needSSO only reaches openLink; onUrlClicked always passes true.
     */
    fun handleLink(url: String?, dataMobileUse: String, highlightText: String?, needSSO: Boolean) {
        if (OlssHelper.isNullOrEmpty(dataMobileUse)) {
            // shouldOpenLink is true only when url is non-empty and openPlayStore, dialPhoneNumber
            // and sendEmail each return false. && stops at the first true, so later checks are
            // skipped, and all of this runs before the WhatsApp test.
            val shouldOpenLink = !TextUtils.isEmpty(url) && !openPlayStore(url) &&
                !dialPhoneNumber(url) && !sendEmail(url)
            if (isWhatsAppUrl(url)) {
                // WhatsApp links skip rewriting and openUrlWithOption and go to the external
                // browser after resolveDefaultUrl.
                openExternalBrowser(ctx, AppUtils.resolveDefaultUrl(url))
            } else if (shouldOpenLink) {
                openLink(url, highlightText,  dataMobileUse, needSSO)
            }

        } else {
            // Links with the FRM prefix are left untouched
            when {
                // Matching uses a lowercased copy, but each branch cuts the prefix off the
                // original string by length, so the rest keeps its case.
                dataMobileUse.lowercase(Locale.getDefault()).startsWith(FRM_PREFIX) -> {

                }
                dataMobileUse.lowercase(Locale.getDefault())
                    .startsWith(POP_UP_PREFIX) -> {
                    val message =
                        dataMobileUse.substring(POP_UP_PREFIX.length)
                    if (!OlssHelper.isNullOrEmpty(message)) {
                        OlssHelper.isNullOrEmpty("")
                    }
                    val contents = ""
                    val buttonTitle = ""
                    CustomErrorDialog(ctx).createBuilder()
                        .setContent(contents, ctx)
                        .setPositiveText(buttonTitle)
                        .setCancelable(false)
                        .show()
                }
                dataMobileUse.lowercase(Locale.getDefault())
                    .startsWith(PHONE_NUMBER_PREFIX) -> {
                    // The prefix is added back to form the dial URI and the number is URI-encoded,
                    // e.g. "+1 555" becomes "%2B1%20555".
                    val phoneNumber = dataMobileUse.substring(PHONE_NUMBER_PREFIX.length)
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data =
                        Uri.parse("$PHONE_NUMBER_PREFIX${Uri.encode(phoneNumber)}")
                    ctx.startActivity(intent)
                }
                dataMobileUse.lowercase(Locale.getDefault())
                    .startsWith(EMAIL_PREFIX) -> {
                    val emailAddress = dataMobileUse.substring(EMAIL_PREFIX.length)
                    // The bare mailto: URI carries no address; the address goes in EXTRA_EMAIL as
                    // a one-item array.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.data = Uri.parse("mailto:")
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                    ctx.startActivity(emailIntent)
                }
                else -> {
                    // A value with no known prefix still opens url through openLink.
                    openLink(url, highlightText, dataMobileUse, needSSO)
                }
            }
        }
        // Back to opening links in the web view
        openUrlWithOption = DEFAULT_URL_ACTION
    }

    /**
     * Renders through the base class with the context from AppContextHolder, not the one given to
     * the constructor.
     */
    fun attachDefaultCallback() {
        super.render(AppContextHolder.getContext())
    }

    /**
     * If openUrlWithOption matches none of the three actions, nothing opens.
     */
    fun openLink(url: String?, highlightText: String?, dataMobileUse: String, needSSO: Boolean) {
        val webviewActivity = OLSSWebViewActivity()
        // The URL is resolved first and then rewritten, and every branch uses the same rewritten
        // URL.
        val rewrittenUrl = CaldaTraUrlRewriter.rewriteUrl(ctx, AppUtils.resolveDefaultUrl(url))

        when (openUrlWithOption) {
            DEFAULT_URL_ACTION ->
                startWebViewActivity(ctx,
                    rewrittenUrl,
                    highlightText,
                    dataMobileUse,
                    needSSO,
                    webviewActivity)

            BOTTOM_SHEET_ACTION ->
                openInBottomSheet(ctx,
                    rewrittenUrl,
                    highlightText,
                    dataMobileUse,
                    AppContextHolder.getContext(),
                    webviewActivity)
            EXTERNAL_BROWSER_ACTION ->
                openExternalBrowser(ctx, rewrittenUrl)
        }
    }

    /**
     * Every click asks for SSO.
     */
    override fun onUrlClicked(url: String?, dataMobileUse: String, highlightText: String?) {
        handleLink(url, dataMobileUse, highlightText, true)
    }
}
