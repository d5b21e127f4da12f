/*
 * Lays out one tabbed page for each journey of a booking so that passengers can be picked for
 * check-in, either for a signed-in passenger or in staff check-in mode. onCreate reads the intent
 * extras, sets up the header for the chosen mode, groups the booking's segments by journey id and
 * builds one page model per group. The pager is then opened on the journey that matches the
 * journeyId extra. In staff mode the header has no back or menu button, and the hardware back key
 * is consumed.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.databinding.OlciPassengersSelectionBinding;
import com.jallenex.mobile.adapters.OlciPassengersPagerAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.olci.OlciPassengerSelectionPageModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.StaffJourneyDataModel;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoginPassengerModel;
import com.jallenex.mobile.dataModel.viewBooking.SegmentModel;
import com.jallenex.mobile.events.StatusEvent;
import com.jallenex.mobile.helpers.StringResources;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity class to display details of group of passengers.
 */
public class OlciPassengersSelectionActivity extends BaseActivity {
    private LoginPassengerModel loginPassenger;
    private OlciPassengersSelectionBinding binding;
    private StaffJourneyDataModel staffJourney;
    private OlciPassengersPagerAdapter pagerAdapter;
    private boolean isStaffCheckIn = false;
    private String journeyId;
    /**
     * Cookie string from the "olciCookies" extra, handed unchanged to every page model.
     */
    private String cookies;
    /**
     * One page model per journey, in the order the journey ids first appear in the booking's
     * segments.
     */
    private List<OlciPassengerSelectionPageModel> pageModels;
    private Context context;
    private int pageCount = 0;
    /**
     * Journey id to its segments, rebuilt by groupSegmentsByJourney from the booking each time
     * setupPassengerPages runs.
     */
    private Map<String, List<SegmentModel>> segmentsByJourney;

    private BookingModel bookingModel;

    @Override
    protected PageViewTrackingModel createPageViewTrackingModel() {
        return new PageViewTrackingModel("Check in", "frmOlciSelectPassengers", "Select passenger");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_passengers_selection);
        context = this;
        Intent intent = getIntent();
        // Without extras no pages are built and no pager adapter is set.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            isStaffCheckIn = bundle.getBoolean("isStaffCheckIn", false);
            // In staff mode the staff journey is passed to the pages and the login passenger stays
            // null; in the other branch it is the reverse.
            if (isStaffCheckIn) {
                configureHeader(true);
                staffJourney = (StaffJourneyDataModel) bundle.getSerializable("staffPassenger");
                bookingModel = (BookingModel) bundle.getSerializable("booking_model");
                cookies = bundle.getString("olciCookies", "");
                setupPassengerPages(bookingModel, null, staffJourney, cookies);
            } else {
                configureHeader(false);
                loginPassenger = (LoginPassengerModel) bundle.getSerializable("login_passenger");
                bookingModel = (BookingModel) bundle.getSerializable("booking_model");
                cookies = bundle.getString("olciCookies", "");
                // Only read outside staff mode; in staff mode journeyId stays null, so no page
                // matches it in setupPager and the pager stays on the first page.
                journeyId = bundle.getString("journeyId", "");
                setupPassengerPages(bookingModel, loginPassenger, null, cookies);
            }
        }

        setActivityCallback(new BaseActivityCallback() {
            @Override
            public void onInactivityStateChanged(boolean isInitInactivityTimer) {
                // The inactivity state is not applied here but posted on the default EventBus as a
                // StatusEvent for any subscriber.
                EventBus.getDefault().post(new StatusEvent(isInitInactivityTimer));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent so that later getIntent calls see it; the pages built in
        // onCreate are not rebuilt.
        setIntent(intent);
    }

    /**
     * Function to setup header layout
     *
     * @param isStaffCheckIn check if it is staff checkin journey
     */
    private void configureHeader(boolean isStaffCheckIn) {
        View headerLayout = findViewById(R.id.header);
        if (headerLayout != null) {
            headerViewModel = new HeaderViewModel(headerLayout);
        }

        headerViewModel.setTitle(StringResources.getString("olci.frmOlciSelectPassengers.formHeader"));

        // Outside staff mode the side menu is set up and the back button closes this screen.
        if (!isStaffCheckIn) {
            setupMenu();
            headerViewModel.setBackButtonVisible(true);
            headerViewModel.setMenuButtonVisible(true);
            headerViewModel.setMenuButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMenu();
                }
            });
            headerViewModel.setBackButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // In staff mode both header buttons are hidden, and onKeyDown also blocks the back
            // key, so the screen cannot be left by going back.
            headerViewModel.setBackButtonVisible(false);
            headerViewModel.setMenuButtonVisible(false);
        }
    }

    /**
     * Builds one page model per journey of the booking
     */
    private void setupPassengerPages(BookingModel bookingModel, LoginPassengerModel loginPassenger, StaffJourneyDataModel staffJourney, String cookies) {
        groupSegmentsByJourney(bookingModel.getSegments());
        pageModels = new ArrayList<>();
        if (segmentsByJourney != null) {
            // Iterates in insertion order, so page order follows the first appearance of each
            // journey id in the segment list.
            for (String key : segmentsByJourney.keySet()) {
                OlciPassengerSelectionPageModel pageModel = new OlciPassengerSelectionPageModel();

                pageModel.setBookingModel(bookingModel);
                pageModel.setLoginPassenger(loginPassenger);
                pageModel.setCookie(cookies);
                // Every page gets the same booking, login passenger, cookie and staff journey;
                // only the journey id and segments differ.
                pageModel.setStaffJourney(staffJourney);

                pageModel.setJourneyId(key);
                List<SegmentModel> segmentList = segmentsByJourney.get(key);
                pageModel.setSegmentList(segmentList);

                // Cities come from the two ends of the journey: for segments A→B and B→C, the page
                // shows A as departing and C as arrival.
                if (segmentList.size() > 0) {
                    pageModel.setDepartingCity(segmentList.get(0).getTransport().getOdPair().getDepartingCity());
                    pageModel.setArrivalCity(segmentList.get(segmentList.size() - 1).getTransport().getOdPair().getArrivalCity());
                }
                pageModels.add(pageModel);
            }
        }
        setupPager();
    }

    /**
     * Function to setup pager and switch to the page of the selected journey
     */
    private void setupPager() {
        pagerAdapter = new OlciPassengersPagerAdapter(getSupportFragmentManager(), pageModels, isStaffCheckIn);
        binding.viewPager.setAdapter(pagerAdapter);
        // The same listener keeps the highlighted tab in step with the shown page.
        binding.viewPager.setOnPageChangeListener(pageChangeListener);
        pageCount = pageModels.size();

        // One or two journeys share the width; three or more scroll, and with a single journey the
        // tab bar is hidden.
        if (pageCount <= 2) {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        binding.tabLayout.setVisibility(pageCount == 1 ? View.GONE : View.VISIBLE);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        AppUtils.setupTabs(this, binding.tabLayout, false);
        AppUtils.updateTabSelection(binding.tabLayout, 0);

        // Selects the page whose first segment's journey id equals journeyId; the grouping keys
        // are unique, so at most one page can match.
        for (int i = 0; i < pageModels.size(); i++) {
            if (pageModels.get(i).getSegmentList() != null && pageModels.get(i).getSegmentList().size() > 0) {
                if (pageModels.get(i).getSegmentList().get(0).getTransport().getJourneyID().equals(journeyId)) {
                    binding.viewPager.setCurrentItem(i);
                }
            }
        }
    }



    /**
     * Groups segments by journey id, keeping their order
     *
     * @param segmentList list of segments
     */
    private void groupSegmentsByJourney(List<SegmentModel> segmentList) {
        // A LinkedHashMap keeps the journey ids in the order their first segment appears.
        segmentsByJourney = new LinkedHashMap<>();
        for (SegmentModel segment : segmentList) {
            String journeyId = segment.getTransport().getJourneyID();
            // Segments without a journey id are dropped, so every list in the map starts with a
            // segment that has a non-empty id.
            if (TextUtils.isEmpty(journeyId)) {
                continue;
            }
            if (segmentsByJourney.containsKey(journeyId)) {
                segmentsByJourney.get(journeyId).add(segment);
            } else {
                List<SegmentModel> segments = new ArrayList<>();
                segments.add(segment);
                segmentsByJourney.put(journeyId, segments);
            }
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Moves the tab highlight to the page that was selected, including page switches made
            // in code.
            AppUtils.updateTabSelection(binding.tabLayout, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key in staff mode, so the default back handling is
        // never reached.
        if (isStaffCheckIn && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
