/*
 * Base class for platform screens built on TLBaseActivity: it reports BookingSource.Other, opts
 * into custom window-inset padding and leaves trackPage empty. onCreate turns a subclass's
 * getPageInfo into auto page tagging before calling super. setupHeader styles the header as a
 * status bar whose back arrow routes through the back-pressed dispatcher, and registerBackHandler
 * adds one-shot back callbacks.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.jallenex.mobile.tl.uicomponent.ui.activities.TLBaseActivity;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.StatusBar;

import app.boh.BookingSource;

import app.booking3.PageViewTrackingModel;

public abstract class TLPlatformActivity extends TLBaseActivity {
    @Override
    public BookingSource getPageConfig() {
        return BookingSource.Other;
    }

    @Override
    public boolean shouldApplyCustomSystemWindowInsetsPadding() {
        return true;
    }

    @Override
    public void trackPage() {
    }

    /**
     * With a null callback the registered handler stays enabled but does nothing, so back presses
     * are consumed.
     */
    public void registerDefaultBackHandler() {
        this.registerBackHandler((Runnable) null);
    }

    public final void onBackButtonClicked(View view) {
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    public void registerBackHandler(final Runnable callback) {
        // Tied to this activity's lifecycle, so the dispatcher drops it when the activity is
        // destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, (OnBackPressedCallback) (new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling before running makes the callback fire once; later presses go to other
                // callbacks or the default behaviour.
                if (callback != null && this.isEnabled()) {
                    this.setEnabled(false);
                    callback.run();
                }
            }
        }));


    }

    public final void setupStatusBar(View layout) {
        if (layout != null) {
            this.statusBar = new StatusBar(layout);
            StatusBar statusBar = this.statusBar;

            // Grey background, greyish-brown 16sp medium title and a black left arrow.
            statusBar.getView().setBackgroundColor(getResources().getColor(cn.ixtafen.cxmobile.R.color.cx_grey_light_2));

            CustomTextView titleView = (CustomTextView) this.statusBar.getView().findViewById(cn.ixtafen.cxmobile.R.id.tvTitle);
            ImageView backIcon = (ImageView) this.statusBar.getView().findViewById(cn.ixtafen.cxmobile.R.id.ivBack);
            titleView.setTextColor(getResources().getColor(cn.ixtafen.cxmobile.R.color.greyishBrown));
            titleView.setTextSize(16.0F);
            titleView.setTypeface(this.getResources().getString(cn.ixtafen.cxmobile.R.string.font_medium));
            backIcon.setImageResource(cn.ixtafen.cxmobile.R.drawable.arrow_left_black);
        }

        // The back arrow starts hidden; if shown, a tap goes through the dispatcher, so registered
        // back callbacks apply.
        this.statusBar.setBackVisible(false);
        this.statusBar.setOnBackListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                onBackButtonClicked(view);
            }
        }));
    }

    /* `onCreate`: This method is called when the activity is first created. It sets the value of `genericTaggingToggle` variable to `false`, indicating that generic tagging is disabled.*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        PageViewTrackingModel pageInfo = this.getPageInfo();

        // Without page info, the auto-tagging fields keep the values set earlier.
        if (pageInfo != null) {
            autoTaggingToggle = true;
            pageName = pageInfo.buildPageName();

            pagePillar = pageInfo.getCategory();
        }
        super.onCreate(savedInstanceState);
    }

    public void setupHeader(String title) {
        // Header is found by id; both steps are skipped when the layout has none.
        View header = this.findViewById(cn.ixtafen.cxmobile.R.id.header);
        if (header != null) {
            this.setupHeader(header, title);
            this.setupStatusBar(header);
        }

    }
}
