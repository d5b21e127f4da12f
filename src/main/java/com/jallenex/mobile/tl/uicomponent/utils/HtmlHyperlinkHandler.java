/*
 * Turns an HTML string into styled, tappable text for a TextView. Html.fromHtml parses the HTML,
 * and then each resulting URLSpan is found again in the raw HTML with a regex so its
 * data-mobile-use attribute can be read. Each link span is replaced by one that sends taps to the
 * callback, or to onUrlClicked when there is no callback. Fluent setters hold the styling that
 * render applies after link processing: highlight, bold and superscript. The context and
 * openUrlWithOption are static, so every instance shares them. Constructors and taps overwrite the
 * context that the static helpers use to dial, email, open the Play Store, web views, bottom
 * sheets or the browser.
 */
package com.jallenex.mobile.tl.uicomponent.utils;

import app.security.ThrowHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jallenex.mobile.tl.uicomponent.R;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.WebViewFragment;
import com.jallenex.mobile.tl.uicomponent.ui.span.CustomTypefaceSpan;
import com.jallenex.mobile.uicomponent.CxWebViewActivity;
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment;
import com.orhanobut.logger.Logger;

import app.boh.AppConfigAccessor;
import localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML manipulation.
 */
public class HtmlHyperlinkHandler {

    protected static final String INTENT_TYPE_TEXT_PLAIN = "text/plain";
    /**
     * Put in front of URLs without an http or https scheme by processUrl when isForWebview is set.
     */
    protected static final String NON_HTTP_URL_PLACEHOLDER = "http://www.local.org/";
    protected static String EMAIL_PREFIX = "mailto:";
    protected static String PHONE_NUMBER_PREFIX = "tel:";
    protected static String PLAY_STORE_PREFIX = "market://details?id=";
    protected static String GOOGLE_PLAY_PREFIX = "play.google.com";
    protected static String OPEN_WITH_BOTTOM_SHEET = "bottomSheet";
    protected static String FRM_PREFIX = "frm://";
    protected static String POP_UP_PREFIX = "popup://";
    protected static String WHATS_APP_PREFIX = "https://wa.me/";
    public static final int DEFAULT_URL_ACTION = 0;
    public static final int BOTTOM_SHEET_ACTION = 1;
    public static final int EXTERNAL_BROWSER_ACTION = 2;
    /**
     * The view is this instance's own. The context is static, so each constructor, and each tapped
     * link, replaces the context used by every static helper.
     */
    protected TextView tv;
    protected static Context ctx;
    /**
     * Static, so a value set through any instance applies to all instances.
     */
    protected static int openUrlWithOption;

    private final String TAG = HtmlHyperlinkHandler.class.getSimpleName();
    /**
     * Matches an opening a tag up to the opening quote of href. Optional group 2 captures a
     * data-mobile-use value written before href.
     */
    private final String patternStr1 = "<a\\s+[^<>(data-mobile-use)]*([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*href\\s*=\\s*[\"']";
    /**
     * Matches from the closing quote of href through the end of the opening tag, any text and any
     * attribute-free opening tags such as b. Optional group 4 captures a data-mobile-use value
     * written after href.
     */
    private final String patternStr2 = "[\"'][^<>(data-mobile-use)]*([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*>[^<>]*(<\\s*\\w+\\s*>)*";
    /**
     * Matches any closing inline tags and trailing text, then the closing a tag.
     */
    private final String patternStr3 = "(<\\s*/\\s*\\w+\\s*>)*[^<>]*<\\s*/\\s*a\\s*>";
    /**
     * Removes every opening and closing span and i tag from the HTML before matching, so these
     * wrappers cannot break the link pattern.
     */
    private final String SPAN_TAG_REGEX = "<\\/?(span|i)[^>]*>";
    private final String OPEN_WITH_EXTERNAL_BROWSER = "externalBrowser";
    private static final String ARGUMENT_WEB_DOMAIN = "ARGUMENT_WEB_DOMAIN";
    private static final String ARGUMENT_WEB_HEADER = "ARGUMENT_WEB_HEADER";
    private final int AHEAD_URL = 2;
    private final int BEHIND_URL = 4;

    private String htmlText;

    private String highlightTextTypefaceName;
    /**
     * A value of -1 means unset for each int below; highlightTextSize and boldTextSize only apply
     * when greater than zero.
     */
    private int highlightTextSize = -1;
    private int highlightTextStyle = -1;
    private int superscriptTextStyle = -1;
    private int superScriptTextSize = -1;
    private int boldTextSize = -1;
    /**
     * Used directly as a color int by applyBoldStyle; 0 means no color span.
     */
    private int colorId = 0;
    private boolean isUnderlined = false;
    private boolean isSuperScript = false;
    private boolean isChangeBoldTextFace = false;
    private boolean handleBold = false;
    /**
     * When true, any text between the opening tag and the closing tags is accepted instead of the
     * exact link text.
     */
    private boolean isBoldInHighlight = false;
    private UrlClickListener urlListener;
    /** Run when a link is tapped, e.g. to close the dialog that shows the text. */
    private Runnable onDismissAction;
    private HtmlMessageCallback callback;
    /**
     * Turns on the placeholder rewriting in processUrl.
     */
    private boolean isForWebview = false;
    private boolean isForRearrageWebview = false;
    /**
     * A copy of htmlText, reset at the start of each span pass, that builds up every processUrl
     * rewrite.
     */
    private String processedHtmlText;

    /**
     * Keyed by the final URL, so two links with the same URL keep only the last one recorded.
     */
    private Map<String, UrlSpanModel> urlSpanModelMap;

    /**
     * Turns backslash-escaped quotes into plain quotes, and turns a null or empty input into "".
     * The view's context becomes the shared context.
     */
    public HtmlHyperlinkHandler(TextView tv, String htmlText, HtmlMessageCallback callback) {
        this.tv = tv;
        if (!TextUtils.isEmpty(htmlText)) {
            this.htmlText = htmlText.replace("\\\"", "\""); // Convert backslash-escaped quotes back to plain quotes
        } else {
            this.htmlText = "";
        }
        this.callback = callback;
        ctx = tv.getContext();
    }

    /**
     * Same as the constructor above but with no callback, so taps fall through to onUrlClicked.
     */
    public HtmlHyperlinkHandler(TextView tv, String htmlText) {
        this.tv = tv;
        if (!TextUtils.isEmpty(htmlText)) {
            this.htmlText = htmlText.replace("\\\"", "\""); // Convert backslash-escaped quotes back to plain quotes
        } else {
            this.htmlText = "";
        }
        ctx = tv.getContext();
    }

    /**
     * No TextView is stored, so only the methods that do not touch tv fit this instance, such as
     * processUrlSpans with a builder passed in and getProcessedHtmlText.
     */
    public HtmlHyperlinkHandler(Context ctx, String htmlText, boolean isForWebview) {
        if (!TextUtils.isEmpty(htmlText)) {
            this.htmlText = htmlText.replace("\\\"", "\""); // Convert backslash-escaped quotes back to plain quotes
        } else {
            this.htmlText = "";
        }
        HtmlHyperlinkHandler.ctx = ctx;
        this.isForWebview = isForWebview;
    }

    /**
     * Leaves htmlText null and the shared context unchanged.
     */
    public HtmlHyperlinkHandler() {
    }

    /**
     * These static accessors are read by the anonymous link spans at tap and draw time, so the
     * current field values are used.
     */
    public static HtmlMessageCallback getCallback(HtmlHyperlinkHandler instance) {
        return instance.callback;
    }

    public static boolean isUnderlined(HtmlHyperlinkHandler instance) {
        return instance.isUnderlined;
    }

    public static UrlClickListener getUrlListener(HtmlHyperlinkHandler instance) {
        return instance.urlListener;
    }

    /**
     * Returns true for every input; startWebViewActivity passes the result into the web view
     * intent.
     */
    public static boolean canOpenUrl(String url, String dataValue, String highlightText) {
        return true;
    }

    /**
     * Walks the ContextWrapper chain from the shared context and returns the first Activity found.
     * Returns null if there is no context or no Activity.
     */
    public static Activity findActivity() {
        Context context = HtmlHyperlinkHandler.ctx;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Class<? extends Activity> getActivityClass(String url) {
        String className;
        className = url.substring(FRM_PREFIX.length());
        int firstChar = className.startsWith("frm") ? 3 : 0;
        className = (className.substring(firstChar)).concat("Activity");
        try {
            String framePkg = "com.jallenex.mobile.activities.";
            return (Class<? extends Activity>) Class.forName(framePkg.concat(className));
        } catch (ClassNotFoundException e) {
            try {
                String framePkg = "com.jallenex.cxmobile.lrp.activity.";
                return (Class<? extends Activity>) Class.forName(framePkg.concat(className));
            } catch (ClassNotFoundException cause) {
                return null;
            }
        }
    }

    /**
     * Same as startWebViewActivity with callback events turned on.
     */
    public static void openWebView(final Context context, final String url, final String header, final String dataValue, CxWebViewActivity ctx) {
        startWebViewActivity(context, url, header, dataValue, true, ctx);
    }

    /**
     * The target class is taken from the given activity instance, so ctx must not be null.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. The headers are copied into a
     * HashMap so they go through putExtra's Serializable overload.
     */
    public static void startWebViewActivity(Context context, String url, String header, String dataValue, Boolean callBackEventEnabled, CxWebViewActivity ctx) {
        Intent intent = CxWebViewActivity.Companion.newIntent(context, header, HtmlHyperlinkHandler.canOpenUrl(url, dataValue, header), true, true, url, "", callBackEventEnabled, ctx.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfigAccessor accessor = AppConfigAccessor.INSTANCE;
        intent.putExtra(ARGUMENT_WEB_DOMAIN, accessor.getWebViewDomain());
        intent.putExtra(ARGUMENT_WEB_HEADER, new HashMap<>(accessor.getWebViewHeaders()));
        context.startActivity(intent);
    }

    /**
     * The check ignores case and accepts "tel:" anywhere, but the number is taken as everything
     * after the first four characters, so the URL should start with the prefix. Example: "tel:+1
     * 555" is encoded to "tel:%2B1%20555". ACTION_DIAL only opens the dialer and does not place
     * the call.
     */
    public static boolean dialPhoneNumber(String url) {
        if (!UrlUtils.isNullOrEmpty(url) && url.toLowerCase(Locale.getDefault()).contains(PHONE_NUMBER_PREFIX)) {
            String phoneNumber = url.substring(PHONE_NUMBER_PREFIX.length());
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(PHONE_NUMBER_PREFIX + Uri.encode(phoneNumber)));
            ctx.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Takes everything after the first "id=". If there is no "id=", the URL is opened as given.
     */
    public static boolean openPlayStore(String url) {
        if (!UrlUtils.isNullOrEmpty(url) && url.toLowerCase(Locale.getDefault()).contains(GOOGLE_PLAY_PREFIX)) {
            int idIndex = url.indexOf("id=");
            if (idIndex < 0) {
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            String subURl = url.substring(idIndex + 3);
            try {
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_PREFIX + subURl)));
            } catch (ActivityNotFoundException anfe) {
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        }
        return false;
    }

    public static boolean sendEmail(String url) {
        if (!UrlUtils.isNullOrEmpty(url) && url.toLowerCase(Locale.getDefault()).contains(EMAIL_PREFIX)) {
            String emailAddress = url.substring(EMAIL_PREFIX.length());
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            ctx.startActivity(emailIntent);
            return true;
        }
        return false;
    }

    /**
     * Ignores case and accepts the prefix anywhere in the URL.
     */
    public static boolean isWhatsAppUrl(String url) {
        return !UrlUtils.isNullOrEmpty(url) && url.toLowerCase(Locale.getDefault()).contains(WHATS_APP_PREFIX);
    }

    /**
     * Opens a bottom sheet over the Activity found from the shared context. sourceContext must be
     * an AppCompatActivity for the sheet to be shown.
     */
    public static void openInBottomSheet(Context sourceContext, String url, String headerTitle, String dataValue, Context ctx, CxWebViewActivity webActivity) {
        // The url goes to the WebViewFragment under "urldata", and both pulling the sheet down and
        // tapping close dismiss it. When no Activity is found, dataValue, not url, is resolved
        // through UrlUtils and opened in a full-screen web view. The ctx parameter shadows the
        // static field and is used only for the close item and that resolution.
        String urlData = url;
        Activity activity = findActivity();
        if (null != activity) {
            List<CXBottomSheetHeaderItem> rightHeaderItems = new ArrayList<>();

            CXBottomSheetHeaderItem close = new CXBottomSheetHeaderItem(ctx, LocalizedStrings.getLocalizedString("general.frmSettings.close"));
            rightHeaderItems.add(close);
            CXBottomSheetFragment cxBottomSheetFragment = new CXBottomSheet.CXBottomSheetFragmentBuilder(activity).setTitleText(headerTitle).
                    setLeftHeaderItemsGroup(null).setRightHeaderItemsGroup(rightHeaderItems).useMaxHeightStyle(true).build();

            Bundle webViewArguments = new Bundle();
            webViewArguments.putString("urldata", urlData);
            WebViewFragment webviewFragment = new WebViewFragment();
            webviewFragment.setArguments(webViewArguments);
            webviewFragment.setWindowPulledDownCallback(() -> cxBottomSheetFragment.dismiss());

            cxBottomSheetFragment.setFragment(webviewFragment);
            cxBottomSheetFragment.show(((AppCompatActivity) sourceContext).getSupportFragmentManager(), webviewFragment.getTag());
            // The listener is attached after show, so it only needs to be in place before the user
            // can tap.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cxBottomSheetFragment.dismiss();
                }
            });
        } else {
            final String linkUrl = UrlUtils.resolveUrl(dataValue, ctx);
            HtmlHyperlinkHandler.openWebView(sourceContext, linkUrl, headerTitle, dataValue, webActivity);
        }
    }

    /**
     * Starts a plain ACTION_VIEW intent, so the system picks the handling app.
     */
    public static void openExternalBrowser(Context sourceContext, String url) {
        sourceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * To append "http://www.local.org/" format to non http url string
     *
     * @param url url string.
     * @return modified string.
     */
    public final String processUrl(final String url) {
        if (isForWebview) {
            if (!url.toLowerCase(Locale.getDefault()).startsWith("http://") && !url.toLowerCase(Locale.getDefault()).startsWith("https://")) {
                final String transformedHtml;
                final String processedUrl;

                processedUrl = String.format("%s%s", NON_HTTP_URL_PLACEHOLDER, url);

                // Each call builds on processedHtmlText, so earlier replacements are kept.
                final String baseHtml = processedHtmlText != null ? processedHtmlText : htmlText;
                transformedHtml = baseHtml.replace(processedUrl, url).replace(url, processedUrl);

                processedHtmlText = transformedHtml;

                return processedUrl;
            }
        }

        return url;

    }

    /**
     * Parses htmlText when no builder is given. The map and processedHtmlText are reset before the
     * pass so that results from an earlier pass are dropped. getSpans returns an array copy, so
     * replacing spans inside the loop does not change what is iterated.
     */
    public void processUrlSpans(SpannableStringBuilder html, Context ctx) {

        if (null == html) {
            html = new SpannableStringBuilder(Html.fromHtml(htmlText));
        }

        urlSpanModelMap = new HashMap<>();

        processedHtmlText = htmlText;

        URLSpan spans[] = html.getSpans(0, html.length(), URLSpan.class);

        for (URLSpan span : spans) {
            processUrlSpan(html, span);
        }

    }

    public final String escapeRegex(String string) {

        // A null or empty string gives "".
        if (TextUtils.isEmpty(string)) return "";

        String[] specialChars = {"\\", "?", "+", "*", ".", "^", "-", "&", "|", "$", "=", "!", "[", "]", "(", ")", "{", "}", "<", ">"};

        String escaped = string;

        // The backslash is escaped first, so the backslashes added for later characters are not
        // escaped again. Example: "a.b" becomes "a\.b".
        for (String specialChar : specialChars) {
            String escapedChar = "\\" + specialChar;
            escaped = escaped.replace(specialChar, escapedChar);
        }

        return escaped;

    }

    /**
     * Each character becomes a group that matches either the quoted character or any character
     * entity. Example: "R&D" also matches "R&amp;D" in the raw HTML. DOTALL lets line breaks be
     * wrapped too.
     */
    private String escapeRegexAllowEntities(String string) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile(".", Pattern.DOTALL).matcher(string);
        while (m.find()) {
            sb.append("(?:").append(Pattern.quote(m.group())).append("|&#?\\w+;)");
        }
        return sb.toString();
    }

    /**
     * Rewrites closing-style br tags into the self-closing form before parsing; render and
     * applyBoldFont call it first.
     */
    public final void fixBrTags() {
        if (!TextUtils.isEmpty(htmlText)) {
            htmlText = htmlText.replace("</br>", "<br/>");
        }
    }

    public void setContext(Context context) {
        ctx = context;
    }

    /**
     * Takes a dimension resource id and turns it into pixels through the shared context, so a
     * context must already be set.
     */
    public HtmlHyperlinkHandler setBoldTextSize(int boldTextSize) {
        this.boldTextSize = ctx.getResources().getDimensionPixelSize(boldTextSize);
        return this;
    }

    public HtmlHyperlinkHandler setChangeBoldTextFace(boolean changeBoldTextFace) {
        isChangeBoldTextFace = changeBoldTextFace;
        return this;
    }

    public HtmlHyperlinkHandler setUnderlined(boolean isUnderlined) {
        this.isUnderlined = isUnderlined;
        return this;
    }

    public HtmlHyperlinkHandler setHandleBold(boolean isHandleBold) {
        this.handleBold = isHandleBold;
        return this;
    }

    /**
     * Takes a Typeface style constant such as Typeface.BOLD, which is applied as a StyleSpan over
     * each link's text.
     */
    public HtmlHyperlinkHandler setHighlightTextStyle(int highlightTextStyle) {
        this.highlightTextStyle = highlightTextStyle;
        return this;
    }

    /**
     * A font asset path used for link text, and also used by applyBoldStyle for bold runs when
     * set.
     */
    public HtmlHyperlinkHandler setHighlightTextTypefaceName(String highlightTextTypeface) {
        this.highlightTextTypefaceName = highlightTextTypeface;
        return this;
    }


    /**
     * Only swaps fonts: each BOLD StyleSpan is replaced by a span using the given asset, or
     * R.string.font_bold when the name is empty. It neither rewrites URLSpans nor sets a movement
     * method, and spans with BOLD_ITALIC style are not matched.
     */
    public void applyBoldFont(String boldTypefaceName) {
        if (tv == null || htmlText == null || htmlText.isEmpty()) {
            Logger.t(TAG).e("Invalid input TextView : " + tv + " htmlText : " + htmlText);
        }

        fixBrTags();

        SpannableStringBuilder html = new SpannableStringBuilder(Html.fromHtml(htmlText));

        for (StyleSpan span : html.getSpans(0, html.length(), StyleSpan.class)) {


            if (span.getStyle() == Typeface.BOLD) {

                int start = html.getSpanStart(span);
                int end = html.getSpanEnd(span);
                int flags = html.getSpanFlags(span);

                html.removeSpan(span);
                Typeface typeface = TextUtils.isEmpty(boldTypefaceName) ? Typeface.createFromAsset(ctx.getAssets(), ctx.getString(R.string.font_bold)) : Typeface.createFromAsset(ctx.getAssets(), boldTypefaceName);
                html.setSpan(new CustomTypefaceSpan("", typeface), start, end, flags);
            }

        }

        tv.setText(html);
    }

    public void setForRearrageWebview(boolean showForRearrageWebview) {
        isForRearrageWebview = showForRearrageWebview;
    }

    /**
     * Writes the static option, so every instance sees the change.
     */
    public HtmlHyperlinkHandler setOpenUrlWithOption(int openUrlWithOption) {
        HtmlHyperlinkHandler.openUrlWithOption = openUrlWithOption;
        return this;
    }

    /**
     * Run on each tap of a span made by createUrlSpan, after the UrlClickListener and before the
     * callback.
     */
    public HtmlHyperlinkHandler setOnDismissAction(Runnable onDismissAction) {
        this.onDismissAction = onDismissAction;
        return this;
    }

    /**
     * Only spans made by createUrlSpan notify this listener; the spans made by renderWithCallback
     * do not.
     */
    public void setUrlListener(UrlClickListener listener) {
        this.urlListener = listener;
    }

    /**
     * The size is in pixels because the dip flag is false. Using the link span's flags keeps these
     * spans growing and shrinking with it. Each style is skipped when its field is unset.
     */
    public final void applyHighlightStyle(SpannableStringBuilder html, int start, int end, int flags) {
        if (highlightTextSize > 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(highlightTextSize, false);
            html.setSpan(absoluteSizeSpan, start, end, flags);
        }

        if (highlightTextStyle != -1) {
            StyleSpan styleSpan = new StyleSpan(highlightTextStyle);
            html.setSpan(styleSpan, start, end, flags);
        }

        if (!UrlUtils.isNullOrEmpty(highlightTextTypefaceName)) {
            Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), highlightTextTypefaceName);

            html.setSpan(new CustomTypefaceSpan("", typeface), start, end, flags);
        }
    }

    /**
     * On tap, the shared context is first set from the tapped view so that static helpers use a
     * live context. Then the listener and dismiss action run, then the callback if one is set,
     * otherwise onUrlClicked. Underlining is read at draw time, so changing setUnderlined takes
     * effect on the next redraw while keeping the link color from super.
     */
    public final URLSpan createUrlSpan(final String url, final String dataValue, final String highlightText) {
        return new URLSpan(url) {
            @Override
            public void onClick(View view) {
                HtmlHyperlinkHandler.ctx = view.getContext();
                if (getUrlListener(HtmlHyperlinkHandler.this) != null) {
                    getUrlListener(HtmlHyperlinkHandler.this).onLinkClick();
                }
                if (onDismissAction != null) {
                    onDismissAction.run();
                }
                if (null != getCallback(HtmlHyperlinkHandler.this)) {
                    getCallback(HtmlHyperlinkHandler.this).handleHtmlMsg(url, dataValue, highlightText);
                } else {
                    HtmlHyperlinkHandler.this.onUrlClicked(url, dataValue, highlightText);
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(isUnderlined(HtmlHyperlinkHandler.this));
            }
        };
    }

    public Matcher createUrlMatcher(String htmlText, String url, String highlightText) {

        if (htmlText == null || url == null || highlightText == null) {
            //参数不能为空
            ThrowHelper.fail("Input parameters cannot be null");
            return null;
        }

        if (url.length() > 2048 || highlightText.length() > 2048) {
            //参数长度过长
            ThrowHelper.fail("Input parameters exceed maximum length");
            return null;
        }

        // Both come decoded from Html.fromHtml, so each character is matched literally or as a
        // character entity such as &amp; in the raw HTML.
        String escapedUrl = escapeRegexAllowEntities(url);

        highlightText = escapeRegexAllowEntities(highlightText);

        String patternStr1 = this.patternStr1;
        String patternStr2 = this.patternStr2;

        String patternStr3 = this.patternStr3;

        StringBuilder regexBuilder = new StringBuilder();

        regexBuilder.append(patternStr1)
                .append(escapedUrl)
                .append(patternStr2);

        if (isBoldInHighlight) {
            regexBuilder.append(".*");
        } else {
            regexBuilder.append(highlightText);
        }

        String regex = regexBuilder.append(patternStr3).toString();

        // Matching runs on the HTML without span and i tags, while the escaped parts match
        // entities as they appear in that HTML.
        String strippedPrintHtml = htmlText.replaceAll(SPAN_TAG_REGEX, "");

        return Pattern.compile(regex, Pattern.DOTALL).matcher(strippedPrintHtml);

    }

    public String getProcessedHtmlText() {
        return processedHtmlText;
    }

    public Map<String, UrlSpanModel> getUrlSpanModelMap() {
        return urlSpanModelMap;
    }


    /**
     * Overriden in inherited classes to provide implementation to url clicked event
     *
     * @param url
     * @param dataValue
     * @param highlightText
     */
    public void onUrlClicked(String url, String dataValue, String highlightText) {
        // no implementation required here
    }

    /**
     * The main entry point. LinkMovementMethod must be set for link spans to get taps. Superscript
     * and bold styling run after link processing, so they also apply inside links.
     */
    public void render(final Context ctx) {

        if (tv == null || htmlText == null || htmlText.isEmpty()) {
            Logger.t(TAG).e("Invalid input TextView : " + tv + " htmlText : " + htmlText);
        }

        fixBrTags();

        tv.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder html = new SpannableStringBuilder(Html.fromHtml(htmlText));

        processUrlSpans(html, ctx);

        if (isSuperScript) {
            applySuperScript(html);
        }
        if (isChangeBoldTextFace || handleBold) {
            applyBoldStyle(html);
        }

        tv.setText(html);
    }

    /**
     * Each SuperscriptSpan gets either an absolute pixel size or half the surrounding size, so
     * 14sp text gives 7sp. The style is added only when it is set.
     */
    public final void applySuperScript(SpannableStringBuilder html) {
        for (SuperscriptSpan span : html.getSpans(0, html.length(), SuperscriptSpan.class)) {
            int start = html.getSpanStart(span);
            int end = html.getSpanEnd(span);
            int flags = html.getSpanFlags(span);
            if (superScriptTextSize != -1) {
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(superScriptTextSize);
                html.setSpan(absoluteSizeSpan, start, end, flags);
            } else {
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
                html.setSpan(relativeSizeSpan, start, end, flags);
            }

            if (superscriptTextStyle != -1) {
                StyleSpan styleSpan = new StyleSpan(superscriptTextStyle);
                html.setSpan(styleSpan, start, end, flags);
                Logger.t(TAG).v("set superscript bold");
            }
        }
    }

    /**
     * Runs render, then parses again and replaces every URLSpan with one that passes a null
     * dataValue and the link text. This replaces the text render set. htmlText has already been
     * fixed by render, so it is not fixed again here. The map and processedHtmlText are reset and
     * not filled by this loop.
     */
    public void renderWithCallback(final boolean isUnderlined, final HtmlMessageCallback callback, Context ctx) {

        this.callback = callback;

        this.isUnderlined = isUnderlined;

        render(ctx);

        SpannableStringBuilder html = new SpannableStringBuilder(Html.fromHtml(htmlText));

        urlSpanModelMap = new HashMap<>();

        processedHtmlText = htmlText;

        URLSpan spans[] = html.getSpans(0, html.length(), URLSpan.class);

        for (final URLSpan span : spans) {

            int start = html.getSpanStart(span);
            int end = html.getSpanEnd(span);
            int flags = html.getSpanFlags(span);

            CharSequence highlightText = html.subSequence(start, end);

            final String highlightTextNoAlt = highlightText.toString();
            final String spanUrl = span.getURL();


            URLSpan newSpan = new URLSpan(spanUrl) {
                @Override
                public void onClick(View view) {
                    HtmlHyperlinkHandler.ctx = view.getContext();
                    if (null != getCallback(HtmlHyperlinkHandler.this)) {
                        getCallback(HtmlHyperlinkHandler.this).handleHtmlMsg(spanUrl, null, highlightTextNoAlt);
                    } else {
                        HtmlHyperlinkHandler.this.onUrlClicked(spanUrl, null, highlightTextNoAlt);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(isUnderlined(HtmlHyperlinkHandler.this));
                }
            };

            // The new span keeps the old range and flags, so the link covers the same text.
            html.removeSpan(span);
            html.setSpan(newSpan, start, end, flags);
            if (highlightTextSize > 0) {
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(highlightTextSize, false);
                html.setSpan(absoluteSizeSpan, start, end, flags);
            }

            if (highlightTextStyle != -1) {
                StyleSpan styleSpan = new StyleSpan(highlightTextStyle);
                html.setSpan(styleSpan, start, end, flags);
            }

            if (!UrlUtils.isNullOrEmpty(highlightTextTypefaceName)) {
                Typeface typeface = Typeface.createFromAsset(HtmlHyperlinkHandler.ctx.getAssets(), highlightTextTypefaceName);
                html.setSpan(new CustomTypefaceSpan("", typeface), start, end, flags);
            }

        }

        if (isChangeBoldTextFace || handleBold) {
            applyBoldStyle(html);
        }

        tv.setText(html);

    }

    /**
     * Runs after link styling, so with highlightTextStyle set to Typeface.BOLD the link StyleSpans
     * are also turned into font spans. Fonts are loaded from assets once per bold span.
     */
    public final void applyBoldStyle(SpannableStringBuilder html) {

        for (StyleSpan span : html.getSpans(0, html.length(), StyleSpan.class)) {

            if (span.getStyle() == Typeface.BOLD) {

                int start = html.getSpanStart(span);
                int end = html.getSpanEnd(span);
                int flags = html.getSpanFlags(span);

                html.removeSpan(span);

                // Set BOLD font typeface
                Typeface typeface = TextUtils.isEmpty(highlightTextTypefaceName) ? Typeface.createFromAsset(ctx.getAssets(), ctx.getString(R.string.font_bold)) : Typeface.createFromAsset(ctx.getAssets(), highlightTextTypefaceName);


                html.setSpan(new CustomTypefaceSpan("", typeface), start, end, flags);

                if (boldTextSize > 0) {
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(boldTextSize, false);
                    html.setSpan(absoluteSizeSpan, start, end, flags);
                }

                if (colorId != 0) {
                    html.setSpan(new ForegroundColorSpan(colorId), start, end, flags);
                }
            }

        }
    }


    /**
     * If the matcher finds nothing, the original URLSpan stays in place and keeps its default tap
     * behavior. When the same link appears more than once in the HTML, each match runs the body
     * again over the same range.
     */
    public final void processUrlSpan(SpannableStringBuilder html, URLSpan span) {

        int start = html.getSpanStart(span);
        int end = html.getSpanEnd(span);
        int flags = html.getSpanFlags(span);

        CharSequence highlightText = html.subSequence(start, end);

        final String highlightTextNoAlt = highlightText.toString();
        String newUrl = span.getURL();

        Matcher matcher = createUrlMatcher(htmlText, newUrl, highlightTextNoAlt);

        while (matcher.find()) {
            // The URL is trimmed only after matching, so the map key and span use the trimmed
            // form.
            newUrl = newUrl.trim();

            // Retrieve data-mobile-use attribute of hyper link
            String dataValue = matcher.group(2);


            // Group 2 holds a value written before href, and group 4 a value written after it;
            // when neither is present the value is "".
            if (dataValue == null || dataValue.length() == 0) {
                dataValue = matcher.group(4);
            }

            if (dataValue == null || dataValue.length() == 0) {
                dataValue = "";
            }

            // In webview mode this returns the placeholder-prefixed URL, which becomes the map key
            // and the URL passed on taps.
            final String newUrlNoAlt = processUrl(newUrl);

            urlSpanModelMap.put(newUrlNoAlt, new UrlSpanModel(newUrlNoAlt, dataValue, highlightTextNoAlt));

            URLSpan newSpan = createUrlSpan(newUrlNoAlt, dataValue, highlightTextNoAlt);

            html.removeSpan(span);
            html.setSpan(newSpan, start, end, flags);

            applyHighlightStyle(html, start, end, flags);

        }
    }






    /**
     * Notified first on a tap, before any handling, by spans from createUrlSpan.
     */
    public interface UrlClickListener {
        void onLinkClick();
    }

    /**
     * Gets the possibly prefixed URL, the data-mobile-use value ("" when absent, null from
     * renderWithCallback) and the visible link text.
     */
    public interface HtmlMessageCallback {
        void handleHtmlMsg(final String url, final String dataValue, String highlighText);
    }

    /**
     * Holds one link's URL, data-mobile-use value and text for getUrlSpanModelMap. It is an inner
     * class, so each instance keeps a reference to its handler.
     */
    public class UrlSpanModel {

        private String url;
        private String dataValue;
        private String highlightText;

        public UrlSpanModel(String url, String dataValue, String highlightText) {
            this.url = url;
            this.dataValue = dataValue;
            this.highlightText = highlightText;
        }

        public String getDataValue() {
            return dataValue;
        }

        public String getHighlightText() {
            return highlightText;
        }

        public String getUrl() {
            return url;
        }
    }
}
