/*
 * Issues the booking network calls: add booking, record consent, fetch booking detail and summary,
 * load the seat map, update meals and change seats. Each call builds a Retrofit service from
 * OlssHelper with a header map and enqueues it, so the result reaches the caller's ApiCallback
 * asynchronously. Adding a booking, recording consent, fetching detail and updating meals check
 * the session first. When SessionStore reports a member and AuthHelper's tokens are complete,
 * BookingDetailsApi gets the access and ID tokens; otherwise MmbApi is called with the booking
 * locator and no tokens. Apart from the sign-in mode read at construction, the instance keeps no
 * state between calls.
 */
package app.booking4;

import android.content.Context;
import android.text.TextUtils;

import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.AddBookingRequest;
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response.AddBookingResponse;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.JsonRequestBodies;
import com.jallenex.mobile.olss.bookingService.dataModel.RecordConsentResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssSeatChangeRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.SeatMapRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSummary;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.google.gson.Gson;

import api.BookingDetailsApi;
import api.MmbApi;
import app.api4.BookingService;
import app.auth.flow.LoginSessionType;
import app.booking3.AppUtils;
import app.error2.AuthHelper;
import app.error2.AuthHelper.AuthTokens;
import app.login.SessionStore;
import app.meal.model.MealUpdateRequestBody;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class BookingRefreshManager {

    private static final String HEADER_MEMBER_ID = "member-id";
    /**
     * Sign-in mode is read once from SessionHandler when this instance is built, so later sign-in
     * changes do not show up in this field.
     */
    private final LoginSessionType mLoginSessionType;

    public BookingRefreshManager() {
        mLoginSessionType = SessionHandler.INSTANCE.getSignInMode();
    }


    /**
     * Returns the holder's instance, which the JVM creates when SingletonHolder is first
     * initialised, so it is created once without explicit locking.
     */
    public static BookingRefreshManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final BookingRefreshManager INSTANCE = new BookingRefreshManager();

        public static BookingRefreshManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }


    /**
     * Only members with complete tokens reach the network. For anyone else the method returns at
     * once and the callback receives nothing.
     */
    public void addBooking(final Context context, final AddBookingRequest requestModel, ApiCallback<AddBookingResponse> callback) {
        AuthTokens tokens = AuthHelper.getInstance().getTokens();

        if (!SessionStore.isMember(context) || tokens.isIncomplete()) {
            return;
        }

        OlssHelper.INSTANCE.addHeadersToRetrofit(
                OlssHelper.INSTANCE.getOlssRetrofit(), AuthHelper.getAuthHeaders())
                .create(BookingService.class)
                .addBooking(
                        "v1",
                        OlssHelper.INSTANCE.getLocaleString(),
                        "",
                        tokens.accessToken,
                        tokens.idToken,
                        requestModel
                )
                .enqueue(callback);
    }


    /**
     * Members with complete tokens record consent through BookingDetailsApi with both tokens. Any
     * other session goes through MmbApi with only pnr and flag, including a member whose tokens
     * are incomplete.
     */
    public void recordConsent(Context context,String pnr,boolean flag,ApiCallback<RecordConsentResponseModel> callback){
        AuthTokens tokens = AuthHelper.getInstance().getTokens();
        if (SessionStore.isMember(context) && !tokens.isIncomplete()) {
            OlssHelper.INSTANCE.addHeadersToRetrofit(
                    OlssHelper.INSTANCE.getOlssRetrofit(), AuthHelper.getAuthHeaders())
                    .create(BookingDetailsApi.class).recordConsent("v1",OlssHelper.INSTANCE.getLocaleString(),"",tokens.accessToken,tokens.idToken,pnr,flag).enqueue(callback);
        } else {
            OlssHelper.INSTANCE.addHeadersToRetrofit(
                    OlssHelper.INSTANCE.getOlssRetrofit(), AuthHelper.getAuthHeaders())
                    .create(MmbApi.class).recordConsent("v1",OlssHelper.INSTANCE.getLocaleString(),"",pnr,flag).enqueue(callback);
        }
    }




    /**
     * Loads booking detail at endpoint version v4 on the timeout-enabled Retrofit. It sends a body
     * from buildRequestBody, a screenSize query from the device density folder and the context's
     * locale.
     */
    public void fetchBooking(final Context context,
                                 final String pnr,
                                 Map<String,Object> dict,
                                 final Boolean isPartialUpgrade,
                                 ApiCallback<MmbBookingModel> handler) {

        Map<String, String> query = new HashMap<>();
        query.put("screenSize", AppUtils.getDensityFolder(context));

        RequestBody requestBody = buildRequestBody(pnr, dict, isPartialUpgrade);

        AuthTokens tokens = AuthHelper.getInstance().getTokens();

        // Copied into a new map so the member-id entry goes into this request's headers only, not
        // into the map AuthHelper returned.
        Map<String, String> headersMap = new HashMap<>(AuthHelper.getAuthHeaders());

        // Fetch memberId and throw it into header if user is a member and logged in
        boolean isMember = SessionStore.isMember(context);

        // member-id is attached for any member with a non-empty id, even when tokens are
        // incomplete and the MmbApi path below is taken.
        if (isMember) {
            String memberId = SessionStore.getMemberId(context);

            if (!TextUtils.isEmpty(memberId)) {
                headersMap.put(HEADER_MEMBER_ID, memberId);
            }
        }

        if(isMember && !tokens.isIncomplete()){
            OlssHelper.INSTANCE.addHeadersToRetrofit(
                    OlssHelper.INSTANCE.getOlssRetrofitWithTimeout(true), headersMap)
                    .create(BookingDetailsApi.class)
                    .getBookingDetail("v4", AppLocaleUtils.getLocale(context)
                            , requestBody
                            , ""
                            , tokens.accessToken
                            , tokens.idToken
                            , pnr
                            , query)
                    .enqueue(handler);
        }else{
            // Guest or token-less path: it sends the same body, query and headers, but no tokens.
            OlssHelper.INSTANCE.addHeadersToRetrofit(
                    OlssHelper.INSTANCE.getOlssRetrofitWithTimeout(true), headersMap)
                    .create(MmbApi.class)
                    .getBookingDetail("v4"
                            ,AppLocaleUtils.getLocale(context)
                            , requestBody
                            , ""
                            , pnr
                            , query)
                    .enqueue(handler);
        }
    }

    /**
     * Fetches the booking summary through the member booking API.
     */
    public void fetchBookingSummary(String pnr,String isMEMs
                             ,String ffpNumber,ApiCallback<BookingSummary> apiCallback) {
        // There is no member or token check here: the request always goes to BookingDetailsApi
        // with auth headers only and no tokens.
        OlssHelper.INSTANCE.addHeadersToRetrofit(
                OlssHelper.INSTANCE.getOlssRetrofitWithTimeout(true), AuthHelper.getAuthHeaders())
                .create(BookingDetailsApi.class).getBookingSummary("v1",OlssHelper.INSTANCE.getLocaleString(),"",pnr,isMEMs,ffpNumber).enqueue(apiCallback);
    }



    public void getSeatMap(Context context, String pnr, SeatMapRequestBody requestBody,
                               final ApiCallback<ResponseBody> apiCallback) {

        // Headers come from OlssHelper's login session headers rather than AuthHelper, and the
        // default Retrofit instance is used. The call is always MmbApi, whatever the member state.
        Map<String, String> headerMap = OlssHelper.getLoginSessionHeaders();

        MmbApi api = OlssHelper.INSTANCE
                .addHeadersToRetrofit(OlssHelper.INSTANCE.getOlssRetrofitDefault(), headerMap)
                .create(MmbApi.class);

        api.getSeatMap("v1", OlssHelper.INSTANCE.getLocaleString(), pnr, requestBody)
                .enqueue(apiCallback);
    }


    public void submitRequest(final Context context, final String locator, final MealUpdateRequestBody body,
                                  ApiCallback<MmbBookingModel> apiCallback) {

        // The meal body is serialized with Gson and wrapped as JSON before the API choice, so both
        // paths send the same payload.
        Gson gson = new Gson();
        String jsonBody = gson.toJson(body);

        RequestBody requestBody = JsonRequestBodies.INSTANCE.createJsonBody(jsonBody);
        AuthTokens tokens = AuthHelper.getInstance().getTokens();

        if(SessionStore.isMember(context) && !tokens.isIncomplete()) {
            OlssHelper.INSTANCE.addHeadersToRetrofit(
                    OlssHelper.INSTANCE.getOlssRetrofit(), AuthHelper.getAuthHeaders()
            )
                    .create(BookingDetailsApi.class)
                    .updateMeal("v1", OlssHelper.INSTANCE.getLocaleString(), "", tokens.accessToken, tokens.idToken, locator, requestBody)
                    .enqueue(apiCallback);
        }else {
            // MmbApi.updateMeal takes the locator before the empty string, the reverse of the
            // member call's argument order.
            OlssHelper.INSTANCE.addHeadersToRetrofit(
                    OlssHelper.INSTANCE.getOlssRetrofit(), AuthHelper.getAuthHeaders()
            )
                    .create(MmbApi.class)
                    .updateMeal("v1", OlssHelper.INSTANCE.getLocaleString(), locator, "", requestBody)
                    .enqueue(apiCallback);
        }
    }




    /**
     * Chooses the detail-fetch body. With an empty pnr or a partial upgrade the whole dict is
     * sent; otherwise only a String clearCache entry is kept, and without one the body is empty
     * with no media type. Example: pnr ABC123, isPartialUpgrade false and dict {clearCache:
     * "true", seat: 1} give {"clearCache":"true"}. The same dict with clearCache as Boolean true
     * gives an empty body.
     */
    public final RequestBody buildRequestBody(String pnr, Map<String,Object> dict, Boolean isPartialUpgrade) {
        RequestBody requestBody;
        // isPartialUpgrade is unboxed only when pnr is non-empty, so it must be non-null then. In
        // that case dict is also read through containsKey and must be non-null.
        if (TextUtils.isEmpty(pnr) || isPartialUpgrade) {
            requestBody = JsonRequestBodies.INSTANCE.createJsonBodyFromMap(dict);
        } else {
            if (dict.containsKey("clearCache") && dict.get("clearCache") instanceof String) {
                Map<String, Object> map = new HashMap<>();
                map.put("clearCache", (String)dict.get("clearCache"));
                requestBody = JsonRequestBodies.INSTANCE.createJsonBodyFromMap(map);
            } else {
                requestBody = RequestBody.create(null, new byte[0]);
            }
        }
        return requestBody;
    }


    /**
     * Seat change uses endpoint version v3 and always MmbApi with OlssHelper's login session
     * headers, with no member or token branching.
     */
    public void changeSeat(Context context,String pnr,OlssSeatChangeRequestModel olssSeatChangeRequest,ApiCallback<MmbBookingModel> apiCallback){

        Map<String, String> headerMap = OlssHelper.getLoginSessionHeaders();

        OlssHelper.INSTANCE
                .addHeadersToRetrofit(OlssHelper.INSTANCE.getOlssRetrofit(),headerMap)
                .create(MmbApi.class)
                .updateSeat("v3",OlssHelper.INSTANCE.getLocaleString(),pnr,olssSeatChangeRequest).enqueue(apiCallback);

    }



}
