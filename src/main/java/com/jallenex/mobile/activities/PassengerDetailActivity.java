/*
 * Runs the passenger-details step of a flight booking. It reads the passenger form and flight data
 * from the launching intent, builds the passenger rows shown through PassengerDetailAdapter, and
 * prefills the first row for a logged-in member. Pressing proceed validates the rows and then
 * makes three network calls in a fixed order: submit the passenger details, create the order from
 * that submission plus a cached flight summary, then fetch payment options for the created order.
 * The payment-options response picks the next payment screen, and this screen then finishes. The
 * adapter reports user events back through onAction with integer codes, which update the shared
 * fields: passengers, the banners and the proceed button.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.ixtafen.cxmobile.databinding.ActivityPassengerDetailBinding;
import com.jallenex.mobile.adapter.PassengerDetailAdapter;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightSegments;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import app.booking.model.ErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.flightBooking.FlightBookingSummaryResponse;
import com.jallenex.mobile.dataModel.metadata.MetadataContactNumberModel;
import com.jallenex.mobile.dataModel.passengerDetail.MpoSelectorModel;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailPreFillModel;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailRecycleItemModel;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailSubmissionItemModel;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailSubmissionModel;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailSubmissionOrderModel;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailTsaItemModel;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerResponseModel;
import com.jallenex.mobile.dataModel.payment.PaymentOptionsResponse;
import com.jallenex.mobile.dataModel.payment.order.Order;
import com.jallenex.mobile.dataModel.tealiumTrack.ItineraryTrackingData;
import com.jallenex.mobile.helper.ActivityTransitions;
import com.jallenex.mobile.helper.ActionLink;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.LoadingUtils;
import com.jallenex.mobile.helper.PassengerListBuilder;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.listener.ActionCallback;
import com.jallenex.mobile.listener.ApiCallback;
import com.jallenex.mobile.listener.DialogButtonListener;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.tracking.TrackingManager;
import com.jallenex.mobile.api.FlightBookingApi;
import com.jallenex.mobile.api.PaymentApiService;
import com.jallenex.mobile.util.BookingTypeHelper;
import com.jallenex.mobile.util.ContactDialogHelper;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.FlightTracking;
import com.jallenex.mobile.util.OpenBySource;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.viewModel.ETicketViewModel;
import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.ui.CustomTextView;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import network.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PassengerDetailActivity extends BaseActivity implements View.OnClickListener, ActionCallback {

    /**
     * Assigned in onCreate before any other setup, because initForm and loadIntentData both read
     * views from it; cleared in onDestroy.
     */
    private ActivityPassengerDetailBinding binding;

    private Context context;

    /**
     * Created only in loadIntentData, and only when the launching intent carries the
     * "passenger_input_form" extra.
     */
    PassengerDetailAdapter adapter;

    private boolean isMember = false;

    /**
     * Set by applyMembership when the member tier is neither "AM" nor "RU". It is passed to the
     * adapter and decides whether mpoSelector is created.
     */
    private boolean isMemberTierEligible = false;

    private boolean isRuTier = false;

    /**
     * Starts disabled. onAction code 7 sets it to the validity flag the adapter reports, and the
     * status callback disables it when status turns false.
     */
    ActionButtonModel proceedButton;

    /**
     * Shows either the errors-on-page text (onAction code 8) or genericErrorMessage (network
     * failures), depending on which path last set its message.
     */
    private ETicketViewModel errorBanner;

    /**
     * Hidden at start and shown when a validated form fails the passenger-name length check.
     */
    private ETicketViewModel secondaryBanner;

    private String errorsOnPageMessage;

    private PassengerListBuilder passengerListBuilder;

    /**
     * Working copy of the rows. It is replaced by the adapter's list on onAction code 7 and by the
     * builder on code 10. submitPassengers converts whatever it holds at that moment.
     */
    private ArrayList<PassengerDetailRecycleItemModel> passengers;

    private PassengerDetailTsaItemModel tsaItem;

    private boolean isTsaShown;

    private String departingDate;

    private String returningDate;

    /**
     * Built in submitPassengers and read later by submitBooking and putPassengerExtras, so both of
     * those depend on the passenger call having run first.
     */
    private PassengerDetailSubmissionModel submission;

    private FlightBookingApi passengerApi;

    private PaymentApiService paymentApi;

    /**
     * Row position saved by onAction code 3 and read back in onActivityResult when the
     * country-code picker (request 101) returns.
     */
    private int countryCodeRequestPosition;

    private String genericErrorMessage;

    private String departureCode;

    /**
     * Formatted contact number for the departure airport. It is appended to the name-too-long
     * dialog and shown by the contact link in the alert bar.
     */
    private String contactNumber;

    private PassengerDetailPreFillModel preFillModel;

    /**
     * Created only for tier-eligible members. It holds the prefill profiles and a map from
     * passenger position to chosen profile index, which onAction code 10 uses.
     */
    private MpoSelectorModel mpoSelector;

    private boolean isUpgradeShown = false;

    private FlightQuoteFlightsModel outBoundFlight;

    /**
     * Parsed from shared preferences in submitBooking and forwarded to the payment screen.
     */
    private FlightBookingSummaryResponse flightBookingSummary;

    /**
     * Set from the order-creation response. It is sent with the payment-options request, tracked,
     * and forwarded to the payment screen.
     */
    private Order order;

    private HeaderViewModel formHeaderModel;

    private PaymentOptionsResponse paymentOptions;

    /**
     * Read from the intent even when the passenger form extra is absent, and forwarded to the
     * payment screen.
     */
    private ItineraryTrackingData searchedItinerary;

    public static final String TAG = PassengerDetailActivity.class.getSimpleName();

    /**
     * Click handler of the proceed button.
     */
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v,int action){
            // Fires the focused field's focus-loss listener by hand, so a field that checks or
            // stores its value on losing focus does so before the whole form is validated.
            View focus = getCurrentFocus();
            if(focus != null && focus.getOnFocusChangeListener() != null) {
                focus.getOnFocusChangeListener().onFocusChange(focus, false);
            }
            // Nothing happens on this click unless adapter.validate(true) passes.
            if (adapter.validate(true)) {
                // A form that passes validation can still fail the name-length check. In that case
                // no request is sent: the secondary banner and a dialog appear, and the dialog
                // message ends with the departure contact number.
                if(adapter.isPassengerNameLengthValid()){
                    submitPassengers();
                } else {
                    secondaryBanner.visible.set(true);
                    AlertDialogBuilder builder = new AlertDialogBuilder(PassengerDetailActivity.this);
                    // The dialog instance is fetched before init and show, so the positive button
                    // can dismiss that same instance; the null check covers a builder that returns
                    // none.
                    Dialog dialog = builder.getDialog();
                    builder.init().setTitle(StringResources.get("ibe.frmIbePassengerDetails.paxNameTooLongTitle"))
                            .setMessage(StringResources.get("ibe.frmIbePassengerDetails.paxNameTooLongContent")+"<br><br>"+contactNumber)
                            .setPositiveButton(StringResources.get("common.ok"))
                            .setListener(new DialogButtonListener() {
                                @Override
                                public void onNegativeClick(View v) { }

                                @Override
                                public void onPositiveClick(View v) {
                                    if(dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }).setCancelable(true).show();
                }
            }
        }

        @Override
        public void onItemLongClick(View v, int action) {

        }
    };

    /**
     * First call in the chain. Success ignores the body and goes straight on to order creation,
     * leaving the loading indicator up across both calls.
     */
    private ApiCallback<ResponseBody> passengerSubmitCallback = new ApiCallback<ResponseBody>(this) {
        @Override
        public void onSuccess(ApiResponse<ResponseBody> response) {
            submitBooking();
        }

        @Override
        public void onErrorResponse(ApiResponse<ResponseBody> response) {
            // An error response only hides loading and shows no banner, unlike a failure or a data
            // error.
            hideLoading();
        }

        @Override
        public void onFailure(Throwable throwable) {
            hideLoading();
            errorBanner.message.set(genericErrorMessage);
            errorBanner.visible.set(true);
        }

        // As on the other error paths, a data error hides the loading indicator here.
        @Override
        public void onDataError(ApiResponse<ResponseBody> response, CxBaseDataModel dataModel) {
            hideLoading();
            errorBanner.message.set(genericErrorMessage);
            errorBanner.visible.set(true);
        }
    };

    /**
     * Second call in the chain: it parses the created order and starts the payment-options
     * request.
     */
    private ApiCallback<ResponseBody> orderCallback = new ApiCallback<ResponseBody>(this) {
        @Override
        public void onSuccess(ApiResponse<ResponseBody> response) {
            // Loading is dismissed here, then requestPaymentOptions shows it again for the next
            // request.
            LoadingUtils.dismiss(hostContext);
            try{
                if (response.body() == null) return;
                String model = response.body().string();
                // A null parsed order skips the payment request, but the null is still handed to
                // BookingTypeHelper. Any exception from parsing or from reading the nested origin
                // and destination for tracking is caught and only logged; by then the payment
                // request has already been queued.
                order = new Gson().fromJson(model,Order.class);
                if(order != null) {
                    requestPaymentOptions(order);
                }
                BookingTypeHelper.setOrder(order);

                FlightTracking.trackOrder(
                        order.getAmount(),
                        order.getCurrency(),
                        order.getProduct().getFlight().getFlightSummaryOD().getOrigin(),
                        order.getProduct().getFlight().getFlightSummaryOD().getDestination());
            } catch (Exception e) {
                Logger.t(TAG).e(e.getLocalizedMessage());
            }
        }

        @Override
        public void onErrorResponse(ApiResponse<ResponseBody> response) {
            hideLoading();
        }

        @Override
        public void onFailure(Throwable throwable) {
            hideLoading();
            errorBanner.message.set(genericErrorMessage);
            errorBanner.visible.set(true);
        }

        @Override
        public void onDataError(ApiResponse<ResponseBody> response, CxBaseDataModel dataModel) {
            hideLoading();
            errorBanner.message.set(genericErrorMessage);
            errorBanner.visible.set(true);
            // Only order creation checks data errors for a PNR failure dialog on top of the
            // generic banner.
            showPnrError(dataModel);
        }
    };

    /**
     * Last call in the chain: it chooses the payment screen from the number of option groups.
     */
    private ApiCallback<ResponseBody> paymentCallback = new ApiCallback<ResponseBody>(this) {
        @Override
        public void onSuccess(ApiResponse<ResponseBody> response) {
            try{
                if (response.body() == null) return;
                String model = response.body().string();
                paymentOptions = new Gson().fromJson(model,PaymentOptionsResponse.class);
                if(paymentOptions != null) {
                  TrackingManager.getInstance().trackOrder(PassengerDetailActivity.this, order);
                  Intent intent;
                  // With 2 or more groups the hub receives the whole response; with 1 group the
                  // summary screen receives group index 0 directly.
                  if(paymentOptions.getPaymentOptionGroupCount() > 1){
                    intent = new Intent(PassengerDetailActivity.this, PaymentHubActivity.class);
                    intent.putExtra("paymentOptionsResponse",paymentOptions);
                  }else{
                    intent = new Intent(PassengerDetailActivity.this, PaymentSummaryActivity.class);
                    intent.putExtra("isFromPaymentHub",false);
                    intent.putExtra("PaymentOptionsGroups",paymentOptions.getPaymentOptionsGroups().get(0));
                  }
                  intent.putExtra("searchedItinerary",searchedItinerary);
                  intent.putExtra("isUpdradeShown", isUpgradeShown);
                  intent.putExtra("bookingOrder", order);
                  intent.putExtra("flightBookingSummaryResponse", flightBookingSummary);
                  // Carries over this screen's own intent extras alongside the ones put above.
                  ActivityTransitions.getInstance().copyExtras(getIntent(),intent);
                  putPassengerExtras(intent);
                  startActivity(intent);
                  // Finishing removes this screen from the back stack once payment starts.
                  finish();
                }
            }catch (Exception e){
                // Any exception while reading the body or building the intent lands here and shows
                // the generic banner.
                hideLoading();
                errorBanner.message.set(genericErrorMessage);
                errorBanner.visible.set(true);
            }
        }

        // Only the first submitted passenger's title, names, email and frequent-flyer number are
        // forwarded; nothing is added when the submission is null or empty.
        private void putPassengerExtras(Intent intent){
            if(submission!=null&&submission.getPassengers().size()>0){
                PassengerDetailSubmissionItemModel passenger = submission.getPassengers().get(0);
                ActivityTransitions.getInstance().putPassengerInfo(intent,
                        passenger.getTitle(),
                        passenger.getFamilyName(),
                        passenger.getFirstName(),
                        passenger.getEmail(),
                        passenger.getfFNumber());
            }
        }

        @Override
        public void onErrorResponse(ApiResponse<ResponseBody> response) {
            hideLoading();
        }

        @Override
        public void onFailure(Throwable throwable) {
            hideLoading();
            errorBanner.message.set(genericErrorMessage);
            errorBanner.visible.set(true);
        }

        @Override
        public void onDataError(ApiResponse<ResponseBody> response, CxBaseDataModel dataModel) {
            hideLoading();
            errorBanner.message.set(genericErrorMessage);
            errorBanner.visible.set(true);
        }
    };

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Booking", "frmIbePassengerDetails", "Passenger Details");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup order matters: initForm creates the banners and proceedButton, which
        // loadIntentData and the status callback rely on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passenger_detail);
        setupBaseLayout();
        context = this;
        initForm();
        loadIntentData();
        // On status true, the focused field's focus-loss handling runs first and the form is
        // revalidated; on false, proceed is disabled. In both cases the adapter is told the new
        // status.
        setStatusCallback(new BaseActivityCallback() {
            @Override
            public void onStatusChanged(boolean status) {
                adapter.onStatusChanged(status);
                // Let the focused field handle losing focus before validating
                if(status){
                    View focus = getCurrentFocus();
                    if(focus != null && focus.getOnFocusChangeListener() != null) {
                        focus.getOnFocusChangeListener().onFocusChange(focus, false);
                    }
                    adapter.validate(true);
                }else {
                    proceedButton.enabled.set(false);
                }
            }
        });
    }

    private void initForm(){
        this.formHeaderModel = new HeaderViewModel(binding.header);
        this.formHeaderModel.setTitle(StringResources.get("ibe.frmIbePassengerDetails.formHeader"));
        this.formHeaderModel.setBackVisible(true);
        this.formHeaderModel.setBackClickListener(this);
        this.formHeaderModel.setMenuVisible(true);
        this.formHeaderModel.setMenuClickListener(this);
        // The button's click goes to itemListener, which validates and then submits.
        this.proceedButton = new ActionButtonModel(itemListener, StringResources.get("ibe.frmIbePassengerDetails.proceedToPayment"));
        this.proceedButton.enabled.set(false);
        this.binding.setProceedButton(this.proceedButton);
        initTsaNotice();
        initErrorBanners();
    }

    private void initTsaNotice(){
        tsaItem = new PassengerDetailTsaItemModel();
        binding.setTsaItem(tsaItem);
        tsaItem.setTitle(StringResources.get("ibe.frmIbePassengerDetails.tsaNoticeLink"));

        // The TSA notice link opens the notice screen tagged with the IBE open source.
        binding.tsaNotice.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, FrmOlciTsaNoticeActivity.class);
            intent.putExtra("openBy", OpenBySource.TsaOpenBy.IBE);
            startActivity(intent);
        });
    }

    /**
     * Both banners are red with the error icon. genericErrorMessage is loaded here because every
     * network failure path reuses it.
     */
    private void initErrorBanners(){
        errorBanner = new ETicketViewModel();
        errorBanner.visible.set(false);
        errorBanner.backgroundColor.set(getResources().getColor(R.color.cx_special_red));
        errorBanner.icon.set(R.drawable.error_icon);
        errorsOnPageMessage = StringResources.get("ibe.frmIbePassengerDetails.errorsOnPage");
        genericErrorMessage =  StringResources.get("ibe.frmIbePassengerDetails.genericErrorMsg");
        errorBanner.message.set(errorsOnPageMessage);
        binding.setErrorBanner(errorBanner);

        secondaryBanner = new ETicketViewModel();
        secondaryBanner.visible.set(false);
        secondaryBanner.backgroundColor.set(getResources().getColor(R.color.cx_special_red));
        secondaryBanner.icon.set(R.drawable.error_icon);

        binding.setSecondaryBanner(secondaryBanner);
    }

    /**
     * Everything except searchedItinerary depends on the "passenger_input_form" extra; without it,
     * no APIs, passengers or adapter are set up.
     */
    private void loadIntentData(){
        Intent intent = getIntent();
        if(intent != null && intent.hasExtra("passenger_input_form")){
            passengerApi = ServiceLocator.getBookingService().create(FlightBookingApi.class);
            paymentApi = ServiceLocator.getPaymentService().create(PaymentApiService.class);
            PassengerResponseModel model = (PassengerResponseModel)intent.getSerializableExtra("passenger_input_form");
            isUpgradeShown = intent.getBooleanExtra("isUpdradeShown",false);
            isTsaShown = intent.getBooleanExtra("is_TSA_shown", false);
            departingDate = intent.getStringExtra("departing_date");
            returningDate = intent.getStringExtra("returning_date");
            outBoundFlight = (FlightQuoteFlightsModel) intent.getSerializableExtra("out_bound_flight");

            // The first segment of the outbound flight supplies the departure code, so that extra
            // must be present with at least one segment.
            FlightQuoteFlightSegments flightSegment = outBoundFlight.getFlightSegments().get(0);
            departureCode =  flightSegment.getDepartureCode();
            MetadataContactNumberModel contactModel = SessionManager.getContactNumbers().get(departureCode);
            this.contactNumber = ContactDialogHelper.formatContactNumber(contactModel);
            String message = StringResources.get("ibe.frmIbePassengerDetails.paxNameTooLongAlertBar").replace("{{origin}}", departureCode);
            new ActionLink(binding.nameLengthAlert.alertText, message, (link, label, extra) -> {
                if (link.contains("frm://contactUs-")) {
                    ContactDialogHelper.showContactDialog(this, StringResources.get("general.frmContactUs.formHeader"), contactNumber, StringResources.get("common.takeMeBack"));
                }
            }).apply();

            // The builder and applyMembership must run before the adapter is created, because
            // membership may replace passengers and create the mpoSelector the adapter receives.
            passengerListBuilder = new PassengerListBuilder(model, isTsaShown);
            passengers = passengerListBuilder.buildItems();
            applyMembership();

            adapter = new PassengerDetailAdapter(context, isTsaShown ,isMemberTierEligible ,passengers,this, departingDate,returningDate,mpoSelector);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(adapter);
        }
        searchedItinerary=(ItineraryTrackingData)getIntent().getSerializableExtra("searchedItinerary");
    }

    @Keep
    public ItineraryTrackingData createItineraryTrackingData(){
        return searchedItinerary;
    }

    /**
     * Tier traced through the code: "AM" gives member only; "RU" gives member and isRuTier; any
     * other tier gives member, tier-eligible and an mpoSelector. In all three cases the first
     * passenger is prefilled, so at least one row must exist.
     */
    private void applyMembership(){
        if(SessionManager.getUserSession() != null && SessionManager.getUserSession().isLoggedIn() && SessionManager.getUserSession().isMember()){
            isMember = true;
            if(!SessionManager.getUserSession().getMemberData().getMemberTier().equals("AM") && !SessionManager.getUserSession().getMemberData().getMemberTier().equals("RU")){
                isMemberTierEligible = true;
            }
            if(SessionManager.getUserSession().getMemberData().getMemberTier().equals("RU")){
                isRuTier = true;
            }
            this.preFillModel = passengerListBuilder.createPreFill(isRuTier,passengers.get(0).isFfpShow());
            this.passengers = this.passengerListBuilder.applyPreFill(0, this.passengers, preFillModel);
            if(isMemberTierEligible){
                mpoSelector = this.passengerListBuilder.createMpoSelector(this.preFillModel);
            }
        }
    }

    /**
     * Converts the current rows into a submission and posts it as JSON with version "v1", the
     * client info, the request channel and an empty string argument.
     */
    private void submitPassengers(){
        showLoading();
        submission = PassengerListBuilder.toSubmission(this.passengers);
        passengerApi.submitPassengerDetails("v1", AppUtils.getClientInfo(), LoadingUtils.requestChannel, "",
            RequestBodyFactory.create(new Gson().toJson(submission))).enqueue(passengerSubmitCallback);
    }

    /**
     * Reuses the passengers from the earlier submission and adds the flight summary cached under
     * "sp_flight_summary_response".
     */
    private void submitBooking(){
        showLoading();
        PassengerDetailSubmissionOrderModel orderModalModel  = new PassengerDetailSubmissionOrderModel();
        orderModalModel.setPassengers(submission.getPassengers());
        String flightBookingSummary = PreferenceManager.getDefaultSharedPreferences(context).getString("sp_flight_summary_response", "");
        // An empty cached summary returns before any request is sent.
        if(TextUtils.isEmpty(flightBookingSummary)) return;
        try {
            this.flightBookingSummary = new Gson().fromJson(flightBookingSummary, FlightBookingSummaryResponse.class);
            if (this.flightBookingSummary != null) {
                orderModalModel.setSummary(this.flightBookingSummary);
            }
        } catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }

        passengerApi.createOrder("v1", LoadingUtils.requestChannel, "",
                RequestBodyFactory.create(new Gson().toJson(orderModalModel))).enqueue(orderCallback);
    }

    private void requestPaymentOptions(Order order){
        showLoading();
        // The Authorization value stays empty unless the session has an access token; for a token
        // "abc" it becomes "Bearer abc".
        String token = "";
        if (SessionManager.getUserSession() != null && SessionManager.getUserSession().getMemberData() != null) {
            if (!TextUtils.isEmpty(SessionManager.getUserSession().getMemberData().getAccessToken())) {
                token = "Bearer " + SessionManager.getUserSession().getMemberData().getAccessToken();
            }
        }
        paymentApi.getPaymentOptions(token, "v1", buildLocaleParams(),order).enqueue(paymentCallback);
    }

    /**
     * The payment request carries a single query parameter: the app locale.
     */
    private HashMap<String, String> buildLocaleParams(){
        HashMap<String, String> params = new HashMap<>();
        params.put("locale", SessionManager.getAppSettings().getAppLocale());
        return params;
    }

    /**
     * Only the first error is examined, and only the codes "createPnrError" and "createPnrErrror"
     * trigger the dialog.
     */
    private void showPnrError(CxBaseDataModel dataModel){
        if(dataModel != null && dataModel.getErrors() != null && dataModel.getErrors().size() > 0
            && !TextUtils.isEmpty(dataModel.getErrors().get(0).getCode())){
            if(dataModel.getErrors().get(0).getCode().equals("createPnrError") || dataModel.getErrors().get(0).getCode().equals("createPnrErrror")){
                LoadingUtils.dismiss(context);
                // The app UUID is shortened to its first six characters for the message; for
                // "123456789" that gives "123456".
                String userAlias = SessionManager.getAppSettings().getUuid();
                if(!TextUtils.isEmpty(userAlias)) {
                    userAlias =  userAlias.substring(0,6);
                } else {
                    userAlias = "";
                }

                String message = (String)dataModel.getErrors().get(0).getMessage().get("value");
                // The server message is a Mustache template whose {{uuid}} is filled in. With
                // defaultValue(""), any other placeholder renders as empty text instead of
                // failing.
                Mustache.Compiler compiler = Mustache.compiler().defaultValue("");
                Template tmpl = compiler.compile(message);
                Map<String, String> greetingContext = new HashMap<>();
                greetingContext.put("uuid", userAlias);
                new AlertDialogBuilder(context).init()
                        .setTitle((String)dataModel.getErrors().get(0).getMessage().get("title"))
                        .setMessage(tmpl.execute(greetingContext))
                        .setPositiveButton(StringResources.get("ibe.frmIbePassengerDetails.reselectFlights"))
                        .setListener(new DialogButtonListener() {
                            @Override
                            public void onNegativeClick(View v) {
                            }
                            @Override
                            public void onPositiveClick(View v) {
                                // Reselecting opens the booking panel with "apply_recent_search"
                                // set; this screen is not finished.
                                Intent intent = new Intent(context, BookingPanelActivity.class);
                                intent.putExtra("apply_recent_search", true);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }

    /**
     * Header clicks: back finishes the screen, menu opens the menu.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivBack) {
            finish();

        } else if (viewId == R.id.ivMenu) {
            openMenu();

        }
    }

    /**
     * Event codes sent by the adapter. tag usually carries a row position and extraTag a flag;
     * codes 1, 2 and 9 only forward tag to recycler view or adapter calls.
     */
    @Override
    public void onAction(int type, Object v, String message, int tag, boolean extraTag) {
        switch (type) {
            case 1:
                binding.recyclerView.a(tag);
                break;
            case 2:
                binding.recyclerView.c(tag);
                break;
            case 3:
                // Code 3 saves the row and opens the country-code picker; the result arrives in
                // onActivityResult under request code 101.
                countryCodeRequestPosition = tag;
                Intent intent = new Intent();
                intent.setClass(this, SingleTextSelectionActivity.class);
                intent.putExtra("title", StringResources.get("ibe.frmIbePassengerDetails.countryCodeDefault"));
                intent.putExtra("data_list", StringResources.getList("ibe.frmIbePassengerDetails.countryCode"));
                intent.putExtra("hint", StringResources.get("ibe.frmIbePassengerDetails.searchCountryCode"));
                startActivityForResult(intent, 101);
                break;
            case 4:
                // Code 4 shows or hides the title of a row. Rows that are off screen have no view
                // and are skipped.
                RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                View view = layoutManager.findViewByPosition(tag);
                if(view != null) {
                    CustomTextView titleView = (CustomTextView)view.findViewById(R.id.ctvItemPassengerDetailTitle);
                    if(titleView != null) {
                        if (extraTag) {
                            titleView.setVisibility(View.VISIBLE);
                        } else {
                            titleView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 5:
                // Codes 5 and 6 toggle the TSA section only when TSA was enabled by the intent.
                if(this.isTsaShown){
                    this.tsaItem.isTsaShow.set(true);
                }
                break;
            case 6:
                if(this.isTsaShown){
                    this.tsaItem.isTsaShow.set(false);
                }
                break;
            case 7:
                // Code 7: the adapter hands back its passenger list, and extraTag says whether the
                // form is valid, which enables or disables proceed.
                if(v != null && v instanceof ArrayList<?>){
                    this.passengers = (ArrayList<PassengerDetailRecycleItemModel>) v;
                    this.proceedButton.enabled.set(extraTag);
                }
                break;
            case 8:
                // The message is reset because a network failure may have left the generic text in
                // the shared banner.
                errorBanner.visible.set(extraTag);
                if(extraTag){
                    errorBanner.message.set(errorsOnPageMessage);
                }
                break;
            case 9:
                RecyclerView recyclerView = binding.recyclerView;
                // Posting defers the adapter call until the recycler view's current pass has
                // finished.
                recyclerView.post(() -> adapter.c(tag));
                break;
            case 10:
                // Code 10: v is the passenger position and tag the chosen profile index. For
                // example, position 1 and tag 2 reset passenger 1, fill it from prefill model 2,
                // and record the pair 1 to 2. This relies on mpoSelector, which exists only for
                // tier-eligible members.
                int position = (int)v;
                if(position>=0  && tag>=0) {
                    this.passengers = this.passengerListBuilder.resetPassenger(position, this.passengers);
                    this.passengers = this.passengerListBuilder.applyPreFill(position, this.passengers, (PassengerDetailPreFillModel) this.mpoSelector.getPrefillModels().get(tag));
                    this.mpoSelector.getPaxProfilePair().put(position, tag);
                    adapter.setData(this.passengers, this.mpoSelector);
                    adapter.c();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 (country-code picker) with RESULT_OK is handled.
        if(requestCode == 101 && resultCode == RESULT_OK) {
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            View view = layoutManager.findViewByPosition(countryCodeRequestPosition);
            CustomEditText cetPhoneNumber = null;
            if (view != null) {
                cetPhoneNumber = (CustomEditText)view.findViewById(R.id.cetItemPassengerDetailPhoneNumber);
                // If the row's phone field is still empty, it takes focus so entry continues
                // there.
                if (cetPhoneNumber != null && TextUtils.isEmpty(cetPhoneNumber.getText().toString())) { cetPhoneNumber.requestFocus(); }
            }
            if(data != null && data.hasExtra("selection_value")){
                String value = data.getStringExtra("selection_value");
                // The picked value is mapped back through the country-code resource list before
                // the adapter stores it for the saved row.
                value = StringResources.lookup("ibe.frmIbePassengerDetails.countryCode", value);
                adapter.setCountryCode(countryCodeRequestPosition, value);
            }
        }
    }

    @Override
    protected void onDestroy(){
        // The adapter and builder are released and the passenger list is cleared before the
        // superclass teardown.
        adapter.release();
        passengerListBuilder.release();
        if(passengers != null) {
            passengers.clear();
            passengers = null;
        }
        binding = null;
        super.onDestroy();
    }
}
