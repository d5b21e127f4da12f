/*
 * Runs one leg of a flight booking selection: it rebuilds the search state from the launching
 * intent, lists flights through an adapter and reacts when a flight is picked. A pick comes in
 * through onActivityResult or through the adapter's action callback, and both lead to
 * requestFlightQuote. The quote then either reopens this same screen for the return leg, carrying
 * the current state as extras, or leads to a booking summary request. That first summary response
 * is saved to default shared preferences and handed to the summary screen. A price-change error
 * shows a dialog that fetches the summary again. Itinerary tracking data travels along the chain
 * of intents and is rebuilt on every resume.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityBookingFlightSelectionBinding;
import com.jallenex.mobile.adapter.FlightSelectionAdapter;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportModel;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteModel;
import com.jallenex.mobile.dataModel.bookingPanel.requestBody.FlightQuoteRequestModel;
import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import app.booking.model.ErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.flightBooking.FlightBookingSummaryRequest;
import com.jallenex.mobile.dataModel.flightBooking.FlightBookingSummaryResponse;
import com.jallenex.mobile.dataModel.flightBooking.summary.Inbound;
import com.jallenex.mobile.dataModel.flightBooking.summary.Outbound;
import com.jallenex.mobile.dataModel.tealiumTrack.Itinerary.OriginDestination;
import com.jallenex.mobile.dataModel.tealiumTrack.ItineraryTrackingData;
import com.jallenex.mobile.util.ActivityTransitions;
import com.jallenex.mobile.util.ErrorHandler;
import com.jallenex.mobile.util.FlightQuoteRequestBuilder;
import com.jallenex.mobile.util.LoadingUtils;
import com.jallenex.mobile.util.StringResources;
import com.jallenex.mobile.callback.ActionCallback;
import com.jallenex.mobile.callback.ApiCallback;
import com.jallenex.mobile.api.FlightBookingApi;
import com.jallenex.mobile.helper.AppUtils;
import com.jallenex.mobile.helper.ItineraryTrackingHelper;
import com.jallenex.mobile.helper.RequestBodyFactory;
import com.jallenex.mobile.helper.ServiceLocator;
import com.jallenex.mobile.helper.SessionManager;
import com.jallenex.mobile.viewmodel.FlightSearchViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

/**
 * Implements ActionCallback so the list adapter can report selections back through onActionResult.
 */
public class BookingFlightSelectionActivity extends BaseActivity implements ActionCallback {

    private final static String TAG = BookingFlightSelectionActivity.class
            .getSimpleName();
    private RecyclerView recyclerView;
    private FlightSearchViewModel searchModel;
    private FlightSelectionAdapter adapter;
    private FlightBookingApi flightApi;
    /**
     * Read from the launching intent; when true, going back also plays the back transition.
     */
    private boolean comeFromPanel = false;
    private Context context;
    /**
     * Guards collapseHeader and expandHeader so each animation only starts from the opposite
     * state; it is reset to false on every window focus change along with the top margin.
     */
    private boolean headerCollapsed = false;
    private ActivityBookingFlightSelectionBinding binding;

    // Itinerary tracking data passed along the booking flow
    private ItineraryTrackingData itineraryData;
    /**
     * Measured in onWindowFocusChanged and used as the collapse distance, so the header slides up
     * by exactly its own height.
     */
    private int headerHeight;

    @Override
    protected PageViewTrackingModel pageViewTrackingModel() {
        // Reports the inbound or outbound page depending on which leg this instance shows.
        return new PageViewTrackingModel("Booking",
                searchModel.isReturning() ? "frmIbeReturningFlights" : "frmIbeFlightSearchResult",
                searchModel.isReturning() ? "Inbound Search Result" : "Outbound Search Result");
    }

    /**
     * Search state of the previous selection screen, passed under the "viewModel" extra; only its
     * outbound flight is reused.
     */
    private FlightSearchViewModel intentViewModel;
    /**
     * Set in onWindowFocusChanged when the intent flags that a promotion fare quote was not found;
     * it enables scroll-driven header movement.
     */
    private boolean loadingPromoOffer = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_booking_flight_selection);

        context = this;

        flightApi = ServiceLocator.getInstance().create(FlightBookingApi.class);
        searchModel = new FlightSearchViewModel();
        // Must run before initBaseView and setupListeners, because setupHeader reads isReturning
        // and setupRecyclerView hands searchModel to the adapter.
        loadIntentExtras();

        initBaseView();
        setupListeners();
    }

    @Override
    protected void onResume(){
        // Refreshed on every resume, including a return from a later screen, so the tracked
        // flights follow the current selections.
        updateItineraryTracking();
        super.onResume();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // The back transition is applied after the base back handling, and only when this screen
        // was opened from the booking panel.
        if (comeFromPanel) {
            LoadingUtils.applyBackTransition(this);
        }
    }

    private void setupListeners(){
        setupHeader();
        setupRecyclerView();

        binding.flightList.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll-driven header movement applies only while a promotion offer is being
                // reloaded. Scrolling down (dy > 0) collapses the header and scrolling up (dy < 0)
                // expands it; a zero offset leaves it as it is.
                if (loadingPromoOffer){
                    if(dy > 0) {
                        collapseHeader();
                    } else if (dy < 0) {
                        expandHeader();
                    }
                }
            }
        });
    }

    private void setupRecyclerView(){
        recyclerView = binding.flightList;
        // The flag says whether the cabin-class message was already shown on an earlier screen;
        // restartSelectionWithQuote passes the adapter's current value on, so the flag follows the
        // user from leg to leg.
        adapter = new FlightSelectionAdapter(searchModel, this, this, getIntent().getBooleanExtra("cabin_class_not_available_msg_showed", false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void setupHeader(){
        View headerView = findViewById(R.id.header);
        if (headerView != null) {
            headerViewModel = new HeaderViewModel(headerView);
        }
        headerViewModel.setBackButtonVisible(true);
        headerViewModel.setRightButtonVisible(true);
        // The title is chosen by leg: the inbound header on the return screen, the outbound header
        // otherwise.
        if (searchModel.isReturning()) {
            headerViewModel.setTitle(StringResources.get("ibe.frmIbeFlightSearchResult.formHeaderInbound"));
        } else {
            headerViewModel.setTitle(StringResources.get("ibe.frmIbeFlightSearchResult.formHeaderOutbound"));
        }
        headerViewModel.setOnBackClickListener(view -> onBackPressed());
        headerViewModel.setOnRightClickListener(view -> onHeaderRightClick());
    }

    /**
     * Reads extras under fixed keys; missing booleans default to false and missing serializable
     * extras give null. restartSelectionWithQuote writes these same keys, so a key renamed here
     * must be renamed there too.
     */
    public void loadIntentExtras() {
        comeFromPanel = getIntent().getBooleanExtra("comeFromPanel", false);
        searchModel.setRoundTrip(getIntent().getBooleanExtra("is_round_trip", false));
        searchModel.setOrigin((BookingPanelAirportModel) getIntent().getSerializableExtra("origin_model"));
        searchModel.setDestination((BookingPanelAirportModel) getIntent().getSerializableExtra("destination_model"));
        searchModel.setReturning(getIntent().getBooleanExtra("is_returning", false));
        searchModel.setCabinClass(getIntent().getStringExtra("cabin_class"));
        FlightQuoteModel targetFlight_FlightQuote = (FlightQuoteModel) getIntent().getSerializableExtra("flight_quote");
        searchModel.setFlightQuote(targetFlight_FlightQuote);
        searchModel.setRequestModel((FlightQuoteRequestModel) getIntent().getSerializableExtra("requestModel"));

        intentViewModel = (FlightSearchViewModel) getIntent().getSerializableExtra("viewModel");

        // Only the outbound flight is copied, so the outbound choice survives onto the return-leg
        // screen; without the extra, the outbound flight stays unset.
        if(intentViewModel != null) {
            searchModel.setOutboundFlight(intentViewModel.getOutboundFlight());
        }

        // Itinerary carried from the previous screen; if absent it stays null until
        // updateItineraryTracking creates one.
        itineraryData = (ItineraryTrackingData) getIntent().getSerializableExtra("searchedItinerary");
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Measure the header so it can be collapsed by its own height
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.headerContainer.getLayoutParams();
        // Measured here rather than in onCreate, where the header has not been laid out yet and
        // would report a height of 0.
        headerHeight = binding.headerContainer.getHeight();
        // Every focus change puts the header back to fully expanded with a top margin of 0,
        // keeping headerCollapsed in step with the margin.
        params.topMargin = 0;
        headerCollapsed = false;
        binding.headerContainer.requestLayout();
        binding.headerContainer.setVisibility(View.VISIBLE);
        // In the promotion-not-found case, the loading text is replaced, the header is collapsed
        // and scroll handling is switched on.
        if (getIntent().getBooleanExtra("promotionOfferFaresQuoteNotFound", false)){
            binding.loadingText.setText(StringResources.get("offers.frmOffersDetail.loadingOfferUpdate"));
            collapseHeader();
            loadingPromoOffer = true;
        }
    }



    /**
     * Make a flight quote request using the provided itinerary selection
     *
     * @param isOffer when true, a new selection page is opened with the returned quote;
     *                otherwise the booking summary is requested
     */
    private void requestFlightQuote(boolean isOffer) {

        showLoading();

        // Decides the success branch: true reopens selection with the new quote, false goes on to
        // the booking summary.
        final boolean isPromoFlightQuote = isOffer;
        ApiCallback<FlightQuoteModel> callback = new ApiCallback<FlightQuoteModel>(this) {
            @Override
            public void onSuccess(e.l<FlightQuoteModel> response) {
                FlightQuoteModel flightQuoteModel = response.e();
                LoadingUtils.dismissLoading(context);
                if (isPromoFlightQuote) {
                    restartSelectionWithQuote(flightQuoteModel);
                } else {
                    // The quote model is passed along so the summary screen can later read its
                    // tax-included flag.
                    requestBookingSummary(flightQuoteModel);
                }
            }

            @Override
            public void onFailure(e.l<FlightQuoteModel> response) {
                // Failures and exceptions only hide the loading indicator; nothing is retried.
                hideLoading();
            }

            @Override
            public void onException(Throwable error) {
                hideLoading();
            }
        };
        callback.setShowLoading(true);

        // The request sends the flight of the leg this screen shows: the inbound flight on the
        // return screen, otherwise the outbound flight.
        FlightQuoteFlightsModel flightSelection = searchModel.isReturning()
                ? searchModel.getInboundFlight()
                : searchModel.getOutboundFlight();

        // The body is built from the leg, that flight and the promotion id, and the session cookie
        // comes from LoadingUtils.
        flightApi.getFlightQuote("v1", AppUtils.getLanguageCode(), "", LoadingUtils.sessionCookie,
                RequestBodyFactory.create(FlightQuoteRequestBuilder.build(searchModel.isReturning(),
                        flightSelection, searchModel.getPromoId())))
                .a(callback);
    }

    /**
     * Call booking summary service
     * after receiving a flight quote
     */
    private void requestBookingSummary(FlightQuoteModel model) {
        showLoading();

        ApiCallback<FlightBookingSummaryResponse> callback = new ApiCallback<FlightBookingSummaryResponse>(this) {
            @Override
            public void onSuccess(e.l<FlightBookingSummaryResponse> response) {
                LoadingUtils.dismissLoading(context);
                FlightBookingSummaryResponse flightBookingSummaryResponse = response.e();

                // The response is serialized with Gson and stored under
                // "sp_flight_summary_response"; the retry in retrieveBookingSummary does not store
                // it.
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(callerContext);
                String oneWayResultObject = new Gson().toJson(flightBookingSummaryResponse);
                settings.edit().putString("sp_flight_summary_response", oneWayResultObject).apply();

                openBookingSummary(model, flightBookingSummaryResponse);
            }

            @Override
            public void onFailure(e.l<FlightBookingSummaryResponse> response) {
                hideLoading();
            }

            @Override
            public void onError(e.l<FlightBookingSummaryResponse> response, CxBaseDataModel body) {
                // Only the first error is examined. Code "priceChangeError" shows a dialog whose
                // action fetches the summary again with the same quote model, and any other code
                // goes to ErrorHandler; a null or empty error list does nothing beyond the base
                // handling.
                super.onError(response, body);
                if (body != null && body.getErrors() != null && body.getErrors().size() > 0) {
                    ErrorModel errorFirst = body.getErrors().get(0);
                    if (errorFirst.getCode() != null && errorFirst.getCode().equals("priceChangeError")) {
                        LoadingUtils.showPriceChangeDialog(BookingFlightSelectionActivity.this.context, (String) errorFirst.getMessage().get("value"),
                                view -> {
                                    retrieveBookingSummary(BookingFlightSelectionActivity.this.context, LoadingUtils.sessionCookie, model);
                                });
                    } else {
                        ErrorHandler.handle(callerContext, body, errorListener, null);
                    }
                }
            }

            @Override
            public void onException(Throwable error) {
                hideLoading();

            }
        };

        callback.setAutoHideLoading(false);

        FlightBookingSummaryRequest request = new FlightBookingSummaryRequest();

        // Only legs with a chosen flight are added, so a one-way trip sends just the outbound
        // reference and price reference ids.
        if (searchModel.getOutboundFlight() != null) {
            request.setOutbound(new Outbound(searchModel.getOutboundFlight().getReferenceID(),
                    searchModel.getOutboundFlight().getPriceRefId()));
        }

        if (searchModel.getInboundFlight() != null) {
            request.setInbound(new Inbound(searchModel.getInboundFlight().getReferenceID(),
                    searchModel.getInboundFlight().getPriceRefId()));
        }

        // The token is sent only for a signed-in member with a non-empty access token, prefixed
        // with "Bearer "; otherwise it stays empty.
        String token = "";
        if (SessionManager.getSession()!=null && SessionManager.getSession().getMemberData() != null){
            if (!TextUtils.isEmpty(SessionManager.getSession().getMemberData().getAccessToken())) {
                token = "Bearer " + SessionManager.getSession().getMemberData().getAccessToken();
            }
        }

        String languageCode = AppUtils.getLanguageCode();
        String xSessionId = "";
        String cookie = LoadingUtils.sessionCookie;

        flightApi.getBookingSummary("v1",
                languageCode, xSessionId, cookie, token, request).a(callback);
    }

    /**
     * Call booking summary service again
     * after the user accepts a price change
     */
    private void retrieveBookingSummary(Context context, String cookie, FlightQuoteModel model) {
        // Unlike requestBookingSummary, this sends no flight request body and no token, only
        // version, language, cookie and session id, and uses a freshly created FlightBookingApi.
        showLoading();
        ApiCallback<FlightBookingSummaryResponse> callback = new ApiCallback<FlightBookingSummaryResponse>(context) {
            @Override
            public void onSuccess(e.l<FlightBookingSummaryResponse> response) {
                FlightBookingSummaryResponse flightBookingSummaryResponse = response.e();
                openBookingSummary(model, flightBookingSummaryResponse);

            }

            @Override
            public void onFailure(e.l<FlightBookingSummaryResponse> response) {
                hideLoading();
            }

            @Override
            public void onException(Throwable error) {
                hideLoading();
            }
        };

        callback.setShowLoading(false);

        String languageCode = AppUtils.getLanguageCode();
        String xSessionId = "";

        ServiceLocator.getInstance().create(FlightBookingApi.class).getPriceChangedBookingSummary("v1",
                languageCode, cookie, xSessionId).a(callback);
    }

    private void openBookingSummary(FlightQuoteModel model, FlightBookingSummaryResponse flightBookingSummaryResponse) {

        // Tracking flights are updated before leaving so the summary screen receives the current
        // selections.
        itineraryData = ItineraryTrackingHelper.updateFlights(itineraryData, searchModel.getOutboundFlight(), searchModel.getInboundFlight());

        Intent intent = new Intent(this, IbeFlightSummaryActivity.class);

        // This is the same response object, enriched in place with both flights, the trip type,
        // the quote's tax flag and the cookie of the quote that launched this screen, not of the
        // model parameter.
        FlightBookingSummaryResponse flightBookingSummaryModel = flightBookingSummaryResponse;
        flightBookingSummaryModel.setInboundFlight(searchModel.getInboundFlight());
        flightBookingSummaryModel.setOutboundFlight(searchModel.getOutboundFlight());
        flightBookingSummaryModel.setRoundTrip(searchModel.isRoundTrip());
        flightBookingSummaryModel.setTaxInclude(model.isTaxIncluded());
        flightBookingSummaryModel.setSessionCookie(searchModel.getFlightQuote().getCookie());


        intent.putExtra("flight_booking_summary_model", flightBookingSummaryModel);
        intent.putExtra("searchedItinerary", itineraryData);
        // Extras of the launching intent are passed through ActivityTransitions to the next
        // screen.
        ActivityTransitions.getInstance().forwardExtras(getIntent(), intent);
        startActivity(intent);
    }


    private void restartSelectionWithQuote(FlightQuoteModel quote) {
        itineraryData = ItineraryTrackingHelper.updateFlights(itineraryData, searchModel.getOutboundFlight(), searchModel.getInboundFlight());
        Intent intent = new Intent(this, BookingFlightSelectionActivity.class);
        // The new instance is always the return leg of a round trip. Passing searchModel as
        // "viewModel" lets its loadIntentExtras recover the outbound flight.
        intent.putExtra("is_round_trip", true);
        intent.putExtra("is_returning", true);
        intent.putExtra("flight_quote", quote);
        intent.putExtra("origin_model", searchModel.getOrigin());
        intent.putExtra("destination_model", searchModel.getDestination());
        intent.putExtra("requestModel", searchModel.getRequestModel());
        intent.putExtra("viewModel", searchModel);
        intent.putExtra("cabin_class_not_available_msg_showed", adapter.isCabinClassMessageShown());
        intent.putExtra("searchedItinerary", itineraryData);
        ActivityTransitions.getInstance().forwardExtras(getIntent(), intent);
        startActivity(intent);
    }

    /**
     * Implementation of action callback.
     * Action 30 requests a flight quote for the current selection.
     */
    @Override
    public void onActionResult(int actionCode, Object data, String cancel, int itemCount, boolean isActive) {
        // Only action 30 is handled; isActive becomes the offer flag of requestFlightQuote.
        if (actionCode == 30) {
            requestFlightQuote(isActive);
        }
    }

    private void collapseHeader() {
        final View invisibleView = binding.headerContainer;
        // Does nothing when already collapsed, so repeated downward scrolls start no extra
        // animations.
        if (!headerCollapsed) {
            headerCollapsed = true;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) invisibleView.getLayoutParams();
            // With a 150 px header, the top margin animates from 0 to -150 over 200 ms, relaying
            // out on each frame until the header sits fully above the list.
            ValueAnimator anim = ValueAnimator.ofInt(0, -headerHeight);
            anim.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                params.topMargin = val;
                invisibleView.requestLayout();
            });
            anim.setDuration(200);
            anim.start();
        }
    }

    private void expandHeader() {
        final View invisibleView = binding.headerContainer;
        // Does nothing when already expanded; otherwise it runs the collapse animation in reverse.
        if (headerCollapsed) {
            headerCollapsed = false;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) invisibleView.getLayoutParams();
            ValueAnimator anim = ValueAnimator.ofInt(-headerHeight, 0);
            anim.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                params.topMargin = val;
                invisibleView.requestLayout();
            });
            anim.setDuration(200);
            anim.start();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; other results leave the selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            boolean isOffer = data.getBooleanExtra("needToshowNewPage", false);
            // The returned flight lands in the leg this screen shows: a round trip's outbound
            // screen sets the outbound flight here, its return screen sets the inbound flight
            // below, and a one-way search sets the outbound flight below.
            if (searchModel.isRoundTrip() && !searchModel.isReturning()) {
                searchModel.setOutboundFlight((FlightQuoteFlightsModel) data.getSerializableExtra("flight_quote_flight_model"));
            }
            if (!searchModel.isRoundTrip() || searchModel.isReturning()) {
                if (searchModel.isReturning()) {
                    searchModel.setInboundFlight((FlightQuoteFlightsModel) data.getSerializableExtra("flight_quote_flight_model"));
                } else {
                    searchModel.setOutboundFlight((FlightQuoteFlightsModel) data.getSerializableExtra("flight_quote_flight_model"));
                }
            }
            // The offer flag from the result decides whether a new selection page or the booking
            // summary follows the quote.
            requestFlightQuote(isOffer);
        }

    }

    /**
     * Resets the tracked itinerary and refreshes it from the
     * current search request and the selected flights.
     */
    private void updateItineraryTracking() {
        // Any exception is logged and swallowed so that resuming the screen is never interrupted
        // by tracking.
        try {
            if ( itineraryData == null ) {
                itineraryData = new ItineraryTrackingData();
            }
            // Flight-dependent fields are cleared first, then filled again by updateFlights from
            // the current selections.
            itineraryData.setSegments(null);
            itineraryData.setInbound(null);
            itineraryData.setOutbound(null);
            itineraryData.setFlight_duration(0);

            // Search data is filled only on the outbound screen and only once, while origin is
            // still null; the return screen keeps what arrived in its extras.
            if ( !searchModel.isReturning() && itineraryData.getOrigin() == null ) {
                // ------- Starting with search request data -------
                FlightQuoteRequestModel search = searchModel.getRequestModel();
                itineraryData.setOrigin(new OriginDestination(search.getOriginAirportCode()));
                itineraryData.setDestination(new OriginDestination(search.getDestAirportCode()));
                itineraryData.setTrip_type(ItineraryTrackingHelper.getTripType(searchModel.isRoundTrip()));
                itineraryData.setRoute(ItineraryTrackingHelper.getRoute(itineraryData));
                itineraryData.setCabin(search.getCabinClass());
                itineraryData.setPax(ItineraryTrackingHelper.getPax(search.getAdultCount(),
                        search.getChildrenCount(),
                        search.getInfantCount()));
            }
            itineraryData = ItineraryTrackingHelper.updateFlights(itineraryData, searchModel.getOutboundFlight(),
                    searchModel.getInboundFlight());

        } catch (Exception e) {
            Logger.t(TAG).e(e, e.getMessage());
        }
    }

    @Keep
    public ItineraryTrackingData createItineraryTrackingData() {
        return itineraryData;
    }

}
