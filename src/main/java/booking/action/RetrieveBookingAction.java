/*
 * Describes one booking retrieve or cleanup request, identified by an action-type string passed to
 * RequestModelBase. The constructor marks the two automatic retrieve types as needing the cache.
 * The static helpers let code that holds only a RequestModelBase test whether it is a detail or
 * summary retrieve, or whether it came from flight rearrangement or the MMB hub. Each helper
 * returns false for null or for any model that is not a RetrieveBookingAction. Booking identity
 * fields are public and also have setters, so either path leaves the same state.
 */
package booking.action;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo;

import app.booking.model.RequestModelBase;

/**
 * Data model class for retrieve booking action, which include full load and summary load.
 */
public class RetrieveBookingAction extends RequestModelBase {
    /**
     * Action-type values; the detail and summary pairs, each in a manual and an automatic form,
     * are what isRetrieveDetail and isRetrieveSummary match against.
     */
    public static final String ACTION_MANUAL_RETRIEVE_DETAIL = "ACTION_MANUAL_RETRIEVE_DETAIL";
    public static final String ACTION_MANUAL_RETRIEVE_SUMMARY = "ACTION_MANUAL_RETRIEVE_SUMMARY";
    public static final String ACTION_AUTO_RETRIEVE_DETAIL = "ACTION_AUTO_RETRIEVE_DETAIL";
    public static final String ACTION_AUTO_RETRIEVE_SUMMARY = "ACTION_AUTO_RETRIEVE_SUMMARY";
    public static final String ACTION_OCCI_REFRESH_SUMMARY = "ACTION_OCCI_REFRESH_SUMMARY";
    public static final String ACTION_OCCI_DELETE_ALL_DATA = "ACTION_OCCI_DELETE_ALL_DATA";
    public static final String ACTION_DELETE_ALL_DATA = "ACTION_DELETE_ALL_DATA";
    /**
     * The value text differs from the constant's name, so callers should compare against this
     * constant rather than a literal built from the name.
     */
    public static final String ACTION_SUMMARY_HOME_SCREEN = "ACTION_OCCI_REFRESH_SUMMARY_HOMESCREEN";

    // basic
    public String pnr;
    public String familyName;
    public String givenName;
    public String eTicket;
    public String bookingToken;
    public String clearCacheMode;

    // occi
    private OCCIDeepLinkInfo occiDeeplinkInfo;
    /**
     * Both flags default to false and are read only through isFromFltRearrange and isFromMMBhub.
     */
    private boolean requestFromFltRearrange;
    private boolean isRequestFromMMBhub;

    /**
     * A null actionType makes the string switch below throw NullPointerException; any type other
     * than the two automatic retrieves leaves the cache requirement untouched.
     */
    public RetrieveBookingAction(String actionType) {
        super(actionType);
        // automatic retrieves are served from cache
        switch (actionType) {
            case ACTION_AUTO_RETRIEVE_SUMMARY:
            case ACTION_AUTO_RETRIEVE_DETAIL:
                setRequireCache(true);
                break;
            default:
                break;
        }
    }

    /**
     * Check whether the given action type is a full retrieve action.
     *
     * @param requestModel - A request model for MMB flow.
     * @return If the request model is for a full retrieve action.
     */
    public static boolean isRetrieveDetail(RequestModelBase requestModel) {
        // The instanceof test is false for null, so null input returns false; equals is called on
        // the constant, so a null action type also yields false rather than throwing.
        return !(requestModel instanceof RetrieveBookingAction)
                ? false
                : ACTION_MANUAL_RETRIEVE_DETAIL.equals(requestModel.getActionType())
                || ACTION_AUTO_RETRIEVE_DETAIL.equals(requestModel.getActionType());
    }

    /**
     * Check whether the given action type is a summary retrieve action.
     *
     * @param requestModel - A request model for MMB flow.
     * @return If the request model is for a summary retrieve action.
     */
    public static boolean isRetrieveSummary(RequestModelBase requestModel) {
        return !(requestModel instanceof RetrieveBookingAction)
                ? false
                : ACTION_MANUAL_RETRIEVE_SUMMARY.equals(requestModel.getActionType())
                || ACTION_AUTO_RETRIEVE_SUMMARY.equals(requestModel.getActionType());
    }

    /**
     * The cast is reached only after the instanceof check passes, so it cannot throw
     * ClassCastException.
     */
    public static boolean isFromFltRearrange(RequestModelBase requestModelBase) {
        return !(requestModelBase instanceof RetrieveBookingAction)
                ? false
                : ((RetrieveBookingAction) requestModelBase).requestFromFltRearrange;
    }

    public static boolean isFromMMBhub(RequestModelBase requestModelBase) {
        return !(requestModelBase instanceof RetrieveBookingAction)
                ? false
                : ((RetrieveBookingAction) requestModelBase).isRequestFromMMBhub;
    }

    public void setRequestFromMMBhub(boolean requestFromMMBhub) {
        isRequestFromMMBhub = requestFromMMBhub;
    }

    public void setETicket(String eTicket) {
        this.eTicket = eTicket;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public OCCIDeepLinkInfo getOcciDeeplinkInfo() {
        return occiDeeplinkInfo;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public void setClearCacheMode(String clearCacheMode) {
        this.clearCacheMode = clearCacheMode;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setOcciDeeplinkInfo(OCCIDeepLinkInfo occiDeeplinkInfo) {
        this.occiDeeplinkInfo = occiDeeplinkInfo;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setRequestFromFltRearrange(boolean requestFromFltRearrange) {
        this.requestFromFltRearrange = requestFromFltRearrange;
    }
}
