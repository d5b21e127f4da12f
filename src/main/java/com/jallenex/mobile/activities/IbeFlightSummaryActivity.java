/*
 * Shows the flight booking summary received from the previous screen as a vertical list and lets
 * the user continue to passenger details. onCreate reads the summary and tracking itinerary from
 * the intent, then builds the header, the footer button and the list adapter. The adapter gets
 * this activity as its ActionCallback, so taps on the outbound or inbound flight arrive in
 * onAction. A footer tap first sends Korean-locale users without cached consent to a consent
 * screen. Otherwise it may confirm the selected upsell through the booking API, then requests the
 * passenger form and opens the passenger detail screen with it.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.ixtafen.cxmobile.databinding.ActivityIbeFlightSummaryBinding;
import com.jallenex.mobile.a.IbeFlightSummaryAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.flightBooking.FlightBookingSummaryResponse;
import com.jallenex.mobile.dataModel.flightBooking.FlightBookingUpsellRequest;
import com.jallenex.mobile.dataModel.flightBooking.FlightBookingUpsellResponse;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerResponseModel;
import com.jallenex.mobile.dataModel.tealiumTrack.ItineraryTrackingData;
import com.jallenex.mobile.f.ActivityTransitions;
import com.jallenex.mobile.f.LoadingUtils;
import com.jallenex.mobile.f.PassengerListBuilder;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.g.ActionCallback;
import com.jallenex.mobile.g.ApiCallback;
import listeners.CtaClickListener;
import com.jallenex.mobile.l.FlightBookingApi;
import com.jallenex.mobile.n.AppUtils;
import com.jallenex.mobile.n.CacheHelper;
import com.jallenex.mobile.n.ItineraryTrackingHelper;
import com.jallenex.mobile.n.ServiceLocator;
import model.CtaModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import retrofit2.Response;

public class IbeFlightSummaryActivity extends BaseActivity implements ActionCallback {

    private static final String TAG = "IbeFlightSummaryActivity";

    private Context context;
    private RecyclerView summaryList;
    private IbeFlightSummaryAdapter summaryAdapter;

    private boolean isRoundTrip;
    private FlightBookingSummaryResponse summaryResponse;

    private ActivityIbeFlightSummaryBinding binding;
    private String formHeader;
    CtaModel footerButton;
    public static IbeFlightSummaryActivity instance;

    private ItineraryTrackingData itinerary;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Booking", "frmIbeFlightSummary", "Flight Summary");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ibe_flight_summary);
        context = this;
        // Order matters: readIntentExtras must run before setupSummaryList because the adapter is
        // built from summaryResponse and isRoundTrip. loadFormHeader must run before setupHeader,
        // which uses formHeader as the title.
        readIntentExtras();
        loadFormHeader();
        setupMenu();
        setupHeader();
        setupSummaryList();
        // The footer button mirrors the flag from the base activity. It is created in setupHeader,
        // which runs earlier, so footerButton is never null when the callback is registered.
        setCallback(new BaseActivityCallback() {
            @Override
            public void onChanged(boolean isAvailable) {
                if (isAvailable) {
                    footerButton.isEnabled.set(true);
                } else {
                    footerButton.isEnabled.set(false);
                }
            }
        });
    }

    private void readIntentExtras() {
        // The summary extra is required because it is dereferenced at once. isRoundTrip is
        // inferred from an inbound flight being present; onAction uses the response's own
        // isRoundTrip flag instead.
        summaryResponse = (FlightBookingSummaryResponse) getIntent().getSerializableExtra("flight_booking_summary_model");
        if (summaryResponse.getInboundFlight() != null)
            isRoundTrip = true;
        // Kept so it can be updated with the chosen flights before being passed on, and returned
        // by createItineraryTrackingData.
        itinerary = (ItineraryTrackingData) getIntent().getSerializableExtra("searchedItinerary");
    }

    private void loadFormHeader(){
        formHeader = StringResources.getString("ibe.frmIbeFlightSummary.formHeader");
    }

    private void setupSummaryList(){
        summaryList = (RecyclerView) findViewById(R.id.rvFlightSummary);
        summaryList.setLayoutManager(new LinearLayoutManager(this));
        // asListener() returns this activity, so the adapter's actions come back to onAction.
        summaryAdapter = new IbeFlightSummaryAdapter(context, summaryResponse, asListener(), isRoundTrip);
        summaryList.setAdapter(summaryAdapter);
    }

    /**
     * Requires setupSummaryList to have run first, since summaryList is only assigned there.
     */
    public void scrollToPosition(int position) {
        summaryList.getLayoutManager().scrollToPosition(position);
    }

    private void setupHeader() {
        View view = findViewById(R.id.header);
        if (view != null) {
            header = new HeaderViewModel(view);
        }
        // header is not declared in this class, so this is the field inherited from BaseActivity.
        header.setBackVisible(true);
        header.setMenuVisible(true);
        header.setTitle(formHeader);
        header.setOnBackClickListener(clickedView -> onBackPressed());
        header.setOnMenuClickListener(clickedView -> openMenu());

        footerButton = new CtaModel(new CtaClickListener() {
            @Override
            public void onPrimaryClick(View view, int position) {
                // The suffix check ignores case: "ko_KR" and "ko_kr" both become "KO_KR" and
                // match, while "en_US" does not. Until consent is cached, the tap goes no further
                // than the consent screen.
                if (AppUtils.getLocale().toUpperCase().endsWith("_KR")
                        && !CacheHelper.hasKrConsent(context)) {
                    Intent krConsentIntent = new Intent(context, KrConsentActivity.class);
                    krConsentIntent.putExtra("krconsentOpenBy", "ibeFlightSummary");
                    // A static reference to this activity is stored before the consent screen
                    // starts. The krconsentOpenBy extra tells that screen which screen opened it.
                    instance = IbeFlightSummaryActivity.this;
                    startActivity(krConsentIntent);
                    return;
                }
                // The adapter holds the upsell choice. When it is selected, the passenger step
                // only runs after the upsell call succeeds.
                if (summaryAdapter.isUpsellSelected()){
                    upsellThenProceed();
                }else {
                    proceedToPassengerDetails();
                }
            }

            @Override
            public void onSecondaryClick(View view, int position) {

            }
        }, StringResources.getString("ibe.frmIbeFlightSummary.proceedToPassengerDetails"));
        // The button starts enabled, before the base activity callback reports any change.
        footerButton.isEnabled.set(true);
        binding.setButtonModel(footerButton);
    }

    private FlightBookingUpsellResponse upsellResponse;

    private void upsellThenProceed(){
        // The loading indicator stays up across both calls. It is hidden here only on error or
        // failure; on success, control passes directly to proceedToPassengerDetails, which shows
        // it again.
        showLoading();
        FlightBookingApi api= ServiceLocator.getClient().create(FlightBookingApi.class);

        FlightBookingUpsellRequest request = new FlightBookingUpsellRequest();
        // Requires the summary to carry an upsell option; its upsell reference identifies the
        // chosen offer in the request.
        request.setUpsellRef(summaryResponse.getUpsellOption().getUpsellRef());
        api.upsell("v1",
                LoadingUtils.sessionId,request
                ).enqueue(new ApiCallback<FlightBookingUpsellResponse>(this) {
            @Override
            public void onSuccess(Response<FlightBookingUpsellResponse> httpResponse) {
                // The session is refreshed before the passenger form request, which reuses
                // LoadingUtils.sessionId.
                LoadingUtils.updateSession(context);
                upsellResponse = httpResponse.body();
                proceedToPassengerDetails();
            }

            @Override
            public void onError(Response<FlightBookingUpsellResponse> httpResponse) {
                hideLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                hideLoading();
            }
        });
    }

    public void proceedToPassengerDetails(){
        showLoading();
        // Sends the current locale and the shared session id; the last argument is an empty
        // string.
        ServiceLocator.getClient()
                    .create(FlightBookingApi.class)
                    .getPassengerForm("v1",
                        AppUtils.getLocale(),
                        LoadingUtils.sessionId,
                        "")
                    .enqueue(passengerCallback);
    }

    private ApiCallback<PassengerResponseModel> passengerCallback = new ApiCallback<PassengerResponseModel>(this) {
        @Override
        public void onSuccess(Response<PassengerResponseModel> httpResponse) {
            PassengerResponseModel response = httpResponse.body();
            // A null body neither navigates nor hides the loading indicator.
            if (response != null) {
                // The TSA requirement is computed from both flights; the inbound flight is null on
                // a one-way trip.
                boolean isTsaShown = PassengerListBuilder.isTsaRequired(summaryResponse.getOutboundFlight(), summaryResponse.getInboundFlight());
                Intent intent = new Intent(context, PassengerDetailActivity.class);
                intent.putExtra("isUpdradeShown", summaryAdapter.isUpsellSelected());
                intent.putExtra("passenger_input_form", response);
                intent.putExtra("is_TSA_shown", isTsaShown);
                intent.putExtra("departing_date", summaryResponse.getOutboundFlight().getDateResult());
                intent.putExtra("out_bound_flight", summaryResponse.getOutboundFlight());
                // The returning date extra is added only when there is an inbound flight; one-way
                // trips omit it.
                if (summaryResponse.getInboundFlight() != null)
                    intent.putExtra("returning_date", summaryResponse.getInboundFlight().getDateResult());

                // The updated itinerary is stored back in the field, so
                // createItineraryTrackingData returns it from this point on.
                itinerary = ItineraryTrackingHelper.updateItinerary(itinerary, summaryResponse.getOutboundFlight(), summaryResponse.getInboundFlight());
                intent.putExtra("searchedItinerary", itinerary);
                ActivityTransitions.getInstance().passExtras(getIntent(),intent);
                startActivity(intent);
            }
        }

        @Override
        public void onError(Response<PassengerResponseModel> httpResponse) {
            hideLoading();
        }

        @Override
        public void onFailure(Throwable throwable) {
            hideLoading();
        }
    };

    @Override
    public void onAction(int actionCode, Object data, String dialogMessage, int eventCode, boolean allow) {
        // Codes 11 and 12 differ only in which flight is handed to the detail overlay: 11 passes
        // the outbound flight, 12 the inbound one. Other codes are ignored, and the remaining
        // parameters are not read.
        switch (actionCode) {
            case 11:
                Intent flightDetailIntentOut = new Intent(context, DetailFlightInfoOverlayActivity.class);
                flightDetailIntentOut.putExtra("is_from_flight_summary", true);
                // This takes the round-trip flag from the response itself, not from the
                // isRoundTrip field.
                flightDetailIntentOut.putExtra("is_round_trip", summaryResponse.isRoundTrip());
                flightDetailIntentOut.putExtra("is_tax_include", summaryResponse.isTaxInclude());
                flightDetailIntentOut.putExtra("flight_quote_flight_model", summaryResponse.getOutboundFlight());
                context.startActivity(flightDetailIntentOut);
                break;

            case 12:
                Intent flightDetailIntentIn = new Intent(context, DetailFlightInfoOverlayActivity.class);
                flightDetailIntentIn.putExtra("is_from_flight_summary", true);
                flightDetailIntentIn.putExtra("is_round_trip", summaryResponse.isRoundTrip());
                flightDetailIntentIn.putExtra("is_tax_include", summaryResponse.isTaxInclude());
                flightDetailIntentIn.putExtra("flight_quote_flight_model", summaryResponse.getInboundFlight());
                context.startActivity(flightDetailIntentIn);
                break;
        }
    }

    private ActionCallback asListener() {
        return IbeFlightSummaryActivity.this;
    }

    @Keep
    public ItineraryTrackingData createItineraryTrackingData() {
        return itinerary;
    }
}
