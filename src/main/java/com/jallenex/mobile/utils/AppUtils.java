/*
 * Static helpers used across screens: locale lookups and the Korean consent flag on web URLs, tab
 * inflation and highlighting, QR bitmap generation, the advertising ID, and sign-out teardown.
 * Locale and session checks read the application context, and several methods pass straight
 * through to app.booking3.AppUtils or AppLocaleUtils. The tab helpers share the cached
 * normalTabTypeface and need a fixed order: inflateTabViews must put a custom view holding
 * tvTabTitle on each tab before highlightSelectedTab restyles them. logout leads into
 * clearUserSession, which clears login state, caches, preferences and cookies, posts refresh
 * events, and can then open flight search.
 */
package com.jallenex.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import events.ProfileUpdateEvent;
import app.booking2.BoardingGuideStorage;
import app.login.SessionStore;
import app.promobanner.PromoBannerPrefs;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.handlers.LoginHandler;
import com.jallenex.mobile.module.home.activity.MainContainerFragment;
import com.jallenex.mobile.module.messagecenter.dataProvider.MessageDataProvider;
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity;
import com.jallenex.mobile.payment.service.PaymentManager;
import com.jallenex.mobile.tl.uicomponent.utils.UrlUtils;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxWebViewActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import com.jallenex.cxmobile.lrp.utils.ScreenUtils;
import navigation.FlightSearchNavigator;

/**
 * AppUtils for app functions
 */
public class AppUtils {

    private static final String TAG = "z1";

    /**
     * Set once, from tab 0's title, on the first highlightSelectedTab call that gets past its
     * guard. It is then reused to restore unselected tabs on every TabLayout for the rest of the
     * process.
     */
    public static Typeface normalTabTypeface;

    // Korean-specific consent tracking
    public static final String HAS_CONSENT = "hasConsent";
    public static final String URL_PARAM_APPLICATION_MODE = "applicationMode";

    /**
     * Append Korean consent parameter to URL.
     */
    public static String appendConsentToUrl(Context context, String url) {
        // Both conditions must hold: the locale code ends in "_KR" and the stored consent flag is
        // set. In every other case the URL comes back unchanged. buildUpon keeps the existing
        // query, so a URL with ?a=1 becomes ?a=1&hasConsent=true. A hasConsent parameter that is
        // already present is not replaced.
        if (isKoreanLocale() && SharedPreferenceHelper.isMmbKrConsent(context)) {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(HAS_CONSENT, "true");
            return builder.build().toString();
        }
        return url;
    }

    /**
     * Method to highlight new TabView
     *
     * @param tabLayout     TabLayout
     * @param newTabPostion Position of selected TabView
     */
    public static void highlightSelectedTab(TabLayout tabLayout, int newTabPostion) {
        // A null layout, a negative position or a layout with no tabs does nothing. A position
        // past the last tab gives every tab the normal style.
        if (tabLayout != null && newTabPostion >= 0 && tabLayout.getTabAt(0) != null) {
            if (normalTabTypeface == null) {
                // Assumes tab 0 already has a custom view with tvTabTitle, as inflateTabViews sets
                // up.
                normalTabTypeface = ((CustomTextView)tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTabTitle)).getTypeface();
            }
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && tab.getCustomView() != null) {
                    CustomTextView tvTabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
                    // set bold style if tabLayout position is the new position.
                    if (i == newTabPostion) {
                        // Keeps the current typeface family and only adds bold.
                        tvTabTitle.setTypeface(tvTabTitle.getTypeface(), Typeface.BOLD);
                        tvTabTitle.setTextColor(tvTabTitle.getContext().getResources().getColor(R.color.cx_grey_dark));
                        // setTextColor sets the base colour. tintSpans then colours the ranges
                        // marked with AbsoluteSizeSpan, which take their own colour over the base.
                        tintSpans(tvTabTitle, R.color.mmb_hub_infant_name_text);
                    } else {
                        // here, need to set old font style and default color.
                        tvTabTitle.setTypeface(normalTabTypeface, Typeface.NORMAL);
                        tvTabTitle.setTextColor(tvTabTitle.getContext().getResources().getColor(R.color.hyperlink));
                        tintSpans(tvTabTitle, R.color.hyperlink);
                    }
                }
            }
        }
    }

    /**
     * Clear WebView cookies
     */
    public static void clearWebCookies() {
        // The removal is requested with no completion callback. flush then writes the cookie store
        // to persistent storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Generate QR code bitmap
     *
     * @param barcode       Barcode content
     * @param qrWidth       Qr code width
     * @param qrHeight      Qr code height
     * @return QR code bitmap cropped to its content, or null on failure
     */
    public static Bitmap createQrBitmap(String barcode, int qrWidth, int qrHeight) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // With a zero margin the encoder adds no quiet zone. The crop below still trims any
            // blank border left when the symbol is scaled to the requested size.
            hints.put(EncodeHintType.MARGIN, 0);
            MultiFormatWriter barcodeWriter = new MultiFormatWriter();
            BitMatrix matrix = barcodeWriter.encode(barcode, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
            final int[] tempBounds = matrix.getEnclosingRectangle();
            // getEnclosingRectangle returns left, top, width, height; e.g. {4,4,120,120} gives a
            // 120x120 result.
            final int resWidth = tempBounds[2];
            final int resHeight = tempBounds[3];
            // Copies only the enclosed modules, shifted by the left and top offsets, into a matrix
            // that starts at (0,0).
            final BitMatrix qrResult = new BitMatrix(resWidth, resHeight);
            qrResult.clear();
            for (int i = 0; i < resWidth; i++) {
                for (int j = 0; j < resHeight; j++) {
                    if (matrix.get(tempBounds[0] + i, tempBounds[1] + j))
                        qrResult.set(i, j);
                }
            }
            // Pixels are stored row by row at index y*width+x. For example, a 120-wide result puts
            // x=5, y=2 at index 245.
            int width = qrResult.getWidth();
            int height = qrResult.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (qrResult.get(x, y)) {
                        // Set modules become opaque black and unset modules opaque white, in the
                        // ARGB_8888 layout used below.
                        pixels[y * width + x] = 0xFF000000;
                    } else {
                        pixels[y * width + x] = 0xFFFFFFFF;
                    }
                }

            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Method to get current device advertising ID.
     *
     * @param context Context
     * @return String
     */
    public static String getAdvertisingId(Context context) {
        // The lookup blocks. Any failure, including being called on the main thread, is caught
        // here and ends in "".
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.t(TAG).v("Error get advertising id : " + e.toString());
        }

        return adInfo == null ? "" : adInfo.getId();
    }

    /**
     * Method to get current language.
     *
     * @return String
     */
    public static String getLanguage() {
        return AppLocaleUtils.getLanguage(CXMobileApplication.getAppContext());
    }

    /**
     * Method to get current app locale.
     *
     * @return String
     */
    public static String getLocaleCode() {
        return AppLocaleUtils.getLocale(CXMobileApplication.getAppContext());
    }

    /**
     * Method to get current app country.
     *
     * @return String
     */
    public static String getCountry() {
        return AppLocaleUtils.getCountry(CXMobileApplication.getAppContext());
    }

    /**
     * Get the logo drawable for the current locale
     *
     * @return drawable resource id
     */
    public static int getLogoResId() {
        // Locale codes starting with "sc_" or "zh_" get the CN logo; for example "zh_HK" gives the
        // CN logo and "en_HK" the EN logo.
        String locale = AppLocaleUtils.getLocale(CXMobileApplication.getAppContext());
        boolean isSC = locale.startsWith("sc_");
        boolean isZhHantHK = locale.startsWith("zh_");
        return isSC || isZhHantHK ? R.drawable.icn_kalogo_full_cn : R.drawable.icn_kalogo_full_en;
    }

    /**
     * @return Boolean, always true
     */
    public static boolean isSupported() {
        return true;
    }

    @Deprecated(since = "Use built in string method instead")
    public static boolean isEmptyText(CharSequence text) {
        return UrlUtils.isNullOrEmpty(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return UrlUtils.isNullOrEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return UrlUtils.isNullOrEmpty(text);
    }

    /**
     * The text itself, or "" for null.
     */
    public static String getSafeString(String text) {
        // Lets callers concatenate or compare text without their own null check.
        return text == null ? "" : text;
    }

    /*
     * The helpers of app.booking3.AppUtils under the names these screens call them by.
     */
    public static String formatPassengerName(String title, String givenName, String familyName) {
        return app.booking3.AppUtils.formatName(title, givenName, familyName);
    }

    public static String getDensityName(Context context) {
        return app.booking3.AppUtils.getDensityFolder(context);
    }

    public static Date parseDate(String date, String format) {
        return app.booking3.AppUtils.parseDate(date, format);
    }

    public static void logException(String message, Exception exception) {
        app.booking3.AppUtils.logException(message, exception);
    }

    public static boolean isNetworkAvailable(Context context) {
        return app.booking3.AppUtils.isNetworkAvailable(context);
    }

    public static void logError(app.crashreport.ClientSideException exception) {
        app.booking3.AppUtils.logError(exception);
    }

    public static boolean isKoreanLocale() {
        String locale = getLocaleCode();
        // The code is upper-cased first, so "ko_kr" and "ko_KR" both match.
        return locale.toUpperCase(Locale.getDefault()).endsWith("_KR");
    }

    @Deprecated(since = "Use built in list method instead")
    public static boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Reads SessionStore.isLoggedIn; isSessionActive below uses the separate SessionStore.isMember
     * check.
     */
    public static boolean isSignedIn() {
        return SessionStore.isLoggedIn(CXMobileApplication.getAppContext());
    }

    public static boolean isSessionActive() {
        return SessionStore.isMember(CXMobileApplication.getAppContext());
    }

    public static void logEvent(String category, String action, Object info) {
    }

    public static void openWebView(String url, String title, Context context) {
        // The consent parameter is added before the intent is built, so every page opened through
        // here carries the Korean consent flag when it applies.
        url = AppUtils.appendConsentToUrl(context, url);
        context.startActivity(CxWebViewActivity.Companion.newIntent(context, title, true, true, true, url, "", false, OLSSWebViewActivity.class));
    }

    public static void setupTabs(Context context, TabLayout tabLayout, boolean isCenter) {
        // A max width of 0 means no width cap is applied to the tab titles.
        inflateTabViews(context, tabLayout, isCenter, 0);
    }

    /**
     *  Method to inflate the tab layout (Setup TabLayout)
     *
     *  @param context Context
     *  @param tabLayout TabLayout
     */
    public static void inflateTabViews(Context context, TabLayout tabLayout, boolean isCenter, int textMaxWidth) {
        if (tabLayout != null) {
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Inflated with attachToRoot false so the layout params come from the TabLayout,
                // but the view is only attached through tab.setCustomView.
                View customTabView = inflater.inflate(R.layout.tab_general_component, tabLayout, false);
                TextView tvTabTitle = customTabView.findViewById(R.id.tvTabTitle);
                if(isCenter)
                    tvTabTitle.setGravity(Gravity.CENTER_HORIZONTAL);

                if(textMaxWidth != 0)
                    tvTabTitle.setMaxWidth(textMaxWidth);

                // Copies the tab's own text onto the custom title, so tab texts must be set before
                // this runs. Each call replaces any earlier custom view.
                tvTabTitle.setText(tab.getText());
                // measure(0, 0) measures without constraints, so getMeasuredWidth gives the
                // title's natural width.
                tvTabTitle.measure(0, 0);
                // Adding padding for in TabLayout.MODE_SCROLLABLE
                if (tabLayout.getTabMode() == 0) {
                    Context layoutContext = tabLayout.getContext();
                    // Tab width is calculate from text (use extra fixed padding for the tab width)
                    int measuredTabWidth = tvTabTitle.getMeasuredWidth() + (layoutContext.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 2);
                    // Each tab gets at least an equal share of the screen plus one pixel. For
                    // example, on a 1080-pixel screen with 3 tabs the share is 360: a 200-pixel
                    // title plus 2×16 margin gives 232, which is raised to 361. Wider titles keep
                    // their measured width, and the tabs scroll.
                    if (measuredTabWidth < ScreenUtils.INSTANCE.getScreenWidth(context) / tabLayout.getTabCount()) {
                        measuredTabWidth = ScreenUtils.INSTANCE.getScreenWidth(context) / tabLayout.getTabCount() + 1;
                    }
                    customTabView.setLayoutParams(new FrameLayout.LayoutParams(measuredTabWidth, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                tab.setCustomView(customTabView);
            }
        }
    }

    /**
     * Rebuilds the text as a SpannableString, adds a foreground colour span over the range of each
     * AbsoluteSizeSpan, then sets the text back. Text without size spans comes back unchanged.
     * Repeated calls stack colour spans, and the most recently added one shows.
     */
    public static void tintSpans(CustomTextView textView, int colorRes) {
        CharSequence text = textView.getText();
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan[] absoluteSizeSpans = spannableString.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        for (AbsoluteSizeSpan span : absoluteSizeSpans) {
            final int spanStart = spannableString.getSpanStart(span);
            final int spanEnd = spannableString.getSpanEnd(span);
            final ForegroundColorSpan fgcs = new ForegroundColorSpan(textView.getContext().getResources().getColor(colorRes));
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range takes the colour,
            // and text inserted at the end does not.
            spannableString.setSpan(fgcs, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    public static void logout(Context context, boolean isLaunchShopFlight) {
        // Always passes fromMenu=false, so any flight search opened afterwards is treated as not
        // launched from the menu.
        clearUserSession(context, isLaunchShopFlight, false);
    }

    /**
     * The order of steps matters: sign-out and the app data reset run first, so the UPDATE_BOOKING
     * and UPDATE_PROFILE events and ProfileUpdateEvent reach subscribers only after the session is
     * gone. Flight search opens last, after all state is cleared, and only when isLaunchShopFlight
     * is true.
     */
    public static void clearUserSession(Context context, boolean isLaunchShopFlight, boolean fromMenu) {

        LoginHandler.getInstance().signOut(context);

        AppCacheUtils.resetAppData(context);

        // The refresh is broadcast on the default EventBus to subscribers of ReauthTarget instead
        // of calling screens directly.
        EventBus.getDefault().post(ReauthTarget.UPDATE_BOOKING);
        BoardingGuideStorage.Companion.getInstance(context).refresh();
        new MessageDataProvider(CXMobileApplication.getAppContext()).clearCache();

        PromoBannerPrefs.INSTANCE.clearAll(context);
        SharedPreferenceHelper.clearVeraSessionId(context);
        clearWebCookies();
        // Drops the member and miles details held by the payment manager, so a later payment does
        // not reuse the signed-out member's data.
        PaymentManager.INSTANCE.setMemberAndMilesInfo(null);
        EventBus.getDefault().post(ReauthTarget.UPDATE_PROFILE);
        EventBus.getDefault().post(new ProfileUpdateEvent());
        // The main container is told it does not need a refresh, because the posted events already
        // trigger one.
        MainContainerFragment.Companion.setRefreshNeeded(false);
        if (isLaunchShopFlight) {
            FlightSearchNavigator.INSTANCE.openFlightSearch(context, fromMenu, false);
        }
    }

    /**
     * A lighter teardown that only signs out and resets app data. It skips the events, preference
     * and banner clears, and the cookie wipe that clearUserSession does.
     */
    public static void clearCache(Context context) {

        LoginHandler.getInstance().signOut(context);

        AppCacheUtils.resetAppData(context);

    }
}
