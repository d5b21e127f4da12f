/*
 * Shows the result of online check-in from an OlciAcceptanceModel passed in the launching Intent,
 * with one pager page per flight, a check-in status alert, a seat-reassign notice and a bottom
 * action button. onCreate first filters and orders the passengers. It then builds the header,
 * pager and alerts, sets the button for the first flight and starts an automatic MBP download. The
 * download outcome is kept in mbpResponse and mbpDownloaded, which loadFlightPage folds into a
 * BottomBarState whose state number decides what the button opens: home or the booking screen, MBP
 * passenger selection, or the boarding passes. Seat taps fetch a seat map and open seat selection,
 * and cancelCheckIn re-reads the booking as member or guest before opening the cancel screen.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityOlciConfirmationBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.adapter.FlightPagerAdapter;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.SelectSeatTransportModel;
import com.jallenex.mobile.dataModel.mbp.MbpApiResponseModel;
import com.jallenex.mobile.dataModel.mbp.MbpFlightModel;
import com.jallenex.mobile.dataModel.mbp.MbpGetDataRequestModel;
import com.jallenex.mobile.dataModel.mbp.MbpPassengerModel;
import com.jallenex.mobile.dataModel.metadata.MetadataContactNumberModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubPassengerSeatModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel;
import com.jallenex.mobile.dataModel.mmbHub.seatMap.SeatMapModel;
import com.jallenex.mobile.dataModel.olci.acceptance.AcceptanceFlight;
import com.jallenex.mobile.olss.bookingService.dataModel.AcceptancePassenger;
import com.jallenex.mobile.dataModel.olci.acceptance.OlciAcceptanceModel;
import com.jallenex.mobile.dataModel.olci.common.PassengerIndexModel;
import com.jallenex.mobile.dataModel.olci.passenger.FlightDidModel;
import com.jallenex.mobile.dataModel.viewBooking.PassengersModel;
import com.jallenex.mobile.dataModel.viewBooking.ViewBookingModel;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.ErrorHandler;
import com.jallenex.mobile.helper.GuestParams;
import com.jallenex.mobile.helper.JourneyHelper;
import com.jallenex.mobile.helper.MbpHelper;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.fragment.OlciFlightFragment;
import com.jallenex.mobile.listener.ApiCallback2;
import com.jallenex.mobile.listener.ApiCallback3;
import com.jallenex.mobile.listener.DialogButtonListener;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.listener.MbpDownloadCallback;
import com.jallenex.mobile.api.OlciApiService;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.CacheHelper;
import com.jallenex.mobile.util.ListUtils;
import com.jallenex.mobile.util.LoadingDialogHelper;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.viewmodel.BottomBarState;
import com.jallenex.mobile.viewmodel.FlightDisplayModel;
import com.jallenex.mobile.viewmodel.MbpFlightSegmentModel;
import com.jallenex.mobile.viewmodel.MbpPassengerItemModel;
import com.jallenex.mobile.viewmodel.ValidationAlertViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.jallenex.mobile.ui.uiModel.ValidationAlertBar;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import retrofit2.Call;
import retrofit2.Response;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Keeps one acceptanceModel for the screen's lifetime. Every flight index used here, whether a
 * pager position or the flightIndex given to onPassengerSeatClick, indexes its flights list. That
 * list must keep its length after setupHeaderAndPager builds the adapter from it.
 */
public class OlciConfirmationActivity extends BaseActivity {

    /**
     * Used as the log tag when departure or arrival times cannot be parsed.
     */
    public final static String TAG = "OlciConfirmationActivity";
    /**
     * Created in setupHeaderAndPager, so loadFlightPage and the base activity callback must not
     * run before that method.
     */
    ActionButtonModel bottomBar;
    /**
     * Built once in setupAlerts: checkInAlert carries the check-in outcome and noticeAlert the
     * seat reassignment text.
     */
    public ValidationAlertViewModel checkInAlert;
    public ValidationAlertViewModel noticeAlert;
    private ActivityOlciConfirmationBinding binding;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private HeaderViewModel headerBar;
    private ValidationAlertBar staffAlertBar;
    private ValidationAlertBar noticeAlertBar;
    /**
     * Assigned in onCreate before removeIneligiblePassengers and the paxOrder lookup read it.
     */
    private Context context;
    private FlightPagerAdapter pagerAdapter;
    private OlciAcceptanceModel acceptanceModel;
    /**
     * Set only by onMbpDownloadResult. A failed call sets it to false, while an empty response or
     * a storage failure leaves it unchanged.
     */
    private boolean mbpDownloaded = false;
    private Dialog loadingDialog;
    /**
     * Keys are the operating company followed by the operating flight number, so "XX" and "123"
     * give "XX123". autoDownloadMbp ignores passengers whose flight key is already listed.
     */
    private ArrayList<String> downloadedFlightKeys = new ArrayList<>();
    /**
     * Last MBP response body. It is assigned as soon as a download call succeeds, even when the
     * response has no flights, and is null before that. hasMultiplePaxMbp and openBoardingPasses
     * read it.
     */
    private MbpApiResponseModel mbpResponse;
    /**
     * Rebuilt by loadFlightPage for the shown flight. The bottom button reads its state when it is
     * clicked, not when it is built.
     */
    private BottomBarState seatState;
    /**
     * Number of flights after filtering; it decides the tab mode and whether the tab row is shown.
     */
    private int flightCount;
    /**
     * Attached to the pager in setupHeaderAndPager. Only b has a body, and it recolours the tab
     * backgrounds for the given position through AppUtils.setTabBackground.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void a(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void b(int position) {
            AppUtils.setTabBackground(tabLayout, position);
        }
    };

    /**
     * Fixed tracking values for this screen; no booking data goes into them.
     */
    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Check in", "frmOlciConfirmation", "Check in Confirmation");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindViews and setupAlerts read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_confirmation);
        initBaseView();
        this.context = this;

        // The extra must be present, because everything below reads this model and the filtering
        // step iterates its flights straight away.
        acceptanceModel = (OlciAcceptanceModel) getIntent().getSerializableExtra("olciAcceptanceModel");
        // Keep passengers from the cached split-booking list, and checked-in or standby passengers of staff bookings.
        removeIneligiblePassengers(acceptanceModel);

        // For regular customers, sort the passengers by paxOrder before binding the view.
        if (!AppCacheUtils.getStoredUserProfile().isStaffBooking()) {
            for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
                for (AcceptancePassenger passenger : flight.getPassengers()) {
                    int paxOrder = JourneyHelper.getPaxOrder(context, passenger.getUniqueCustomerId());
                    passenger.setPaxOrder(paxOrder);
                }
                // Collections.sort requires AcceptancePassenger to be Comparable, and the order is
                // whatever its compareTo defines. paxOrder is set on every passenger of the flight
                // before the sort runs.
                Collections.sort(flight.getPassengers());
            }
        }

        // Computed after filtering, so removed passengers do not count. If no passenger is left,
        // the result is true.
        binding.setIsAllCheckedIn(isAllCheckedIn());
        // Order matters here. bindViews fills tabLayout and viewPager for setupHeaderAndPager,
        // which creates the bottomBar that loadFlightPage writes to. setupAlerts reads the already
        // filtered and sorted model.
        bindViews();
        setupHeaderAndPager();
        setupAlerts();
        // The first button state uses flight 0, which matches the pager's first page. The flights
        // list must not be empty at this point.
        loadFlightPage(0);
        // Started last, so the pager, adapter and bottom bar already exist when the callback
        // reaches onMbpDownloadResult.
        autoDownloadMbp();

        // The base activity reports an enabled flag, and both branches pass it on to
        // bottomBar.isEnabled.
        setBaseActivityCallback(new BaseActivityCallback() {
            @Override
            public void onStateChanged(boolean enabled) {
                if (enabled) {
                    bottomBar.isEnabled.a(true);
                } else {
                    bottomBar.isEnabled.a(false);
                }
            }
        });
    }

    /**
     * Removes passengers in place through the iterator, which avoids the
     * ConcurrentModificationException a for-each removal would throw. The test groups as (staff
     * and (standby or accepted)) or in the split map. Example: a staff passenger who is neither
     * standby nor accepted is still kept if the map has their ID. A regular passenger missing from
     * the map is removed even when checked in.
     */
    private void removeIneligiblePassengers(OlciAcceptanceModel responseModel) {
        Map<String, PassengerIndexModel> splitBookingPassengerListMap = CacheHelper.getSplitBookingPassengers(context);

        for (AcceptanceFlight flight : responseModel.getFlights()) {
            Iterator<AcceptancePassenger> iterator = flight.getPassengers().iterator();
            while (iterator.hasNext()) {
                AcceptancePassenger pax = iterator.next();
                if (AppCacheUtils.getStoredUserProfile().isStaffBooking() && (pax.getStandBy() || pax.getCheckInAccepted())
                        || splitBookingPassengerListMap.containsKey(pax.getUniqueCustomerId())) {
                    continue;
                }
                iterator.remove();
            }
        }

    }

    /**
     * Caches the two bound views used by setupHeaderAndPager and the click handlers.
     */
    private void bindViews() {

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
    }

    /**
     * Builds the header model only when the header view is found, then wires the pager, the tabs
     * and the bottom action button.
     */
    private void setupHeaderAndPager() {
        View headerView = findViewById(R.id.olciConfirmationHeader);
        if (headerView != null) {
            headerBar = new HeaderViewModel(headerView);
        }
        headerBar.setBackButtonVisible(false);
        // The close button is hidden for staff bookings and the back button for everyone.
        // onBackPressed below also does nothing.
        headerBar.setCloseButtonVisible(!AppCacheUtils.getStoredUserProfile().isStaffBooking());
        headerBar.setTitle(StringResources.getString("olci.frmOlciConfirmation.formHeader"));
        headerBar.setCloseButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OlciConfirmationActivity.this.onCloseButtonClick();
            }
        });

        viewPager.a(pageChangeListener);

        // setup viewpager
        pagerAdapter = new FlightPagerAdapter(f(), acceptanceModel.getFlights());
        viewPager.setAdapter(pagerAdapter);
        flightCount = acceptanceModel.getFlights().size();

        // setup tabLayout
        if (flightCount <= 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setVisibility(flightCount == 1 ? View.GONE : View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setupTabLayout(this, tabLayout, false);
        // Set initial tab background color
        AppUtils.setTabBackground(tabLayout, 0);

        // Dispatches on the BottomBarState number at click time. States 1 and 2 go home for staff
        // and to the booking screen for others. State 5 opens MBP passenger selection, and any
        // other value opens the boarding passes.
        bottomBar = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                int state = seatState.getState();

                if (state == 1 || state == 2) {

                    if (AppCacheUtils.getStoredUserProfile().isStaffBooking()) {
                        AppUtils.returnToHome(OlciConfirmationActivity.this, true);

                    } else {
                        // For regular customers, open view booking screen
                        AcceptanceFlight flight = acceptanceModel.getFlights().get(viewPager.getCurrentItem());
                        String pnr = "";

                        if (flight.getPassengers() != null && flight.getPassengers().size() > 0) {
                            AcceptancePassenger pax = flight.getPassengers().get(0);
                            pnr = pax.getRloc();
                        }

                        Intent viewBookingIntent = new Intent(context, ViewBookingActivity.class);
                        viewBookingIntent.putExtra("view_booking_pnr", pnr);
                        OlciConfirmationActivity.this.startActivity(viewBookingIntent);
                    }

                } else if (state == 5) {

                    openMbpPassengerSelection();

                } else {
                    openBoardingPasses();
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        }, StringResources.getString("olci.frmOlciBaggageSummary.continue"));

        // Starts with false passed to isEnabled; loadFlightPage and the base activity callback
        // change it later.
        bottomBar.isEnabled.a(false);

        binding.setBottomBar(bottomBar);
    }

    /**
     * In each branch the icon, icon colour, background and message come from one predicate, so
     * they always agree.
     */
    private void setupAlerts() {
        // setup staff alert vs cx alert
        staffAlertBar = binding.checkInAlertBar;
        noticeAlertBar = binding.noticeAlertBar;

        int alertIcon = R.drawable.error_icon;
        int alertIconColor = R.color.error_icon_bg;
        int alertBgColor = R.color.cx_alert_red;

        String checkingInAlertMessage = "";
        // Set checking Alert (Staff vs CX)
        if (AppCacheUtils.getStoredUserProfile().isStaffBooking()) {
            // Only the first flight's passenger list is sorted here, and only when it is not
            // empty.
            if (!ListUtils.isEmpty(acceptanceModel.getFlights().get(0).getPassengers())) {
                ListUtils.sort(acceptanceModel.getFlights().get(0).getPassengers());
            }

            // Example: a staff booking with one standby and one accepted passenger gets the tick
            // icon, a green background and standBySuccessMsg. Adding a passenger who is neither
            // standby nor accepted turns it into the red alert with checkInPartialPaxFailMsg.
            alertIcon = isAllCheckedInOrStandBy() ? R.drawable.icn_notification_tick : R.drawable.error_icon;
            alertIconColor = isAllCheckedInOrStandBy() ? R.color.notice_icon_bg : R.color.error_icon_bg;
            alertBgColor = isAllCheckedInOrStandBy() ? R.color.cx_green_secondary : R.color.cx_alert_red;

            checkingInAlertMessage = isAllCheckedInOrStandBy() ? "olci.frmOlciConfirmation.standBySuccessMsg" : "olci.frmOlciConfirmation.checkInPartialPaxFailMsg";
        } else {
            // For a regular booking, one passenger not accepted on any flight turns the whole
            // alert into the red partial-failure message.
            alertIcon = isAllCheckedIn() ? R.drawable.icn_notification_tick : R.drawable.error_icon;
            alertIconColor = isAllCheckedIn() ? R.color.notice_icon_bg : R.color.error_icon_bg;
            alertBgColor = isAllCheckedIn() ? R.color.cx_green_secondary : R.color.cx_alert_red;

            checkingInAlertMessage = isAllCheckedIn() ? "olci.frmOlciConfirmation.checkInAllPaxSuccessMsg" : "olci.frmOlciConfirmation.checkInPartialPaxFailMsg";
        }

        // Set CheckingIn Alert
        checkInAlert = new ValidationAlertViewModel(this);
        checkInAlert.icon.a(ContextCompat.a(this, alertIcon));
        checkInAlert.iconBackgroundColor.a(ContextCompat.c(this, alertIconColor));
        // checkingInAlertMessage holds a string key, which is resolved to text here.
        checkInAlert.message.a(StringResources.getString(checkingInAlertMessage));
        checkInAlert.backgroundColor.a(ContextCompat.c(this, alertBgColor));
        checkInAlert.textColor.a(ContextCompat.c(this, R.color.white));
        checkInAlert.isVisible.a(true);
        staffAlertBar.setValidationAlertBarViewModel(checkInAlert);

        // Set seat reassign message
        String noticeMsg = buildSeatReassignMessage();

        // Set Notice Alert
        noticeAlert = new ValidationAlertViewModel(this);
        noticeAlert.backgroundColor.a(ContextCompat.c(this, R.color.primary_shaded_skin));
        noticeAlert.icon.a(ContextCompat.a(this, R.drawable.icon_notices_mark_yellow));
        noticeAlert.message.a(noticeMsg);
        // The notice is shown only when buildSeatReassignMessage returned text, which means some
        // passenger has a requested seat number.
        noticeAlert.isVisible.a(!AppUtils.isEmpty((CharSequence) noticeMsg));
        noticeAlertBar.setValidationAlertBarViewModel(noticeAlert);
    }

    /**
     * Scans for a passenger who is accepted, not BP-inhibited, MBP-available, and on a flight
     * whose key is not yet in downloadedFlightKeys. If none is found, it returns without a dialog
     * or a request. Otherwise it shows a loading dialog and sends one request carrying the
     * boarding pass codes of all flights, not just the eligible ones.
     */
    private void autoDownloadMbp() {
        boolean hasDownloadItem = false;

        for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
            String flightKey = flight.getOperateCompany() + flight.getOperateFlightNumber();

            // Break the loop if downloadable flight is found
            for (AcceptancePassenger pax : flight.getPassengers()) {
                boolean mbpIsAvailable = pax.getMbpIsAvailable();
                // A checked in passenger without an available BP is skipped on downloading
                if (pax.getCheckInAccepted() && !pax.getInhibitBP()
                        && mbpIsAvailable && !downloadedFlightKeys.contains(flightKey)) {
                    hasDownloadItem = true;
                    break;
                }
            }

            // The inner break only leaves the passenger loop; this check leaves the flight loop as
            // well.
            if (hasDownloadItem) {
                break;
            }
        }

        if (!hasDownloadItem) {
            return;
        }

        // Kept in a field so the callback and onDestroy can dismiss it.
        loadingDialog = LoadingDialogHelper.createLoadingDialog(OlciConfirmationActivity.this,
                 StringResources.getString("olci.frmOlciConfirmation.autoDownloadLoadingMsg"), null);
        loadingDialog.show();

        ApiCallback3<MbpApiResponseModel> callback = new ApiCallback3<>(new ApiCallback3.ApiCallbackListener<MbpApiResponseModel>() {
            @Override
            public void onBeforeHandling() {
                // Hides the base loading and dismisses this dialog. The null and isShowing checks
                // make a second dismissal, as in onTechIssueError, do nothing.
                OlciConfirmationActivity.this.hideLoading();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response<MbpApiResponseModel> response) {
                mbpResponse = response.e();
                // mbpResponse is already assigned at this point, but onMbpDownloadResult is not
                // called. The flag, the fragment and the bottom bar therefore keep their previous
                // values.
                if (mbpResponse.getFlights().size() == 0) {
                    // API call succeeded but with no data
                    return;
                }
                // Primary keys are set on the response flights before MbpHelper stores them.
                mbpResponse.setFlightPrimaryKey();
                MbpHelper.saveMbpFlights(mbpResponse.getFlights(), new MbpDownloadCallback() {
                    @Override
                    public void onSuccess() {
                        onMbpDownloadResult(true);

                        // add downloaded flight key to array
                        AcceptanceFlight flight = acceptanceModel.getFlights().get(viewPager.getCurrentItem());
                        String flightKey = flight.getOperateCompany() + flight.getOperateFlightNumber();
                        downloadedFlightKeys.add(flightKey);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A storage failure opens the retry popup directly, without
                        // onMbpDownloadResult, so mbpDownloaded and the bottom bar stay as they
                        // were.
                        showRetryPopup();
                    }
                });
            }

            @Override
            public void onError(RetrofitErrorModel retrofitErrorModel) {
                // onMbpDownloadResult(false) already opens the retry popup, and the error dialog
                // is shown on top of it.
                onMbpDownloadResult(false);
                ErrorHandler.showError(OlciConfirmationActivity.this, retrofitErrorModel);
            }

            @Override
            public void onTechIssueError(Throwable throwable) {
                // A tech issue shows no error dialog of its own; the only popup comes from
                // onMbpDownloadResult(false).
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                onMbpDownloadResult(false);
            }

            @Override
            public void onSpecialHandleError(Response retrofitResponse) {

            }
        });

        // Sends version "v3", the current language and an empty third argument, with the JSON from
        // buildMbpRequestJson as the body.
        ServiceLocator.getInstance().getService(OlciApiService.class)
                .getMbpData(
                        "v3",
                        AppUtils.getLanguage(),
                        "",
                        RequestBodyFactory.create(buildMbpRequestJson())
                ).enqueue(callback);
    }

    /**
     * Collects every non-empty boarding pass code across all flights, in flight then passenger
     * order, keeping duplicates. The request model is serialized with Gson. With no codes, an
     * empty list is still sent.
     */
    private String buildMbpRequestJson() {
        List<String> boardingPassCodeList = new ArrayList<>();
        MbpGetDataRequestModel model = new MbpGetDataRequestModel();
        for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
            for (AcceptancePassenger pax : flight.getPassengers()) {
                if (!AppUtils.isEmpty((CharSequence) pax.getBoardingPassCode())) {
                    boardingPassCodeList.add(pax.getBoardingPassCode());
                }
            }
        }

        model.setBoardingPassCodes(boardingPassCodeList);
        return new Gson().toJson(model);
    }

    private void openBoardingPasses() {
        Intent intent = new Intent(this, MobileBoardingPassesActivity.class);
        // mbpResponse is null here when no download call has succeeded yet.
        intent.putExtra("downloadedMBP", mbpResponse);
        startActivity(intent);
    }

    /**
     * Returns false at the first passenger who is not accepted. It returns true when no passengers
     * remain, for example after every passenger was filtered out.
     */
    public boolean isAllCheckedIn() {
        boolean allCheckIn = true;
        for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
            for (AcceptancePassenger pax : flight.getPassengers()) {
                if (!pax.getCheckInAccepted()) {
                    allCheckIn = false;
                    return allCheckIn;
                }
            }
        }
        return allCheckIn;
    }

    /**
     * Same scan as isAllCheckedIn, but standby also counts. Example: one standby and one accepted
     * passenger give true, and adding a passenger who is neither gives false.
     */
    private boolean isAllCheckedInOrStandBy() {
        boolean isAllCheckedInOrStandBy = true;
        for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
            for (AcceptancePassenger pax : flight.getPassengers()) {
                if (!(pax.getStandBy() || pax.getCheckInAccepted())) {
                    isAllCheckedInOrStandBy = false;
                    return isAllCheckedInOrStandBy;
                }
            }
        }
        return isAllCheckedInOrStandBy;
    }

    /**
     * Returns the names of passengers with inhibitBP, formatted by AppUtils.formatFullName and
     * deduplicated by that string across flights. A passenger on two flights is listed once, and
     * so are two people whose names format the same way.
     */
    public List<String> getIneligiblePassengerNames() {
        List<String> partialPassengerNames = new ArrayList<>();
        for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
            for (AcceptancePassenger pax : flight.getPassengers()) {
                String fullName = AppUtils.formatFullName(pax.getTitle(), pax.getGivenName(), pax.getFamilyName());
                if (pax.getInhibitBP() && !partialPassengerNames.contains(fullName)) {
                    partialPassengerNames.add(fullName);
                }
            }
        }
        return partialPassengerNames;
    }

    /**
     * Adds one carrier code per passenger with a requested seat, not one per flight. Example: two
     * such passengers on a flight with code AA give [AA, AA], the plural message key and AA, last
     * connector, AA. The joined codes fill the template's flightNumber variable, and
     * defaultValue("") renders any other variable as empty. The result is an empty string when no
     * passenger has a requested seat.
     */
    public String buildSeatReassignMessage() {
        List<String> carrierCodeList = new ArrayList<>();
        for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
            for (AcceptancePassenger pax : flight.getPassengers()) {
                if (pax.getSeat() != null && !AppUtils.isEmpty((CharSequence) pax.getSeat().getRequestSeatNum())) {
                    carrierCodeList.add(flight.getCarrierCode());
                }
            }
        }

        String noticeMsg = "";
        if (carrierCodeList.size() > 0) {
            noticeMsg = StringResources.getString(carrierCodeList.size() == 1 ?
                    "olci.frmOlciConfirmation.checkInSeatReassignMsg" :
                    "olci.frmOlciConfirmation.checkInSeatsReassignMsg");

            String carrierCodes = "";
            // The codes are joined in list order. With more than one code, the connector before
            // the last code comes from connectorLastPlaceholder and every other code but the last
            // gets connectorPlaceholder. For ["AA","BB","CC"] the result is AA, connector, BB, last
            // connector, CC.
            for (int i = 0; i < carrierCodeList.size(); i++) {
                carrierCodes += carrierCodeList.get(i);
                if (i < carrierCodeList.size() - 1) {
                    if (i == carrierCodeList.size() - 2) {
                        carrierCodes += StringResources.getString("olci.frmOlciConfirmation.connectorLastPlaceholder");
                    } else {
                        carrierCodes += StringResources.getString("olci.frmOlciConfirmation.connectorPlaceholder");
                    }
                }
            }

            Template template = Mustache.compiler().defaultValue("").compile(noticeMsg);
            Map<String, String> data = new HashMap<>();
            data.put("flightNumber", carrierCodes);
            noticeMsg = template.execute(data);
        }
        return noticeMsg;
    }

    /**
     * Stores the flag, refreshes the fragment on the current page with it, then rebuilds the
     * bottom bar for that page. A failure opens the retry popup. A success opens the
     * partial-passenger popup when any passenger has inhibitBP.
     */
    private void onMbpDownloadResult(boolean success) {
        mbpDownloaded = success;
        if (pagerAdapter.b() > 0) {
            int position = viewPager.getCurrentItem();

            // The page at the current position is cast to OlciFlightFragment, so the adapter must
            // only hold that type.
            OlciFlightFragment fragment = (OlciFlightFragment) pagerAdapter.a(position);
            fragment.setMbpDownloaded(success);
            fragment.updateFlight(acceptanceModel.getFlights().get(viewPager.getCurrentItem()), success);
        }

        // Runs after mbpDownloaded is updated, so the new BottomBarState sees the new value.
        loadFlightPage(viewPager.getCurrentItem());
        if (!success) {
            showRetryPopup();
        } else {
            // Download succeeded: check if any pax not eligible for download. i.e paxIneligibleForMbp
            List<String> partialPassengers = getIneligiblePassengerNames();
            if (partialPassengers.size() > 0) {
                showPartialPaxPopup();
            }
        }
    }

    /**
     * Retry reruns autoDownloadMbp, which rescans from scratch and may return without a request
     * once every eligible flight is recorded. OK does nothing and leaves the download state as it
     * is.
     */
    private void showRetryPopup() {
        // show dialog and redo API call on retry
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.create().setPositiveButton(StringResources.getString("olci.frmOlciConfirmation.retry"))
                .setNegativeButton(StringResources.getString("common.ok"))
                .setTitle(StringResources.getString("olci.frmOlciConfirmation.autoDownloadPopupTitle"))
                .setMessage(StringResources.getString("olci.frmOlciConfirmation.autoDownloadPopupMsg"))
                .setListener(new DialogButtonListener() {
                    @Override
                    public void onPositiveButtonClick(View view) {
                        autoDownloadMbp();
                    }

                    @Override
                    public void onNegativeButtonClick(View view) {

                    }
                }).show();
    }

    /**
     * Lists each ineligible name followed by a newline, and picks the check-in time from the
     * origin of the flight on the current page only.
     */
    private void showPartialPaxPopup() {
        // show popup for partial pax cannot download
        String template = StringResources.getString("olci.frmOlciConfirmation.partialPaxIneligiblePopupMsg");
        String passengers = "";
        for (String pax : getIneligiblePassengerNames()) {
            passengers += pax + "\n";
        }

        // Use the 75 min check-in time for origin ports in the listed countries
        String checkInTime = StringResources.getString("olci.frmOlciConfirmation.60minCheckInTime");
        // The 60-minute text is the default. It is replaced only when the origin port is non-empty
        // and StringResources maps it to a non-empty value under checkinTime75Countries.
        AcceptanceFlight flight = acceptanceModel.getFlights().get(viewPager.getCurrentItem());
        String originPort = flight.getOriginPort();
        if(!AppUtils.isEmpty((CharSequence) originPort) && !AppUtils.isEmpty((CharSequence) StringResources.getMappedString("olci.frmOlciConfirmation.checkinTime75Countries", originPort))) {
            checkInTime = StringResources.getString("olci.frmOlciConfirmation.75minCheckInTime");
        }

        // The template variables are passengers and minutes; any other variable renders as an
        // empty string.
        Template mustache = Mustache.compiler().defaultValue("").compile(template);
        Map<String, String> data = new HashMap<>();
        data.put("passengers", passengers);
        data.put("minutes", checkInTime);
        String msg = mustache.execute(data);

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.create()
                .setTitle(StringResources.getString("olci.frmOlciConfirmation.partialPaxIneligiblePopupTitle"))
                .setMessage(msg)
                .setPositiveButton(StringResources.getString("common.ok")).show();

    }

    /**
     * position must index acceptanceModel's flights. BottomBarState receives that flight, the
     * current download flag and whether the last response holds more than one passenger, and the
     * button text is taken from it.
     */
    private void loadFlightPage(int position) {
        seatState = new BottomBarState(acceptanceModel.getFlights().get(position), mbpDownloaded, hasMultiplePaxMbp());
        bottomBar.isEnabled.a(isActionEnabled);
        bottomBar.setButtonText(seatState.getButtonText());
    }

    /**
     * Counts non-null passengers over every flight of the last response. Example: one flight with
     * two passengers gives 2, so true. Two flights with the same single passenger also give 2, so
     * true. With no response the result is false.
     */
    private boolean hasMultiplePaxMbp() {
        if (mbpResponse == null) {
            return false;
        }
        int paxCount = 0;
        for (MbpFlightModel flight : mbpResponse.getFlights()) {
            for (MbpPassengerModel pax : flight.getPassengers()) {
                if (pax != null) {
                    paxCount++;
                }
            }
        }
        return paxCount > 1;
    }

    /**
     * Opens seat selection only when the passenger has a seat, the flight allows seat changes and
     * the passenger's change is not inhibited. Otherwise the tap does nothing. Both indexes must
     * be valid for acceptanceModel.
     */
    public void onPassengerSeatClick(int passengerIndex, int flightIndex) {
        AcceptanceFlight flight = acceptanceModel.getFlights().get(flightIndex);
        AcceptancePassenger pax = flight.getPassengers().get(passengerIndex);
        if (pax.getSeat() != null && flight.getCanChangeSeat() && !pax.getInhibitChangeSeat()) {
            openSeatSelection(passengerIndex, flightIndex);
        }
    }

    /**
     * Shows loading and builds the transport model for the tapped passenger. It then requests the
     * seat map for all passengers of the flight. On success it starts SelectSeatActivity for a
     * result, with request code 13 and entry point 2.
     */
    private void openSeatSelection(final int passengerIndex, final int flightIndex) {
        showLoading();

        final AcceptanceFlight flight = acceptanceModel.getFlights().get(flightIndex);
        AcceptancePassenger pax = flight.getPassengers().get(passengerIndex);

        // The contact-number metadata is looked up by the flight's origin port and passed on
        // unchanged.
        MetadataContactNumberModel metadataModel = (MetadataContactNumberModel) SessionManager.getContactNumbers().get(flight.getOriginPort());
        final SelectSeatTransportModel transportModel = new SelectSeatTransportModel(
                pax.getProductIdentifierJID(),
                flight.getCarrierCode(),
                pax.getRloc(),
                metadataModel);

        ApiCallback3<SeatMapModel> callback = new ApiCallback3<>(new ApiCallback3.ApiCallbackListener<SeatMapModel>() {
            @Override
            public void onBeforeHandling() {
                OlciConfirmationActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(Response<SeatMapModel> retrofitResponse) {
                SeatMapModel seatMapModel = retrofitResponse.e();
                Intent intent = new Intent(context, SelectSeatActivity.class);
                intent.putExtra("seat_map_model", seatMapModel);
                intent.putExtra("selectSeatTransportModel", transportModel);
                intent.putExtra("passenger_index", passengerIndex);
                // The seat list covers every passenger of the flight; the tapped passenger is sent
                // separately as passenger_index.
                intent.putExtra("seat_list_model", buildSeatListModel(passengerIndex, flightIndex));
                intent.putExtra("flightPosition", flightIndex);
                intent.putExtra("seatMapEntryPoint", 2);
                intent.putExtra("olciAcceptanceModel", acceptanceModel);
                intent.putExtra("acceptanceFlight", flight);
                intent.putExtra("flightDid", buildFlightDids(flight));
                ((Activity) context).startActivityForResult(intent, 13);
            }

            @Override
            public void onError(RetrofitErrorModel retrofitErrorModel) {
                ErrorHandler.showError(context, retrofitErrorModel);
            }

            @Override
            public void onTechIssueError(Throwable throwable) {
                ErrorHandler.showTechIssueError(context);
            }

            @Override
            public void onSpecialHandleError(Response retrofitResponse) {

            }
        });

        // The request carries the OLCI cookie and a seat map request that JourneyHelper builds
        // from all passengers of this flight.
        Call<SeatMapModel> seatMapModelApiCall = ServiceLocator.getInstance().getService(OlciApiService.class)
                .getSeatMap(
                        "v3"
                        , ""
                        ,JourneyHelper.getOlciCookie(context)
                        , RequestBodyFactory.create(JourneyHelper.buildSeatMapRequest(OlciConfirmationActivity.this, flight.getPassengers(), flight))
                );
        seatMapModelApiCall.enqueue(callback);
    }

    /**
     * Builds one seat entry per passenger of the flight in list order. Each entry has the current
     * seat number when the passenger has a seat, and an empty message.
     */
    private MmbHubSeatListModel buildSeatListModel(int passengerIndex, int flightIndex) {
        AcceptanceFlight flight = acceptanceModel.getFlights().get(flightIndex);

        List<MmbHubPassengerSeatModel> seatModelList = new ArrayList<>();
        for (AcceptancePassenger pax : flight.getPassengers()) {
            MmbHubPassengerSeatModel seatModel = new MmbHubPassengerSeatModel();
            seatModel.setPassengerID(pax.getUniqueCustomerId());
            seatModel.setSeatMapSelectionAllowed(true);
            if (pax.getSeat() != null) {
                seatModel.setSeatLocation(pax.getSeat().getSeatNum());
            }

            // Do not allow seat change when it is inhibited or the flight does not allow it
            boolean isChangeSeatAllowed = !pax.getInhibitChangeSeat() && (flight.getCanChangeSeat() || pax.getSeat() == null);
            seatModel.setSeatMapSelectionAllowed(isChangeSeatAllowed);

            seatModel.setMessage("");
            seatModelList.add(seatModel);
        }

        MmbHubSeatListModel seatListModel = new MmbHubSeatListModel();
        seatListModel.setPassengers(seatModelList);

        // Logs the serialized seat list under the mSeatListModel tag.
        Logger.t("mSeatListModel").d(new Gson().toJson(seatListModel));
        return seatListModel;
    }

    /**
     * Pairs each passenger's unique customer ID with their DID product identifier, in passenger
     * order.
     */
    private ArrayList<FlightDidModel> buildFlightDids(AcceptanceFlight flight) {
        ArrayList<FlightDidModel> modelList = new ArrayList<>();

        for (AcceptancePassenger passenger : flight.getPassengers()) {
            FlightDidModel model = new FlightDidModel(
                    passenger.getUniqueCustomerId()
                    , passenger.getProductIdentifierDID()
            );
            modelList.add(model);
        }
        return modelList;
    }

    /**
     * Builds two lists for BoardingPassPassengerSelectionActivity: one segment model per flight,
     * and one passenger item per unique customer ID.
     */
    private void openMbpPassengerSelection() {
        ArrayList<MbpFlightSegmentModel> mMbpFlightSegmentModelList;
        ArrayList<MbpPassengerItemModel> mNewMbpPassengerItemModelArrayList;

        mMbpFlightSegmentModelList = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:ss");


        for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
            FlightDisplayModel flightDisplayModel = new FlightDisplayModel(flight);

            flightDisplayModel.flightDate.a();

            // Build departure and arrival time
            String departureTime = "";
            String arrivalTime = "";
            // On a ParseException both times stay empty strings and only a debug log is written;
            // the segment is still added.
            try {
                Date departureDate = dateFormat.parse(flight.getDepartureTime());
                Date arrivalDate = dateFormat.parse(flight.getArrivalTime());

                departureTime = timeFormat.format(departureDate);
                arrivalTime = timeFormat.format(arrivalDate);

                // The calendar-day difference is used: departing on the 10th and arriving on
                // the 11th appends " +1". A zero or negative difference appends nothing.
                int daysPassed = Days.daysBetween(new DateTime(departureDate).toLocalDate(), new DateTime(arrivalDate).toLocalDate()).getDays();
                arrivalTime = daysPassed > 0? arrivalTime + " +" + daysPassed : arrivalTime;

            } catch (ParseException e) {
                Log.d(TAG, "Unable to parse departureTime / arrivalTime");
            }

            MbpFlightSegmentModel mbpFlightSegmentModel = new MbpFlightSegmentModel(
                    flightDisplayModel.route.a(),
                    String.format("%s %s", flightDisplayModel.carrierCode.a(), flightDisplayModel.flightNumber.a()),
                    flightDisplayModel.flightDate.a(),
                    departureTime,
                    flightDisplayModel.connector.a(),
                    arrivalTime
            );

            mMbpFlightSegmentModelList.add(mbpFlightSegmentModel);
        }

        // ***** Pax Item ***** //
        mNewMbpPassengerItemModelArrayList = new ArrayList<>();
        MbpPassengerItemModel passengerItemModel;
        // LinkedHashMap keeps first-seen order, so the passenger list follows the flight on which
        // each customer first appears.
        Map<String, MbpPassengerItemModel> passengerListMap = new LinkedHashMap<>();
        if (acceptanceModel.getFlights().size() > 0) {
            for (AcceptanceFlight flight : acceptanceModel.getFlights()) {
                for (AcceptancePassenger pax : flight.getPassengers()) {
                    // When the passenger has infants, only the first infant's name is used. false
                    // is passed where the other branch passes mbpIsAllowed, and no unique customer
                    // ID is set on the item.
                    if (pax.getInfantList() != null && pax.getInfantList().size() > 0) {
                        AcceptancePassenger infant = pax.getInfantList().get(0);
                        passengerItemModel = new MbpPassengerItemModel(
                                pax.getPaxIndex(),
                                AppUtils.formatFullName(pax.getTitle(), pax.getGivenName(), pax.getFamilyName()),
                                AppUtils.formatFullName(infant.getTitle(), infant.getGivenName(), infant.getFamilyName()),
                                false,
                                pax.getInhibitBP()
                        );

                        // Arrays.asList returns a fixed-size list, so the copy into an ArrayList
                        // is what lets later flights append codes to it.
                        ArrayList<String> boardingPassCodes = new ArrayList<>(Arrays.asList(pax.getBoardingPassCode()));
                        passengerItemModel.setBoardingPassCodes(boardingPassCodes);

                    } else {
                        passengerItemModel = new MbpPassengerItemModel(
                                pax.getPaxIndex(),
                                AppUtils.formatFullName(pax.getTitle(), pax.getGivenName(), pax.getFamilyName()),
                                pax.getMbpIsAllowed(),
                                pax.getInhibitBP()
                        );
                        ArrayList<String> boardingPassCodes = new ArrayList<>(Arrays.asList(pax.getBoardingPassCode()));
                        passengerItemModel.setBoardingPassCodes(boardingPassCodes);
                        passengerItemModel.setUniqueCustomerId(pax.getUniqueCustomerId());
                    }

                    // The first error's message stays on the item, but the isIneligible value set
                    // here is replaced just below.
                    if (pax.getErrors() != null && pax.getErrors().size() > 0) {
                        passengerItemModel.isIneligible.a(true);
                        passengerItemModel.errorMessage.a(pax.getErrors().get(0).getMessage().getValue());
                    }

                    // This sets the final isIneligible: true when MBP is not allowed or the BP is
                    // inhibited, false otherwise.
                    if (!pax.getMbpIsAllowed() || pax.getInhibitBP()) {
                        passengerItemModel.isIneligible.a(true);
                    } else {
                        passengerItemModel.isIneligible.a(false);
                    }

                    // For a customer seen on an earlier flight, the new item is discarded and only
                    // its boarding pass code is added to the first item. Example: a passenger on
                    // two flights with codes c1 and c2 ends up as one item holding [c1, c2].
                    MbpPassengerItemModel mbpPassengerItemModel = passengerListMap.get(pax.getUniqueCustomerId());

                    if (mbpPassengerItemModel == null) {
                        passengerListMap.put(pax.getUniqueCustomerId(), passengerItemModel);
                    } else {
                        mbpPassengerItemModel.getBoardingPassCodes().add(pax.getBoardingPassCode());
                    }
                }
            }
        }

        for (Map.Entry<String, MbpPassengerItemModel> entry : passengerListMap.entrySet()) {
            mNewMbpPassengerItemModelArrayList.add(entry.getValue());
        }

        Intent intent = new Intent(this, BoardingPassPassengerSelectionActivity.class);
        // The journey ID and OLCI cookie come from JourneyHelper for this activity.
        intent.putExtra("getMbpJourneyId", JourneyHelper.getJourneyId(this));
        intent.putExtra("getMbpOlciCookie", JourneyHelper.getOlciCookie(this));
        intent.putExtra("getMbpFlightSegments", mMbpFlightSegmentModelList);
        intent.putExtra("getMbpPassengerList", mNewMbpPassengerItemModelArrayList);

        startActivity(intent);
    }

    /**
     * Shows loading and fetches the booking through buildViewBookingCall. It then caches the
     * passengers' bridging IDs and opens OlciCancelCheckInActivity. Every outcome branch calls
     * hideLoading to balance the showLoading.
     */
    public void cancelCheckIn() {
        showLoading();
        ApiCallback2<ViewBookingModel> callback = new ApiCallback2<ViewBookingModel>(this) {
            @Override
            public void onSuccess(Response<ViewBookingModel> response) {
                OlciConfirmationActivity.this.hideLoading();
                ViewBookingModel model = response.e();

                // Collect the bridging ids of the booking's passengers.
                List<String> bridgingIds = new ArrayList<>();
                // Only the first booking's first segment is read, so the response must contain at
                // least one booking with one segment.
                List<PassengersModel> passengerList = model.getBookings().get(0).getSegments().get(0).getTransport().getPassengers();
                for (PassengersModel pax: passengerList) {
                    bridgingIds.add(pax.getBridgingID());
                }
                // Cache the bridgingIds
                CacheHelper.saveBridgingIds(OlciConfirmationActivity.this, bridgingIds);

                Intent intent = new Intent(OlciConfirmationActivity.this, com.jallenex.mobile.activities.OlciCancelCheckInActivity.class);
                // The booking, cookie and journey ID also come from the first booking and its
                // first segment.
                intent.putExtra("booking_model", (Serializable) model.getBookings().get(0));
                intent.putExtra("olciCookies", model.getCookie());
                intent.putExtra("journeyId",
                                model.getBookings().get(0).getSegments().get(0).getTransport().getJourneyID());
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(Response<ViewBookingModel> response) {
                OlciConfirmationActivity.this.hideLoading();
            }

            @Override
            public void onApiError(Response<ViewBookingModel> response, CxBaseDataModel error) {
                OlciConfirmationActivity.this.hideLoading();
            }

            @Override
            public void onTechIssueError(Throwable t) {
                OlciConfirmationActivity.this.hideLoading();
                t.printStackTrace();
            }
        };
        callback.setAutoHandleError(true);
        callback.setShowLoadingDialog(false);
        Call<ViewBookingModel> call = buildViewBookingCall();
        call.enqueue(callback);
    }

    /**
     * The member path sends a bearer token from the member profile and a body with the stored
     * profile's rloc as pnr. The guest path sends a body built by GuestParams. Both use version
     * "v1", the current language and an empty last argument.
     */
    private Call<ViewBookingModel> buildViewBookingCall() {
        OlciApiService apiService = ServiceLocator.getInstance().getService(OlciApiService.class);
        if (AppUtils.isLoggedIn()) {
            String authorization = "Bearer " + SessionManager.getMemberProfile().getMemberData().getAccessToken();
            Map<String, Object> bodyMap = new ArrayMap<>();
            bodyMap.put("pnr", AppCacheUtils.getStoredUserProfile().getRloc());
            return apiService.retrieveMemberBooking(
                    "v1",
                    AppUtils.getLanguage(),
                    authorization,
                    RequestBodyFactory.create(bodyMap),
                    ""
            );
        } else {
            return apiService.retrieveGuestBooking(
                    "v1",
                    AppUtils.getLanguage(),
                    RequestBodyFactory.create(GuestParams.build()),
                    ""
            );
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before super.onDestroy, so a dialog still showing is closed
        // along with the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Empty override without a call to super, so the back key does not leave this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
