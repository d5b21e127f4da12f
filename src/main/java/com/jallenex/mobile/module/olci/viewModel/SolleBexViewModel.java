package com.jallenex.mobile.module.olci.viewModel;

import android.app.Application;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.module.olci.dataModel.FlightSegmentSolleBexPair;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel;
import com.jallenex.mobile.olss.olci.solleBex.belritra.dataModel.ScanData;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel;
import com.jallenex.mobile.viewModel.PassengerStepViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api3.NetworkCallback;
import app.mmb.passenger.BookingPassenger;
import app.peltabex.api.OlciBookingApi;
import app.session.PassengerBookingManager;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.Segment;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SpecialTD;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SubmitPaxInfoRequest;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.TDInSubmitPaxRequest;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MainSolleBex;
import localization.LocalizedStrings;
import sollebex.BookingPassengerHolder;
import sollebex.SolleBexTransferModel;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * View model of the second check-in travel document page (OlciTravelDocumentStepTwoActivity, bound
 * by CameraConfigurator): the primary and secondary travel document lists, the TSA / CBSA numbers
 * (known traveller, redress, Canadian traveller number), the place-of-visit drop-down and the return
 * ticket declaration. Field states follow CXTextField: 0 normal, 2 error.
 */
public class SolleBexViewModel extends AndroidViewModel {

    public static final int FIELD_STATE_NORMAL = 0;
    public static final int FIELD_STATE_ERROR = 2;
    private static final String TRAVEL_DOCUMENT_TYPE_SELECTOR = "olci.common.travelDocumentType";
    private static final String NATIONALITY_SELECTOR = "olci.frmOlciSolleBex.nationality";
    private static final String COUNTRY_SELECTOR = "olci.frmOlciSolleBex.country";
    private static final String HKSAR_CODE = "HKG";
    /** Code of the return permit (home-return permit) document type. */
    private static final String RETURN_PERMIT_TYPE = "SEN";
    /** A label such as "Hong Kong SAR (HKG)" ends with its three-letter code in brackets. */
    private static final Pattern COUNTRY_CODE_PATTERN = Pattern.compile("\\(([A-Z]{2,3})\\)\\s*$");

    public MmbHubViewModel mStatusBarViewModel;
    public PassengerStepViewModel mHeaderViewModel;

    // TSA (US) numbers
    public final MutableLiveData<Boolean> isTSAProgramDisplay = new MutableLiveData<>(false);
    public final MutableLiveData<String> mDisplayTSAHeader = new MutableLiveData<>("");
    public final MutableLiveData<String> mDisplayTSARemark = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isKTNFieldDisplay = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isKTNFieldMasked = new MutableLiveData<>(false);
    public final MutableLiveData<String> mKTNTitle = new MutableLiveData<>("");
    public final MutableLiveData<String> mKTNHint = new MutableLiveData<>("");
    public final MutableLiveData<String> mKTNContent = new MutableLiveData<>("");
    public final MutableLiveData<String> mKTNRemarkMsg = new MutableLiveData<>("");
    public final MutableLiveData<Integer> mKTNState = new MutableLiveData<>(FIELD_STATE_NORMAL);
    public final MutableLiveData<Boolean> isRedressFieldDisplay = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isRedressFieldMasked = new MutableLiveData<>(false);
    public final MutableLiveData<String> mRedressTitle = new MutableLiveData<>("");
    public final MutableLiveData<String> mRedressHint = new MutableLiveData<>("");
    public final MutableLiveData<String> mRedressContent = new MutableLiveData<>("");
    public final MutableLiveData<String> mRedressRemarkMsg = new MutableLiveData<>("");
    public final MutableLiveData<Integer> mRedressState = new MutableLiveData<>(FIELD_STATE_NORMAL);

    // CBSA (Canada) number
    public final MutableLiveData<Boolean> isCBSAProgramDisplay = new MutableLiveData<>(false);
    public final MutableLiveData<String> mDisplayCTNHeader = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isCTNFieldDisplay = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isCTNFieldMasked = new MutableLiveData<>(false);
    public final MutableLiveData<String> mCTNTitle = new MutableLiveData<>("");
    public final MutableLiveData<String> mCTNHint = new MutableLiveData<>("");
    public final MutableLiveData<String> mCTNContent = new MutableLiveData<>("");
    public final MutableLiveData<String> mCTNRemarkMsg = new MutableLiveData<>("");
    public final MutableLiveData<Integer> mCTNState = new MutableLiveData<>(FIELD_STATE_NORMAL);

    // place of visit
    public final MutableLiveData<Boolean> mIsPovDisplay = new MutableLiveData<>(false);
    public final MutableLiveData<String> mPovDropDownTitle = new MutableLiveData<>("");
    public final MutableLiveData<String> mPovDropDownContent = new MutableLiveData<>("");
    public final MutableLiveData<Integer> mPovDropDownIcon = new MutableLiveData<>(R.drawable.icon_arrow_dropdown);

    // return ticket declaration
    public final MutableLiveData<Boolean> isReturnTicketDeclarationDisplay = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isReturnTicketDeclarationChecked = new MutableLiveData<>(false);
    public final MutableLiveData<String> mReturnTicketDeclarationTitle = new MutableLiveData<>("");
    public final MutableLiveData<String> mReturnTicketDeclarationAcknowledgeMsg = new MutableLiveData<>("");

    // documents
    public final MutableLiveData<Boolean> isSecondaryTDExpand = new MutableLiveData<>(false);
    public final MutableLiveData<String> mDisplayAddSecondaryTDHeader = new MutableLiveData<>("");
    public final MutableLiveData<String> mDisplayApplyToAllRemark = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isSolleBexValidationReminderDisplay = new MutableLiveData<>(false);
    public final MutableLiveData<String> mDisplayCTA = new MutableLiveData<>("");

    // overlays
    public final MutableLiveData<String> validationOverlayMessage = new MutableLiveData<>("");
    public final MutableLiveData<String> maskedOverlayMessage = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> maskedOverlayMessageShown = new MutableLiveData<>(false);

    /** Segment ids sent with the last submit; the page hands them to the booking manager with the answer. */
    public final List<String> segmentIdsInRequest = new ArrayList<>();

    public final CXTextField.TextFieldEventListener mKTNAdditionalInfoClickListener = new InfoIconListener(mKTNState) {
        @Override
        void onInfoClick(SolleBexEventListener listener) {
            listener.onKtnInfoClick();
        }
    };
    public final CXTextField.TextFieldEventListener mRedressAdditionalInfoClickListener = new InfoIconListener(mRedressState) {
        @Override
        void onInfoClick(SolleBexEventListener listener) {
            listener.onRedressInfoClick();
        }
    };
    public final CXTextField.TextFieldEventListener mCTNAdditionalInfoClickListener = new InfoIconListener(mCTNState) {
        @Override
        void onInfoClick(SolleBexEventListener listener) {
            listener.onCtnInfoClick();
        }
    };
    public final CXSelectionField.OnSelectionFieldOnClickListener mOnPoVFieldClickListener = v -> {
        if (this.mPovClickHandler != null) {
            this.mPovClickHandler.onClick(v);
        }
    };

    private final List<FlightSegmentSolleBexPair> mPrimaryTravelDocs = new ArrayList<>();
    private final List<FlightSegmentSolleBexPair> mSecondaryTravelDocs = new ArrayList<>();
    private final ArrayList<String> mNationalityList = new ArrayList<>();
    private final ArrayList<String> mFrequentNationalityList = new ArrayList<>();
    private final ArrayList<String> mCountryOfIssueList = new ArrayList<>();
    private final ArrayList<String> mFrequentCountryOfIssueList = new ArrayList<>();
    private final List<String> mSupportedDocTypes = new ArrayList<>();
    private SolleBexEventListener mEventListener;
    private View.OnClickListener mPovClickHandler;
    private Runnable mFinishAction;
    private String mCountryOfResidence;
    private StoredPanelViewModel mPreSolleBex;
    private boolean mApplyToAll;
    private boolean mFromStoredProfile;
    private SolleBexTransferModel mSolleBexDataTransferModel;

    public SolleBexViewModel(@NonNull Application application) {
        super(application);
        mHeaderViewModel = new PassengerStepViewModel();
        mHeaderViewModel.setSteps(application.getString(R.string.step_1), application.getString(R.string.step_2));
        mHeaderViewModel.setCurrentStep(application.getString(R.string.step_2));
        initLabels();
    }

    private void initLabels() {
        mDisplayTSAHeader.setValue(LocalizedStrings.getLocalizedString("ibe.frmIbeTsaNotice.formHeader"));
        mDisplayTSARemark.setValue(LocalizedStrings.getLocalizedString("ibe.frmIbeTsaNotice.tsaNoticeContent"));
        mKTNTitle.setValue(LocalizedStrings.getLocalizedString("profile.common.form.KTN"));
        mKTNHint.setValue(LocalizedStrings.getLocalizedString("profile.common.form.KTN.optional"));
        mRedressTitle.setValue(LocalizedStrings.getLocalizedString("profile.common.form.redressNumber"));
        mRedressHint.setValue(LocalizedStrings.getLocalizedString("profile.common.form.redressNumber.optional"));
        mCTNTitle.setValue(LocalizedStrings.getLocalizedString("commonUi.common.ctnPopupTitle"));
        mDisplayCTA.setValue(LocalizedStrings.getLocalizedString("common.save"));
    }

    /**
     * The status bar's back arrow runs finishAction, the same exit as the page's own back action.
     */
    public void init(HandlerProvider handlerProvider, Runnable finishAction) {
        mFinishAction = finishAction;
        mStatusBarViewModel = new MmbHubViewModel();
        mStatusBarViewModel.setBackEnabled(true);
        mStatusBarViewModel.setTitle("");
        mStatusBarViewModel.setUseIcon(false);
        mStatusBarViewModel.setMessageCenterEnabled(false);
        mStatusBarViewModel.setSignInEnabled(false);
        mStatusBarViewModel.setIsLightStatusBar(false);
        mStatusBarViewModel.setIsShowDivider(false);
        mStatusBarViewModel.setOnBackHandler(() -> {
            if (mFinishAction != null) {
                mFinishAction.run();
            }
        });
    }

    public void setEventListener(SolleBexEventListener eventListener) {
        mEventListener = eventListener;
    }

    public void setPovClickHandler(View.OnClickListener povClickHandler) {
        mPovClickHandler = povClickHandler;
    }

    // ── bound handlers ──────────────────────────────────────────────────────

    /** The apply-to-all row shows only when the page holds more than one passenger segment. */
    public boolean isApplyToAllDisplay() {
        return mPrimaryTravelDocs.size() > 1;
    }

    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        isReturnTicketDeclarationChecked.setValue(isChecked);
    }

    public void onSecondaryHeaderClickOpen(View view) {
        isSecondaryTDExpand.setValue(true);
    }

    public void onSecondaryHeaderClickClose(View view) {
        isSecondaryTDExpand.setValue(false);
    }

    // ── page state ──────────────────────────────────────────────────────────

    public List<FlightSegmentSolleBexPair> getPrimaryTravelDocs() {
        return mPrimaryTravelDocs;
    }

    public List<FlightSegmentSolleBexPair> getSecondaryTravelDocs() {
        return mSecondaryTravelDocs;
    }

    /** Replaces both lists and tells the page, which refreshes its two adapters. */
    public void updatePairs(List<FlightSegmentSolleBexPair> primaryPairs, List<FlightSegmentSolleBexPair> secondaryPairs) {
        mPrimaryTravelDocs.clear();
        mPrimaryTravelDocs.addAll(primaryPairs);
        mSecondaryTravelDocs.clear();
        mSecondaryTravelDocs.addAll(secondaryPairs);
        if (mEventListener != null) {
            mEventListener.onPairsUpdated(primaryPairs, secondaryPairs);
        }
    }

    public void setCountryOfResidence(String countryOfResidence) {
        mCountryOfResidence = countryOfResidence;
    }

    public String getCountryOfResidence() {
        return mCountryOfResidence;
    }

    public boolean isApplyToAll() {
        return mApplyToAll;
    }

    public void setApplyToAll(boolean applyToAll) {
        mApplyToAll = applyToAll;
    }

    public boolean isFromStoredProfile() {
        return mFromStoredProfile;
    }

    public void setFromStoredProfile(boolean fromStoredProfile) {
        mFromStoredProfile = fromStoredProfile;
    }

    /** Remembers the panel whose document is about to be replaced by a scan. */
    public void setPreSolleBex(StoredPanelViewModel preSolleBex) {
        mPreSolleBex = preSolleBex;
    }

    public StoredPanelViewModel getPreSolleBex() {
        return mPreSolleBex;
    }

    // ── country lists ───────────────────────────────────────────────────────

    public void loadNationalityLists() {
        mNationalityList.clear();
        mNationalityList.addAll(LocalizedStrings.getEntryValueList(NATIONALITY_SELECTOR));
        mFrequentNationalityList.clear();
        addFrequent(mFrequentNationalityList, NATIONALITY_SELECTOR);
    }

    public void loadCountryOfIssueLists() {
        mCountryOfIssueList.clear();
        mCountryOfIssueList.addAll(LocalizedStrings.getEntryValueList(COUNTRY_SELECTOR));
        mFrequentCountryOfIssueList.clear();
        addFrequent(mFrequentCountryOfIssueList, COUNTRY_SELECTOR);
    }

    /** The country of residence, when set, heads the frequent list. */
    private void addFrequent(List<String> target, String selector) {
        if (!TextUtils.isEmpty(mCountryOfResidence)) {
            String label = LocalizedStrings.findValueMatching(selector, mCountryOfResidence);
            if (!TextUtils.isEmpty(label)) {
                target.add(label);
            }
        }
    }

    /** Loads the issuing-country list again (a new nationality may have been picked). */
    public void refreshCountryOfIssueList() {
        loadCountryOfIssueLists();
    }

    /**
     * For a return permit the country of issue is fixed, so only the document's own nationality is
     * offered; otherwise the full list is.
     */
    public ArrayList<SelectListItemViewModel> getCountryOfIssueList(StoredSolleBexInfo info, String docNationality) {
        return toItems(isReturnPermitType(info) && !TextUtils.isEmpty(docNationality) ? single(docNationality) : mCountryOfIssueList);
    }

    public ArrayList<SelectListItemViewModel> getNationalityList(StoredSolleBexInfo info, String docNationality) {
        return toItems(isReturnPermitType(info) && !TextUtils.isEmpty(docNationality) ? single(docNationality) : mNationalityList);
    }

    public ArrayList<SelectListItemViewModel> getFrequentCountries(StoredSolleBexInfo info, boolean isCountryOfIssue) {
        return toItems(isCountryOfIssue ? mFrequentCountryOfIssueList : mFrequentNationalityList);
    }

    private static ArrayList<String> single(String label) {
        ArrayList<String> list = new ArrayList<>();
        list.add(label);
        return list;
    }

    private ArrayList<SelectListItemViewModel> toItems(ArrayList<String> labels) {
        return PassengerBookingManager.getInstance().buildCountrySelectItems(getApplication(), labels);
    }

    /** The nationality (or, with countryOfIssue, the issuing country) label the panel holds. */
    public String getDocNationality(StoredPanelViewModel panel, boolean countryOfIssue) {
        if (panel == null || panel.getStoredTDCommonInfo() == null) {
            return "";
        }
        StoredSolleBexInfo info = panel.getStoredTDCommonInfo();
        String value = countryOfIssue ? info.storedTDCountryOfIssuance.get() : info.storedTDNationality.get();
        return value == null ? "" : value;
    }

    public boolean isSupportedNationality(String nationalityLabel) {
        return !TextUtils.isEmpty(nationalityLabel) && mNationalityList.contains(nationalityLabel);
    }

    /** "Hong Kong SAR (HKG)" gives "HKG"; a label without a bracketed code gives "". */
    public static String extractCountryCode(String label) {
        if (label == null) {
            return "";
        }
        Matcher matcher = COUNTRY_CODE_PATTERN.matcher(label);
        return matcher.find() ? matcher.group(1) : "";
    }

    // ── document types ──────────────────────────────────────────────────────

    public List<String> getSupportedDocTypes() {
        return mSupportedDocTypes;
    }

    /** The supported type codes are those of the travel document type selector. */
    public void refreshSupportedDocTypes() {
        mSupportedDocTypes.clear();
        mSupportedDocTypes.addAll(LocalizedStrings.getEntryLabels(TRAVEL_DOCUMENT_TYPE_SELECTOR));
    }

    private String getDocTypeCode(StoredSolleBexInfo info) {
        if (info == null || TextUtils.isEmpty(info.storedTDType.get())) {
            return "";
        }
        return LocalizedStrings.findLabelByValue(TRAVEL_DOCUMENT_TYPE_SELECTOR, info.storedTDType.get());
    }

    public boolean isReturnPermitType(StoredSolleBexInfo info) {
        return RETURN_PERMIT_TYPE.equalsIgnoreCase(getDocTypeCode(info));
    }

    /** A return permit is always issued by the nationality's own country. */
    public boolean isCountryOfIssueFixed(StoredSolleBexInfo info) {
        return isReturnPermitType(info);
    }

    /** The HKID fields are asked for Hong Kong SAR nationals. */
    public boolean isHkidRequired(StoredPanelViewModel panel) {
        return HKSAR_CODE.equals(extractCountryCode(getDocNationality(panel, false)));
    }

    /** "A1234567" becomes "A123456(7)": the last character is the check digit. */
    public String formatHkidNumber(Context context, String personalIdNumber) {
        if (TextUtils.isEmpty(personalIdNumber) || personalIdNumber.length() < 2) {
            return personalIdNumber == null ? "" : personalIdNumber;
        }
        String plain = personalIdNumber.replace("(", "").replace(")", "");
        return plain.substring(0, plain.length() - 1) + "(" + plain.charAt(plain.length() - 1) + ")";
    }

    /** The document category follows the picked type: 1 passport, 2 any other document. */
    public void updateDocTypeStatus(StoredPanelViewModel panel) {
        StoredSolleBexInfo info = panel.getStoredTDCommonInfo();
        boolean isPassport = "P".equalsIgnoreCase(getDocTypeCode(info));
        info.isPassportType.set(isPassport);
        info.storedTDCategory.set(isPassport ? 1 : 2);
        panel.solleBexTypeStatus.set(FIELD_STATE_NORMAL);
    }

    /** A new document type starts from empty number, nationality, country and expiry fields. */
    public void resetDocFields(StoredPanelViewModel panel) {
        StoredSolleBexInfo info = panel.getStoredTDCommonInfo();
        info.storedTDNumber.set("");
        info.storedTDNationality.set("");
        info.storedTDNationalityCode.set("");
        info.storedTDCountryOfIssuance.set("");
        info.storedTDExpiryDate.set("");
        panel.solleBexNumFieldStatus.set(FIELD_STATE_NORMAL);
        panel.nationalityFieldStatus.set(FIELD_STATE_NORMAL);
        panel.countryFieldStatus.set(FIELD_STATE_NORMAL);
        panel.expiryDateFieldStatus.set(FIELD_STATE_NORMAL);
    }

    // ── scanning ────────────────────────────────────────────────────────────

    public void applyScanData(StoredPanelViewModel panel, ScanData data) {
        StoredSolleBexInfo info = panel.getStoredTDCommonInfo();
        info.storedTDFamilyName.set(data.getFamilyName());
        info.storedTDGivenName.set(data.getGivenName());
        info.storedTDDOB.set(data.getDateOfBirth());
        info.storedTDGender.set(data.getGender());
        info.storedTDNumber.set(data.getDocumentNumber());
        if (!TextUtils.isEmpty(data.getDocumentType())) {
            info.storedTDType.set(LocalizedStrings.findValueMatching(TRAVEL_DOCUMENT_TYPE_SELECTOR, data.getDocumentType()));
        }
        if (!TextUtils.isEmpty(data.getDocumentNationality())) {
            info.storedTDNationalityCode.set(data.getDocumentNationality());
            info.storedTDNationality.set(LocalizedStrings.findValueMatching(NATIONALITY_SELECTOR, data.getDocumentNationality()));
        }
        if (!TextUtils.isEmpty(data.getDocumentIssuingCountry())) {
            info.storedTDCountryOfIssuance.set(LocalizedStrings.findValueMatching(COUNTRY_SELECTOR, data.getDocumentIssuingCountry()));
        }
        info.storedTDExpiryDate.set(data.getDocumentExpiryDate());
        panel.isAllInfoVisible.set(true);
    }

    /** Takes back what a scan filled in: the panel returns to the document it held before. */
    public void clearScannedData(StoredPanelViewModel panel) {
        if (panel == null || !panel.isFromScanData()) {
            return;
        }
        StoredSolleBexInfo info = panel.getStoredTDCommonInfo();
        info.storedTDFamilyName.set("");
        info.storedTDGivenName.set("");
        info.storedTDDOB.set("");
        info.storedTDGender.set("");
        resetDocFields(panel);
        panel.isScanHKidFieldsVisible.set(false);
    }

    // ── validation ──────────────────────────────────────────────────────────

    public void validateDateOfBirth(StoredPanelViewModel panel) {
        String dob = panel.getStoredTDCommonInfo().storedTDDOB.get();
        panel.dobFieldStatus.set(TextUtils.isEmpty(dob) ? FIELD_STATE_ERROR : FIELD_STATE_NORMAL);
    }

    public void validateExpiryDate(StoredPanelViewModel panel) {
        String expiry = panel.getStoredTDCommonInfo().storedTDExpiryDate.get();
        panel.expiryDateFieldStatus.set(TextUtils.isEmpty(expiry) ? FIELD_STATE_ERROR : FIELD_STATE_NORMAL);
    }

    /** The summary's own detail panel is the one whose expiry date is checked. */
    public void validateExpiryDateOfPair(StoredSummaryViewModel summary) {
        if (summary != null && summary.getDetailViewModel() != null) {
            validateExpiryDate(summary.getDetailViewModel());
        }
    }

    /**
     * Every shown document panel is checked (all of them, so each failing field is marked in one
     * pass), then the return ticket declaration when it is asked for. The reminder shows on failure.
     */
    public boolean validateAll() {
        boolean valid = true;
        List<FlightSegmentSolleBexPair> allPairs = new ArrayList<>(mPrimaryTravelDocs);
        allPairs.addAll(mSecondaryTravelDocs);
        for (FlightSegmentSolleBexPair pair : allPairs) {
            StoredPanelViewModel selected = pair.getSelectedSolleBex();
            if (selected != null && !selected.isDetailInfoValid()) {
                valid = false;
            }
        }
        if (Boolean.TRUE.equals(isReturnTicketDeclarationDisplay.getValue())
                && !Boolean.TRUE.equals(isReturnTicketDeclarationChecked.getValue())) {
            valid = false;
        }
        isSolleBexValidationReminderDisplay.setValue(!valid);
        return valid;
    }

    // ── passenger and submit ────────────────────────────────────────────────

    public SolleBexTransferModel getSolleBexDataTransferModel() {
        return mSolleBexDataTransferModel;
    }

    /** The model the required-info page handed on: the passenger whose documents this page edits. */
    public void setSolleBexDataTransferModel(SolleBexTransferModel solleBexDataTransferModel) {
        mSolleBexDataTransferModel = solleBexDataTransferModel;
        buildPairs();
    }

    /**
     * One primary document panel for each segment of the handed-on passenger that can be checked
     * in, holding the document the booking has for it (else empty, a new document), its fields
     * titled from the translations and its pickers reported to the page.
     */
    private void buildPairs() {
        BookingPassenger passenger = getTransferPassenger();
        if (passenger == null) {
            return;
        }
        List<FlightSegmentSolleBexPair> pairs = new ArrayList<>();
        for (BookingPassenger segment : passenger.getCompanionPassengers()) {
            if (segment.getFlightInfo() != null && !segment.getFlightInfo().getCanCheckIn()) {
                continue;
            }
            StoredPanelViewModel panel = new StoredPanelViewModel(getApplication(), pairs.size());
            panel.setStoredTDCommonInfo(toStoredInfo(segment.getPriSolleBex()));
            panel.setSolleBexSupportTypes(new ArrayList<>(LocalizedStrings.getEntryValueList(TRAVEL_DOCUMENT_TYPE_SELECTOR)));
            setPanelLabels(panel);
            panel.setSolleBexNumberPattern("^[A-Za-z0-9]{0,20}$");
            panel.setSolleBexSelectionListener(new PanelSelectionListener());
            FlightSegmentSolleBexPair pair = new FlightSegmentSolleBexPair();
            pair.setFlightSegment(segment);
            pair.setNoStoredTDPair(true);
            pair.setHasTDInBooking(segment.getPriSolleBex() != null);
            pair.setTravelDocsDetails(new ArrayList<>(java.util.Collections.singletonList(panel)));
            pair.setSelectedSolleBex(panel);
            pairs.add(pair);
        }
        updatePairs(pairs, new ArrayList<>());
    }

    /** A new document (category 7), with the booking's document in it when there is one. */
    private static StoredSolleBexInfo toStoredInfo(MainSolleBex doc) {
        StoredSolleBexInfo info = new StoredSolleBexInfo();
        info.storedTDCategory.set(7);
        if (doc != null) {
            info.storedTDType.set(LocalizedStrings.findValueMatching(TRAVEL_DOCUMENT_TYPE_SELECTOR, doc.getTravelDocumentType()));
            info.isPassportType.set("P".equalsIgnoreCase(doc.getTravelDocumentType()));
            info.storedTDFamilyName.set(doc.getFamilyName());
            info.storedTDGivenName.set(doc.getGivenName());
            info.storedTDNumber.set(doc.getTravelDocumentNumber());
            info.storedTDNationalityCode.set(doc.getNationality());
            info.storedTDNationality.set(LocalizedStrings.findValueMatching(NATIONALITY_SELECTOR, doc.getNationality()));
            info.storedTDCountryOfIssuance.set(LocalizedStrings.findValueMatching(COUNTRY_SELECTOR, doc.getCountryOfIssuance()));
            info.storedTDExpiryDate.set(doc.getDateOfExpire());
            info.storedTDDOB.set(doc.getDateOfBirth());
        }
        return info;
    }

    private static void setPanelLabels(StoredPanelViewModel panel) {
        panel.solleBexTypeFieldTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.solleBexType"));
        panel.solleBexTypeErrorMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.solleBexType.error"));
        panel.familyNameFieldTitle.set(LocalizedStrings.getLocalizedString("profile.common.form.familyName"));
        panel.familyNameFieldErrorMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docFamilyName.error"));
        panel.givenNameFieldTitle.set(LocalizedStrings.getLocalizedString("profile.common.form.givenName"));
        panel.givenNameFieldErrorMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docGivenName.error"));
        panel.solleBexNumFieldTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docNumber.header"));
        panel.solleBexNumFieldErrorMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docNumber.error"));
        panel.dobFieldTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docDateOfBirth.header"));
        panel.dobErrorMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docDateOfBirth.error"));
        panel.nationalityFieldTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docNationality.header"));
        panel.nationalityErrorMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docNationality.error"));
        panel.countryFieldTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docCountryOfIssuance.header"));
        panel.countryFieldErrorMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docCountryOfIssuance.error"));
        panel.expiryDateFieldTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docExpiryOfDate.header"));
        panel.expiryDateFieldErrorMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.docExpiryOfDate.error"));
        panel.scanDocumentItemVisible.set(true);
        panel.scanDocumentItemContent.set(LocalizedStrings.getLocalizedString("olci.hub.profileSolleBex.scanDocument"));
    }

    /** A panel's pickers and scan buttons, handed to the page's listener. */
    private class PanelSelectionListener implements StoredPanelViewModel.SolleBexSelectionListener {
        @Override
        public void onTypeSelect(StoredPanelViewModel viewModel) {
            mEventListener.onDocStatusChanged(viewModel, false);
        }

        @Override
        public void onNationalitySelect(StoredPanelViewModel viewModel) {
            mEventListener.onDocExpanded(viewModel);
        }

        @Override
        public void onExpiryDateSelect(StoredPanelViewModel viewModel) {
            mEventListener.onDocRemoved(viewModel);
        }

        @Override
        public void onCountrySelect(StoredPanelViewModel viewModel) {
            mEventListener.onNationalityChanged(viewModel);
        }

        @Override
        public void onGenderSelect(StoredPanelViewModel viewModel) {
            mEventListener.onDocEdited(viewModel);
        }

        @Override
        public void onDobSelect(StoredPanelViewModel viewModel) {
            mEventListener.onDocChanged(viewModel);
        }

        @Override
        public void onSelectFromProfile(StoredPanelViewModel viewModel) {
        }

        @Override
        public void onScanDocument(StoredPanelViewModel viewModel) {
            mEventListener.onStoredDocSelected(viewModel);
        }

        @Override
        public void onClearDocument(StoredPanelViewModel viewModel) {
            mEventListener.onDocFieldCleared(viewModel);
        }
    }

    private BookingPassenger getTransferPassenger() {
        if (mSolleBexDataTransferModel == null || mSolleBexDataTransferModel.getPassengerHolder() == null) {
            return null;
        }
        return mSolleBexDataTransferModel.getPassengerHolder().getPassenger();
    }

    /** The passenger's type code; "ADT" when no passenger was handed on, as the page's pickers assume. */
    public String getPassengerType() {
        BookingPassenger passenger = getTransferPassenger();
        return passenger == null || TextUtils.isEmpty(passenger.getPassengerType()) ? "ADT" : passenger.getPassengerType();
    }

    private List<StoredPanelViewModel> getSelectedPanels() {
        List<StoredPanelViewModel> panels = new ArrayList<>();
        List<FlightSegmentSolleBexPair> allPairs = new ArrayList<>(mPrimaryTravelDocs);
        allPairs.addAll(mSecondaryTravelDocs);
        for (FlightSegmentSolleBexPair pair : allPairs) {
            if (pair.getSelectedSolleBex() != null) {
                panels.add(pair.getSelectedSolleBex());
            }
        }
        return panels;
    }

    /** Storing to the profile was asked for when a shown document has its store box ticked. */
    public boolean isStoreRequested() {
        for (StoredPanelViewModel panel : getSelectedPanels()) {
            if (Boolean.TRUE.equals(panel.isStoreVisible.get()) && Boolean.TRUE.equals(panel.isStoreChecked.get())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A store is a duplicate when a document to be stored has the type and number of one the
     * profile already holds (a stored summary of the same pair).
     */
    public boolean isDuplicateStore() {
        List<FlightSegmentSolleBexPair> allPairs = new ArrayList<>(mPrimaryTravelDocs);
        allPairs.addAll(mSecondaryTravelDocs);
        for (FlightSegmentSolleBexPair pair : allPairs) {
            StoredPanelViewModel selected = pair.getSelectedSolleBex();
            if (selected == null || !Boolean.TRUE.equals(selected.isStoreChecked.get())
                    || pair.getTravelDocsSummary() == null) {
                continue;
            }
            StoredSolleBexInfo info = selected.getStoredTDCommonInfo();
            for (StoredSummaryViewModel summary : pair.getTravelDocsSummary()) {
                StoredPanelViewModel stored = summary.getDetailViewModel();
                if (stored == null || stored == selected || stored.getStoredTDCommonInfo() == null) {
                    continue;
                }
                StoredSolleBexInfo storedInfo = stored.getStoredTDCommonInfo();
                if (TextUtils.equals(storedInfo.storedTDType.get(), info.storedTDType.get())
                        && !TextUtils.isEmpty(info.storedTDNumber.get())
                        && TextUtils.equals(storedInfo.storedTDNumber.get(), info.storedTDNumber.get())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The nationality of the booking's primary document for the passenger segment at
     * indexInBooking (the handed-on passenger when the index is outside the page's list); the
     * scanner checks the scanned document against it.
     */
    public String getBookingNationality(int indexInBooking) {
        BookingPassenger passenger = indexInBooking >= 0 && indexInBooking < mPrimaryTravelDocs.size()
                ? mPrimaryTravelDocs.get(indexInBooking).getFlightSegment() : null;
        if (passenger == null) {
            passenger = getTransferPassenger();
        }
        MainSolleBex primary = passenger == null ? null : passenger.getPriSolleBex();
        return primary == null || primary.getNationality() == null ? "" : primary.getNationality();
    }

    /**
     * The submit's answer carries the passenger's ADC errors and alerts: the handed-on passenger
     * takes them, so the page (and the next visit) shows them, and the reminder shows.
     */
    public void updatePassengerErrors(BookingPassenger submissionResponsePassenger) {
        BookingPassenger passenger = getTransferPassenger();
        if (submissionResponsePassenger == null || passenger == null) {
            return;
        }
        passenger.setErrors(submissionResponsePassenger.getErrors());
        passenger.setAdcMessages(submissionResponsePassenger.getAdcMessages());
        validationOverlayMessage.setValue(submissionResponsePassenger.getOverlayMessage() == null ? "" : submissionResponsePassenger.getOverlayMessage());
        isSolleBexValidationReminderDisplay.setValue(submissionResponsePassenger.getErrors() != null && !submissionResponsePassenger.getErrors().isEmpty());
    }

    /**
     * Sends the page's documents: one request segment per passenger segment with its primary (and
     * secondary) document, the TSA / CBSA numbers, the place of visit and the ticket declaration.
     * The answer (or failure) goes to the page through the event listener.
     */
    public void submitTravelDocs() {
        BookingPassenger passenger = getTransferPassenger();
        BookingPassengerHolder holder = mSolleBexDataTransferModel == null ? null : mSolleBexDataTransferModel.getPassengerHolder();
        if (passenger == null) {
            return;
        }
        SubmitPaxInfoRequest request = new SubmitPaxInfoRequest();
        request.setRloc(PassengerBookingManager.getInstance().getBookingReference());
        request.setUpdateType("travelDocument");
        request.setJourneyId(holder.getJourneyId());
        request.setPassengerId(passenger.getPassengerId());
        request.setTransit(passenger.isTransit());
        List<Segment> segments = new ArrayList<>();
        for (int i = 0; i < mPrimaryTravelDocs.size(); i++) {
            FlightSegmentSolleBexPair pair = mPrimaryTravelDocs.get(i);
            Segment segment = new Segment();
            BookingPassenger segmentPassenger = pair.getFlightSegment() == null ? passenger : pair.getFlightSegment();
            segment.setSegmentId(segmentPassenger.getSegmentId());
            segment.setCountryOfResidence(mCountryOfResidence);
            segment.setPrimarySolleBex(toRequestDoc(pair.getSelectedSolleBex()));
            if (i < mSecondaryTravelDocs.size()) {
                segment.setSecondarySolleBex(toRequestDoc(mSecondaryTravelDocs.get(i).getSelectedSolleBex()));
            }
            segments.add(segment);
        }
        request.setSegments(segments);
        request.setPov(Boolean.TRUE.equals(mIsPovDisplay.getValue()) ? mPovDropDownContent.getValue() : null);
        request.setTicketDeclared(Boolean.TRUE.equals(isReturnTicketDeclarationChecked.getValue()));
        request.setSaveSolleBex(isStoreRequested());
        request.setKtn(toSpecialTD(isKTNFieldDisplay, mKTNContent));
        request.setRedress(toSpecialTD(isRedressFieldDisplay, mRedressContent));
        request.setCtn(toSpecialTD(isCTNFieldDisplay, mCTNContent));
        segmentIdsInRequest.clear();
        segmentIdsInRequest.addAll(PassengerBookingManager.getInstance().getSegmentIds(request));
        if (mEventListener != null) {
            mEventListener.onSubmitStart();
        }
        OlciBookingApi.submitPaxInfo(getApplication(), "v2", PassengerBookingManager.getInstance().getBookingToken(), request,
                new NetworkCallback.ResultListener<ResponseBody>() {
                    @Override
                    public void onError(@NonNull ApiServiceFailure serviceFailedModel) {
                        if (mEventListener != null) {
                            mEventListener.onSubmitFailed(serviceFailedModel);
                        }
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(@NonNull Response<ResponseBody> response) {
                        if (mEventListener != null) {
                            mEventListener.onSubmitError(response);
                        }
                    }
                });
    }

    private static SpecialTD toSpecialTD(MutableLiveData<Boolean> display, MutableLiveData<String> content) {
        if (!Boolean.TRUE.equals(display.getValue()) || TextUtils.isEmpty(content.getValue())) {
            return null;
        }
        SpecialTD specialTD = new SpecialTD();
        specialTD.setNumber(content.getValue());
        return specialTD;
    }

    /** The panel's document as the request sends it: type and country codes, not their labels. */
    private TDInSubmitPaxRequest toRequestDoc(StoredPanelViewModel panel) {
        if (panel == null || panel.getStoredTDCommonInfo() == null) {
            return null;
        }
        StoredSolleBexInfo info = panel.getStoredTDCommonInfo();
        TDInSubmitPaxRequest doc = new TDInSubmitPaxRequest();
        doc.setTravelDocumentType(getDocTypeCode(info));
        doc.setTravelDocumentNumber(info.storedTDNumber.get());
        doc.setFamilyName(info.storedTDFamilyName.get());
        doc.setGivenName(info.storedTDGivenName.get());
        doc.setDateOfBirth(info.storedTDDOB.get());
        doc.setGender(info.storedTDGender.get());
        String nationalityCode = info.storedTDNationalityCode.get();
        doc.setNationality(TextUtils.isEmpty(nationalityCode) ? extractCountryCode(info.storedTDNationality.get()) : nationalityCode);
        doc.setCountryOfIssuance(extractCountryCode(info.storedTDCountryOfIssuance.get()));
        doc.setDateOfExpire(info.storedTDExpiryDate.get());
        doc.setSwiped(panel.isFromScanData());
        return doc;
    }

    /**
     * Receives what the page's panels report and hands each event on to the page.
     */
    public interface SolleBexEventListener {
        void onStoredDocSelected(StoredPanelViewModel storedPanelViewModel);

        void onDocCleared(StoredPanelViewModel storedPanelViewModel);

        void onSummaryChanged(StoredSummaryViewModel storedSummaryViewModel);

        void onCtnInfoClick();

        void onDocEdited(StoredPanelViewModel storedPanelViewModel);

        void onKtnInfoClick();

        void onNationalityChanged(StoredPanelViewModel storedPanelViewModel);

        void onDocExpanded(StoredPanelViewModel storedPanelViewModel);

        void onPairsUpdated(List<FlightSegmentSolleBexPair> primaryPairs, List<FlightSegmentSolleBexPair> secondaryPairs);

        void onSubmitStart();

        void onDocChanged(StoredPanelViewModel storedPanelViewModel);

        void onDocRemoved(StoredPanelViewModel storedPanelViewModel);

        void onRedressInfoClick();

        void onDocFieldCleared(StoredPanelViewModel storedPanelViewModel);

        void onSubmitError(Response<ResponseBody> response);

        void onDocStatusChanged(StoredPanelViewModel storedPanelViewModel, boolean isScan);

        void onSubmitFailed(ApiServiceFailure error);
    }

    /**
     * Info-icon taps open the number's explanation; typing clears an error shown on the field.
     */
    private abstract class InfoIconListener implements CXTextField.TextFieldEventListener {
        private final MutableLiveData<Integer> mState;

        InfoIconListener(MutableLiveData<Integer> state) {
            mState = state;
        }

        abstract void onInfoClick(SolleBexEventListener listener);

        @Override
        public void onFocusChange(CXTextField textField, boolean hasFocus) {
        }

        @Override
        public void afterTextChanged(CXTextField textField, Editable editable) {
            Integer state = mState.getValue();
            if (state != null && state == FIELD_STATE_ERROR) {
                mState.setValue(FIELD_STATE_NORMAL);
            }
        }

        @Override
        public void onInfoIconClick(CXTextField textField, View v) {
            if (mEventListener != null) {
                onInfoClick(mEventListener);
            }
        }
    }
}
