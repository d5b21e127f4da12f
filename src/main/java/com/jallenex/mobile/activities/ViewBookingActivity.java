/*
 * Shows one booking, picked by a PNR from the intent, as swipeable segment pages with tabs,
 * pull-to-refresh, a manage button and OLCI check-in status. Loading runs in two steps:
 * loadBooking waits on the serverTime observable field, works out which segments are in the
 * check-in window at that time, then starts a BookingDataLoader whose listener calls showBooking.
 * showBooking copies OLCI check-in flags into the booking model by bridging IDs, saves it in the
 * session, rebuilds the pager and tabs and starts an OlciCheckInManager for the current page. Page
 * changes, the OLCI status listener and the check-in, boarding-pass and cancel actions all read
 * the shared fields currentBooking, selectedBookingIndex, segmentIndex and olciViewBookingModel,
 * so most of them assume a booking has already been shown.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.ixtafen.cxmobile.R;

import com.app.data.binding.ActivityViewBookingBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.adapter.BookingSegmentPagerAdapter;
import com.jallenex.mobile.api.ServerTimeService;
import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import app.booking.model.ErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.ServerTimeModel;
import com.jallenex.mobile.dataModel.common.noInternet.NoInternetApiModel;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.BookingReminderResponseModel;
import com.jallenex.mobile.dataModel.viewBooking.PassengersModel;
import com.jallenex.mobile.dataModel.viewBooking.SegmentModel;
import com.jallenex.mobile.dataModel.viewBooking.TransportModel;
import com.jallenex.mobile.dataModel.viewBooking.ViewBookingModel;
import com.jallenex.mobile.fragment.SegmentDetailFragment;
import com.jallenex.mobile.listener.ActionCallback;
import com.jallenex.mobile.listener.ApiCallback;
import com.jallenex.mobile.listener.ApiCallback2;
import com.jallenex.mobile.listener.BookingLoadListener;
import com.jallenex.mobile.listener.OlciStatusListener;
import com.jallenex.mobile.manager.BookingDataLoader;
import com.jallenex.mobile.manager.ErrorHandler;
import com.jallenex.mobile.manager.OlciCheckInManager;
import com.jallenex.mobile.manager.StringResources;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.BookingTypeHelper;
import com.jallenex.mobile.util.CacheHelper;
import com.jallenex.mobile.utils.EventTypes;
import com.jallenex.mobile.util.LoadingDialogHelper;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewmodel.BoardingPassStatusModel;
import com.jallenex.mobile.viewmodel.ManageFlightViewModel;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.orhanobut.logger.Logger;

import e.d;
import e.l;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class ViewBookingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ActionCallback {

  public static final String TAG = "ViewBookingActivity";
  private ActivityViewBookingBinding binding;
  /**
   * Set by onAction just before requestOlci runs, and used as the title of the no-internet page
   * when that request is made offline.
   */
  private String headerTitle;
  @Override
  protected PageViewTrackingModel getPageViewTrackingModel() { return new PageViewTrackingModel("MMB", "frmMmbFlightDetails", "View booking"); }

  /**
   * Class member variables
   */
  private String pnr;
  private HeaderViewModel headerModel;
  private BookingSegmentPagerAdapter pagerAdapter;
  private TabLayout tabLayout;
  private SwipeRefreshLayout refreshLayout;
  private ViewPager viewPager;
  /**
   * Position, within viewBookingModel's bookings, of the booking whose PNR equals pnr. It keeps
   * its previous value (0 at start) when no booking matches.
   */
  private int selectedBookingIndex = 0;
  /**
   * A count of one hides the tabs; two or fewer use fixed, filled tabs; more use scrollable tabs.
   */
  private int segmentCount = 0;
  /**
   * Current pager page. It is set on page selection and lowered by adjustSegmentIndex when
   * segments disappear. It picks the segment used by the manage button, the OLCI intents and the
   * boarding pass message.
   */
  private int segmentIndex = 0;
  /**
   * Segment count seen by the previous showBooking. The starting -1 means the first call can never
   * move segmentIndex.
   */
  private int lastSegmentCount = -1;
  /**
   * Set at the start of onDestroy so that a booking delivered afterwards is dropped in
   * onBookingLoaded.
   */
  private boolean isDestroyed = false;

  /**
   * Set by the listener given to the loading dialog. The next loaded booking is then ignored once,
   * and the flag is cleared.
   */
  private boolean skipUpdate = false;
  /**
   * Set by onNewIntent and onRefresh. The next showBooking whose pager has children refreshes the
   * OLCI message once and clears the flag.
   */
  private boolean needsReload = false;
  private BookingDataLoader dataLoader;
  private BookingModel currentBooking;
  private ViewBookingModel viewBookingModel;
  private String loginType = "";
  /**
   * Segments of this PNR that are in the check-in window at the server time, recomputed before
   * each load. After the first load it is never null, because getActiveSegments returns an empty
   * list rather than null.
   */
  private List<SegmentModel> fallbackSegments = null;

  /**
   * Records whether the last load found any in-window segments. While no OLCI model exists,
   * updateOlciMessage then shows the unavailable message on those segments.
   */
  private boolean usingFallbackSegments = false;

  /**
   * -1 means no server time yet; only positive values are ever set. The value stays across loads,
   * so a later load starts at once with the earlier time instead of waiting.
   */
  private ObservableField<Long> serverTime = new ObservableField<>(-1L);

  /**
   * Olci
   */

  private Context context;
  private OlciCheckInManager olciCheckInManager;
  /**
   * Kept separate from viewBookingModel and copied into it by mergeOlciData. getSelectedBooking
   * and getCookie return null until it is set.
   */
  private ViewBookingModel olciViewBookingModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_view_booking);
    // Must be set before showBooking, because updateBoardingPassMessage writes its message and
    // visibility into this model.
    binding.setBoardingPassModel(new BoardingPassStatusModel());

    com.facebook.drawee.a.a.b.c().c();

    initBase();
    context = this;
    pnr = getIntent().getStringExtra("view_booking_pnr");
    // Views must be bound first, because initHeader adds listeners to the pager and the refresh
    // layout.
    initViews();
    initHeader();

    // Cleared so that the first load's result is shown.
    skipUpdate = false;
    loadBooking(false);
  }

  @Override
  public void onNewIntent(Intent newIntent) {
    super.onNewIntent(newIntent);
    // setIntent makes getIntent() return newIntent, so the PNR read here comes from newIntent.
    setIntent(newIntent);
    pnr = getIntent().getStringExtra("view_booking_pnr");
    loadBooking(false);
    // Flag set after the load starts, so a showBooking that runs after this point refreshes the
    // OLCI message for the new PNR.
    needsReload = true;
  }

  @Override
  public void onDestroy() {
    isDestroyed = true;
    // Stopping the manager ends its status callbacks. Nulling it means startOlciCheck would build
    // a new one.
    if (olciCheckInManager != null) {
      olciCheckInManager.stop();
      olciCheckInManager = null;
    }
    hideLoading();
    super.onDestroy();
  }

  /**
   * Initialize views
   */
  private void initViews() {
    tabLayout = binding.tabLayout;
    refreshLayout = binding.swipeRefreshLayout;
    viewPager = binding.viewPager;
  }

  /**
   * Set the header
   */
  private void initHeader() {
    final View headerView = findViewById(R.id.viewBookingHeader);
    if (headerView != null) {
      headerModel = new HeaderViewModel(headerView);
    }
    headerModel.setCloseVisible(false);
    headerModel.setBackVisible(true);
    headerModel.setTitle(StringResources.get("mmb.frmMmbFlightDetails.formHeader"));
    headerModel.setOnBackClickListener(v -> goBack());

    //Set all listeners here
    viewPager.addOnPageChangeListener(pageChangeListener);

    AppUtils.styleRefreshLayout(refreshLayout);
    refreshLayout.setOnRefreshListener(this);
  }

  /**
   * Call this API
   */
  private void loadBooking(final boolean isRefresh) {
    // Captured because inside the anonymous callback below, this refers to the callback and not
    // the activity.
    final ViewBookingActivity activity = this;
    Observable.OnPropertyChangedCallback onCallback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // Removed first, so each load runs at most once even if serverTime changes again later.
        serverTime.removeOnPropertyChangedCallback(this);
        // This is -1 when the time request failed or returned no positive time. getActiveSegments
        // then compares the segments against -1.
        long currentTime = ((ObservableField<Long>) sender).get();
        // Request details from API
        Dialog transparentDialog = LoadingDialogHelper.createLoadingDialog(activity, dialogInterface -> skipUpdate = true);
        // Uses the model from the last showBooking, or the session copy on the first load. With no
        // model at all, the list is empty and shouldFetchLess is false.
        fallbackSegments = getActiveSegments(viewBookingModel == null ? SessionManager.getViewBookingModel() : viewBookingModel, currentTime);
        boolean shouldFetchLess = fallbackSegments.size() > 0;
        dataLoader = new BookingDataLoader(activity, isRefresh, shouldFetchLess, SessionManager.getViewBookingModel(), pnr, transparentDialog, activity, new BookingLoadListener() {
          @Override
          public void onBookingLoaded(ViewBookingModel viewBookingModel, ViewBookingModel viewOLCIModel) {
            // The result is dropped when the activity is gone or the dialog was cancelled. The
            // flag is reset so that the following load shows again.
            if (isDestroyed || skipUpdate) {
              skipUpdate = false;
              return;
            }
            if (viewBookingModel == null) {
              return;
            }
            // The manage button is updated after showBooking, because its update reads the
            // currentBooking and segmentIndex set there.
            showBooking(viewBookingModel, viewOLCIModel);
            updateManageButton();
          }

          /**
           * Bind the updated promotion data to current available segment fragment.
           */
          @Override
          public void onRemindersLoaded(List<BookingReminderResponseModel> promotionData) {
            // Banner data is merged only while the booking has none, so a second reminders result
            // for the same booking changes nothing.
            if (currentBooking != null && currentBooking.getPromotionBannerData() == null) {
              currentBooking.combinePromotionBannerData(promotionData);
              // Every attached SegmentDetailFragment is refreshed, not just the visible page.
              for (Fragment fragment : pagerAdapter.getFragmentManager().getFragments()) {
                if (fragment instanceof SegmentDetailFragment) {
                  ((SegmentDetailFragment) fragment).refreshPromotionBanner();
                }
              }
            }
          }
        });
        dataLoader.load();
        // Recorded after load() returns; updateOlciMessage reads it.
        usingFallbackSegments = shouldFetchLess;
      }
    };

    // Wait for the server time before loading the booking
    loadServerTime();
    // serverTime starts at -1 and is only set to a positive value, so a negative value means no
    // server time has arrived yet. The load then waits for the next change: the server time, or
    // the placeholder itself when the request fails or gives no time.
    if (serverTime.get() < 0) {
      serverTime.addOnPropertyChangedCallback(onCallback);
    } else {
      onCallback.onPropertyChanged(serverTime, 0);
    }
  }

  /**
   * Refresh pull down listener
   */
  @Override
  public void onRefresh() {
    loadBooking(true);
    // The pull spinner is stopped at once; the loader's dialog shows progress instead.
    refreshLayout.setRefreshing(false);
    needsReload = true;
  }

  /**
   * Init the booking model
   */
  private void showBooking(final ViewBookingModel viewBookingModel, final ViewBookingModel olciViewModel) {
    loginType = viewBookingModel.getLoginPassenger().getLoginType();
    this.viewBookingModel = viewBookingModel;
    this.olciViewBookingModel = olciViewModel;
    //Get booking based on booking pnr
    for (int i = 0; i < this.viewBookingModel.getBookings().size(); i++) {
      if (this.viewBookingModel.getBookings().get(i).getPnr().equals(pnr)) {
        // If no booking carries pnr, the loop ends without a match and the previous index stays.
        selectedBookingIndex = i;
        break;
      }
    }

    // The merge runs before the model is saved to the session and before currentBooking is picked,
    // so both carry the OLCI flags.
    if (this.viewBookingModel != null && olciViewModel != null) {
      mergeOlciData();
    }

    SessionManager.setViewBookingModel(this.viewBookingModel);
    currentBooking = this.viewBookingModel.getBookings().get(selectedBookingIndex);
    List<SegmentModel> segments = currentBooking.getSegments();

    //if segments cancelled, back segmentIndex
    adjustSegmentIndex(segments.size(), lastSegmentCount);

    // A new adapter is built on every show, so the fragments receive the freshly merged segments.
    pagerAdapter = new BookingSegmentPagerAdapter(getSupportFragmentManager(), segments, currentBooking);
    viewPager.setAdapter(pagerAdapter);

    segmentCount = currentBooking.getSegments().size();

    // Example: 1 segment gives fixed tabs that are hidden; 2 gives fixed, filled, visible tabs; 3
    // or more gives scrollable tabs.
    if (segmentCount <= 2) {
      tabLayout.setTabMode(TabLayout.MODE_FIXED);
      tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    } else {
      tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    tabLayout.setVisibility(segmentCount == 1 ? View.GONE : View.VISIBLE);
    tabLayout.setupWithViewPager(viewPager);

    AppUtils.setupTabs(this, tabLayout, false);

    AppUtils.updateTabStyle(tabLayout, 0);

    // Jumping to the page and starting the OLCI check happen only when the pager already has child
    // views.
    if (viewPager != null && viewPager.getChildCount() > 0) {
      if (segmentIndex > 0) {
        viewPager.setCurrentItem(segmentIndex, false);
      }

      // Uses segmentIndex directly. onPageSelected instead maps a page that shares the first
      // segment's journey ID to index 0.
      startOlciCheck(segmentIndex);

      if (needsReload) {
        needsReload = false;
        updateOlciMessage();
      }
    }

    // Runs whether or not the pager had children, so the boarding pass banner always matches
    // segmentIndex.
    updateBoardingPassMessage(segmentIndex);
    // Requested after currentBooking is set, because onRemindersLoaded reads it.
    dataLoader.loadReminders();
    setupManageButton();
  }

  /**
   * For a through check-in journey that is not train or bus, walks back from the current page to
   * the segment flagged as first in its journey. Example: current index 2 with segment 1 flagged
   * gives segment 1. If nothing is flagged, the loop ends holding segment 0. Otherwise it returns
   * the current page's segment.
   */
  private SegmentModel getManageSegment() {
    SegmentModel segmentModel;
    boolean isTrainOrBus = currentBooking.getSegments().get(segmentIndex).getTransport().isTrainOrBus();
    if (AppUtils.isThroughCheckInJourney(viewBookingModel, selectedBookingIndex, segmentIndex) && !isTrainOrBus) {
      segmentModel = null;
      for (int i = segmentIndex; i >= 0; i--) {
        segmentModel = currentBooking.getSegments().get(i);
        if (segmentModel.getTransport().isFirstSegmentInJourney()) {
          return segmentModel;
        }
      }
    } else {
      segmentModel = currentBooking.getSegments().get(segmentIndex);
    }

    return segmentModel;
  }

  // setup button
  private void setupManageButton() {
    ManageFlightViewModel itemModel = new ManageFlightViewModel(this, this, selectedBookingIndex);
    binding.setManageFlightModel(itemModel);

    binding.manageFlightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The model, the segment and the PNR are read at click time, so the latest load and page
        // are used.
        ManageFlightViewModel itemModel = binding.getManageFlightModel();
        SegmentModel model = getManageSegment();
        BookingModel olciBooking = null;
        String pnr = viewBookingModel.getBookings().get(selectedBookingIndex).getPnr();
        // olciBooking stays null when no OLCI model exists or no OLCI booking has the same PNR.
        if (olciViewBookingModel != null) {
          for (BookingModel booking : olciViewBookingModel.getBookings()) {
            if (booking.getPnr().equals(pnr)) {
              olciBooking = booking;
              break;
            }
          }
        }

        // serverTime may still be -1 if no server time was received.
        itemModel.onManageFlightClick(model, viewBookingModel, olciBooking, segmentIndex, serverTime.get());
      }
    });
  }

  private void updateManageButton() {
    // The Handler posts to the calling thread's looper. segmentIndex is read when the runnable
    // runs, 150 ms later, not when it is posted.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        binding.getManageFlightModel().update(currentBooking.getSegments().get(segmentIndex), serverTime.get());
        // The expand animation plays only when the model's update made the button visible.
        if (binding.getManageFlightModel().manageButtonVisible.get()) {
          Animation animation = AnimationUtils.loadAnimation(ViewBookingActivity.this, R.anim.expand_in_manage_flight_btn);
          binding.manageFlightButton.startAnimation(animation);
        }
      }
    }, 150);
  }

  /**
   * If the segment count was reduced, then heal the system by reducing segment index if possible
   */
  private void adjustSegmentIndex(int segmentCount, int lastSegmentCount) {
    // Example: the count drops from 4 to 2 with segmentIndex 3, so delta is 2 and the index
    // becomes 1. With segmentIndex 1, 1 - 2 is negative, so the index becomes 0. A count that
    // grows or stays the same leaves the index alone.
    if (segmentCount < lastSegmentCount) {
      int delta = lastSegmentCount - segmentCount;
      if (segmentIndex - delta >= 0) {
        segmentIndex -= delta;
      } else {
        segmentIndex = 0;
      }
    }

    // Stored in every case, so the next call compares against this load's count.
    this.lastSegmentCount = segmentCount;
  }

  private void goToHome() {
    // The loading dialog is hidden before leaving so it does not outlive the activity, which
    // finishes after starting the home screen.
    hideLoading();
    Intent intent = new Intent();
    intent.setClass(context, HomeScreenActivity.class);
    startActivity(intent);
    finish();
  }

  /**
   * Listeners for tab / pager listeners
   */
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      // allow pull-to-refresh only while the pager is idle
      refreshLayout.setEnabled(state == 0);
    }

    @Override
    public void onPageSelected(int position) {
      AppUtils.updateTabStyle(tabLayout, position);

      // Hidden on every page change. onMessage shows it again if the new segment has a message.
      binding.olciMessageLayout.setVisibility(View.GONE);

      segmentIndex = position;

      String journeyId = currentBooking.getSegments().get(position).getTransport().getJourneyID();
      String firstJourneyId = currentBooking.getSegments().get(0).getTransport().getJourneyID();

      // Example: if pages 0 and 1 both carry journey ID J1, selecting page 1 runs the OLCI check
      // on segment 0. Pages with an empty journey ID, or with a different one, use their own
      // index.
      int index = position;
      if (!AppUtils.isEmpty(journeyId) && !AppUtils.isEmpty(firstJourneyId) && journeyId.equals(firstJourneyId)) {
        index = 0;
      }

      startOlciCheck(index);

      updateOlciMessage();
      updateManageButton();

      // Completed flights never keep an OLCI message.
      if (currentBooking.getSegments().get(position).isCxKaCompletedFlight()) {
        olciCallback.onHideMessage();
      }

      updateBoardingPassMessage(position);

    }
  };


  /**
   * Below Logic is for Olci flow
   */

  private OlciStatusListener olciCallback = new OlciStatusListener() {
    // Receives status from OlciCheckInManager. onTick and onFinish hide the loading spinner that
    // startOlciCheck shows on first creation.
    @Override
    public void onTick(long timeLeft) {
      updateOlciMessage();
      hideLoading();
    }

    @Override
    public void onMessage(String errorMsg) {
      // Posted to the UI thread so the listener may be called from any thread. segmentIndex is
      // read when the runnable runs.
      runOnUiThread(() -> {
        SegmentModel seg = currentBooking.getSegments().get(segmentIndex);

        // The layout is never made visible for train or bus segments, though its text is still
        // set.
        if (binding.olciMessageLayout.getVisibility() != View.VISIBLE && !seg.getTransport().isTrainOrBus()) {
          binding.olciMessageLayout.setVisibility(View.VISIBLE);
        }
        binding.olciMessageText.setText(errorMsg);
      });
    }

    @Override
    public void onFinish() {
      hideLoading();
    }


    @Override
    public void onHideMessage() {
      runOnUiThread(() -> binding.olciMessageLayout.setVisibility(View.GONE));
    }
  };


  /**
   * The manager is built once and shows the spinner only then. Later calls reuse it with the new
   * segment and OLCI model and start it again.
   */
  private void startOlciCheck(int index) {
    if (olciCheckInManager == null) {
      olciCheckInManager = new OlciCheckInManager(context, currentBooking.getSegments().get(index), olciViewBookingModel, olciCallback);
      showLoading();
      olciCheckInManager.start();
    } else {
      olciCheckInManager.update(currentBooking.getSegments().get(index), olciViewBookingModel).start();
    }
  }


  /**
   * To update view booking model with olci flag
   */
  private void mergeOlciData() {
    // Requires olciViewBookingModel to be non-null. If either side has no bookings, it returns
    // before copying even the cookie.
    if (viewBookingModel.getBookings() == null || viewBookingModel.getBookings().size() == 0 || olciViewBookingModel.getBookings() == null || olciViewBookingModel.getBookings().size() == 0) {
      return;
    }

    viewBookingModel.setCookie(olciViewBookingModel.getCookie());

    // OLCI errors are copied only when the OLCI model reports errors; earlier values are otherwise
    // kept.
    if (olciViewBookingModel.getErrors() != null && olciViewBookingModel.getErrors().size() > 0) {
      viewBookingModel.setOlciErrors(olciViewBookingModel.getOlciErrors());
    }
    BookingModel mmbBooking = viewBookingModel.getBookings().get(selectedBookingIndex);
    BookingModel olciBooking = null;
    List<SegmentModel> mmbMatchedSegmentList = mmbBooking.getSegments();
    String bookingCurrentRef = mmbBooking.getPnr();
    // The OLCI booking is matched to the selected booking by PNR; with no match nothing beyond the
    // cookie and errors changes.
    for (BookingModel booking : olciViewBookingModel.getBookings()){
      if(booking.getPnr().equals(bookingCurrentRef)){
        olciBooking = booking;
        break;
      }
    }

    if (olciBooking != null) {

      // Get current segment olci segment model list (from OLCI data model)
      List<SegmentModel> olciSegmentList = olciBooking.getSegments();

      // copy the OLCI data into the MMB model
      // segment --> transport --> passengers --> inhibit, checkin, mbp
      for (SegmentModel mmbMatchedSegment : mmbMatchedSegmentList) {
        for (SegmentModel olciSegmentModel : olciSegmentList) {
          // Segments are paired by transport bridging ID and passengers by passenger bridging ID.
          // MMB segments or passengers without a partner keep their values.
          if (mmbMatchedSegment.getTransport().getBridgingID().equals(olciSegmentModel.getTransport().getBridgingID())) {

            mmbMatchedSegment.getTransport().setJourneyID(olciSegmentModel.getTransport().getJourneyID());

            for (PassengersModel mmbPassenger : mmbMatchedSegment.getTransport().getPassengers()) {
              for (PassengersModel olciPassenger : olciSegmentModel.getTransport().getPassengers()) {
                if (mmbPassenger.getBridgingID().equals(olciPassenger.getBridgingID())) {
                  // Keeps the first MMB passenger ID. Example: on the first merge mmbPassengerID
                  // is empty, so passengerID P1 is saved there and passengerID becomes the OLCI
                  // ID. A later merge keeps P1 instead of saving the OLCI ID.
                  mmbPassenger.setMmbPassengerID(!AppUtils.isEmpty(mmbPassenger.getMmbPassengerID()) ? mmbPassenger.getMmbPassengerID() : mmbPassenger.getPassengerID());
                  mmbPassenger.setPassengerID(olciPassenger.getPassengerID());
                  mmbPassenger.setLoginMember(olciPassenger.isLoginMember());
                  mmbPassenger.setCanCheckin(olciPassenger.isCanCheckin());
                  mmbPassenger.setCheckedIn(olciPassenger.isCheckedIn());
                  mmbPassenger.setInhibitCancelCheckIn(olciPassenger.isInhibitCancelCheckIn());
                  mmbPassenger.setInhibitChangeSeat(olciPassenger.isInhibitChangeSeat());
                  mmbPassenger.setBoardingPassCode(olciPassenger.getBoardingPassCode());
                  mmbPassenger.setInfantList(olciPassenger.getInfantList());
                  mmbPassenger.setApplePassNumber(olciPassenger.getApplePassNumber());
                  mmbPassenger.setAllowMBP(olciPassenger.isAllowMBP());
                  mmbPassenger.setInhibitUSBP(olciPassenger.isInhibitUSBP());
                  mmbPassenger.setInhibitBP(olciPassenger.isInhibitBP());

                }
              }
            }

            mmbMatchedSegment.getTransport().setDisplayOnly(olciSegmentModel.getTransport().isDisplayOnly());

            mmbMatchedSegment.getTransport().setJourneyID(olciSegmentModel.getTransport().getJourneyID());

            // Flight info is replaced only when the OLCI segment has some, so a null never
            // overwrites MMB data.
            if (olciSegmentModel.getTransport().getFlightInfo() != null) {
              mmbMatchedSegment.getTransport().setFlightInfo(olciSegmentModel.getTransport().getFlightInfo());
            }
          }
        }
      }

      // Save the passenger bridging IDs of the first segment
      saveBridgingIds(mmbMatchedSegmentList.get(0));
    }
  }

  /**
   * Saves the IDs in passenger order, duplicates included; it assumes a non-null passenger list.
   */
  private void saveBridgingIds(SegmentModel segment) {
    List<String> bridgingIDList = new ArrayList<>();
    List<PassengersModel> passengersModelList = segment.getTransport().getPassengers();
    for (PassengersModel passenger : passengersModelList) {
      bridgingIDList.add(passenger.getBridgingID());
    }

    // set mobile boarding pass bridging ID
    CacheHelper.saveBridgingIds(this, bridgingIDList);
  }

  @Override
  public void onAction(int type, Object object, String actionString, int bookingId, boolean isHomeAction) {
    // Type 14 opens the boarding pass flow and 13 the check-in flow, each after setting
    // headerTitle for a possible no-internet page. Type 33 goes home when isHomeAction is true and
    // hides the message for a completed flight. Type 11 always goes home. Other types do nothing.
    switch (type) {
      case 14:
        headerTitle = StringResources.get("olci.frmOlciSelectPassengers.formHeaderGetBoardingPasses");
        requestOlci("page_action_show_get_boarding_pass_page");
        break;
      case 13:
        headerTitle = StringResources.get("olci.frmOlciSelectPassengers.formHeader");
        requestOlci("page_action_show_check_in_page");
        break;
      case 33:
        if (isHomeAction) {
          goToHome();
        }
        if (currentBooking != null && currentBooking.getSegments().get(viewPager.getCurrentItem()).isCxKaCompletedFlight()) {
          olciCallback.onHideMessage();
        }
        break;
      case 11:
        goToHome();
        break;
    }
  }

  /**
   * Opens the OLCI passenger selection
   */
  private void openOlciPassengerSelection() {
    // Merged again so the MMB journey ID sent below reflects the newest OLCI data.
    mergeOlciData();
    Intent i = new Intent(context, OlciPassengersSelectionActivity.class);
    // The OLCI booking matched by PNR is passed on, falling back to the first one, while the
    // journey ID comes from the selected MMB booking and page.
    BookingModel olciBooking = olciViewBookingModel.getBookings().get(0);
    String selectedPnr = viewBookingModel.getBookings().get(selectedBookingIndex).getPnr();
    for (BookingModel booking : olciViewBookingModel.getBookings()) {
      if (booking.getPnr().equals(selectedPnr)) {
        olciBooking = booking;
        break;
      }
    }
    i.putExtra("booking_model", (Serializable) olciBooking);
    i.putExtra("login_passenger", olciViewBookingModel.getLoginPassenger());
    i.putExtra("olciCookies", olciViewBookingModel.getCookie());
    i.putExtra("journeyId", viewBookingModel.getBookings().get(selectedBookingIndex).getSegments().get(segmentIndex).getTransport().getJourneyID());
    context.startActivity(i);
  }


  /**
   * The action string picks both the flow and the tracking label: the check-in page action tracks
   * CHECK-IN, and any other action tracks GET-BOARDING-PASS.
   */
  private void requestOlci(final String action) {

    final String trackingAction;
    if (action.equals("page_action_show_check_in_page")) {
      trackingAction = "CHECK-IN";
    } else {
      trackingAction = "GET-BOARDING-PASS";
    }

    ApiCallback<ViewBookingModel> callback = new ApiCallback<ViewBookingModel>(context) {
      @Override
      public void onSuccess(l<ViewBookingModel> response) {
        olciViewBookingModel = response.e();
        // The new OLCI model replaces the previous one, and its cookies are saved before any merge
        // or error handling.
        olciViewBookingModel.saveCookiesToPre(context);

        // An empty error list leads to the merge and the flow checks; any error shows the first
        // one's message.
        if (olciViewBookingModel.getErrors().size() == 0) {

          // Get the updated transport model
          mergeOlciData();
          SegmentModel segment = viewBookingModel.getBookings().get(selectedBookingIndex).getSegments().get(segmentIndex);
          TransportModel transportModel = segment.getTransport();
          if (action.equals("page_action_show_check_in_page")) {   // for check in flow

            // Searches the segments of every OLCI booking, not only the one with this PNR, for the
            // current segment's bridging ID.
            boolean isSegmentAvailable = false;
            for (BookingModel model : olciViewBookingModel.getBookings()){
              for(SegmentModel seg : model.getSegments()){
                if(seg.getTransport().getBridgingID().equals(transportModel.getBridgingID())){
                  isSegmentAvailable = true;
                }
              }
            }

            if (isSegmentAvailable) {      // current segment exists in API booking data

              if (transportModel.isAllPassengerCheckIn()) {

                // current segment is already checked in

                ErrorHandler.create(context, StringResources.get("mmb.frmMmbFlightDetails.olciAllPaxCheckedInTitle"),
                    StringResources.get("mmb.frmMmbFlightDetails.olciAllPaxCheckedInContent")).show();
                BookingTypeHelper.trackCheckInError(trackingAction, "All check in", "mmb.frmMmbFlightDetails.olciAllPaxCheckedInContent");

              } else {

                // current segment is available for check in

                openOlciPassengerSelection();
                BookingTypeHelper.trackCheckInSuccess(trackingAction);
              }
            } else {

              // current segment doesn't exist in API booking data (Display Only)
              ErrorHandler.create(context, StringResources.get("mmb.frmMmbFlightDetails.olciLoginErrorTitle"),
                  StringResources.get("mmb.frmMmbFlightDetails.olciCurrentSegmentNotAvailable")).show();
              BookingTypeHelper.trackCheckInError(trackingAction, "Technical error", "mmb.frmMmbFlightDetails.olciCurrentSegmentNotAvailable");

            }
          } else if (action.equals("page_action_show_get_boarding_pass_page")) { // for get board pass flow


            // Example: if no passenger on the segment is checked in, the not-checked-in error
            // shows. If even one passenger is, the boarding pass opens.
            if (transportModel.isAllPassengerNotCheckIn()) {

              // current segment has all passengers not checked in
              ErrorHandler.create(context, StringResources.get("mmb.frmMmbFlightDetails.olciAllPaxNotCheckedInTitle"),
                  StringResources.get("mmb.frmMmbFlightDetails.olciAllPaxNotCheckedInContent")).show();
              BookingTypeHelper.trackCheckInError(trackingAction, "All not yet checked in", "mmb.frmMmbFlightDetails.olciAllPaxNotCheckedInContent");
            } else {

              // Has some passengers available for boarding
              binding.getManageFlightModel().showBoardingPass(segment, olciViewBookingModel);
              BookingTypeHelper.trackCheckInSuccess(trackingAction);
            }
          }
        } else {

          // Olci returns error
          ErrorModel error = (ErrorModel) olciViewBookingModel.getErrors().get(0);
          String messageToUse = StringResources.findError("mmb.frmMmbFlightDetails.checkinUnavailableErrorMsg", error.getCode());
          if (TextUtils.isEmpty(messageToUse)) {
            // fall back to the generic message for unknown errors
            messageToUse = StringResources.getError("mmb.frmMmbFlightDetails.checkinUnavailableErrorMsg", "e00000000");
          }
          showOlciError(messageToUse, error.getCode());
          // The tracked text has the same placeholders filled as the text shown to the user.
          BookingTypeHelper.trackCheckInError(trackingAction, error.getCode(),
              messageToUse
                  .replace("{{uuid}}", SessionManager.getSession().getShortUuid())
                  .replace("{{errorcode}}", error.getCode()));
        }
      }

      @Override
      public void onFinish(l<ViewBookingModel> response) {
        if (context instanceof BaseActivity) {
          ((BaseActivity) context).hideLoading();
        }
      }

      @Override
      public void onError(l<ViewBookingModel> response, CxBaseDataModel errorDataModel) {
        ((BaseActivity) context).hideLoading();
        // display error message
        showOlciLoginError();

        // Uses the code of the first error, or 500 when the error model lists none.
        final String errorCode = errorDataModel.getErrors().size() > 0 ?
            ((ErrorModel) errorDataModel.getErrors().get(0)).getCode() : "500";
        BookingTypeHelper.trackCheckInError(trackingAction, errorCode, "mmb.frmMmbFlightDetails.olciLoginErrorContent");
      }

      @Override
      public void onFailure(Throwable t) {
        ((BaseActivity) context).hideLoading();
        // display error message
        showOlciLoginError();
        BookingTypeHelper.trackCheckInError(trackingAction, "Technical error", "mmb.frmMmbFlightDetails.olciLoginErrorContent");
        ThrowableExtension.a(t);
      }
    };

    // Both are turned off so that this activity shows its own spinner and OLCI error dialogs
    // instead of the callback's.
    callback.setShowErrorDialog(false);
    callback.setShowLoading(false);

    // Online, the spinner shows and the loader's OLCI call runs with this callback. Offline, the
    // call, the callback and headerTitle are stored on the application for the no-internet page.
    if (AppUtils.isNetworkAvailable(context)) {
      showLoading();
      dataLoader.getOlciCall().a(callback);
    } else {
      List list = new ArrayList<>();
      list.add(dataLoader.getOlciCall());

      List<d> callbacks = new ArrayList<>();
      callbacks.add(callback);

      CXMobileApplication.noInternetApiModel = new NoInternetApiModel(headerTitle, list, callbacks);
      AppUtils.showNoInternetPage((Activity) context, headerTitle);
      BookingTypeHelper.trackCheckInError(trackingAction, "Technical error", "general.frmFullScreenError.noConnectionErrorMsg");
    }
  }

  private void showOlciLoginError() {
    // The {{uuid}} placeholder is filled with the session's short UUID.
    String message = StringResources.get("mmb.frmMmbFlightDetails.olciLoginErrorContent").replace("{{uuid}}", SessionManager.getSession().getShortUuid());
    ErrorHandler.create(context, StringResources.get("mmb.frmMmbFlightDetails.olciLoginErrorTitle"), message).show();
  }

  private void showOlciError(String errorContent, String errorCode) {
    String message = errorContent
        .replace("{{uuid}}", SessionManager.getSession().getShortUuid())
        .replace("{{errorcode}}", errorCode);
    ErrorHandler.create(context, StringResources.get("mmb.frmMmbFlightDetails.olciLoginErrorTitle"), message).show();
  }

  /**
   * Loads the OLCI data and opens the cancel check-in flow
   */
  public void cancelCheckIn() {
    // The activity shows the spinner itself and turns off the callback's own. All four outcomes
    // hide it.
    showLoading();
    ApiCallback2<ViewBookingModel> callback2 = new ApiCallback2<ViewBookingModel>(this) {
      @Override
      public void onSuccess(l<ViewBookingModel> response) {
        olciViewBookingModel = response.e();
        olciViewBookingModel.saveCookiesToPre(context);
        mergeOlciData();
        Intent i = new Intent(ViewBookingActivity.this, OlciCancelCheckInActivity.class);
        // Sends the merged MMB booking, not the OLCI one, together with the OLCI cookie and the
        // journey ID of the current page.
        i.putExtra("booking_model", (Serializable) viewBookingModel.getBookings().get(selectedBookingIndex));
        i.putExtra("olciCookies", olciViewBookingModel.getCookie());
        i.putExtra("journeyId", viewBookingModel.getBookings().get(selectedBookingIndex).getSegments().get(segmentIndex).getTransport().getJourneyID());
        context.startActivity(i);
      }

      @Override
      public void onFinish(l<ViewBookingModel> response) {
        ViewBookingActivity.this.hideLoading();
      }

      @Override
      public void onFailure(Throwable t) {
        // handle error
        ViewBookingActivity.this.hideLoading();
        ThrowableExtension.a(t);
      }

      @Override
      public void onError(l<ViewBookingModel> response, CxBaseDataModel errorDataModel) {
        ViewBookingActivity.this.hideLoading();
      }
    };
    // Unlike requestOlci, the callback's own error dialog stays on here.
    callback2.setShowErrorDialog(true);
    callback2.setShowLoading(false);
    // Requires a load to have created dataLoader; its OLCI call is reused.
    dataLoader.getOlciCall().a(callback2);
  }


  /**
   * Shows the OLCI availability message for the current segment.
   */
  private void updateOlciMessage() {

    String message = null;
    // A message is built when the OLCI model carries a first error code and message, or when
    // in-window segments were found but no OLCI model arrived.
    if ((olciViewBookingModel != null && !TextUtils.isEmpty(olciViewBookingModel.getFirstErrorCode()) && olciViewBookingModel.getFirstErrorMessage() != null) ||
        (usingFallbackSegments && olciViewBookingModel == null)) {

      if (olciViewBookingModel == null) {
        message = StringResources.getError("mmb.frmMmbFlightDetails.checkinUnavailableErrorMsg", "MSG_502");
      } else {
        message = (String) olciViewBookingModel.getFirstErrorMessage().get("value");
      }

      // Uses the page the pager shows now, which is also where setSegmentMessage sends the update.
      SegmentModel segmentModel = viewBookingModel.getBookings().get(selectedBookingIndex).getSegments().get(viewPager.getCurrentItem());
      if (olciViewBookingModel == null && fallbackSegments != null) {
        setSegmentMessage(message, segmentModel, fallbackSegments);
      } else if (olciViewBookingModel.getBookings() != null && olciViewBookingModel.getBookings().size() > 0) {
        setSegmentMessage(message, segmentModel, olciViewBookingModel.getBookings().get(0).getSegments());
      }
    }

    // When no general message was found, per-segment OLCI errors are shown instead.
    if (TextUtils.isEmpty(message)) {
      updateOlciErrorMessage();
    }
  }

  /**
   * Actual implementation to set the segment message
   */
  private void setSegmentMessage(final String message, final SegmentModel segmentModel, final List<SegmentModel> fallbackSegments) {
    // The parameter hides the field of the same name; the check is on whichever list is passed in.
    if (fallbackSegments == null) return;
    for (SegmentModel olciSegmentModel : fallbackSegments) {
      if (olciSegmentModel.getTransport().getBridgingID().equals(segmentModel.getTransport().getBridgingID())) {
        // A non-empty general message wins. Otherwise the matched OLCI segment's own error text is
        // used, if it has one; with neither, the segment is left as is.
        if (!AppUtils.isEmpty(message)) {
          segmentModel.setOlciAvailabilityMsg(message);
          // The fragment for the current item is taken from the adapter and told to redraw with
          // the updated segment.
          SegmentDetailFragment currentFragment = (SegmentDetailFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
          currentFragment.updateSegment(segmentModel);
        } else if (!olciSegmentModel.isErrorsEmpty()) {
          segmentModel.setOlciAvailabilityMsg(olciSegmentModel.getErrorMsg());
          SegmentDetailFragment currentFragment = (SegmentDetailFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
          currentFragment.updateSegment(segmentModel);
        }
      }
    }
  }

  /**
   * Shows the OLCI error message of the current segment, if any.
   */
  public void updateOlciErrorMessage() {
    // It does nothing before the first showBooking, and nothing when there is no OLCI model or it
    // holds no bookings.
    if (viewBookingModel == null) {
      return;
    }
    SegmentModel segmentModel = viewBookingModel.getBookings().get(selectedBookingIndex).getSegments().get(viewPager.getCurrentItem());
    if (olciViewBookingModel == null || olciViewBookingModel.isBookingEmpty()) {
    } else {
      // Only OLCI segments of the first booking with a matching bridging ID and non-empty errors
      // change the current segment.
      for (SegmentModel olciSegmentModel : olciViewBookingModel.getBookings().get(0).getSegments()) {
        if (olciSegmentModel.getTransport().getBridgingID().equals(segmentModel.getTransport().getBridgingID()) &&
            !olciSegmentModel.isErrorsEmpty()) {
          segmentModel.setOlciAvailabilityMsg(olciSegmentModel.getErrorMsg());
          SegmentDetailFragment currentFragment = (SegmentDetailFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
          currentFragment.updateSegment(segmentModel);
        }
      }
    }
  }

  public void showNextSegment() {
    // On the last page ViewPager clamps the index, so the page does not change.
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
  }

  /**
   * Example: segment A is in window and is added. Segment B is not in window and not first in its
   * journey, but is in window when judged at A's scheduled arrival, so it is added. Segment C is
   * first in a journey and not in window, so the list [A, B] is returned. Segments before the
   * first in-window one are skipped.
   */
  private List<SegmentModel> getActiveSegments(final ViewBookingModel bookingModel, long serverTime) {
    List<SegmentModel> segments = new ArrayList<>();
    if (bookingModel == null) {
      // never return null value, else calling check will be unnecessarily checked for null for each call
      return segments;
    }

    for (BookingModel booking : bookingModel.getBookings()) {
      if (!booking.getPnr().equals(pnr)) {
        continue;
      }

      for (SegmentModel segment : booking.getSegments()) {
        if (AppUtils.isInCheckInWindow(segment, serverTime)) {
          segments.add(segment);
        } else {

          if (segments.size() > 0) {

            // Stop at the start of the next journey
            if (segment.getTransport().isFirstSegmentInJourney()) {
              return segments;
            } else {
              SegmentModel lastSegment = segments.get(segments.size() - 1);
              // The reference time for a connecting segment is the arrival of the last segment
              // added, not the server time.
              if (AppUtils.isInCheckInWindow(segment, new DateTime(lastSegment.getTransport().getTimeAndDate().getScheduledTimeOfArrival()).getMillis())) {
                segments.add(segment);
              }
            }
          }

        }
      }
    }

    return segments;
  }

  private void loadServerTime() {
    // The spinner is hidden by onFinish, onFailure or onError.
    showLoading();
    ServiceLocator.getClient(context)
        .a(ServerTimeService.class)
        .getServerTime("v1")
        .a(new ApiCallback<ServerTimeModel>(context) {
          @Override
          public void onSuccess(l<ServerTimeModel> response) {
            ServerTimeModel model = response.e();
            // A missing or zero time leaves serverTime negative; the waiting load then runs
            // without a server time, as after a failed request.
            if (model != null && model.getServerTimeNow() > 0) {
              // set notifies callbacks only when the value changes. A waiting load then starts
              // with this time.
              serverTime.set(model.getServerTimeNow());
            } else {
              serverTime.notifyChange();
            }
          }

          @Override
          public void onFinish(l<ServerTimeModel> response) {
            ViewBookingActivity.this.hideLoading();
          }

          @Override
          public void onFailure(Throwable t) {
            // handle error
            ViewBookingActivity.this.hideLoading();
            Logger.t(TAG).e("Request failed when getting Server Time : " + t.toString());
            ViewBookingActivity.this.hideLoading();
            // notifyChange fires the waiting callback with the value still at -1, so the booking
            // still loads after a failure.
            serverTime.notifyChange();
          }

          @Override
          public void onError(l<ServerTimeModel> response, CxBaseDataModel baseModel) {
            ViewBookingActivity.this.hideLoading();
            serverTime.notifyChange();
          }
        });
  }

  /**
   * The four flags mean: every passenger is checked in; any passenger allows MBP; every passenger
   * has USBP inhibited; every passenger has BP inhibited. With no passengers, the three
   * every-flags are true and the any-flag is false.
   */
  private void updateBoardingPassMessage(int currentIndex) {
    boolean isAcceptedCheckIn = true;
    boolean hasAllPaxAllowed = false;
    boolean isAllPaxInhibit = true;
    boolean isAllInhibitBP = true;
    SegmentModel segmentModel = currentBooking.getSegments().get(currentIndex);
    for (PassengersModel passToCheck : segmentModel.getTransport().getPassengers()) {
      if (isAcceptedCheckIn && !passToCheck.isCheckedIn()) {
        isAcceptedCheckIn = false;
      }

      if (!hasAllPaxAllowed && passToCheck.isAllowMBP()) {
        hasAllPaxAllowed = true;
      }

      if (isAllPaxInhibit && !passToCheck.isInhibitUSBP()) {
        isAllPaxInhibit = false;
      }

      if (isAllInhibitBP && !passToCheck.isInhibitBP()) {
        isAllInhibitBP = false;
      }

    }

    boolean allowUI = true;
    if (isAcceptedCheckIn) {
      // Reads as (no MBP allowed and not all USBP inhibited) or all BP inhibited. Example: all
      // checked in, none allowing MBP, one without USBP inhibit gives not available. All USBP
      // inhibited but not all BP inhibited gives available. Any other case hides the banner.
      if (!hasAllPaxAllowed && !isAllPaxInhibit || isAllInhibitBP) {
        binding.getBoardingPassModel().message.set(StringResources.get("mmb.frmMmbFlightDetails.mobileBoardingPassNotAvailable"));
      } else if (isAllPaxInhibit && !isAllInhibitBP) {
        binding.getBoardingPassModel().message.set(StringResources.get("mmb.frmMmbFlightDetails.mobileBoardingPassAvailable"));
      } else {
        allowUI = false;
      }
    } else {
      allowUI = false;
    }

    // The banner shows only when one of the two messages was set and every passenger is checked
    // in.
    binding.getBoardingPassModel().visible.set(allowUI);

  }

  /**
   * Delivered on the main thread. Only UPDATE_CANCEL_CHECK_IN events reload the booking; the
   * instanceof check skips maps with a missing or different eventType.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateCancelCheckInStatus(Map<String, Object> eventMap) {
    if (eventMap.get("eventType") instanceof EventTypes.EventType) {
      EventTypes.EventType eventType = (EventTypes.EventType) eventMap.get("eventType");

      if (eventType == EventTypes.EventType.UPDATE_CANCEL_CHECK_IN) {
        // updated
        loadBooking(false);
      }
    }
  }

  public BookingModel getSelectedBooking() {
    // Both this and getCookie return null until a booking model and an OLCI model have both been
    // loaded.
    return viewBookingModel != null && olciViewBookingModel != null ? viewBookingModel.getBookings().get(selectedBookingIndex) : null;
  }

  public ViewBookingModel getOlciViewBookingModel() {
    return olciViewBookingModel != null ? olciViewBookingModel : null;
  }

  public String getCookie() {
    return viewBookingModel != null && olciViewBookingModel != null ? viewBookingModel.getCookie() : null;
  }

  public int getSegmentIndex() {
    return segmentIndex;
  }

  @Override
  public void onClick(View view) {
    // clicks are handled by the individual view listeners
  }
}
