/*
 * Shows a full-screen pager of new-feature tips, one NewFeatureAppTipsFragment per
 * NewFeatureTipsModel read from the "displayList" extra, with a row of dots marking the current
 * page. initView must run before initData because initData fills the fragment list, notifies the
 * adapter and adds dots to the bound layout. mCurrentIndicator is shared by the page-change
 * callback, which moves the enabled dot, and by nextPage, which advances the pager.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenex.mobile.adapters.NewFeatureTipsPagerAdapter;
import com.jallenex.mobile.dataModel.newFeatureTips.NewFeatureTipsModel;
import com.jallenex.mobile.fragment.NewFeatureAppTipsFragment;
import com.jallenex.mobile.ui.UiUtils;
import com.jallenex.mobile.uicomponent.utility.CommonUtils;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.ixtafen.cxmobile.databinding.ActivityFullScreenAppTipsBinding;

import java.util.ArrayList;
import java.util.List;

import cn.ixtafen.cxmobile.R;
import app.booking3.PageViewTrackingModel;

public class NewFeatureAppTipsActivity extends FragmentActivity {

    private ActivityFullScreenAppTipsBinding mBinding;
    /**
     * Index of the selected page and of the enabled dot; it starts at 0 to match the dot enabled
     * by addIndicatorDots.
     */
    private int mCurrentIndicator = 0;
    private NewFeatureTipsPagerAdapter mTipsAdapter;
    /**
     * Filled by initData after the adapter has been created with it, followed by
     * notifyDataSetChanged.
     */
    private List<NewFeatureAppTipsFragment> mTipsFragmentList = new ArrayList<>();
    private List<NewFeatureTipsModel> displayFeatures;

    private void initData() {
        if (displayFeatures != null) {
            for (int i = 0; i < displayFeatures.size(); i++) {
                mTipsFragmentList.add(NewFeatureAppTipsFragment.newInstance(displayFeatures.get(i)));
            }
            mTipsAdapter.notifyDataSetChanged();
            addIndicatorDots();
        }
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_app_tips);
        mTipsAdapter = new NewFeatureTipsPagerAdapter(this, mTipsFragmentList);
        mBinding.vpFullScreenTips.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moving from page 0 to page 2 disables dot 0, enables dot 2 and sets
                // mCurrentIndicator to 2.
                mBinding.llCircleIndicator.getChildAt(mCurrentIndicator).setEnabled(false);
                mBinding.llCircleIndicator.getChildAt(position).setEnabled(true);
                mCurrentIndicator = position;
            }
        });
        mBinding.vpFullScreenTips.setAdapter(mTipsAdapter);
        // Keeps up to two pages on each side of the current page alive.
        mBinding.vpFullScreenTips.setOffscreenPageLimit(2);
    }

    public PageViewTrackingModel getScreenTrackingInfo() {
        return new PageViewTrackingModel("General",
                "frmHome",
                "Home Screen New Feature App Tips");
    }

    public final void addIndicatorDots() {
        for (NewFeatureAppTipsFragment fragment : mTipsFragmentList) {
            View dots = new View(this);
            dots.setBackgroundResource(R.drawable.bg_tips_page_selector);
            dots.setEnabled(false);
            LinearLayout.LayoutParams dotsParam = new LinearLayout.LayoutParams(
                    CommonUtils.dp2px(dots.getContext(), 6f), CommonUtils.dp2px(dots.getContext(), 6f));
            // Dots are 6dp squares, and every dot after the first gets an 8dp left gap; the first
            // fragment is matched by reference.
            if (fragment != mTipsFragmentList.get(0)) {
                dotsParam.leftMargin = CommonUtils.dp2px(dots.getContext(), 8f);
            }
            mBinding.llCircleIndicator.addView(dots, dotsParam);
        }
        // The guard avoids reading child 0 when there are no tips.
        if (mTipsFragmentList.size() > 0) {
            mBinding.llCircleIndicator.getChildAt(0).setEnabled(true);
        }
    }

    public void nextPage() {
        // With 3 tips, index 2 is the last, so nextPage does nothing there.
        if (mCurrentIndicator < mTipsFragmentList.size() - 1) {
            mBinding.vpFullScreenTips.setCurrentItem(mCurrentIndicator + 1, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            // The cast is unchecked; if the extra is missing, displayFeatures stays null and
            // initData adds no pages.
            displayFeatures = (List<NewFeatureTipsModel>) intent.getExtras().getSerializable("displayList");
        }

        UiUtils.setupWindow(this);
        Window window = getWindow();
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(window, window.getDecorView());
        wic.setAppearanceLightStatusBars(true);
        wic.setAppearanceLightNavigationBars(true);

        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        TealiumEventTracker.trackPage4(this, getScreenTrackingInfo());
    }
}
