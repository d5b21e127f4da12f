/*
 * Keeps deep-link and campaign state in static fields and offers helpers that read an incoming
 * Intent or Uri: the target url, whether the action marks a deep-link method call, whether a popup
 * should be shown, and the query parameters that prefill a flight status search. Every field is
 * static, so the instance from getInstance and the static setters share one state, and a value set
 * on one screen stays visible to the next until it is overwritten. refreshThenOpenScreen waits for
 * the profile holder's callback, sets the My Trips flag, then opens My Trips. showPopupMessage
 * shows the Intent's popup text and can close the deep-link activity when the user confirms.
 */
package com.jallenex.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallenex.cxmobile.lrp.utils.ProfileHolder;
import com.jallenex.cxmobile.router.BranchParam;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.activities.DeepLinkActivity;
import com.jallenex.mobile.dataModel.flightstatus.FlightDateListObject;
import com.jallenex.mobile.dataModel.flightstatus.FlightStatusSearchPrefillDataModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import listeners.CustomErrorDialogCallback;
import navigation.AppRouter;

import java.util.ArrayList;

import org.json.JSONObject;

public class DeepLinkHelper {
    private static final String PREFILL_SEARCH_KEY = "PREFILL_FLIGHT_SEARCH_DATA";
    private static final String QUERY_PARAMETER_KEY = "trip_type";

    public static DeepLinkHelper dlh;
    /**
     * Public and static, so any caller may assign it; the instance method isContinuesDeepLinkFlow
     * only reads it.
     */
    public static boolean isContinuesDeepLinkFlow = false;
    public static String destinationForm = "";
    public static Class<?> destinationActivity;

    public static boolean isMCPushNeedHandle = true;
    public static BranchParam branchParam;
    public static JSONObject branchReferringParams;

    /**
     * Both deferred URLs live only in memory as static fields, so they last as long as the process
     * does.
     */
    private static String deferredDeeplinkUrl;
    private static String deferredTmpDeeplinkUrl;

    /**
     * refreshThenOpenScreen sets this to true before it opens My Trips, and it stays true until
     * setFromDeepLinkToMyTrips(false) is called.
     */
    private  static Boolean isFromDeepLinkToMyTrips = false;
    /**
     * Hands the whole Intent to the login utility, which picks the entry page; no parameters are
     * read here.
     */
    public static void handleLrpIntent(Context context, Intent intent){
        LrpLoginUtil.INSTANCE.launchEntryPageForIntent(context, intent);
    }

    public static void refreshThenOpenScreen(Context context) {
        // The lambda runs when the profile holder delivers its callback, not at registration, so
        // My Trips opens only after that callback; the flag is set first so it is already true
        // when the screen starts.
        ProfileHolder.Companion.getInstance().registerProfileCallBack(mLrpMemberAccountDetailResponseDataModel ->{
            DeepLinkHelper.getInstance().setFromDeepLinkToMyTrips(true);
            Router.get(AppRouter.class).openMyTrips(context,null);
                }
        );
    }

    public static String getDeferredDeeplinkUrl() {
        return deferredDeeplinkUrl;
    }

    public static String getDeferredTmpDeeplinkUrl() {
        return deferredTmpDeeplinkUrl;
    }
    /**
     * Creates the instance on the first call and returns the same one afterwards; the instance has
     * no fields of its own, so its methods only read or write the static state.
     */
    public static DeepLinkHelper getInstance() {
        if (dlh == null) {
            dlh = new DeepLinkHelper();
        }
        return dlh;
    }
    public static void setBranchParam(BranchParam param) {
        branchParam = param;
    }

    public static void setBranchReferringParams(JSONObject referringParams) {
        branchReferringParams = referringParams;
    }
    public static void setDeferredDeeplinkUrl(String url) {
        deferredDeeplinkUrl = url;
    }

    public static void setDeferredTmpDeeplinkUrl(String tmpDeeplinkUrl) {
        deferredTmpDeeplinkUrl = tmpDeeplinkUrl;
    }
    public static void setDestinationActivity(Class<?> oActivity) {
        destinationActivity = oActivity;
    }


    public static void setMcPushNeedHandle(boolean isWeb){
        isMCPushNeedHandle = isWeb;
    }

    public boolean isContinuesDeepLinkFlow() {
        return isContinuesDeepLinkFlow;
    }

    private static final String TAG = "e0";

    public String getUrlFromIntent(Intent oIntent){
        if (oIntent == null) {
            return null;
        }
        String url;
        if (oIntent.getData() == null) {
            url = oIntent.getStringExtra("url");
        } else {
            url = oIntent.getData().getQueryParameter("url");
        }

        return url;
    }

    /**
     * True only for a non-null Intent whose action equals ACTION_DEEP_LINK_METHOD exactly, with
     * case counted.
     */
    public boolean isDeepLinkMethodAction(Intent oIntent){
        if(oIntent != null && oIntent.getAction() != null && oIntent.getAction().equals("ACTION_DEEP_LINK_METHOD")){
            return true;
        } else {
            return false;
        }
    }

    public boolean isFromDeepLinkToMyTrips() {
        return isFromDeepLinkToMyTrips;
    }

    /**
     * The Intent must be non-null; a missing extra reads as false.
     */
    public boolean isShowPopup(Intent intent){
        return intent.getBooleanExtra("isShowPopup", false);
    }

    /**
     *  Returns the "action" query parameter of the deep link, e.g. ...?action=REGISTER_ASSIGNMENT
     *
     */
    public String getActionFromUri(Uri data) {
        if (data == null) {
            return null;
        }else{
            return data.getQueryParameter("action");
        }

    }

    /**
     * Returns null when the Uri or its action parameter is missing, so a prefill needs an action.
     * The flags come from case-insensitive matches: by-city is true only for 1, the departure flag
     * only for D (anything else, including a missing value, gives false), and the carrier flag
     * only for cx.
     */
    public FlightStatusSearchPrefillDataModel parseFlightStatusPrefill(Uri data){
        if (data == null) {
            return null;
        }else {
            String action = getActionFromUri(data);
            if (action == null) {
                return null;
            }

            boolean bByCityMode = "1".equalsIgnoreCase(data.getQueryParameter(QueryParam.BY_CITY.getValue()));
            String origin = data.getQueryParameter(QueryParam.ORIGIN.getValue());
            String destination = data.getQueryParameter(QueryParam.DESTINATION.getValue());
            String departureArrivalValue = data.getQueryParameter(QueryParam.DEPARTURE_ARRIVAL.getValue());
            boolean bIsDepartureChosen = "D".equalsIgnoreCase(departureArrivalValue);

            String flightDate = data.getQueryParameter(QueryParam.FLIGHT_DATE.getValue());
            // The API date is turned into a position in the flight status date list. The loop has
            // no break, so if several items match, the last index wins. Null items are skipped,
            // and -1 stays when nothing matches or the date parameter is missing. For example,
            // with three items where only the second matches, the result is 1.
            ArrayList<FlightDateListObject> list = FlightStatusDates.getInstance().getFlightStatusDates();
            // convert api flight date to selection date
            int selectionFlightDate = -1;
            for (int index = 0; index < list.size(); index++) {
                FlightDateListObject item = list.get(index);
                if (item != null && item.getDateInApiCall().equalsIgnoreCase(flightDate)) {
                    selectionFlightDate = index;
                }
            }

            String carrierCode = data.getQueryParameter(QueryParam.CARRIER_CODE.getValue());
            boolean isCX = "cx".equalsIgnoreCase(carrierCode);

            String flightNumber = data.getQueryParameter(QueryParam.FLIGHT_NUMBER.getValue());

            return new FlightStatusSearchPrefillDataModel(
                    bByCityMode,
                    origin,
                    destination,
                    bIsDepartureChosen,
                    selectionFlightDate,
                    isCX,
                    flightNumber,
                    action);
        }
    }
    public void  setFromDeepLinkToMyTrips(boolean isDeepLink) {
        isFromDeepLinkToMyTrips = isDeepLink;
    }

    public void showPopupMessage(Intent intent, Context context){
        String popupMessage = intent.getStringExtra("popupMsg");
        // The dialog is cancelable, has only an OK label set, and its negative callback does
        // nothing.
        new DialogFactory(context).newBuilder()
                .setMessage(popupMessage)
                .setPositiveStr(MessageHandler.getMessage("common.ok"))
                .setCancelable(true)
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    @DialogCallbackMarker
                    public void onNegativeClick(View v) {
                    }

                    @Override
                    public void onPositiveClick(View v) {
                        // The context passed to showPopupMessage must be an Activity, since it is
                        // cast here on OK; only a DeepLinkActivity is finished, and other
                        // activities stay open.
                        Activity activity = (Activity) context;
                        if (activity instanceof DeepLinkActivity) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }


}
