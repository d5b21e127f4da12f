/*
 * Shows the fare rules of one BFFPromotionOfferFareDetailItemModel passed in the
 * "fareDetailItemModel" extra by binding it to the layout. A header with a back button closes the
 * screen.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.ixtafen.cxmobile.databinding.ActivityOfferFareRulesBinding;

import cn.ixtafen.cxmobile.R;
import app.booking3.PageViewTrackingModel;

public class OfferDetailsFareRulesActivity extends TLPlatformActivity {

    private static final String TAG = "com.jallenex.mobile.activities.OfferDetailsFareRulesActivity";
    private ActivityOfferFareRulesBinding mBinding;
    private StatusBar activityStatusBar;
    private BFFPromotionOfferFareDetailItemModel fareDetailItemModel;

    private void initView() {
        // The header view is found by id and wrapped in a StatusBar, which gets the back button
        // and title.
        View statusBar = findViewById(R.id.fareRulesHeader);

        if (statusBar != null) {
            activityStatusBar = new StatusBar(statusBar);
        }

        activityStatusBar.setBackVisible(true);
        activityStatusBar.setRlNotificationVisible(false);
        activityStatusBar.setTitle(MessageHandler.getMessage("offers.frmOffersDetail.fareRules"));
        // Back finishes this activity directly.
        activityStatusBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OfferDetailsFareRulesActivity.this.finish();
            }
        });

        mBinding.setFareModel(fareDetailItemModel);
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Offer",
                "frmOffersFareRules",
                "Offer Fare Rules");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_offer_details_fare_rules);
        // The model is read before initView, because initView binds it to the layout.
        fareDetailItemModel = (BFFPromotionOfferFareDetailItemModel) getIntent().getSerializableExtra("fareDetailItemModel");
        initView();
    }
}
