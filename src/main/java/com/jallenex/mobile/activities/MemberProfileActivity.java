/*
 * Shows the member profile: a presenter built from four helpers drives the data-bound layout, a
 * pager of profile pages sits under a row of indicator dots, and a button opens the lounge pass
 * claim screen. Fragments obtain the lounge pass and benefit summary sub-presenters through
 * provide. A benefit summary event, handled on the main thread, sets whether the member holds a
 * GPD or GPO lounge pass. That flag is passed to the claim screen when the button is tapped.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.ixtafen.cxmobile.R;

import com.app.view.binding.MemberProfileBinding;
import com.jallenex.mobile.adapter.MemberProfilePagerAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.userProfile.BenefitClassData;
import com.jallenex.mobile.dataModel.userProfile.BenefitSummaryResponseDataModel;
import com.jallenex.mobile.event.BenefitSummaryEvent;
import com.jallenex.mobile.helper.ContactDialog;
import com.jallenex.mobile.callback.ProfileNavigator;
import com.jallenex.mobile.util.DimensionUtils;
import com.jallenex.mobile.viewModel.ActivityPresenter;
import com.jallenex.mobile.viewModel.BenefitSummaryPresenter;
import com.jallenex.mobile.viewModel.BenefitsTrackingHelper;
import com.jallenex.mobile.viewModel.LoungePassPresenter;
import com.jallenex.mobile.viewModel.MemberProfilePresenter;
import com.jallenex.mobile.viewModel.ProfileMembershipPresenter;
import com.jallenex.mobile.ui.PageIndicatorListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberProfileActivity extends BaseActivity implements ProfileNavigator {

    public static final String TAG = "MemberProfileActivity";

    MemberProfileBinding binding;

    MemberProfilePagerAdapter pagerAdapter;

    /**
     * Index of the page whose indicator dot is enabled; it starts at 0, matching the dot enabled
     * in setupPageIndicators.
     */
    int currentPageIndex;

    private MemberProfilePresenter presenter;

    /**
     * Stays false until a benefit summary event arrives, so a tap before then sends false to the
     * claim screen.
     */
    private boolean isGpdOrGpo = false;

    @Override
    protected PageViewTrackingModel getPageTrackingModel() {
        return new PageViewTrackingModel("MPO", "frmProfile", "Member Profile");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        BenefitsTrackingHelper benefitsTrackingHelper = new BenefitsTrackingHelper(this);
        ActivityPresenter activityPresenter = new ActivityPresenter(this);
        ProfileMembershipPresenter profileMembershipPresenter = new ProfileMembershipPresenter(this);
        com.jallenex.mobile.helper.ContactDialog contactDialog = new ContactDialog(this);
        presenter = new MemberProfilePresenter(benefitsTrackingHelper, activityPresenter, profileMembershipPresenter, contactDialog);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_profile);
        binding.setPresenter(presenter);
        setupWindow();

        presenter.init();

        // Init pager adapter
        pagerAdapter = new MemberProfilePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setPageTransformer(true, new PageIndicatorListener(this));
        binding.viewPager.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Disables the previous dot and enables the new one. This relies on one indicator
                // child per page, which setupPageIndicators creates.
                binding.pageIndicatorLayout.getChildAt(currentPageIndex).setEnabled(false);
                binding.pageIndicatorLayout.getChildAt(position).setEnabled(true);
                currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // Setup click listener
        binding.loungePassClaim.setOnClickListener(v -> {
            Intent intent = new Intent(MemberProfileActivity.this, LoungePassClaimMethodActivity.class);
            intent.putExtra("is_gpd_or_gpo", isGpdOrGpo);
            startActivity(intent);
        });

        // Setup page indicators
        setupPageIndicators();
    }

    /**
     * Adds one 8dp square dot per page, each after the first spaced by an 8dp left margin; for
     * example, 3 pages give dots starting at 0, 16 and 32dp. Only the first dot starts enabled,
     * and an empty adapter adds no dots.
     */
    private void setupPageIndicators() {
        int size = DimensionUtils.dpToPx(this, 8.0F);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.bg_tips_page_selector_primary);
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (i != 0) {
                params.leftMargin = size;
            }
            binding.pageIndicatorLayout.addView(view, params);
        }
        if (pagerAdapter.getCount() > 0) {
            binding.pageIndicatorLayout.getChildAt(0).setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown.
        presenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public <T> T provide(Class<T> requestType) {
        if (requestType.isAssignableFrom(LoungePassPresenter.class)) {
            return (T) presenter.getLoungePassPresenter();
        }
        if (requestType.isAssignableFrom(BenefitSummaryPresenter.class)) {
            return (T) presenter.getBenefitSummaryPresenter();
        }
        return null;
    }

    public MemberProfilePresenter getPresenter() {
        return presenter;
    }

    public void setGpdOrGpo(boolean gpdOrGpo) {
        isGpdOrGpo = gpdOrGpo;
    }

    /**
     * Returns true when some lounge pass entry has a non-empty entitlement ID and type GPD or GPO,
     * compared case-insensitively; an empty list gives false.
     */
    private boolean hasLoungePass(BenefitSummaryResponseDataModel benefitSummaryResponseDataModel){
        ArrayList<BenefitClassData> loungPassList = benefitSummaryResponseDataModel.getLoungPassList();
        for (int i = 0; i < loungPassList.size(); i++) {
            if (!TextUtils.isEmpty(loungPassList.get(i).getEntitilementID())) {
                if (loungPassList.get(i).getEntitlementType().equalsIgnoreCase("GPD") || loungPassList.get(i).getEntitlementType().equalsIgnoreCase("GPO")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isGpdOrGpo() {
        return isGpdOrGpo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBenefitSummaryServiceCallEvent(BenefitSummaryEvent benefitSummaryEvent) {
        setGpdOrGpo(hasLoungePass(benefitSummaryEvent.response));
    }
}
