/*
 * Shows a seat map in a WebView and collects each passenger's seat choice, for either the
 * manage-booking flow or the check-in flow. onCreate sets up the header and a disabled continue
 * button, then reads the intent extras and loads an HTML seat map page built from an asset.
 * Passenger, screen-size and message data are injected into that page as JavaScript globals. The
 * page reports back through SeatMapJsBridge into onJsEvent, which either runs script in the page
 * or caches the chosen seat per passenger and re-evaluates the continue button. Continue submits
 * the cache by entry point: directly to the booking API, directly to the check-in API, or onward
 * to a summary screen. On success the updated passenger data is returned as this activity's
 * result.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivitySelectSeatBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.SelectSeatTransportModel;
import com.jallenex.mobile.dataModel.common.noInternet.NoInternetApiModel;
import com.jallenex.mobile.dataModel.mmbHub.requestBody.PassengersModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.requestBody.SeatMealRequestBodyModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubPassengerSeatModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapHtmlPassengerModel;
import com.jallenex.mobile.dataModel.mmbHub.seatMap.SeatMapJsSeatModel;
import com.jallenex.mobile.dataModel.mmbHub.seatMap.SeatMapModel;
import com.jallenex.mobile.dataModel.mmbHub.seatMap.SeatMapPassengerModel;
import com.jallenex.mobile.dataModel.mmbHub.seatMap.SeatSelectionResponseModel;
import com.jallenex.mobile.dataModel.olci.ChangeSeatDataModel;
import com.jallenex.mobile.dataModel.olci.acceptance.AcceptanceFlight;
import com.jallenex.mobile.dataModel.olci.acceptance.OlciAcceptanceModel;
import com.jallenex.mobile.dataModel.olci.passenger.Flight;
import com.jallenex.mobile.dataModel.olci.passenger.FlightDidModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.HubPassenger;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.dataModel.olci.passenger.Seat;
import com.jallenex.mobile.helper.JourneyHelper;
import com.jallenex.mobile.helper.ErrorHandler;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.listener.ActionCallback;
import com.jallenex.mobile.listener.ApiCallback2;
import com.jallenex.mobile.listener.ApiCallback3;
import com.jallenex.mobile.listener.SeatMapJsBridge;
import com.jallenex.mobile.api.CancelBookingApi;
import com.jallenex.mobile.api.OlciApiService;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import e.b_2;
import e.d_2;
import e.l;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ac;

import org.json.JSONObject;

public class SelectSeatActivity extends BaseActivity implements View.OnClickListener, ActionCallback {
    // basic data member
    private Context activityContext;
    private ActivitySelectSeatBinding binding;
    private final String assetBaseUrl = "file:///android_asset/";
    private final String seatMapHtmlAsset = "sm_seatmap_raw_html";
    private final String mimeType = "text/html";
    private final String javascriptPrefix = "javascript:";
    private final String jsInterfaceName = "AndroidInterface";
    private int deviceWidth;
    private int deviceHeight;
    private String passengersJson;
    private int passengerIndex;
    private ActionButtonModel continueButton;
    private JSONObject cannotSelectJson;
    // intent extra from select seat action
    private SeatMapModel seatMap;
    private MmbHubSeatListModel seatList;
    /**
     * 1 submits the check-in seat change from this screen, and 2 passes the selection to the
     * summary screen instead.
     */
    private int entryPoint; // 0: mmb, otherwise olci
    private SelectSeatTransportModel transportModel;
    private CancelBookingApi apiService;
    // olci
    private OlciAcceptanceModel acceptanceModel;
    private AcceptanceFlight acceptanceFlight;
    private OlciPassengerModel passengerModel;
    private int flightPosition;
    private ArrayList<FlightDidModel> flightDids;
    // cache the selected seat
    private HashMap<String, SeatMapJsSeatModel> selectedSeats;
    // continue button and legend icon clicks
    private ItemClickListener seatActionListener = new ItemClickListener() {

        // The continue button submits with updateDirect false, so a failed first attempt may offer
        // one retry (see createSeatSubmitCallback).
        @Override
        public void onButtonClick(View view, int position) {  // on click seat action button
            submitSeats(false);
        }

        // The legend icon opens a separate screen with the seat map's legend and no transition
        // animation.
        @Override
        public void onIconClick(View view, int position) {  // on click seat map legend
            Intent i = new Intent(SelectSeatActivity.this, LegendKeyActivity.class);
            i.putExtra("seat_map_legend_model", seatMap.getLegend());
            i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
        }
    };

    /**
     * The tracking labels depend on whether the screen was opened from manage booking (entryPoint
     * 0) or from check-in.
     */
    @Override
    protected PageViewTrackingModel getPageTrackingModel() {
        //Log Screen View
        if (entryPoint == 0) {
            return new PageViewTrackingModel("MMB", "frmMmbSelectSeat", "Seat map");
        } else {
            return new PageViewTrackingModel("Check in", "frmOlciSelectSeat", "Seat map");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_seat);
        this.activityContext = this;
        setupMenu();
        setupHeader();
        // The button is created before the extras are read and the page starts loading, because
        // seat events from the page call updateContinueEnabled, which uses continueButton.
        setupContinueButton();
        readIntentExtras();
    }

    private void setupHeader() {
        HeaderViewModel headerView = new HeaderViewModel(binding.header);
        // Staff bookings get no menu icon.
        headerView.setMenuVisible(!CXMobileApplication.currentBooking.isStaffBooking());
        headerView.setBackVisible(true);
        headerView.setBackClickListener(this);
        headerView.setMenuClickListener(this);
        headerView.setTitle(StringResources.getText("mmb.frmMmbSelectSeat.formHeader"));
    }

    private void setupContinueButton() {
        continueButton = new ActionButtonModel(seatActionListener, StringResources.getText("mmb.frmMmbSelectSeat.continue"));
        continueButton.visible.a(true);
        // The button starts disabled and is enabled only by updateContinueEnabled once a
        // qualifying selection exists.
        continueButton.enabled.a(false);
        continueButton.setIcon(getResources().getDrawable(R.drawable.icn_cta_info)); // set Legend Icon
        binding.setButtonModel(continueButton);
    }

    private void readIntentExtras() {
        Intent i = getIntent();
        if (i != null) {
            transportModel = (SelectSeatTransportModel) i.getSerializableExtra("selectSeatTransportModel");
            passengerIndex = i.getIntExtra("passenger_index", 0);
            seatList = (MmbHubSeatListModel) i.getSerializableExtra("seat_list_model");
            seatMap = (SeatMapModel) i.getSerializableExtra("seat_map_model");
            entryPoint = i.getIntExtra("seatMapEntryPoint", 0);
            // olci
            acceptanceModel = (OlciAcceptanceModel) i.getSerializableExtra("olciAcceptanceModel");
            acceptanceFlight = (AcceptanceFlight) i.getSerializableExtra("acceptanceFlight");
            passengerModel = (OlciPassengerModel) i.getSerializableExtra("olciPassengerModel");
            flightPosition = i.getIntExtra("flightPosition", 0);
            flightDids = (ArrayList<FlightDidModel>) i.getSerializableExtra("flightDid");
            // service locator
            apiService = ServiceLocator.getMmbClient().a(CancelBookingApi.class);
            // copy member tier from the check-in passengers
            if (seatMap != null && seatMap.getPassengers() != null && passengerModel != null && passengerModel.getPassengers() != null &&
                    seatMap.getPassengers().size() == passengerModel.getPassengers().size()) {
                for (int index = 0; index < passengerModel.getPassengers().size(); index++) {
                    if (passengerModel.getPassengers().get(index).getUniqueCustomerId().equals(seatMap.getPassengers().get(index).getPassengerId())) {
                        seatMap.getPassengers().get(index).setMemberTier(TextUtils.isEmpty(passengerModel.getPassengers().get(index).getMemberTier()) ? "" : passengerModel.getPassengers().get(index).getMemberTier());
                    }
                }
            }
            // setup web view
            setupWebView();
        }
    }

    /**
     * Order matters here: the device size, the cannot-select JSON and the passengers JSON must all
     * be set before buildSeatMapHtml reads them. The JS interface is registered before the page
     * loads so that the page script can call it.
     */
    private void setupWebView() {
        // device point metrics
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;
        cannotSelectJson = new JSONObject();
        try {
            String cannotSelectSeatTitle = StringResources.getText("mmb.frmMmbSelectSeat.specialAssistanceTitle");
            if (AppUtils.isEmpty(cannotSelectSeatTitle) == false) {
                // defaultValue("") makes any template variable without a value render as empty
                // text, so only {{flightNumber}} is filled and anything else disappears. The title
                // key is set only when the source text is non-empty.
                Mustache.Compiler compiler = Mustache.compiler().defaultValue("");
                Template template = compiler.compile(cannotSelectSeatTitle);
                Map<String, Object> subs = new HashMap<>();
                subs.put("flightNumber", transportModel.getFlightNumber());
                String newCannotSelectSeatTitle = template.execute(subs);
                cannotSelectJson.put("title", newCannotSelectSeatTitle);
            }
            String cannotSeatMsg;
            if (entryPoint == 0) {
                cannotSeatMsg = StringResources.getText("mmb.frmMmbSelectSeat.descriptionPassengerSpecialAssistance");
            } else {
                cannotSeatMsg = StringResources.getText("olci.frmOlciRequireInfo.seatClientSideValidationMsg");
            }
            cannotSelectJson.put("message", cannotSeatMsg);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.e(ex, "Error while construct cannotSelectSeatMsg");
        }
        // passenger json
        buildPassengersJson();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(new SeatMapJsBridge(this, seatMap, transportModel, this), jsInterfaceName);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading(); // set progress dialog to invisible
            }


        });
        // The asset base URL lets the relative script src appended in buildSeatMapHtml resolve
        // from the app's assets.
        binding.webView.loadDataWithBaseURL(assetBaseUrl, buildSeatMapHtml(), mimeType, "UTF-8", null);
    }

    /**
     * Seat-map and seat-list passengers are paired by index up to the shorter list. With 3
     * seat-map and 2 seat-list passengers, only the first two are emitted. Display fields come
     * from the seat map, while the selection permission and passenger id come from the seat list.
     * A null seat-map entry is skipped, which shifts later entries down in the JSON array.
     */
    private void buildPassengersJson() {
        List<SeatMapHtmlPassengerModel> htmlPassengerList = new ArrayList<>();
        for (int i = 0; i < Math.min(seatMap.getPassengers().size(), seatList.getPassengers().size()); i++) {
            SeatMapPassengerModel sp = seatMap.getPassengers().get(i);
            MmbHubPassengerSeatModel hpm = seatList.getPassengers().get(i);
            if (sp != null) {
                SeatMapHtmlPassengerModel htmlPassengerModel = new SeatMapHtmlPassengerModel();
                htmlPassengerModel.setAllowExitRow(sp.isAllowExitRow());
                htmlPassengerModel.setAllowExtraLegSeat(sp.isAllowExtraLegSeat());
                htmlPassengerModel.setBassinet(sp.isBassinet());
                htmlPassengerModel.setExtraLegSeatPaid(sp.isExtraLegSeatPaid());
                htmlPassengerModel.setSeatNo(sp.getSeatNumber());
                htmlPassengerModel.setTitle(sp.getTitle() == null ? "" : sp.getTitle());
                htmlPassengerModel.setName(sp.getName());
                htmlPassengerModel.setCanSelectSeat(hpm.isSeatMapSelectionAllowed());
                htmlPassengerModel.setPassengerId(hpm.getPassengerID());
                // Only the first infant is named, formatted with an empty title.
                if (sp.getInfant() != null && sp.getInfant().size() > 0) {
                    Mustache.Compiler compilerInfant = Mustache.compiler().defaultValue("");
                    Template templateInfant = compilerInfant.compile(StringResources.getText("common.nameFormat"));
                    Map<String, Object> subsInfant = new HashMap<>();
                    subsInfant.put("title", "");
                    subsInfant.put("familyName", sp.getInfant().get(0).getFamilyName());
                    subsInfant.put("givenName", sp.getInfant().get(0).getGivenName());
                    htmlPassengerModel.setInfantName(templateInfant.execute(subsInfant));
                }
                htmlPassengerList.add(htmlPassengerModel);
            }
        }
        passengersJson = new Gson().toJson(htmlPassengerList);
        Logger.t("passengerJsonString").d(passengersJson);
    }

    /**
     * Reads the whole raw HTML asset, then appends a script block of globals, the init script and
     * the closing body and html tags. For example, a passengerIndex of 1 yields "var
     * seatSelectedIndex = 1;". If reading or building fails, the error is logged and whatever was
     * appended so far is returned, possibly an empty string.
     */
    private String buildSeatMapHtml() {
        StringBuilder html = new StringBuilder();
        try {
            InputStream is = getAssets().open(seatMapHtmlAsset);
            // The whole asset is read until the end of the stream.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            is.close();
            html.append(bytes.toString("UTF-8"));
            String isMMB = "false";
            if (entryPoint == 0) {
                isMMB = "true";
            }
            html.append("<script>");
            html.append("var platform=\"android\";");
            html.append("var passengers = ");
            html.append(passengersJson);
            html.append(";");
            html.append("var deviceWidth = ");
            html.append(deviceWidth);
            html.append(";");
            html.append("var deviceHeight = ");
            html.append(deviceHeight);
            html.append(";");
            html.append("var seatSelectedIndex = ");
            html.append(String.valueOf(passengerIndex));
            html.append(";");
            html.append("var cannotSelectMessage = ");
            html.append(cannotSelectJson.toString());
            html.append(";");
            html.append("var seatMapData = ");
            html.append(new Gson().toJson(seatMap.getSeatMapData()));
            html.append(";");
            html.append("var isMMB = " + isMMB + ";");
            html.append("</script>");
            html.append("<script src=\"").append("sm_seatmap_init.js").append("\"></script>");
            html.append("</body>");
            html.append("</html>");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e, "Error while get seat map HTML page");
        }
        return html.toString();
    }

    /**
     * Called for each seat the page reports. Caching comes before the enable check because
     * updateContinueEnabled iterates the cache.
     */
    private void cacheSeatSelection(SeatMapJsSeatModel seat) {
        if (selectedSeats == null) {
            selectedSeats = new HashMap<>();
        }
        selectedSeats.put(seat.getPassengerId(), seat);
        updateContinueEnabled();
    }

    /**
     * For manage booking, a cached seat equal to the passenger's current seat location is dropped
     * from the cache, so it is not resubmitted. The button enables if any cached seat differs from
     * the current one. For example, with A currently in 12A, picking 12A removes A's entry, while
     * picking 14C enables continue. The matches are removed after the loop, because removing from
     * the map while iterating its entry set would throw ConcurrentModificationException. For
     * check-in, the button enables only when the cache holds as many entries as there are
     * seat-list passengers.
     */
    private void updateContinueEnabled() {
        boolean isEnabled = false;
        if (entryPoint == 0) {
            ArrayList<String> matchedIndex = new ArrayList<>();
            for (Map.Entry<String, SeatMapJsSeatModel> entry : selectedSeats.entrySet()) {
                for (MmbHubPassengerSeatModel p : seatList.getPassengers()) {
                    if (entry.getKey().equals(p.getPassengerID())) {
                        if (entry.getValue().getSeatNo().equals(p.getSeatLocation())) {
                            matchedIndex.add(entry.getKey());
                        } else {
                            isEnabled = true;
                            break;
                        }
                    }
                }
            }
            for (String s : matchedIndex) {
                selectedSeats.remove(s);
            }
        } else {
            if (selectedSeats.size() == this.seatList.getPassengers().size()) {
                isEnabled = true;
            }
        }
        continueButton.enabled.a(isEnabled);
    }

    /**
     * Each cached entry becomes one passenger id / seat number pair. submitModel is used only by
     * the entryPoint 0 branch, and any entry point other than 0, 1 or 2 does nothing.
     */
    private void submitSeats(boolean updateDirect) {
        List<PassengersModel> passengerList = new ArrayList<>();
        for (Map.Entry<String, SeatMapJsSeatModel> entry : selectedSeats.entrySet()) {
            passengerList.add(new PassengersModel(entry.getKey(), entry.getValue().getSeatNo()));
        }
        SeatMealRequestBodyModel submitModel = new SeatMealRequestBodyModel(
                transportModel.getRloc(),
                transportModel.getSegmentID(),
                passengerList,
                StringResources.getLanguage(),
                StringResources.getRegion());
        // For entry point 2 the seats are carried to the summary screen, which submits the change
        // itself when the user continues (OlciChangeSeatSummaryActivity.submitSeatChange), so it
        // is started without a result.
        if (entryPoint == 2) {
            ChangeSeatDataModel viewModel = new ChangeSeatDataModel();
            viewModel.setFlight(acceptanceFlight);
            viewModel.setSeatSelection(selectedSeats);
            viewModel.setSeatChangeRequestJsonString(JourneyHelper.buildSeatChangeRequest(activityContext, flightDids, selectedSeats, null));
            Intent i = new Intent(activityContext, OlciChangeSeatSummaryActivity.class);
            i.putExtra("changeSeatViewModel", viewModel);
            i.putExtra("fromOlci", true);
            i.putExtra("olciAcceptanceModel", acceptanceModel);
            i.putExtra("flightPosition", flightPosition);
            startActivity(i);
        } else if (entryPoint == 1) {
            submitOlciSeatChange();
        } else if (entryPoint == 0) { // Change Seat from MMB
            submitMmbSeats(submitModel, updateDirect);
        }
    }

    /**
     * The bearer token is added only for a logged-in member; otherwise an empty string is sent.
     * With no network, the prepared call and a fresh callback are stored in
     * CXMobileApplication.noInternetApiModel and the no-internet page is shown, instead of
     * sending.
     */
    private void submitMmbSeats(SeatMealRequestBodyModel submitModel, boolean isUpdateDirect) {
        String accessToken = "";
        if (SessionManager.getMemberSession().getMemberData() != null) {
            accessToken = "Bearer " + SessionManager.getMemberSession().getMemberData().getAccessToken();
        }
        b_2 apiCall = apiService.submitSeatSelection(
                "v1",
                AppUtils.getClientId(),
                SessionManager.getBookingSession().getMmbCookie(),
                accessToken,
                RequestBodyFactory.create(new Gson().toJson(submitModel)));
        if (AppUtils.isNetworkAvailable(this)) {
            showLoading();
            apiCall.a(createSeatSubmitCallback(isUpdateDirect));
        } else {
            List cachingApiList = new ArrayList<>();
            cachingApiList.add(apiCall);
            List<d_2> cachingCallbackList = new ArrayList<>();
            cachingCallbackList.add(createSeatSubmitCallback(isUpdateDirect));
            CXMobileApplication.noInternetApiModel = new NoInternetApiModel(StringResources.getText("mmb.frmMmbSelectSeat.formHeader"), cachingApiList, cachingCallbackList);
            AppUtils.showNoInternetPage(this, StringResources.getText("mmb.frmMmbSelectSeat.formHeader"));
        }
    }

    /**
     * For each cached seat, the first seat-list passenger with the same id gets both its seat
     * location and its message set to the seat number. Ids with no matching passenger are ignored.
     */
    private void applySeatsToPassengers() {
        for (Map.Entry<String, SeatMapJsSeatModel> entry : selectedSeats.entrySet()) {
            for (int i = 0; i < seatList.getPassengers().size(); i++) {
                if (entry.getKey().equals(seatList.getPassengers().get(i).getPassengerID())) {
                    seatList.getPassengers().get(i).setSeatLocation(entry.getValue().getSeatNo());
                    seatList.getPassengers().get(i).setMessage(entry.getValue().getSeatNo());
                    break;
                }
            }
        }
    }

    /**
     * On success, the selection is written into seatList, which is returned under
     * "seat_list_model" with RESULT_OK before the activity finishes. On error or failure, only the
     * loading indicator is hidden and the activity stays open. A first attempt (isUpdateDirect
     * false) gets a try-again handler that resubmits with true on event type 32. That resubmission
     * disables retry, so at most one retry is offered.
     */
    public ApiCallback2 createSeatSubmitCallback(boolean isUpdateDirect) {
        ApiCallback2<SeatSelectionResponseModel> callback = new ApiCallback2<SeatSelectionResponseModel>(this) {
            @Override
            public void onResponseSuccess(l<SeatSelectionResponseModel> response) {
                applySeatsToPassengers();
                Intent i = new Intent();
                i.putExtra("seat_list_model", seatList);
                setResult(RESULT_OK, i);
                finish();
            }

            @Override
            public void onResponseError(l<SeatSelectionResponseModel> response) {
                SelectSeatActivity.this.hideLoading();
            }

            @Override
            public void onRequestFailure(Throwable t) {
                SelectSeatActivity.this.hideLoading();
                t.printStackTrace();
                Logger.e(t, "error while submitting seat");
            }
        };
        if (isUpdateDirect) {
            callback.setRetryDisabled(true);
        } else {
            callback.setTryAgainCallback(new ActionCallback() {
                @Override
                public void onJsEvent(int eventType, Object eventObj, String jsString, int eventStatus, boolean booleanValue) {
                    if (eventType == 32) {
                        submitSeats(true);
                    }
                }
            });
        }
        return callback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK triggers the check-in submission; every other result
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == 11) {
            submitOlciSeatChange();
        }
    }

    /**
     * Offline, the no-internet page is shown with an empty title and nothing is sent. Otherwise
     * loading is shown and is hidden in onBeforeHandling. Success updates the check-in passengers,
     * API errors show the mapped error, and throwables show a generic technical error. The request
     * body is rebuilt from flightDids and the current cache.
     */
    private void submitOlciSeatChange() {
        if (AppUtils.isNetworkAvailable(this.activityContext) == false) {
            AppUtils.showNoInternetPage((Activity) this.activityContext, "");
            return;
        }
        showLoading();
        ApiCallback3<ac> submitCallback = new ApiCallback3<>(new ApiCallback3.ApiCallbackListener<ac>() {
            @Override
            public void onBeforeHandling() {
                SelectSeatActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(l<ac> response) {
                finishOlciSeatSelection();
            }

            @Override
            public void onError(RetrofitErrorModel errorModel) {
                ErrorHandler.showError(activityContext, errorModel);
            }

            @Override
            public void onTechIssueError(Throwable throwable) {
                ErrorHandler.showTechnicalError(activityContext);
            }

            @Override
            public void onSpecialHandleError(l<ac> response) {

            }
        });

        OlciApiService olciSubmitApi = ServiceLocator.getMapiClient().a(OlciApiService.class); // MAPI
        olciSubmitApi.submitSeatChange(
                "v3",
                "",
                JourneyHelper.getSessionToken(this.activityContext),
                RequestBodyFactory.create(JourneyHelper.buildSeatChangeRequest(activityContext, flightDids, selectedSeats, null))
        ).a(submitCallback);
    }

    /**
     * Only passengers with a cached seat are changed, and only their flight at flightPosition. An
     * existing Seat gets just the new number, keeping its own exit-row and legroom flags. A
     * missing Seat is created with the flags reported by the page. The whole passenger model is
     * returned as the result.
     */
    private void finishOlciSeatSelection() {
        for (HubPassenger p : passengerModel.getPassengers()) {
            if (selectedSeats.containsKey(p.getUniqueCustomerId())) {
                SeatMapJsSeatModel newSeat = selectedSeats.get(p.getUniqueCustomerId());
                String seatNumber = newSeat.getSeatNo();
                Flight f = p.getFlights().get(flightPosition);
                Seat s = f.getSeat();
                if (s != null) {
                    s.setSeatNum(seatNumber);
                } else {
                    f.setSeat(new Seat(seatNumber, newSeat.isExitRow(), newSeat.isExtraLegroom()));
                }
            }
        }
        Intent i = new Intent();
        i.putExtra("olciPassengerModel", passengerModel);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onJsEvent(int eventType, Object eventObj, final String jsString, int eventStatus, boolean eventStatusBool) {
        // Type 20 carries script to run in the page, and type 21 carries a seat the user picked.
        // Other event types are ignored.
        switch (eventType) {
            case 20:
                if (AppUtils.isEmpty((CharSequence) jsString) == false) {
                    // WebView methods must be called on the UI thread, so the script is posted
                    // there. An empty script is skipped.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // evaluateJavascript exists only from KitKat on. Older versions run
                            // the script by loading it as a "javascript:" URL.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                binding.webView.evaluateJavascript(jsString, null);
                            } else {
                                binding.webView.loadUrl(javascriptPrefix + jsString);
                            }
                        }
                    });
                }
                break;
            case 21:
                // The instanceof check already rejects null, so only a SeatMapJsSeatModel reaches
                // the cache.
                if (eventObj != null && eventObj instanceof SeatMapJsSeatModel) {
                    cacheSeatSelection((SeatMapJsSeatModel) eventObj);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen without returning a result; the menu icon opens the side menu.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMenu:
                openMenu();
                break;
        }
    }

}
