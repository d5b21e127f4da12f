/*
 * Shows a notification message's url in a WebView that fills a vertical LinearLayout, and is
 * started through the Intent that intentForPresenter builds with the message as an extra. onCreate
 * reads the message back from its launching Intent through NotificationManager.extractMessage and
 * loads the url with JavaScript enabled. It then sets the activity title once the page has
 * finished loading. With no message or no url, the activity shows only the empty layout titled
 * "Loading...".
 */
package com.salesforce.marketingcloud.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.salesforce.marketingcloud.MCKeep;

/**
 * A default implementation of an Activity showing the url for a notification. This implementation uses
 * a fairly simple WebView to present the url.
 */
public final class DefaultUrlPresenter extends Activity {

    WebView webView;

    /**
     * Creates an Intent that starts this presenter for the given message.
     */
    @MCKeep
    public static Intent intentForPresenter(Context context, NotificationMessage notificationMessage) {
        // The message travels as an Intent extra, and onCreate recovers it from this same Intent
        // through NotificationManager.extractMessage.
        return new Intent(context,
                          DefaultUrlPresenter.class).putExtra("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE",
                                                              notificationMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A placeholder title that stays until onPageFinished replaces it, and stays for good when
        // there is no url to load.
        setTitle("Loading...");

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                   ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);

        NotificationMessage message = NotificationManager.extractMessage(getIntent());
        if (message != null && message.url() != null) {
            webView = new WebView(this);
            LinearLayout.LayoutParams wvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                     LinearLayout.LayoutParams
                                                                                             .MATCH_PARENT);
            wvLayoutParams.weight = .9f;
            webView.setLayoutParams(wvLayoutParams);
            webView.loadUrl(message.url());
            webView.getSettings().setJavaScriptEnabled(true);
            linearLayout.addView(webView);
            // The client's only override sets the title. Attaching any WebViewClient also makes
            // link navigation load inside this WebView instead of being handed to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    String title = view.getTitle();

                    // When the page has no title, the fallback looks up a String extra of the
                    // launching Intent whose key is the message's alert text, rather than using
                    // the alert text itself. If any step of that lookup finds nothing, the title
                    // becomes an empty string rather than null.
                    if (TextUtils.isEmpty(title)) {
                        title = "";
                        Intent intent = getIntent();
                        if (intent != null) {
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                title = extras.getString(message.alert());
                                if (title == null) title = "";
                            }
                        }
                    }

                    setTitle(title);

                }
            });
        }
        setContentView(linearLayout);
    }
}
