/*
 * Runs the second travel-document step of check-in for one passenger. It shows primary and
 * secondary document panels in two RecyclerViews backed by a shared SolleBexViewModel, and fills
 * their fields through bottom sheets, date pickers and a camera scanner. Each view-model callback
 * first records the panel being edited in mAbout2ChangeTDDetailVM, so later sheet selections,
 * permission results and scan results write into that same panel. Saving runs validateAll before
 * submitTravelDocs. The response is merged into PassengerBookingManager and routed by
 * handleSegmentResult to an error overlay, a member-profile refresh followed by finishing, or a
 * plain finish. onCreate must build views before wiring listeners and before initData, which may
 * add banners and schedule an overlay.
 */
package com.jallenex.mobile.module.olci.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;
import com.jallenex.cxmobile.lrp.utils.ScreenUtils;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.activities.FrmOlciTsaNoticeActivity;
import com.jallenex.mobile.activities.TLPlatformActivity;
import com.jallenex.mobile.activities.TravelDocumentCheckActivity;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.BookingHelper;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.LocalizedStrings;
import com.jallenex.mobile.handlers.OlssErrorHandler;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.module.olci.adapter.SolleBexAdapter;
import com.jallenex.mobile.module.olci.dataModel.FlightSegmentSolleBexPair;
import com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel;
import com.jallenex.mobile.module.belritra.activity.OlciScanSolleBexActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.ExpiryDate;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Popup;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo;
import com.jallenex.mobile.olss.olci.solleBex.belritra.dataModel.ScanData;
import com.jallenex.mobile.olss.utils.OpacityUtils;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CxOverlayDialog;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.SelectListBottomSheetFragment;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel;
import com.jallenex.mobile.utils.ExpiryDateHelper;
import com.jallenex.mobile.utils.PassengerDateRangeCalculator;
import com.jallenex.mobile.utils.StoreResult;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.jallenex.mobile.utils.TypefaceCache;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.ActivityHelperImpl;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixtafen.cxmobile.databinding.OlciSolleBexBinding2;

import app.session.PassengerBookingManager;
import app.api3.ErrorResponse;
import app.api3.NetworkCallback;
import app.mmb.passenger.BookingPassenger;
import app.peltabex.api.OlciBookingApi;
import app.login.SessionStore;
import app.booking3.PageViewTrackingModel;
import app.boh.BookingSource;
import app.ui.insets.InsetsPaddingKt;
import config.ErrorCodeConfig;
import snackbar.SnackbarHelper;
import snackbar.SpacingItemDecoration;
import keyboard.KeyboardUtils;
import sollebex.SolleBexTransferModel;
import sollebex.ContactSaveResult;
import sollebex.BookingPassengerHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kotlin.Pair;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Depends on the PassengerBookingManager singleton for the transfer model, passengers, dates and
 * booking token, so what it shows reflects whatever that singleton holds when the page opens.
 */
public class OlciTravelDocumentStepTwoActivity extends TLPlatformActivity {

    // 成员变量
    private static final String TAG = OlciTravelDocumentActivity.class.getSimpleName();
    public static final int POPUP_NONE = 0;
    public static final int POPUP_ADC_ERROR = 1;
    public static final int POPUP_ADC_ALERT = 2;

    /**
     * Fragment tags for the bottom sheets; each show method passes one of these to dialog.show.
     */
    public static final String TRAVEL_DOCUMENT_SELECT_COUNTRY_OF_ISSUE = "TRAVEL_DOCUMENT_SELECT_COUNTRY_OF_ISSUE";
    public static final String TRAVEL_DOCUMENT_SELECT_NATIONALITY = "TRAVEL_DOCUMENT_SELECT_NATIONALITY";
    public static final String TRAVEL_DOCUMENT_SELECT_GENDER = "TRAVEL_DOCUMENT_SELECT_GENDER";
    public static final String TRAVEL_DOCUMENT_TYPE = "TRAVEL_DOCUMENT_TYPE";

    /**
     * Extra key for the combined "label name" string that openTravelDocumentCheck sends to
     * TravelDocumentCheckActivity.
     */
    private static final String BUNDLE_KEY_NAME = "name";
    /**
     * Shown by onSubmitStart and hidden by whichever result path ends the submission, including
     * fetchMemberProfile's hideLoading when the page is about to finish.
     */
    private TLLoadingDialogHelper mLoadingHelper;

    private SolleBexViewModel mActivityViewModel;
    private OlciSolleBexBinding2 mBinding;
    private HandlerProvider mActivityHelper;
    private Context mContext;
    /**
     * Panel the user last acted on. Country, nationality, scan and HKID handlers dereference it
     * without a null check, so a listener callback must set it before any of those UIs open.
     */
    private StoredPanelViewModel mAbout2ChangeTDDetailVM;

    private CXCtaButton mCtaButton;
    private NestedScrollView mContainerScrollView;
    private RecyclerView mPrimaryTDRecyclerView;
    private RecyclerView mSecondaryTDRecyclerView;
    private SolleBexAdapter mPrimaryTDAdapter;
    private SolleBexAdapter mSecondaryTDAdapter;

    /**
     * Request code checked in onRequestPermissionsResult to route the camera grant or denial.
     */
    private static final int CAMERA_REQUEST_CODE = 1000;
    /**
     * Sets the expiry-date picker's upper bound to today plus this many years.
     */
    private static final int EXPIRY_DATE_MAX_YEAR = 20;
    /**
     * Departing and returning scheduled times parsed in initData; either stays null when the
     * manager returns an empty string, and both are passed as-is to the date-of-birth range
     * calculator.
     */
    private Date mDepartingDate;
    private Date mReturningDate;
    /**
     * Read from the "occiEligible" extra with a default of false; only trackPage uses it, to
     * choose the page name.
     */
    private boolean mIsOcci;
    /**
     * Taken from the PassengerBookingManager singleton rather than from the intent;
     * onRemarkPanelLink reads its passenger holder later.
     */
    private SolleBexTransferModel dataTransferModel;
    //subPax页的index
    private int paxIndexInOLCIHubPage;
    private String countryOfResidence;
    /**
     * Read from the "infIndex" extra (default -1) and echoed back in finishWithResult alongside
     * the position.
     */
    private int infIndex;
    /**
     * Registered in setupListeners during onCreate, because Android requires result launchers to
     * be registered before the activity starts; launchScanner uses it and results arrive in
     * onScanResult.
     */
    private ActivityResultLauncher<Intent> scanResultLauncher;

    /**
     * Exit path handed both to the view model's init and to the back handler; it returns RESULT_OK
     * with the same position extras that a save uses.
     */
    private void finishFlow() {
        finishWithResult(true, false);

    }


    /**
     * The permission request is asynchronous, so when permission is missing the scanner is
     * launched later from onRequestPermissionsResult, or the settings dialog is shown on denial.
     * Both scan callbacks reach this method only after setting mAbout2ChangeTDDetailVM.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST_CODE);
        } else {
            launchScanner();
        }
    }

    /**
     * Does nothing when the intent has no extras; in that case the lists are not loaded and both
     * dates stay null. The view model receives the transfer model only when its passenger holder
     * and passenger are both present.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            dataTransferModel = PassengerBookingManager.getInstance().getSolleBexDataTransferModel();
            mIsOcci = extras.getBoolean("occiEligible", false);
            paxIndexInOLCIHubPage = intent.getIntExtra("position", -1);
            infIndex = intent.getIntExtra("infIndex", -1);
            countryOfResidence = intent.getStringExtra("countryOfResidence");
            mActivityViewModel.setCountryOfResidence(countryOfResidence);
            if (dataTransferModel != null && dataTransferModel.getPassengerHolder() != null && dataTransferModel.getPassengerHolder().getPassenger() != null) {
                mActivityViewModel.setSolleBexDataTransferModel(dataTransferModel);
                // Re-reads the passenger by id from the manager so that the banners reflect the
                // errors currently stored for that passenger, not those on the transfer copy.
                BookingPassenger tempBookingPassenger = PassengerBookingManager.getInstance().getPassenger(dataTransferModel.getPassengerHolder().getPassenger().getPassengerId());
                if (tempBookingPassenger != null && !AppUtils.isEmptyList(tempBookingPassenger.getErrors())) {
                    showRemarkBanners(tempBookingPassenger.getErrors());
                    View anchorView = mBinding.cxCtaBtn;
                    // Defers handleSegmentResult until the CTA has been laid out, so the overlay
                    // dialog built on the decor view appears over a drawn page.
                    anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener is removed before doing any work, so later layout
                            // passes cannot show the overlay a second time.
                            mBinding.cxCtaBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            if (anchorView != null && anchorView.isShown()) { // 确保 View 可见
                                // Because errors are non-empty here, getSubmissionStatus returns 2
                                // and the error overlay opens. showStoreResult then receives
                                // false, so no profile fetch starts, and a snackbar appears only
                                // if storing was requested.
                                handleSegmentResult(tempBookingPassenger, false, false);
                            }
                        }
                    });
                }
            }

            // Fills the nationality and country-of-issue data used later by showNationalitySheet
            // and showCountryOfIssueSheet.
            mActivityViewModel.loadNationalityLists();
            mActivityViewModel.loadCountryOfIssueLists();
            // false - Departing segment, true - Returning segment
            mDepartingDate = parseDate(PassengerBookingManager.getInstance().getOriginScheduledTime(false));
            mReturningDate = parseDate(PassengerBookingManager.getInstance().getOriginScheduledTime(true));
        }
    }

    /**
     * Both adapters wrap the view model's own document lists with 8-unit spacing. mCtaButton is
     * assigned here because setupListeners dereferences it immediately afterwards.
     */
    private void initView() {
        mContainerScrollView = mBinding.nlScrollContainer;
        mPrimaryTDRecyclerView = mBinding.rvPrimarySolleBex;
        mPrimaryTDRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPrimaryTDRecyclerView.addItemDecoration(new SpacingItemDecoration(8));
        mPrimaryTDAdapter = new SolleBexAdapter(mContext, mActivityViewModel.getPrimaryTravelDocs());
        mPrimaryTDRecyclerView.setAdapter(mPrimaryTDAdapter);
        mSecondaryTDRecyclerView = mBinding.rvSecondarySolleBex;
        mSecondaryTDRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSecondaryTDAdapter = new SolleBexAdapter(mContext, mActivityViewModel.getSecondaryTravelDocs());
        mSecondaryTDRecyclerView.addItemDecoration(new SpacingItemDecoration(8));
        mSecondaryTDRecyclerView.setAdapter(mSecondaryTDAdapter);
        setupHeaderAppBar();
        mCtaButton = mBinding.cxCtaBtn;
    }

    /**
     * Fades the passenger name and icon as the app bar collapses. verticalOffset runs from 0 when
     * expanded to -totalScrollRange when collapsed, so the thresholds are negated to compare in
     * the same range.
     */
    private void setupHeaderAppBar() {
        mBinding.header.tvTitle.setTypeface(TypefaceCache.loadTypeface(mContext, getResources().getString(R.string.font_regular)));
        mBinding.solleBexHeader.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //计算AppBarLayout的状态
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Example: with totalScrollRange 300, if getUpperSegmentOffset returned 100, the
                // threshold would be -100. An offset of -150 is then below it and both values are
                // forced to 0.
                final int toolBarHeight = OpacityUtils.getUpperSegmentOffset(totalScrollRange) * -1;
                final int total = totalScrollRange * -1;
                float finalOpacity;
                float finalAlpha;
                // Any exception from the opacity helpers falls back to a fully visible name (1)
                // and icon (255) rather than aborting the callback.
                try {
                    finalOpacity = OpacityUtils.getScaleForOffset((float) verticalOffset, toolBarHeight);
                    finalAlpha = OpacityUtils.getAlphaForOffset((float) verticalOffset, toolBarHeight);
                } catch (Exception e) {
                    Logger.t(TAG).e(e.getMessage(), e);
                    finalOpacity = 1;
                    finalAlpha = 255;
                }
                // Past the threshold the header content is hidden outright, whatever the helpers
                // returned.
                if (verticalOffset < toolBarHeight) {
                    finalAlpha = 0;
                    finalOpacity = 0;
                }
                mBinding.solleBexHeader.ctvPaxName.setAlpha(finalOpacity);
                // setImageAlpha takes an int from 0 to 255 while setAlpha takes a float from 0 to
                // 1, which is why only the icon value is rounded.
                mBinding.solleBexHeader.ivPaxIcon.setImageAlpha(Math.round(finalAlpha));
                // The title is cleared only when fully expanded and set to the step title only
                // when fully collapsed; offsets in between leave the title and background as they
                // were.
                if (verticalOffset == 0) {//开始状态
                    mBinding.header.tvTitle.setText("");
                    mBinding.header.rlHeaderComponent.setBackgroundColor(getResources().getColor(R.color.cx_light_green));
                    mBinding.header.rlHeaderComponent.setBackgroundColor(getResources().getColor(R.color.cx_light_green));
                } else if (verticalOffset == total) {
                    mBinding.header.tvTitle.setText(mActivityViewModel.mHeaderViewModel.mStepTitle.getValue());
                    mBinding.header.rlHeaderComponent.setBackgroundColor(getResources().getColor(R.color.cx_light_green));
                }
            }
        });
    }

    /**
     * Registers the scan launcher, CTA click, view-model events, TSA link, apply-to-all toggle,
     * network state and IME insets listeners. It runs once from onCreate, after initView has
     * created the button and adapters it uses.
     */
    private void setupListeners() {
        scanResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onScanResult(result));

        mCtaButton.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If validation fails, scroll back to the top; otherwise submit the travel documents.
                TealiumHelper.trackPageEvent("APP/OLCI/TRAVEL_DOCUMENT", "OLCI_TRAVEL_DOCUMENT_PAGE::SAVE_DOC_BTN");
                // The tracking event fires before validation, so it is recorded both for failed
                // validations and for submissions.
                boolean correctionResult = mActivityViewModel.validateAll();
                if (correctionResult) {
                    mActivityViewModel.submitTravelDocs();
                } else {
                    mContainerScrollView.smoothScrollTo(0, 0);
                }
            }

        });
        // Callbacks from the view model that open UI first store the affected panel in
        // mAbout2ChangeTDDetailVM, so the selection handler that runs later writes into the
        // correct panel.
        mActivityViewModel.setEventListener(new SolleBexViewModel.SolleBexEventListener() {
            @Override
            public void onStoredDocSelected(StoredPanelViewModel storedPanelViewModel) {
                // Stored before the permission check, because launchScanner and the scan result
                // both read this panel.
                mAbout2ChangeTDDetailVM = storedPanelViewModel;
                checkCameraPermission();
            }

            @Override
            public void onDocCleared(StoredPanelViewModel storedPanelViewModel) {
                mAbout2ChangeTDDetailVM = storedPanelViewModel;
                // The panel is handed to setPreSolleBex before the camera flow starts.
                mActivityViewModel.setPreSolleBex(mAbout2ChangeTDDetailVM);
                checkCameraPermission();
            }

            @Override
            public void onSummaryChanged(StoredSummaryViewModel storedSummaryViewModel) {
                // A summary change re-runs expiry validation for that flight-segment pair.
                mActivityViewModel.validateExpiryDateOfPair(storedSummaryViewModel);

            }

            @Override
            public void onCtnInfoClick() {
                CustomErrorDialog errorDialog = new CustomErrorDialog(mContext);
                errorDialog.createBuilder().setTitle(LocalizedStrings.getString("commonUi.common.ctnPopupTitle"))
                        .setContent(LocalizedStrings.getString("commonUi.common.ctnPopupContent"), mContext).setPositiveText(LocalizedStrings.getString("common.ok")).show();
            }

            @Override
            public void onDocEdited(StoredPanelViewModel storedPanelViewModel) {
                // This callback opens the gender picker for the given panel.
                showGenderPicker(storedPanelViewModel);
            }

            @Override
            public void onKtnInfoClick() {
                CustomErrorDialog errorDialog = new CustomErrorDialog(mContext);
                errorDialog.createBuilder().setTitle(LocalizedStrings.getString("commonUi.common.ktnPopupTitle"))
                        .setContent(LocalizedStrings.getString("commonUi.common.ktnPopupContent"), mContext).setPositiveText(LocalizedStrings.getString("common.ok")).show();
            }

            @Override
            public void onNationalityChanged(StoredPanelViewModel storedPanelViewModel) {
                mAbout2ChangeTDDetailVM = storedPanelViewModel;
                // This callback records the panel and opens the country-of-issue sheet.
                showCountryOfIssueSheet();
            }

            @Override
            public void onDocExpanded(StoredPanelViewModel storedPanelViewModel) {
                mAbout2ChangeTDDetailVM = storedPanelViewModel;
                // This callback records the panel and opens the nationality sheet.
                showNationalitySheet();
            }

            @Override
            public void onPairsUpdated(List<FlightSegmentSolleBexPair> primaryPairs, List<FlightSegmentSolleBexPair> secondaryPairs) {
                // An empty list is ignored, so that adapter keeps its previous data rather than
                // being cleared.
                if (primaryPairs.size() > 0) {
                    mPrimaryTDAdapter.updateData(primaryPairs);
                    mPrimaryTDAdapter.enableUpdateAllData();
                }
                if (secondaryPairs.size() > 0) {
                    mSecondaryTDAdapter.updateData(secondaryPairs);
                    mSecondaryTDAdapter.enableUpdateAllData();
                }
            }

            @Override
            public void onSubmitStart() {
                // This dialog stays up until a result path hides it; on a stored document it
                // remains through the member-profile request.
                mLoadingHelper.showLoadingDialog(LocalizedStrings.getString("common.loading"), "");
            }

            @Override
            public void onDocChanged(StoredPanelViewModel storedPanelViewModel) {
                showDateOfBirthPicker(storedPanelViewModel);
            }

            @Override
            public void onDocRemoved(StoredPanelViewModel storedPanelViewModel) {
                showExpiryDatePicker(storedPanelViewModel);
            }

            @Override
            public void onRedressInfoClick() {
                CustomErrorDialog errorDialog = new CustomErrorDialog(mContext);
                errorDialog.createBuilder().setTitle(LocalizedStrings.getString("commonUi.common.redressPopupTitle"))
                        .setContent(LocalizedStrings.getString("commonUi.common.redressPopupContent"), mContext).setPositiveText(LocalizedStrings.getString("common.ok")).show();
            }

            @Override
            public void onDocFieldCleared(StoredPanelViewModel storedPanelViewModel) {
                mAbout2ChangeTDDetailVM = storedPanelViewModel;
                onSaveComplete();
            }

            @Override
            public void onSubmitError(Response<ResponseBody> response) {
                // Parses the raw response body as OlssPassengerInfo with Gson. The booking token
                // is stored first so that later calls use the token returned by this response.
                try {
                    String string = response.body().string();
                    Gson gson = new Gson();
                    OlssPassengerInfo passengerInfo = gson.fromJson(string, OlssPassengerInfo.class);
                    PassengerBookingManager.getInstance().setBookingToken(passengerInfo.getBookingToken());
                    boolean isAddTravelDocumentSuccess = passengerInfo.getIsAddTravelDocumentSuccess();
                    // On failure the loading dialog is hidden here. On success it stays visible,
                    // and handleSegmentResult or fetchMemberProfile hides it later.
                    if (!isAddTravelDocumentSuccess) {
                        mLoadingHelper.hideLoadingDialog();
                    }
                    // Proceeds only when the holder, passenger and passenger id are all present,
                    // passing that id as pid; otherwise nothing further happens after the token
                    // update.
                    Optional.ofNullable(mActivityViewModel.getSolleBexDataTransferModel().getPassengerHolder()).map(BookingPassengerHolder::getPassenger).map(BookingPassenger::getPassengerId).ifPresent(segmentId -> handleSubmitSuccess(passengerInfo, isAddTravelDocumentSuccess, segmentId));

                } catch (IOException e) {
                    // A failure to read the body hides loading and shows the generic error
                    // handling with the first flag set to true.
                    mLoadingHelper.hideLoadingDialog();
                    e.printStackTrace();
                    OlssErrorHandler.Companion.getInstance().handleOlssErrors(mContext, true, null, null);
                }
                // Runs after both the try and catch paths, so this success event is also sent when
                // reading the body failed.
                TealiumEventTracker.trackOlciSolleBexCtaSuccess();
            }

            // Merges the response into the manager for the segment ids sent in the request, then
            // re-reads the passenger so handleSegmentResult sees the updated errors.
            public final void handleSubmitSuccess(OlssPassengerInfo passengerInfo, boolean isAddTravelDocumentSuccess, String pid) {
                PassengerBookingManager passengerBookingManager = PassengerBookingManager.getInstance();
                passengerBookingManager.updatePassengerInfo(passengerInfo, pid, mActivityViewModel.segmentIdsInRequest, true);
                BookingPassenger bookingPassenger = passengerBookingManager.getPassenger(pid);
                handleSegmentResult(bookingPassenger, true, isAddTravelDocumentSuccess);
            }


            @Override
            public void onDocStatusChanged(StoredPanelViewModel storedPanelViewModel, boolean isScan) {

                // With apply-to-all on and a scan requested, the sheet lists the view model's
                // global supported codes; otherwise it lists the panel's own supported labels.
                if (mActivityViewModel.isApplyToAll() && isScan) {
                    showSupportedSolleBexTypes(storedPanelViewModel, true);
                } else {
                    List<Object> supportedTypes = storedPanelViewModel.getSolleBexSupportTypes();
                    buildTypeListAndShow(supportedTypes, storedPanelViewModel, isScan);
                }
            }

            @Override
            public void onSubmitFailed(ApiServiceFailure error) {
                // Loading is hidden first. A non-null result with any non-contact error goes to
                // handleApiFailure with the full failure. Contact-only errors, no coded errors, or
                // no parseable errors all get the generic handler. Example: [E15BCITY] is generic,
                // while [X1, E15BCITY] goes to handleApiFailure.
                mLoadingHelper.hideLoadingDialog();
                ErrorResponse errorResponse = error.getCoreRetrofitErrorModel();
                ContactSaveResult errorResult = buildErrorResult(errorResponse);
                if (errorResult != null) {
                    if (errorResult.getOtherErrors().size() > 0) {
                        OlssErrorHandler.Companion.getInstance().handleApiFailure(mContext, error, null);
                    } else {
                        OlssErrorHandler.Companion.getInstance().handleOlssErrors(mContext, false, null, null);
                    }
                } else {
                    OlssErrorHandler.Companion.getInstance().handleOlssErrors(mContext, false, null, null);
                }
                // Only the first error's code and message are sent to tracking; they stay empty
                // strings when there are no errors.
                String errorCode = "";
                String errorMessage = "";
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    errorCode = errorResponse.getErrors().get(0).getCode();
                    errorMessage = errorResponse.getErrors().get(0).getMessage();
                }
                TealiumEventTracker.trackOlciSolleBexCtaError(errorCode, errorMessage);
            }
        });


        // Renders the TSA remark from the LiveData value present at setup time; taps go to
        // onTsaNoticeClick.
        new AppHyperlinkHandler(mBinding.ctvTSAEntrance, mActivityViewModel.mDisplayTSARemark.getValue()).renderWithCallback(false, (text, url, dataAttributes) -> {
            onTsaNoticeClick(text, url, dataAttributes);
        }, CXMobileApplication.getAppContext());

        mBinding.ctbApplyToAllToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onApplyToAllToggled(buttonView, isChecked);
        });


        // Keeps the save button disabled while the connection is down and re-enables it when the
        // connection returns.
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean connected) {
                CXCtaButton.setDisable(mCtaButton, !connected);
            }
        });


        // When the soft keyboard is hidden, focus is cleared from the root so no field stays
        // focused. The insets are returned unchanged so other consumers still receive them.
        getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
            if (!insets.isVisible(WindowInsets.Type.ime())) {
                KeyboardUtils.clearFocus(mBinding.rootLayout);
            }
            return insets;
        });

    }

    /**
     * Ignores labels from which extractCountryCode yields nothing. Otherwise it stores the chosen
     * label as the issuing country and resets the field status to 0.
     */
    public final void onCountrySelected(SelectListItemViewModel selectListItemViewModel, ItemData itemData) {
        if (!TextUtils.isEmpty(SolleBexViewModel.extractCountryCode(itemData.getLabel()))) {
            mAbout2ChangeTDDetailVM.countryFieldStatus.set(0);
            mAbout2ChangeTDDetailVM.getStoredTDCommonInfo().storedTDCountryOfIssuance.set(itemData.getLabel());
            if (mAbout2ChangeTDDetailVM.countryFieldStatus.get() != 0) {
                mAbout2ChangeTDDetailVM.countryFieldStatus.set(0);
            }
        }
    }

    /**
     * Opens this app's system settings page, built from a "package" URI for this package, where a
     * denied camera permission can be granted.
     */
    public final void openAppSettings(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * After storing the nationality, refreshes the dependent country-of-issue list and document
     * types. It then recomputes whether HKID fields apply; when they do not, the HKID values are
     * blanked through setHKidFields.
     */
    public final void onNationalitySelected(SelectListItemViewModel itemViewModel, ItemData itemData) {
        if (!TextUtils.isEmpty(SolleBexViewModel.extractCountryCode(itemData.getLabel()))) {
            mAbout2ChangeTDDetailVM.nationalityFieldStatus.set(0);
            mAbout2ChangeTDDetailVM.getStoredTDCommonInfo().storedTDNationality.set(itemData.getLabel());
            mActivityViewModel.refreshCountryOfIssueList();
            mActivityViewModel.refreshSupportedDocTypes();
            if (mAbout2ChangeTDDetailVM.nationalityFieldStatus.get() != 0) {
                mAbout2ChangeTDDetailVM.nationalityFieldStatus.set(0);
            }

            boolean isFromHKSAR = mActivityViewModel.isHkidRequired(mAbout2ChangeTDDetailVM);
            mAbout2ChangeTDDetailVM.isHKidFieldsVisible.set(isFromHKSAR);
            if (!isFromHKSAR) {
                setHKidFields(mAbout2ChangeTDDetailVM, "");
            }
        }
    }

    /**
     * The old type is read before it is overwritten, so fields are reset only when a non-empty
     * previous type differs from the new one; a first selection keeps entered data. Gender is
     * shown only for scans. Date of birth is hidden only when a visa is chosen without a scan,
     * detected by a case-insensitive match against the localized label for code "V".
     */
    public final void onSolleBexTypeSelected(StoredSolleBexInfo tdInfo, StoredPanelViewModel storedPanel, boolean isScan, SelectListItemViewModel itemViewModel, ItemData itemData) {
        String storedTDTypeValue = tdInfo.storedTDType.get();
        tdInfo.storedTDType.set(itemData.getLabel());
        storedPanel.isAllInfoVisible.set(true);
        storedPanel.isIssuanceCountryVisible.set(!mActivityViewModel.isCountryOfIssueFixed(storedPanel.getStoredTDCommonInfo()));
        storedPanel.isReturnPermitVisible.set(mActivityViewModel.isReturnPermitType(storedPanel.getStoredTDCommonInfo()));
        storedPanel.solleBexTypeStatus.set(0);
        storedPanel.isGenderVisible.set(isScan);
        boolean isVisa = LocalizedStrings.getLabel("olci.common.travelDocumentType", "V").equalsIgnoreCase(itemData.getLabel());
        storedPanel.isDOBVisible.set(isScan || !isVisa);
        String olciTravelDocumentType = LocalizedStrings.getCode("olci.common.travelDocumentType", itemData.getLabel());
        // Example: from a stored profile with apply-to-all off, b2 is true and becomes false after
        // the flip, so the store option is hidden. Any other combination leaves b2 true, and
        // visibility then depends on isStoreAllowed for the passenger type and document code.
        boolean b2 = mActivityViewModel.isFromStoredProfile() && !mActivityViewModel.isApplyToAll();
        // 是否存储卡证
        b2 = b2 ? false : true;
        boolean isPassengerTypeAllowed = PassengerBookingManager.getInstance().isStoreAllowed(mActivityViewModel.getPassengerType(), olciTravelDocumentType, false, null);
        storedPanel.isStoreVisible.set(b2 && isPassengerTypeAllowed);
        // resetDocFields must run before updateDocTypeStatus so that the status is computed from
        // the cleared fields.
        if (!TextUtils.isEmpty(storedTDTypeValue) && !storedTDTypeValue.equals(itemData.getLabel())) {
            mActivityViewModel.resetDocFields(storedPanel);
        }
        mActivityViewModel.updateDocTypeStatus(storedPanel);
        // Set to 0 first so that the return-permit branch below can override it with 3 when no
        // document number has been entered yet.
        storedPanel.nationalityFieldStatus.set(0);
        boolean isSEN = mActivityViewModel.isReturnPermitType(tdInfo);
        if (isSEN) {
            if (TextUtils.isEmpty(tdInfo.storedTDNumber.get())) {
                storedPanel.nationalityFieldStatus.set(3);
            }
            storedPanel.countryFieldStatus.set(0);
        }
        boolean isFromHKSAR = mActivityViewModel.isHkidRequired(storedPanel);
        storedPanel.isHKidFieldsVisible.set(isFromHKSAR);
        if (!isFromHKSAR) {
            setHKidFields(storedPanel, "");
        }
    }

    /**
     * Copies the type, code, title and message. The popup titles are copied both into a Popup
     * object and onto the model itself, and only when the response item has a popup.
     */
    public final RetrofitErrorModel.ErrorModel toErrorModel(ErrorResponse.ErrorItem rspError) {
        RetrofitErrorModel.ErrorModel errorModel = new RetrofitErrorModel.ErrorModel();
        errorModel.setType(rspError.getType());
        errorModel.setCode(rspError.getCode());
        errorModel.setTitle(rspError.getTitle());
        errorModel.setMessage(rspError.getMessage());

        ErrorResponse.ErrorPopup popup = rspError.getPopup();
        if (popup != null) {
            Popup modelPopup = new Popup(popup.getTitle(), popup.getNegativeTitle(), popup.getPositiveTitle());
            errorModel.setPopup(modelPopup);
            errorModel.setNegativeTitle(popup.getNegativeTitle());
            errorModel.setPositiveTitle(popup.getPositiveTitle());
        }

        return errorModel;
    }

    /**
     * 走表保存方案结束后需要刷新主视图
     */
    public final void onSaveComplete() {
        // Drops scanned data and the scan flag from the panel. A secondary panel triggers a full
        // adapter refresh; a primary panel turns full refresh off and clears its HKID fields.
        mActivityViewModel.clearScannedData(mAbout2ChangeTDDetailVM);
        mAbout2ChangeTDDetailVM.setFromScanData(false);
        if (mAbout2ChangeTDDetailVM.isSecondaryDoc()) {
            mSecondaryTDAdapter.enableUpdateAllData();
        } else {
            mPrimaryTDAdapter.setUpdateAllData(false);
            clearHKidFields();
        }
    }

    /**
     * Hides both the manually entered and the scanned HKID field groups and blanks their values.
     */
    public final void clearHKidFields() {
        //是否是香港身份
        mAbout2ChangeTDDetailVM.isHKidFieldsVisible.set(false);
        mAbout2ChangeTDDetailVM.isScanHKidFieldsVisible.set(false);
        setHKidFields(mAbout2ChangeTDDetailVM, "");
    }

    /**
     * Returns null when there is no response or no error list. Items with an empty code are
     * dropped from both lists. Example: codes [E15BCITY, X1, ""] give one contact error and one
     * other error.
     */
    public final ContactSaveResult buildErrorResult(ErrorResponse errorResponse) {
        if (errorResponse != null && errorResponse.getErrors() != null) {
            ContactSaveResult saveResult = new ContactSaveResult();
            List<String> fieldErrorCodes = Arrays.asList("E15BPHONEINFO", "E15BMOBILENUMBER", "E15BEMAILADDRESS",
                    "E15BEMERGENCYCONTACT", "E15BSTREET", "E15AZIPCODE", "E15BCITY");
            for (ErrorResponse.ErrorItem rspError : errorResponse.getErrors()) {
                RetrofitErrorModel.ErrorModel errorModel = toErrorModel(rspError);
                if (!TextUtils.isEmpty(rspError.getCode())) {
                    if (fieldErrorCodes.contains(rspError.getCode())) {
                        saveResult.getContactErrors().add(errorModel);
                    } else {
                        saveResult.getOtherErrors().add(errorModel);
                    }
                }
            }
            return saveResult;
        } else {
            return null;
        }
    }

    /**
     * When HKID does not apply, the fields are cleared. When it applies but the scan has no
     * personal id, the manual fields are shown blank; otherwise the scanned fields show the number
     * formatted by the view model.
     */
    public final void onScanSuccess(ScanData data) {
        boolean isFromHKSAR = mActivityViewModel.isHkidRequired(mAbout2ChangeTDDetailVM);
        if (!isFromHKSAR){
            clearHKidFields();
            return;
        }
        String personalIdNumber = data.getPersonalIdNumber();
        boolean isEmpty = TextUtils.isEmpty(personalIdNumber);
        mAbout2ChangeTDDetailVM.isHKidFieldsVisible.set( isEmpty);
        mAbout2ChangeTDDetailVM.isScanHKidFieldsVisible.set(!isEmpty);
        setHKidFields(mAbout2ChangeTDDetailVM, isEmpty ? "" : mActivityViewModel.formatHkidNumber(mContext, personalIdNumber));
    }

    /**
     * Applies scan values, marks the panel as scanned and notifies its listener before refreshing.
     * Only primary panels go on to the HKID handling in onScanSuccess; secondary panels get a full
     * adapter refresh instead.
     */
    public final void applyScanDataWithoutHKid(ScanData data) {
        mActivityViewModel.applyScanData(mAbout2ChangeTDDetailVM, data);
        mAbout2ChangeTDDetailVM.setFromScanData(true);
        mAbout2ChangeTDDetailVM.getPanelListener().onPanelUpdated(mAbout2ChangeTDDetailVM);
        if (mAbout2ChangeTDDetailVM.isSecondaryDoc()) {
            mSecondaryTDAdapter.enableUpdateAllData();
        } else {
            mPrimaryTDAdapter.setUpdateAllData(false);
            onScanSuccess(data);
        }
    }

    /**
     * Whatever result is given, the HKID names are blanked, masking is turned off and the
     * different-name box is unchecked. Callers pass "" to clear the fields.
     */
    public final void setHKidFields(StoredPanelViewModel panelViewModel, String result) {
        StoredSolleBexInfo thdd = panelViewModel.getStoredTDCommonInfo();
        panelViewModel.isHKidDocNumberMasked.set(false);
        thdd.storedHKidTDNumber.set(result);
        thdd.storedHKidTDFamilyName.set("");
        thdd.storedHKidTDGivenName.set("");
        panelViewModel.isDifferentNameChecked.set(false);
    }

    /**
     * Ignores rapid repeat taps. For return-permit types the sheet drops the search box and list
     * titles. The issuing-country list is built from the panel's document nationality.
     */
    public final void showCountryOfIssueSheet() {
        if (ScreenUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        boolean isFrequentOnly = mActivityViewModel.isReturnPermitType(mAbout2ChangeTDDetailVM.getStoredTDCommonInfo());
        SelectListBottomSheetFragment dialog = new SelectListBottomSheetFragment.Builder()
                .setBottomSheetTitle(LocalizedStrings.getString("olci.frmOlciSolleBex.selectCountryIssue"))
                .setSearchTextFieldTitle(LocalizedStrings.getString("olci.frmOlciSolleBex.selectCountryIssue"))
                .setSearchTextViewHint(LocalizedStrings.getString("olci.frmOlciSolleBex.selectCountryIssue"))
                .showSearchView(!isFrequentOnly)
                .setTopFrequentlyListTitle(isFrequentOnly ? "" : LocalizedStrings.getString("olci.frmOlciSolleBex.frequentlyCountry"))
                .setMainListTitle(!isFrequentOnly ? LocalizedStrings.getString("olci.frmOlciSolleBex.fullCountry") : "")
                .setFrequentlyList(mActivityViewModel.getFrequentCountries(mAbout2ChangeTDDetailVM.getStoredTDCommonInfo(), true))
                .setDataList(mActivityViewModel.getCountryOfIssueList(mAbout2ChangeTDDetailVM.getStoredTDCommonInfo(), mActivityViewModel.getDocNationality(mAbout2ChangeTDDetailVM, true)))
                .showDivider(false)
                .setItemClickedCallBack((selectListItemViewModel, itemData) -> {
                    onCountrySelected(selectListItemViewModel, itemData);
                })
                .build(this);
        // The keyboard is hidden before the sheet opens so it does not cover the list.
        KeyboardUtils.hideKeyboard(mContext, mBinding.rootLayout);
        dialog.show(getSupportFragmentManager(), TRAVEL_DOCUMENT_SELECT_COUNTRY_OF_ISSUE);
    }

    /**
     * Shown after the camera permission is denied; the positive button leads to openAppSettings
     * and the negative button only dismisses.
     */
    public final void showCameraPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(LocalizedStrings.getString("olci.hub.profileSolleBex.cameraAccessTitle"))
                .setMessage(LocalizedStrings.getString("olci.hub.profileSolleBex.cameraAccessDesc"))
                .setPositiveButton(LocalizedStrings.getString("olci.hub.profileSolleBex.cameraAccessSetting"), (dialog, which) -> {
                    openAppSettings(dialog, which);
                })
                .setNegativeButton(LocalizedStrings.getString("olci.hub.profileSolleBex.cameraAccessOk"), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * For return-permit types, search stays available only when shouldShowSearchView returns true;
     * otherwise the options match the country-of-issue sheet.
     */
    public final void showNationalitySheet() {
        if (ScreenUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        boolean isFrequentOnly = mActivityViewModel.isReturnPermitType(mAbout2ChangeTDDetailVM.getStoredTDCommonInfo());
        SelectListBottomSheetFragment dialog = new SelectListBottomSheetFragment.Builder()
                .setDataList(mActivityViewModel.getNationalityList(mAbout2ChangeTDDetailVM.getStoredTDCommonInfo(), mActivityViewModel.getDocNationality(mAbout2ChangeTDDetailVM, false))).setFrequentlyList(mActivityViewModel.getFrequentCountries(mAbout2ChangeTDDetailVM.getStoredTDCommonInfo(), false))
                .setSearchTextViewHint(LocalizedStrings.getString("olci.frmOlciSelectNationality.formHeader"))
                .setSearchTextFieldTitle(LocalizedStrings.getString("olci.frmOlciSelectNationality.formHeader"))
                .showSearchView(!isFrequentOnly || shouldShowSearchView() )
                .setTopFrequentlyListTitle(isFrequentOnly ? "" : LocalizedStrings.getString("olci.frmOlciSolleBex.frequentlyCountry"))
                .setMainListTitle(!isFrequentOnly ? LocalizedStrings.getString("olci.frmOlciSolleBex.fullCountry") : "")
                .setBottomSheetTitle(LocalizedStrings.getString("olci.frmOlciSelectNationality.formHeader"))
                .showDivider(false)
                .setItemClickedCallBack((selectListItemViewModel, itemData) -> {
                    onNationalitySelected(selectListItemViewModel, itemData);
                })
                .build(this);
        KeyboardUtils.hideKeyboard(mContext, mBinding.rootLayout);
        dialog.show(getSupportFragmentManager(), TRAVEL_DOCUMENT_SELECT_NATIONALITY);
    }

    @Override
    public BookingSource getPageConfig() {
        return BookingSource.OLCI;
    }

    /**
     * Offers the localized labels for codes M and F and preselects the current gender only when
     * one is set. Choosing the already-stored label changes nothing, so the field status is reset
     * only on a real change.
     */
    public final void showGenderPicker(StoredPanelViewModel pidd) {
        if (ScreenUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        ArrayList<SelectListItemViewModel> dataList = new ArrayList<>();
        String gender_male = LocalizedStrings.getLabel("common.gender", "M");
        String gender_female = LocalizedStrings.getLabel("common.gender", "F");
        dataList.add(new SelectListItemViewModel(getApplication(), new ItemData(gender_male)));
        dataList.add(new SelectListItemViewModel(getApplication(), new ItemData(gender_female)));
        StoredSolleBexInfo tdd = pidd.getStoredTDCommonInfo();
        String tddGender = tdd.storedTDGender.get();
        SelectListItemViewModel currentSelectItem = !TextUtils.isEmpty(tddGender) ? new SelectListItemViewModel(getApplication(), new ItemData(tddGender)) : null;
        SelectListBottomSheetFragment dialog = new SelectListBottomSheetFragment.Builder()
                .setBottomSheetTitle(LocalizedStrings.getString("ibe.frmIbePassengerDetails.genderDefault"))
                .setDataList(dataList).setCurrentSelectItem(currentSelectItem)
                .showCloseButton(true)
                .showDivider(false)
                .setItemClickedCallBack((selectListItemViewModel, itemData) -> {
                    String selectedGenderValue = tdd.storedTDGender.get();
                    if (!itemData.getLabel().equals(selectedGenderValue)) {
                        pidd.getStoredTDCommonInfo().storedTDGender.set(itemData.getLabel());
                        pidd.genderFieldStatus.set(0);
                    }
                })
                .build(this);
        KeyboardUtils.hideKeyboard(mContext, mBinding.rootLayout);
        dialog.show(getSupportFragmentManager(), TRAVEL_DOCUMENT_SELECT_GENDER);
    }

    /**
     * Preselects the current type label when one is set; the choice is handled by
     * onSolleBexTypeSelected with the same panel and scan flag.
     */
    public final void showSolleBexTypeSheet(StoredPanelViewModel pidd, ArrayList<SelectListItemViewModel> dataList, boolean isScan) {
        if (ScreenUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }

        StoredSolleBexInfo tdd = pidd.getStoredTDCommonInfo();
        String tddType = tdd.storedTDType.get();
        SelectListItemViewModel currentSelectItem = !TextUtils.isEmpty(tddType) ? new SelectListItemViewModel(getApplication(), new ItemData(tddType)) : null;
        SelectListBottomSheetFragment dialog = new SelectListBottomSheetFragment.Builder()
                .setBottomSheetTitle(LocalizedStrings.getString("olci.frmOlciSolleBex.solleBexType"))
                .setDataList(dataList)
                .setCurrentSelectItem(currentSelectItem)
                .showCloseButton(true)
                .showDivider(false)
                .setItemClickedCallBack((selectListItemViewModel, itemData) -> {
                    onSolleBexTypeSelected(tdd, pidd, isScan, selectListItemViewModel, itemData);

                })
                .build(this);
        KeyboardUtils.hideKeyboard(mContext, mBinding.rootLayout);
        dialog.show(getSupportFragmentManager(), TRAVEL_DOCUMENT_TYPE);
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("", "", "");
    }

    /**
     * Each element is cast to String, so the list must contain only strings. A null or empty list
     * opens no sheet.
     */
    public final void buildTypeListAndShow(List<Object> supportedTypes, StoredPanelViewModel pidd, boolean isScan) {
        if (supportedTypes != null && !supportedTypes.isEmpty()) {
            ArrayList<SelectListItemViewModel> dataList = new ArrayList<>();
            for (Object supportedType : supportedTypes) {
                ItemData data = new ItemData((String) supportedType);
                dataList.add(new SelectListItemViewModel(getApplication(), data));
            }
            showSolleBexTypeSheet(pidd, dataList, isScan);
        }
    }

    /**
     * Opens nothing when the view model has no supported codes; each code is shown as its
     * localized type label.
     */
    public final void showSupportedSolleBexTypes(StoredPanelViewModel pidd, boolean isScan) {
        if (mActivityViewModel.getSupportedDocTypes().isEmpty()) {
            return;
        }
        ArrayList<SelectListItemViewModel> dataList = new ArrayList<>();
        for (String supportedType : mActivityViewModel.getSupportedDocTypes()) {
            String tempTypeString = LocalizedStrings.getLabel("olci.common.travelDocumentType", supportedType);
            // Supported codes are shown as localized labels; onSolleBexTypeSelected maps the
            // label back to a code.
            ItemData data = new ItemData(tempTypeString, true);
            dataList.add(new SelectListItemViewModel(getApplication(), data));
        }
        showSolleBexTypeSheet(pidd, dataList, isScan);
    }

    // 2 when the passenger has ADC errors or alerts, otherwise 0
    public final int getSubmissionStatus(BookingPassenger tempPassenger) {
        if (tempPassenger == null) {
            return 0;
        } else if (!AppUtils.isEmptyList(tempPassenger.getErrors()) || !AppUtils.isEmptyList(tempPassenger.getAdcMessages())) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * storeSolleBexAction carries the status name only when there is no prompt and a store was
     * requested; otherwise it is empty. Example: hasPrompt false, store requested and
     * isOlciSuccess true send "SUCCESS". The hub also receives position, infIndex and a
     * back-to-hub flag.
     */
    public final void finishWithResult(boolean hasPrompt, boolean isOlciSuccess) {
        StoreResult status = resolveResultStatus(isOlciSuccess);
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("position", paxIndexInOLCIHubPage);
        extras.putInt("infIndex", infIndex);
        extras.putBoolean("olciSolleBexPageTwoBackToHubPage", true);
        extras.putString("storeSolleBexAction", !hasPrompt && mActivityViewModel.isStoreRequested() ? status.name() : "");
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    //打开检查页面

    public final void openTravelDocumentCheck(BookingPassenger passenger) {
        Intent intent = new Intent(mContext, TravelDocumentCheckActivity.class);
        Bundle bundle = new Bundle();
        if (passenger != null) {
            String passengerName = passenger.getDisplayName();
            String passengerLabel = BookingHelper.getPassengerLabel(mContext, passenger.getPassengerId(), passenger.getPaxPosition());
            bundle.putString(BUNDLE_KEY_NAME, passengerLabel + " " + passengerName);
            bundle.putString("selected_booking_segment_pax_id", passenger.getPassengerId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //显示日期选择框
    public final void showDateOfBirthPicker(StoredPanelViewModel vm) {
        // The passenger type falls back to "ADT" when the holder or passenger is missing. The
        // range's first calendar is used as the latest allowed date and the second as the
        // earliest.
        String passengerType = Optional.ofNullable(mActivityViewModel.getSolleBexDataTransferModel().getPassengerHolder()).map(BookingPassengerHolder::getPassenger).map(BookingPassenger::getPassengerType).orElse("ADT");
        Pair<GregorianCalendar, GregorianCalendar> dateRange = PassengerDateRangeCalculator.Companion.getInstance().buildDateRange(this, mDepartingDate, mReturningDate, passengerType, hasB15Segment(), hasB15Segment());
        GregorianCalendar currentBirthCal = dateRange.getFirst();
        GregorianCalendar maxBirthCal = dateRange.getSecond();
        ExpiryDate currentDate = getDateOfBirth(vm);

        // The month is zero-based for DatePickerDialog, hence the -1. With no valid stored date of
        // birth, the year and day come from the range's first calendar but the month stays 0.
        // Example: if that calendar has year Y and day 15, the picker opens on 15 January of Y.
        int currentYear = 0, currentMonth = 0, currentDay = 0;
        if (currentDate != null) {
            currentYear = Integer.parseInt(currentDate.getYear());
            currentMonth = Integer.parseInt(currentDate.getMonth()) - 1;
            currentDay = Integer.parseInt(currentDate.getDay());
        }
        DatePickerDialog dialog = new DatePickerDialog(mContext, 3, (view, year, month, dayOfMonth) -> {
            //修改DOB
            onDateOfBirthPicked(vm, view, year, month, dayOfMonth);
        }, currentYear == 0 ? currentBirthCal.get(Calendar.YEAR) : currentYear, currentMonth, currentDay == 0 ? currentBirthCal.get(Calendar.DAY_OF_MONTH) : currentDay);
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMinDate(maxBirthCal.getTimeInMillis());
        datePicker.setMaxDate(currentBirthCal.getTimeInMillis());
        dialog.show();
    }

    /**
     * Allows dates from now up to EXPIRY_DATE_MAX_YEAR years ahead. With no valid stored expiry
     * date, the picker opens on today's year and day with month 0.
     */
    public final void showExpiryDatePicker(StoredPanelViewModel vm) {
        GregorianCalendar minDate = new GregorianCalendar();
        GregorianCalendar maxDate = new GregorianCalendar();
        maxDate.add(Calendar.YEAR, EXPIRY_DATE_MAX_YEAR);

        ExpiryDate expiryDate = getExpiryDate(vm);
        int currentYear = 0, currentMonth = 0, currentDay = 0;
        if (expiryDate != null) {
            currentYear = Integer.parseInt(expiryDate.getYear());
            currentMonth = Integer.parseInt(expiryDate.getMonth()) - 1;
            currentDay = Integer.parseInt(expiryDate.getDay());
        }

        DatePickerDialog dialog = new DatePickerDialog(mContext, 3, (view, year, month, dayOfMonth) -> {
            onExpiryDatePicked(vm, view, year, month, dayOfMonth);
        }, currentYear == 0 ? minDate.get(Calendar.YEAR) : currentYear, currentMonth, currentDay == 0 ? minDate.get(Calendar.DAY_OF_MONTH) : currentDay);

        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMinDate(minDate.getTimeInMillis());
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        dialog.show();
    }

    /**
     * Returns null for an empty string; otherwise it parses with the default value pattern in the
     * device time zone.
     */
    public final Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        return DateFormatHandler.parseDate(date, DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat(), TimeZone.getDefault());
    }

    /**
     * Full-width panel showing the error message, with type 2 for errors and 1 otherwise. The link
     * listener is attached only when isClickable is false.
     */
    public final CXRemarkPanel createRemarkPanel(OlssError errorItem, boolean isError, boolean isClickable) {
        CXRemarkPanel cxPaxErrorPanel = new CXRemarkPanel(this);
        LinearLayout.LayoutParams paxErrorPanelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cxPaxErrorPanel.setLayoutParams(paxErrorPanelLayoutParams);
        cxPaxErrorPanel.setRemarkPanelType(isError ? 2 : 1);
        cxPaxErrorPanel.setRemarkPanelContent(errorItem.getMessage());
        if (!isClickable){
            cxPaxErrorPanel.setRemarkPanelEventListener((panel, text, url, dataAttributes) -> {
                onRemarkPanelLink(panel, text, url, dataAttributes);
            });
        }


        return cxPaxErrorPanel;
    }

    /**
     * Sends the stored booking token, or "" when there is no display model, with the session
     * member id. With isOlciSuccess true, the page finishes on an error or on a non-null body. A
     * null body leaves the profile untouched and does not finish. With false, the call only
     * refreshes the cached profile.
     */
    public final void fetchMemberProfile(boolean isOlciSuccess) {
        MmbBookingModel popupProtectModelBookingInfo = PassengerBookingManager.getInstance().getDisplayBookingModel();
        MemberProfileRequestBody requestBody = new MemberProfileRequestBody(SessionStore.getMemberId(this));
        OlciBookingApi.getMemberProfile(this, popupProtectModelBookingInfo != null ? popupProtectModelBookingInfo.getBookingToken() : "", requestBody, new NetworkCallback.ResultListener<MemberProfileResponse>() {
            @Override
            public void onError(@NonNull ApiServiceFailure error) {
                if (isOlciSuccess) {
                    finishWithResult(false, true);
                }
            }

            @Override
            public void hideLoading() {
                if (isOlciSuccess) {
                    mLoadingHelper.hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(@NonNull Response<MemberProfileResponse> response) {
                MemberProfileResponse memberProfileResponse = response.body();
                if (memberProfileResponse != null) {
                    PassengerBookingManager.getInstance().setMemberProfile(memberProfileResponse);
                    if (isOlciSuccess) {
                        finishWithResult(false, true);
                    }

                }
            }
        });

    }

    @Override
    public boolean getEnableLrpNetworkChecking() {
        return true;
    }

    /**
     * Returns null when the stored date of birth is empty or fails parsing or validity checks; the
     * picker treats null as having no preset.
     */
    public final ExpiryDate getDateOfBirth(StoredPanelViewModel vm) {
        StoredSolleBexInfo info = vm.getStoredTDCommonInfo();
        if (!TextUtils.isEmpty(info.storedTDDOB.get())) {
            ExpiryDate orgExpiryDate = ExpiryDateHelper.parseExpiryDate(info.storedTDDOB.get());
            if (orgExpiryDate != null && orgExpiryDate.isDateValid()) {
                return orgExpiryDate;
            }
        }
        return null;
    }

    /**
     * Same rules as getDateOfBirth, applied to the stored expiry date.
     */
    public final ExpiryDate getExpiryDate(StoredPanelViewModel vm) {
        StoredSolleBexInfo info = vm.getStoredTDCommonInfo();
        if (!TextUtils.isEmpty(info.storedTDExpiryDate.get())) {
            ExpiryDate orgExpiryDate = ExpiryDateHelper.parseExpiryDate(info.storedTDExpiryDate.get());
            if (orgExpiryDate != null && orgExpiryDate.isDateValid()) {
                return orgExpiryDate;
            }
        }
        return null;
    }

    /**
     * Success takes precedence, so a duplicate flag is reported only when the submission did not
     * succeed.
     */
    public final StoreResult resolveResultStatus(boolean isOlciSuccess) {
        if (isOlciSuccess) {
            return StoreResult.SUCCESS;
        } else if (mActivityViewModel.isDuplicateStore()) {
            return StoreResult.DUPLICATE_STORE;
        } else {
            return StoreResult.FAIL;
        }
    }

    /**
     * Converts the panel's type labels back to codes, dropping non-string entries and labels with
     * no code. It passes them with the booking nationality for this panel's booking index; the
     * result returns through scanResultLauncher to onScanResult.
     */
    public final void launchScanner() {
        // 传递支持的扫描证件类型
        List<String> supportTypeList = mAbout2ChangeTDDetailVM.getSolleBexSupportTypes().stream().filter(solleBexSupportType -> solleBexSupportType instanceof String).map(solleBexSupportType -> LocalizedStrings.getCode("olci.common.travelDocumentType", (String) solleBexSupportType)).filter(localizedLabel -> !TextUtils.isEmpty(localizedLabel)).collect(Collectors.toCollection(ArrayList::new));
        String scanBookingNationality = mActivityViewModel.getBookingNationality(mAbout2ChangeTDDetailVM.indexInBooking);
        Intent intent = new Intent(this, OlciScanSolleBexActivity.class);
        intent.putStringArrayListExtra("scanSupportType", (ArrayList<String>) supportTypeList);
        intent.putExtra("scanBookingNationality", scanBookingNationality);
        scanResultLauncher.launch(intent);
    }

    /**
     * A stored document triggers a profile refresh that does not finish the page. The snackbar
     * appears only when a store was requested and the activity is not finishing or destroyed.
     */
    public final void showStoreResult(boolean isAddTravelDocumentSuccess, View view) {
        if (isAddTravelDocumentSuccess) {
            fetchMemberProfile(false);
        }
        StoreResult status;
        if (mActivityViewModel.isStoreRequested()) {
            status = resolveResultStatus(isAddTravelDocumentSuccess);
        } else {
            status = null;
        }
        if (status != null && !isFinishing() && !isDestroyed()) {
            SnackbarHelper.INSTANCE.showStoreSolleBexResult(view, status);
        }
    }

    /**
     * Example routes: any errors or ADC messages lead to the overlay with a link to the document
     * check. No issues and not submitted only hides loading. Submitted with the document stored
     * fetches the profile and then finishes. Submitted without storing hides loading and finishes
     * with result FAIL or DUPLICATE_STORE.
     */
    public final void handleSegmentResult(BookingPassenger submissionResponsePassenger, boolean isSubmitted, boolean isAddTravelDocumentSuccess) {
        int status = getSubmissionStatus(submissionResponsePassenger);
        if (status != 0) {
            if (status != 2) {
                return;
            }
            mLoadingHelper.hideLoadingDialog();
            // Errors are pushed to the view model before the overlay opens, so the panels show
            // them under the dialog.
            mActivityViewModel.updatePassengerErrors(submissionResponsePassenger);
            View decorView = getWindow().getDecorView();
            new CxOverlayDialog(this, decorView).setTitle(LocalizedStrings.getString("olci.frmOlciSolleBex.errorBottomSheet.title"))
                    .setContent(LocalizedStrings.getString("olci.frmOlciSolleBex.errorBottomSheet.description")).setDialogType(0)
                    .setLeftBtnStr(LocalizedStrings.getString("olci.frmOlciSolleBex.errorBottomSheet.leftButton.text"))
                    .setCloseButtonHide(true)
                    .setHyperlinkCallback((title, url, type) -> onHyperlinkClick(submissionResponsePassenger, title, url, type))
                    .setDialogListener(new CxOverlayDialog.CxOverlayDialogListener() {
                        @Override
                        public void onLeftButtonClick(CxOverlayDialog dialog) {
                            dialog.dismiss();
                            openTravelDocumentCheck(submissionResponsePassenger);
                        }

                        @Override
                        public void onRightButtonClick(CxOverlayDialog dialog) {}
                    }).build();
            showStoreResult(isAddTravelDocumentSuccess, decorView);
            return;
        }
        if (!isSubmitted) {
            mLoadingHelper.hideLoadingDialog();
            return;
        }
        if (isAddTravelDocumentSuccess) {
            fetchMemberProfile(true);
            return;
        }
        mLoadingHelper.hideLoadingDialog();
        finishWithResult(false, false);
    }

    /**
     * Only the last error matching each of the AQQ, red and yellow code lists is kept, while every
     * program-code match adds its banner at once. Program banners therefore come first, followed
     * by AQQ, red and yellow. An error matching an earlier list is not checked against later ones.
     */
    public final void showRemarkBanners(List<OlssError> errors) {
        OlssError aqqError = null;
        OlssError redAdcError = null;
        OlssError yellowAdcError = null;
        for (OlssError error : errors) {
            if (LocalizedStrings.getStringList("olci.common.AQQErrorCodes").contains(error.getCode())) {
                aqqError = error;
                continue;
            }
            if (LocalizedStrings.getStringList("olci.common.redAdcErrorCodes").contains(error.getCode())) {
                redAdcError = error;
                continue;
            }
            if (LocalizedStrings.getStringList("olci.common.yellowAdcErrorCodes").contains(error.getCode())) {
                yellowAdcError = error;
                continue;
            }
            if (error.getCode() != null) {
                for (ErrorCodeConfig errorCodeConfig : LocalizedStrings.getItemList("olci.canadaUsaProgramErrorCodes")) {
                    if (!TextUtils.isEmpty(errorCodeConfig.getCode()) && error.getCode().equals(errorCodeConfig.getCode())) {
                        mBinding.llDocCheckBanners.addView(createRemarkPanel(error, true, true));
                    }
                }
            }
        }
        if (aqqError != null) {
            mBinding.llDocCheckBanners.addView(createRemarkPanel(aqqError, true, false));
        }
        if (redAdcError != null) {
            mBinding.llDocCheckBanners.addView(createRemarkPanel(redAdcError, true, false));
        }
        if (yellowAdcError != null) {
            mBinding.llDocCheckBanners.addView(createRemarkPanel(yellowAdcError, false, false));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pads the header by the window insets once the view is attached and insets are available.
        InsetsPaddingKt.applyInsetsPaddingWithFlags(mBinding.header.rlHeaderComponent, false, true,false, false, false);
    }

    /**
     * The binding must exist before the view model is bound, and the view model must be
     * initialised before initView reads its document lists. initView must precede setupListeners,
     * and initData runs last because it may attach a layout listener to the CTA.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivityHelper = new ActivityHelperImpl(this);
        mLoadingHelper = new TLLoadingDialogHelper(this);
        mLoadingHelper.initLoadingDialog2();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_olci_travel_document_step_two);

        StatusBarUtils2.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.cx_light_green));
        mActivityViewModel = new ViewModelProvider(this).get(SolleBexViewModel.class);
        mBinding.setViewModel(mActivityViewModel);
        mBinding.setLifecycleOwner(this);
        mActivityViewModel.init(mActivityHelper, this::finishFlow);
        initView();
        setupListeners();
        initData();
        // Back navigation returns to the hub through finishWithResult(true, false), which always
        // sends an empty storeSolleBexAction.
        registerBackHandler(this::finishFlow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the first grant result is checked, matching the single camera permission requested;
     * other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchScanner();
            } else {
                showCameraPermissionDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * True when the document number starts with "ha" or "ma" in any case, or when the document
     * nationality is unsupported. Example: "MA1234" gives "MA" and matches; a number shorter than
     * two characters gives "" and relies on the nationality check alone.
     */
    public final boolean shouldShowSearchView(){
        String tempDocNum = mAbout2ChangeTDDetailVM.getStoredTDCommonInfo().storedTDNumber.get();
        String category = TextUtils.isEmpty(tempDocNum) || tempDocNum.length() < 2 ? "" : tempDocNum.substring(0,2);
        String currentDocTypeNationality = mActivityViewModel.getDocNationality(mAbout2ChangeTDDetailVM, false);
        Pattern pattern = Pattern.compile("(?i)^(ha|ma)");
        Matcher matcher = pattern.matcher(category);
        return matcher.find() || !mActivityViewModel.isSupportedNationality(currentDocTypeNationality);
    }

    /**
     * Checks every passenger in every picked group and returns true as soon as one has type "B15".
     */
    public final boolean hasB15Segment() {
        return PassengerBookingManager.getInstance().getPickPassengers().values().stream().flatMap(Collection::stream).anyMatch(bookingPassenger -> TextUtils.equals("B15", bookingPassenger.getPassengerType()));
    }

    //处理出生日期
    public final void onDateOfBirthPicked(StoredPanelViewModel vm, DatePicker view, int year, int month, int day) {
        String m = String.valueOf(month + 1);
        m = m.length() == 1 ? "0" + m : m;
        String d = String.valueOf(day);
        d = d.length() == 1 ? "0" + d : d;
        StringBuffer sb = new StringBuffer();
        sb.append(year).append("-").append(m).append("-").append(d);

        ExpiryDate date = new ExpiryDate();
        date.setYear(String.valueOf(year));
        date.setMonth(m);
        date.setDay(d);
        date.setDate(sb.toString());

        vm.getStoredTDCommonInfo().storedTDDOB.set(ExpiryDateHelper.formatExpiryDate(date));
        mActivityViewModel.validateDateOfBirth(vm);
    }

    @Override
    public boolean shouldApplyBottomSystemWindowInsetWithoutRecord() {
        return true;
    }

    //处理到期日期
    public final void onExpiryDatePicked(StoredPanelViewModel vm, DatePicker view, int year, int month, int day) {
        String m = String.valueOf(month + 1);
        m = m.length() == 1 ? "0" + m : m;
        String d = String.valueOf(day);
        d = d.length() == 1 ? "0" + d : d;
        StringBuffer sb = new StringBuffer();
        sb.append(year).append("-").append(m).append("-").append(d);

        ExpiryDate date = new ExpiryDate();
        date.setYear(String.valueOf(year));
        date.setMonth(m);
        date.setDay(d);
        date.setDate(sb.toString());

        vm.getStoredTDCommonInfo().storedTDExpiryDate.set(ExpiryDateHelper.formatExpiryDate(date));
        mActivityViewModel.validateExpiryDate(vm);
    }

    @Override
    public void trackPage() {
        // Page name and title switch on mIsOcci; the category is the same in both cases.
        TealiumEventTracker.trackPage4(this, new PageViewTrackingModel("Check in", mIsOcci ? "frmOlciTravelDoc2ForOcci" : "frmOlciTravelDoc2", mIsOcci ? "OCCI Travel document" : "OLCI Travel document"));
    }

    /**
     * Handles only the document-check URL, opening the check page for the transfer model's
     * passenger when one is present.
     */
    public final void onRemarkPanelLink(CXRemarkPanel panel, String text, String url, String dataAttributes) {
        if (url != null && url.equals("frm://frmTravelDocumentCheck")) {
            if (dataTransferModel.getPassengerHolder().getPassenger() != null) {
                openTravelDocumentCheck(dataTransferModel.getPassengerHolder().getPassenger());
            } else {
                return;
            }
        }
    }

    /**
     * Opens the check page for the passenger the overlay was built for; other URLs are ignored.
     */
    public final void onHyperlinkClick(BookingPassenger passenger, String title, String url, String type) {
        if (url != null && url.equals("frm://frmTravelDocumentCheck")) {
            openTravelDocumentCheck(passenger);
        }
    }

    /**
     * Acts only on RESULT_OK with data and extras. The success snackbar is shown before the scan
     * values are applied to the current panel.
     */
    public final void onScanResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Bundle extras = result.getData().getExtras();
            if (extras != null) {
                ScanData scanData = (ScanData) extras.getSerializable("scanResult");
                SnackbarHelper.INSTANCE.showSnackbar(mBinding.getRoot(), LocalizedStrings.getString("olci.hub.profileSolleBex.scanSuccess"), null, android.widget.Toast.LENGTH_LONG);
                applyScanDataWithoutHKid(scanData);
            }
        }
    }

    /**
     * Starts the TSA notice page, passing the OLCI booking source as "openBy".
     */
    public final void onTsaNoticeClick(String text, String parameter, String dataAttributes) {
        Intent intent = new Intent(mContext, FrmOlciTsaNoticeActivity.class);
        intent.putExtra("openBy", BookingSource.OLCI);
        mContext.startActivity(intent);
    }

    /**
     * After changing the flag, the primary list is fully refreshed and scrolled back to its first
     * item.
     */
    public final void onApplyToAllToggled(CompoundButton buttonView, boolean isChecked) {
        SolleBexViewModel solleBexViewModel = mActivityViewModel;
        if (isChecked) {
            solleBexViewModel.setApplyToAll(true);
        } else {
            solleBexViewModel.setApplyToAll(false);
        }
        mPrimaryTDAdapter.enableUpdateAllData();
        mPrimaryTDRecyclerView.scrollToPosition(0);
    }
}
