/*
 * Builds a help page from one localised message. The text is split at each <img ...> tag, the tags
 * are dropped, and each piece is shown as a row of rendered hyperlink text. Rows after the first
 * carry a bullet icon, and the first row has one only when its piece is empty. The header shows
 * the message title with back and notification hidden.
 */
package com.jallenex.mobile.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.StatusBar;

import app.booking3.PageViewTrackingModel;

public class LocateBookingActivity extends TLPlatformActivity implements View.OnClickListener{

    private StatusBar mStatusBar;
    private LinearLayout lyContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_booking);
        setupHeader3();
        setupHelpContent();
    }

    private void setupHelpContent() {
        String content = MessageHandler.getMessage( "registerUser.frmRuHelpPage.ruHelpPageDetails");
        // Example: "Intro<img a>Step one<img b>Step two" splits into Intro, Step one and Step two.
        // A message that starts with a tag gives an empty first piece.
        String[] splitContents = content.split("<\\s*img\\s+([^>]*)\\s*>");
        lyContent = findViewById(R.id.lyTextContent);
        // An empty first piece still gets a row, with its bullet, while non-empty intro text is
        // shown without one.
        if (TextUtils.isEmpty(splitContents[0])) {
            lyContent.addView(createBulletView(stripTrailingBreak(splitContents[0]),true));
        } else {
            lyContent.addView(createBulletView(stripTrailingBreak(splitContents[0]),false));
        }
        for (int i = 0; i < splitContents.length; i ++) {
            // The first piece was already added above.
            if (i == 0){
                continue;
            }
            lyContent.addView(createBulletView(stripTrailingBreak(splitContents[i]),true));
        }
    }

    /**
     * If the string ends with two <br>, drops the last one before it is attached to AppHyperlinkHandler for display.
     *
     * @param content the string that may end with two <br>
     * @return  the string with one trailing <br> removed when it ended with two
     */
    public final String stripTrailingBreak(String content) {
        // Cuts the 4 characters of one <br>, so "Text<br><br>" becomes "Text<br>" and a triple
        // break keeps two.
        if (content.endsWith("<br><br>")) {
            content = content.substring(0, content.length() - 4);
        }
        return content;
    }


    public final RelativeLayout createBulletView(String content, boolean hasBullet) {
        // Inflated against lyContent without attaching, so the row gets that parent's layout
        // params while the caller decides when to add it.
        @SuppressLint("InflateParams") RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_bullet_text, lyContent, false);
        TextView textView = relativeLayout.findViewById(R.id.tvSubContent);
        new AppHyperlinkHandler(textView, content)
                .setHighlightTextStyle(1)
                .render(this);
        // Rows without a bullet hide the bullet icon entirely, so it takes no space.
        if (!hasBullet) {
            relativeLayout.findViewById(R.id.ivBullet).setVisibility(View.GONE);
        }
        return relativeLayout;
    }

    private void setupHeader3(){
        View headerView = findViewById(R.id.header);
        if (headerView != null) {
            mStatusBar = new StatusBar(headerView);
        }
        mStatusBar.setBackVisible(false);
        mStatusBar.setRlNotificationVisible(false);
        mStatusBar.setTitle(MessageHandler.getMessage("registerUser.frmRuHelpPage.formHeader"));
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        // No page-view tracking model is given for this screen.
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
