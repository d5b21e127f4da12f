/*
 * Runs the check-in hub screen: it shows the passenger list and a flight-details popup, and it
 * routes each passenger action to a sub-screen or to a save request. The chosen passenger is
 * handed over through the PassengerBookingManager singleton before each screen is launched. When a
 * sub-screen returns RESULT_OK, the hub refreshes the passengers through the view model. onCreate
 * must bind the layout and get the view model, then read the intent extras, which configure the
 * view model's adapters, before initView attaches them. Saving a travel document chains
 * storeSolleBex, then fetchMemberProfile, then applyMemberProfile, and a loading indicator stays
 * up across the chain.
 */
package com.jallenex.mobile.module.olci.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.activities.TLPlatformActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil;
import com.jallenex.mobile.module.olci.viewModel.FlightDetailsViewModel;
import com.jallenex.mobile.module.olci.viewModel.OlciHubViewModel;
import com.jallenex.mobile.olss.bookingService.dataModel.CustomerTravelDocument;
import com.jallenex.mobile.olss.bookingService.dataModel.CustomerTravelerInformation;
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.StoreSolleBexRequest;
import com.jallenex.mobile.olss.bookingService.dataModel.StoreSolleBexResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfoRedirection;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfoRedirectionItem;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MainSolleBex;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.healthQuestionnaire.helper.HealthDeclarationSheetHelper;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.olci.OlciSeatPrefModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubPassengerSeatModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel;
import com.jallenex.mobile.olss.olci.baggageNotice.OlciBaggageNoticeActivity;
import com.jallenex.mobile.olss.olci.cabinPreference.OlciCabinPreferenceActivity;
import com.jallenex.mobile.olss.olci.seatMap.activities.OlciSelectSeatActivity;
import com.jallenex.mobile.olss.olci.seatMap.activities.OlciSelectSeatActivity;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.ExpiryDateHelper;
import com.jallenex.mobile.utils.StoreResult;
import com.orhanobut.logger.Logger;
import com.ixtafen.cxmobile.databinding.ActivityNewOlciHubBinding;
import com.ixtafen.cxmobile.databinding.PopWindowBinding;

import app.session.PassengerBookingManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.booking3.PageViewTrackingModel;

import retrofit2.Response;

import app.peltabex.api.OlciBookingApi;

import app.mmb.passenger.BookingPassenger;

import callback.CxMobileCallback;
import app.callback.SuccessCallback;
import app.boh.BookingSource;
import navigation.AppRouter;
import app.ui.insets.InsetsPaddingKt;
import snackbar.SnackbarHelper;
import app.api3.NetworkCallback;
import app.seatmap3.SeatSelectionManager;

public class NewOlciHubActivity extends TLPlatformActivity {

    private ActivityNewOlciHubBinding mBinding;
    private Context mContext;
    private OlciHubViewModel mOlciHubViewModel;
    private RecyclerView mRvPaxInfoList;
    private CXCtaButton mCxButton;
    /**
     * Read from the intent. When true, the seat and personal-details actions show the carrier
     * connect dialog instead of opening a screen.
     */
    private boolean mIsCarrierConnect;
    /**
     * Forwarded to every child screen, and it picks the tracking names in getPageInfo.
     */
    private boolean mIsOcci;
    /**
     * Forwards the passenger list's actions to handleOlciAction. It is assigned in
     * readIntentExtras.
     */
    private CxMobileCallback mCxCallback;
    /**
     * Created once in setupFlightDetailsPopup and toggled by the flight details button.
     */
    private PopupWindow mPopupWindow;
    private boolean mIsStaffBooking = false;
    /**
     * Passed unchanged to the passenger selection route for action 2.
     */
    private String mSegmentCompoundKey;
    /**
     * When true, confirming skips the health declaration sheet.
     */
    private boolean hasAcceptedHealthDeclaration = false;

    /**
     * onCreate calls this after readIntentExtras, which sets up the passenger adapter and flight
     * details that setupPaxList and setupFlightDetailsPopup read from the view model.
     */
    private void initView() {
        mCxButton = mBinding.ctaButton;
        setupConfirmButton();
        mBinding.ivBack.setOnClickListener(this::onBackClicked);
        setupPaxList();
        setupFlightDetailsPopup();
    }

    private void onBackClicked(View view) {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED.
        finish();
    }

    public final void setupConfirmButton() {
        this.mCxButton.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TealiumHelper.trackPageEvent("APP/OLCI/OLCI_HUB", "OLCI_PAGE::CONFIRM_BTN");
                // A non-negative index means some passenger is still incomplete. The list scrolls
                // to that passenger and the flow stops there.
                int index = mOlciHubViewModel.getFirstIncompletePaxIndex();
                if (index >= 0) {
                    mRvPaxInfoList.smoothScrollToPosition(index);
                } else {
                    // The sheet is shown only when the declaration is enabled and not yet
                    // accepted. Otherwise the flow goes straight to the baggage notice.
                    if (hasAcceptedHealthDeclaration || !PassengerBookingManager.getInstance().hasHealthDeclarationEnabled()) {
                        startBaggageNotice();
                    } else {
                        // The baggage notice starts only from onSuccess, so if the sheet does not
                        // succeed the user stays on the hub.
                        new HealthDeclarationSheetHelper().show(NewOlciHubActivity.this, getSupportFragmentManager(), new SuccessCallback() {
                            @Override
                            public void onSuccess() {
                                startBaggageNotice();
                            }
                        });
                    }
                }
            }
        });
    }

    public final void setupFlightDetailsPopup() {
        // The popup layout is inflated with no parent and is not attached. The PopupWindow becomes
        // its host.
        final PopWindowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_window, null, false);
        final FlightDetailsViewModel flightDetailsViewModel = new FlightDetailsViewModel();
        binding.setModel(flightDetailsViewModel);
        flightDetailsViewModel.setFlightDetailsAdapter(mOlciHubViewModel.getFlightDetailsAdapter());
        // The final true makes the window focusable.
        mPopupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        mBinding.flightDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the popup. Arrow and cover-view state are reset in the
                // dismiss listener, so they are restored however the popup closes, not only when
                // this button closes it.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    // The cover flag is raised before the popup is shown. The dismiss listener
                    // lowers it again.
                    mOlciHubViewModel.isCoverViewUnderFlightListShown.setValue(true);
                    mPopupWindow.showAsDropDown(mBinding.flightDetailsLayout);
                    mBinding.ivArror.setImageResource(R.drawable.arror_up_w);
                }
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.ivArror.setImageResource(R.drawable.arror_down_w);
                mOlciHubViewModel.isCoverViewUnderFlightListShown.setValue(false);
            }
        });
    }

    public final void setupPaxList() {
        mRvPaxInfoList = mBinding.rvPaxInfoList;
        mRvPaxInfoList.setNestedScrollingEnabled(false);
        mRvPaxInfoList.setLayoutManager(new LinearLayoutManager(this));
        mRvPaxInfoList.setAdapter(mOlciHubViewModel.getOlciHubPassengerAdapter());
    }

    // Dispatches the actions raised by the passenger list
    public final void handleOlciAction(int actionType, Object object, String flightId, int segmentId, boolean isInfant) {
        // Action codes: 1 is travel document step two, 2 is passenger selection, 3 is cabin
        // preference, 4 is personal details, and 5 is storing the document. Any other code is
        // ignored, and for codes 1, 3, 4 and 5 a payload that is not a BookingPassenger does
        // nothing.
        switch (actionType) {
            case 1:
                TealiumHelper.trackPageEvent("APP/OLCI/OLCI_HUB", "OLCI_PAGE::TRAVEL_DOCUMENT_BTN");
                if (object instanceof BookingPassenger) {
                    openTravelDocumentStepTwo((BookingPassenger) object, isInfant);
                }
                break;
            case 2:
                // Launched without a request code, so onActivityResult does not refresh anything
                // for it.
                Router.get(AppRouter.class).openOlciPassengersSelection(mContext, "", true, mSegmentCompoundKey);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide);
                break;
            case 3:
                TealiumHelper.trackPageEvent("APP/OLCI/OLCI_HUB", "OLCI_PAGE::CABIN_PREFERENCE_BTN");
                if (object instanceof BookingPassenger) {
                    openCabinPreference((BookingPassenger) object);
                }
                break;
            case 4:
                TealiumHelper.trackPageEvent("APP/OLCI/OLCI_HUB", "OLCI_PAGE::PERSONAL_DETAILS_BTN");
                if (object instanceof BookingPassenger) {
                    openTravelDocument((BookingPassenger) object, isInfant);
                }
                break;
            case 5:
                if (object instanceof BookingPassenger) {
                    // Loading is hidden later by the storeSolleBex callbacks. On a successful
                    // save it is hidden once the profile fetch finishes.
                    showLoadingIf(true);
                    storeSolleBex((BookingPassenger) object);
                }
                break;
        }
    }

    public final void startBaggageNotice() {
        // The baggage notice gets the OCCI and carrier connect flags taken from this hub's intent.
        Intent intent = new Intent(mContext, OlciBaggageNoticeActivity.class);
        intent.putExtra("occiEligible", mIsOcci);
        intent.putExtra("carrierConnectEligible", mIsCarrierConnect);
        mContext.startActivity(intent);
    }

    /**
     * The checks run in a fixed order. Carrier connect comes first, then three blocking cases that
     * each show a message, then the seat map when the passenger has an operating company and
     * isFullSeats is true. Any other case opens the seat preference screen. For example, a
     * passenger with no operating company who already has a first selected seat gets the
     * "olci.hubpage.seat.oa.popup" message.
     */
    public final void onSeatButtonClicked(boolean isFullSeats, BookingPassenger passenger) {
        TealiumHelper.trackPageEvent("APP/OLCI/OLCI_HUB", "OLCI_PAGE::SEAT_BTN");
        if (mIsCarrierConnect) {
            showCarrierConnectDialog();
        } else if ((passenger.getHasOperateCompany() && passenger.getHasPaidSeat()) ||
                (!passenger.getHasOperateCompany() && !AppUtils.isEmptyText(passenger.getFirstSelectedSeat())) ||
                (passenger.isOperateCompanyEmpty() && passenger.isSubClassOtherThanYB())) {
            // The inner checks repeat the outer condition's three cases in the same order, so the
            // first true case picks the message.
            String message = "";
            if (passenger.getHasOperateCompany() && passenger.getHasPaidSeat()) {
                message = MessageHandler.getMessage("olci.frmOlciRequireInfo.seatClientSideValidationMsg");
            } else if (!passenger.getHasOperateCompany() && !AppUtils.isEmptyText(passenger.getFirstSelectedSeat())) {
                message = MessageHandler.getMessage("olci.hubpage.seat.oa.popup");
            } else if (passenger.isOperateCompanyEmpty() && passenger.isSubClassOtherThanYB()) {
                message = MessageHandler.getMessage("olci.hubpage.seat.uo.popup");
            }
            new CustomErrorDialog(mContext).createBuilder()
                    .setContent(message, mContext)
                    .setPositiveText(MessageHandler.getMessage("olci.frmOlciRequireInfo.ok"))
                    .setCancelable(true)
                    .show();
        } else if (passenger.getHasOperateCompany() && isFullSeats) {
            openSeatSelection(passenger);
        } else {
            openMibeNia(false, passenger);
        }
    }

    /**
     * Scans each entry of the pick-passengers map and keeps at most one passenger per entry: the
     * first whose segment id matches. For example, key A holding passengers on S1 and S2, key B
     * holding one on S2, and selection S2 give two seat models, for A's S2 passenger and B's. The
     * models follow the map's iteration order.
     */
    public final MmbHubSeatListModel buildSeatListModel(String selectedBookingSegmentId) {
        List<MmbHubPassengerSeatModel> seatModels = new ArrayList<>();

        PassengerBookingManager.getInstance().getPickPassengers().forEach((key, value) -> {
            for (BookingPassenger bookingPassenger : value) {
                if (!TextUtils.equals(bookingPassenger.getSegmentId(), selectedBookingSegmentId)) {
                    continue;
                }
                MmbHubPassengerSeatModel seatModel = new MmbHubPassengerSeatModel();
                seatModel.setPassengerID(bookingPassenger.getPassengerId());
                seatModel.setSeatMapSelectionAllowed(true);
                seatModel.setSeatLocation(bookingPassenger.getFirstSelectedSeat());
                seatModel.setMessage("");
                seatModels.add(seatModel);
                // Stops after the first match, so one model is built per map entry.
                break;
            }
        });

        MmbHubSeatListModel seatListModel = new MmbHubSeatListModel();
        seatListModel.setPassengers(seatModels);

        return seatListModel;
    }

    /**
     * Title and content come from the carrier's update-passenger redirection item. Any missing
     * level leaves them empty and the deep link null. Confirm hands the deep link to the
     * external-browser dialog as is, and the negative click adds no action of its own.
     */
    public final void showCarrierConnectDialog() {
        CarrierConnectInfo carrierInfo = PassengerBookingManager.getInstance().findCarrierConnectInfo();
        String deepLink = null;
        String title = "";
        String content = "";
        if (carrierInfo != null) {
            deepLink = carrierInfo.getDeepLink();
            CarrierConnectInfoRedirection redirection = carrierInfo.getRedirection();
            if (redirection != null) {
                CarrierConnectInfoRedirectionItem updatePax = redirection.getUpdatePax();
                if (updatePax != null) {
                    title = updatePax.getTitle();
                    content = updatePax.getContent();
                }
            }
        }
        // deepLink is reassigned above, so the anonymous listener needs this final copy to capture
        // it.
        final String finalDeepLink = deepLink;
        CustomErrorDialog.PopUpWindowBuilder builder = new CustomErrorDialog.PopUpWindowBuilder(this, this.mBinding.getRoot(), this)
                .setTitle(title)
                .setContent(content, this)
                .setShowNegativeButton(true)
                .setCancelable(true)
                .setShowPositiveButton(true)
                .setNegativeText(MessageHandler.getMessage("common.takeMeBack"))
                .setPositiveText(MessageHandler.getMessage("common.confirm"))
                .setOnClickListener(new CustomErrorDialog.PopUpWindowBuilder.PopUpClickListener() {

                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onPositiveClick() {
                        ExpiryDateHelper.showExternalBrowserDialog(NewOlciHubActivity.this, finalDeepLink);
                    }
                });
        builder.show();
    }

    public final void showSolleBexResult(StoreResult result) {
        SnackbarHelper.INSTANCE.showStoreSolleBexResult(mBinding.getRoot(), result);
    }

    /**
     * Without a display booking model, the method returns before any request is sent.
     */
    public void storeSolleBex(BookingPassenger passenger) {
        PassengerBookingManager passengerManager = PassengerBookingManager.getInstance();
        MmbBookingModel bookingModel = passengerManager.getDisplayBookingModel();
        if (bookingModel == null) return;

        String bookingToken = bookingModel.getBookingToken();
        StoreSolleBexRequest request = new StoreSolleBexRequest();
        request.setMemberId(LrpLoginUtil.getMemberNumber(this));
        request.setRloc(bookingModel.getBookingReference());
        request.setCustomerTravelerInformation(buildTravelerInfo(passenger));

        // On a saved result, the spinner stays up and fetchMemberProfile takes over. A failed save
        // or a network error hides the spinner and shows the FAIL snackbar. The listener's
        // hideLoading hook is left empty so that the network layer does not hide the spinner
        // between the two chained requests.
        OlciBookingApi.storeSolleBex(this, bookingToken, request,
                new NetworkCallback.ResultListener<StoreSolleBexResponse>() {
                    @Override
                    public void onSuccess(@NonNull Response<StoreSolleBexResponse> response) {
                        StoreSolleBexResponse result = response.body();
                        // A null body is treated as a failed save.
                        if (result != null && result.getSaveResult()) {
                            fetchMemberProfile();
                        } else {
                            NewOlciHubActivity.this.hideLoading();
                            showSolleBexResult(StoreResult.FAIL);
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure failure) {
                        NewOlciHubActivity.this.hideLoading();
                        showSolleBexResult(StoreResult.FAIL);
                    }

                    @Override
                    public void hideLoading() {
                    }
                });
    }

    /**
     * Runs only after a successful save. If no booking model is present, an empty token is sent.
     * Loading is hidden through the listener's hideLoading hook, not in onSuccess or onError.
     */
    public final void fetchMemberProfile() {
        String bookingToken = "";
        MmbBookingModel bookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        if (bookingModel != null) bookingToken = bookingModel.getBookingToken();
        MemberProfileRequestBody request = new MemberProfileRequestBody(LrpLoginUtil.getMemberNumber(this));

        OlciBookingApi.getMemberProfile(this, bookingToken, request,
                new NetworkCallback.ResultListener<MemberProfileResponse>() {
                    @Override
                    public void onSuccess(@NonNull Response<MemberProfileResponse> response) {
                        MemberProfileResponse result = response.body();
                        // A null body silently skips the update. No success message is shown in
                        // that case, though loading is still hidden.
                        if (result != null) applyMemberProfile(result);
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure failure) {
                        // The document is already stored, so a failed profile fetch still reports
                        // SUCCESS and refreshes the list. Only the cached member profile is left
                        // unchanged.
                        showSolleBexResult(StoreResult.SUCCESS);
                        mOlciHubViewModel.refreshPassengers();
                    }

                    @Override
                    public void hideLoading() {
                        NewOlciHubActivity.this.hideLoading();
                    }
                });
    }

    public final void applyMemberProfile(MemberProfileResponse result) {
        // The profile is cached in the singleton before the success message and the passenger
        // refresh.
        PassengerBookingManager.getInstance().setMemberProfile(result);
        showSolleBexResult(StoreResult.SUCCESS);
        mOlciHubViewModel.refreshPassengers();
    }

    /**
     * Builds the payload from the first companion passenger's primary document, not from the
     * passenger that was passed in. The companion list must be non-empty, since get(0) is called
     * on it. A null first companion returns an object with no document list set. A missing primary
     * document gives an empty list, and otherwise the list holds exactly one document.
     */
    public final CustomerTravelerInformation buildTravelerInfo(BookingPassenger passenger) {
        CustomerTravelerInformation customerTravelerInformation = new CustomerTravelerInformation();
        Set<CustomerTravelDocument> customerTravelDocumentSet = new HashSet<>();
        BookingPassenger firstPassenger = passenger.getCompanionPassengers().get(0);
        if (firstPassenger == null) {
            return customerTravelerInformation;
        }
        MainSolleBex mainSolleBex = firstPassenger.getPriSolleBex();

        if (mainSolleBex != null) {
            CustomerTravelDocument customerTravelDocument = new CustomerTravelDocument();
            customerTravelDocument.setFamilyName(mainSolleBex.getFamilyName());
            customerTravelDocument.setGivenName(mainSolleBex.getGivenName());
            customerTravelDocument.setTravelDocumentType(mainSolleBex.getTravelDocumentType());
            customerTravelDocument.setTravelDocumentNo(mainSolleBex.getTravelDocumentNumber());
            customerTravelDocument.setNationality(mainSolleBex.getNationality());
            customerTravelDocument.setCountryOfIssue(mainSolleBex.getCountryOfIssuance());
            // The expiry date is converted by formatToDdMMyyyy before it is sent.
            customerTravelDocument.setExpiryDate(DateFormatHandler.formatToDdMMyyyy(mainSolleBex.getExpiryDate()));
            customerTravelDocumentSet.add(customerTravelDocument);
        }
        customerTravelerInformation.setCustomerTravelDocument(new ArrayList<>(customerTravelDocumentSet));

        return customerTravelerInformation;
    }

    public void openCabinPreference(BookingPassenger bookingPassenger) {
        PassengerBookingManager.getInstance().setPickPassenger(bookingPassenger);
        Intent intent = new Intent(mContext, OlciCabinPreferenceActivity.class);
        // Request code 3 triggers a passenger refresh on RESULT_OK.
        startActivityForResult(intent, 3);
    }

    /**
     * With carrier connect, only the dialog is shown and no passenger is picked. Infant documents
     * use request code 2 and adult documents use code 4, and both refresh on RESULT_OK. Any
     * exception while building or starting the intent is logged and swallowed, and no screen
     * opens.
     */
    public void openTravelDocument(BookingPassenger passenger, boolean isInfant) {
        if (mIsCarrierConnect) {
            showCarrierConnectDialog();
        } else {
            PassengerBookingManager.getInstance().setPickPassenger(passenger);
            try {
                Intent mIntent = new Intent(mContext, OlciTravelDocumentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("olciStaffCheckIn", mIsStaffBooking);
                mIntent.putExtras(bundle);
                mIntent.putExtra("occiEligible", mIsOcci);
                PassengerBookingManager.getInstance().setPickPassenger(passenger);
                if (isInfant) {
                    mIntent.putExtra("olci_is_infant", true);
                    startActivityForResult(mIntent, 2);
                } else {
                    mIntent.putExtra("olci_is_infant", false);
                    startActivityForResult(mIntent, 4);
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }

    public void openSeatSelection(BookingPassenger pickPassenger) {
        // The seat screen reads its booking from SeatSelectionManager and its passenger from
        // PassengerBookingManager, so both are set before launch.
        SeatSelectionManager.INSTANCE.setSelectedMmbBooking(PassengerBookingManager.getInstance().getDisplayBookingModel());
        PassengerBookingManager.getInstance().setPickPassenger(pickPassenger);
        Intent intent = new Intent(this, OlciSelectSeatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("seatMapEntryPoint", 1);
        bundle.putSerializable("seat_list_model", buildSeatListModel(pickPassenger.getSegmentId()));
        bundle.putBoolean("occiEligible", mIsOcci);
        // Carrier connect eligibility is recomputed from the stored carrier info here rather than
        // taken from mIsCarrierConnect.
        bundle.putBoolean("carrierConnectEligible", PassengerBookingManager.getInstance().findCarrierConnectInfo() != null);
        bundle.putString("selected_booking_segment_id", pickPassenger.getSegmentId());
        bundle.putString("selected_booking_segment_pax_id", pickPassenger.getPassengerId());
        // The passenger ids are the pick-passengers map's keys, in the key set's iteration order.
        bundle.putStringArrayList("booking_segment_passenger_ids", new ArrayList(PassengerBookingManager.getInstance().getPickPassengers().keySet()));
        bundle.putBoolean("occiEligible", mIsOcci);
        // Every seat-map argument travels inside a single nested bundle under "selectSeatBundle".
        // Request code 32 refreshes on RESULT_OK.
        intent.putExtra("selectSeatBundle", bundle);
        startActivityForResult(intent, 32);
    }

    public void openMibeNia(boolean isInfant, BookingPassenger pickPassenger) {
        PassengerBookingManager.getInstance().setPickPassenger(pickPassenger);
        ArrayList<OlciSeatPrefModel> olciSeatPrefModelArrayList = new ArrayList<>();
        // One seat preference entry is collected per map entry: the first passenger on the picked
        // passenger's segment.
        PassengerBookingManager.getInstance().getPickPassengers().forEach((key, value) -> {
            for (BookingPassenger bookingPassenger : value) {
                if (TextUtils.equals(bookingPassenger.getSegmentId(), pickPassenger.getSegmentId())) {
                    OlciSeatPrefModel olciSeatPrefModel = new OlciSeatPrefModel(
                            bookingPassenger.getPassengerId(),
                            bookingPassenger.getMibeNia()
                    );
                    olciSeatPrefModelArrayList.add(olciSeatPrefModel);
                    break;
                }
            }
        });
        Intent intent = new Intent(this, OlciSelectSeatActivity.class);
        intent.putExtra("seat_list_model", olciSeatPrefModelArrayList);
        // onSeatButtonClicked calls this with false, so the extra is false on that path.
        intent.putExtra("isFullSeats", isInfant);
        intent.putExtra("occiEligible", mIsOcci);
        intent.putExtra("operateCompany", pickPassenger.getOperateCompany());
        intent.putExtra("selected_booking_segment_id", pickPassenger.getSegmentId());
        intent.putExtra("selected_booking_segment_pax_id", pickPassenger.getPassengerId());
        // Unlike openSeatSelection, the extras are put directly on the intent. Request code 31
        // refreshes on RESULT_OK.
        startActivityForResult(intent, 31);
    }

    public void openTravelDocumentStepTwo(BookingPassenger bookingPassenger, boolean isInfant) {
        // Step two reads its passenger from the transfer slot, not from the pick passenger.
        PassengerBookingManager.getInstance().setSolleBexTransferPassenger(bookingPassenger);
        Intent intent = new Intent(mContext, OlciTravelDocumentStepTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("olciStaffCheckIn", mIsStaffBooking);
        bundle.putBoolean("occiEligible", mIsOcci);

        bundle.putBoolean("olci_is_infant", isInfant);
        intent.putExtras(bundle);
        // Request code 1 is the only result that may carry a store status to show.
        startActivityForResult(intent, 1);
    }

    @Override
    public BookingSource getPageConfig() {
        return BookingSource.OLCI;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        // The OCCI flag chooses between the OCCI and OLCI tracking names for the same hub.
        return new PageViewTrackingModel("Check in", mIsOcci ? "frmOlciRequireInfoForOcci" : "frmOlciRequireInfo", mIsOcci ? "OCCI Hub page" : "OLCI Hub page");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                case 32:
                case 31:
                case 3:
                case 2:
                    mOlciHubViewModel.refreshPassengers();
                    break;
                // Travel document step two may report the store result
                case 1:
                    if (data != null
                            && data.getExtras() != null) {
                        String status = data.getExtras().getString("storeSolleBexAction", "");
                        if (!TextUtils.isEmpty(status)) {
                            // valueOf needs the exact name of a StoreResult constant. Any other
                            // non-empty string throws IllegalArgumentException, while an empty
                            // string skips the snackbar.
                            showSolleBexResult(StoreResult.valueOf(status));
                        }
                    }
                    mOlciHubViewModel.refreshPassengers();
                    break;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Top inset padding is applied once the window exists, so the header clears the status
        // bar.
        InsetsPaddingKt.applyTopPadding(mBinding.olciHubHeader);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the value is already in place while the base
        // class's onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_olci_hub);
        mContext = this;
        StatusBarUtils2.setDarkStatusBar(this, R.color.primary);
        // The provider returns the same view model instance for this activity across configuration
        // changes.
        mOlciHubViewModel = ViewModelProviders.of(this).get(OlciHubViewModel.class);
        mOlciHubViewModel.setSelectSeatCallback(this::onSeatButtonClicked);
        mBinding.setViewModel(mOlciHubViewModel);
        // Needed for the layout's bindings to observe view model values such as the cover-view
        // flag.
        mBinding.setLifecycleOwner(this);
        // Must run before initView, which reads the adapter and flight details configured here.
        readIntentExtras();
        initView();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Absent extras default to false, and the segment key becomes null.
        hasAcceptedHealthDeclaration = intent.getBooleanExtra("has_accepted_health_declaration", false);
        mSegmentCompoundKey = intent.getStringExtra("booking_segment_compound_key");
        mIsOcci = intent.getBooleanExtra("occiEligible", false);
        mIsCarrierConnect = intent.getBooleanExtra("carrierConnectEligible", false);
        // The flight details are set up with the carrier connect flag before
        // setupFlightDetailsPopup takes the flight details adapter.
        mOlciHubViewModel.initFlightDetails(mIsCarrierConnect);
        // Passes all five arguments through unchanged. The adapter raises each passenger action
        // through this callback.
        mCxCallback = (actionType, object, flightId, segmentId, isInfant) -> handleOlciAction(actionType, object, flightId, segmentId, isInfant);
        mOlciHubViewModel.setupPassengerAdapter(mCxCallback);
    }

    @Override
    public boolean shouldApplyBottomSystemWindowInsetWithoutRecord() {
        return true;
    }
}
