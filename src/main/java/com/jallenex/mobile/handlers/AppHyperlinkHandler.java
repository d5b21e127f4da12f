/*
 * Routes taps on links inside rendered HTML text to the matching action. onUrlClicked works out
 * whether a rewards logout flag applies and passes the link to openUrl. When frm is empty, openUrl
 * sends WhatsApp links to the external browser and gives everything else to openWebLinkIfExternal.
 * Otherwise openLink reads frm's prefix to pick a screen, popup, dialer, mail app or web view.
 * openInWebView picks between bottom sheet, external browser and in-app web view using the shared
 * static openUrlWithOption, and every path acts through the superclass's static ctx.
 */
package com.jallenex.mobile.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;
import com.jallenex.mobile.utils.AppUtils;

import app.analytics.TealiumTracker;
import app.config.labels.AppConfigLabels;

import java.util.HashMap;
import java.util.Locale;

import navigation.FlightSearchNavigator;

public class AppHyperlinkHandler extends HtmlHyperlinkHandler {

    public AppHyperlinkHandler(TextView textView, String htmlString){
        super(textView, htmlString);
    }

    public AppHyperlinkHandler(TextView textView, String htmlString, HtmlMessageCallback htmlMessageCallback){
        super(textView, htmlString, htmlMessageCallback);
    }

    public AppHyperlinkHandler(Context ctx, String htmlString, boolean systemDefaultBrowser) {
        super(ctx, htmlString, systemDefaultBrowser);
    }

    /**
     * Renders against the application context rather than a screen's context.
     */
    public void attachToApplication() {
        super.render(CXMobileApplication.getAppContext());
    }

    @Override
    public void onUrlClicked(String url,String frm, String htmlNavigationTitle) {
        openUrl(url,frm,htmlNavigationTitle, (url.contains(".rewards.example") || url.contains(".airline.example")) && AppUtils.isSignedIn());
    }

    public static void openUrl(String url,String frm,String htmlNavigationTitle,Boolean isAsiaMilesLogoutNeeded){
        if (AppUtils.isEmptyText(frm)) {
            if(HtmlHyperlinkHandler.isWhatsAppUrl(url)) {
                // WhatsApp links go through resolveDefaultUrl before they leave the app.
                String WhatsAppPlainUrl = app.booking3.AppUtils.resolveDefaultUrl(url);
                HtmlHyperlinkHandler.openExternalBrowser(HtmlHyperlinkHandler.ctx, WhatsAppPlainUrl);
            } else {
                openWebLinkIfExternal(url,frm,htmlNavigationTitle, isAsiaMilesLogoutNeeded);
            }
        } else {
            openLink(url,frm,htmlNavigationTitle, isAsiaMilesLogoutNeeded);
        }
        // Reset after every link, so any non-default option set before this call applies to this
        // one link only.
        openUrlWithOption = DEFAULT_URL_ACTION;
    }

    public static void openInWebView(Boolean isExternal, String url, String frm, String htmlNavigationTitle, Boolean showAsiaMilesNo) {
        // External links open the url itself and internal ones open frm. The bottom-sheet branch
        // ignores this and always resolves url, passing frm alongside.
        String destination = (Boolean.TRUE.equals(isExternal)) ? url : frm;
        OLSSWebViewActivity olssWebViewActivity = new OLSSWebViewActivity();
        switch (openUrlWithOption){
            case BOTTOM_SHEET_ACTION:
                openInBottomSheet(HtmlHyperlinkHandler.ctx,app.booking3.AppUtils.resolveDefaultUrl(url),htmlNavigationTitle,frm, CXMobileApplication.getAppContext(), olssWebViewActivity);
                break;
            case EXTERNAL_BROWSER_ACTION:
                HtmlHyperlinkHandler.openExternalBrowser(HtmlHyperlinkHandler.ctx, app.booking3.AppUtils.resolveDefaultUrl(destination));
                break;
            default:
                startWebViewActivity(HtmlHyperlinkHandler.ctx, app.booking3.AppUtils.resolveDefaultUrl(destination), htmlNavigationTitle, frm, showAsiaMilesNo, olssWebViewActivity);
        }
    }

    public static void openLink(String url,String frm, String htmlNavigationTitle, Boolean showAsiaMilesNo) {
        // Prefixes are matched on a lower-cased copy and tested in order, so the first match wins.
        // The payload is cut from the original frm and keeps its case.
        if (frm.toLowerCase(Locale.getDefault()).startsWith(FRM_PREFIX)) {
            Class cls = HtmlHyperlinkHandler.getActivityClass(frm);
            FlightSearchNavigator.INSTANCE.navigate(HtmlHyperlinkHandler.ctx,cls , new Intent(HtmlHyperlinkHandler.ctx, cls));
        } else if (frm.toLowerCase(Locale.getDefault()).startsWith(POP_UP_PREFIX)) {
            String str = frm.substring(POP_UP_PREFIX.length());
            // The text after the prefix is used as a label key only if it is non-empty and
            // resolves to non-empty text. A key with no label falls back to the generic message.
            String message = !AppUtils.isEmptyText(str) && !AppUtils.isEmptyText(AppConfigLabels.getLabel(str)) ? str : "appConfig.appConfig.genericMessage";
            new DialogFactory(HtmlHyperlinkHandler.ctx).newBuilder()
                    .setContent(AppConfigLabels.getLabel(message))
                    .setPositiveStr(AppConfigLabels.getLabel("appConfig.appConfig.dismiss"))
                    .setNotCancelableOutside(false).show();

        } else if (frm.toLowerCase(Locale.getDefault()).startsWith(PHONE_NUMBER_PREFIX)) {
            String phoneNumber = frm.substring(PHONE_NUMBER_PREFIX.length());
            Intent dial = new Intent(Intent.ACTION_DIAL);
            // The number is URI-encoded and put back behind the prefix, so characters such as
            // spaces or '#' can't break the parsed URI. ACTION_DIAL only opens the dialer and
            // places no call.
            dial.setData(Uri.parse(PHONE_NUMBER_PREFIX + Uri.encode(phoneNumber)));
            HtmlHyperlinkHandler.ctx.startActivity(dial);
        } else if (frm.toLowerCase(Locale.getDefault()).startsWith(EMAIL_PREFIX)) {
            String email = frm.substring(EMAIL_PREFIX.length());
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            // SENDTO with bare "mailto:" data limits the choice to mail apps, and the recipient
            // goes in EXTRA_EMAIL.
            sendIntent.setData(Uri.parse("mailto:"));
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            HtmlHyperlinkHandler.ctx.startActivity(sendIntent);
        }else {
            // Passing FALSE makes frm, not url, the web view destination.
            openInWebView(Boolean.FALSE, url, frm, htmlNavigationTitle, showAsiaMilesNo);
        }
    }
    public static void openWebLinkIfExternal(String url,String frm, String htmlNavigationTitle, Boolean showAsiaMilesNo) {
        if (!TextUtils.isEmpty(url)) {
            // Short-circuits in order Play Store, phone, email and stops at the first handler that
            // returns true. An empty url does nothing at all.
            if (openPlayStore(url) || dialPhoneNumber(url) || sendEmail(url)) {
                //Play Store Link, Phone number or Email
            } else {
                openInWebView(Boolean.TRUE, url, frm, htmlNavigationTitle, showAsiaMilesNo);
            }
        }
    }

    /**
     * Reports a tapped link to analytics: the link's data-mobile-use name (its text when it has
     * none) as the action, the url as the label, and whether it opens outside the app.
     */
    public static void trackLinkClick(String url, String dataMobileUse, String highlightText, boolean isExternal) {
        HashMap<String, Object> dataLayer = new HashMap<>();
        dataLayer.put("event_category", "USER-INTERACTIONS::APP");
        // With no dataMobileUse and highlightText "Terms", the action is "Terms::LINK::CLICK".
        dataLayer.put("event_action", (TextUtils.isEmpty(dataMobileUse) ? highlightText : dataMobileUse) + "::LINK::CLICK");
        dataLayer.put("event_label", url);
        dataLayer.put("link_external", isExternal);
        TealiumTracker.INSTANCE.trackEvent("default", dataLayer, "");
    }
}
