/*
 * Shows an overlay tracked as "Booking Mismatch" that is opened with deep-link info, and offers
 * three exits: add the booking, continue on a web page as a guest, or go home. onCreate sets up
 * the bound layout and a light status bar. It then calls initData to pull the deep-link info from
 * the launching intent, before it registers the listeners and the back handler. That deep-link
 * info is the only shared state: openAddBooking forwards it unchanged under the same extra key,
 * and openGuestWebPage builds its URL from it.
 */
package com.jallenex.mobile.module.olci.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.activities.TLPlatformActivity;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo;
import com.jallenex.mobile.olss.mmb.bookingSummary.activities.MmbAddBookingActivity;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.utils.AppUtils;
import com.ixtafen.cxmobile.databinding.AbstractMismatchSummaryBinding;

import navigation.AppRouter;
import app.booking3.PageViewTrackingModel;

public class OcciBookingMismatchOverlayActivity extends TLPlatformActivity {

    AbstractMismatchSummaryBinding mBinding;
    /**
     * Filled only when the launching intent carries the "occiDeeplinkInfo" extra; otherwise it
     * stays null, and openAddBooking forwards that null.
     */
    OCCIDeepLinkInfo mOcciDeepLinkInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the superclass
        // initialises.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_occi_booking_mismatch_overlay);
        StatusBarUtils2.setStatusBarColor2(this, this.getResources().getColor(R.color.general_page_background));
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // initData runs before any click can arrive, since both call-to-action handlers read
        // mOcciDeepLinkInfo.
        this.initData();
        this.initListeners();
        this.registerBackHandler(this::exitToHome);
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("OLCI", "frmMmbManageFlight", "Booking Mismatch");
    }

    private void initListeners() {
        mBinding.ctaAddBooking.setOnclickListener(this::openAddBooking);
        mBinding.ctaGuest.setOnclickListener(this::openGuestWebPage);

        // Same steps as exitToHome: open home, then finish so this overlay is removed from the
        // back stack.
        mBinding.ivMismatchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.get(AppRouter.class).openHome(OcciBookingMismatchOverlayActivity.this);
                finish();
            }
        });

    }

    private void openGuestWebPage(View view) {
        Uri uri = Uri.parse(mOcciDeepLinkInfo.getDeepLinkUrl());
        // For a deep link whose encoded query is "a=1&b=2", that text replaces the template's
        // "{{deeplink}}" placeholder; with no query, the placeholder is replaced by an empty
        // string.
        String deeplink = AppUtils.isEmptyText(uri.getEncodedQuery()) ? "" : uri.getEncodedQuery();

        // The deep link's query string is carried over to the web check-in page
        String url = MessageHandler.getString("mmb.frmMmbBookingSummary.occiMismatchWebOlciUrl").replace("{{deeplink}}", deeplink);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void initData() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null && arguments.containsKey("occiDeeplinkInfo")) {
            mOcciDeepLinkInfo = (OCCIDeepLinkInfo) arguments.getSerializable("occiDeeplinkInfo");
        }
    }

    /**
     * The overlay is not finished here, so leaving the add-booking screen returns to it.
     */
    public final void openAddBooking(View view) {
        Intent mmbIntent = new Intent(this, MmbAddBookingActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("occiDeeplinkInfo", mOcciDeepLinkInfo);
        mmbIntent.putExtras(extras);
        startActivity(mmbIntent);
    }

    public void exitToHome() {
        Router.get(AppRouter.class).openHome(this);
        finish();
    }
}
