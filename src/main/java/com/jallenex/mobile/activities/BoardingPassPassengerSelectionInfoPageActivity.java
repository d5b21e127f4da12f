/*
 * Shows a fixed information page under the boarding-pass header, with a back arrow that goes
 * through the back dispatcher. onCreate inflates the layout and initView sets up the status bar;
 * nothing is read from the intent.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.ixtafen.cxmobile.databinding.ActivityBoardingPassInfoPageBinding;

import app.booking3.PageViewTrackingModel;

public class BoardingPassPassengerSelectionInfoPageActivity extends TLPlatformActivity {

    ActivityBoardingPassInfoPageBinding mBinding;

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MBP", "frmOlciSavedMBPResult", "Mobile Boarding Pass Download Result");
    }

    public void initView() {
        statusBar = new StatusBar(mBinding.header);
        statusBar.setBackVisible(true);
        statusBar.setTitle(MessageHandler.getMessage("olci.frmOlciSelectPassengers.formHeaderGetBoardingPasses"));
        statusBar.setOnBackListener(this::onBackClicked);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;

        super.onCreate(savedInstanceState);
        // The binding must be in place before initView, which reads its header.
        mBinding = DataBindingUtil.setContentView(this, cn.ixtafen.cxmobile.R.layout.activity_boardingpass_passenger_selection_info_page);
        initView();
    }
}
