/*
 * Shows one of two loyalty benefit pages, chosen by a string extra stored under KEY_CONTENT_PAGE.
 * CONTENT_PAGE_AM_BENEFIT selects the AM header text and AsiaMilesBenefitsFragment. Any other
 * value, including a missing extra, selects the MPO header and MpoBenefitsFragment. onCreate sets
 * the bound layout, reads the extra, and then builds the header and places the fragment, so the
 * page choice is known before initViews uses it.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.booking3.PageViewTrackingModel;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.databinding.LvoBenefitBinding;
import com.jallenex.mobile.olss.mmb.mmbHub.fragment.AsiaMilesBenefitsFragment;
import com.jallenex.mobile.olss.mmb.mmbHub.fragment.MpoBenefitsFragment;
import com.jallenex.mobile.olss.utils.StatusBarUtils2;
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem;

import java.util.ArrayList;

import localization.LocalizedStrings;

public class LvoBenefitActivity extends OLSSBaseActivity {
    public static final String KEY_CONTENT_PAGE = "CONTENT_PAGE";
    public static final String CONTENT_PAGE_AM_BENEFIT = "AM_benefit";
    public static final String CONTENT_PAGE_MPO_BENEFIT = "MPO_benefit";
    /**
     * This default is overwritten by readContentPageExtra. getStringExtra returns null when the
     * extra is absent, and null then leads to the MPO branches.
     */
    private String mCurrentPage = CONTENT_PAGE_AM_BENEFIT;
    private LvoBenefitBinding mBinding;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return null;
    }

    private void setupHeader4() {
        StatusBarUtils2.setStatusBarColor(this, R.color.general_page_background);
        // Calling equals on the constant keeps this from throwing when mCurrentPage is null.
        mBinding.header.setTitleText(mBinding.header, CONTENT_PAGE_AM_BENEFIT.equals(mCurrentPage)?LocalizedStrings.getLocalizedString("ibe.frmIbeLoyaltyBenefits.pageHeaderAm"):LocalizedStrings.getLocalizedString("ibe.frmIbeLoyaltyBenefits.pageHeaderMpo"));

        // back arrow
        ArrayList<CXNavigationBarItem> leftArr = new ArrayList<CXNavigationBarItem>();
        // The back arrow routes through onBackClicked to the back-press dispatcher rather than
        // finishing directly.
        CXNavigationBarItem backItem = new CXNavigationBarItem(this, false, com.jallenex.mobile.uicomponent.R.drawable.arrow_left_black, null);
        backItem.setOnClickListener(it -> onBackClicked(it));
        leftArr.add(backItem);
        mBinding.header.setLeftItemsGroup(leftArr);
    }

    private void showContentFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if(CONTENT_PAGE_AM_BENEFIT.equals(mCurrentPage)){
            // replace swaps out whatever fragment flContent already holds, so only one benefit
            // page is shown.
            fragmentTransaction.replace(R.id.flContent, AsiaMilesBenefitsFragment.newInstance());
        }else{
            fragmentTransaction.replace(R.id.flContent, MpoBenefitsFragment.newInstance());
        }
        fragmentTransaction.commit();
    }

    private void initViews(){
        setupHeader4();
        showContentFragment();
    }

    public final void readContentPageExtra(){
        if(getIntent() != null) {
            mCurrentPage = getIntent().getStringExtra(KEY_CONTENT_PAGE);
        }
    }

    public final void onBackClicked(View view) {
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the flag is already false while the base class's
        // onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lvo_benefit);
        readContentPageExtra();
        initViews();
    }
}
