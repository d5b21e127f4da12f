/*
 * Manages the booking hub's data: it builds summary and detail retrieval actions, answers cache
 * lookups from local booking storage and member summary preferences, and issues the remote calls
 * through BookingRefreshManager. Results flow back through the inherited
 * storeAndPostResult/postError or EventBus posts. A successful summary is merged into storage,
 * posted as an ExtraResponse, and then triggers one detail request per booking token. Detail
 * responses are marked FULL so later cache checks accept them. Separate calls cover seat maps,
 * meal selection, adding a booking and recording consent, and openConsentOrHub routes the user to
 * a consent screen or to the hub.
 */
package com.jallenex.mobile.olss.helper;

import booking.action.RetrieveBookingAction;
import app.analytics.TrackingSession;
import app.context.AppContextHolder;
import app.booking2.BookingStorage;
import app.booking2.MmbMemberSummaryPrefs;
import app.security.ThrowHelper;
import app.login.LoginDataModel;
import app.login.SessionStore;
import app.meal.model.MealSegment;
import app.meal.model.MealUpdateRequestBody;
import app.booking3.AppUtils;
import app.registry.AppRegistry;
import app.booking.model.RequestModelBase;
import responsemodel.ExtraResponse;
import responsemodel.RequestHolder;
import responsemodel.RequestWrapper;
import app.booking4.BookingRefreshManager;
import app.session.PassengerBookingManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.AddBookingRequest;
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response.AddBookingResponse;
import com.jallenex.cxmobile.lrp_profile_aos.utils.ProfileCacheHelper;
import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed;
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer;
import com.jallenex.mobile.olss.bookingService.dataModel.RecordConsentResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.SeatMapRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSummary;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingLevel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataProvider.BookingSummaryProvider;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking.SeatMapModelV2;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.shareUtils.hvDependence.helpers.BaseHandler;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;

import org.braledex.android.auth.AccessToken;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends BaseHandler and points the inherited dataManager at the same BookingStorage singleton,
 * so base-class cache operations and this class's lookups see the same stored bookings.
 */
public class MmbHubHelper extends BaseHandler {

    /**
     * Static, so it is shared by every instance, including the throwaway one built in
     * refreshBookingsInBackground. Once one auto summary fetch has been answered from cache, every
     * later auto fetch goes to the network, even if the cache is still valid.
     */
    private static AtomicBoolean hasPerformedFirstAutoFetch = new AtomicBoolean(false);
    /**
     * Failure codes handed to postError and MmbHelperCallback.onFailure. Their meaning depends on
     * the call: detail fetches map a Retrofit error to TECH and a thrown failure to NO_INTERNET.
     * Seat map, add booking, meal and consent calls map a Retrofit error to BUSSINESS, a throwable
     * to TECH, and a failed connectivity pre-check to NO_INTERNET.
     */
    public static final int RETRIEVE_FAILED_BUSSINESS = 0;
    public static final int RETRIEVE_FAILED_TECH = 1;
    public static final int RETRIEVE_FAILED_NO_INTERNET = 2;

    public static final int CN_CONSENT_REQUEST_CODE = 86;

    /**
     * Keys of the parameter map built by buildParams for detail fetches; KEY_CLEAR_CACHE is
     * present only when a non-empty clear-cache value was given.
     */
    public static final String KEY_GIVEN_NAME = "givenName";
    public static final String KEY_FAMILY_NAME = "familyName";
    public static final String KEY_PNR = "pnr";
    public static final String KEY_ETICKET = "eticketNumber";
    public static final String KEY_CLEAR_CACHE = "clearCache";

    /**
     * Entry-point tags passed as openBy. openConsentOrHub translates only five of them into
     * Korean-consent values, and any other tag falls to the default. The Chinese consent screen
     * and the hub receive the raw tag unchanged.
     */
    public static final String MMB_HUB_OPEN_BY_HOME_PAGE = "MMB_HUB_OPEN_BY_HOME_PAGE";
    public static final String MMB_HUB_OPEN_BY_SUMMARY_PAGE = "MMB_HUB_OPEN_BY_SUMMARY_PAGE";
    public static final String MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE = "MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE";
    public static final String MMB_HUB_OPEN_BY_ORDER_REVIEW = "MMB_HUB_OPEN_BY_ORDER_REVIEW";
    public static final String MMB_HUB_OPEN_BY_NDC_ANC_CONFIRMATION = "MMB_HUB_OPEN_BY_NDC_ANC_CONFIRMATION";
    public static final String MMB_HUB_OPEN_BY_NAVIGATION_MENU = "MMB_HUB_OPEN_BY_NAVIGATION_MENU";
    public static final String MMB_HUB_OPEN_BY_OLCI_CONFIRMATION_PAGE_IF_RELAUNCH_RETURN_HOME = "MMB_HUB_OPEN_BY_OLCI_CONFIRMATION_PAGE_IF_RELAUNCH_RETURN_HOME";
    public static final String MMB_HUB_OPEN_BY_OCCI_DEEPLINK = "MMB_HUB_OPEN_BY_OCCI_DEEPLINK";
    public static final String MMB_HUB_OPEN_BY_NDC_CONFIRMATION_RETRIEVE = "MMB_HUB_OPEN_BY_NDC_CONFIRMATION_RETRIEVE";
    public static final String MMB_HUB_OPEN_BACK_FROM_CC = "MMB_HUB_OPEN_BACK_FROM_CC";
    public static final String MMB_HUB_OPEN_BACK_FROM_SINGLE_TOKEN_SUCCESS_PAGE = "MMB_HUB_OPEN_BACK_FROM_SINGLE_TOKEN_SUCCESS_PAGE";
    public static final String MMB_HUB_OPEN_BACK_FROM_SINGLE_TOKEN_ERROR_PAGE = "MMB_HUB_OPEN_BACK_FROM_SINGLE_TOKEN_ERROR_PAGE";
    public static final String MMB_HUB_OPEN_BACK_FROM_DV_UPGRADE_OPTIONS_SUCCESS_PAGE = "MMB_HUB_OPEN_BACK_FROM_DV_UPGRADE_OPTIONS_SUCCESS_PAGE";
    public static final String MMB_HUB_OPEN_BACK_FROM_ANCILLARY_ERROR_PAGE = "MMB_HUB_OPEN_BACK_FROM_ANCILLARY_ERROR_PAGE";
    public static final String MMB_HUB_OPEN_BACK_FROM_BOOKABLE_UPGRADE_CANCEL_SUCCESS_PAGE = "MMB_HUB_OPEN_BACK_FROM_BOOKABLE_UPGRADE_CANCEL_SUCCESS_PAGE";
    public static final String MMB_HUB_OPEN_BACK_FROM_SIGN_IN = "MMB_HUB_OPEN_BACK_FROM_SIGN_IN";
    public static final String MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL = "MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL";
    public static final String MMB_HUB_FFP_LATE_SIGN_IN_RETRIEVE_BOOKING_FAIL = "MMB_HUB_FFP_LATE_SIGN_IN_RETRIEVE_BOOKING_FAIL";
    public static final String MMB_HUB_FFP_LATE_SIGN_IN_SUCCESS_OR_RETRIEVE_BOOKING_FAIL = "MMB_HUB_FFP_LATE_SIGN_IN_SUCCESS_OR_RETRIEVE_BOOKING_FAIL";
    public static final String MMB_HUB_OPEN_BACK_FROM_FFP_LATE_SIGN_IN_SUCCESS = "MMB_HUB_OPEN_BACK_FROM_FFP_LATE_SIGN_IN_SUCCESS";

    /**
     * Kept alongside the inherited context; most storage, prefs and activity calls in this class
     * use this field, while some remote calls use the inherited one.
     */
    private final Context mContext;
    /**
     * Singleton remote service used for detail, seat map, add booking, meal and consent calls.
     */
    private final BookingRefreshManager mMMBService;
    /**
     * Public so callers can reach storage directly; it is the same object as the inherited
     * dataManager.
     */
    public BookingStorage mMMBBookingDataManager;

    /**
     * Both collaborators are fetched from shared instances, so creating many helpers does not
     * create separate caches.
     */
    public MmbHubHelper(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        mMMBService = BookingRefreshManager.getInstance();
        mMMBBookingDataManager = BookingStorage.Companion.getInstance(mContext);
        this.dataManager = mMMBBookingDataManager;
    }

    /**
     * The action string decides which cache lookup and which remote call getCachedResult and
     * fetchFromRemote choose.
     */
    @NonNull
    public static RetrieveBookingAction createDetailRequest(boolean isAuto) {
        return isAuto ?
            new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_DETAIL") :
            new RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_DETAIL");
    }

    /**
     * Only auto requests can carry the post-sign-in flag; a manual request ignores
     * isPostSigninCache entirely.
     */
    @NonNull
    public static RetrieveBookingAction createSummaryRequest(boolean isAuto, boolean isPostSigninCache) {
        RetrieveBookingAction summaryRequest;
        if (isAuto) {
            summaryRequest = new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_SUMMARY");
            if (isPostSigninCache) {
                summaryRequest.setPostSigninCacheDetails(true);
            }
        } else {
            summaryRequest = new RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_SUMMARY");
        }
        return summaryRequest;
    }

    /**
     * Static wrappers used by the anonymous callbacks so they route through one helper instance.
     * Success stores the data and posts it; the four error wrappers below all delegate to
     * postError identically and differ only in the name used at the call site.
     */
    public static void notifyDetailSuccess(
        MmbHubHelper helper,
        RequestModelBase request,
        PrimaryKeyed data) {
        helper.storeAndPostResult(request, data);
    }

    public static void notifyDetailError(
        MmbHubHelper helper,
        RequestModelBase request,
        int failureReason,
        Object errorPayload) {
        helper.postError(request, failureReason, errorPayload);
    }

    public static void notifyDetailException(
        MmbHubHelper helper,
        RequestModelBase request,
        int failureReason,
        Object errorPayload) {
        helper.postError(request, failureReason, errorPayload);
    }

    public static void notifySummaryError(
        MmbHubHelper helper,
        RequestModelBase request,
        int failureReason,
        Object errorPayload) {
        helper.postError(request, failureReason, errorPayload);
    }

    public static void notifySummaryException(
        MmbHubHelper helper,
        RequestModelBase request,
        int failureReason,
        Object errorPayload) {
        helper.postError(request, failureReason, errorPayload);
    }

    /**
     * Expires the first stored booking so the next detail cache check treats it as stale; nothing
     * happens when storage holds no booking.
     */
    public void forceRefreshCurrentBooking() {
        expireBooking(mMMBBookingDataManager.getFirstBooking());
    }

    /**
     * Expiry is in epoch seconds, so 0 is earlier than any server time and isBookingExpired
     * returns true on the next check. A null booking is ignored, so callers can pass an unchecked
     * lookup result.
     */
    public void expireBooking(MmbBookingModel booking) {
        if (booking != null) {
            booking.setExpiryTime(0);
            mMMBBookingDataManager.saveBooking(booking);
        }
    }

    /**
     * A null or empty key is reported through ThrowHelper.fail; the return keeps the lookup from
     * running if fail returns normally. An unknown key reaches expireBooking as null and is
     * ignored.
     */
    public void forceRefreshBooking(String compoundKey) {
        if (compoundKey == null || compoundKey.equals("")) {
            ThrowHelper.fail("Can NOT force refresh booking if compoundKey is null or empty");
            return;
        }
        expireBooking(getBookingByCompoundKey(compoundKey));
    }

    /**
     * Only members have a summary cache in MmbMemberSummaryPrefs; for non-members this does
     * nothing and their per-booking expiry must be cleared instead.
     */
    public void expireSummaryCache() {
        if (SessionStore.isMember(mContext)) {
            MmbMemberSummaryPrefs.INSTANCE.setExpiryTime(mContext, 0L);
        }
    }


    /**
     * Copies flight, carrier, cabin and airport details from the segment. It then adds passengers:
     * a null selectedPassIds includes every passenger, while an empty list includes none. Example:
     * segment passengers P1, P2, P3 with selection [P2] gives a request with only P2, carrying its
     * hasInfants flag.
     */
    public SeatMapRequestBody buildSeatMapRequest(BookingSegment bookingSegment, ArrayList<String> selectedPassIds,
                                                  String mode) {
        SeatMapRequestBody request = new SeatMapRequestBody();
        request.setDepartureDate(bookingSegment.getTransportInfo().getFlightDate());
        request.setMarketCompany(bookingSegment.getMarketCompany());
        request.setOperatingCompany(bookingSegment.getTransportInfo().getOperatingCompany());
        request.setMarketSegmentNo(bookingSegment.getMarketSegmentNo());
        request.setOperateSegmentNo(bookingSegment.getOperateSegmentNo());
        request.setCabinClass(bookingSegment.getTransportInfo().getCabinClass());
        request.setSegmentID(bookingSegment.getSegmentId());
        request.setOriginAirportCode(bookingSegment.getOdPair().getOrigin().getCode());
        request.setDestinationAirportCode(bookingSegment.getOdPair().getDestination().getCode());
        request.setSubClass(bookingSegment.getTransportInfo().getSubClass());

        ArrayList<SeatMapRequestBody.SeatMapPassenger> seatMapPassengers = new ArrayList<>();
        for (BookingSegmentPassenger bookingSegmentPassengerModel : bookingSegment.getSegmentPassengers()) {
            if (selectedPassIds == null || selectedPassIds.contains(bookingSegmentPassengerModel.getPassengerId())) {
                SeatMapRequestBody.SeatMapPassenger seatMapPassenger = new SeatMapRequestBody.SeatMapPassenger(
                    bookingSegmentPassengerModel.getPassengerId(),
                    bookingSegmentPassengerModel.getPassengerType(),
                    bookingSegmentPassengerModel.getFamilyName(),
                    bookingSegmentPassengerModel.getGivenName(),
                    bookingSegmentPassengerModel.hasInfants()
                );
                seatMapPassengers.add(seatMapPassenger);
            }
        }
        request.setPassengers(seatMapPassengers);
        return request;
    }


    /**
     * Walks every segment of the stored booking, not just the focused one. A segment receives the
     * new meal when it is the focused segment, or when forceApplyAll is set and that passenger may
     * apply meals to all. For every other segment, updatePassengerMeal is told not to apply, so
     * any existing selection for that passenger there is removed. Example: segments S1, S2, S3,
     * focus S2, forceApplyAll false: S2 gets the new code, and the passenger's entries in S1 and
     * S3 are dropped.
     */
    public void syncSegmentSelections(
        ArrayList<MealSegment> mealSegments,
        String compoundKey,
        String focusedSegmentId,
        String focusedPassengerId,
        String updatedMealCode,
        boolean forceApplyAll) {
        MmbBookingModel booking = getBookingByCompoundKey(compoundKey);

        for (BookingSegment segment : booking.getSegments()) {

            // Read from the stored booking, so "previous" means the meal already saved on the
            // server copy, not an earlier pending edit in mealSegments.
            String previousMealCode = getMealCode(compoundKey, segment.getSegmentId(), focusedPassengerId);
            boolean canApplyAll = canApplyMealToAll(compoundKey, segment.getSegmentId(), focusedPassengerId);
            boolean updateAllSegments = (forceApplyAll && canApplyAll);
            boolean isFocusedSegment = segment.getSegmentId().equals(focusedSegmentId);
            boolean applyToCurrentSegment = updateAllSegments || isFocusedSegment;

            // Returns null for a non-applying segment that has no pending entry, in which case
            // there is nothing to update or remove.
            MealSegment mealSegment = getOrCreateSegmentEntry(mealSegments, segment, applyToCurrentSegment);

            if (mealSegment != null) {
                updatePassengerMeal(mealSegment, previousMealCode, updatedMealCode, focusedPassengerId,
                    applyToCurrentSegment);

                // remove segment if no meal selected
                if (!mealSegment.hasMealDetails()) {
                    // Removes only from the pending list, not from booking.getSegments(), so the
                    // loop being iterated is unaffected.
                    mealSegments.remove(mealSegment);
                }
            }
        }
    }

    /**
     * The compound key is built by storage, so lookups here match whatever key format saveBooking
     * uses.
     */
    public final MmbBookingModel findBookingByPnrAndTicket(String pnr, String ticket) {
        String compoundKey = mMMBBookingDataManager.buildCompoundKey(pnr, ticket);
        return mMMBBookingDataManager.findByCompoundKey(compoundKey);
    }

    /**
     * Empty ticket, so this only finds bookings stored under the key built from a PNR with an
     * empty ticket.
     */
    public MmbBookingModel findBookingByPnr(String pnr) {
        return findBookingByPnrAndTicket(pnr, "");
    }

    /**
     * A booking token, when present, wins over PNR/ticket; with neither set, the PNR/ticket lookup
     * runs on whatever the action's fields hold.
     */
    public final MmbBookingModel findBookingForRequest(RetrieveBookingAction action) {
        return TextUtils.isEmpty(action.bookingToken) ?
            findBookingByPnrAndTicket(action.pnr, action.eTicket) :
            mMMBBookingDataManager.findByBookingToken(action.bookingToken);
    }

    public String buildCompoundKey(String pnr, String ticket) {
        return mMMBBookingDataManager.buildCompoundKey(pnr, ticket);
    }

    /**
     * Searches the matching segment for the passenger, and for each passenger checks only the
     * first infant. Returns "" when the segment or passenger is not found, which
     * updatePassengerMeal then treats as "no previous meal".
     */
    public final String getMealCode(
        String compoundKey,
        String segmentId,
        String passengerId) {
        MmbBookingModel booking = getBookingByCompoundKey(compoundKey);
        for (
            BookingSegment segment : booking.getSegments()) {
            if (segment.getSegmentId().equals(segmentId)) {
                for (BookingSegmentPassenger passenger :
                    segment.getSegmentPassengers()) {
                    if (passenger.getPassengerId().equals(passengerId)) {
                        return passenger.getMeal().getMealCode();
                    } else {
                        if (!OlssHelper.INSTANCE.isListNullOrEmpty(passenger.getInfants())
                            && passenger.getInfants().get(0).getPassengerId().equals(passengerId)) {
                            return passenger.getInfants().get(0).getMeal().getMealCode();
                        }
                    }
                }

            }
        }
        return "";
    }

    /**
     * Reads MmbMemberSummaryPrefs.getLastUpdateStamp; the token sent with summary calls is read
     * separately via getBookingToken in fetchBookingSummary.
     */
    public String getStoredBookingToken() {
        return MmbMemberSummaryPrefs.INSTANCE.getLastUpdateStamp(mContext);
    }

    /**
     * Zero means no summary has been stored, which makes getSummaryCacheResult return null and
     * forces a remote fetch.
     */
    public long getLastUpdateTimestamp() {
        return MmbMemberSummaryPrefs.INSTANCE.getLastUpdateTimeStamp(mContext);
    }

    /**
     * Uses the profile cache's rloc as the PNR; the resulting map never carries a clear-cache
     * entry.
     */
    public Map<String, Object> buildProfileParams() {
        LoginDataModel userProfile = ProfileCacheHelper.getOrCreateCache(context);
        return buildParamsWithoutCache(
            userProfile.getRloc(),
            userProfile.getEticketNumber(),
            userProfile.getFamilyName(),
            userProfile.getGivenName());
    }

    public Map<String, Object> buildParamsWithoutCache(String pnr, String eTicket, String familyName,
                                                       String givenName) {
        return buildParams(pnr, eTicket, familyName, givenName, "");
    }

    /**
     * ArrayMap keeps the map small; the four identity entries are always present, even when null,
     * while KEY_CLEAR_CACHE is added only for a non-empty value.
     */
    public Map<String, Object> buildParams(String pnr, String eTicket, String familyName, String givenName,
                                           String clearCache) {
        Map<String, Object> params = new ArrayMap<>();
        params.put(KEY_FAMILY_NAME, familyName);
        params.put(KEY_GIVEN_NAME, givenName);
        params.put(KEY_PNR, pnr);
        params.put(KEY_ETICKET, eTicket);
        if (!TextUtils.isEmpty(clearCache)) {
            params.put(KEY_CLEAR_CACHE, clearCache);
        }
        return params;
    }

    /**
     * Outcomes: an existing entry is removed when the meal is deselected or this segment is not
     * being applied to, and otherwise gets the new code. With no entry, a new one is added only
     * when applying a changed meal. Example: previous "" and updated "X" while applying adds X;
     * previous "X" and updated "X" removes the entry.
     */
    public final void updatePassengerMeal(MealSegment mealSegment, String previousMealCode, String updatedMealCode,
                                          String passengerId, boolean isApplyingToAll) {
        MealSegment.MealDetail existingMeal = mealSegment.findMealDetailByPassengerId(passengerId);

        // Choosing the meal that is already saved counts as deselecting it, so a second tap on the
        // same option clears the pending change.
        boolean mealDeselected = previousMealCode.equals(updatedMealCode);

        if (existingMeal != null) {
            if (mealDeselected || !isApplyingToAll) {
                mealSegment.removeMealDetail(existingMeal);
            } else {
                existingMeal.setMealCode(updatedMealCode);
            }
        } else if (!mealDeselected && isApplyingToAll) {
            mealSegment.addMealDetail(updatedMealCode, passengerId);
        }
    }

    /**
     * Server time in milliseconds is divided by 1000 so it compares with expiryTime in seconds.
     * Example: 5,000 ms becomes 5 s, which is past an expiry of 4 but not 5. Using
     * TimeSynchronizer avoids trusting the device clock.
     */
    public final boolean isBookingExpired(MmbBookingModel booking) {
        return TimeSynchronizer.getInstance().getServerTime()
            .toInstant().toEpochMilli() / 1000L
            > booking.getExpiryTime();
    }

    public boolean isSummaryCacheExpired() {
        return MmbMemberSummaryPrefs.INSTANCE.isExpired(mContext);
    }

    /**
     * Same traversal as getMealCode (passenger first, then the first infant), returning that
     * meal's apply-to-all flag; false when nothing matches.
     */
    public final boolean canApplyMealToAll(String compoundKey, String segmentId, String passengerId) {
        MmbBookingModel booking = getBookingByCompoundKey(compoundKey);
        for (BookingSegment segment : booking.getSegments()) {
            if (segment.getSegmentId().equals(segmentId)) {
                for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
                    if (passenger.getPassengerId().equals(passengerId)) {
                        return passenger.getMeal().getIsAbleToApplyAll();
                    }
                    if (!OlssHelper.INSTANCE.isListNullOrEmpty(passenger.getInfants())
                        && passenger.getInfants().get(0).getPassengerId().equals(
                        passengerId)) {
                        return passenger.getInfants().get(0).getMeal().getIsAbleToApplyAll();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies the level of the already stored copy onto the incoming model before storing. This
     * keeps storing from replacing the stored level with whatever the incoming model carried. A
     * null model skips the copy but is still passed to storeAndPostResult.
     */
    public void applyCachedBookingLevel(RetrieveBookingAction request, MmbBookingModel dicePresentedModel) {
        if (dicePresentedModel != null) {
            MmbBookingModel cachedBooking = getBookingByCompoundKey(
                buildCompoundKey(dicePresentedModel.getBookingReference(), dicePresentedModel.geteTicketNumber()));
            if (cachedBooking != null) {
                dicePresentedModel.setBookingLevel(cachedBooking.getBookingLevel());
            }
        }

        storeAndPostResult(request, dicePresentedModel);
    }

    /**
     * Ignored unless the inherited isCurrentUserRequest accepts the request. Prefs are updated
     * first and the bookings merged into storage, so listeners see current data. Posting then
     * branches: the homescreen OCCI refresh posts bookings only, other deep-link requests post
     * only a RequestHolder, and the remaining requests post bookings and may trigger detail
     * fetches.
     */
    public void handleSummaryResponse(RequestModelBase request, BookingSummary bookingSummary,
                                      boolean isFromDeepLink) {
        Logger.d("onSummaryDataSuccess");
        if (isCurrentUserRequest(request)) {
            MmbMemberSummaryPrefs prefs = MmbMemberSummaryPrefs.INSTANCE;
            // Stored token is sent with the next summary call in fetchBookingSummary.
            prefs.setBookingToken(context, bookingSummary.getBookingToken());

            List<MmbBookingModel> bookings = extractBookings(bookingSummary);
            TrackingSession.INSTANCE.setBookingAvailable(!bookings.isEmpty());

            // A non-zero last-update stamp is what lets getSummaryCacheResult answer later
            // requests from cache.
            prefs.setLastUpdateTimeStamp(mContext, bookingSummary.getTimestamp().getLastUpdateTimestamp());
            prefs.setExpiryTime(mContext, bookingSummary.getTimestamp().getExpiryTime());

            // A missing on-hold flag is stored as false.
            prefs.setHasOnHoldBooking(mContext,
                bookingSummary.getHasOnHoldBooking() != null && bookingSummary.getHasOnHoldBooking());

            if (request.getActionType().equalsIgnoreCase("ACTION_OCCI_REFRESH_SUMMARY_HOMESCREEN")) {
                EventBus.getDefault().post(new ExtraResponse(request, bookings));
            } else if (isFromDeepLink) {
                EventBus.getDefault().post(new RequestHolder(request));
            } else {
                EventBus.getDefault().post(new ExtraResponse(request, bookings));
                // Manual and auto summaries, and any post-sign-in request, go on to request a
                // detail per booking; the homescreen and deep-link branches above never do.
                if (request.isPostSigninCacheDetails() || request.getActionType()
                    .equalsIgnoreCase("ACTION_MANUAL_RETRIEVE_SUMMARY") || request.getActionType()
                    .equalsIgnoreCase("ACTION_AUTO_RETRIEVE_SUMMARY")) {
                    fetchDetailsForSummary(bookingSummary);
                }
            }
        }
    }

    public List<MmbBookingModel> getAllBookings() {
        return mMMBBookingDataManager.getAllBookings();
    }

    public MmbBookingModel getCachedBooking(String compoundKey) {
        return mMMBBookingDataManager.findByCompoundKey(compoundKey);
    }

    /**
     * Clears the member summary prefs through the application-wide context before the base class
     * clears its own cache, so the summary timestamp is reset along with the stored data.
     */
    @Override
    public void clearCache(RequestModelBase request) {
        MmbMemberSummaryPrefs.INSTANCE.clear(AppContextHolder.INSTANCE.getContext());
        super.clearCache(request);
    }

    /**
     * Marked as an OCCI deep-link flow so a failure posts a RequestWrapper instead of an error,
     * and success posts a RequestHolder. It is only sent when the user is logged in.
     */
    public void refreshFromOcciDeepLink(OCCIDeepLinkInfo infoModel) {
        RetrieveBookingAction request = new RetrieveBookingAction("ACTION_OCCI_REFRESH_SUMMARY");
        request.setDeepLinkOCCIFlow(true);
        request.setOcciDeeplinkInfo(infoModel);
        submitRequestIfOnline(request);
    }

    /**
     * The token stored on the booking takes precedence; currentToken is returned only when no
     * booking matches the key.
     */
    public String resolveBookingToken(String currentToken, String bookingCompoundKey) {
        MmbBookingModel booking = getBookingByCompoundKey(bookingCompoundKey);
        if (booking != null) {
            return booking.getBookingToken();
        } else {
            return currentToken;
        }
    }

    public MmbBookingModel getBookingByCompoundKey(String bookingCompoundKey) {
        return mMMBBookingDataManager.findByCompoundKey(bookingCompoundKey);
    }

    /**
     * Uses the action's booking token plus a parameter map built from its identity fields and
     * clear-cache mode.
     */
    public void fetchBookingDetail(RetrieveBookingAction mmbRequestDataModel) {

        Map<String, Object> params = buildParams(mmbRequestDataModel.pnr, mmbRequestDataModel.eTicket,
            mmbRequestDataModel.familyName, mmbRequestDataModel.givenName, mmbRequestDataModel.clearCacheMode);

        mMMBService.fetchBooking(context, mmbRequestDataModel.bookingToken, params, Boolean.FALSE,
            new ApiCallback<>(new ApiCallback.ResponseListener<MmbBookingModel>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onSuccess(Response<MmbBookingModel> response) {
                    MmbBookingModel mmbBooking = response.body();
                    if (mmbBooking != null) {
                        // Marking the response FULL is what lets getDetailCacheResult accept this
                        // booking later, since it rejects anything below FULL.
                        mmbBooking.setBookingLevel(MmbBookingLevel.FULL);
                    }

                    notifyDetailSuccess(MmbHubHelper.this, mmbRequestDataModel, mmbBooking);
                }

                @Override
                public void onRetrofitError(RetrofitErrorModel retrofitError) {
                    // The error is posted before tracking, and only the first error code and
                    // message are sent to analytics.
                    notifyDetailError(MmbHubHelper.this, mmbRequestDataModel, RETRIEVE_FAILED_TECH, retrofitError);
                    if (retrofitError != null && retrofitError.getErrors() != null && !retrofitError.getErrors()
                        .isEmpty()) {
                        TealiumHelper.trackApiError(MmbBookingHelper2.getErrorTag(), "TRACKERS::APP",
                            "HUB::RETRIEVE_DETAILS::" + retrofitError.getErrors().get(0).getCode(),
                            retrofitError.getErrors().get(0).getMessage());
                    }
                }

                @Override
                public void onErrorResponse(Response response) {
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Any thrown failure is reported as NO_INTERNET, whatever its actual cause.
                    notifyDetailException(MmbHubHelper.this, mmbRequestDataModel, RETRIEVE_FAILED_NO_INTERNET,
                        throwable);
                }
            }));
    }

    public BookingSegment getSegmentByKey(String segmentCompoundKey) {
        return mMMBBookingDataManager.findSegmentByIdentifier(segmentCompoundKey);
    }

    /**
     * For auto summaries, a usable cache is one that is present, not expired and signed in by the
     * current user. When one exists, the first such call posts the cached list, requests the
     * missing details and returns without a network call. All other cases fall through to the
     * remote fetch.
     */
    public void fetchBookingSummary(RetrieveBookingAction mmbRequestDataModel) {
        if ("ACTION_AUTO_RETRIEVE_SUMMARY".equals(mmbRequestDataModel.getActionType())) {
            CacheResult cacheResult = getSummaryCacheResult();
            // An empty list from getSummaryCacheResult is non-null, so an empty but fresh cached
            // summary also counts as usable.
            if (cacheResult != null && cacheResult.model != null && !cacheResult.isCacheExpired && cacheResult.isCacheValid) {
                // compareAndSet both tests and sets in one step, so even concurrent callers get
                // the cache shortcut at most once.
                if (hasPerformedFirstAutoFetch.compareAndSet(false, true)) {
                    Logger.d("Auto-fetch: Using valid booking summary cache, skipping API call");
                    EventBus.getDefault().post(new ExtraResponse(mmbRequestDataModel, cacheResult.model));
                    // Cast is required because CacheResult.model is held untyped;
                    // getSummaryCacheResult always stores a list of bookings there.
                    fetchUncachedBookingDetails((List<MmbBookingModel>)cacheResult.model);
                    return;
                }
            }
        }
        
        boolean isDeepLinkOCCIFlow = mmbRequestDataModel.isDeepLinkOCCIFlow();

        String token = "";
        String idToken = "";
        // Without a current session token, empty strings are sent for both the bearer header value
        // and the ID token.
        AccessToken accessToken = SessionHandler.getCurrentToken();
        if (accessToken != null) {
            token = "Bearer " + accessToken.getValue();
            idToken = accessToken.getIdToken();
        }

        BookingRefreshManager.getInstance().fetchBookingSummary(
            token,
            idToken,
            MmbMemberSummaryPrefs.INSTANCE.getBookingToken(context),
            new ApiCallback<>(new ApiCallback.ResponseListener<BookingSummary>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onSuccess(Response<BookingSummary> response) {
                    // The deep-link flag is captured before the call so the callback uses the
                    // value the request had when it was sent.
                    handleSummaryResponse(mmbRequestDataModel, response.body(), isDeepLinkOCCIFlow);
                }

                @Override
                public void onRetrofitError(RetrofitErrorModel retrofitError) {
                    // Deep-link failures post the request in a RequestWrapper and skip both
                    // postError and analytics.
                    if (isDeepLinkOCCIFlow) {
                        EventBus.getDefault().post(new RequestWrapper(mmbRequestDataModel));
                    } else {
                        notifySummaryError(MmbHubHelper.this, mmbRequestDataModel, RETRIEVE_FAILED_TECH, retrofitError);
                        if (retrofitError != null && retrofitError.getErrors() != null && !retrofitError.getErrors()
                            .isEmpty()) {
                            TealiumHelper.trackApiError(MmbBookingHelper2.getErrorTag(), "TRACKERS::APP",
                                "SUMMARY::RETRIEVE_BOOKING::" + retrofitError.getErrors().get(0).getCode(),
                                retrofitError.getErrors().get(0).getMessage());
                        }
                    }
                }

                @Override
                public void onErrorResponse(Response response) {
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Same split as the Retrofit error branch; outside deep links a thrown failure
                    // is reported as NO_INTERNET.
                    if (isDeepLinkOCCIFlow) {
                        EventBus.getDefault().post(new RequestWrapper(mmbRequestDataModel));
                    } else {
                        notifySummaryException(MmbHubHelper.this, mmbRequestDataModel, RETRIEVE_FAILED_NO_INTERNET,
                            throwable);
                    }
                }
            }));
    }

    /**
     * Returns null (no usable cache) when the booking is missing, is only a summary entry, or is
     * below FULL level. Otherwise it returns the booking with its expiry and whether it was stored
     * under the current sign-in ID.
     */
    public final CacheResult getDetailCacheResult(RetrieveBookingAction action) {
        MmbBookingModel cachedBooking = findBookingForRequest(action);
        if (cachedBooking == null) return null;
        if (cachedBooking.getIsSummary()) return null;

        if (!cachedBooking.getBookingLevel().isAtLeast(MmbBookingLevel.FULL)) return null;

        boolean isCacheExpired = isBookingExpired(cachedBooking);
        boolean isCacheValid = getCurrentSignInId().equals(cachedBooking.getSigninID());
        return new CacheResult(cachedBooking, isCacheExpired, isCacheValid);
    }

    /**
     * A zero last-update stamp returns null. Empty storage returns an empty, valid result whose
     * expiry comes from prefs. Otherwise invalid bookings are deleted from storage, validity is
     * checked, and when the cache is fresh and valid, detail requests are issued for bookings
     * lacking a usable detail copy.
     */
    public final CacheResult getSummaryCacheResult() {
        if (getLastUpdateTimestamp() == 0) return null;

        List<MmbBookingModel> bookings = getAllBookings();
        if (bookings == null || bookings.isEmpty()) {
            // Validity is fixed at true here, since there are no bookings whose sign-in ID could
            // mismatch.
            boolean isCacheExpired = isSummaryCacheExpired();
            return new CacheResult(new ArrayList<>(), isCacheExpired, true);
        }

        List<MmbBookingModel> validBookings = removeInvalidBookings(bookings);
        boolean isCacheExpired = isSummaryCacheExpired();
        // checked against the stored list, including the invalid bookings just removed
        boolean isCacheValid = isAllSignedInByCurrentUser(bookings);

        // Details are requested here as a side effect of a cache lookup, so calling this method
        // can start network traffic.
        if (!isCacheExpired && isCacheValid) {
            fetchUncachedBookingDetails(validBookings);
        }

        return new CacheResult(validBookings, isCacheExpired, isCacheValid);
    }

    /**
     * Only the four summary/detail retrieval actions have a cache; OCCI refresh actions and
     * anything else return null.
     */
    @Override
    public CacheResult getCachedResult(RequestModelBase request) {
        RetrieveBookingAction action = (RetrieveBookingAction)request;
        switch (action.getActionType()) {
            case "ACTION_AUTO_RETRIEVE_SUMMARY":
            case "ACTION_MANUAL_RETRIEVE_SUMMARY":
                return getSummaryCacheResult();
            case "ACTION_AUTO_RETRIEVE_DETAIL":
            case "ACTION_MANUAL_RETRIEVE_DETAIL":
                return getDetailCacheResult(action);
        }
        return null;
    }

    /**
     * Nothing is sent while logged out. Non-members have their PNR, ticket and names taken from
     * the cached profile. Members keep whatever the action already holds.
     */
    public void submitRequestIfOnline(RetrieveBookingAction request) {
        LoginDataModel profile = ProfileCacheHelper.getOrCreateCache(mContext);
        if (SessionStore.isLoggedIn(mContext)) {
            if (profile != null && !SessionStore.isMember(mContext)) {
                request.setPnr(profile.getRloc());
                request.setETicket(profile.getEticketNumber());
                request.setFamilyName(profile.getFamilyName());
                request.setGivenName(profile.getGivenName());
            }
            request(request);
        }
    }

    /**
     * Members refresh through the summary call, everyone else through a single detail call. A
     * fresh helper is used, which still shares the static first-fetch flag and the storage
     * singletons.
     */
    public void refreshBookingsInBackground(boolean isAuto, boolean isPostSigninCache) {
        if (SessionStore.isLoggedIn(mContext)) {
            RetrieveBookingAction request = SessionStore.isMember(mContext) ?
                createSummaryRequest(isAuto, isPostSigninCache) :
                createDetailRequest(isAuto);
            new MmbHubHelper(context).submitRequestIfOnline(request);
        }
    }

    /**
     * Action types other than the six listed do nothing.
     */
    @Override
    public void fetchFromRemote(RequestModelBase request) {
        RetrieveBookingAction action = (RetrieveBookingAction)request;
        switch (action.getActionType()) {
            case "ACTION_OCCI_REFRESH_SUMMARY":
            case "ACTION_OCCI_REFRESH_SUMMARY_HOMESCREEN":
            case "ACTION_MANUAL_RETRIEVE_SUMMARY":
            case "ACTION_AUTO_RETRIEVE_SUMMARY":
                fetchBookingSummary(action);
                break;
            case "ACTION_MANUAL_RETRIEVE_DETAIL":
            case "ACTION_AUTO_RETRIEVE_DETAIL":
                fetchBookingDetail(action);
                break;
        }
    }

    /**
     * Unlike submitRequestIfOnline this does not check login state; it sends only when a cached
     * profile exists and always overwrites the identity fields from it.
     */
    public void attachProfileAndSubmit(RetrieveBookingAction request) {
        LoginDataModel profile = ProfileCacheHelper.getOrCreateCache(mContext);
        if (profile != null) {
            request.setPnr(profile.getRloc());
            request.setETicket(profile.getEticketNumber());
            request.setFamilyName(profile.getFamilyName());
            request.setGivenName(profile.getGivenName());
            request(request);
        }
    }

    /**
     * One auto detail request per summary booking; bookings without a token are skipped, since a
     * detail request needs one.
     */
    public final void fetchDetailsForSummary(BookingSummary bookingSummary) {
        for (MmbBookingModel booking : bookingSummary.getBookings()) {
            RetrieveBookingAction detailRequest = new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_DETAIL");
            if (OlssHelper.isNullOrEmpty(booking.getBookingToken())) continue;

            detailRequest.setBookingToken(booking.getBookingToken());
            request(detailRequest);
        }
    }

    /**
     * First pass selects bookings needing details: summary-only entries always, and others when
     * their detail cache is missing, expired or from another sign-in. Second pass requests each
     * selected booking that has a token. Example: A summary-only, B full and fresh, C full but
     * expired gives requests for A and C.
     */
    public final void fetchUncachedBookingDetails(List<MmbBookingModel> bookings) {
        if (bookings == null) return;
        
        List<MmbBookingModel> uncachedBookings = new ArrayList<>();
        for (MmbBookingModel booking : bookings) {
            if (booking.getIsSummary()) {
                uncachedBookings.add(booking);
                continue;
            }
            // Built the same way as an auto detail request, so the cache lookup uses the token or,
            // failing that, the PNR and ticket of the stored booking.
            RetrieveBookingAction detailRequest = buildDetailRequest(
                booking.getBookingToken(), 
                booking.getCompoundKey()
            );
            CacheResult cacheResult = getDetailCacheResult(detailRequest);
            if (cacheResult == null || cacheResult.isCacheExpired || !cacheResult.isCacheValid) {
                uncachedBookings.add(booking);
            }
        }
        
        for (MmbBookingModel booking : uncachedBookings) {
            if (OlssHelper.isNullOrEmpty(booking.getBookingToken())) continue;
            
            RetrieveBookingAction detailRequest = new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_DETAIL");
            detailRequest.setBookingToken(booking.getBookingToken());
            request(detailRequest);
        }
    }

    /**
     * The request body is built before the connectivity check. When offline, only onFailure is
     * called and onComplete never fires.
     */
    public void fetchSeatMap(Context context, MmbBookingModel bookingModel, BookingSegment bookingSegment,
                             ArrayList<String> selectedPassIds,
                             String mode, MmbHelperCallback<SeatMapModelV2> mmbHelperCallBack) {

        SeatMapRequestBody seatMapRequest = buildSeatMapRequest(bookingSegment, selectedPassIds, mode);

        if (!AppUtils.isNetworkAvailable(context)) {
            mmbHelperCallBack.onFailure(RETRIEVE_FAILED_NO_INTERNET, null, null, null);
        } else {
            mMMBService.getSeatMap(context, bookingModel.getBookingToken(), seatMapRequest,
                new ApiCallback<>(new ApiCallback.ResponseListener<ResponseBody>() {
                    @Override
                    public void onComplete() {
                        mmbHelperCallBack.onComplete();
                    }

                    @Override
                    public void onSuccess(Response<ResponseBody> m) throws IOException {
                        // The body is parsed manually with Gson; string() consumes the stream, so
                        // it is read exactly once here.
                        SeatMapModelV2 seatMapModel = new Gson().fromJson(m.body().string(), SeatMapModelV2.class);
                        // The seat map response carries a booking token. It is written to the
                        // model, the shared PassengerBookingManager and storage, so later calls
                        // for this booking use it.
                        bookingModel.setBookingToken(seatMapModel.getBookingToken());
                        PassengerBookingManager.getInstance().setBookingToken(seatMapModel.getBookingToken());
                        mMMBBookingDataManager.saveBooking(bookingModel);
                        mmbHelperCallBack.onSuccess(seatMapModel);
                    }

                    @Override
                    public void onRetrofitError(RetrofitErrorModel error) {
                        mmbHelperCallBack.onFailure(RETRIEVE_FAILED_BUSSINESS, error, null, null);
                        if (error != null && error.getErrors() != null && !error.getErrors().isEmpty()) {
                            TealiumHelper.trackApiError(MmbBookingHelper2.getErrorTag(), "TRACKERS::APP",
                                "SEAT_MAP::RETRIEVE::" + error.getErrors().get(0).getCode(),
                                error.getErrors().get(0).getMessage());
                        }
                    }

                    @Override
                    public void onErrorResponse(Response response) {
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        mmbHelperCallBack.onFailure(RETRIEVE_FAILED_TECH, null, error, null);
                    }
                }));
        }
    }

    public BookingSegmentInfant getInfantByKey(String infantCompoundKey) {
        return mMMBBookingDataManager.findInfantByIdentifier(infantCompoundKey);
    }

    public BookingSegmentPassenger getPassengerByKey(String passengerCompoundKey) {
        return mMMBBookingDataManager.findPassengerByIdentifier(passengerCompoundKey);
    }

    /**
     * Non-booking data never matches. An empty key matches any booking when the request came from
     * the hub; otherwise the key must equal the booking's compound key.
     */
    public boolean matchesBookingRequest(String bookingCompoundKey, Object data, RequestModelBase request) {
        if (data instanceof MmbBookingModel) {
            MmbBookingModel booking = (MmbBookingModel)data;
            if (OlssHelper.isNullOrEmpty(bookingCompoundKey) && RetrieveBookingAction.isFromMMBhub(request)) {
                return true;
            }
            return bookingCompoundKey.equals(booking.getCompoundKey());
        }
        return false;
    }

    /**
     * Checked in order: Korean consent, then Chinese consent, then opening the hub. It returns
     * true only when a consent screen was started; it returns false when the hub was opened or
     * when the caller already is the hub activity, in which case nothing starts. Example: Korea
     * locale, no stored consent, booking needs local consent, openBy ORDER_REVIEW leads to
     * "mmbNavigationMenu".
     */
    public boolean openConsentOrHub(String openBy, String bookingCompoundKey, String segmentCompoundKey) {
        // False when no booking is stored under the key, so a missing booking never triggers the
        // Korean consent screen.
        boolean isCurrentDiceReturnedNeedLocalConsent = getBookingByCompoundKey(bookingCompoundKey) != null && getBookingByCompoundKey(bookingCompoundKey).isRequireLocalConsentPage();
        if (OlssHelper.INSTANCE.isKoreaLocale() && !OlssHelper.INSTANCE.hasMmbKrConsent(mContext) && isCurrentDiceReturnedNeedLocalConsent) {
            Intent consentIntent = new Intent(mContext, AppRegistry.INSTANCE.getKrConsentActivity());
            switch (openBy) {
                case MMB_HUB_OPEN_BY_HOME_PAGE:
                    consentIntent.putExtra("krconsentOpenBy", "mmbHomePage");
                    break;
                case MMB_HUB_OPEN_BY_NAVIGATION_MENU:
                    consentIntent.putExtra("krconsentOpenBy", "mmbNavigationMenu");
                    break;
                case MMB_HUB_OPEN_BY_SUMMARY_PAGE:
                    consentIntent.putExtra("krconsentOpenBy", "mmbBookingSummary");
                    break;
                case MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE:
                    consentIntent.putExtra("krconsentOpenBy", "mmbRetrieveBooking");
                    break;
                case MMB_HUB_OPEN_BY_OCCI_DEEPLINK:
                    consentIntent.putExtra("krconsentOpenBy", "occiDeeplink");
                    break;
                default:
                    consentIntent.putExtra("krconsentOpenBy", "mmbNavigationMenu");
            }
            consentIntent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey);
            consentIntent.putExtra("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY", segmentCompoundKey);
            mContext.startActivity(consentIntent);
            return true;
        } else if (OlssHelper.INSTANCE.isChinaLocale() && getBookingByCompoundKey(
            bookingCompoundKey) != null && !getBookingByCompoundKey(bookingCompoundKey).getShowConsentType().equals("NONE")) {
            Intent cnConsentIntent = new Intent(mContext, AppRegistry.INSTANCE.getCnConsentActivity());
            cnConsentIntent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey);
            cnConsentIntent.putExtra("KEY_MMB_HUB_OPEN_BY", openBy);
            cnConsentIntent.putExtra("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY", segmentCompoundKey);
            cnConsentIntent.putExtra("CONSENT_TYPE", getBookingByCompoundKey(bookingCompoundKey).getShowConsentType());

            mContext.startActivity(cnConsentIntent);
            return true;
        } else if (!(mContext instanceof MmbHubActivity)) {
            Intent intent = new Intent(mContext, MmbHubActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey);
            bundle.putString("KEY_MMB_HUB_OPEN_BY", openBy);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            return false;
        }
        return false;
    }

    /**
     * Forwards the response body or error as-is, with no storage update or analytics.
     */
    public void addBooking(AddBookingRequest addBookingRequest,
                           MmbHelperCallback<AddBookingResponse> mmbHelperCallBack) {
        if (!AppUtils.isNetworkAvailable(context)) {
            mmbHelperCallBack.onFailure(RETRIEVE_FAILED_NO_INTERNET, null, null, null);
        } else {
            mMMBService.addBooking(context, addBookingRequest,
                new ApiCallback<>(new ApiCallback.ResponseListener<AddBookingResponse>() {
                    @Override
                    public void onComplete() {
                        mmbHelperCallBack.onComplete();
                    }

                    @Override
                    public void onSuccess(Response<AddBookingResponse> response) {
                        mmbHelperCallBack.onSuccess(response.body());
                    }

                    @Override
                    public void onRetrofitError(RetrofitErrorModel retrofitError) {
                        mmbHelperCallBack.onFailure(RETRIEVE_FAILED_BUSSINESS, retrofitError, null, null);
                    }

                    @Override
                    public void onErrorResponse(Response response) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mmbHelperCallBack.onFailure(RETRIEVE_FAILED_TECH, null, throwable, null);
                    }
                }));
        }
    }

    /**
     * An empty list counts as valid. One booking stored under a different sign-in ID makes the
     * whole list invalid.
     */
    public final boolean isAllSignedInByCurrentUser(List<MmbBookingModel> bookings) {
        String currentUserId = getCurrentSignInId();
        for (MmbBookingModel booking : bookings) {
            if (!currentUserId.equals(booking.getSigninID())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the context parameter rather than the field for the connectivity check and storage. The
     * stored result of saveBooking is what reaches onSuccess. Both failure paths hand back the
     * pre-submit booking as originModel.
     */
    public void submitMealSelection(Context mContext, MmbBookingModel cacheDbBooking, MealUpdateRequestBody requestDataObject,
                                    MmbHelperCallback<MmbBookingModel> mmbHelperCallBack) {

        if (!AppUtils.isNetworkAvailable(mContext)) {
            mmbHelperCallBack.onFailure(RETRIEVE_FAILED_NO_INTERNET, null, null, cacheDbBooking);
        } else {

            mMMBService.submitRequest(mContext, cacheDbBooking.getBookingToken(), requestDataObject,
                new ApiCallback<>(new ApiCallback.ResponseListener<MmbBookingModel>() {

                    @Override
                    public void onComplete() {
                        mmbHelperCallBack.onComplete();
                    }

                    @Override
                    public void onSuccess(Response<MmbBookingModel> response) {
                        BookingStorage storage =
                            BookingStorage.Companion.getInstance(mContext);
                        MmbBookingModel updatedBooking = storage.saveBooking(response.body());
                        mmbHelperCallBack.onSuccess(updatedBooking);
                    }

                    @Override
                    public void onRetrofitError(RetrofitErrorModel retrofitError) {
                        mmbHelperCallBack.onFailure(RETRIEVE_FAILED_BUSSINESS, retrofitError, null,
                            cacheDbBooking);
                        if (retrofitError != null && retrofitError.getErrors() != null && !retrofitError.getErrors()
                            .isEmpty()) {
                            // A fixed error tag is used here instead of the shared tag used by the
                            // other calls.
                            TealiumHelper.trackApiError("ERROR::MMB", "TRACKERS::APP",
                                "MEAL::SUBMIT::" + retrofitError.getErrors().get(0).getCode(),
                                retrofitError.getErrors().get(0).getMessage());
                        }
                    }

                    @Override
                    public void onErrorResponse(Response response) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mmbHelperCallBack.onFailure(RETRIEVE_FAILED_TECH, null, throwable, cacheDbBooking);
                    }
                }));
        }
    }

    /**
     * Merging writes the summary's bookings into storage; the returned list is what the caller
     * posts and counts.
     */
    public final List<MmbBookingModel> extractBookings(BookingSummary bookingSummary) {
        return BookingStorage.Companion.getInstance(context).mergeSummaries(bookingSummary);
    }

    /**
     * The stored booking is looked up before the connectivity check, and its token identifies the
     * booking to the consent call.
     */
    public void recordConsent(String bookingCompoundKey, boolean isAccepted,
                              MmbHelperCallback<RecordConsentResponseModel> mmbHelperCallBack) {
        MmbBookingModel mmbBookingModel = getBookingByCompoundKey(bookingCompoundKey);

        if (!AppUtils.isNetworkAvailable(mContext)) {
            mmbHelperCallBack.onFailure(RETRIEVE_FAILED_NO_INTERNET, null, null, null);
        } else {
            mMMBService.recordConsent(mContext, mmbBookingModel.getBookingToken(), isAccepted,
                new ApiCallback<>(new ApiCallback.ResponseListener<RecordConsentResponseModel>() {
                    @Override
                    public void onComplete() {
                        mmbHelperCallBack.onComplete();
                    }

                    @Override
                    public void onSuccess(Response<RecordConsentResponseModel> response) {
                        RecordConsentResponseModel model = response.body();
                        mmbHelperCallBack.onSuccess(model);
                    }

                    @Override
                    public void onRetrofitError(RetrofitErrorModel retrofitError) {
                        mmbHelperCallBack.onFailure(RETRIEVE_FAILED_BUSSINESS, retrofitError, null, null);
                    }

                    @Override
                    public void onErrorResponse(Response response) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mmbHelperCallBack.onFailure(RETRIEVE_FAILED_TECH, null, throwable, null);
                    }
                }));
        }
    }

    /**
     * Prefers the token. Without one, it copies the PNR and ticket of the stored booking found by
     * compound key. With neither, the action has no identifiers set.
     */
    public final RetrieveBookingAction buildDetailRequest(String bookingToken, String compoundKey) {
        RetrieveBookingAction mmbRequestDataModel = new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_DETAIL");
        if (!TextUtils.isEmpty(bookingToken)) {
            mmbRequestDataModel.setBookingToken(bookingToken);
        } else if (!TextUtils.isEmpty(compoundKey)) {
            MmbBookingModel booking = mMMBBookingDataManager.findByCompoundKey(compoundKey);
            if (booking != null) {
                mmbRequestDataModel.setPnr(booking.getBookingReference());
                mmbRequestDataModel.setETicket(booking.geteTicketNumber());
            }
        }
        return mmbRequestDataModel;
    }

    /**
     * Attaches the token to the stored booking under the compound key, so later
     * resolveBookingToken and detail lookups can use it.
     */
    public void saveBookingIdentifiers(String bookingToken, String bookingCompoundKey) {
        mMMBBookingDataManager.attachBookingToken(bookingToken, bookingCompoundKey);
    }

    public void clearBookingData() {
        new BookingSummaryProvider(mContext).clearCache();
    }

    public void removeBooking(String bookingCompoundKey) {
        mMMBBookingDataManager.removeBooking(bookingCompoundKey);
    }

    /**
     * Deletes each invalid booking from storage as it goes and returns the rest; the input list
     * itself is not modified.
     */
    public final List<MmbBookingModel> removeInvalidBookings(List<MmbBookingModel> bookings) {
        List<MmbBookingModel> result = new ArrayList<>();
        for (MmbBookingModel booking : bookings) {
            if (booking.getIsInvalidBooking()) {
                removeBooking(booking.getCompoundKey());
            } else {
                result.add(booking);
            }
        }
        return result;
    }

    /**
     * Finds the first pending entry with the segment's ID. A new entry is created and appended
     * only when the meal applies to this segment, so non-applying segments never gain empty
     * entries.
     */
    public final MealSegment getOrCreateSegmentEntry(ArrayList<MealSegment> mealSegments, BookingSegment segment,
                                                     boolean applyToCurrentSegment) {
        MealSegment mealSegment = mealSegments.stream()
            .filter(s -> segment.getSegmentId().equals(s.getSegmentId()))
            .findFirst()
            .orElse(null);

        if (applyToCurrentSegment && mealSegment == null) {
            mealSegment = new MealSegment(
                segment.getTransportInfo().getOperatingCompany(),
                segment.getSegmentId(),
                segment.getTransportInfo().getOperatingCompany(),
                segment.getMarketCompany()
            );
            mealSegments.add(mealSegment);
        }
        return mealSegment;
    }

    /**
     * Same per-booking expiry as expireBooking, applied to every stored booking; the member
     * summary prefs are left untouched.
     */
    public void expireAllBookings() {
        List<MmbBookingModel> bookings = mMMBBookingDataManager.getAllBookings();
        for (MmbBookingModel booking : bookings) {
            if (booking != null) {
                booking.setExpiryTime(0);
                mMMBBookingDataManager.saveBooking(booking);
            }
        }
    }

    /**
     * onFailure carries a failure code plus either a Retrofit error or a throwable. Among the
     * callers here, only submitMealSelection passes a non-null originModel.
     */
    public interface MmbHelperCallback<T> {
        void onComplete();

        void onSuccess(T response);

        void onFailure(int failureType, RetrofitErrorModel retrofitError, Throwable throwable, T originModel);
    }
}
