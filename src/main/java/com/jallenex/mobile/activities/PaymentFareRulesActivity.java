/*
 * Shows fare rules in a RecyclerView under a navigation bar with a single left back arrow.
 * onCreate inflates the layout, tints the status bar, and builds the title and back item. It then
 * creates a FareRulesViewModel, loads it with the long fare rules held by
 * NdcPaymentSummaryActivity's companion, and binds both the view model and its adapter to the
 * list.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.ndcBooking.activity.NdcPaymentSummaryActivity;
import com.jallenex.mobile.ui.UiUtils;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem;
import com.ixtafen.cxmobile.databinding.ActivityFareRulesPageBinding;

import java.util.ArrayList;
import java.util.List;

import cn.ixtafen.cxmobile.R;
import app.payment.viewmodels.FareRulesViewModel;
import app.booking3.PageViewTrackingModel;

public class PaymentFareRulesActivity extends TLPlatformActivity {
    public static final String TAG = "PaymentFareRulesActivity";
    private ActivityFareRulesPageBinding mBinding;
    
    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Booking", "frmPaymentFareRules", "Fare rules");
    }

    private FareRulesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fare_rules_page);
        // fare rules page
        UiUtils.setStatusBarColor(PaymentFareRulesActivity.this, R.color.general_page_background);
        CXNavigationBar statusBar = mBinding.statusBar;
        statusBar.setTitleText(statusBar, MessageHandler.getMessage("payment.frmPaymentFareRules.formHeader"));
        List<CXNavigationBarItem> navBarItems = new ArrayList<>();
        CXNavigationBarItem leftIcon2 = new CXNavigationBarItem(this,
                false, R.drawable.arrow_left_black, null);
        leftIcon2.setClickListener(v -> onBackClicked(v));
        navBarItems.add(leftIcon2);
        // The left group holds only the back arrow.
        statusBar.setLeftItemsGroup(navBarItems);
        viewModel = new FareRulesViewModel(getApplication());
        // The rules come from NdcPaymentSummaryActivity's companion rather than from the Intent,
        // so this screen shows whatever that companion holds when it opens.
        viewModel.loadFareRules(NdcPaymentSummaryActivity.Companion.getLongFareRules());
        mBinding.setViewModel(viewModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.fareRulesRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is taken from the view model after loadFareRules, so it is attached with the
        // rules already loaded.
        mBinding.fareRulesRecyclerView.setAdapter(viewModel.getAdapter());
    }

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }
    
}
