/*
 * Runs the flight search panel: it loads origin airports, fills the form from a recent search or
 * from intent data when one is given, and opens flight selection once a fare quote comes back.
 * initialize builds the views, creates two deferreds and joins them in waitForPorts. The airport
 * callbacks in loadOriginAirports and loadDestinationAirports settle those deferreds, and the
 * joined done callback then copies the prefill into the view model and may click search by itself.
 * A search click saves the recent destination and search, then uses the quoteLoaded,
 * refreshSucceeded and pendingRefresh flags shared with onResume's session check to decide when
 * loadFlightQuote runs. Port and date picks come back through onActivityResult, and each one
 * reruns updateSearchEnabled.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import android.text.TextUtils;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.databinding.ActivityBookingPanelBinding;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportListModel;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportModel;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelSearchPrefillDataModel;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.PortSelectionModel;
import com.jallenex.mobile.dataModel.database.DbRecentDestinationListModel;
import com.jallenex.mobile.helper.ActivityTransitions;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.FlightQuoteRequestBuilder;
import com.jallenex.mobile.helper.LoadingUtils;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.fragment.BookingSearchFragment;
import com.jallenex.mobile.callback.ApiCallback;
import com.jallenex.mobile.callback.DialogButtonListener;
import com.jallenex.mobile.callback.ItemClickListener;
import com.jallenex.mobile.api.FlightBookingApi;
import com.jallenex.mobile.util.AirportRepository;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.BookingTypeHelper;
import com.jallenex.mobile.util.CacheHelper;
import com.jallenex.mobile.util.PortSelectionMapper;
import com.jallenex.mobile.util.RecentSearchHelper;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.SearchPrefillHelper;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.viewmodel.BookingPanelViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.orhanobut.logger.Logger;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import io.realm.ck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.android.AndroidDeferredManager;
import org.jdeferred.impl.DeferredObject;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;

/**
 * Relies on members it does not declare (isReady, headerViewModel, showLoading, hideLoading,
 * setActivityCallback), which it therefore gets from BaseActivity.
 */
public class BookingPanelActivity extends BaseActivity {
    public static final String TAG = BookingPanelActivity.class.getCanonicalName();

    /**
     * Holds the form state: codes, names, dates, passenger counts, cabin and the round-trip flag.
     * It is read by updateSearchEnabled, the recent-search save and the quote request builder.
     */
    protected BookingPanelViewModel viewModel;
    protected ActionButtonModel searchButtonModel;

    /**
     * Starts false, so onBackPressed ignores the back key unless a subclass sets it.
     */
    protected boolean backAllowed = false;

    private BookingSearchFragment searchFragment;
    private ActivityBookingPanelBinding binding;
    private TabLayout tabLayout;
    private Context context;
    private FlightQuoteModel flightQuote;
    /**
     * Set true only when onResume's session check has called back, and reset to false when a new
     * check starts; refreshSucceeded keeps that check's result.
     */
    private boolean quoteLoaded = false;
    private boolean refreshSucceeded = false;
    /**
     * Set when search is clicked while logged in, so a session check that finishes later goes on
     * to handleRefreshResult.
     */
    private boolean pendingRefresh = false;

    /**
     * Request codes matched in onActivityResult to decide which field a returned result fills.
     */
    private static final int ACTIVITY_CITY_SELECTION = 101;
    private static final int ACTIVITY_CITY_SELECTION_DESTINATION = 102;
    private static final int ACTIVITY_BOOKING_PANEL_CALENDAR = 14;

    /**
     * True only for prefill parsed from intent data, not from a recent search; it makes
     * destination load errors resolve instead of reject.
     */
    private boolean hasPrefillIntent = false;
    /**
     * True while a prefill is waiting to be applied; the joined done callback in waitForPorts
     * clears it so the prefill is applied once.
     */
    private boolean isPrefilled = false;

    private BookingPanelSearchPrefillDataModel prefillData;

    private AndroidDeferredManager deferredManager;
    /**
     * Settled by the airport load callbacks and joined in waitForPorts; each resolve or reject is
     * guarded by isPending because later reloads reuse the same objects.
     */
    private Deferred originDeferred, destinationDeferred;

    /**
     * Set when the prefilled origin is flagged as a disabled origin port; it stops that origin
     * from being applied and brings up the disabled-origin dialog.
     */
    private boolean originDisabled = false;
    /**
     * Taken from the loaded origin list and used as the fallback origin when the prefilled code is
     * not in that list.
     */
    private String defaultOriginCode;

    /**
     * Set when the prefill clicks search by itself, so the always callback leaves the loading
     * indicator up for the quote request.
     */
    private boolean searchTriggered = false;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Booking", "frmIbeFlightSearchPanel", "Book a trip");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialize enqueues the airport requests before the repository is cleared here.
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
        AirportRepository.getInstance().clear();
    }

    private void loadPrefillFromIntent(Intent intent) {
        // Parses the intent's data URI into the prefill model; the flags are set by the caller.
        prefillData = SearchPrefillHelper.getInstance().parsePrefill(intent.getData());
    }

    protected void initialize(Bundle savedInstanceState) {
        // The binding must exist before the tab layout and header views are looked up from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_panel);
        context = this;
        viewModel = new BookingPanelViewModel(this, true);
        binding.setViewModel(viewModel);
        setupBaseViews();
        // Must run before setupTabs, which uses tabLayout.
        bindTabLayout();
        // Creates searchFragment and searchButtonModel, which the airport callbacks and the state
        // callback below use.
        setupSearchButton();
        setupTabs();
        // A recent-search request wins over intent prefill. isPrefilled stays false if no recent
        // search is stored.
        if (getIntent().getBooleanExtra("apply_recent_search", false)) {
            prefillData = RecentSearchHelper.getInstance().getRecentSearch();
            isPrefilled = prefillData != null;
        } else if (SearchPrefillHelper.getInstance().hasPrefill(getIntent())) {
            loadPrefillFromIntent(getIntent());
            isPrefilled = true;
            hasPrefillIntent = true;
        }

        // Must come before waitForPorts, which takes both promises, and before any load, because
        // the callbacks settle these deferreds.
        createDeferreds(isPrefilled);
        waitForPorts();

        loadOriginAirports();
        if (isPrefilled && prefillData != null) {
            // With isPrefilled true, a successful destination load only stores the list and
            // resolves the deferred; it does not open the picker.
            loadDestinationAirports(prefillData.getOriginCode());
            viewModel.roundTrip.set(prefillData.isRoundTrip());
            // Tab 1 is one-way; selecting it fires the tab listener, which sets roundTrip to false
            // again and restyles the tabs.
            if (!prefillData.isRoundTrip())
                tabLayout.getTabAt(1).select();
            viewModel.setDates(prefillData.getDepartureDate(), prefillData.getReturnDate(), hasPrefillIntent);
        }

        // The base class reports readiness changes: a true state recomputes whether search is
        // allowed, and a false state disables search.
        setActivityCallback(new BaseActivityCallback() {
            @Override
            public void onStateChanged(boolean state) {
                if (state) {
                    updateSearchEnabled();
                } else {
                    searchButtonModel.enabled.set(false);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The view model is reset and origins reloaded only when the new intent carries
        // should_init_data set to true.
        handleInitIntent(intent);
        updateSearchEnabled();
    }

    protected void handleInitIntent(Intent intent) {
        if (intent.hasExtra("should_init_data") && intent.getBooleanExtra("should_init_data", false)) {
            viewModel.reset();
            loadOriginAirports();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While logged in, each resume starts a session check. A search clicked before it answers
        // shows loading and waits on pendingRefresh; the callback then continues the search.
        if (AppUtils.isLoggedIn()) {
            quoteLoaded = false;
            LoadingUtils.checkSession(context, isSuccess -> {
                hideLoading();
                quoteLoaded = true;
                refreshSucceeded = isSuccess;
                if (pendingRefresh) {
                    handleRefreshResult();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed unless backAllowed is set.
        if (backAllowed) {
            super.onBackPressed();
        }
    }

    private void bindTabLayout() {
        tabLayout = binding.tabLayout;
    }

    private void setupSearchButton() {
        // The header view model is built from the bookingPanelHeader view and set up with title,
        // back and right-button actions.
        View headerView = findViewById(R.id.bookingPanelHeader);
        if (headerView != null) {
            headerViewModel = new HeaderViewModel(headerView);
        }
        headerViewModel.setBackVisible(false);
        headerViewModel.setTitleVisible(true);
        headerViewModel.setTitle(StringResources.get("ibe.frmIbeFlightSearchPanel.formHeader"));
        headerViewModel.setBackClickListener(v -> onBackPressed());
        headerViewModel.setRightClickListener(v -> onRightButtonClick());
        // The fragment is created once and attached again with replace, so a second call does not
        // stack copies.
        if (searchFragment == null) {
            searchFragment = BookingSearchFragment.newInstance();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.flBookingPanel, searchFragment).commit();

        // Search click: it stores the recent destination and the search, then routes the request.
        // Logged in with the session checked, it continues at once. Logged in with the check still
        // running, it shows loading and waits for onResume's callback. Logged out, it clears
        // pendingRefresh and asks for the quote directly.
        searchButtonModel = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                pendingRefresh = true;
                BookingTypeHelper.resetBookingType();
                // Looks up the chosen destination in the repository, so the destination list must
                // already be loaded.
                saveRecentDestination();
                RecentSearchHelper.getInstance().saveRecentSearch(viewModel.originCode.get(),
                        viewModel.destinationCode.get(), viewModel.departureDate, viewModel.returnDate,
                        viewModel.roundTrip.get(), viewModel.cabinClass.get(), viewModel.adultCount.get(),
                        viewModel.childrenCount.get(), viewModel.infantCount.get());
                if (AppUtils.isLoggedIn()) {
                    if (quoteLoaded) {
                        handleRefreshResult();
                    } else {
                        showLoading();
                    }
                } else {
                    pendingRefresh = false;
                    loadFlightQuote();
                }
            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        }, StringResources.get("ibe.frmIbeFlightSearchPanel.search"));
        binding.setSearchButtonModel(searchButtonModel);
    }

    /**
     * Shown at most once per CacheHelper flag when the quote departs today. Only OK moves on to
     * flight selection; cancelling leaves the user on the panel.
     */
    private void showDepartTodayDialog(final FlightQuoteModel model) {
        new AlertDialogBuilder(context)
                .newDialog()
                .setTitle(StringResources.get("ibe.frmIbeFlightSearchPanel.flightDepartTodayTitle"))
                .setMessage(StringResources.get("ibe.frmIbeFlightSearchPanel.flightDepartTodayMessage"))
                .setPositiveText(StringResources.get("common.ok"))
                .setButtonListener(new DialogButtonListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        openFlightSelection(model);
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                })
                .setCancelable(true)
                .show();
    }

    private void openFlightSelection(FlightQuoteModel model) {
        // The quote's cookie is stored in LoadingUtils' static field and persisted before the next
        // screen starts, and the session check is switched off.
        LoadingUtils.cookie = model.getCookie();
        Logger.t("BookingFlowHandler.sessionCookie").d(LoadingUtils.cookie);
        LoadingUtils.setSessionRequired(false);
        LoadingUtils.persistCookie(context);

        Intent flightIntent = new Intent(context, BookingFlightSelectionActivity.class);
        flightIntent.putExtra("comeFromPanel", true);
        flightIntent.putExtra("is_round_trip", viewModel.roundTrip.get());
        flightIntent.putExtra("flight_quote", model);
        flightIntent.putExtra("cabin_class", viewModel.cabinClass.get());
        // The origin and destination airport models are looked up in the repository by the current
        // codes and passed as Serializable extras.
        flightIntent.putExtra("origin_model", (Serializable) AirportRepository.getInstance().getOriginAirports().get(viewModel.originCode.get()));
        flightIntent.putExtra("destination_model", (Serializable) AirportRepository.getInstance().getDestinationAirports().get(viewModel.destinationCode.get()));
        // The next screen also gets the request model built from the same view model used for the
        // quote request.
        flightIntent.putExtra("requestModel", FlightQuoteRequestBuilder.buildRequestModel(viewModel));
        ActivityTransitions.getInstance().attachTransition(flightIntent, viewModel.countryCode.get());
        startActivity(flightIntent);
    }

    private void handleRefreshResult() {
        // Cleared first so a later session callback does not repeat this step.
        pendingRefresh = false;
        if (refreshSucceeded) {
            loadFlightQuote();
        } else {
            // On refresh failure the pending-refresh flag is cleared and a dialog is shown; its
            // positive button asks for the quote anyway.
            AppUtils.setRefreshPending(context, false);
            new AlertDialogBuilder(context)
                    .newDialog()
                    .setTitle(StringResources.get("ibe.common.refreshFailurePopupTitle"))
                    .setMessage(StringResources.get("ibe.common.refreshFailurePopupContent"))
                    .setPositiveText(StringResources.get("ibe.common.refreshFailurePopupCta"))
                    .setButtonListener(new DialogButtonListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            loadFlightQuote();
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    })
                    .setCancelable(true)
                    .show();
        }
    }

    private void setupTabs() {
        // Tab 0 is round trip and tab 1 is one-way; initialize's prefill and the listener depend
        // on that order.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addTab(tabLayout.newTab().setText(StringResources.get("offers.frmOffersDetail.roundTrip")));
        tabLayout.addTab(tabLayout.newTab().setText(StringResources.get("offers.frmOffersDetail.onewayTrip")));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the selected position to roundTrip; any other position leaves the flag
                // unchanged.
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        viewModel.roundTrip.set(true);
                        break;
                    case 1:
                        viewModel.roundTrip.set(false);
                        break;
                }
                // Update tab styles
                AppUtils.updateTabStyles(tabLayout, tabLayout.getSelectedTabPosition());
                updateSearchEnabled();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        AppUtils.styleTabs(this, tabLayout, false);
        // Styles the tabs for position 0 as the starting selection.
        AppUtils.updateTabStyles(tabLayout, 0);
    }

    public void onClickOrigin(View v) {
        // Opens the origin picker only once the origin list is loaded; otherwise it reloads the
        // list, and the user must tap again.
        if (AirportRepository.getInstance().getOriginAirports() != null) {
            Intent intent = new Intent(context, BookingPanelPortSelectionActivity.class);
            intent.putExtra("is_selecting_destination", false);
            startActivityForResult(intent, ACTIVITY_CITY_SELECTION);
        } else {
            loadOriginAirports();
        }
    }

    public void onClickDestination(View v) {
        // Always fetches destinations for the current origin; when no prefill is pending, the
        // success callback opens the destination picker.
        loadDestinationAirports(viewModel.originCode.get());
    }

    // API calls
    private void loadOriginAirports() {
        // Requests the origin airport list; its callbacks store the list, work out the default
        // origin, check the prefilled origin and settle originDeferred.
        showLoading();
        ApiCallback<BookingPanelAirportListModel> callback = new ApiCallback<BookingPanelAirportListModel>(this) {
            @Override
            public void onSuccess(e.l<BookingPanelAirportListModel> result) {
                BookingPanelAirportListModel airportListModel = result.e();
                AirportRepository.getInstance().setOriginAirports(airportListModel.getAirports());
                // Kept for waitForPorts, which falls back to it when the prefilled origin is
                // missing.
                defaultOriginCode = viewModel.resolveDefaultOrigin(airportListModel);
                boolean isOriginDisabled = false;
                // Only a prefilled origin can be disabled here. Finding one also clears the stored
                // recent search.
                if (prefillData != null && prefillData.getOriginCode() != null) {
                    final BookingPanelAirportModel prefillOriginModel = airportListModel.getAirports().get(prefillData.getOriginCode());
                    if (prefillOriginModel != null) {
                        isOriginDisabled = prefillOriginModel.isDisabledOriginPort();
                    }
                }
                if (isOriginDisabled) {
                    RecentSearchHelper.getInstance().clearRecentSearch();
                    originDisabled = true;
                }
                // Without a pending prefill, or with a disabled origin, the view model gets the
                // list now. Otherwise waitForPorts applies the prefill after both loads settle.
                if (!isPrefilled || originDisabled) {
                    viewModel.setAirports(airportListModel);
                    viewModel.refreshOrigin();
                    searchFragment.refreshPorts();
                }
                // Guarded because reloads from onNewIntent or onClickOrigin reuse an already
                // settled deferred, and jdeferred throws when a finished DeferredObject is
                // resolved again.
                if (originDeferred.isPending()) {
                    originDeferred.resolve("origin done");
                }
            }

            @Override
            public void onError(e.l<BookingPanelAirportListModel> response) {
                // Hides loading here only on reloads after the deferred has settled. On the first
                // load, the always callback in waitForPorts handles it.
                if (!originDeferred.isPending()) {
                    hideLoading();
                }
                // When response.d() returns true the deferred stays pending, so the joined wait
                // does not finish.
                if (!response.d()) {
                    if (originDeferred.isPending()) {
                        originDeferred.reject("origin fail");
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (originDeferred.isPending()) {
                    originDeferred.reject("origin fail");
                } else {
                    hideLoading();
                }
            }
        };
        // The callback shows loading but no error UI; failures only reach the deferred and the
        // loading state.
        callback.setShowLoading(true);
        callback.setShowError(false);
        ServiceLocator.getInstance().create(FlightBookingApi.class).getAirports("v2", AppUtils.getSessionToken()).enqueue(callback);
    }

    private void loadDestinationAirports(String originCode) {
        // An intent prefill with no origin code resolves the destination wait without a request,
        // so the join can finish on the origin alone.
        if (hasPrefillIntent && TextUtils.isEmpty(originCode) && destinationDeferred.isPending()) {
            destinationDeferred.resolve("destination done");
        } else {
            showLoading();
            ApiCallback callback = new ApiCallback<HashMap<String, BookingPanelAirportModel>>(BookingPanelActivity.this) {
                @Override
                public void onSuccess(e.l<HashMap<String, BookingPanelAirportModel>> result) {
                    HashMap<String, BookingPanelAirportModel> airportMap = result.e();
                    AirportRepository.getInstance().setDestinationAirports(airportMap);
                    // Opens the destination picker only outside a prefill, so the same load serves
                    // both a user tap and the prefill.
                    if (!isPrefilled) {
                        Intent intent = new Intent(context, BookingPanelPortSelectionActivity.class);
                        intent.putExtra("is_selecting_destination", true);
                        startActivityForResult(intent, ACTIVITY_CITY_SELECTION_DESTINATION);
                    }
                    if (destinationDeferred.isPending()) {
                        destinationDeferred.resolve("destination done");
                    }
                }

                @Override
                public void onError(e.l<HashMap<String, BookingPanelAirportModel>> response) {
                    // During a prefill, loading is left up for the always callback in
                    // waitForPorts.
                    if (!isPrefilled) {
                        hideLoading();
                    }
                    if (destinationDeferred.isPending()) {
                        // For intent prefill, an error still resolves the wait so the origin part
                        // of the prefill is applied; otherwise it rejects unless response.d() is
                        // true.
                        if (hasPrefillIntent) {
                            destinationDeferred.resolve("destination done");
                        } else {
                            if (!response.d()) {
                                destinationDeferred.reject("destination fail");
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (!isPrefilled) {
                        hideLoading();
                    }
                    if (destinationDeferred.isPending()) {
                        // Same rule as onError: intent prefill resolves, any other case rejects.
                        if (hasPrefillIntent) {
                            destinationDeferred.resolve("destination done");
                        } else {
                            destinationDeferred.reject("destination fail");
                        }
                    }
                }
            };
            callback.setShowLoading(true);
            callback.setShowError(false);
            // Asks for the destinations that serve the given origin code.
            ServiceLocator.getInstance().create(FlightBookingApi.class).getDestinations("v1", originCode, AppUtils.getSessionToken()).enqueue(callback);
        }

    }

    private void loadFlightQuote() {
        // Builds the request body from the current view model. Unlike the airport loads, this
        // callback shows errors to the user.
        showLoading();
        ApiCallback<FlightQuoteModel> callback = new ApiCallback<FlightQuoteModel>(this) {
            @Override
            public void onSuccess(e.l<FlightQuoteModel> result) {
                flightQuote = result.e();
                // The first quote that departs today brings up the one-time dialog and sets the
                // cached flag, so later such quotes go straight to flight selection.
                if (!CacheHelper.isDepartTodayDialogShown(context) && flightQuote.isFlightDepartToday()) {
                    showDepartTodayDialog(flightQuote);
                    CacheHelper.setDepartTodayDialogShown(context, true);
                } else {
                    openFlightSelection(flightQuote);
                    // The upsell category is set only on this direct path, not when moving on from
                    // the depart-today dialog.
                    BookingTypeHelper.getInstance().getIbe().setUpsell_category("CABIN UPSELL");
                }
            }

            @Override
            public void onError(e.l<FlightQuoteModel> response) {
                // Loading is hidden on error or failure so the user can search again.
                hideLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                hideLoading();
            }
        };
        callback.setShowLoading(true);
        callback.setShowError(true);
        ServiceLocator.getInstance().create(FlightBookingApi.class)
                .getFlightQuote(
                        "v1",
                        AppUtils.getSessionToken(),
                        "",
                        RequestBodyFactory.create(FlightQuoteRequestBuilder.buildRequest(viewModel))
                ).enqueue(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored; any OK result ends by recomputing whether
        // search is allowed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_CITY_SELECTION: {
                    // The picked code is looked up in the origin map loaded earlier.
                    String airportCode = intent.getStringExtra("citySelectionAirportCode");
                    if (!AppUtils.isEmpty(airportCode)) {
                        BookingPanelAirportModel airport =
                                AirportRepository.getInstance().getOriginAirports().get(airportCode);
                        viewModel.originCode.set(airportCode);
                        viewModel.originName.set(airport.getCheckedDepartingAirportShortName());
                        // Destination is cleared because destinations are loaded per origin and
                        // the old one may not serve the new origin.
                        viewModel.destinationCode.set("");
                        viewModel.destinationName.set("");
                        searchFragment.refreshPorts();
                        viewModel.countryCode.set(airport.getAirportDetails().getCountry().getCode());
                        // Refreshes the destination field after the origin change.
                        viewModel.refreshDestination();
                    }
                    break;
                }
                case ACTIVITY_CITY_SELECTION_DESTINATION: {
                    String airportCode = intent.getStringExtra("citySelectionAirportCode");
                    if (!AppUtils.isEmpty(airportCode)) {
                        BookingPanelAirportModel airport =
                                AirportRepository.getInstance().getDestinationAirports().get(airportCode);
                        viewModel.destinationCode.set(airportCode);
                        viewModel.destinationName.set(airport.getCheckedDepartingAirportShortName());
                        viewModel.destinationCountryCode.set(airport.getAirportDetails().getCountry().getCode());
                    }
                    break;
                }
                case ACTIVITY_BOOKING_PANEL_CALENDAR: {
                    // The calendar returns both dates; the two-argument setDates is used here,
                    // unlike the prefill call.
                    viewModel.setDates(
                            intent.getStringExtra("departing_date"),
                            intent.getStringExtra("returning_date"));
                    break;
                }
                default: {
                    break;
                }
            }
            updateSearchEnabled();
        }
    }

    /**
     * Enables search only once the base activity is ready. A round trip needs origin, destination,
     * departure and return dates plus valid passengers; one-way drops the return date. Example:
     * one-way with both codes, a departure date, no return date and valid passengers gives enabled
     * true.
     */
    public void updateSearchEnabled() {
        boolean enabled = false;
        if (isReady) {
            // Refreshes the date text and origin display on every check, even while not ready the
            // button stays off.
            viewModel.dateField.text.set(viewModel.getDateText());
            viewModel.refreshOrigin();
            if (viewModel.roundTrip.get()) {
                enabled = !(AppUtils.isEmpty(viewModel.originCode.get()) ||
                        AppUtils.isEmpty(viewModel.destinationCode.get()) ||
                        AppUtils.isEmpty(viewModel.departureDate) ||
                        AppUtils.isEmpty(viewModel.returnDate) ||
                        !viewModel.passengerSelection.valid.get());
            } else {
                enabled = !(AppUtils.isEmpty(viewModel.originCode.get()) ||
                        AppUtils.isEmpty(viewModel.destinationCode.get()) ||
                        AppUtils.isEmpty(viewModel.departureDate) ||
                        !viewModel.passengerSelection.valid.get());
            }
        }

        searchButtonModel.enabled.set(enabled);
    }

    public BookingPanelViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Moves the chosen destination to the front of the stored list, removing an earlier entry with
     * the same airport code and trimming to three. Example: with stored X, Y, Z, picking Y gives
     * Y, X, Z, and picking W gives W, X, Y.
     */
    private void saveRecentDestination() {
        String destinationCode = viewModel.destinationCode.get();
        PortSelectionModel portSelectionModel = AirportRepository.getInstance().getDestinationAirports().get(destinationCode).convertAirportToPortSelection(destinationCode);
        List<PortSelectionModel> recentDestinations = loadRecentDestinations(AirportRepository.getInstance().getDestinationAirports());
        for (PortSelectionModel portSelection : recentDestinations) {
            if (portSelection.getAirportCode().equals(portSelectionModel.getAirportCode())) {
                // The break right after removing avoids a ConcurrentModificationException from the
                // for-each loop.
                recentDestinations.remove(portSelection);
                break;
            }
        }
        recentDestinations.add(0, portSelectionModel);
        // Drops only one entry, which is enough when the stored list already held at most three.
        if (recentDestinations.size() > 3) {
            recentDestinations.remove(recentDestinations.size() - 1);
        }
        saveRecentDestinations(recentDestinations);
    }

    private List<PortSelectionModel> loadRecentDestinations(Map<String, BookingPanelAirportModel> destinationAirports) {
        // Reads the stored recent-destination model and maps it against the loaded destination
        // airports; an empty list is returned when nothing is stored.
        DbRecentDestinationListModel recentDestinationListModel = ck.n()
                .a(DbRecentDestinationListModel.class).d();
        List<PortSelectionModel> recentDestinationsList = new ArrayList<>();
        if (recentDestinationListModel != null) {
            recentDestinationsList = PortSelectionMapper.toPortSelections(recentDestinationListModel, destinationAirports);
        }
        return recentDestinationsList;
    }

    private void saveRecentDestinations(List<PortSelectionModel> recentDestinations) {
        // Converts the list back to the stored model and writes it inside a PortSelectionMapper
        // transaction.
        final DbRecentDestinationListModel recentDestinationListModel = PortSelectionMapper.toDbModel(recentDestinations);
        PortSelectionMapper.runTransaction(realm -> realm.c(recentDestinationListModel), null);
    }

    private void waitForPorts() {
        // Joins both deferreds. The done callback runs only when both resolve, and the always
        // callback runs after either outcome.
        deferredManager = new AndroidDeferredManager();
        deferredManager.when(originDeferred.promise(), destinationDeferred.promise()).done(new DoneCallback<MultipleResults>() {
            @Override
            public void onDone(MultipleResults result) {
                // Applies the prefill once; the flag is cleared first so later settles do not
                // apply it again.
                if (isPrefilled) {
                    isPrefilled = false;
                    if (prefillData != null) {
                        BookingPanelAirportModel selectedOrigin = AirportRepository.getInstance().getOriginAirports().get(prefillData.getOriginCode());
                        // An unknown prefilled origin falls back to the default origin with the
                        // destination cleared.
                        if (selectedOrigin == null) {
                            prefillData.setOriginCode(defaultOriginCode);
                            prefillData.setDestinationCode("");
                            selectedOrigin = AirportRepository.getInstance().getOriginAirports().get(prefillData.getOriginCode());
                        }
                        // A disabled origin is never put into the form; the dialog below explains
                        // why.
                        if (selectedOrigin != null && !originDisabled) {
                            viewModel.originCode.set(prefillData.getOriginCode());
                            viewModel.originName.set(selectedOrigin.getCheckedDepartingAirportShortName());
                            viewModel.countryCode.set(selectedOrigin.getAirportDetails().getCountry().getCode());
                        }
                        Map<String, BookingPanelAirportModel> destinationList = AirportRepository.getInstance().getDestinationAirports();

                        if (destinationList != null) {
                            // The prefilled destination is applied only if it appears in the
                            // loaded destination map.
                            BookingPanelAirportModel destination = destinationList.get(prefillData.getDestinationCode());
                            if (destination != null) {
                                viewModel.destinationCode.set(prefillData.getDestinationCode());
                                viewModel.destinationName.set(destination.getCheckedDepartingAirportShortName());
                                viewModel.destinationCountryCode.set(destination.getAirportDetails().getCountry().getCode());
                            }
                        }

                        searchFragment.refreshPorts();
                        viewModel.adultCount.set(prefillData.getAdultCount());
                        viewModel.childrenCount.set(prefillData.getChildrenCount());
                        viewModel.infantCount.set(prefillData.getInfantCount());
                        viewModel.cabinClass.set(prefillData.getCabin());
                        searchFragment.applyPrefill();
                        updateSearchEnabled();
                        // Clicks search by itself only when the prefill asks for search and the
                        // form passed updateSearchEnabled. searchTriggered keeps loading shown for
                        // the quote.
                        if (searchButtonModel.enabled.get() && "search".equalsIgnoreCase(prefillData.getAction())) {
                            searchTriggered = true;
                            searchButtonModel.performClick((View) null);
                        }
                    }
                    if (originDisabled && prefillData != null) {
                        // Missing template variables render as empty text; the city name is passed
                        // as the city key.
                        Mustache.Compiler compiler = Mustache.compiler().defaultValue("");
                        String message = StringResources.get("ibe.frmIbeODSelection.disabledOriginTitle");
                        Template tmpl = compiler.compile(message);

                        Map<String, Object> map = new HashMap<>();
                        String citynameByCode = "";
                        String msgKey = "";
                        // A lookup failure, such as a missing airport, is logged and leaves the
                        // city and message key empty.
                        try {
                            citynameByCode = AirportRepository.getInstance().getOriginAirports().get(prefillData.getOriginCode()).getAirportDetails().getCity().getName();
                            msgKey = AirportRepository.getInstance().getOriginAirports().get(prefillData.getOriginCode()).getDisabledOriginPortMsgKey();
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                        map.put("city", citynameByCode);

                        new AlertDialogBuilder(context)
                                .newDialog()
                                .setTitle(tmpl.execute(map))
                                .setMessage(StringResources.get(msgKey))
                                .setPositiveText(StringResources.get("common.ok"))
                                .show();
                    }
                }
            }
        }).fail(new FailCallback<OneReject>() {
            // Rejections need no handling here; the always callback hides loading in either case.
            @Override
            public void onFail(OneReject result) {
            }
        }).always(new AlwaysCallback<MultipleResults, OneReject>() {
            @Override
            public void onAlways(Promise.State state, MultipleResults resolved, OneReject rejected) {
                // Keeps loading up while an automatic search is running or while the destination
                // load has not settled.
                if (!searchTriggered && !destinationDeferred.isPending()) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Called with isPrefilled. Without a prefill the destination deferred resolves at once, so the
     * join waits only for the origin list.
     */
    private void createDeferreds(boolean warmReset) {
        originDeferred = new DeferredObject();
        destinationDeferred = new DeferredObject();
        // Destination ports are only awaited when the panel is prefilled
        if (!warmReset) {
            destinationDeferred.resolve("done");
        }
    }

}
