/*
 * Turns one booking segment and a chosen passenger into data-binding state for a flight details
 * hub, and turns taps on that hub into screen launches, bottom sheets and network calls. Binding
 * starts at bindSegment or bindPassengerAt, which store the current booking, segment, passenger
 * and infant in fields that the click handlers, banner loading and pager listeners read later, so
 * a bind must run before any of them. Inside bindPassenger, several tab binders read observables
 * written by earlier binders, so their order matters. Two booking references coexist: the one from
 * the constructor or updateBooking, and the one passed to the last bind. Baggage taps fetch extra
 * baggage, merge it into the booking, save the booking and then open the ancillary cart.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.booking2.BookingStorage;

import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingMemberAward;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegPaxBagTag;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentBaggageAllowance;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentExtraBaggage;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentFFPInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentMeal;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ContactInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.EmailInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ExtraBaggage;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ExtraBaggagePassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ExtraBaggageProduct;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ExtraBaggageSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.PhoneInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Session;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SpaReservation;
import com.jallenex.mobile.olss.helper.MmbBookingHelper2;
import com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryBaggageAllowanceActivity;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncCartModel;
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney;
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger;
import com.jallenex.mobile.olss.mmb.contactInfo.activities.ContactInfoActivity;
import com.jallenex.mobile.olss.mmb.mealSelection.activities.MealPreSelectWebViewActivity;
import com.jallenex.mobile.olss.mmb.mealSelection.activities.MealSelectionActivity;
import com.jallenex.mobile.olss.mmb.mealSelection.fragments.MealPreSelectContentFragment;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.LvoBenefitActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.ServiceAvailabilityActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.UoSelectionActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubBannerAdapter;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentInfantPagerAdapter;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentPaxPagerAdapter;
import com.jallenex.mobile.olss.mmb.seatMap.activities.MmbSelectSeatActivity;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking.MibeNiaTransportModel;
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartResponseModel;
import com.jallenex.mobile.olss.olci.exbd.ZendeBexEntryPageActivity;
import com.jallenex.mobile.olss.olci.exbd.CommonListBottomSheetFragment;
import com.jallenex.mobile.olss.olci.exbd.EntryIntent;
import com.jallenex.mobile.olss.olci.exbd.FlightTokenCreateSuccessActivity;
import com.jallenex.mobile.olss.olci.exbd.FlightTokenEntryPageActivity;
import com.jallenex.mobile.olss.utils.AppSectionHelper;
import com.jallenex.mobile.olss.utils.FullScreenGenericPage;
import com.jallenex.mobile.olss.utils.SingleTokenData;
import com.jallenex.mobile.olss.utils.SingleTokenHelper;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import app.peltabex.api.BookingApi;
import app.context.AppContextHolder;
import mmb.baggage.items.MmbBaggageTagFooterListItem;
import mmb.baggage.items.MmbBaggageTagInfoListItem;
import ui.bottomsheet.CommonBottomSheetListItem;
import callback.CxMobileCallback;
import app.booking3.AppUtils;
import app.error2.OlssErrorHandler;
import localization.LocalizedStrings;
import navigation.BookingRouter;
import app.api3.NetworkCallback;
import app.seatmap3.SeatSelectionManager;
import staffmeal.StaffMealSheet;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Pair;

import retrofit2.Response;

public class MmbFlightViewModel {
    /**
     * Compared with the meal status code of passenger and infant meals; the seat tab checks the
     * same literal text directly.
     */
    private static final String TAB_STATUS_REJECTED = "Rejected";
    private static final String STANDAND_MEAL_TYPE = "standard";
    /**
     * Possible values of noInterentEntryPoint; of these, only TYPE_FROM_CANCELCHECKIN is assigned
     * in this class, by onNoInternetEntryClick.
     */
    public static final int TYPE_FROM_SEATMAP = 1;
    public static final int TYPE_FROM_CANCELBOOKING = 2;
    public static final int TYPE_FROM_CANCELCHECKIN = 3;
    /**
     * Mustache tag name that renderSpaStartTime fills with a session's start time, so the
     * localized template must use {{startTime}}.
     */
    private static final String REPLACE_CONTENT_START_TIME = "startTime";
    /**
     * Written by bindSeatTab and read by setPendingSeatNo, which is why bindSeatTab runs before
     * bindPendingSeat inside bindPassenger.
     */
    private Boolean isSelectedSeatEmpty;
    private PaxCardChangeListener mOnPaxCardChangeListener;
    private InfantCardChangeListener mOnInfantCardChangeListener;

    /**
     * The constructor's property callback maps each state to two flags: LOADING shows only the
     * spinner, SUCCESS shows only the banner, and ERROR hides both.
     */
    public enum PromotionBannerState {
        LOADING, SUCCESS, ERROR
    }

    /**
     * A frequent-flyer tier on a "CX" membership that shows no tier icon at all; see bindCxFfp.
     */
    private static final String TIER_LEVEL_AM = "AM";
    private Context mContext;
    private Activity mActivity;
    /**
     * Booking from the constructor, replaced by updateBooking. It supplies the token, reference
     * and staff flag, the segments scanned by checkContainsOA, the CPR journeys used by token
     * actions, and it is the model that extra baggage is merged into and saved.
     */
    private MmbBookingModel mMmbBookingModel;
    /**
     * Sent with the extra-baggage request and packed into the seat map transport model; refreshed
     * by updateBooking.
     */
    private String bookingToken;
    /**
     * mBookingId is passed to intents and the banner adapter as the booking compound key;
     * mBookingReference goes into the seat map transport model.
     */
    private String mBookingId, mBookingReference;
    private PaxCardPageListener mPaxCardViewPagerListener;
    private InfantCardPageListener mInfantCardViewPagerListener;

    /**
     * Receives the passenger card chosen by a swipe on the passenger pager, with its index wrapped
     * into the passenger list.
     */
    public interface PaxCardChangeListener {
        void onPaxCardChanged(BookingSegmentPassenger segmentPax, int position);
    }

    /**
     * Receives the infant card chosen by a swipe on the infant pager.
     */
    public interface InfantCardChangeListener {
        void onInfantCardChanged(BookingSegmentInfant infant);
    }

    /**
     * Transport codes for which bindUpgradeTabs hides every upgrade-related tab; membership is
     * tested by isEvlarex.
     */
    private static final Set<String> EVLAREX_CODES;
    /**
     * Replaced literally with String.replace in showBagTagSheet, not rendered through Mustache.
     */
    private static final String CHECKIN_BAGTAG_COUNT_TEXT_PLACEHOLDER = "{{count}}";

    static {
        // Case-insensitive ordering makes lookups such as "trn", "Bus" or "LCH" all count as
        // evlarex.
        TreeSet<String> collection = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        collection.addAll(List.of("TRN", "BUS", "LCH"));
        EVLAREX_CODES = Collections.unmodifiableSet(collection);
    }


    /**
     * Passenger status heading produced by buildPassengerStatusTitle for each bind.
     */
    public ObservableField<String> title = new ObservableField<>();
    private String paxName;
    public ObservableField<String> clubPointsLabel = new ObservableField<>();
    public ObservableField<String> clubPointsNumber = new ObservableField<>();
    public ObservableField<String> asiaMilesLabel = new ObservableField<>();
    public ObservableField<String> asiaMilesNumber = new ObservableField<>();
    public ObservableField<Boolean> displayClubPoints = new ObservableField<>();
    public ObservableField<Boolean> displayAsiaMiles = new ObservableField<>();
    public ObservableField<Boolean> hasInfant = new ObservableField<>();
    public ObservableBoolean isTrainSegment = new ObservableBoolean();
    public ObservableField<Boolean> isTabClickable = new ObservableField<>();

    public ObservableField<String> seatTabTitle = new ObservableField<>();
    public ObservableField<String> seatTabRemark = new ObservableField<>();
    public ObservableField<String> seatTabSelection = new ObservableField<>();
    public ObservableField<String> seatTabStatus = new ObservableField<>();
    public ObservableField<Boolean> displaySeatTab = new ObservableField<>();
    public ObservableField<Boolean> isSeatTabTappable = new ObservableField<>();
    public ObservableField<Boolean> isSeatTabReject = new ObservableField<>();
    public ObservableField<Boolean> isSeatTitleDisplay = new ObservableField<>();
    public ObservableField<Boolean> isSeatSelectionHide = new ObservableField<>();
    /**
     * Starts as "None", which onSeatTabClick treats as a no-op, so a tap before any seat bind does
     * nothing; bindSeatTextStyle also calls equals on it, so it must stay non-null.
     */
    public ObservableField<String> seatTabDirectionType = new ObservableField<>("None");
    public ObservableField<Integer> seatTextColor = new ObservableField<>();
    public ObservableField<Float> seatTextSize = new ObservableField<>();

    public ObservableField<String> mealTabTitle = new ObservableField<>();
    public ObservableField<String> mealTabSelection = new ObservableField<>();
    public ObservableField<String> mealTabStatus = new ObservableField<>();
    public ObservableField<String> mealSelectedMealType = new ObservableField<>();
    public ObservableField<String> mealDeepLink = new ObservableField<>();
    /**
     * Empty by default so the TextUtils.isEmpty checks in onMealTabClick treat an unbound
     * passenger as having no pre-select URL.
     */
    public ObservableField<String> mealMmbUrl = new ObservableField<>("");
    public ObservableField<Boolean> displayMealTab = new ObservableField<>();
    public ObservableField<Boolean> isMealTabTappable = new ObservableField<>();
    public ObservableField<Boolean> isMealTabReject = new ObservableField<>();
    public ObservableField<Boolean> isMealShowBottomSheet = new ObservableField<>();
    public ObservableField<Boolean> isMealShowStaffBottomSheet = new ObservableField<>();
    public ObservableField<Boolean> isMealFacadeDown = new ObservableField<>();
    public ObservableField<Boolean> isMealPreSelectMealEligibility = new ObservableField<>();
    public ObservableField<Boolean> istEligibleMealPreSelectVisibility = new ObservableField<>();
    public ObservableField<Boolean> isUOFlight = new ObservableField<>(false);
    public ObservableField<Integer> mealTextColor = new ObservableField<>();
    public ObservableField<Float> mealTextSize = new ObservableField<>();
    public ObservableField<String> mealTextFont = new ObservableField<>("");

    public ObservableField<String> baggageTabTitle = new ObservableField<>();
    /**
     * A dash until bindBaggageTab supplies a real allowance or a pending-ticket text.
     */
    public ObservableField<String> baggageTabSelection = new ObservableField<>("-");
    public ObservableField<String> baggageTabStatus = new ObservableField<>();
    public ObservableField<Boolean> baggageTabTappable = new ObservableField<>();
    public ObservableField<Boolean> baggageAvailable = new ObservableField<>();
    public ObservableField<Boolean> displayBaggageTab = new ObservableField<>();

    public ObservableField<String> infantMealTabTitle = new ObservableField<>();
    public ObservableField<String> infantMealTabSelection = new ObservableField<>();
    public ObservableField<String> infantMealTabStatus = new ObservableField<>();
    public ObservableField<String> infantMealSelectedMealType = new ObservableField<>();
    public ObservableField<String> infantMealDeepLink = new ObservableField<>();
    public ObservableField<String> infantMealMmbUrl = new ObservableField<>("");
    public ObservableField<Boolean> displayInfantMealTab = new ObservableField<>();
    public ObservableField<Boolean> isInfantMealTabTappable = new ObservableField<>();
    public ObservableField<Boolean> isInfantMealReject = new ObservableField<>();
    public ObservableField<Boolean> isInfantMealShowBottomSheet = new ObservableField<>();
    public ObservableField<Boolean> isInfantMealFacadeDown = new ObservableField<>();
    public ObservableField<Boolean> isInfantMealPreSelectMealEligibility = new ObservableField<>();

    public ObservableField<String> infantBaggageTabTitle = new ObservableField<>();
    public ObservableField<String> infantBaggageTabRemark = new ObservableField<>();
    /**
     * Same dash default as the adult baggage tab, kept when bindInfantBaggage chooses the dash
     * case.
     */
    public ObservableField<String> infantBaggageTabSelection = new ObservableField<>("-");
    public ObservableField<String> infantBaggageTabStatus = new ObservableField<>();
    public ObservableField<Boolean> infantBaggageAvailable = new ObservableField<>();
    public ObservableBoolean infantBaggageTabTappable = new ObservableBoolean();
    public ObservableField<Boolean> displayInfantBaggageTab = new ObservableField<>();

    public ObservableField<Integer> infantMealTextColor = new ObservableField<>();
    public ObservableField<Float> infantMealTextSize = new ObservableField<>();
    public ObservableField<String> infantMealTextFont = new ObservableField<>("");

    public ObservableField<String> specialNotes = new ObservableField<>();
    public ObservableField<Boolean> isSpecialNoteAvailable = new ObservableField<>();
    public ObservableField<String> cancelBookingLabel = new ObservableField<>();
    public ObservableField<Boolean> canChangeOrCancelBooking = new ObservableField<>();
    public ObservableField<String> cancelCheckInLabel = new ObservableField<>();
    public ObservableField<Boolean> isATCRefundFlowOn = new ObservableField<>();
    public ObservableField<Boolean> canChangeBooking = new ObservableField<>();
    public ObservableField<Boolean> canCancelBooking = new ObservableField<>();
    public ObservableBoolean canCancelCheckIn = new ObservableBoolean(false);
    public ObservableBoolean displayPackageBookingRemark = new ObservableBoolean(false);
    public ObservableField<String> smartTips = new ObservableField<>();
    public ObservableField<String> pickupNumberTitle = new ObservableField<>();
    public ObservableField<String> pickupNumber = new ObservableField<>();
    public ObservableField<Integer> paxCardIndex = new ObservableField<>();
    /**
     * Both pager limits are set to 5 by the main constructor and stay unset with the no-argument
     * constructor.
     */
    public MutableLiveData<Integer> offscreenPageLimit = new MutableLiveData<>();
    public MutableLiveData<Integer> infantOffscreenPageLimit = new MutableLiveData<>();
    /**
     * Holds the passenger pager adapter given to the constructor; updatePaxCards,
     * PaxCardPageListener and refreshCards all read it back from here.
     */
    public MutableLiveData<MmbHubSegmentPaxPagerAdapter> paxCardAdapter = new MutableLiveData<MmbHubSegmentPaxPagerAdapter>() {
    };
    /**
     * Holds the infant pager adapter given to the constructor; updateInfantCards,
     * InfantCardPageListener and refreshCards read it.
     */
    public MutableLiveData<MmbHubSegmentInfantPagerAdapter> infantCardAdapter = new MutableLiveData<MmbHubSegmentInfantPagerAdapter>() {
    };
    public ObservableBoolean isFFPAvailable = new ObservableBoolean(false);
    public ObservableBoolean isFFPWithMemberInfo = new ObservableBoolean(false);
    public ObservableBoolean isFFPTierLevelShown = new ObservableBoolean(false);
    public ObservableField<String> ffpName = new ObservableField<>();
    public ObservableField<String> addFfpLabel = new ObservableField<>();
    public ObservableField<String> ffpInfoLabel = new ObservableField<>();
    /**
     * Drawable resource id chosen by setTierIcon; 0 until a known tier code has been bound.
     */
    public ObservableInt ffpTierLevelIcon = new ObservableInt(0);

    public ObservableBoolean isContactInfoAvailable = new ObservableBoolean(false);
    public ObservableBoolean isContactInfoFilled = new ObservableBoolean(false);
    public ObservableField<String> addContactInfoLabel = new ObservableField<>();
    public ObservableField<String> contactInfoLabel = new ObservableField<>();
    public ObservableField<String> contactInfoPhone = new ObservableField<>();
    public ObservableField<String> contactInfoEmail = new ObservableField<>();

    public ObservableField<String> brandNameOrFareClass = new ObservableField<>("");
    public ObservableField<String> marketFareClass = new ObservableField<>("");

    public ObservableField<Boolean> hasPendingPaymentSeat = new ObservableField<>(false);
    public ObservableField<String> pendingPaymentSeatNo = new ObservableField<>("");
    public ObservableBoolean isStaffBooking = new ObservableBoolean(false);
    public ObservableField<String> singleTokenTitle = new ObservableField<>("");
    public ObservableField<String> singleTokenContent = new ObservableField<>("");
    public ObservableField<Boolean> singleTokenAvailable = new ObservableField<>(false);
    public ObservableField<Boolean> singleTokenEligible = new ObservableField<>(false);
    public ObservableField<Boolean> displaySingleToken = new ObservableField<>();
    public ObservableField<String> checkBagTagCTATitle = new ObservableField<>("");
    public ObservableField<Boolean> showBagTagTabUnderSingleTokenTab = new ObservableField<>(false);
    public ObservableField<Boolean> showBagTagTabUnderBaggageTab = new ObservableField<>(false);
    public ObservableField<Boolean> showZendeBexTab = new ObservableField<>(false);

    public ObservableField<Boolean> showBelneLorTab = new ObservableField<>(false);
    public ObservableField<Boolean> showBelneLorArrow = new ObservableField<>(false);
    public ObservableField<String> belneLorTabTitle = new ObservableField<>();
    public ObservableField<String> belneLorTabStatus = new ObservableField<>();
    public ObservableField<String> belneLorTabNextCabin = new ObservableField<>();
    public ObservableField<Boolean> showDigitalVoucherTab = new ObservableField<>(false);
    public ObservableField<Boolean> showDigitalVoucherArrow = new ObservableField<>(false);
    public ObservableField<String> digitalVoucherTabTitle = new ObservableField<>();
    public ObservableField<String> digitalVoucherTabStatus = new ObservableField<>();
    public ObservableField<String> digitalVoucherTabNextCabin = new ObservableField<>();
    public ObservableField<Boolean> showUpgradeOptionsTab = new ObservableField<>(false);
    public ObservableField<Boolean> showUpgradeOptionsArrow = new ObservableField<>(false);
    public ObservableField<String> upgradeOptionsTabTitle = new ObservableField<>();

    // SPA Appointment
    public ObservableField<Boolean> showSpaTab = new ObservableField<>(false);
    public ObservableField<Boolean> canRetreat = new ObservableField<>(false);
    public ObservableField<String> spaRetreatTimeString = new ObservableField<>();
    public ObservableField<String> spaLoungeName = new ObservableField<>();
    /**
     * Its callback registered in the constructor keeps showPromotionBanner and
     * isPromotionBannerLoading in step; a null state is ignored by that callback.
     */
    public ObservableField<PromotionBannerState> promotionBannerState = new ObservableField<>();
    public ObservableField<Boolean> showPromotionBanner = new ObservableField<>(false);
    public ObservableField<Boolean> isPromotionBannerLoading = new ObservableField<>(false);
    /**
     * Created only by the main constructor; setLoadingListener checks it for null because the
     * no-argument constructor leaves it unset.
     */
    public MmbHubBannerAdapter bannerListAdapter;

    /**
     * Set by bindSpaTab only when the spa tab is shown; onSpaLinkClick does nothing while it is
     * empty.
     */
    public String mSpaDeepLink = "";

    /**
     * Current passenger of the last bind; every click handler that builds an intent reads
     * passenger ids and names from it.
     */
    private BookingSegmentPassenger mCurrentPax;
    /**
     * Infant bound by bindInfant; onInfantMealClick uses its name and meal for the pre-select
     * sheet.
     */
    private BookingSegmentInfant mCurrentInfant;
    private BookingSegment mCurrentSegment;
    /**
     * Index of the bound passenger inside the segment; refresh rebinds at this index and the seat
     * map model carries it.
     */
    private int mCurrentSelectedPaxIndex;

    /**
     * Booking passed to the last bindSegment or bindPassengerAt; flown, on-hold, issued-ticket,
     * CPR journey and compound-key checks read this one, not mMmbBookingModel.
     */
    private MmbBookingModel mCurrentBooking;
    private boolean isMibeNia;
    /**
     * When the pre-selected meal type equals this code, ignoring case, bindMealPreSelectVisibility
     * can show the pre-select prompt.
     */
    private static final String NO_REQUEST_MEAL_CODE = "NA";

    /**
     * May be null: openSeatMap then does nothing and loadExtraBaggage returns at once, so no cart
     * or baggage request starts without a listener.
     */
    public LoadingListener mLoadingListener;
    /**
     * Receives numbered entry points from the entry-point click handlers; each of them is a no-op
     * while it is null.
     */
    private CxMobileCallback callback;
    /**
     * Read once when the instance is created; it decides which diamond-level icons setTierIcon
     * uses for "DM", "DP" and "DX".
     */
    Boolean isProjectAltoOn = LocalizedStrings
            .getLocalizedString("profile.projectAlto.toggleTL")
            .equalsIgnoreCase("TRUE");
    /**
     * Set by checkContainsOA during bindBaggageTab; bindInfant reads it, which works because
     * bindPassenger runs before bindInfant in both bind methods.
     */
    boolean mIsContainOA;
    /**
     * Set from outside; when true, bindSingleToken keeps the token tab hidden even with its toggle
     * on.
     */
    public boolean isErrorHideSingleToken;

    /**
     * Records which flow triggered the no-internet entry point; onNoInternetEntryClick sets it
     * just before calling the callback.
     */
    public int noInterentEntryPoint;

    /**
     * Takes the booking identity and staff flag from the model, installs both pager adapters with
     * an offscreen limit of 5, keeps the two card change listeners and the callback, creates the
     * two page listeners and the banner adapter, and registers the banner state callback.
     */
    public MmbFlightViewModel(Context context, Activity activity, View view,
                              TLLoadingDialogHelper loadingDialogHelper, MmbBookingModel mmbBookingModel, String bookingId,
                              MmbHubSegmentPaxPagerAdapter adapter,
                              PaxCardChangeListener paxCardChangeListener,
                              MmbHubSegmentInfantPagerAdapter infantCardAdapter,
                              InfantCardChangeListener infantCardChangeListener,
                              CxMobileCallback callback) {
        mContext = context;
        mActivity = activity;
        mMmbBookingModel = mmbBookingModel;
        isStaffBooking.set(mmbBookingModel.isStaffBooking());
        bookingToken = mMmbBookingModel.getBookingToken();
        mBookingId = bookingId;
        mBookingReference = mMmbBookingModel.getBookingReference();
        this.paxCardAdapter.setValue(adapter);
        this.infantCardAdapter.setValue(infantCardAdapter);
        this.offscreenPageLimit.setValue(5);
        this.infantOffscreenPageLimit.setValue(5);
        mOnPaxCardChangeListener = paxCardChangeListener;
        mOnInfantCardChangeListener = infantCardChangeListener;
        this.callback = callback;
        mPaxCardViewPagerListener = new PaxCardPageListener();
        mInfantCardViewPagerListener = new InfantCardPageListener();
        bannerListAdapter = new MmbHubBannerAdapter();
        // ObservableField.set notifies only when the value changes, so this callback runs once per
        // distinct state, not once per set call.
        promotionBannerState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PromotionBannerState state = promotionBannerState.get();
                if (state == null) {
                    return;
                }
                switch (state) {
                    case LOADING:
                        showPromotionBanner.set(false);
                        isPromotionBannerLoading.set(true);
                        break;
                    case SUCCESS:
                        showPromotionBanner.set(true);
                        isPromotionBannerLoading.set(false);
                        break;
                    case ERROR:
                        showPromotionBanner.set(false);
                        isPromotionBannerLoading.set(false);
                        break;
                }
            }
        });
    }

    /**
     * Leaves context, activity, booking, adapters, listeners and bannerListAdapter null, so only
     * the observable defaults are usable on an instance built this way.
     */
    public MmbFlightViewModel() {
        // All observable fields are initialised by their declarations.
    }

    /**
     * Binds the first passenger of the segment and, if that passenger has infants, their first
     * infant. The segment must have at least one passenger, since index 0 is read without a check.
     */
    public void bindSegment(MmbBookingModel bookingModel, BookingSegment segment) {
        mCurrentBooking = bookingModel;
        mCurrentSegment = segment;
        title.set(buildPassengerStatusTitle(segment));
        // Passenger binding runs before bindInfant, so mCurrentBooking, isUOFlight and
        // mIsContainOA already hold this segment's values when the infant tabs are built.
        bindPassenger(segment.getSegmentPassengers().get(0), segment.getCanCancelCheckIn(), 0, bookingModel);

        if (segment.getSegmentPassengers().get(0).getInfants() != null && segment.getSegmentPassengers().get(0).getInfants().size() > 0) {
            bindInfant(segment.getSegmentPassengers().get(0).getInfants().get(0));
        }
        bindSpecialNotes();
        // Only the exact code "TRN" marks a train here, unlike the case-insensitive evlarex
        // set.
        isTrainSegment.set(TextUtils.equals(segment.getTransportInfo().getTransportCode(), "TRN"));
    }

    /**
     * Same steps as bindSegment for the passenger at paxIndex, which must be a valid index into
     * the segment's passengers; refresh calls this with the stored index to rebind the passenger
     * on screen.
     */
    public void bindPassengerAt(MmbBookingModel bookingModel, BookingSegment segment, int paxIndex) {
        mCurrentBooking = bookingModel;
        mCurrentSegment = segment;
        title.set(buildPassengerStatusTitle(segment));
        bindPassenger(segment.getSegmentPassengers().get(paxIndex), segment.getCanCancelCheckIn(), paxIndex, bookingModel);
        if (segment.getSegmentPassengers().get(paxIndex).getInfants() != null && segment.getSegmentPassengers().get(paxIndex).getInfants().size() > 0) {
            bindInfant(segment.getSegmentPassengers().get(paxIndex).getInfants().get(0));
        }
        bindSpecialNotes();
        isTrainSegment.set(TextUtils.equals(segment.getTransportInfo().getTransportCode(), "TRN"));
    }

    /**
     * Decided from the segment's market sub-class through AppUtils; bindUoMealTab uses it to
     * choose between the business and economy meal texts.
     */
    public boolean isBusinessClassSegment() {
        return AppUtils.isBusinessClass(mCurrentSegment.getTransportInfo().getMarketSubClass());
    }

    /**
     * With more than one passenger, the plural template has its {{number}} tag filled with the
     * count: three passengers render the template with "3". With one passenger, or none, the
     * singular string is returned; any other tag in the template renders as empty because of
     * defaultValue("").
     */
    private String buildPassengerStatusTitle(BookingSegment segment) {
        int paxCount = segment.getSegmentPassengers().size();
        String passengerStatusTitle = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.passengerStatusMultiple");
        Template template = Mustache.compiler().defaultValue("").compile(passengerStatusTitle);
        Map<String, String> values = new HashMap<>();
        values.put("number", String.valueOf(paxCount));
        if (paxCount > 1) {
            return template.execute(values);
        } else {
            return LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.passengerStatus");
        }
    }

    /**
     * Makes this passenger current and fills every passenger-level tab. isUOFlight is set before
     * bindMealTab because the meal branch and its text style read it, bindSeatTab precedes
     * bindPendingSeat because of isSelectedSeatEmpty, and bindFfpData precedes bindFfpLabels
     * because the labels depend on its flags. mCurrentSegment and mCurrentBooking must already be
     * set by the caller.
     */
    public void bindPassenger(BookingSegmentPassenger passenger, boolean canCancelCheckIn, int currentPaxIndex, MmbBookingModel bookingModel) {
        mCurrentPax = passenger;
        mCurrentSelectedPaxIndex = currentPaxIndex;
        if (passenger.getInfants() != null && passenger.getInfants().size() > 0) {
            hasInfant.set(true);
        } else {
            hasInfant.set(false);
        }
        isUOFlight.set(isUoSegment());
        bindMemberAward(passenger);
        bindSeatTab(passenger);
        bindMealTab(passenger);
        bindFfpData(passenger);
        bindFfpLabels();
        bindContactInfo(passenger);
        bindBaggageTab(passenger);
        pickupNumber.set(passenger.getPickupNumber());
        // With the new flow toggle on, change and cancel get separate flags and the combined flag
        // is forced false; with it off only the combined flag is written, and the two separate
        // flags keep whatever they held before. Both cases hide the actions once the booking is
        // flown.
        boolean isNewATCFlowOn = LocalizedStrings.getLocalizedString("mmb.hub.newATCFlow.Toggle").equalsIgnoreCase("TRUE");
        boolean isFlown = mCurrentBooking.getIsFlown();
        isATCRefundFlowOn.set(isNewATCFlowOn);
        if (isNewATCFlowOn) {
            canChangeBooking.set(!isFlown);
            canCancelBooking.set(!isFlown);
            canChangeOrCancelBooking.set(false);
        } else {
            canChangeOrCancelBooking.set(!isFlown);
        }
        // Cancelling check-in is offered when the segment allows it or any CPR passenger of this
        // journey is on check-in standby, and in either case only while the segment is not flown.
        boolean isCheckInStandBy = isCheckInStandBy(bookingModel, mCurrentSegment);
        this.canCancelCheckIn.set((canCancelCheckIn || isCheckInStandBy) && !mCurrentSegment.getIsFlown());
        bindFareClass(mCurrentSegment, passenger);
        bindPendingSeat();
        // bindSingleToken runs before bindZendeBexTab because the bag drop tab reads
        // singleTokenAvailable, singleTokenEligible and displaySingleToken.
        bindSingleToken(passenger, bookingModel);
        bindZendeBexTab(passenger);
        bindUpgradeTabs(passenger);
        bindSpaTab();
        // Overwrites the shared helper's stored booking, journey, segment and passenger ids with
        // the ones just bound; the most recent bind wins.
        SingleTokenHelper.INSTANCE.setStoredData(
                new SingleTokenData(mMmbBookingModel, mCurrentSegment.getJourneyId(), mCurrentPax.getSegmentId(), mCurrentPax.getPassengerId())
        );
    }

    private void bindPassengerName(BookingSegmentPassenger passenger) {
        paxName = passenger.getDisplayName();
    }

    /**
     * Stores the display name first; a missing FFP record or an empty display message clears both
     * FFP states instead of binding membership data.
     */
    private void bindFfpData(BookingSegmentPassenger passenger) {
        bindPassengerName(passenger);
        BookingSegmentFFPInfo bookingSegmentFFPInfo = passenger.getFFPInfo();
        if (bookingSegmentFFPInfo != null && !TextUtils.isEmpty(bookingSegmentFFPInfo.getDisplayMsg())) {
            bindFfpInfo(bookingSegmentFFPInfo);
        } else {
            clearFfp();
        }
    }

    /**
     * Each label is only written when its flag is true, so a hidden state keeps whatever text it
     * had from an earlier passenger.
     */
    private void bindFfpLabels() {
        if (isFFPAvailable.get()) {
            addFfpLabel.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.addFfp"));
        }
        if (isFFPWithMemberInfo.get()) {
            ffpInfoLabel.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.ffp"));
        }
    }

    /**
     * Shows the bag drop tab only when its AOS toggle is on, the matching CPR journey reports the
     * bag drop time within range, the single token is available and displayed, and the passenger
     * is not eligible to register one. Example: available true, displayed true, eligible false,
     * toggle and range true gives a visible tab; eligible true hides it.
     */
    public void bindZendeBexTab(BookingSegmentPassenger passenger) {
        boolean isSingleTokenAvailable = Boolean.TRUE.equals(singleTokenAvailable.get()) && Boolean.TRUE.equals(displaySingleToken.get());
        boolean isSingleTokenEligible = Boolean.TRUE.equals(singleTokenEligible.get());
        boolean isAOS = LocalizedStrings.getLocalizedString("singleToken.zendebex.toggle.AOS").equalsIgnoreCase("TRUE");
        // A null or empty CPR journey list counts as out of range; otherwise the journey with the
        // current segment's journey id decides.
        boolean isWithInST = Optional.ofNullable(mCurrentBooking.getCprJourneys())
                .filter(cprJourneys -> !cprJourneys.isEmpty())
                .map(this::isZendeBexWithinRange)
                .orElse(false);

        boolean showZendeBex = isAOS && isWithInST && isSingleTokenAvailable && !isSingleTokenEligible;

        showZendeBexTab.set(showZendeBex);

        // Check-in bag tags go under the bag drop tab when it shows and under the baggage tab
        // otherwise; with no tags both places stay hidden.
        boolean hasCheckInBagTags = Optional.ofNullable(passenger.getBagTags())
                .map(tags -> !tags.isEmpty())
                .orElse(false);

        showBagTagTabUnderSingleTokenTab.set(hasCheckInBagTags && showZendeBex);
        showBagTagTabUnderBaggageTab.set(hasCheckInBagTags && !showZendeBex);
    }

    /**
     * Uses the first journey whose id equals the current segment's journey id; when none matches,
     * the answer is false.
     */
    private Boolean isZendeBexWithinRange(List<CprJourney> cprJourneys) {
        return cprJourneys.stream()
                .filter(this::isSameJourney)
                .findFirst()
                .map(CprJourney::getZendeBexTimeWithinETDAndSTDRange)
                .orElse(false);
    }

    /**
     * Exact, null-tolerant id comparison, unlike findJourney, which compares ids ignoring case.
     */
    private boolean isSameJourney(CprJourney cprJourney) {
        return Objects.equals(getCurrentSegment().getJourneyId(), cprJourney.getJourneyId());
    }

    /**
     * Looks in the ancillary cart for a seat product chosen for this passenger on this segment and
     * exposes its value as a pending payment seat. With nothing selected in the cart, or no
     * matching journey or passenger, the pending seat becomes empty.
     */
    public void bindPendingSeat() {
        if (!AncillaryDataManager.INSTANCE.hasSelectedProducts()) {
            setPendingSeatNo("");
            return;
        }
        MmbAncCartModel cartModel = AncillaryDataManager.INSTANCE.getCurrentCart();
        MmbAncJourney ancJourney = null;
        MmbAncPassenger ancPassenger = null;
        if (cartModel != null) {
            // No break: when several cart journeys contain the segment id, the last one in the
            // list is used; the passenger loop below behaves the same way.
            for (MmbAncJourney journey : cartModel.getSeat().getJourneys()) {
                if (journey.getSegmentIds().contains(mCurrentSegment.getSegmentId())) {
                    ancJourney = journey;
                }
            }
        }
        if (ancJourney != null) {
            for (MmbAncPassenger passenger : ancJourney.getPassengers()) {
                if (TextUtils.equals(passenger.getPassengerId(), mCurrentPax.getPassengerId())) {
                    ancPassenger = passenger;
                }
            }
        }

        setPendingSeatNo(
                ancPassenger != null && ancPassenger.getProductItem() != null ? ancPassenger.getProductItem().getValue() : ""
        );
    }

    /**
     * The pending seat counts as present only when its text is non-empty; the seat selection text
     * is hidden only when a pending seat exists and the passenger has no selected seat, which
     * needs isSelectedSeatEmpty set by bindSeatTab first.
     */
    private void setPendingSeatNo(String seatNo) {
        pendingPaymentSeatNo.set(seatNo);
        hasPendingPaymentSeat.set(!TextUtils.isEmpty(pendingPaymentSeatNo.get()));
        isSeatSelectionHide.set(hasPendingPaymentSeat.get() && isSelectedSeatEmpty);
    }

    /**
     * A null tier leaves the tier flag and icon as they were; "AM" hides the tier icon, and any
     * other tier shows it with the icon setTierIcon picks. The name shown is the FFP display
     * message.
     */
    private void bindCxFfp(BookingSegmentFFPInfo bookingSegmentFFPInfo) {
        if (bookingSegmentFFPInfo.getTierLevel() != null) {
            if (TIER_LEVEL_AM.equals(bookingSegmentFFPInfo.getTierLevel())) {
                isFFPTierLevelShown.set(false);
            } else {
                isFFPTierLevelShown.set(true);
                setTierIcon(bookingSegmentFFPInfo.getTierLevel());
            }
        }
        ffpName.set(bookingSegmentFFPInfo.getDisplayMsg());
    }

    /**
     * Looks the programme's company id up in the "common.ffpSelector" list. A match is shown as
     * member information under that programme name; no match switches to the add-programme state
     * instead.
     */
    private void bindOtherFfp(BookingSegmentFFPInfo bookingSegmentFFPInfo) {
        String displayFfpCode = LocalizedStrings.findValueMatching("common.ffpSelector", bookingSegmentFFPInfo.getCompanyId());
        if (!TextUtils.isEmpty(displayFfpCode)) {
            bindFfpSelector(bookingSegmentFFPInfo, displayFfpCode);
        } else {
            isFFPAvailable.set(true);
            isFFPWithMemberInfo.set(false);
        }
    }

    /**
     * Unlike the "CX" path, the tier icon resource is set but isFFPTierLevelShown is forced false,
     * so the icon stays hidden for these programmes.
     */
    private void bindFfpSelector(BookingSegmentFFPInfo bookingSegmentFFPInfo, String displayFfpCode) {
        ffpName.set(displayFfpCode);
        isFFPAvailable.set(false);
        isFFPWithMemberInfo.set(true);
        isFFPTierLevelShown.set(false);
        if (bookingSegmentFFPInfo.getTierLevel() != null) {
            setTierIcon(bookingSegmentFFPInfo.getTierLevel());
        }
    }

    /**
     * The labels are set even when the section is hidden. Example: country number 44 and phone
     * number 5550100 give "+44 5550100"; an email is lower-cased in the default locale, and a
     * missing phone or email becomes an empty string.
     */
    public void bindContactInfo(BookingSegmentPassenger passenger) {
        isContactInfoAvailable.set(passenger.isNeedShowContactInfo());
        addContactInfoLabel.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.addContactInfo"));
        contactInfoLabel.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.contactInfo"));
        ContactInfo contactInfo = passenger.getContactInfo();
        isContactInfoFilled.set(contactInfo != null);
        if (contactInfo == null) {
            contactInfoPhone.set("");
            contactInfoEmail.set("");
            return;
        }
        PhoneInfo phone = contactInfo.getPhone();
        if (phone != null && !TextUtils.isEmpty(phone.getPhoneNumber())) {
            contactInfoPhone.set("+" + phone.getCountryNumber() + " " + phone.getPhoneNumber());
        } else {
            contactInfoPhone.set("");
        }
        EmailInfo email = contactInfo.getEmail();
        if (email != null && !TextUtils.isEmpty(email.getAddress())) {
            contactInfoEmail.set(email.getAddress().toLowerCase(Locale.getDefault()));
        } else {
            contactInfoEmail.set("");
        }
    }

    /**
     * Maps a tier code to its icon. "DM" picks the alto or plain diamond icon by isProjectAltoOn,
     * "DP" and "DX" only set an icon when that toggle is on, and any unknown code leaves the
     * previous icon in place.
     */
    private void setTierIcon(String tierLevel) {
        if (tierLevel == null) {
            return;
        }
        switch (tierLevel) {
            case "SL":
                ffpTierLevelIcon.set(R.drawable.icon_member_tier_silver);
                break;
            case "GO":
                ffpTierLevelIcon.set(R.drawable.icon_member_tier_gold);
                break;
            case "GR":
                ffpTierLevelIcon.set(R.drawable.icon_member_tier_green);
                break;
            case "DM":
                ffpTierLevelIcon.set(Boolean.TRUE.equals(isProjectAltoOn) ?
                        R.drawable.icon_member_tier_diamond_alto : R.drawable.icon_member_tier_diamond);
                break;
            case "IN":
                ffpTierLevelIcon.set(R.drawable.icon_member_tier_diamond);
                break;
            case "DP":
                if (Boolean.TRUE.equals(isProjectAltoOn)) {
                    ffpTierLevelIcon.set(R.drawable.icon_member_tier_diamond_plus_alto);
                }
                break;
            case "DMP":
                ffpTierLevelIcon.set(R.drawable.icon_member_tier_diamond_plus);
                break;
            case "DX":
                if (Boolean.TRUE.equals(isProjectAltoOn)) {
                    ffpTierLevelIcon.set(R.drawable.icon_member_tier_diamond_exec_alto);
                }
                break;
        }
    }

    /**
     * Hides both the add-programme and member-info states; the name, tier flag and icon are not
     * reset here.
     */
    private void clearFfp() {
        isFFPWithMemberInfo.set(false);
        isFFPAvailable.set(false);
    }

    /**
     * Any non-empty display message counts as membership info. The company id is compared exactly
     * with "CX" and must be non-null here.
     */
    private void bindFfpInfo(BookingSegmentFFPInfo bookingSegmentFFPInfo) {
        isFFPAvailable.set(false);
        isFFPWithMemberInfo.set(true);
        if (bookingSegmentFFPInfo.getCompanyId().equals("CX")) {
            bindCxFfp(bookingSegmentFFPInfo);
        } else {
            bindOtherFfp(bookingSegmentFFPInfo);
        }
    }

    /**
     * A null list of passenger segments gives an empty stream, and null entries are skipped, so
     * the answer is true only when some entry reports check-in standby.
     */
    private boolean hasCheckInStandByPax(CprJourney journey) {
        if (journey == null) return false;
        return Optional.ofNullable(journey.getPassengerSegments()).stream()
                .flatMap(Collection::stream)
                .anyMatch(s -> s != null && s.getCheckInStandBy());
    }

    /**
     * False when the booking, segment or its journey id is missing, or when no CPR journey has
     * that id.
     */
    private boolean isCheckInStandBy(MmbBookingModel bookingModel, BookingSegment segment) {
        return (bookingModel != null && segment != null && segment.getJourneyId() != null)
                && hasCheckInStandByPax(findJourney(bookingModel.getCprJourneys(), segment.getJourneyId()));
    }

    /**
     * Returns the first non-null journey whose id matches, ignoring case; a null list or no match
     * returns null.
     */
    private CprJourney findJourney(List<CprJourney> cprJourneys, String segmentJourneyId) {
        if (cprJourneys == null) {
            return null;
        }
        return cprJourneys.stream()
                .filter(Objects::nonNull)
                .filter(journey -> segmentJourneyId.equalsIgnoreCase(journey.getJourneyId()))
                .findFirst()
                .orElse(null);
    }

    /**
     * The argument must be non-null, since it is unboxed; callers in this class pass literal true
     * or false.
     */
    public void bindMealTextStyle(Boolean isInfant) {
        if (isInfant) {
            bindInfantMealTextStyle();
        } else {
            bindPaxMealTextStyle();
        }
    }

    /**
     * UO flights and non-tappable infant meals get the dot colour, regular font and 12-unit size;
     * otherwise a rejected meal also gets the dot colour, and the rest get the normal text colour,
     * bold font and 14-unit size. Sizes are divided by screen density: a dimension of 42 px on a
     * density of 3 gives 14.0.
     */
    private void bindInfantMealTextStyle() {
        boolean isMealAvailable = isUOFlight.get() || !isInfantMealTabTappable.get();
        boolean mealStatus = isInfantMealReject.get();
        infantMealTextColor.set(mContext.getColor(
                isMealAvailable ? R.color.lion_rock_page_spi_Selected_dotColor : mealStatus ? R.color.lion_rock_page_spi_Selected_dotColor : R.color.view_booking_normal_text));
        infantMealTextFont.set(mContext.getString(isUOFlight.get() || !isInfantMealTabTappable.get() ?
                R.string.font_regular : R.string.font_bold));
        infantMealTextSize.set(
                mContext.getResources().getDimensionPixelSize(isUOFlight.get() || !isInfantMealTabTappable.get() ?
                        R.dimen.text_12 : R.dimen.text_14)
                        / mContext.getResources().getDisplayMetrics().density
        );
    }

    /**
     * Same rules as the infant style, driven by the adult meal flags; it must run after the meal
     * state has been bound, as bindMealTab does.
     */
    private void bindPaxMealTextStyle() {
        boolean isMealAvailable = isUOFlight.get() || !isMealTabTappable.get();
        boolean mealStatus = isMealTabReject.get();
        mealTextColor.set(mContext.getColor(
                isMealAvailable ? R.color.lion_rock_page_spi_Selected_dotColor : mealStatus ? R.color.lion_rock_page_spi_Selected_dotColor : R.color.view_booking_normal_text));
        mealTextFont.set(mContext.getString(isUOFlight.get() || !isMealTabTappable.get() ?
                R.string.font_regular : R.string.font_bold));
        mealTextSize.set(
                mContext.getResources().getDimensionPixelSize(isUOFlight.get() || !isMealTabTappable.get() ?
                        R.dimen.text_12 : R.dimen.text_14)
                        / mContext.getResources().getDisplayMetrics().density
        );
    }

    /**
     * Three cases in order. Any segment in the booking not operated by "CX" makes the tab tappable
     * with a dash. Otherwise, a booking neither on hold nor with issued tickets shows the
     * pending-ticket text, tappable but styled as unavailable. Otherwise the passenger's allowance
     * decides both flags and the text, with a dash for an empty text; a null allowance leaves the
     * tab as it was.
     */
    private void bindBaggageTab(BookingSegmentPassenger segmentPassenger) {
        baggageTabTitle.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.baggageAllowance"));
        displayBaggageTab.set(segmentPassenger.getSeatMealBaggage().getIsDisplayBaggage());
        checkContainsOA();
        if (mCurrentSegment != null && mIsContainOA) {
            baggageTabTappable.set(true);
            baggageAvailable.set(true);
            baggageTabSelection.set("-");
        } else if (mCurrentBooking != null && !mCurrentBooking.getIsOnHold() && !mCurrentBooking.isIssueTicketsExisting()) {
            baggageTabTappable.set(true);
            baggageAvailable.set(false);
            baggageTabSelection.set(LocalizedStrings.getLocalizedString("mmb.frmPassengerDetails.baggageInfoPendingEtIssue"));
        } else {
            BookingSegmentBaggageAllowance baggageAllowance = segmentPassenger.getBaggageAllowance();
            if (baggageAllowance != null) {
                baggageTabTappable.set(baggageAllowance.getBaggageIsTappable());
                baggageAvailable.set(baggageAllowance.getBaggageIsTappable());
                baggageTabSelection.set(!TextUtils.isEmpty(baggageAllowance.getDisplayBaggageAllowance())
                        ? baggageAllowance.getDisplayBaggageAllowance() : "-");
            }
        }
    }

    /**
     * Scans every segment of the constructor's booking, comparing its operating company with "CX"
     * while ignoring case, and stops at the first one that differs.
     */
    private void checkContainsOA() {
        for (BookingSegment s : mMmbBookingModel.getSegments()) {
            if (!"CX".equalsIgnoreCase(s.getOperateCompany())) {
                mIsContainOA = true;
                break;
            }
        }
    }

    /**
     * Sets the fixed labels for the notes, change or cancel, and check-in cancellation actions;
     * special notes are hidden for staff bookings, and the smart tips text is the package remark
     * only for package bookings.
     */
    private void bindSpecialNotes() {
        specialNotes.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.specialNote"));
        isSpecialNoteAvailable.set(!mMmbBookingModel.isStaffBooking());
        cancelBookingLabel.set(LocalizedStrings.getLocalizedString("mmb.hub.changeOrCancelYourFlight.ctaButton"));
        cancelCheckInLabel.set(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.cancelOlciButton"));
        pickupNumberTitle.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.trainPickupNo"));
        if (mMmbBookingModel.getIsPackageBooking()) {
            displayPackageBookingRemark.set(true);
            smartTips.set(mMmbBookingModel.getDisplayPackageBookingRemark());
        } else {
            displayPackageBookingRemark.set(false);
            smartTips.set("");
        }
    }

    /**
     * Chooses fare texts by company type. CX_CX shows the brand name when present, otherwise the
     * previous brand text stays, and uses the market fare class; CX_UO changes nothing. CX_OA
     * derives a cabin label from the market sub-class and stores it in the segment's transport
     * info if that field is empty, which changes the booking model itself. The other two types use
     * the plain fare class.
     */
    public void bindFareClass(BookingSegment segment, BookingSegmentPassenger passenger) {
        String displayBrand = passenger.getDisplayBrandName();
        String displayFareClass = segment.getTransportInfo().getMarketSubClass();
        FlightCompanyType flightCompanyType = getFlightCompanyType(segment);
        switch (flightCompanyType) {
            case CX_CX:
                if (!TextUtils.isEmpty(displayBrand)) {
                    brandNameOrFareClass.set(displayBrand);
                }
                marketFareClass.set(segment.getTransportInfo().getDisplayMarketFareClass());
                break;
            case CX_UO:
                break;
            case CX_OA:
                String displayCabinClass = getCabinLabel(displayFareClass);
                if (TextUtils.isEmpty(segment.getTransportInfo().getDisplayCabinClass())) {
                    segment.getTransportInfo().setDisplayCabinClass(displayCabinClass);
                }
                marketFareClass.set(segment.getTransportInfo().getDisplayMarketFareClass());
                break;
            case OA_CX:
            case OA_OA:
                marketFareClass.set(segment.getTransportInfo().getDisplayFareClass());
                break;
        }
    }

    /**
     * Club points and miles each show only when the award exists and has a non-empty value; the
     * labels are set either way.
     */
    private void bindMemberAward(BookingSegmentPassenger segmentPassenger) {
        clubPointsLabel.set(LocalizedStrings.getLocalizedString("ibe.frmIbeFlightSummary.clubPoint"));
        BookingMemberAward memberAward = segmentPassenger.getMemberAward();
        if (memberAward != null && !TextUtils.isEmpty(memberAward.getClubPoint())) {
            clubPointsNumber.set(memberAward.getClubPoint());
            displayClubPoints.set(true);
        } else {
            displayClubPoints.set(false);
        }

        asiaMilesLabel.set(LocalizedStrings.getLocalizedString("ibe.frmIbeFlightSummary.asiaMiles"));
        if (memberAward != null && !TextUtils.isEmpty(memberAward.getAsiaMiles())) {
            asiaMilesNumber.set(memberAward.getAsiaMiles());
            displayAsiaMiles.set(true);
        } else {
            displayAsiaMiles.set(false);
        }
    }

    /**
     * The passenger's seat must be non-null, including its selected seat text, since both are read
     * without checks. Direction type, text, status, remark and tappability come straight from the
     * seat record, and the text style is recomputed at the end from those values.
     */
    private void bindSeatTab(BookingSegmentPassenger segmentPassenger) {
        seatTabDirectionType.set(segmentPassenger.getSeat().getDirectionType());
        seatTabTitle.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.seat"));
        seatTabSelection.set(segmentPassenger.getSeat().getDisplayMessage());
        isSelectedSeatEmpty = segmentPassenger.getSeat().getSelectedSeat().isEmpty();
        // Only the three listed direction types change isMibeNia. Any other type keeps the
        // previous passenger's value.
        switch (seatTabDirectionType.get()) {
            case "MMBMibeNia":
            case "MMBMibeNiaUoNotAvailable":
                isMibeNia = true;
                break;
            case "MMBSeatMap":
                isMibeNia = false;
                break;
        }
        if ("Rejected".equals(segmentPassenger.getSeat().getStatusCode())) {
            isSeatTabReject.set(true);
        } else {
            isSeatTabReject.set(false);
        }
        seatTabStatus.set(segmentPassenger.getSeat().getDisplayStatus());
        seatTabRemark.set(segmentPassenger.getSeat().getDisplayRemark());
        displaySeatTab.set(segmentPassenger.getSeatMealBaggage().getIsDisplaySeat());
        isSeatTabTappable.set(segmentPassenger.getSeat().getIsTappable());
        bindSeatTextStyle();
    }

    /**
     * Fills the state first, either from UO rules or from the meal record, then visibility,
     * pre-select data and display; the pre-select prompt needs the pre-select fields, and the text
     * style needs the tappable and rejected flags, so both run last.
     */
    private void bindMealTab(BookingSegmentPassenger segmentPassenger) {
        mealTabTitle.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.meal"));
        if(isUOFlight.get()){
            bindUoMealTab();
        } else {
            bindMealTabState(segmentPassenger);
        }
        bindMealVisibility(segmentPassenger);
        bindMealPreSelectState(segmentPassenger);
        bindMealDisplay(segmentPassenger);
        bindMealPreSelectVisibility();
        bindMealTextStyle(false);
    }

    /**
     * Copies tappability, status and rejection from the meal record; on an interline segment the
     * meal name is replaced by a fixed interline status text.
     */
    private void bindMealTabState(BookingSegmentPassenger segmentPassenger) {
        isMealTabTappable.set(segmentPassenger.getMeal().getIsTappable());
        mealTabStatus.set(segmentPassenger.getMeal().getDisplayStatus());
        if (TAB_STATUS_REJECTED.equals(segmentPassenger.getMeal().getStatusCode())) {
            isMealTabReject.set(true);
        } else {
            isMealTabReject.set(false);
        }
        if (isInterlineFlight()) {
            mealTabSelection.set(LocalizedStrings.getLocalizedString("mmb.interline.mealstatus"));
        } else {
            mealTabSelection.set(segmentPassenger.getMeal().getDisplayName());
        }
    }

    /**
     * Without pre-select data every pre-select field is reset, so nothing from a previous
     * passenger stays behind.
     */
    private void bindMealPreSelectState(BookingSegmentPassenger segmentPassenger) {
        if (segmentPassenger.getMeal().getMealPreSelect() != null) {
            bindMealPreSelect(segmentPassenger);
        } else {
            clearMealPreSelect();
        }
    }

    private void bindMealPreSelect(BookingSegmentPassenger segmentPassenger) {
        isMealFacadeDown.set(segmentPassenger.getMeal().getMealPreSelect().getFacadeDown());
        isMealPreSelectMealEligibility.set(segmentPassenger.getMeal().getMealPreSelect().getPreSelectMealEligibility());
        mealSelectedMealType.set(segmentPassenger.getMeal().getMealPreSelect().getSelectedMealType());
        mealDeepLink.set(segmentPassenger.getMeal().getMealPreSelect().getDeeplink());

        String mealMmbUrl = segmentPassenger.getMeal().getMealPreSelect().getMmbUrl();
        String encryptedDetails = segmentPassenger.getMeal().getMealPreSelect().getEncryptedDetails();

        if (!TextUtils.isEmpty(mealMmbUrl)) {
            if (TextUtils.isEmpty(encryptedDetails)) {
                encryptedDetails = "";
            }
            this.mealMmbUrl.set("https://" + mealMmbUrl + encryptedDetails);
        } else {
            this.mealMmbUrl.set("");
        }
    }

    private void clearMealPreSelect() {
        isMealFacadeDown.set(false);
        isMealPreSelectMealEligibility.set(false);
        mealSelectedMealType.set("");
        mealDeepLink.set("");
        mealMmbUrl.set("");
    }

    /**
     * Both flags come from the meal record; onMealTabClick checks the staff flag before the
     * regular one.
     */
    private void bindMealVisibility(BookingSegmentPassenger segmentPassenger) {
        isMealShowBottomSheet.set(segmentPassenger.getMeal().getShowBottomSheet());
        isMealShowStaffBottomSheet.set(segmentPassenger.getMeal().isShowStaffBottomSheet());
    }

    private void bindMealDisplay(BookingSegmentPassenger segmentPassenger) {
        displayMealTab.set(segmentPassenger.getSeatMealBaggage().getIsDisplayMeal());
    }

    /**
     * The prompt shows only when pre-select eligibility is true, the selected meal type is "NA" in
     * any case, and the passenger type is not "INF". Example: an eligible adult with type "na"
     * shows it; the same passenger with a chosen meal type does not.
     */
    private void bindMealPreSelectVisibility() {
        if ((isMealPreSelectMealEligibility.get() != null)
                && (isMealPreSelectMealEligibility.get())
                && (mealSelectedMealType.get().equalsIgnoreCase(NO_REQUEST_MEAL_CODE))
                && (!this.getCurrentPax().getPassengerType().equalsIgnoreCase("INF"))
        ) {
            istEligibleMealPreSelectVisibility.set(true);
        } else {
            istEligibleMealPreSelectVisibility.set(false);
        }
    }

    /**
     * UO meals are tappable with no status and never rejected; the text is the business or economy
     * UO message, chosen by the segment's market sub-class.
     */
    private void bindUoMealTab() {
        isMealTabTappable.set(true);
        mealTabStatus.set("");
        isMealTabReject.set(false);
        if (isBusinessClassSegment()) {
            mealTabSelection.set(LocalizedStrings.getLocalizedString("mmb.FlightDetails.uo.Businessmealstatus"));
        } else {
            mealTabSelection.set(LocalizedStrings.getLocalizedString("mmb.FlightDetails.uo.Econmealstatus"));
        }
    }

    /**
     * Makes this infant current and fills its meal and baggage tabs. The baggage text becomes a
     * dash when the infant's allowance text is empty or the booking has a segment not operated by
     * "CX"; bindInfantBaggage also needs mCurrentBooking from the preceding bind.
     */
    public void bindInfant(BookingSegmentInfant passengerInfant) {
        mCurrentInfant = passengerInfant;
        displayInfantMealTab.set(passengerInfant.getSeatMealBaggage().getIsDisplayMeal());
        displayInfantBaggageTab.set(passengerInfant.getSeatMealBaggage().getIsDisplayBaggage());
        infantMealTabTitle.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.meal"));
        bindInfantMeal(passengerInfant);
        isInfantMealShowBottomSheet.set(passengerInfant.getMeal().getShowBottomSheet());
        bindInfantMealPreSelect(passengerInfant);
        infantBaggageTabTitle.set(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.baggageAllowance"));
        infantBaggageTabTappable.set(passengerInfant.getBaggageAllowance().getBaggageIsTappable());
        boolean showDash = TextUtils.isEmpty(passengerInfant.getBaggageAllowance().getDisplayBaggageAllowance()) || mIsContainOA;
        bindInfantBaggage(passengerInfant, showDash);
        bindMealTextStyle(true);
    }

    /**
     * With pre-select data, the URL is built like the adult one; without it, meal type and deep
     * link become null rather than empty, and the flags and URL are reset.
     */
    private void bindInfantMealPreSelect(BookingSegmentInfant infant) {
        if (infant.getMeal().getMealPreSelect() != null) {
            infantMealSelectedMealType.set(infant.getMeal().getMealPreSelect().getSelectedMealType());
            infantMealDeepLink.set(infant.getMeal().getMealPreSelect().getDeeplink());
            isInfantMealFacadeDown.set(infant.getMeal().getMealPreSelect().getFacadeDown());
            isInfantMealPreSelectMealEligibility.set(infant.getMeal().getMealPreSelect().getPreSelectMealEligibility());
            String infantMealMmbUrl = infant.getMeal().getMealPreSelect().getMmbUrl();
            String encryptedDetails = infant.getMeal().getMealPreSelect().getEncryptedDetails();

            if (TextUtils.isEmpty(encryptedDetails)) {
                encryptedDetails = "";
            }

            this.infantMealMmbUrl.set(!TextUtils.isEmpty(infantMealMmbUrl) ?
                    "https://" + infantMealMmbUrl + encryptedDetails : "");
        } else {
            infantMealSelectedMealType.set(null);
            infantMealDeepLink.set(null);
            isInfantMealFacadeDown.set(false);
            isInfantMealPreSelectMealEligibility.set(false);
            this.infantMealMmbUrl.set("");
        }
    }

    /**
     * On UO flights the infant meal is not tappable and shows the not-available text; otherwise
     * the values come from the meal record, with the interline text replacing the meal name.
     */
    private void bindInfantMeal(BookingSegmentInfant infant) {
        if (Boolean.TRUE.equals(isUOFlight.get())) {
            isInfantMealTabTappable.set(false);
            infantMealTabStatus.set("");
            isInfantMealReject.set(false);
            infantMealTabSelection.set(LocalizedStrings.getLocalizedString("mmb.FlightDetails.label.NotAvailable"));
        } else {
            isInfantMealTabTappable.set(infant.getMeal().getIsTappable());
            infantMealTabStatus.set(infant.getMeal().getDisplayStatus());
            if (isInterlineFlight()) {
                infantMealTabSelection.set(LocalizedStrings.getLocalizedString("mmb.interline.mealstatus"));
            } else {
                infantMealTabSelection.set(infant.getMeal().getDisplayName());
            }
            if (TAB_STATUS_REJECTED.equals(infant.getMeal().getStatusCode())) {
                isInfantMealReject.set(true);
            } else {
                isInfantMealReject.set(false);
            }
        }

    }

    /**
     * The dash case marks the tab as available. Otherwise a booking neither on hold nor with
     * issued tickets shows the pending-ticket text and is forced tappable; in the remaining case
     * the allowance supplies the text and availability, and tappability keeps the value bindInfant
     * set.
     */
    private void bindInfantBaggage(BookingSegmentInfant bookingSegmentInfant, boolean showDash) {
        if (showDash) {
            infantBaggageTabSelection.set("-");
            infantBaggageAvailable.set(true);
        } else {
            if (!mCurrentBooking.getIsOnHold() && !mCurrentBooking.isIssueTicketsExisting()) {
                infantBaggageTabSelection.set(LocalizedStrings.getLocalizedString(
                        "mmb.frmPassengerDetails.baggageInfoPendingEtIssue"));
                infantBaggageAvailable.set(false);
                infantBaggageTabTappable.set(true);
            } else {
                infantBaggageTabSelection.set(bookingSegmentInfant.getBaggageAllowance().getDisplayBaggageAllowance());
                infantBaggageAvailable.set(bookingSegmentInfant.getBaggageAllowance().getBaggageIsTappable());
            }
        }
    }

    /**
     * A segment counts as interline when its operating company is not accepted by
     * AppUtils.isCxOrKa; this decides the meal texts and which meal screen a tap opens.
     */
    public boolean isInterlineFlight() {
        return !AppUtils.isCxOrKa(mCurrentSegment.getTransportInfo().getOperatingCompany());
    }

    /**
     * Decided from the operating company of the current segment, so a segment must be bound first.
     */
    public boolean isUoSegment() {
        return AppUtils.isUoCode(mCurrentSegment.getTransportInfo().getOperatingCompany());
    }

    /**
     * Tappable seats, unless the direction type is "MMBMibeNiaUoNotAvailable", use the larger
     * size; a non-empty status on a non-rejected seat gives the normal colour with the title
     * shown, while a rejected seat or empty status uses the tab item colour and shows the title
     * only when rejected. Every other case uses the dot colour, the smaller size and a visible
     * title.
     */
    public void bindSeatTextStyle() {
        if (isSeatTabTappable.get() && !seatTabDirectionType.get().equals("MMBMibeNiaUoNotAvailable")) {
            seatTextSize.set(mContext.getResources().getDimensionPixelSize(R.dimen.text_14) /
                    mContext.getResources().getDisplayMetrics().density);
            if (!TextUtils.isEmpty(seatTabStatus.get()) && !isSeatTabReject.get()) {
                seatTextColor.set(mContext.getColor(R.color.view_booking_normal_text));
                isSeatTitleDisplay.set(true);
            } else {
                seatTextColor.set(mContext.getColor(R.color.mmb_hub_tab_item_text_color));
                isSeatTitleDisplay.set(isSeatTabReject.get());
            }
        } else {
            seatTextColor.set(mContext.getColor(R.color.lion_rock_page_spi_Selected_dotColor));
            seatTextSize.set(mContext.getResources().getDimensionPixelSize(R.dimen.text_12) /
                    mContext.getResources().getDisplayMetrics().density);
            isSeatTitleDisplay.set(true);
        }
    }

    /**
     * Opens the hub for this booking id; the other router arguments stay null or false.
     */
    public void onBookingClick(View v) {
        Router.get(BookingRouter.class).openMmbHubWithParams(mContext, null, mBookingId, null, null, null, false);
    }

    /**
     * Does nothing unless the seat tab is tappable, then routes by direction type. Seat map types
     * check the network first, and only "MMBSeatMap" starts the page-load timer. The info and
     * other-airline pages open for results with request codes 34 and 35, which needs mContext to
     * be an Activity. The UO type opens the UO selection screen with the booking class, and
     * unknown types also open the seat map.
     */
    public void onSeatTabClick(View v) {
        if (isSeatTabTappable.get()) {
            switch (seatTabDirectionType.get()) {
                case "MMBSeatMap":
                    LanvoTroTracker.startTimer("SeatSelectBtn-PageLoaded");
                    checkNetworkAndOpenSeatMap();
                    break;
                case "OLCIInfoPage":
                    Intent intent = new Intent(mContext, FullScreenGenericPage.class);
                    intent.putExtra("full_screen_generic_page_title", LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.seatChangeAtOlciTitle"));
                    intent.putExtra("full_screen_generic_page_content", LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.seatChangeAtOlciContent"));
                    intent.putExtra("full_screen_generic_page_positive_str", LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.checkInNow"));
                    intent.putExtra("full_screen_generic_page_negative_str", LocalizedStrings.getLocalizedString("common.takeMeBack"));
                    intent.putExtra("full_screen_generic_page_is_horizontal_cta", true);
                    intent.putExtra("full_screen_generic_page_is_close_icon_hide", true);
                    ((Activity) mContext).startActivityForResult(intent, 34);
                    break;
                case "None":
                    break;
                case "PopUp":
                    Intent otherAirlineIntent = new Intent(mContext, FullScreenGenericPage.class);
                    otherAirlineIntent.putExtra("full_screen_generic_page_title", LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.seatChangeOtherAirlineTitle"));
                    otherAirlineIntent.putExtra("full_screen_generic_page_content", LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.seatChangeOtherAirlineContent"));
                    ((Activity) mContext).startActivityForResult(otherAirlineIntent, 35);
                    break;
                case "MMBMibeNiaUoNotAvailable":
                    Intent uoIntent = new Intent(mContext, UoSelectionActivity.class);
                    uoIntent.putExtra("uoFlightRbd", mCurrentSegment.getTransportInfo().getMarketSubClass());
                    uoIntent.putExtra("uoFlightFrom", "uoFlightFromSeat");
                    mContext.startActivity(uoIntent);
                    break;
                default:
                    checkNetworkAndOpenSeatMap();
                    break;
            }
        }
    }

    /**
     * openSeatMap runs only from the service helper's finished callback.
     */
    private void checkNetworkAndOpenSeatMap() {
        ServiceCallHelper.callService(mActivity, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                openSeatMap();
            }
        });
    }

    /**
     * With a loading listener, shows loading, enters the ancillary cart for the booking, then on
     * success registers the booking with SeatSelectionManager and starts the seat screen with the
     * segment id, passenger id, entry point 0 and the transport model. An error only hides the
     * loading indicator.
     */
    public void openSeatMap() {
        if(mLoadingListener != null){
            this.mLoadingListener.showLoading();
            AncillaryDataManager.INSTANCE.enterCart(this.mContext, mMmbBookingModel, "", new AncillaryDataManager.ActionListener<ANCCartResponseModel>() {
                @Override
                public void onSuccess(ANCCartResponseModel data) {
                    mLoadingListener.hideLoading();
                    SeatSelectionManager.INSTANCE.setSelectedMmbBooking(mMmbBookingModel);
                    Intent intent = new Intent(mContext, MmbSelectSeatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle args = new Bundle();
                    args.putString("selected_booking_segment_id", mCurrentSegment.getSegmentId());
                    args.putString("selected_booking_segment_pax_id", mCurrentPax.getPassengerId());
                    args.putInt("seatMapEntryPoint", 0);
                    args.putSerializable("transport_model", buildMibeNiaTransportModel());
                    intent.putExtra("selectSeatBundle", args);
                    mContext.startActivity(intent);
                }

                @Override
                public void onError(ApiServiceFailure apiServiceFailure) {
                    mLoadingListener.hideLoading();
                }
            }, false);
        }
    }

    /**
     * Packs the current segment id and identifier, the booking reference, the selected passenger
     * index and the booking token.
     */
    private MibeNiaTransportModel buildMibeNiaTransportModel() {
        return new MibeNiaTransportModel(mCurrentSegment.getSegmentId(),
                mCurrentSegment.getIdentifier(),
                mBookingReference,
                mCurrentSelectedPaxIndex,
                bookingToken);
    }

    /**
     * Sends entry point 44 to the callback, the same as onEntryPoint44Click.
     */
    public void onAltEntryPoint44Click(View view) {
        if (callback != null) {
            callback.handleEntryPoint(44, null, "", -1, false);
        }
    }

    /**
     * Opens the spa deep link in a web view with the spa lounge service title; with no link bound
     * nothing happens.
     */
    public void onSpaLinkClick() {
        if (!TextUtils.isEmpty(mSpaDeepLink)) {
            AppSectionHelper.openWebViewWithUserAgent(
                    mSpaDeepLink,
                    LocalizedStrings.getLocalizedString("mmb.hub.spaAppointmentLoungeServiceTitle"),
                    mActivity,
                    false,
                    null
            );
        }
    }

    /**
     * Renders the template with startTime set to the given text: "Starts {{startTime}}" with
     * "10:30" gives "Starts 10:30". Unknown tags, or a null start time, render as empty.
     */
    private String renderSpaStartTime(String template, String startTimeString) {
        Map<String, String> context = new HashMap<>();
        Template mustache = Mustache
                .compiler()
                .defaultValue("")
                .compile(template);
        context.put(REPLACE_CONTENT_START_TIME, startTimeString);
        return mustache.execute(context);
    }

    /**
     * Routes with the compound key of the bound booking and the current segment and passenger ids.
     */
    public void onCheckBagTagClick() {
        Router.get(BookingRouter.class).
                openCheckBagTag
                        (mContext, mCurrentBooking.getCompoundKey(), mCurrentSegment.getSegmentId(),
                                mCurrentPax.getPassengerId());
    }

    /**
     * Opens the benefit page with the "AM_benefit" content key.
     */
    public void onAmBenefitClick(View view) {
        Intent intent = new Intent(mContext, LvoBenefitActivity.class);
        intent.putExtra("CONTENT_PAGE","AM_benefit");
        mContext.startActivity(intent);
    }

    /**
     * Opens the benefit page with the "MPO_benefit" content key.
     */
    public void onMpoBenefitClick(View view) {
        Intent intent = new Intent(mContext, LvoBenefitActivity.class);
        intent.putExtra("CONTENT_PAGE","MPO_benefit");
        mContext.startActivity(intent);
    }

    /**
     * Reads the eligible passengers from the shared helper and does nothing when it has none
     * stored. An empty list starts the entry page marked as having no eligible passenger and with
     * the localized error message; otherwise the message is empty.
     */
    public void openZendeBexEntry() {
        Pair<Boolean, List<CommonBottomSheetListItem>> mapEligiblePaxList = SingleTokenHelper.INSTANCE.getEligiblePassengers();
        if (mapEligiblePaxList == null) {
            return;
        }
        String passengerDid = SingleTokenHelper.INSTANCE.getPassengerDid(mMmbBookingModel.getCprJourneys(), mCurrentPax.getPassengerId());
        boolean hasNoEligiblePax = mapEligiblePaxList.getSecond().isEmpty();
        ZendeBexEntryPageActivity.Companion.startForSingleToken(
                mContext,
                !hasNoEligiblePax,
                hasNoEligiblePax ? LocalizedStrings.getLocalizedString("singleToken.zendebex.landingPage.error.message") : "",
                passengerDid,
                mMmbBookingModel.getBookingReference(),
                mCurrentPax.getPassengerId()
        );
    }

    /**
     * A confirmed voucher request makes the tap a no-op; the passenger's voucher request must be
     * non-null here.
     */
    public void onDigitalVoucherClick() {
        if ("CONFIRMED".equalsIgnoreCase(mCurrentPax.getDigitalVoucherRequest().getStatus())) {
            return;
        }

        Router.get(BookingRouter.class).openDigitalVoucher(mContext, mCurrentBooking.getCompoundKey(), mCurrentSegment.getSegmentId(), mCurrentPax.getPassengerId());
    }

    /**
     * A confirmed upgrade makes the tap a no-op; the passenger's upgrade info must be non-null
     * here.
     */
    public void onBelneLorClick() {
        if (mCurrentPax.getBelneLorInfo().getConfirmed()) {
            return;
        }

        Router.get(BookingRouter.class).openBelneLor(mContext, mCurrentBooking.getCompoundKey(), mCurrentSegment.getSegmentId(), mCurrentPax.getPassengerId());
    }

    /**
     * Flown or evlarex segments hide all three upgrade tabs. The status comes from the voucher
     * request when the voucher switch is on, otherwise from the upgrade progress status of
     * mCurrentPax, which bindPassenger made this same passenger. "ON_REQUEST" or "CONFIRMED",
     * ignoring case, shows the voucher tab when the switch is on and the BelneLor tab when it is
     * off; any other status, including null, shows the upgrade options tab.
     */
    private void bindUpgradeTabs(BookingSegmentPassenger segmentPassenger) {
        boolean isFlown = mCurrentSegment.getIsFlown();
        if (isFlown || isEvlarex(mCurrentSegment)) {
            showUpgradeOptionsTab.set(false);
            showBelneLorTab.set(false);
            showDigitalVoucherTab.set(false);
            return;
        }
        String status = "";
        if (segmentPassenger.isDigitalVoucherSwitchOn()) {
            if (segmentPassenger.getDigitalVoucherRequest() != null) {
                status = segmentPassenger.getDigitalVoucherRequest().getStatus();
            }
        } else {
            status = mCurrentPax.getUpgradeProgressStatus();
        }
        if (!"ON_REQUEST".equalsIgnoreCase(status) && !"CONFIRMED".equalsIgnoreCase(status)) {
            bindUpgradeOptionsTab();
            return;
        }

        if (!segmentPassenger.isDigitalVoucherSwitchOn()) {
            bindBelneLorTab();
        } else {
            bindDigitalVoucherTab();
        }
    }

    /**
     * The options tab is shown only when its toggle text is exactly "TRUE"; unlike the other
     * toggles here, case matters. The other two upgrade tabs are hidden.
     */
    private void bindUpgradeOptionsTab() {
        boolean isUpgradeOptionsOn = LocalizedStrings.getLocalizedString("mmb.hub.upgradeOptions.toggle").equals("TRUE");
        showUpgradeOptionsTab.set(isUpgradeOptionsOn);
        showBelneLorTab.set(false);
        showDigitalVoucherTab.set(false);
        showUpgradeOptionsArrow.set(true);
        upgradeOptionsTabTitle.set(LocalizedStrings.getLocalizedString("mmb.hub.viewYourUpgradeOptionsTitle"));
    }

    public PromotionBannerState getPromotionBannerState(){
        return promotionBannerState.get();
    }

    public void setPromotionBannerState(PromotionBannerState state) {
        this.promotionBannerState.set(state);
    }

    /**
     * Loads the banners of the passenger at the stored index synchronously and moves the state to
     * SUCCESS only when there is at least one; otherwise the state is left as it was. The adapter
     * also gets the booking, segment and passenger identifiers.
     */
    public void loadPromotionBanners() {
        BookingSegmentPassenger pax = getCurrentSegment().getSegmentPassengers().get(getCurrentPaxIndex());
        bannerListAdapter.setData(pax.getBanners());
        if (!pax.getBanners().isEmpty()) {
            setPromotionBannerState(PromotionBannerState.SUCCESS);
        }
        bannerListAdapter.setBookingCompoundKey(mBookingId);
        bannerListAdapter.setSegmentId(getCurrentSegment().getIdentifier());
        bannerListAdapter.setPassengerId(pax.getIdentifier());
    }

    /**
     * Reloads the current passenger's promotion banners. A passenger without banners ends in
     * ERROR, which hides both the banner and its loading spinner.
     */
    private void reloadPromotionBanners() {
        if (mCurrentSegment == null || mCurrentPax == null) {
            return;
        }
        setPromotionBannerState(PromotionBannerState.LOADING);
        loadPromotionBanners();
        // loadPromotionBanners has already finished here, so a state still at LOADING means it
        // found no banners.
        if (getPromotionBannerState() == PromotionBannerState.LOADING) {
            setPromotionBannerState(PromotionBannerState.ERROR);
        }
    }

    /** The promotion banner's refresh button. */
    public void onRefreshClick(View view) {
        reloadPromotionBanners();
    }

    /** Called once another passenger was selected and bound: his banners replace the previous ones. */
    public void onPassengerChanged() {
        reloadPromotionBanners();
    }

    /** Redraws the passenger and infant cards after their data was rebound, and the banners with them. */
    public void refreshCards() {
        // Either adapter can be null when the no-argument constructor was used, hence the checks.
        if (paxCardAdapter.getValue() != null) {
            paxCardAdapter.getValue().notifyDataSetChanged();
        }
        if (infantCardAdapter.getValue() != null) {
            infantCardAdapter.getValue().notifyDataSetChanged();
        }
        reloadPromotionBanners();
    }

    /** Binds the passenger on screen again from the current booking and segment, then redraws the cards. */
    public void refresh() {
        // Nothing happens before the first bind has stored a booking and segment.
        if (mCurrentBooking == null || mCurrentSegment == null) {
            return;
        }
        bindPassengerAt(mCurrentBooking, mCurrentSegment, mCurrentSelectedPaxIndex);
        refreshCards();
    }

    /**
     * Hides the upgrade options tab and, when a voucher request exists, shows the voucher tab for
     * "ON_REQUEST" or "CONFIRMED"; only the on-request state gets an arrow. A confirmed request
     * shows the original cabin class, an on-request one the upgrade cabin class, each looked up in
     * the class selector list.
     */
    private void bindDigitalVoucherTab() {
        showUpgradeOptionsTab.set(false);
        DigitalVoucherInfo upgrade = mCurrentPax.getDigitalVoucherRequest();
        if (upgrade == null) {
            return;
        }
        String status = upgrade.getStatus();
        boolean showOnRequest = "ON_REQUEST".equalsIgnoreCase(status);
        boolean showConfirmed = "CONFIRMED".equalsIgnoreCase(status);
        showDigitalVoucherTab.set(showOnRequest || showConfirmed);
        showDigitalVoucherArrow.set(showOnRequest);
        digitalVoucherTabTitle.set(
                LocalizedStrings.getLocalizedString("mmb.digitalVoucher.banner.title")
        );

        final String cabinClass;
        if (showConfirmed) {
            cabinClass = upgrade.getOriginalCabinClass();
        } else {
            cabinClass = upgrade.getUpgradeCabinClass();
        }
        digitalVoucherTabNextCabin.set(LocalizedStrings.findValueMatching("mmb.frmMmbFlightDetails.classSelector", cabinClass));
        digitalVoucherTabStatus.set(LocalizedStrings.getLocalizedString(showConfirmed ?
                "mmb.frmMmbManageFlight.belnelorConfirmed" : "mmb.frmMmbManageFlight.belnelorOnRequest"));
    }

    /**
     * Shows the tab for on-request or confirmed upgrades, with an arrow only while on request. A
     * confirmed upgrade shows the segment's cabin class, an on-request one the passenger's next
     * cabin class, both looked up in the class selector list.
     */
    private void bindBelneLorTab() {
        String status = mCurrentPax.getUpgradeProgressStatus();
        boolean showOnRequest = "ON_REQUEST".equalsIgnoreCase(status);
        boolean showConfirmed = "CONFIRMED".equalsIgnoreCase(status);
        showBelneLorTab.set(showOnRequest || showConfirmed);
        showBelneLorArrow.set(showOnRequest);
        belneLorTabTitle.set(
                LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorTo")
        );

        final String cabinClass;
        if (showConfirmed) {
            cabinClass = mCurrentSegment.getTransportInfo().getCabinClass();
        } else {
            cabinClass = mCurrentPax.getNextCabinClass();
        }
        belneLorTabNextCabin.set(LocalizedStrings.findValueMatching("mmb.frmMmbFlightDetails.classSelector", cabinClass));
        belneLorTabStatus.set(LocalizedStrings.getLocalizedString(showConfirmed ?
                "mmb.frmMmbManageFlight.belnelorConfirmed" : "mmb.frmMmbManageFlight.belnelorOnRequest"));
    }

    /**
     * The tab shows only for an eligible passenger with a reservation. The first session whose
     * passenger id equals this passenger's id supplies the lounge name and the rendered start
     * time; with no sessions, or no matching one, canRetreat is false and the lounge and time
     * fields keep their earlier values.
     */
    private void bindSpaTab() {
        SpaReservation spaReservation = mCurrentPax.getSpaReservation();
        boolean displaySpaTab = mCurrentPax.getSpaReservationEligible() && spaReservation != null;
        showSpaTab.set(displaySpaTab);
        if (!displaySpaTab) {
            return;
        }
        mSpaDeepLink = spaReservation.getDeeplink();
        ArrayList<Session> sessions = spaReservation.getSessions();
        String paxID = mCurrentPax.getPassengerId();
        if (sessions == null || sessions.isEmpty()) {
            canRetreat.set(false);
        } else {
            Optional<Session> session = sessions.stream().filter(sess -> paxID.equals(sess.getPassengerId())).findFirst();
            if (session.isPresent()) {
                canRetreat.set(true);
                spaLoungeName.set(session.get().getLoungeName());
                spaRetreatTimeString.set(
                        renderSpaStartTime(
                                LocalizedStrings.getLocalizedString("mmb.hub.spaAppointmentStartTime"),
                                session.get().getStartTime()
                        )
                );
            } else {
                canRetreat.set(false);
            }
        }

    }

    /**
     * Finds the CPR journey of the current segment; with none the token tab is hidden. The
     * matching CPR passenger supplies availability, eligibility and filtered errors; without a
     * match those flags are left as they were.
     */
    private void bindSingleToken(BookingSegmentPassenger passenger, MmbBookingModel bookingModel) {
        List<CprJourney> cprJourneys = bookingModel.getCprJourneys();
        CprJourney journey = SingleTokenHelper.INSTANCE.findJourney(cprJourneys, mCurrentSegment.getJourneyId());
        if (journey == null) {
            displaySingleToken.set(false);
            return;
        }
        List<OlssError> errorOlssList = null;
        String passengerId = passenger.getPassengerId();

        List<CprPassenger> cprPaxs = journey.getPassengers();
        for (CprPassenger pax : cprPaxs) {
            if (TextUtils.equals(passengerId, pax.getPassengerId())) {
                singleTokenAvailable.set(pax.isSingleTokenAvailability());
                singleTokenEligible.set(pax.isSingleTokenEligibility());
                errorOlssList = SingleTokenHelper.INSTANCE.filterSingleTokenErrors(pax.getErrors());
                break;
            }
        }
        // Hides the tab only when both flags are explicitly false and there are no token errors; a
        // null flag does not count as false here. Example: unavailable, ineligible and one token
        // error still reaches the display step.
        if (Boolean.FALSE.equals(singleTokenEligible.get())
                && Boolean.FALSE.equals(singleTokenAvailable.get())
                && (errorOlssList == null || errorOlssList.isEmpty())) {
            displaySingleToken.set(false);
            return;
        }
        boolean isAOS = LocalizedStrings.getLocalizedString("singleToken.toggle.AOS").equalsIgnoreCase("TRUE");
        // Display also needs the AOS toggle and must not be suppressed by isErrorHideSingleToken.
        displaySingleToken.set(isAOS && !isErrorHideSingleToken);
        boolean isSingleTokenAvailable = Boolean.TRUE.equals(singleTokenAvailable.get());
        boolean isSingleTokenEligible = Boolean.TRUE.equals(singleTokenEligible.get());

        // An eligible passenger without a token gets no title. The content is the activated text
        // when available, the unavailable text when not eligible, and the register text otherwise.
        singleTokenTitle.set(!isSingleTokenAvailable && isSingleTokenEligible
                ? "" : LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.singleToken"));
        String content;
        if (isSingleTokenAvailable) {
            content = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.singleToken.activated");
        } else if (!isSingleTokenEligible) {
            content = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.singleToken.unavailable");
        } else {
            content = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.singleToken.register");
        }

        singleTokenContent.set(content);
    }

    /**
     * Acts only for a tappable infant meal on a non-UO segment. In bottom-sheet mode the web URL
     * wins over the deep link, and the pre-select sheet opens only when both are empty. Otherwise
     * non-interline segments open the deep link and interline segments open meal selection in
     * infant mode.
     */
    public void onInfantMealClick(View view) {
        if (Boolean.TRUE.equals(isInfantMealTabTappable.get()) && !isUoSegment()) {
            if (Boolean.TRUE.equals(isInfantMealShowBottomSheet.get())) {
                boolean openBottomSheet = true;
                if (!TextUtils.isEmpty(infantMealMmbUrl.get())) {
                    openMealPreSelectWebView(infantMealMmbUrl.get());
                    openBottomSheet = false;
                } else if (!TextUtils.isEmpty(infantMealDeepLink.get())) {
                    openMealPreSelectWebView(infantMealDeepLink.get());
                    openBottomSheet = false;
                }
                if (openBottomSheet) {
                    showMealPreSelectSheet(mCurrentInfant.getDisplayName(), mCurrentInfant.getMeal());
                }
            } else {
                if (!isInterlineFlight()) {
                    openMealPreSelectWebView(infantMealDeepLink.get());
                } else {
                    openMealSelection(true);
                }
            }
        }
    }

    /**
     * UO segments always go to the UO selection screen. Then the staff sheet mode and the regular
     * sheet mode each prefer the web URL, then the deep link, and only with neither open their
     * sheet. Without sheet modes, non-interline segments open the deep link and interline ones the
     * meal selection screen.
     */
    public void onMealTabClick(View view) {
        if (isMealTabTappable.get()) {
            if (isUoSegment()) {
                Intent intent = new Intent(mContext, UoSelectionActivity.class);
                intent.putExtra("uoFlightRbd", mCurrentSegment.getTransportInfo().getMarketSubClass());
                intent.putExtra("uoFlightFrom", "uoFlightFromMeal");
                mContext.startActivity(intent);
            } else if (Boolean.TRUE.equals(isMealShowStaffBottomSheet.get())) {
                boolean openBottomSheet = true;
                if (!TextUtils.isEmpty(mealMmbUrl.get())) {
                    openMealPreSelectWebView(mealMmbUrl.get());
                    openBottomSheet = false;
                } else if (!TextUtils.isEmpty(mealDeepLink.get())) {
                    openMealPreSelectWebView(mealDeepLink.get());
                    openBottomSheet = false;
                }
                if (openBottomSheet) {
                    showStaffMealSheet();
                }
            } else if (Boolean.TRUE.equals(isMealShowBottomSheet.get())) {
                boolean openBottomSheet = true;
                if (!TextUtils.isEmpty(mealMmbUrl.get())) {
                    openMealPreSelectWebView(mealMmbUrl.get());
                    openBottomSheet = false;
                } else if (!TextUtils.isEmpty(mealDeepLink.get())) {
                    openMealPreSelectWebView(mealDeepLink.get());
                    openBottomSheet = false;
                }
                if (openBottomSheet) {
                    showMealPreSelectSheet(mCurrentPax.getDisplayName(), mCurrentPax.getMeal());
                }
            } else {
                if (!isInterlineFlight()) {
                    openMealPreSelectWebView(mealDeepLink.get());
                } else {
                    openMealSelection(false);
                }
            }
        }
    }

    /**
     * Passes the same listener to the banner adapter so banner actions can show loading too.
     */
    public void setLoadingListener(LoadingListener loadingListener) {
        this.mLoadingListener = loadingListener;
        if (bannerListAdapter != null) {
            bannerListAdapter.setLoadingListener(loadingListener);
        }
    }

    private void showStaffMealSheet() {
        StaffMealSheet.INSTANCE.show(mActivity);
    }

    /**
     * Builds a bottom sheet titled with the name, with a Done header item that dismisses it and no
     * primary button, and shows the pre-select fragment with the passenger, meal, interline flag
     * and operating company. mActivity must be an OLSSBaseActivity for the fragment manager.
     */
    private void showMealPreSelectSheet(String displayName, BookingSegmentMeal meal) {
        List<CXBottomSheetHeaderItem> rightHeaderItemsList = new ArrayList<>();
        String doneString = LocalizedStrings.getLocalizedString("common.done");
        CXBottomSheetHeaderItem rightHeaderItem = new CXBottomSheetHeaderItem(
                AppContextHolder.INSTANCE.getContext(), doneString);
        rightHeaderItemsList.clear();
        rightHeaderItemsList.add(rightHeaderItem);
        CXBottomSheetFragment cxBottomSheetFragment = new CXBottomSheet.CXBottomSheetFragmentBuilder(mActivity)
                .setTitleText(displayName)
                .setRightHeaderItemsGroup(rightHeaderItemsList)
                .controlMaskingTitle(true)
                .build();
        Bundle bundle = new Bundle();
        bundle.putSerializable("meal_pre_select_current_pax_key", mCurrentPax);
        bundle.putSerializable("meal_pre_select_current_meal_key", meal);
        bundle.putSerializable("meal_pre_select_is_interline_flight_key", isInterlineFlight());
        bundle.putString("meal_pre_select_operating_company",
                mCurrentSegment.getTransportInfo().getOperatingCompany());
        Fragment mealPreSelectContentFragment = new MealPreSelectContentFragment();
        mealPreSelectContentFragment.setArguments(bundle);
        cxBottomSheetFragment.setFragment(mealPreSelectContentFragment);
        cxBottomSheetFragment.getCxBottomSheetFragmentBuilder().getShowPrimaryCtaButton().setValue(false);
        cxBottomSheetFragment.show(((OLSSBaseActivity) mActivity).getSupportFragmentManager(),
                mealPreSelectContentFragment.getTag());
        rightHeaderItem.setOnClickListener(v -> {
            cxBottomSheetFragment.dismiss();
        });
    }

    /**
     * Needs the passenger adapter from the constructor and a bound segment for its journey id.
     */
    public void updatePaxCards(List<BookingSegmentPassenger> listOfCurrentSegmentPax, boolean fromOlci) {
        paxCardAdapter.getValue().setSegmentPaxs(listOfCurrentSegmentPax, fromOlci, mCurrentSegment.getJourneyId());
    }

    /**
     * Replaces only the constructor booking and its derived token, reference and staff flag;
     * mCurrentBooking and the bound tabs stay until the next bind.
     */
    public void updateBooking(MmbBookingModel bookingModel) {
        mMmbBookingModel = bookingModel;
        isStaffBooking.set(mMmbBookingModel.isStaffBooking());
        bookingToken = mMmbBookingModel.getBookingToken();
        mBookingReference = mMmbBookingModel.getBookingReference();
    }

    /**
     * Needs the infant adapter from the constructor.
     */
    public void updateInfantCards(List<BookingSegmentInfant> infants) {
        infantCardAdapter.getValue().setSegmentPaxs(infants);
    }

    /**
     * Passes the URL together with the booking compound key.
     */
    private void openMealPreSelectWebView(String url) {
        Intent intent = new Intent(mContext, MealPreSelectWebViewActivity.class);
        intent.putExtra("mealPreSelectDeepLink", url);
        intent.putExtra("booking_compound_key", mBookingId);
        mContext.startActivity(intent);
    }

    /**
     * The flag tells the meal selection screen whether it was opened from the infant tab.
     */
    private void openMealSelection(boolean enterFromInfant) {
        Intent intent = new Intent(mContext, MealSelectionActivity.class);
        intent.putExtra("booking_segment_passenger_compound_key", mCurrentPax.getIdentifier());
        intent.putExtra("booking_segment_compound_key", mCurrentSegment.getIdentifier());
        intent.putExtra("booking_compound_key", mBookingId);
        intent.putExtra("is_enter_meal_selection_from_infant", enterFromInfant);
        mContext.startActivity(intent);
    }

    /**
     * Marks cancel check-in as the origin and hands entry point 12 to the callback; with no
     * callback the origin is not recorded either.
     */
    public void onNoInternetEntryClick(View view) {
        if (callback != null) {
            noInterentEntryPoint = TYPE_FROM_CANCELCHECKIN;
            callback.handleEntryPoint(12, null, "", -1, false);
        }
    }

    /**
     * Opens contact details for the current passenger on the constructor's booking.
     */
    public void onContactInfoClick() {
        openContactInfo();
    }

    private void openContactInfo() {
        ContactInfoActivity.Companion.start(mContext, mMmbBookingModel.getCompoundKey(), mCurrentPax.getPassengerId());
    }

    /**
     * With a token available, opens the success screen with the passenger's names. Otherwise opens
     * the token entry page in MMB mode with the eligibility flag, error messages, journey id, the
     * passenger's DID and UCI from the CPR journeys, and the passenger id.
     */
    public void onSingleTokenClick() {
        if (Boolean.TRUE.equals(singleTokenAvailable.get())) {
            FlightTokenCreateSuccessActivity.Companion.start(mContext, "mmb", mCurrentPax.getFamilyName(), mCurrentPax.getGivenName(), true);
            return;
        }
        SingleTokenHelper singleTokenHelper = SingleTokenHelper.INSTANCE;
        String did = singleTokenHelper.getPassengerDid(mMmbBookingModel.getCprJourneys(), mCurrentPax.getPassengerId());
        FlightTokenEntryPageActivity.Companion.start(
                mContext,
                EntryIntent.MMB,
                Boolean.TRUE.equals(singleTokenEligible.get()),
                singleTokenHelper.getErrorMessages(mMmbBookingModel.getCprJourneys(), mCurrentSegment.getJourneyId(), mCurrentPax.getPassengerId()),
                mCurrentSegment.getJourneyId(),
                did,
                singleTokenHelper.getPassengerUci(mMmbBookingModel.getCprJourneys(), mCurrentPax.getPassengerId()),
                mCurrentPax.getPassengerId()
        );
    }

    /**
     * Opens the service availability screen with no extras.
     */
    public void onServiceAvailabilityClick(View view) {
        Intent intent = new Intent(mContext, ServiceAvailabilityActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Forwards page selections of the passenger card pager to the change listener; the scroll
     * callbacks are left empty.
     */
    public class PaxCardPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The passenger is fetched with the raw pager position while the reported index is
            // wrapped by the passenger count: position 4 with 3 passengers reports index 1.
            mOnPaxCardChangeListener.onPaxCardChanged(paxCardAdapter.getValue().getSegmentPax(position),
                    position % paxCardAdapter.getValue().getSegmentPaxs().size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Forwards page selections of the infant card pager to the infant change listener.
     */
    public class InfantCardPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position is wrapped by the infant count before lookup: position 5 with 2 infants
            // selects infant 1.
            mOnInfantCardChangeListener.onInfantCardChanged(infantCardAdapter.getValue().getSegmentPax(position % infantCardAdapter.getValue().getSegmentPaxs().size()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public PaxCardPageListener getPaxPageListener() {
        return mPaxCardViewPagerListener;
    }

    public InfantCardPageListener getInfantPageListener() {
        return mInfantCardViewPagerListener;
    }

    public BookingSegment getCurrentSegment() {
        return mCurrentSegment;
    }

    public BookingSegmentPassenger getCurrentPax() {
        return mCurrentPax;
    }

    public int getCurrentPaxIndex() {
        return mCurrentSelectedPaxIndex;
    }

    /**
     * Classifies by market and operating company; the first half of the result says whether the
     * market company is "CX", the second classifies the operating company. Order matters: a
     * "CX"-marketed segment checks CX or KA operation before the UO code. Example: market "CX"
     * with an operating company accepted by isUoCode gives CX_UO; another market with a CX
     * operator gives OA_CX.
     */
    public static FlightCompanyType getFlightCompanyType(BookingSegment segment) {
        String marketCompany = segment.getMarketCompany();
        String operatingCompany = segment.getTransportInfo().getOperatingCompany();

        boolean isCXMCO = "CX".equalsIgnoreCase(marketCompany);
        boolean isCXOCO = AppUtils.isCxOrKa(operatingCompany);
        boolean isUO = AppUtils.isUoCode(operatingCompany);

        if (isCXMCO && isCXOCO) {
            return FlightCompanyType.CX_CX;
        } else if (isCXMCO && isUO) {
            return FlightCompanyType.CX_UO;
        } else if (isCXMCO) {
            return FlightCompanyType.CX_OA;
        } else if (isCXOCO) {
            return FlightCompanyType.OA_CX;
        } else {
            return FlightCompanyType.OA_OA;
        }
    }

    /**
     * A segment with no transport info, or an empty transport code, never counts as evlarex.
     */
    private static boolean isEvlarex(BookingSegment segment) {
        if (segment != null && segment.getTransportInfo() != null) {
            String transportCode = segment.getTransportInfo().getTransportCode();
            // The code set ignores case, so "bus" matches as well as "BUS".
            return !TextUtils.isEmpty(transportCode) && EVLAREX_CODES.contains(transportCode);
        }
        return false;
    }

    /**
     * Binding adapter for the baggage selection text: 14 sp when baggage is available, 12 sp
     * otherwise.
     */
    @BindingAdapter({"bind:baggageTextSizeBaseOnAvailability"})
    public static void setBaggageTextSize(CustomTextView baggageTabSelector,
                                          boolean baggageAvailable) {
        if (baggageAvailable) {
            baggageTabSelector.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            baggageTabSelector.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    /**
     * Maps a booking class letter to a cabin and looks up that cabin's localized label: "c"
     * becomes BUSINESS, whose selector value "J" is looked up in the class selector list. An empty
     * or unknown letter gives an empty string.
     */
    public static String getCabinLabel(String cabinLabel){
        CabinSelector cabinSelector = CabinSelector.fromRbdCode(cabinLabel);
        if (cabinSelector == null) {
            return "";
        }
        return LocalizedStrings.findValueMatching("mmb.frmMmbFlightDetails.classSelector", cabinSelector.getSelectorValue());
    }


    /**
     * Builds a two-level map keyed by segment id, then passenger id, despite the outer variable
     * name. Example: a passenger "P1" whose product covers segments "S1" and "S2" ends up under
     * both, as map.get("S1").get("P1"). Passengers with no segments are skipped; the passenger
     * list must be non-null, which storeExtraBaggage checks.
     */
    private HashMap<String, HashMap<String, BookingSegmentExtraBaggage>> buildExtraBaggageMap(ExtraBaggage extraBaggage) {
        HashMap<String, HashMap<String, BookingSegmentExtraBaggage>> passengerMap = new HashMap<>();
        List<ExtraBaggagePassenger> passengers = extraBaggage.getPassengers();

        for (ExtraBaggagePassenger passenger : passengers) {
            if (passenger.getSegments() == null) {
                continue;
            }

            this.putExtraBaggage(passenger, passengerMap);
        }

        return passengerMap;
    }

    /**
     * Segments with no segment ids are skipped because they could not be placed in the map.
     */
    private void putExtraBaggage(ExtraBaggagePassenger passenger, HashMap<String, HashMap<String, BookingSegmentExtraBaggage>> passengerMap) {

        for (ExtraBaggageSegment segment : passenger.getSegments()) {
            if (segment.getSegmentIds() == null || segment.getSegmentIds().isEmpty()) {
                continue;
            }

            BookingSegmentExtraBaggage bookingSegmentExtraBaggage = buildExtraBaggage(passenger, segment);
            this.putBaggageForSegments(segment, bookingSegmentExtraBaggage, passengerMap);
        }
    }

    private void putBaggageForSegments(ExtraBaggageSegment segment, BookingSegmentExtraBaggage bookingSegmentExtraBaggage, HashMap<String, HashMap<String, BookingSegmentExtraBaggage>> passengerMap) {
        for (String segmentId : segment.getSegmentIds()) {
            // Creates the inner map on first use; a later entry for the same segment and passenger
            // replaces the earlier one.
            HashMap<String, BookingSegmentExtraBaggage> baggageMap = passengerMap.computeIfAbsent(segmentId, k -> new HashMap<>());
            baggageMap.put(bookingSegmentExtraBaggage.getPassengerId(), bookingSegmentExtraBaggage);
        }
    }

    /**
     * Every built entry is marked as available; product details are copied only when a product is
     * present.
     */
    private BookingSegmentExtraBaggage buildExtraBaggage(ExtraBaggagePassenger passenger, ExtraBaggageSegment segment) {
        BookingSegmentExtraBaggage bookingSegmentExtraBaggage = new BookingSegmentExtraBaggage();

        bookingSegmentExtraBaggage.setPassengerId(passenger.getPassengerId());
        bookingSegmentExtraBaggage.setSegmentIds(segment.getSegmentIds());
        bookingSegmentExtraBaggage.setExtraBaggageAvailable(true);


        ExtraBaggageProduct product = segment.getProduct();
        if (product != null) {
            this.copyExtraBaggageProduct(bookingSegmentExtraBaggage, product);
        }

        return bookingSegmentExtraBaggage;
    }

    /**
     * Copies type, unit, values and eligibility onto the booking-side baggage record.
     */
    private void copyExtraBaggageProduct(BookingSegmentExtraBaggage baggage, ExtraBaggageProduct product) {
        baggage.setProductType(product.getProductType());
        baggage.setUnit(product.getUnit());
        baggage.setProductValues(product.getProductValues());
        baggage.setExtraBaggageEligibility(product.getExtraBaggageEligibility());
    }

    /**
     * Merges the extra baggage into every segment passenger of the constructor's booking and then
     * saves that booking; a response without passengers changes and saves nothing.
     */
    private void storeExtraBaggage(ExtraBaggage extraBaggage) {

        if (extraBaggage.getPassengers() == null) return;

        HashMap<String, HashMap<String, BookingSegmentExtraBaggage>> passengerMap = this.buildExtraBaggageMap(extraBaggage);
        this.applyExtraBaggageToSegments(passengerMap);
        BookingStorage storage = BookingStorage.Companion.getInstance(mContext);
        storage.saveBooking(mMmbBookingModel);
    }

    /**
     * For a segment present in the map, each of its passengers gets the entry for their id, or
     * null when the response has none for them; passengers on segments absent from the map keep
     * their current extra baggage.
     */
    private void applyExtraBaggageToSegments(HashMap<String, HashMap<String, BookingSegmentExtraBaggage>> passengerMap) {
        for (BookingSegment segment : mMmbBookingModel.getSegments()) {
            for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
                HashMap<String, BookingSegmentExtraBaggage> map = passengerMap.get(segment.getSegmentId());

                if (map != null) {
                    passenger.setExtraBaggage(map.get(passenger.getPassengerId()));
                }
            }
        }
    }

    /**
     * Enters the ancillary cart and on success opens the baggage allowance screen for this booking
     * and segment; failures are reported under "cart". Only loadExtraBaggage calls this, after it
     * has shown loading with a non-null listener.
     */
    private void openAncillaryBaggage(){
        AncillaryDataManager.INSTANCE.enterCart(this.mContext, mMmbBookingModel, "", new AncillaryDataManager.ActionListener<ANCCartResponseModel>() {
            @Override
            public void onSuccess(ANCCartResponseModel data) {
                mLoadingListener.hideLoading();
                Intent intent = new Intent(mContext, AncillaryBaggageAllowanceActivity.class);
                Bundle extras = new Bundle();
                extras.putString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", mBookingId);
                extras.putString("KEY_MMB_HUB_BOOKING_SELECTED_SEGMENT_ID", mCurrentSegment.getSegmentId());
                intent.putExtras(extras);
                mContext.startActivity(intent);
            }

            @Override
            public void onError(ApiServiceFailure apiServiceFailure) {
                mLoadingListener.hideLoading();
                MmbBookingHelper2.reportError("cart", apiServiceFailure);
            }
        }, true);
    }

    /**
     * Shows loading, requests version "v1" of extra baggage for the booking token, then stores it
     * and opens the ancillary baggage screen. Loading stays visible until the cart step ends; a
     * null body or an error hides it, and an error also shows the generic error dialog.
     */
    private void loadExtraBaggage(){
        if(mLoadingListener == null){
            return;
        }
        mLoadingListener.showLoading();
        BookingApi.getExtraBaggage(mContext, "v1", bookingToken, new NetworkCallback.ResultListener<ExtraBaggage>() {
            @Override
            public void onSuccess(@NonNull Response<ExtraBaggage> response) {
                if (response.body() != null) {
                    storeExtraBaggage(response.body());
                    openAncillaryBaggage();
                } else {
                    mLoadingListener.hideLoading();
                }
            }

            @Override
            public void onError(@NonNull ApiServiceFailure apiServiceFailure) {
                mLoadingListener.hideLoading();
                OlssErrorHandler errorHandler = OlssErrorHandler.Companion.createInstance();
                errorHandler.showErrorDialog(mContext, false, null, null);
            }

            // Loading is hidden by the success and error paths instead, so this callback is left
            // empty.
            @Override
            public void hideLoading() {

            }
        });
    }

    /**
     * Taps on a non-tappable tab, including a null flag, are ignored; otherwise the network check
     * runs first and the baggage fetch starts from its finished callback.
     */
    public void onBaggageTabClick(){
        if (!Boolean.TRUE.equals(baggageTabTappable.get())) {
            return;
        }
        ServiceCallHelper.callService(mActivity, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                loadExtraBaggage();
            }
        });
    }

    /**
     * Uses the same fetch and cart flow as the adult baggage tab; the selected segment, not the
     * infant, is what the baggage screen receives.
     */
    public void onInfantBaggageTabClick() {
        if (!infantBaggageTabTappable.get()) {
            return;
        }
        ServiceCallHelper.callService(mActivity, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                loadExtraBaggage();
            }
        });
    }

    /**
     * Renders the localized pax switch message with its seat value set to the given seat text.
     */
    public String getPaxSwitchSeatText(String str) {
        Map<String, String> values = new HashMap<>();
        values.put("seat", str);
        return AppUtils.renderTemplate(LocalizedStrings.getLocalizedString("mmb.seatmap.paxSwitchSeatInCart"), values);
    }

    /**
     * Sends entry point 44 to the callback when one is set.
     */
    public void onEntryPoint44Click(View view) {
        if (callback != null) {
            callback.handleEntryPoint(44, null, "", -1, false);
        }
    }

    /**
     * Sends entry point 45 to the callback when one is set.
     */
    public void onEntryPoint45Click(View view) {
        if (callback != null) {
            callback.handleEntryPoint(45, null, "", -1, false);
        }
    }

    /**
     * Sends entry point 47 to the callback when one is set.
     */
    public void onEntryPoint47Click(View view) {
        if (callback != null) {
            callback.handleEntryPoint(47, null, "", -1, false);
        }
    }

    /**
     * Shows the bag tag sheet for the segment currently bound.
     */
    public void showBagTagSheet() {
        showBagTagSheet(mActivity, mCurrentSegment);
    }

    /** The segment's check-in bag tags in a list sheet; also serves BookingRouter.openCheckBagTag. */
    public static void showBagTagSheet(Activity mActivity, BookingSegment mCurrentSegment) {
        List<ui.bottomsheet.BottomSheetItem> list = new ArrayList<>();
        // Flattens every passenger's non-null bag tags into passenger and tag pairs, keeping
        // passenger order; passengers without tags add nothing.
        Optional.ofNullable(mCurrentSegment.getSegmentPassengers()).orElse(new ArrayList<>()).stream()
                .filter(segmentPassenger -> segmentPassenger.getBagTags() != null && !segmentPassenger.getBagTags().isEmpty())
                .flatMap(segmentPassenger -> segmentPassenger.getBagTags().stream().filter(Objects::nonNull)
                        .map(bagTag -> new AbstractMap.SimpleEntry<>(segmentPassenger, bagTag)))
                .forEach(entry -> {
                    BookingSegPaxBagTag bagTag = entry.getValue();
                    BookingSegmentPassenger segmentPassenger = entry.getKey();
                    // Weight and unit are joined without a space, so 23 and "kg" display as
                    // "23kg".
                    list.add(new MmbBaggageTagInfoListItem(bagTag.getNumber(), segmentPassenger.getDisplayName(), bagTag.getWeight() + bagTag.getUnit(), bagTag.getFinalDestination()));
                });
        // The footer is added only when there is at least one tag: three tags replace {{count}} in
        // the footer text with "3".
        int size = list.size();
        if (size > 0) {
            String placeholder = LocalizedStrings.getLocalizedString("mmb.frmPassengerDetails.checkInBagTag.totalPieces");
            list.add(new MmbBaggageTagFooterListItem(placeholder.replace(CHECKIN_BAGTAG_COUNT_TEXT_PLACEHOLDER, String.valueOf(size))));
        }
        CXBottomSheetFragment commonListBottomSheetFragment = CommonListBottomSheetFragment.Companion.showListBottomSheet(mActivity,
                LocalizedStrings.getLocalizedString("mmb.frmPassengerDetails.checkInBagTag.title"),
                list,
                null, item -> {});
        // The activity must be an OLSSBaseActivity; its class name is used as the fragment tag.
        commonListBottomSheetFragment.show(((OLSSBaseActivity) mActivity).getSupportFragmentManager(), mActivity.getClass().getName());
    }

    /**
     * The first constructor argument is the selector value used for label lookup; the rest are the
     * booking class letters of that cabin, as in BUSINESS with "J", "C", "D", "I", "U" and "P".
     */
    public enum CabinSelector {
        FIRST("F", "A", "F", "Z"),
        BUSINESS("J", "J", "C", "D", "I", "U", "P"),
        PREMIUM_ECONOMY("W", "W", "R", "E", "T"),
        ECONOMY("Y", "Y", "B", "H", "K", "M", "L", "V", "S", "N", "Q", "O", "X", "G");

        private final String selectorValue;
        private final Set<String> rbdCodes;

        CabinSelector(String selectorValue, String... rbdCodes) {
            this.selectorValue = selectorValue;
            this.rbdCodes = Set.of(rbdCodes);
        }

        /**
         * Upper-cases the code in the default locale and returns the first cabin that lists it, so
         * "w" gives PREMIUM_ECONOMY. Empty or unlisted codes return null.
         */
        public static CabinSelector fromRbdCode(String rbdCode) {
            if (TextUtils.isEmpty(rbdCode)) {
                return null;
            }

            String normalizedRbdCode = rbdCode.toUpperCase(Locale.getDefault());
            for (CabinSelector cabinSelector : CabinSelector.values()) {
                if (cabinSelector.rbdCodes.contains(normalizedRbdCode)) {
                    return cabinSelector;
                }
            }

            return null;
        }

        public String getSelectorValue() {
            return selectorValue;
        }
    }

    /**
     * Result of getFlightCompanyType; bindFareClass picks its fare texts by this value.
     */
    public enum FlightCompanyType {
        CX_CX,
        CX_UO,
        CX_OA,
        OA_CX,
        OA_OA
    }

    /**
     * Shown before the seat map cart and baggage requests and hidden when they finish.
     */
    public interface LoadingListener {
        void showLoading();
        void hideLoading();
    }
}
