/*
 * Drives the hub page for one booking. It reads a cached booking by compound key, builds the
 * segment selector and payment card view models and, for non-summary bookings, a passenger card
 * view model, and keeps all of them on one current segment. refreshSegments reloads the cache,
 * filters the visible segments, resolves the page from a segment identifier and pushes that
 * segment into each child view model; selectSegment and mergeJourneyInfo change the current
 * segment later. Static helpers turn a booking into a promotion banner request and write the
 * returned banners back onto passengers by index.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.ATCEligibilityRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.ATCEligibilityResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.PromotionBannerRequestOd;
import com.jallenex.mobile.olss.bookingService.dataModel.PromotionBannerRequestOdPair;
import com.jallenex.mobile.olss.bookingService.dataModel.PromotionBannerRequestSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.PromotionBannerRequestSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.PromotionBannerRequestTransportInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrievePromotionBannerRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrievePromotionBannerResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentAirport;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentOD;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SegmentPassengerBanner;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubBannerAdapter;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentInfantPagerAdapter;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentPaxPagerAdapter;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentSelectorPagerAdapter;
import com.jallenex.mobile.olss.mmb.pressReader.viewModel.PressReaderBannerViewModel;
import com.jallenex.mobile.olss.utils.AnalyticsLogger;
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import app.api3.NetworkCallback;

import callback.CxMobileCallback;

import app.peltabex.api.BookingApi;
import app.login.SessionStore;
import app.context.AppContextHolder;
import app.booking3.AppUtils;
import localization.LocalizedStrings;
import booking.action.RetrieveBookingAction;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;

public class MmbHubPageViewModel extends BaseObservable {

    private final View viewRoot;
    private final MmbHubHelper mmbDataHelper;
    private final TLLoadingDialogHelper mLoadingDialogHelper;
    /**
     * The booking shown on the page, read from the helper's cache; it is replaced on every
     * refreshSegments call and is null when the cache has no entry for the key.
     */
    private MmbBookingModel displayBookingModel;



    public ObservableField<MmbHubSegmentSelectorViewModel> mmbHubSegmentSelectorViewModel = new ObservableField<>();
    public ObservableField<MmbHubPaymentViewModel> mmbHubSegmentInfoCardViewModel = new ObservableField<>();
    /**
     * Starts with a default instance, so it is non-null for summary bookings too; the constructor
     * swaps in a fully built one only for non-summary bookings.
     */
    public ObservableField<MmbFlightViewModel> mmbHubSegmentPaxCardViewModel = new ObservableField<>(new MmbFlightViewModel());
    /**
     * The segment the child view models show; it stays null until refreshSegments finds a visible
     * segment, and is later changed by selectSegment and mergeJourneyInfo.
     */
    private BookingSegment currentSegment;
    /**
     * A position in the visible-segment list, not the booking's full list; it is still 0 when the
     * constructor passes it to the selector.
     */
    public int currentPageIndex;
    public ObservableField<Boolean> isPaxInfoDisplay = new ObservableField<>(Boolean.FALSE);
    public ObservableField<Boolean> triggerSeatAutoClick = new ObservableField<>(Boolean.FALSE);

    public MmbHubPageViewModel(Activity activity,
                               View viewRoot,
                               @NonNull String compoundKey,
                               String segmentId,
                               @NonNull MmbHubSegmentSelectorPagerAdapter flightPagerAdapter,
                               MmbHubSegmentPaxPagerAdapter paxCardAdapter,
                               MmbHubSegmentInfantPagerAdapter infantCardAdapter,
                               View.OnClickListener onClickLastListener,
                               View.OnClickListener onClickNextListener,
                               MmbHubSegmentSelectorViewModel.BookingSegmentChangeListener changeListener,
                               MmbFlightViewModel.PaxCardChangeListener paxCardChangeListener,
                               MmbFlightViewModel.InfantCardChangeListener infantCardChangeListener,
                               CxMobileCallback callback) {
        this.viewRoot = viewRoot;
        this.mmbDataHelper = new MmbHubHelper(activity);
        mLoadingDialogHelper = new TLLoadingDialogHelper(activity);
        mLoadingDialogHelper.resetLoadingDialog();
        displayBookingModel = loadBookingModel(compoundKey);
        // The payment and selector view models are set before the null check below, so both exist
        // even when no cached booking is found.
        mmbHubSegmentInfoCardViewModel.set(new MmbHubPaymentViewModel(activity, displayBookingModel, callback));
        //init card adapter and view model
        mmbHubSegmentSelectorViewModel.set(
                new MmbHubSegmentSelectorViewModel(
                        flightPagerAdapter,
                        currentPageIndex,
                        5,
                        onClickLastListener,
                        onClickNextListener,
                        changeListener
                )
        );
        // Without a cached booking the activity shows its load-failed state and there is no
        // passenger card or segment refresh; the cast requires an MmbHubActivity.
        if (null == displayBookingModel) {
            ((MmbHubActivity) activity).showLoadBookingFailed();;
            return;
        }

        // Summary bookings keep the default passenger card, and the passenger section stays
        // hidden.
        if (!displayBookingModel.getIsSummary()) {
            isPaxInfoDisplay.set(true);
            this.mmbHubSegmentPaxCardViewModel.set(new MmbFlightViewModel(
                    activity,
                    activity,
                    viewRoot,
                    mLoadingDialogHelper,
                    displayBookingModel,
                    compoundKey,
                    paxCardAdapter,
                    paxCardChangeListener,
                    infantCardAdapter,
                    infantCardChangeListener,
                    callback));
        }
        // Reads the booking from the cache again and selects the page matching segmentId, or else
        // the first visible segment.
        refreshSegments(compoundKey, segmentId);
    }

    /**
     * A null anywhere along the segment, pair, airport or code gives an empty code, so a null
     * segment gives two empty endpoints, and a segment with an origin but no destination gives the
     * origin code and an empty destination.
     */
    public static PromotionBannerRequestOdPair buildOdPair(BookingSegment segment) {
        String origin = Optional.ofNullable(segment)
                .map(BookingSegment::getOdPair)
                .map(BookingSegmentOD::getOrigin)
                .map(BookingSegmentAirport::getCode)
                .orElse("");
        String destination = Optional.ofNullable(segment)
                .map(BookingSegment::getOdPair)
                .map(BookingSegmentOD::getDestination)
                .map(BookingSegmentAirport::getCode)
                .orElse("");
        return new PromotionBannerRequestOdPair(
                new PromotionBannerRequestOd(origin),
                new PromotionBannerRequestOd(destination)
        );
    }

    /**
     * The segment must be non-null here; a null passenger list gives an empty list, null
     * passengers are skipped, and each remaining passenger adds only its primary-passenger flag.
     */
    public static List<PromotionBannerRequestSegmentPassenger> buildSegmentPassengers(BookingSegment segment) {
        List<BookingSegmentPassenger> segmentPassengers = segment.getSegmentPassengers();
        if (segmentPassengers == null) {
            return Collections.emptyList();
        }
        return segmentPassengers.stream()
                .filter(Objects::nonNull)
                .map(p -> new PromotionBannerRequestSegmentPassenger(p.getIsPrimaryPassenger()))
                .collect(Collectors.toList());
    }

    /**
     * Builds one request segment per non-null booking segment, in booking order; a null booking or
     * a null or empty segment list gives a request with an empty list.
     */
    public static RetrievePromotionBannerRequestModel buildBannerRequest(MmbBookingModel displayBookingModel) {
        if (displayBookingModel == null) {
            return new RetrievePromotionBannerRequestModel(Collections.emptyList());
        }
        ArrayList<BookingSegment> segments = displayBookingModel.getSegments();
        if (segments == null || segments.isEmpty()) {
            return new RetrievePromotionBannerRequestModel(Collections.emptyList());
        }
        List<PromotionBannerRequestSegment> list = segments.stream()
                .filter(Objects::nonNull)
                .map(seg -> new PromotionBannerRequestSegment(
                        seg.getStatus(),
                        MmbHubPageViewModel.buildOdPair(seg),
                        MmbHubPageViewModel.buildTransportInfo(seg),
                        MmbHubPageViewModel.buildSegmentPassengers(seg),
                        seg.isOpenToCheckIn()
                ))
                .collect(Collectors.toList());
        return new RetrievePromotionBannerRequestModel(list);
    }

    /**
     * The aircraft type is empty when the segment or its transport info is missing; the finance
     * code is the segment's operating company, empty when that is null.
     */
    public static PromotionBannerRequestTransportInfo buildTransportInfo(BookingSegment segment) {
        String airCraftType = Optional.ofNullable(segment)
                .map(BookingSegment::getTransportInfo)
                .map(BookingTransportation::getAirCraftType)
                .orElse("");
        String financeCode = Optional.ofNullable(segment)
                .map(BookingSegment::getOperateCompany)
                .orElse("");
        return new PromotionBannerRequestTransportInfo(airCraftType, financeCode);
    }

    /**
     * Each response names a segment index and a passenger index, and its banners replace that
     * passenger's banners; indexes outside either list are skipped. With two segments, indexes 1
     * and 0 set the first passenger of the second segment, while segment index 2 is ignored. The
     * responses list must be non-null.
     */
    public static void attachBanners(MmbBookingModel bookingModel,
                                     List<RetrievePromotionBannerResponseModel> responses) {
        if (bookingModel == null || bookingModel.getSegments() == null) {
            return;
        }

        List<BookingSegment> segments = bookingModel.getSegments();

        for (RetrievePromotionBannerResponseModel resp : responses) {
            int segIdx = resp.getSegmentIndex();
            int pnrIdx = resp.getSegmentPassengerIndex();
            ArrayList<SegmentPassengerBanner> banners = resp.getBanners();

            if (segments != null && segIdx >= 0 && segIdx < segments.size()) {
                List<BookingSegmentPassenger> paxList = segments.get(segIdx).getSegmentPassengers();
                if (paxList != null && pnrIdx >= 0 && pnrIdx < paxList.size()) {
                    paxList.get(pnrIdx).setBanners(banners);
                }
            }
        }
    }

    /**
     * Reloads the cached booking, picks the visible segment matching currentSegmentId and pushes
     * it into the selector, payment card and passenger card. If the cache no longer holds the
     * booking, currentSegment and the child view models keep their earlier state.
     */
    public void refreshSegments(String compoundKey, String currentSegmentId) {
        this.displayBookingModel = loadBookingModel(compoundKey);

        List<BookingSegment> segments = getVisibleSegments();
        // A null or unmatched identifier falls back to 0, the first visible segment.
        this.currentPageIndex = findSegmentIndex(segments, currentSegmentId);
        // findSegmentIndex returns 0 even for an empty list, so nothing is refreshed when no
        // segment is visible.
        if (segments.isEmpty()) {
            return;
        }
        this.currentSegment = segments.get(this.currentPageIndex);

        MmbHubSegmentSelectorViewModel selectorVm = mmbHubSegmentSelectorViewModel.get();
        if (selectorVm != null) {
            // The selector gets the filtered list and the booking's on-hold flag, then moves to
            // the resolved page.
            selectorVm.setSegments(segments, displayBookingModel.getIsOnHold());
            selectorVm.setCurrentPage(currentPageIndex);
        }
        MmbHubPaymentViewModel paymentVm = mmbHubSegmentInfoCardViewModel.get();
        if (paymentVm != null) {
            paymentVm.updateSegmentInfo(displayBookingModel, currentSegment, currentPageIndex);
        }
        MmbFlightViewModel paxVm = mmbHubSegmentPaxCardViewModel.get();
        // Passenger updates run only when the segment has at least one passenger, since the code
        // below indexes into that list.
        if (paxVm != null
                && currentSegment.getSegmentPassengers() != null
                && !currentSegment.getSegmentPassengers().isEmpty()) {
            paxVm.updateBooking(displayBookingModel);
            int currentPaxIndex = paxVm.getCurrentPaxIndex();
            // Index 0 rebinds the whole segment and sets the pager position to the passenger count
            // times 1000, so three passengers give 3000; any other index keeps the selected
            // passenger and leaves the pager position alone.
            if (currentPaxIndex == 0) {
                paxVm.bindSegment(displayBookingModel, currentSegment);
                paxVm.updatePaxCards(currentSegment.getSegmentPassengers(), currentSegment.getCanCheckIn());
                paxVm.paxCardIndex.set(currentSegment.getSegmentPassengers().size() * 1000);
                // Infant cards are refreshed only when this passenger has infants; otherwise the
                // infant adapter keeps its earlier items.
                BookingSegmentPassenger segPax = currentSegment.getSegmentPassengers().get(0);
                if (segPax != null) {
                    if (segPax.getInfants() != null && !segPax.getInfants().isEmpty()) {
                        paxVm.updateInfantCards(segPax.getInfants());
                    }
                }
            }else{
                // currentPaxIndex comes from the passenger card and must be below this segment's
                // passenger count for the get below.
                paxVm.bindPassengerAt(displayBookingModel, currentSegment, currentPaxIndex);
                paxVm.updatePaxCards(currentSegment.getSegmentPassengers(), currentSegment.getCanCheckIn());
                BookingSegmentPassenger segPax = currentSegment.getSegmentPassengers().get(currentPaxIndex);
                if (segPax != null) {
                    if (segPax.getInfants() != null && !segPax.getInfants().isEmpty()) {
                        paxVm.updateInfantCards(segPax.getInfants());
                    }
                }
            }
            // Cards are rebound first so the fare sync copies the passenger card's new values.
            paxVm.refreshCards();
            syncFareClass();
        }
    }

    /**
     * Loads the segment's passengers into the passenger adapter and the current passenger's
     * infants into the infant adapter, then binds that passenger. The passenger index carries over
     * from the earlier segment, so it must be valid for this segment's non-null passenger list.
     */
    public final void updateSegmentPaxCard(MmbFlightViewModel paxVm, BookingSegment segment) {
        MmbHubSegmentPaxPagerAdapter adapter = paxVm.paxCardAdapter.getValue();
        if (adapter != null) {
            adapter.setSegmentPaxs(segment.getSegmentPassengers(),
                    segment.getCanCheckIn(), segment.getJourneyId());
        }
        MmbHubSegmentInfantPagerAdapter infantAdapter = paxVm.infantCardAdapter.getValue();
        BookingSegmentPassenger paxCardItemView = segment.getSegmentPassengers().get(paxVm.getCurrentPaxIndex());
        if (infantAdapter != null && paxCardItemView != null) {
            infantAdapter.setSegmentPaxs(paxCardItemView.getInfants());
        }
        paxVm.bindPassengerAt(displayBookingModel, segment, paxVm.getCurrentPaxIndex());
        paxVm.refreshCards();
    }

    /**
     * Forwards a baggage tab click to the passenger card when one is set.
     */
    public void disposePaxCard() {
        MmbFlightViewModel paxVm = mmbHubSegmentPaxCardViewModel.get();
        if (paxVm != null) {
            paxVm.onBaggageTabClick();
        }
    }

    /**
     * Fires the header click on each press-reader banner in the passenger card's banner adapter,
     * found by comparing the item view type with that banner's layout id; the adapter must be
     * non-null.
     */
    public void refreshPressReaderBanners() {
        MmbFlightViewModel paxVm = mmbHubSegmentPaxCardViewModel.get();
        if (paxVm != null) {
            MmbHubBannerAdapter adapter = paxVm.bannerListAdapter;
            List<?> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (adapter.getItemViewType(i) == R.layout.banner_mmb_hub_pressreader) {
                    ((PressReaderBannerViewModel) adapter.getItemViewModel(i)).onHeaderClick(viewRoot);
                }
            }
        }
    }


    /**
     * Forwards a seat tab click on the page root to the passenger card when one is set.
     */
    public void attachPaxCardView() {
        MmbFlightViewModel paxCardViewModel = mmbHubSegmentPaxCardViewModel.get();
        if (paxCardViewModel != null) {
            paxCardViewModel.onSeatTabClick(viewRoot);
        }
    }

    /**
     * A missing passenger card or current passenger, a null booking, or an empty reference or
     * token each end in onError with a NONE_ERROR failure and no network call; otherwise
     * BookingApi is called as version v1 with the booking token.
     */
    public void checkAtcEligibility(Context context,
                                    NetworkCallback.ResultListener<ATCEligibilityResponseModel> listener) {
        MmbFlightViewModel paxVm = mmbHubSegmentPaxCardViewModel.get();
        if (paxVm == null || paxVm.getCurrentPax() == null) {
            listener.onError(new ApiServiceFailure(ApiServiceFailure.FailureType.NONE_ERROR, null, null));
            return;
        }
        if (displayBookingModel == null) {
            listener.onError(new ApiServiceFailure(ApiServiceFailure.FailureType.NONE_ERROR, null, null));
            return;
        }

        final String reference = displayBookingModel.getBookingReference();
        final String token = displayBookingModel.getBookingToken();
        if (reference == null || reference.isEmpty() || token == null || token.isEmpty()) {
            listener.onError(new ApiServiceFailure(ApiServiceFailure.FailureType.NONE_ERROR, null, null));
            return;
        }

        // The request carries the current passenger's family name with the booking reference.
        final String fullName = paxVm.getCurrentPax().getFamilyName();
        final ATCEligibilityRequestModel atcEligibilityRequestModel =
                new ATCEligibilityRequestModel(reference, fullName);

        BookingApi.checkAtcEligibility(context, "v1", token, atcEligibilityRequestModel, listener);
    }

    /**
     * Getter method for current selected segment
     * @return current selected segment
     */
    public BookingSegment getCurrentSegment() {
        return currentSegment;
    }

    /**
     * Getter method for current display booking model
     * @return current display booking model
     */
    public MmbBookingModel getDisplayBookingModel() {
        return displayBookingModel;
    }

    /**
     * Returns a new list on each call, empty when there is no booking or segment list. Hidden
     * segments are always dropped, and a disruption-cancelled segment is kept only when the
     * localized toggle reads TRUE in any case and getIsUNOnlyDisruption is true; with the toggle
     * FALSE, such a segment is dropped.
     */
    public List<BookingSegment> getVisibleSegments() {
        if (displayBookingModel == null || displayBookingModel.getSegments() == null) {
            return new ArrayList<>();
        }
        String flightStatusReaccomdationToggle = LocalizedStrings.getLocalizedString("mmb.hub.flightReaccommodation.toggle");
        boolean isStatusReaccomdationToggle = flightStatusReaccomdationToggle.equalsIgnoreCase("TRUE");
        List<BookingSegment> visibleSegments = new ArrayList<BookingSegment>(); //filter hide segments
        for (BookingSegment segment :  displayBookingModel.getSegments()){
            if (segment.isHide()) {
                continue;
            }
            if (!segment.getIsCancelledByDisruption() || (isStatusReaccomdationToggle && segment.getIsUNOnlyDisruption())) {
                visibleSegments.add(segment);
            }
        }
        return visibleSegments;
    }

    /**
     * Returns the first non-null segment whose identifier equals the target; a null or empty list,
     * a null target or no match all give 0, the same as the first segment.
     */
    public final int findSegmentIndex(List<BookingSegment> segments, String targetIdentifier) {
        if (segments == null || targetIdentifier == null || segments.isEmpty()){
            return 0;
        }
        for (int i = 0; i < segments.size(); i++) {
            BookingSegment segment = segments.get(i);

            if (segment != null && targetIdentifier.equals(segment.getIdentifier())){
                return i;
            }
        }
        return 0;
    }

    /**
     * Auto retrieval leaves the cache alone, while manual retrieval asks for an async cache clear.
     * With a compound key the request is sent, carrying its token, only when that booking is
     * cached; without a key it goes through submitRequestIfOnline, and only for users who are not
     * members.
     */
    public void retrieveDetail(boolean isAutoRetrieve, String compoundKey) {
        RetrieveBookingAction retrieveBookingAction;
        if (isAutoRetrieve) {
            retrieveBookingAction = new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_DETAIL");
        } else {
            retrieveBookingAction = new RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_DETAIL");
            retrieveBookingAction.setClearCacheMode(MmbHubActivity.ClearCacheMode.ASYNC.name().toUpperCase(Locale.ROOT));
        }
        retrieveBookingAction.setRequestFromMMBhub(true);
        if (!AnalyticsLogger.isNullOrEmpty(compoundKey)){
            MmbBookingModel bookingModel = loadBookingModel(compoundKey);
            if (bookingModel != null) {
                retrieveBookingAction.setBookingToken(bookingModel.getBookingToken());
                mmbDataHelper.request(retrieveBookingAction);
            }
        }
        else if (!SessionStore.isMember(AppContextHolder.INSTANCE.getContext())) {
            mmbDataHelper.submitRequestIfOnline(retrieveBookingAction);
        }

    }

    /**
     * reset fare class text on payment card by pax
     *
     */
    public void syncFareClass() {
        MmbFlightViewModel paxCardViewModel = mmbHubSegmentPaxCardViewModel.get();
        MmbHubPaymentViewModel paymentViewModel = mmbHubSegmentInfoCardViewModel.get();
        if (paxCardViewModel != null && paymentViewModel != null) {
            //update fare class text on payment card by pax
            boolean isUoSegment = AppUtils.isUoCode(currentSegment.getTransportInfo().getOperatingCompany());
            // Segments whose operating company is a UO code get both payment fare fields blanked,
            // and others copy both from the passenger card; currentSegment and its transport info
            // must be non-null.
            paymentViewModel.brandNameOrFareClass.set(isUoSegment ? "" : paxCardViewModel.brandNameOrFareClass.get());
            paymentViewModel.marketFareClass.set(!isUoSegment ? paxCardViewModel.marketFareClass.get() : "");
        }
    }

    /**
     * Reads from the helper's cached bookings; callers here treat a null result as no booking.
     */
    public final MmbBookingModel loadBookingModel(@NonNull String compoundKey) {
        return mmbDataHelper.getCachedBooking(compoundKey);
    }

    /**
     * Moves to a chosen segment without updating the selector; the payment card gets the segment's
     * visible index, and the passenger card is rebound through updateSegmentPaxCard.
     */
    public void selectSegment(BookingSegment segmentModel) {
        currentSegment = segmentModel;
        MmbHubPaymentViewModel paymentViewModel = mmbHubSegmentInfoCardViewModel.get();
        MmbFlightViewModel paxCardViewModel = mmbHubSegmentPaxCardViewModel.get();
        if (paymentViewModel != null) {
            List<BookingSegment> segments = getVisibleSegments();
            // This local index shadows the field, so currentPageIndex keeps its earlier value.
            int currentPageIndex = findSegmentIndex(segments, segmentModel.getIdentifier());
            paymentViewModel.updateSegmentInfo(displayBookingModel, segmentModel, currentPageIndex);
        }
        if (paxCardViewModel == null) {
            return;
        }
        updateSegmentPaxCard(paxCardViewModel, segmentModel);
    }

    /**
     * Needs a loaded booking; it forces a refresh of that booking, then starts an auto retrieval
     * with the same compound key.
     */
    public void reloadBooking() {
        mmbDataHelper.forceRefreshBooking(displayBookingModel.getCompoundKey());
        retrieveDetail(true, displayBookingModel.getCompoundKey());

    }

    /**
     * Copies the journey id and the check-in flags from journey segments onto display segments
     * that share a bridging id. This runs only when a booking is shown and the journey model has
     * CPR journeys; its segment list, every bridging id and currentSegment must then be non-null.
     */
    public void mergeJourneyInfo(MmbBookingModel journeyModel) {
        if (displayBookingModel != null
                && journeyModel.getCprJourneys() != null
                && !journeyModel.getCprJourneys().isEmpty()) {
            ArrayList<BookingSegment> segmentList = displayBookingModel.getSegments();
            ArrayList<BookingSegment> journeySegments = journeyModel.getSegments();
            for (BookingSegment segment : segmentList) {
                for (BookingSegment journeySegment : journeySegments) {
                    if (segment.getBridgingID().equals(journeySegment.getBridgingID())) {
                        segment.setJourneyId(journeySegment.getJourneyId());
                        segment.setAllPaxCheckedIn(journeySegment.getIsAllPaxCheckedIn());
                        segment.setAllPaxNotCheckedIn(journeySegment.getIsAllPaxNotCheckedIn());
                    }
                }
                // currentSegment is re-pointed at the matching display segment so it refers to the
                // updated object.
                if (currentSegment.getBridgingID().equals(segment.getBridgingID())) {
                    currentSegment = segment;
                }
            }
            // Writes the same list back after its segments were changed in place.
            displayBookingModel.setSegments(segmentList);
        }
    }
}
