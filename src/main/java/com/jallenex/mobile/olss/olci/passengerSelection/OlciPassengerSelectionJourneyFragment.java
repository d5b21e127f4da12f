/*
 * Drives the passenger-selection step of online check-in for one journey, from the list of
 * passengers to the next screen. A PassengerSelectionAdapter shows the passengers and reports
 * selection changes through action codes, which switch the continue button on or off. Pressing
 * continue saves the selected passengers to preferences and runs a regulatory check. Depending on
 * carrier-connect status and member login, it then checks passenger data or loads a member
 * profile, and finally routes to a consent screen, the check-in hub, or back to the caller. Staff
 * check-in instead reloads the booking and opens the confirmation screen when the adapter reports
 * completion.
 */
package com.jallenex.mobile.olss.olci.passengerSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.InfantPassengerInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.BookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlciPassengerModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlciPassengerRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.RegulatoryCheckResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SegmentModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.TransportModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfoRedirection;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfoRedirectionItem;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerInfo;
import com.jallenex.mobile.olss.databinding.FragmentOlciPassengerSelectionBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.olci.confirmation.OlciConfirmationActivity;
import com.jallenex.mobile.olss.utils.BookingUtils;
import com.jallenex.mobile.olss.utils.OlciPreferenceUtils;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.olss.utils.PassengerInfoValidator;
import com.jallenex.mobile.olss.utils.TabLayoutUtils;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;

import listeners.CtaClickListener;
import app.peltabex.api.OlciBookingApi;
import app.session.PassengerBookingManager;
import model.CtaModel;
import app.error2.OlssErrorHandler;
import localization.LocalizedStrings;
import app.login.SessionStore;
import app.api3.NetworkCallback;
import app.valviza.OlciRequestHelper;
import booking.session.BookingSession;
import app.mmb.passenger.BookingPassenger;
import app.checkin.PassengerItemModel;
import app.booking4.BookingRefreshManager;
import navigation.BookingDetailRoute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Holds per-screen state in fields; several flows read shared booking state from the
 * PassengerBookingManager singleton rather than from these fields.
 */
public class OlciPassengerSelectionJourneyFragment extends TLBaseFragment implements PassengerSelectionAdapter.StaffCheckInCompletedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view exists.
     */
    private FragmentOlciPassengerSelectionBinding mBinding;
    private PassengerSelectionAdapter mAdapter;
    /**
     * Booking session handed in by newInstance; it is assigned directly and not stored in the
     * arguments bundle.
     */
    private BookingSession mPageData;
    /**
     * Taken from mPageData in onCreate; sent back in the result intent and read for
     * carrier-connect dialog text.
     */
    private BookingModel mBookingModel;
    private Context context;
    private boolean isStaffCheckIn;
    /**
     * When true, routing ends by returning RESULT_OK to the host activity instead of opening the
     * check-in hub.
     */
    private boolean isSelectPax;
    /**
     * Starts true and is updated only by onNetWorkChanged; the action handlers use it so the
     * button is never enabled while offline.
     */
    private boolean isNetworkConnected = true;
    private CtaModel ctaButtonViewModel;

    /**
     * Registered in setupCtaButton; used to open the China consent screen, whose OK result re-runs
     * the regulatory check.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    private boolean isCarrierConnect;
    /**
     * Passed through from the arguments into the result intent unchanged.
     */
    private String segmentCompoundKey;

    private Activity mActivity;

    public OlciPassengerSelectionJourneyFragment() {
        // Required empty public constructor
    }


    /**
     * The three flags go into the arguments bundle, but the booking session is only assigned to
     * the field.
     */
    public static OlciPassengerSelectionJourneyFragment newInstance(final BookingSession pageData,
                                                                    final boolean isStaffCheckIn,
                                                                    final String segmentCompoundKey, boolean isSelectPax) {

        Bundle args = new Bundle();
        args.putBoolean("isStaffCheckIn", isStaffCheckIn);
        args.putString("booking_segment_compound_key", segmentCompoundKey);
        args.putBoolean("isSelectPax", isSelectPax);
        OlciPassengerSelectionJourneyFragment fragment = new OlciPassengerSelectionJourneyFragment();
        fragment.setArguments(args);
        fragment.mPageData = pageData;
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the base class sees the value during its own setup.
        genericTaggingToggle=false;
        super.onCreate(savedInstanceState);
        context = getActivity();
        mActivity = getActivity();
        // Registration here is paired with unregister in onDestroy, so network events reach this
        // fragment for its whole lifetime and not only while the view exists.
        EventBus.getDefault().register(this);
        // Missing arguments leave both flags false and the segment key null.
        if (getArguments() != null) {
            isStaffCheckIn = getArguments().getBoolean("isStaffCheckIn", false);
            segmentCompoundKey = getArguments().getString("booking_segment_compound_key");
            isSelectPax = getArguments().getBoolean("isSelectPax",false);
        }

        // Carrier-connect status is copied once here; later code reads the field, not the session.
        if (null != mPageData) {

            mBookingModel = mPageData.getBookingModel();

            if (mPageData.isCarrierConnect()) {
                isCarrierConnect = true;
            }
        }


    }


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_olci_passenger_selection, container, false);
        initLoadingDialog();

        // Without page data the inflated layout is returned with no list, adapter or continue
        // button set up.
        if (null == mPageData) return mBinding.getRoot();

        // Both branches create the button and adapter; they differ only in which action handler is
        // wired and whether this fragment listens for staff check-in completion.
        if (isStaffCheckIn) {
            setupStaffPassengerList();
        } else {
            setupPassengerList();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    /**
     * Delivered on the main thread because it changes observable button state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChanged(ConnectionState state) {
        isNetworkConnected = state.isConnected();
        // On reconnect the adapter re-validates the current selection instead of enabling the
        // button directly, so an invalid selection stays blocked.
        if (isNetworkConnected) {
            if (mAdapter != null) {
                mAdapter.validateSelection();
            }
        } else if (ctaButtonViewModel != null) {
            ctaButtonViewModel.isEnabled.set(false);
        }
    }


    /**
     * Builds the continue button, initially visible and enabled, and registers the activity-result
     * launcher with the staff flag fixed by the list that was set up.
     */
    private void setupCtaButton(boolean isStaffCheckIn) {
        final String titleText = LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.continue");
        ctaButtonViewModel = new CtaModel(buttonBarActionListener, titleText);
        ctaButtonViewModel.isMoreBtnEnable.set(false);
        ctaButtonViewModel.isVisible.set(true);
        ctaButtonViewModel.isEnabled.set(true);
        mBinding.setCtaModel(ctaButtonViewModel);

        // The lambda captures the parameter, so a consent result re-runs the regulatory check in
        // the same mode that was chosen at view creation.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onActivityResultReceived(isStaffCheckIn, result));
    }

    private void setupPassengerList() {
        setupCtaButton(false);
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reports selection changes through this callback; only the action code is
        // used here.
        mAdapter = new PassengerSelectionAdapter(getActivity(),
                mPageData,
                (action, data, sortIndex, passengerIndex, isStandBy) -> onPassengerAction(action, data, sortIndex, passengerIndex, isStandBy));
        mBinding.rvContentList.setAdapter(mAdapter);
    }

    private void setupStaffPassengerList() {
        setupCtaButton(true);
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PassengerSelectionAdapter(getActivity(),
                mPageData,
                (action, data, sortIndex, passengerIndex, isStandBy) -> onStaffPassengerAction(action, data, sortIndex, passengerIndex, isStandBy));
        // Only staff mode gets the completion callback that triggers fetchMmbBooking.
        mAdapter.setStaffCheckInCompletedListener(this);
        mBinding.rvContentList.setAdapter(mAdapter);
    }



    /**
     * Any result other than RESULT_OK, such as the user backing out of the consent screen, leaves
     * the screen as it is.
     */
    private void onActivityResultReceived(final boolean isStaffCheckIn,
                                          final ActivityResult result) {

        if (result.getResultCode() ==  Activity.RESULT_OK) {
            checkRegulatory(isStaffCheckIn);
        }
    }

    /**
     * Maps adapter action codes onto button state: 1 disables, 2 enables only when online, 3 shows
     * and enables only when online, 4 hides. Other codes are ignored, and data, sortIndex,
     * passengerIndex and isStandBy are unused.
     */
    private void onPassengerAction(final int actionType,
                                   final Object data,
                                   final String sortIndex,
                                   final int passengerIndex,
                                   final boolean isStandBy) {

        // action codes reported by the passenger adapter
        switch (actionType) {
            case 2:
                ctaButtonViewModel.isEnabled.set(isNetworkConnected);
                break;
            case 3:
                ctaButtonViewModel.isVisible.set(true);
                ctaButtonViewModel.isEnabled.set(isNetworkConnected);
                break;
            case 1:
                ctaButtonViewModel.isEnabled.set(false);
                break;
            case 4:
                ctaButtonViewModel.isVisible.set(false);
                break;

            default:
                break;
        }
    }

    /**
     * Applies the same code-to-button mapping as onPassengerAction for the staff list.
     */
    private void onStaffPassengerAction(final int actionType,
                                        final Object data,
                                        final String sortIndex,
                                        final int passengerIndex,
                                        final boolean isStandBy) {

        // action codes reported by the passenger adapter
        switch (actionType) {
            case 2:
                ctaButtonViewModel.isEnabled.set(isNetworkConnected);
                break;
            case 3:
                ctaButtonViewModel.isVisible.set(true);
                ctaButtonViewModel.isEnabled.set(isNetworkConnected);
                break;
            case 1:
                ctaButtonViewModel.isEnabled.set(false);
                break;
            case 4:
                ctaButtonViewModel.isVisible.set(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onStaffCheckInCompleted() {
        fetchMmbBooking();
    }

    /**
     * Reloads the booking after staff check-in, stores it as the acceptance booking, rebuilds the
     * saved selection from the adapter and opens the confirmation screen.
     */
    private void fetchMmbBooking() {
        final boolean isFromLogin = true;
        showLoadingIf(isFromLogin);
        ApiCallback<MmbBookingModel> apiCallback = new ApiCallback<>(
                new ApiCallback.ResponseHandler() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Response response) {
                        MmbBookingModel mmbBookingModel = (MmbBookingModel) response.body();
                        PassengerBookingManager.getInstance().setAcceptanceBookingModel(mmbBookingModel);
                        saveSelectedPassengers(mmbBookingModel);
                        Intent intent = new Intent(context, OlciConfirmationActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(RetrofitErrorModel retrofitError) {
                        // Service-reported errors and transport failures both show the shared
                        // error dialog, with a different boolean flag; onComplete hides the
                        // loading indicator in either case.
                        OlssErrorHandler
                                .Companion
                                .createInstance()
                                .showErrorDialog(context, false, retrofitError, null);
                    }

                    @Override
                    public void onErrorResponse(Response response) {

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        OlssErrorHandler
                                .Companion
                                .createInstance()
                                .showErrorDialog(context, true, null, null);
                    }
                }
        );
        // The booking is fetched with an empty string argument and profile parameters built from
        // the hub helper.
        BookingRefreshManager.getInstance().fetchBooking(getContext(), "", new MmbHubHelper(context).buildProfileParams(), false, apiCallback);
    }

    /**
     * Sends the passenger index map saved in preferences for this journey to the regulatory check,
     * so the map must be saved before this call, as onPrimaryClick does.
     */
    private void checkRegulatory(boolean isStaffCheckIn) {
        final boolean isFromLogin = true;
        showLoadingIf(isFromLogin);

        final MmbBookingModel mmbBookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        OlciPassengerRequestModel requestModel = OlciRequestHelper
                .buildPassengerRequest(mPageData.getJourneyId(), OlciPreferenceUtils.getPassengerIndexMap(context));
        // With no display booking the token falls back to an empty string instead of failing.
        final String accessToken = mmbBookingModel != null ? mmbBookingModel.getBookingToken() : "";
        OlciBookingApi.checkRegulatory(requireActivity(), accessToken, requestModel, new NetworkCallback.ResultListener<RegulatoryCheckResponse>() {
            @Override
            public void onSuccess(@NonNull Response<RegulatoryCheckResponse> data) {
                // Passenger ids come from the request that was sent, so the response is matched
                // against exactly the passengers submitted.
                processRegulatoryResponse(data, isStaffCheckIn, requestModel.getPassengerIds());
            }

            @Override
            public void onError(@NonNull ApiServiceFailure error) {
                OlciPassengerSelectionJourneyFragment.this.hideLoading();
                OlssErrorHandler.Companion.createInstance()
                        .handleApiFailedErrors(context, error, null);
            }

            // Does nothing here; the loading indicator is hidden by onError or along each path in
            // processRegulatoryResponse.
            @Override
            public void hideLoading() {
            }
        });

    }

    /**
     * Stores passenger info and booking token from the check, then chooses the next step. Example:
     * a logged-in member on a normal booking goes to fetchMemberProfile, a guest goes straight to
     * returnToCaller, and a carrier-connect booking goes to checkRedirectionEligibility.
     */
    private void processRegulatoryResponse(@NonNull Response<RegulatoryCheckResponse> response, boolean isStaffCheckIn, List<String> passengerIds) {
        final RegulatoryCheckResponse responseModel = response.body();

        // An empty body hides the loading indicator and stops, with no error shown and no routing.
        if (null == responseModel) {
            hideLoading();
            return;
        }
        final OlssPassengerInfo passengerInfo = PassengerBookingManager.getInstance().buildPassengerInfo(responseModel, passengerIds);
        PassengerBookingManager.getInstance().setDisplayPassengerInfo(passengerInfo);
        // The new token replaces the stored one before any later call, such as the profile fetch,
        // reads the display booking.
        PassengerBookingManager.getInstance().setBookingToken(passengerInfo.getBookingToken());

        // Carrier-connect bookings never fetch a member profile. They check whether every picked
        // passenger's info is complete and route onward only when it is.
        if (isCarrierConnect) {
            hideLoading();
            checkRedirectionEligibility();
        } else {
            // Guests and logged-in non-members get a cleared profile, so a profile from an earlier
            // session is not carried forward.
            if (!SessionStore.isLoggedIn(mActivity) || !SessionStore.isMember(mActivity)) {
                PassengerBookingManager.getInstance().setMemberProfile(null);
                hideLoading();
                returnToCaller(isStaffCheckIn);
            } else {
                fetchMemberProfile(isStaffCheckIn);
            }
        }

    }

    /**
     * Routes onward whether or not the profile loads: success stores a non-null profile, while an
     * empty body or an error keeps whatever profile was stored before.
     */
    private void fetchMemberProfile(boolean isStaffCheckIn) {
        final MmbBookingModel mmbBookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        MemberProfileRequestBody request = new MemberProfileRequestBody(SessionStore.getMemberId(context));
        final String bookingToken = mmbBookingModel != null ? mmbBookingModel.getBookingToken() : "";
        // Uses the display booking's token, which processRegulatoryResponse has just refreshed.
        OlciBookingApi.getMemberProfile(requireActivity(), bookingToken, request, new NetworkCallback.ResultListener<MemberProfileResponse>() {
            @Override
            public void onSuccess(@NonNull Response<MemberProfileResponse> data) {
                final MemberProfileResponse profileResponse = data.body();
                if (profileResponse != null) {
                    PassengerBookingManager.getInstance().setMemberProfile(profileResponse);
                }
                returnToCaller(isStaffCheckIn);
            }

            @Override
            public void onError(@NonNull ApiServiceFailure error) {
                returnToCaller(isStaffCheckIn);

            }

            @Override
            public void hideLoading() {
                OlciPassengerSelectionJourneyFragment.this.hideLoading();
            }
        });

    }

    private final CtaClickListener buttonBarActionListener = new CtaClickListener() {
        @Override
        public void onSecondaryClick(View currentView, int methodCode) {

        }

        // Order matters: the journey's stored passengers are reset and the new selection saved
        // before checkRegulatory reads that map back from preferences.
        @Override
        public void onPrimaryClick(View currentView, int methodCode) {

            final Map<String, InfantPassengerInfo> passengerIndexMap = mAdapter.buildSelectedPassengers();
            OlciRequestHelper.resetPassengers(context, mPageData.getJourneyId());
            OlciPreferenceUtils.savePassengerIndexMap(context, passengerIndexMap);

            checkRegulatory(isStaffCheckIn);
        }
};

    /**
     * Every successful path ends here, building the result intent and choosing the destination.
     */
    private void returnToCaller(final boolean isStaffCheckIn) {
        Intent intent = buildResultIntent(isStaffCheckIn);
        routeAfterSelection(intent);
    }

    /**
     * The passenger model added is a fresh, empty instance; the health-declaration flag is always
     * true and the carrier-connect flag is added only for carrier-connect bookings.
     */
    private Intent buildResultIntent(final boolean isStaffCheckIn) {
        Intent data = new Intent();
        OlciPassengerModel olciPassengerModel = new OlciPassengerModel();
        data.putExtra("olciPassengerModel", olciPassengerModel);
        data.putExtra("olciStaffCheckIn", isStaffCheckIn);
        data.putExtra("booking_segment_compound_key", segmentCompoundKey);
        data.putExtra("booking_model", mBookingModel);
        data.putExtra("has_accepted_health_declaration", true);
        if (isCarrierConnect) {
            data.putExtra("carrierConnectEligible", true);
        }
        return data;
    }

    /**
     * Consent screens come first: Korean consent, then China consent, and only when neither
     * applies does the flow open the hub or return to the caller.
     */
    private void routeAfterSelection(final Intent data) {
        final MmbBookingModel mmbBookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        boolean consentEnable = false;
        if (mmbBookingModel != null) {
            consentEnable = mmbBookingModel.isRequireLocalConsentPage();
        }

        // Korean consent opens only when the locale is Korean, the user has not yet consented and
        // the booking asks for the local consent page; the result intent is passed through to it.
        if (TabLayoutUtils.isKoreanLocale()) {
            if (!OlssHelper.INSTANCE.hasMmbKrConsent(getContext()) && consentEnable) {
                Router.get(BookingDetailRoute.class).openKrConsent(context, data);
                return;
            }
        }

        final MmbHubHelper hubHelper = new MmbHubHelper(getContext());
        // Looks up the hub's copy of the booking by reference, since the consent type is read from
        // that copy; a null reference is passed as is when there is no display booking.
        final MmbBookingModel pbm = hubHelper.findBookingByPnr(mmbBookingModel != null ? mmbBookingModel.getBookingReference() : null);
        // A consent type of "NONE", or no consent type, skips the China screen. For any other
        // value the screen opens through resultLauncher, and an OK result comes back to
        // onActivityResultReceived.
        if (OlssHelper.INSTANCE.isChinaLocale() && pbm != null && pbm.getShowConsentType() != null
                && !pbm.getShowConsentType().equals("NONE")) {
            Intent channaIntent = new Intent();
            channaIntent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", pbm.getCompoundKey());
            channaIntent.putExtra("KEY_MMB_HUB_OPEN_BY", "KEY_OPEN_BY_OLCI_PASSENGER_SELECTION");
            Router.get(BookingDetailRoute.class).openCnConsent(context, resultLauncher, channaIntent, pbm.getShowConsentType());
            return;
        }
        if (!isSelectPax) {
            Router.get(BookingDetailRoute.class).openOlciHub(context, data);
        } else {
            // When selecting passengers for a calling screen, the result intent goes back as
            // RESULT_OK and the activity closes.
            requireActivity().setResult(Activity.RESULT_OK, data);
            requireActivity().finish();
        }

    }

    /**
     * Do check redirection eligibility
     */
    private void checkRedirectionEligibility() {

        // Each list is checked through its first passenger only, and empty lists are skipped. The
        // first invalid passenger shows the carrier dialog and stops routing; if all pass, the
        // flow continues to returnToCaller.
        Map<String, ArrayList<BookingPassenger>> pickPassengers = PassengerBookingManager.getInstance().getPickPassengers();

        for (Map.Entry<String, ArrayList<BookingPassenger>> entry : pickPassengers.entrySet()) {

            List<BookingPassenger> pickedPassengersList = entry.getValue();
            if (pickedPassengersList.isEmpty()) {
                continue;
            }
            final BookingPassenger bookingPassenger = pickedPassengersList.get(0);
            final PassengerInfoValidator validator = new PassengerInfoValidator(bookingPassenger);
            if (!validator.areAllGroupsValid()) {
                showCarrierConnectDialog();
                return;
            }
        }
        returnToCaller(isStaffCheckIn);
    }
    /**
     * Walks transport, carrier-connect info, redirection and ineligible item, and returns null at
     * the first missing link. A missing deep link becomes an empty string, so a non-null pair
     * always has a non-null first element.
     */
    private Pair<CarrierConnectInfoRedirectionItem, String> getRedirectionItem(SegmentModel segmentModel) {

        TransportModel transport = segmentModel.getTransport();
        if (null == transport) {
            return null;
        }
        CarrierConnectInfo carrierConnectInfo = transport.getCarrierConnectInfo();
        if (null == carrierConnectInfo) {
            return null;
        }
        CarrierConnectInfoRedirection redirection = carrierConnectInfo.getRedirection();
        if (null == redirection) {
            return null;
        }
        CarrierConnectInfoRedirectionItem ineligible = redirection.getIneligible();
        if (null == ineligible) {
            return null;
        }

        String deepLink = "";
        if (null != carrierConnectInfo.getDeepLink()) {
            deepLink = carrierConnectInfo.getDeepLink();
        }

        return new Pair<>(ineligible, deepLink);
    }

    /**
     * Title, content and link start empty. Each segment with a redirection item overwrites them,
     * so with two such segments the second one's text is shown.
     */
    private void showCarrierConnectDialog() {

        String deepLink = "";
        String title = "";
        String content = "";

        if (null != mBookingModel) {
            List<SegmentModel> segments = mBookingModel.getSegments();
            if (null != segments && !segments.isEmpty()) {
                for (SegmentModel segmentModel : segments) {
                    Pair<CarrierConnectInfoRedirectionItem, String> item = getRedirectionItem(segmentModel);
                    if (null == item) {
                        continue;
                    }
                    deepLink = item.second != null ? item.second : "";
                    title = item.first.getTitle();
                    content = item.first.getContent();

                }

            }
        }

        // Copied into a final local so the anonymous click listener can capture it.
        final String finalDeepLink = deepLink;
        new CustomErrorDialog.PopUpWindowBuilder(context, mBinding.getRoot(), mActivity)
                .setTitle(title)
                .setContent(content, context)
                .setHorizontalButtons(true).setPositiveText(LocalizedStrings.getLocalizedString("common.proceed"))
                .setNegativeText(LocalizedStrings.getLocalizedString("common.takeMeBack"))
                .setCloseButtonHidden(true)
                .setFocusable(true)
                .setOnClickListener(new CustomErrorDialog.PopUpWindowBuilder.PopUpClickListener() {
                    // Take me back only closes the dialog, leaving the user on the selection
                    // screen.
                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onPositiveClick() {
                        BookingUtils.openCarrierDeepLink(context, finalDeepLink);
                    }
                }).show();


    }

    /**
     * Rebuilds the selection from the adapter after staff check-in. Only checked-in or standby
     * passengers are kept; each is stored with its first infant and keyed by passenger id, in
     * adapter order.
     */
    private void saveSelectedPassengers(MmbBookingModel mmbBookingModel) {
        OlciRequestHelper.resetPassengers(getContext(), mPageData.getJourneyId());
        Map<String, ArrayList<BookingPassenger>> pickPassengers = PassengerBookingManager.getInstance().getPickPassengers();
        // The shared pick map is cleared in place, so other readers of the singleton see only the
        // rebuilt selection.
        pickPassengers.clear();
        final Map<String, InfantPassengerInfo> passengerIndexMap = new LinkedHashMap<>();
        for ( PassengerItemModel itemModel : mAdapter.getItems()) {
            BookingSegmentPassenger segmentPassenger = itemModel.getPassengersModel();
            if (null != segmentPassenger) {
                if (segmentPassenger.getIsCheckedIn() || itemModel.isStandBy) {
                    // Values are empty lists; the keys alone record who is picked, and infants get
                    // their own keys.
                    pickPassengers.put(segmentPassenger.getPassengerId(), new ArrayList<>());

                    final InfantPassengerInfo olciPassengerInfo = new InfantPassengerInfo();
                    olciPassengerInfo.setSortIndex(itemModel.getSortIndex());
                    // Converts the zero-based model index to a one-based label, so index 0 becomes
                    // "P1" and index 2 becomes "P3".
                    olciPassengerInfo.setPassengerIndex("P" + (itemModel.getPassengersModelIndex() + 1));
                    olciPassengerInfo.setUniqueCustomerId(segmentPassenger.getPassengerId());
                    List<BookingSegmentInfant> infants = segmentPassenger.getInfants();
                    if (null != infants && !infants.isEmpty()) {
                        // Only the first infant is recorded; any further infants on the same
                        // passenger are ignored.
                        BookingSegmentInfant infant = infants.get(0);
                        if (null != infant) {
                            olciPassengerInfo.setInfantId(infant.getPassengerId());
                            pickPassengers.put(infant.getPassengerId(), new ArrayList<>());
                        }
                    }
                    passengerIndexMap.put(segmentPassenger.getPassengerId(), olciPassengerInfo);
                }
            }
        }
        OlciPreferenceUtils.savePassengerIndexMap(context, passengerIndexMap);
        // Saved to preferences first, then the journey's display passenger info is rebuilt from
        // the freshly fetched booking.
        PassengerBookingManager.getInstance().setDisplayPassengerInfo(PassengerBookingManager.getInstance().buildPassengerInfoForJourney(mmbBookingModel, mPageData.getJourneyId()));
    }

}
