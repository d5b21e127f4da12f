/*
 * Shows the check-in passenger selection screen as a ViewPager with one page per journey, under a
 * TabLayout of journey tabs. onCreate reads the intent extras, takes staff mode from the booking
 * manager and sets up the header. loadViewPagerData then turns each entry of the manager's
 * journey-to-segments map into a BookingSession, and initView wires the adapter, the tabs and the
 * starting page. A page-change listener keeps the highlighted tab in step with the shown page, and
 * network changes are reposted on the default EventBus as ConnectionState events.
 */
package com.jallenex.mobile.olss.olci.passengerSelection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.databinding.ActivityOlciPassengersSelectionBinding;
import com.jallenex.mobile.olss.utils.TabLayoutUtils;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.google.android.material.tabs.TabLayout;

import booking.session.BookingSession;
import localization.LocalizedStrings;
import app.login.SessionStore;
import app.registry.AppRegistry;
import app.session.PassengerBookingManager;
import app.boh.BookingSource;
import app.booking3.PageViewTrackingModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OlciPassengersSelectionActivity extends OLSSBaseActivity {

    private ActivityOlciPassengersSelectionBinding mBinding=null;
    private SegmentPagerAdapter mOlciPassengerSelectionPagerAdapter;
    private String mCurrentJourneyID;
    private List<BookingSession> mViewPagerDatas;
    private String segmentCompoundKey;
    private int tabSize;
    private boolean isStaffCheckIn;
    private   boolean  isSelectPax;

    /**
     * Returns the activity's binding, which stays null until onCreate has set the content view.
     */
    public static ActivityOlciPassengersSelectionBinding getBinding(OlciPassengersSelectionActivity activity) {
        return activity.mBinding;
    }

    private void initView() {
        // The adapter gets the same list as mViewPagerDatas, and the staff flag, compound key and
        // select-pax flag are passed through unchanged.
        mOlciPassengerSelectionPagerAdapter = new SegmentPagerAdapter(getSupportFragmentManager(), mViewPagerDatas, isStaffCheckIn,segmentCompoundKey,isSelectPax);
        mBinding.vpContentViewPage.setAdapter(mOlciPassengerSelectionPagerAdapter);
        mBinding.vpContentViewPage.setOnPageChangeListener(viewPagerChangeListener);

        tabSize = mViewPagerDatas.size();
        // With two journeys the tabs are fixed and fill the width; with three or more they scroll.
        if (tabSize <= 2) {
            mBinding.tlOlciPassengerSelection.setTabMode(TabLayout.MODE_FIXED);
            mBinding.tlOlciPassengerSelection.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            mBinding.tlOlciPassengerSelection.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // A single journey needs no tab strip, so it is hidden.
        mBinding.tlOlciPassengerSelection.setVisibility(tabSize == 1 ? View.GONE : View.VISIBLE);

        mBinding.tlOlciPassengerSelection.setupWithViewPager(mBinding.vpContentViewPage);
        TabLayoutUtils.setupTabViews(this, mBinding.tlOlciPassengerSelection, false);
        // The pager starts on page 0, so the first tab is highlighted to match.
        TabLayoutUtils.highlightSelectedTab(mBinding.tlOlciPassengerSelection, 0);
        // Picks the page whose first segment has the current journey id, skipping pages with null
        // or empty segment lists; if several pages match, the last one wins. In staff mode
        // mCurrentJourneyID is never set, so equals(null) is false and page 0 stays.
        for (int i = 0; i < mViewPagerDatas.size(); i++) {
            if (mViewPagerDatas.get(i).getSegmentList() != null && !mViewPagerDatas.get(i).getSegmentList().isEmpty()) {
                if (mViewPagerDatas.get(i).getSegmentList().get(0).getJourneyId().equals(mCurrentJourneyID)) {
                    mBinding.vpContentViewPage.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public BookingSource getPageConfig() {
        return BookingSource.OLCI;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Check in", "frmOlciSelectPassengers", "Select passenger");
    }

    public final BookingSession createTabData(String journeyId, List<BookingSegment> segments) {
        BookingSession bookingSession = new BookingSession();
        bookingSession.setJourneyId(journeyId);
        bookingSession.setSegmentList(segments);
        // Origin comes from the first segment and destination from the last, so segments A→B and
        // B→C give departing A and arrival C. Null or empty segments leave cities and the carrier
        // flag unset.
        if (segments != null && !segments.isEmpty()) {
            bookingSession.setDepartingCity(segments.get(0).getOdPair().getOriginCity());
            bookingSession.setArrivalCity(segments.get(segments.size() - 1).getOdPair().getDestinationCity());
            // Carrier connect only when every segment has carrier connect info
            for (BookingSegment segment : segments) {
                if (segment.getCarrierConnectInfo() == null) {
                    bookingSession.setCarrierConnect(false);
                    break;
                }
                // Set to true for each segment that has the info, until a missing one sets false
                // and stops the loop; for three segments where the third lacks it, the result goes
                // true, true, false.
                bookingSession.setCarrierConnect(true);
            }
        }
        return bookingSession;
    }

    public final void setupStatusBar(boolean staffCheckIn) {
        View header = findViewById(R.id.header);
        // statusBar is only replaced when a header view is found.
        if (header != null) {
            statusBar = new StatusBar(header);
        }
        // In select-pax mode the title is always the regular header, and back returns
        // RESULT_CANCELED with a slide transition before finishing.
        if(isSelectPax){
            statusBar.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.formHeader"));
            statusBar.setBackVisible(true);
            statusBar.setOnBackListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    setResult(Activity.RESULT_CANCELED);
                    overridePendingTransition(R.anim.slide_in_out,R.anim.slide);
                    finish();
                }
            });
        }else{
            // Outside select-pax mode the staff flag chooses the title, and back only finishes
            // without setting a result here.
            statusBar.setTitle(LocalizedStrings.getLocalizedString(staffCheckIn?"olci.frmOlciSelectPassengers.formHeaderStaffOlci":"olci.frmOlciSelectPassengers.formHeader"));
            statusBar.setBackVisible(true);
            statusBar.setOnBackListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }



    }

    public final void trackScreen() {
        // Records this activity's class in the app-wide registry.
        AppRegistry.INSTANCE.setOlciPassengerSelectionActivity(OlciPassengersSelectionActivity.this.getClass());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before the base onCreate runs.
        super.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        trackScreen();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_olci_passengers_selection);
        Intent intent = getIntent();
        // Without extras, no header is set up and no pages are loaded, so mViewPagerDatas stays
        // null.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            segmentCompoundKey = bundle.getString("booking_segment_compound_key");
            // Staff mode comes from the booking manager's state, not from the intent.
            isStaffCheckIn=PassengerBookingManager.getInstance().isStaffBooking();

            isSelectPax=bundle.getBoolean("isSelectPax", false);
                 // Both branches load the same pages; only the non-staff branch reads journeyId
                 // (default empty) to choose the first page shown.
                 if(isStaffCheckIn){
                     setupStatusBar(true);
                     loadViewPagerData();
                 }else{
                     setupStatusBar(false);
                     mCurrentJourneyID = bundle.getString("journeyId", "");
                     loadViewPagerData();
                 }
        }
        // Registered whether or not extras were present.
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean hasNetwork) {
                EventBus.getDefault().post(new ConnectionState(hasNetwork));
            }
        });
    }

    public final void loadViewPagerData(){
        // Pages follow the map's key iteration order.
        Map<String, List<BookingSegment>> journeySegmentMap = PassengerBookingManager.getInstance().getCprJourneySegmentMap();
        mViewPagerDatas = new ArrayList<>();
        // A null map gives an empty list, yet initView still runs: tabSize 0 means fixed mode with
        // the tab strip visible.
        if (journeySegmentMap != null) {
            Set<String> journeyIdSet = journeySegmentMap.keySet();
            for (String key : journeyIdSet) {
                mViewPagerDatas.add(createTabData(key, journeySegmentMap.get(key)));
            }
        }
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For staff check-in without a member session, the back key is swallowed so the screen
        // cannot be left that way; other keys go to the base class.
        if(isStaffCheckIn && !SessionStore.isMember(this) && keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; onCreate does not run again, so the pages are not
        // reloaded.
        setIntent(intent);
    }

    private final ViewPager.OnPageChangeListener viewPagerChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Fires on swipes and on tab taps, keeping the highlighted tab on the shown page.
            TabLayoutUtils.highlightSelectedTab(getBinding(OlciPassengersSelectionActivity.this).tlOlciPassengerSelection,position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
