/*
 * Renders terms-and-conditions HTML passed in the Intent inside a WebView and routes link taps to
 * an AppHyperlinkHandler. initTncView first lets the handler rewrite the HTML and collect a map of
 * link spans. It then wraps the rewritten text in a page with inline styling and a bundled font,
 * and loads it with the WebView hidden until onPageFinished reveals it. Taps are caught in
 * shouldOverrideUrlLoading and resolved through the span map by onHyperlinkClicked, so the map and
 * the loaded HTML must come from the same handler pass.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.ixtafen.cxmobile.databinding.OfferDetailsTncBinding;

import java.util.Map;

import cn.ixtafen.cxmobile.R;
import app.booking3.PageViewTrackingModel;

public class OfferDetailsTncActivity extends TLPlatformActivity {
    public static final String TAG = OfferDetailsTncActivity.class.getName();

    private OfferDetailsTncBinding mBinding;

    /**
     * Keyed by the URL strings found in the processed HTML; filled from urlHandler in initTncView
     * and read on every link tap.
     */
    private Map<String, HtmlHyperlinkHandler.UrlSpanModel> urlSpanModelMap;
    private String tncHtmlContent;
    private Map<String, String> clickableTextMap;
    private AppHyperlinkHandler urlHandler;

    public static OfferDetailsTncBinding getBinding(OfferDetailsTncActivity activity) {
        return activity.mBinding;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Offer", "frmOffersTC", "Offer T&C");
    }

    private void initTncView() {
        View headerView = findViewById(R.id.offerDetailsTncHeader);

        if (headerView != null) {
            statusBar = new StatusBar(headerView);
        }
        statusBar.setBackVisible(true);
        statusBar.setTitle(MessageHandler.getMessage("offers.frmOffersTC.formHeader"));
        statusBar.setOnBackListener(v -> onBackClicked(v));

        tncHtmlContent = getIntent().getStringExtra("tncContent");

        urlHandler = new AppHyperlinkHandler(this, tncHtmlContent, true);
        // processUrlSpans has to run before getProcessedHtmlText and getUrlSpanModelMap, since
        // both read what this pass produced.
        urlHandler.processUrlSpans(null, this);
        tncHtmlContent = urlHandler.getProcessedHtmlText();
        //fetching the url map from hyperlink handler
        urlSpanModelMap = urlHandler.getUrlSpanModelMap();

        String htmlPage = "<html>"
                + "<head>"
                + "<style type=\"text/css\">"
                + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/AktivGrotesk-Light.ttf\")}body {font-size:13px; background-color:#ebedec;color: #4c4c4c; padding:10px;font-family: MyFont;font-size: 13px;line-height:18px;text-align: left;} a {color: #0f748f;} ol {padding-left:10px;} li {margin-bottom:5px}"
                + "</style>"
                + "</head>"
                + "<body>"
                + tncHtmlContent
                + "</body>"
                + "</html>";

        configureWebView(mBinding.wvTnc);
        // Hidden while loading; onPageFinished below switches it back to visible once the page has
        // rendered.
        mBinding.wvTnc.setVisibility(View.INVISIBLE);
        mBinding.wvTnc.loadDataWithBaseURL(null, htmlPage, "text/html", "UTF-8", null);
        mBinding.wvTnc.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                OfferDetailsTncActivity.getBinding(OfferDetailsTncActivity.this).wvTnc.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                //passing url to hyperlink handler method through listener
                onHyperlinkClicked(url);
                // Returning true stops the WebView from navigating, so the T&C page stays in place
                // and only the handler acts on the link.
                return true;
            }
        });
    }

    public final void configureWebView(WebView mWebView) {

    }

    public void onHyperlinkClicked(String linkUrl) {
        // Looks up the span recorded for the clicked URL and passes its URL, data value and
        // highlight text on to the handler.
        HtmlHyperlinkHandler.UrlSpanModel urlSpanModel = urlSpanModelMap.get(linkUrl);
        urlHandler.onUrlClicked(urlSpanModel.getUrl(), urlSpanModel.getDataValue(), urlSpanModel.getHighlightText());
    }

    public final void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees it during its own onCreate.
        super.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_offer_details_tnc);
        initTncView();
    }
}
