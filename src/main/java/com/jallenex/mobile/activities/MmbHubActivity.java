/*
 * Shows the manage-booking hub for a booking, with one pager tab per flight segment. Each page is
 * built from the booking's segments and the current seat and meal lists passed in the intent.
 * Results from the seat and meal screens update those lists. A seat result is pushed into the
 * current page's SeatSelectionFragment, while a meal result rebuilds the whole pager on the same
 * segment. Getters expose the booking, the check-in passenger data and the current tab to the
 * pages.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.view.binding.MmbHubBinding;
import com.jallenex.mobile.adapter.MmbHubPagerAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.mmbHub.meal.MmbHubMealListModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.HubPassenger;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.fragment.SeatSelectionFragment;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.jallenex.mobile.util.AppUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MmbHubActivity extends BaseActivity {

    private static final String TAG = MmbHubActivity.class.getName();

    /**
     * Last page the user selected; it stays 0 until the page listener first fires, even when
     * segmentIndex opens another page.
     */
    int currentTabPosition;

    private HeaderViewModel headerModel;

    private MmbHubBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MmbHubPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private BookingModel bookingModel;
    private boolean fromOlci;
    /**
     * Set only when the intent carries HubPassengerData; otherwise null, and getHubPassengers
     * returns null.
     */
    OlciPassengerModel olciPassengerModel;

    private MmbHubSeatListModel seatListModel;
    private MmbHubMealListModel mealListModel;

    /**
     * Is -1 when the extra is missing; it is passed unchanged to the pager adapter.
     */
    private int passengerNumber;
    /**
     * Page to show. It starts from the segment_index extra and follows the selected page, so a
     * rebuild after a meal result reopens the same segment.
     */
    private int segmentIndex;

    private int segmentCount = 0;

    @Override
    protected PageViewTrackingModel getPageTrackingModel() {
        return new PageViewTrackingModel("MMB", "frmMmbManageFlight", "Hub page");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        olciPassengerModel = (OlciPassengerModel) getIntent().getSerializableExtra("HubPassengerData");
        bookingModel = (BookingModel) getIntent().getSerializableExtra("booking_model");
        seatListModel = (MmbHubSeatListModel) getIntent().getSerializableExtra("seat_list_model");
        mealListModel = (MmbHubMealListModel) getIntent().getSerializableExtra("meal_list_model");
        passengerNumber = getIntent().getIntExtra("passenger_number", -1);
        segmentIndex = getIntent().getIntExtra("segment_index", -1);
        fromOlci = getIntent().getBooleanExtra("fromOlci", false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mmb_hub);
        setupWindow();

        bindViews();
        setupHeader();

        setupSegmentTabs();
    }

    private void bindViews() {
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
    }

    private void setupHeader() {
        View v = findViewById(R.id.header);
        if (v != null) {
            headerModel = new HeaderViewModel(v);
        }
        headerModel.setBackVisible(true);
        headerModel.setActionVisible(true);
        headerModel.setTitle(StringResources.get("mmb.frmMmbManageFlight.formHeader"));
        headerModel.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        headerModel.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderActionClick();
            }
        });
    }

    private void setupSegmentTabs() {
        // Without a booking there are no segments, so the screen closes before any pager is set.
        if (bookingModel == null) {
            Logger.t(TAG).d("mBookingModel is null");
            finish();
            return;
        }
        
        // A fresh adapter is made on every call so the pages pick up the current seat and meal
        // models. The page listener is added only on the first call.
        pagerAdapter = new MmbHubPagerAdapter(getSupportFragmentManager(), bookingModel.getSegments(), passengerNumber, seatListModel, mealListModel);
        if (pageChangeListener == null) {
            pageChangeListener = createPageChangeListener(tabLayout);
            viewPager.a(pageChangeListener);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(segmentIndex);

        // Tab mode follows the segment count: 2 segments get fixed full-width tabs, 3 get
        // scrollable tabs, and a single segment hides the tabs.
        segmentCount = bookingModel.getSegments().size();

        if (segmentCount <= 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setVisibility((segmentCount == 1) ? View.GONE : View.VISIBLE);

        tabLayout.setupWithViewPager(viewPager);
        AppUtils.configureTabs(this, tabLayout, false);
        // Highlights the tab of segmentIndex, matching the page chosen above.
        AppUtils.updateTabSelection(tabLayout, segmentIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Seat result: keeps the returned list and gives it to the fragment on the current
            // page instead of rebuilding the pager. The cast expects that page to be a
            // SeatSelectionFragment.
            case 13: {
                if (data != null) {
                    seatListModel = (MmbHubSeatListModel) data.getSerializableExtra("seat_list_model");
                    SeatSelectionFragment fragment = (SeatSelectionFragment) pagerAdapter.instantiateItem
                            (viewPager, viewPager.getCurrentItem());
                    fragment.updateSeatList(seatListModel);
                }
                break;
            }

            // Meal result: reads the meal_list_model extra that MealSelectionActivity sets on a
            // successful submit and rebuilds the pager so every page sees it. Null data changes
            // nothing.
            case 12: {
                if (data != null) {
                    mealListModel = (MmbHubMealListModel) data.getSerializableExtra("meal_list_model");
                    setupSegmentTabs();
                }
                break;
            }

            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finish();// Activity result will return
    }

    private ViewPager.OnPageChangeListener createPageChangeListener(final TabLayout tab) {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the position both for getCurrentTabPosition and as segmentIndex, the
                // page a later rebuild returns to.
                currentTabPosition = position;
                segmentIndex = position;
                AppUtils.updateTabSelection(tab, position);
            }
        };
    }

    /**
     * Answers with BaseActivity's isBackAllowed.
     */
    public boolean canNavigateBack() {
        return isBackAllowed();
    }

    public boolean isFromOlci() {
        return fromOlci;
    }

    public List<HubPassenger> getHubPassengers() {
        List<HubPassenger> hubPassengers = null;
        if(olciPassengerModel != null) {
            hubPassengers = olciPassengerModel.getPassengers();
        }

        return hubPassengers;
    }
    public OlciPassengerModel getOlciPassengerModel() {
        return olciPassengerModel;
    }
    
    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    public BookingModel getBookingModel() {
        return bookingModel;
    }

}
