/*
 * Backs a data-bound form panel for one stored document. Its observable fields carry the titles,
 * hints, error text, visibility flags and per-field integer statuses that the layout reads.
 * setStoredTDCommonInfo copies the document info and runs the init steps that derive the title,
 * visibility, masking and listener objects from the document's category and values. Clicks and
 * checkbox changes arrive at the on...Click and on...Changed methods, which forward to whichever
 * listener interfaces the host has set. The inner TextFieldListener checks patterns when a field
 * loses focus. isDetailInfoValid runs the per-field checks, which write statuses, then reads those
 * statuses and mExtValidationResult back to decide validity.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;

import java.io.Serializable;
import java.util.List;

/**
 * Every init and check method, and getLocaleTextViewDrawable, reads the document through
 * storedTDCommonInfo, inherited from StoredItemViewModel. setStoredTDCommonInfo assigns the copy
 * they read, so it has to run first. Statuses are plain ints. isAllFieldsValid and
 * resetAllFieldToNormal treat 1 as failing for type, gender, date of birth, country and expiry, 2
 * for the name and number fields, and 1 or 4 for nationality.
 */
public class StoredPanelViewModel extends StoredItemViewModel implements Serializable {

    /**
     * A stored number or date of birth containing either of these characters is treated as partly
     * hidden. The init...Masked and check...Input methods test for both characters with contains.
     */
    public static final String ASTERISK_MASK = "*";
    public static final String CIRCLE_MASK = "●";
    private static final long serialVersionUID = 8823541794628137090L;

    /**
     * Host callbacks for picker-style fields and document actions. Each on...Click method calls
     * one of these only when a listener is set, and passes this view model.
     */
    public interface SolleBexSelectionListener {
        void onTypeSelect(StoredPanelViewModel viewModel);

        void onNationalitySelect(StoredPanelViewModel viewModel);

        void onExpiryDateSelect(StoredPanelViewModel viewModel);

        void onCountrySelect(StoredPanelViewModel viewModel);

        void onGenderSelect(StoredPanelViewModel viewModel);

        void onDobSelect(StoredPanelViewModel viewModel);

        void onSelectFromProfile(StoredPanelViewModel viewModel);

        void onScanDocument(StoredPanelViewModel viewModel);

        void onClearDocument(StoredPanelViewModel viewModel);
    }

    /**
     * Called after every text change. Its boolean result is kept in mExtValidationResult and
     * becomes the final answer of isAllFieldsValid once every status check passes.
     */
    public interface SolleBexValidationCheckListener{
        boolean onSolleBexValidationCheck(CXTextField editText);
    }

    /**
     * Notified after this class has done its own focus handling, including the pattern check on
     * focus loss, so the statuses seen here are already updated.
     */
    public interface SolleBexFocusListener{
        void onSolleBexFocusChange(CXTextField editText,boolean hasFocus);
    }

    public interface ScanViewShowListener {
        void onScanViewShow(StoredPanelViewModel viewModel);
    }

    /**
     * Unlike the other callbacks, this one also receives the clicked View.
     */
    public interface DetailClickListener {
        void onDocumentsClick(StoredPanelViewModel stored, View v);
    }

    public interface DetailRefreshListener {
        void onNew(StoredPanelViewModel stored);
    }

    public interface DetailNewListener {
        void onShowLess(StoredPanelViewModel viewModel);
    }

    public interface PanelListener {
        void onPanelUpdated(StoredPanelViewModel viewModel);
    }

    // common filed title
    public final ObservableField<String> storedDetailTitleHeader = new ObservableField<>();
    public final ObservableField<String> storedDetailTitleContent = new ObservableField<>();

    // common filed visibility
    public final ObservableField<Boolean> isSolleBexTypeVisible = new ObservableField<>();
    public ObservableField<Boolean> storedDetailTitleVisible = new ObservableField<>();
    /**
     * Starting at true means checkGenderAndDob, checkNationality and checkCountryOfIssuance treat
     * these fields as shown, and so required, until a host sets them to false.
     */
    public final ObservableField<Boolean> isGenderVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isDOBVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isAllInfoVisible = new ObservableField<>();
    /**
     * Only while this is exactly TRUE does onFocusCheck tie the reminder's visibility to focus on
     * the number field.
     */
    public final ObservableField<Boolean> isReturnPermitVisible = new ObservableField<>(false);
    /**
     * isHKidVisible counts the secondary block as shown when either of these two flags is TRUE.
     * Both start false, so the secondary checks only reset their statuses to 0 until one of the
     * flags is set.
     */
    public final ObservableField<Boolean> isHKidFieldsVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isScanHKidFieldsVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isReturnPermitReminderVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isNationalityVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isIssuanceCountryVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isSolleBexLocaleVisible = new ObservableField<>();
    public final ObservableField<Boolean> isSolleBexNumberMasked = new ObservableField<>();
    public final ObservableField<Boolean> isDOBMasked = new ObservableField<>();
    /**
     * Unlike the other flags, this one is created in the constructor. It holds null until
     * initHKIDNumberMasked or checkHKidNumberInput sets it.
     */
    public final ObservableField<Boolean> isHKidDocNumberMasked;

    /**
     * All statuses start at 0. The check methods raise them, and isAllFieldsValid tests each one
     * for the single failing value it uses for that field.
     */
    public final ObservableInt solleBexTypeStatus = new ObservableInt(0);
    public final ObservableInt familyNameFieldStatus = new ObservableInt(0);
    public final ObservableInt givenNameFieldStatus = new ObservableInt(0);
    public final ObservableInt genderFieldStatus = new ObservableInt(0);
    public final ObservableInt dobFieldStatus = new ObservableInt(0);
    public final ObservableInt solleBexNumFieldStatus = new ObservableInt(0);
    public final ObservableInt nationalityFieldStatus = new ObservableInt(0);
    public final ObservableInt countryFieldStatus = new ObservableInt(0);
    public final ObservableInt expiryDateFieldStatus = new ObservableInt(0);
    public final ObservableInt HKidGivenNameFieldStatus = new ObservableInt(0);
    public final ObservableInt HKidFamilyNameFieldStatus = new ObservableInt(0);
    public final ObservableInt HKidDocNumFieldStatus = new ObservableInt(0);

    // pick list field
    public ObservableField<String> genderFieldTitle = new ObservableField<>();
    public ObservableField<String> genderFieldHint = new ObservableField<>();
    public ObservableField<String> genderFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> labelMale = new ObservableField<>();
    public ObservableField<String> labelFemale = new ObservableField<>();
    public ObservableField<String> solleBexTypeFieldTitle = new ObservableField<>();
    public ObservableField<String> solleBexTypeFieldHint = new ObservableField<>();
    public ObservableField<String> solleBexTypeErrorMsg = new ObservableField<>();
    // input field
    public ObservableField<String> familyNameFieldTitle = new ObservableField<>();
    public ObservableField<String> familyNameFieldHint = new ObservableField<>();
    public ObservableField<String> familyNameFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> givenNameFieldTitle = new ObservableField<>();
    public ObservableField<String> givenNameFieldHint = new ObservableField<>();
    public ObservableField<String> givenNameFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> dobFieldHint = new ObservableField<>();
    public ObservableField<String> dobErrorMsg = new ObservableField<>();
    public ObservableField<String> dobFieldTitle = new ObservableField<>();

    public ObservableField<String> solleBexNumFieldTitle = new ObservableField<>();
    public ObservableField<String> solleBexNumFieldHint = new ObservableField<>();
    public ObservableField<String> solleBexNumFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> HKidDocNumFieldTitle = new ObservableField<>();
    public ObservableField<String> HKidDocNumFieldHint = new ObservableField<>();
    public ObservableField<String> HKidDocNumFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> HKidFamilyNameFieldTitle = new ObservableField<>();
    public ObservableField<String> HKidFamilyNameFieldHint = new ObservableField<>();
    public ObservableField<String> HKidFamilyNameFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> HKidGivenNameFieldTitle = new ObservableField<>();
    public ObservableField<String> HKidGivenNameFieldHint = new ObservableField<>();
    public ObservableField<String> HKidGivenNameFieldErrorMsg = new ObservableField<>();
    /**
     * Gates the secondary name checks. onCheckChanged sets it from the checkbox and empties both
     * secondary name values when it turns false.
     */
    public ObservableField<Boolean> isDifferentNameChecked = new ObservableField<>(false);
    public ObservableField<String> HKidTitle = new ObservableField<>();
    public ObservableField<String> HKidDesc = new ObservableField<>();
    public ObservableField<String> HKidDifferentNameContent = new ObservableField<>();
    public ObservableField<String> returnPermitReminderField = new ObservableField<>();
    public ObservableField<Drawable> returnPermitReminderImage = new ObservableField<>();


    public ObservableField<String> nationalityFieldTitle = new ObservableField<>();
    public ObservableField<String> nationalityFieldHint = new ObservableField<>();
    public ObservableField<String> nationalityErrorMsg = new ObservableField<>();
    public ObservableField<String> countryFieldTitle = new ObservableField<>();
    public ObservableField<String> countryFieldHint = new ObservableField<>();
    public ObservableField<String> countryFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> expiryDateFieldTitle = new ObservableField<>();
    public ObservableField<String> expiryDateFieldHint = new ObservableField<>();
    public ObservableField<String> expiryDateFieldErrorMsg = new ObservableField<>();
    /**
     * These listener fields stay null until initDetailTDTextFieldListener and
     * initDetailTDSelectionFieldListener run inside setStoredTDCommonInfo.
     */
    public CXTextField.TextFieldEventListener mSolleBexTextFieldListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mSolleBexTypeSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mSolleBexNationalitySelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mSolleBexCountrySelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mSolleBexExpiryDateSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mDOBSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mGenderSelectionListener;
    public ObservableField<Boolean> isNationality = new ObservableField<>(true);

    /**
     * Used only to look up drawables in initDetailTitle and getLocaleTextViewDrawable.
     */
    private final Context mContext;
    private SolleBexSelectionListener mSolleBexSelectionListener;
    private SolleBexValidationCheckListener mSolleBexValidationCheckListener;
    private SolleBexFocusListener mSolleBexFocusListener;
    private ScanViewShowListener mScanViewShowListener;
    private DetailClickListener mDocumentsListener;
    private DetailRefreshListener mNewListener;
    private DetailNewListener mCollapseListener;
    private PanelListener mPanelListener;

    private List<Object> mSolleBexSupportTypes;
    private boolean mIsHKidDisplay;
    /**
     * While this is false, empty secondary fields are never flagged, but hiding the block still
     * resets their statuses to 0.
     */
    private boolean mHKidMandatory;
    private boolean mIsSecondaryDoc;
    private boolean isFromScanData;

    /**
     * Each name pattern allows up to 20 letters or spaces, and the empty string also matches
     * because of the {0,20} range. The document number pattern can be replaced through
     * setSolleBexNumberPattern.
     */
    private String familyNamePattern = "^[A-Z a-z]{0,20}$";
    private String givenNamePattern = "^[A-Z a-z]{0,20}$";
    private String solleBexNumberPattern = "^[A-Z a-z]{0,20}$";
    // use for HKic
    private String hKidDocNumberPattern = "^[A-Za-z]{1,2}\\d{6}\\([Aa0-9]\\)$";

    /**
     * Starts true, so with no validation-check listener set, isAllFieldsValid depends only on the
     * statuses. Otherwise it holds the result from the most recent text change of any field, not
     * one result per field.
     */
    private boolean mExtValidationResult = true;

    // booking profile
    public int indexInBooking;
    public ObservableField<String> storeTdTitle = new ObservableField<>();
    public ObservableField<String> storeTdContent = new ObservableField<>();
    public ObservableField<Boolean> isStoreChecked = new ObservableField<>(false);
    public ObservableField<Boolean> isStoreVisible = new ObservableField<>(false);
    public ObservableField<String> profileDetailHeader = new ObservableField<>();
    public ObservableField<Drawable> profileDetailImage = new ObservableField<>();
    public ObservableField<String> profileDetailTitle = new ObservableField<>();
    public ObservableField<String> profileDetailFooter = new ObservableField<>();
    public ObservableField<String> profileDocumentsTitle = new ObservableField<>();
    public ObservableField<String> profileDocumentNew = new ObservableField<>();
    public ObservableField<String> selectDocFromProfile = new ObservableField<>();
    public ObservableField<Boolean> scanDocumentItemVisible = new ObservableField<>(false);
    public ObservableField<String> scanDocumentItemContent = new ObservableField<>();
    public ObservableField<String> scanViewTitleContent = new ObservableField<>();
    public ObservableField<String> scanViewReScanContent = new ObservableField<>();
    public ObservableField<String> scanViewClearDocContent = new ObservableField<>();
    public ObservableField<Drawable> scanViewDetailImage = new ObservableField<>();


    /**
     * Keeps the context for drawable lookups. No document is attached yet, so
     * setStoredTDCommonInfo must run before the init and check methods.
     */
    public StoredPanelViewModel(Context context) {
        this.mContext = context;
        this.isHKidDocNumberMasked = new ObservableField<>();
    }

    public StoredPanelViewModel(Context context, int indexInBooking) {
        this(context);
        this.indexInBooking = indexInBooking;
    }

    public void setFromScanData(boolean fromScanData) {
        isFromScanData = fromScanData;
    }

    public void setSecondaryDoc(boolean secondaryDoc) {
        mIsSecondaryDoc = secondaryDoc;
    }

    public PanelListener getPanelListener() {
        return mPanelListener;
    }

    public void setPanelListener(PanelListener panelListener) {
        mPanelListener = panelListener;
    }

    public void setCollapseListener(DetailNewListener collapseListener) {
        mCollapseListener = collapseListener;
    }

    public void setDocumentsListener(DetailClickListener documentsListener) {
        mDocumentsListener = documentsListener;
    }

    public void setNewListener(DetailRefreshListener newListener) {
        mNewListener = newListener;
    }

    public void setScanViewShowListener(ScanViewShowListener scanViewShowListener) {
        mScanViewShowListener = scanViewShowListener;
    }

    public void setSolleBexFocusListener(SolleBexFocusListener solleBexFocusListener) {
        mSolleBexFocusListener = solleBexFocusListener;
    }

    public void setSolleBexSelectionListener(SolleBexSelectionListener solleBexSelectionListener) {
        this.mSolleBexSelectionListener = solleBexSelectionListener;
    }

    public void setSolleBexValidationCheckListener(SolleBexValidationCheckListener solleBexValidationCheckListener){
        this.mSolleBexValidationCheckListener = solleBexValidationCheckListener;
    }

    /**
     * A null category leaves the flag unchanged. Categories 5 and 7 hide the locale, and every
     * other value shows it; for example, category 4 sets true.
     */
    public final void initDetailTDLocaleVisible() {
        Integer supportDocType = storedTDCommonInfo.storedTDCategory.get();
        if(supportDocType != null){
            boolean isLocaleVisible = true;
            if((supportDocType == 7) || (supportDocType == 5)){
                isLocaleVisible = false;
            }
            this.isSolleBexLocaleVisible.set(isLocaleVisible);
        }
    }

    /**
     * Categories 4 and 10 hide the type picker, and any other non-null category shows it.
     * checkSolleBexType separately requires a type only for categories 5 and 7.
     */
    public final void initDetailTDTypeItemVisible() {
        Integer supportDocType = storedTDCommonInfo.storedTDCategory.get();
        if(supportDocType != null){
            boolean isTypeVisible = true;
            if((supportDocType == 4) || (supportDocType == 10)){
                isTypeVisible = false;
            }
            this.isSolleBexTypeVisible.set(isTypeVisible);
        }
    }

    /**
     * Each call installs a new inner instance. Because the class is inner, it reads this view
     * model's listeners and patterns at the time of each event, not at creation.
     */
    public final void initDetailTDTextFieldListener() {
        mSolleBexTextFieldListener = new TextFieldListener();
    }

    /**
     * Method references tie each selection field to its on...Click method. That method looks up
     * mSolleBexSelectionListener when the click happens, so the host may set the listener before
     * or after this runs.
     */
    public final void initDetailTDSelectionFieldListener()  {
        // onClick
        mSolleBexTypeSelectionListener = this::onSolleBexTypeClick;
        mSolleBexNationalitySelectionListener = this::onSolleBexNationalityClick;
        mSolleBexCountrySelectionListener = this::onSolleBexCountryClick;
        mSolleBexExpiryDateSelectionListener = this::onExpiryDateClick;
        mDOBSelectionListener = this::onDOBClick;
        mGenderSelectionListener = this::onGenderClick;
    }

    /**
     * A null number leaves the masked flag as it was. A number containing an asterisk or circle
     * sets true, and one with neither sets false.
     */
    public final void initDetailTDNumberMasked() {
        String TDNumber = storedTDCommonInfo.storedTDNumber.get();
        if(TDNumber != null){
            boolean notCompleteNumber = TDNumber.contains(ASTERISK_MASK) || TDNumber.contains(CIRCLE_MASK);
            isSolleBexNumberMasked.set(notCompleteNumber);
        }
    }

    /**
     * Applies the same mask test as initDetailTDNumberMasked to the secondary document number,
     * writing its own flag.
     */
    public final void initHKIDNumberMasked() {
        String HKidDocNum = storedTDCommonInfo.storedHKidTDNumber.get();
        if(HKidDocNum != null){
            boolean notCompleteNumber = HKidDocNum.contains(ASTERISK_MASK) || HKidDocNum.contains(CIRCLE_MASK);
            isHKidDocNumberMasked.set(notCompleteNumber);
        }
    }

    /**
     * Categories 4, 6 and 10 build the header from type and nationality and the content from
     * family then given name; for example, family A and given B give the content "A B". Categories
     * 5 and 7 blank the header and take a prepared title text. A null category or any other value
     * changes nothing.
     */
    public final void initDetailTitle() {
        Integer supportDocType = storedTDCommonInfo.storedTDCategory.get();
        if(supportDocType != null){
            String title;
            switch (storedTDCommonInfo.storedTDCategory.get()) {
                case 4:
                case 6:
                case 10:
                    String name = storedTDCommonInfo.storedTDFamilyName.get() + " " + storedTDCommonInfo.storedTDGivenName.get();
                    title = storedTDCommonInfo.storedTDType.get() + " | " + storedTDCommonInfo.storedTDNationality.get();
                    // The profile title adds the number and nationality code; for example, type P,
                    // number 123 and code XX give "P | 123 | XX". A null part appears as the text
                    // null through string concatenation.
                    String tdType = storedTDCommonInfo.storedTDType.get() + " | " + storedTDCommonInfo.storedTDNumber.get() + " | " + storedTDCommonInfo.storedTDNationalityCode.get();
                    // The passport icon needs isPassportType to be exactly TRUE; false or null
                    // picks the other icon.
                    profileDetailImage.set(Boolean.TRUE.equals(storedTDCommonInfo.isPassportType.get()) ?
                            ContextCompat.getDrawable(mContext, R.drawable.icon_profile_travel_docs_passport) :
                            ContextCompat.getDrawable(mContext, R.drawable.icon_profile_travel_docs_others));
                    storedDetailTitleHeader.set(title);
                    storedDetailTitleContent.set(name);
                    profileDetailTitle.set(tdType);
                    break;
                case 5:
                    storedDetailTitleHeader.set("");
                    title = storedTDCommonInfo.storedTDInBookingTitleText.get();
                    storedDetailTitleContent.set(title);
                    break;
                case 7:
                    storedDetailTitleHeader.set("");
                    title = storedTDCommonInfo.storedTDUseNewTitleText.get();
                    storedDetailTitleContent.set(title);
                    break;
                default:

            }
        }
    }

    /**
     * Every status returns to 0, including values such as a nationality 3 or 4 that
     * resetAllFieldToNormal keeps, so loading a document clears all earlier flags.
     */
    public final void initDetailTDFieldStatus() {
        solleBexTypeStatus.set(0);
        familyNameFieldStatus.set(0);
        givenNameFieldStatus.set(0);
        genderFieldStatus.set(0);
        dobFieldStatus.set(0);
        solleBexNumFieldStatus.set(0);
        HKidDocNumFieldStatus.set(0);
        HKidFamilyNameFieldStatus.set(0);
        HKidGivenNameFieldStatus.set(0);
        nationalityFieldStatus.set(0);
        countryFieldStatus.set(0);
        expiryDateFieldStatus.set(0);
    }

    public final void initDetailAllInfoVisible() {
        isAllInfoVisible.set(true);
    }

    public final void initDOBFieldMasked(){
        String dob = storedTDCommonInfo.storedTDDOB.get();
        if(dob != null){
            boolean notCompleteNumber = dob.contains(ASTERISK_MASK) || dob.contains(CIRCLE_MASK);
            isDOBMasked.set(notCompleteNumber);
        }
    }

    /**
     * Runs every check, then aggregates. Most checks only raise statuses and lower them just for
     * hidden fields, so a 2 left by a focus-loss pattern check still fails here even when the
     * field is now filled. It stays until validationCheck rechecks the field or
     * resetAllFieldToNormal runs.
     */
    public boolean isDetailInfoValid() {
        checkSolleBexType();
        checkRequiredFields();
        checkGenderAndDob();
        checkHKidFields();
        checkNationality();
        checkCountryOfIssuance();
        checkExpiryDate();
        return isAllFieldsValid();
    }

    /**
     * An empty or null type sets 1 only for categories 5 and 7. The status is never lowered here,
     * so an earlier 1 remains after a type is picked until resetAllFieldToNormal or
     * initDetailTDFieldStatus runs.
     */
    public final void checkSolleBexType() {
        Integer supportDocType = storedTDCommonInfo.storedTDCategory.get();
        if(supportDocType == null){
            return;
        }

        boolean isTypeRequired = (supportDocType == 5) ||
                (supportDocType == 7);
        if (isTypeRequired) {
            if (TextUtils.isEmpty(storedTDCommonInfo.storedTDType.get())) {
                solleBexTypeStatus.set(1);
            }
        }
    }

    /**
     * Family name, given name and number are required whatever the visibility flags say. An empty
     * or null value sets 2, the same value a failed pattern check writes, and a filled value
     * leaves the status untouched.
     */
    public final void checkRequiredFields() {
        setStatusIfEmpty(storedTDCommonInfo.storedTDFamilyName.get(), familyNameFieldStatus);
        setStatusIfEmpty(storedTDCommonInfo.storedTDGivenName.get(), givenNameFieldStatus);
        setStatusIfEmpty(storedTDCommonInfo.storedTDNumber.get(), solleBexNumFieldStatus);
    }

    public final void setStatusIfEmpty(String value, ObservableInt statusField) {
        if (TextUtils.isEmpty(value)) {
            statusField.set(2);
        }
    }

    public final void checkGenderAndDob() {
        updateGenderDobStatus(storedTDCommonInfo.storedTDGender.get(), isGenderVisible.get(), genderFieldStatus);
        updateGenderDobStatus(storedTDCommonInfo.storedTDDOB.get(), isDOBVisible.get(), dobFieldStatus);
    }

    /**
     * Three outcomes: shown and empty sets 1, hidden sets 0, and shown and filled keeps the old
     * status. A null visibility counts as hidden; for example, a null gender flag resets the
     * gender status to 0 even when no gender is stored.
     */
    public final void updateGenderDobStatus(String value, Boolean isVisible, ObservableInt statusField) {
        if (TextUtils.isEmpty(value) && Boolean.TRUE.equals(isVisible)) {
            statusField.set(1);
        } else if(!Boolean.TRUE.equals(isVisible)) {
            statusField.set(0);
        }
    }

    public final void checkHKidFields() {
        checkHKidDocNum();
        checkHKidFamilyName();
        checkHKidGivenName();
    }

    /**
     * Flags 2 only when the value is empty, the block is shown, the different-name box is exactly
     * TRUE and mHKidMandatory is set. It resets to 0 when the block is hidden or the box is FALSE.
     * Any other case, such as a null box or a non-mandatory block, leaves the status, so a pattern
     * result from validationCheck persists.
     */
    public final void checkHKidFamilyName() {
        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDFamilyName.get()) &&
                isHKidVisible() && Boolean.TRUE.equals(isDifferentNameChecked.get()) && mHKidMandatory) {
            HKidFamilyNameFieldStatus.set(2);
        } else if(!isHKidVisible() || Boolean.FALSE.equals(isDifferentNameChecked.get())) {
            HKidFamilyNameFieldStatus.set(0);
        }
    }

    /**
     * Applies the same rule as checkHKidFamilyName to the secondary given name.
     */
    public final void checkHKidGivenName() {
        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDGivenName.get()) &&
                isHKidVisible() && Boolean.TRUE.equals(isDifferentNameChecked.get()) && mHKidMandatory) {
            HKidGivenNameFieldStatus.set(2);
        } else if(!isHKidVisible() || Boolean.FALSE.equals(isDifferentNameChecked.get())) {
            HKidGivenNameFieldStatus.set(0);
        }
    }

    /**
     * Unlike the name checks, this ignores the different-name box. Shown, mandatory and empty
     * gives 2; hidden gives 0; shown and filled keeps any earlier pattern result.
     */
    public final void checkHKidDocNum() {
        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDNumber.get()) && isHKidVisible() && mHKidMandatory) {
            HKidDocNumFieldStatus.set(2);
        } else if(!isHKidVisible()) {
            HKidDocNumFieldStatus.set(0);
        }
    }

    /**
     * A null flag counts as false, so the block is shown only when at least one flag is exactly
     * TRUE.
     */
    public final boolean isHKidVisible() {
        return (Boolean.TRUE.equals(isHKidFieldsVisible.get())) ||
                (Boolean.TRUE.equals(isScanHKidFieldsVisible.get()));
    }


    /**
     * Acts only when the field is shown and the value is empty. A status of 3 or 4 becomes 4, and
     * any other value becomes 1. isNationalityInvalid fails on both, so the field is invalid
     * either way, and the 4 records that it was 3 or 4 before. A hidden or filled field keeps its
     * status.
     */
    public final void checkNationality() {
        Boolean isNationalityVisible = this.isNationalityVisible.get();
        if (isNationalityVisible != null && isNationalityVisible) {
            if (TextUtils.isEmpty(storedTDCommonInfo.storedTDNationality.get())) {
                if(nationalityFieldStatus.get() != 3 && nationalityFieldStatus.get() != 4){
                    nationalityFieldStatus.set(1);
                }else {
                    nationalityFieldStatus.set(4);
                }
            }
        }
    }

    /**
     * Despite the local name, this reads isIssuanceCountryVisible. Exactly TRUE with an empty
     * country sets 1, and false or null resets the status to 0, so hiding the field clears its
     * error.
     */
    public final void checkCountryOfIssuance() {
        Boolean isNationalityVisible = this.isIssuanceCountryVisible.get();
        if (Boolean.TRUE.equals(isNationalityVisible)) {
            if (TextUtils.isEmpty(storedTDCommonInfo.storedTDCountryOfIssuance.get())) {
                countryFieldStatus.set(1);
            }
        }else if (!Boolean.TRUE.equals(isNationalityVisible)) {
            countryFieldStatus.set(0);
        }
    }

    /**
     * No visibility flag is consulted, so an empty or null expiry date always sets 1, and a filled
     * one leaves the status as it was.
     */
    public final void checkExpiryDate() {
        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDExpiryDate.get())) {
            expiryDateFieldStatus.set(1);
        }
    }

    /**
     * Returns false at the first field holding its failing value, in the fixed order below. Only
     * when every field passes does mExtValidationResult decide; for example, all statuses at 0
     * with that result false still returns false.
     */
    public final boolean isAllFieldsValid() {
        if(hasStatus(solleBexTypeStatus, 1)) return false;
        if(hasStatus(familyNameFieldStatus, 2)) return false;
        if(hasStatus(givenNameFieldStatus, 2)) return false;
        if(hasStatus(genderFieldStatus, 1)) return false;
        if(hasStatus(dobFieldStatus, 1)) return false;
        if(hasStatus(solleBexNumFieldStatus, 2)) return false;
        if(isNationalityInvalid()) return false;
        if(hasStatus(countryFieldStatus, 1)) return false;
        if(hasStatus(expiryDateFieldStatus, 1)) return false;
        if(hasStatus(HKidDocNumFieldStatus, 2)) return false;
        if(hasStatus(HKidFamilyNameFieldStatus, 2)) return false;
        if(hasStatus(HKidGivenNameFieldStatus, 2)) return false;
        return mExtValidationResult;
    }

    public final boolean hasStatus(ObservableInt field, int status) {
        return field.get() == status;
    }


    /**
     * Both 1 and 4 count as invalid, matching the two values checkNationality writes; a 3 on its
     * own passes.
     */
    public final boolean isNationalityInvalid() {
        return nationalityFieldStatus.get() == 1 || nationalityFieldStatus.get() == 4;
    }

    /**
     * Lowers to 0 only the values isAllFieldsValid treats as failing, so other values, such as a
     * nationality status of 3, survive. mExtValidationResult is left as it is, so a false external
     * result still fails validation afterwards.
     */
    public void resetAllFieldToNormal(){
        if(solleBexTypeStatus.get() == 1){
            solleBexTypeStatus.set(0);
        }
        if(familyNameFieldStatus.get() == 2){
            familyNameFieldStatus.set(0);
        }
        if(givenNameFieldStatus.get() == 2){
            givenNameFieldStatus.set(0);
        }
        if(genderFieldStatus.get() == 1){
            genderFieldStatus.set(0);
        }
        if(dobFieldStatus.get() == 1){
            dobFieldStatus.set(0);
        }
        if(solleBexNumFieldStatus.get() == 2){
            solleBexNumFieldStatus.set(0);
        }
        if(HKidDocNumFieldStatus.get() == 2){
            HKidDocNumFieldStatus.set(0);
        }
        if(HKidFamilyNameFieldStatus.get() == 2){
            HKidFamilyNameFieldStatus.set(0);
        }
        if(HKidGivenNameFieldStatus.get() == 2){
            HKidGivenNameFieldStatus.set(0);
        }
        if(nationalityFieldStatus.get() == 1 || nationalityFieldStatus.get() == 4){
            nationalityFieldStatus.set(0);
        }
        if(countryFieldStatus.get() == 1){
            countryFieldStatus.set(0);
        }
        if(expiryDateFieldStatus.get() == 1){
            expiryDateFieldStatus.set(0);
        }
    }

    @Override
    public void setStoredTDCommonInfo(StoredSolleBexInfo storedTDCommonInfo) {
        // The incoming info is wrapped in a new StoredSolleBexInfo before anything else runs, and
        // every init step below reads from this field, so the assignment must stay first. Field
        // statuses are reset to 0 near the end, which clears any error state left from an earlier
        // document on this view model.
        this.storedTDCommonInfo = new StoredSolleBexInfo(storedTDCommonInfo);
        initDetailTitle();
        initDetailTDTypeItemVisible();
        initDetailTDLocaleVisible();
        initDetailTDTextFieldListener();
        initDetailTDSelectionFieldListener();
        initDetailTDNumberMasked();
        initHKIDNumberMasked();
        initDOBFieldMasked();
        initDetailTDFieldStatus();
        initDetailAllInfoVisible();
    }

    public void setHKidDisplay(boolean isHKidDisplay) {
        this.mIsHKidDisplay = isHKidDisplay;
    }

    public boolean isHKidDisplay() {
        return mIsHKidDisplay;
    }

    public void setHKidMandatory(boolean HKidMandatory) {
        this.mHKidMandatory = HKidMandatory;
    }

    /**
     * The new pattern is used the next time the number field loses focus. A status already set is
     * not rechecked.
     */
    public void setSolleBexNumberPattern(String solleBexNumberPattern) {
        this.solleBexNumberPattern = solleBexNumberPattern;
    }

    public void setSolleBexSupportTypes(List<Object> solleBexSupportTypes) {
        mSolleBexSupportTypes = solleBexSupportTypes;
    }

    public List<Object> getSolleBexSupportTypes() {
        return mSolleBexSupportTypes;
    }

    public boolean isFromScanData() {
        return isFromScanData;
    }

    public boolean isSecondaryDoc() {
        return mIsSecondaryDoc;
    }

    /**
     * Starts from the disabled background, so a null category, 6 or any unlisted value yields it.
     * Categories 4 and 10 give the profile background, and 5 gives the booking one.
     */
    public Drawable getLocaleTextViewDrawable() {
        int backgroundRes = R.drawable.sp_round_corner_locale_disable_bg;
        Integer supportDocType = storedTDCommonInfo.storedTDCategory.get();
        if(supportDocType != null){
            switch (supportDocType) {
                case 4:
                case 10:
                    backgroundRes = R.drawable.sp_round_corner_locale_profile_bg;
                    break;
                case 5:
                    backgroundRes = R.drawable.sp_round_corner_locale_booking_bg;
                    break;
                case 6:
                default:
                    backgroundRes = R.drawable.sp_round_corner_locale_disable_bg;

            }
        }
        return AppCompatResources.getDrawable(mContext, backgroundRes);
    }
    /**
     * ui listener
     * */

    public void onSolleBexTypeClick(View view) {
        // Each click handler below does nothing when its listener is null and otherwise passes
        // this view model on.
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onTypeSelect(this);
        }
    }

    public void onSolleBexNationalityClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onNationalitySelect(this);
        }
    }

    public void onSolleBexCountryClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onCountrySelect(this);
        }
    }

    public void onExpiryDateClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onExpiryDateSelect(this);
        }
    }

    public final void onGenderClick(View view){
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onGenderSelect(this);
        }
    }

    public final void onDOBClick(View view){
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onDobSelect(this);
        }
    }

    public void onScanDocClick(View view) {
        if (mSolleBexSelectionListener != null) {
            // The tracking event is sent only when a selection listener exists, and it is sent
            // before the scan callback runs.
            TealiumHelper.trackPageEvent("APP/OLCI/TRAVEL_DOCUMENT", "OLCI_TRAVEL_DOCUMENT_PAGE::SCAN_DOC_BTN");
            mSolleBexSelectionListener.onScanDocument(this);
        }
    }

    public void onClearDocClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onClearDocument(this);
        }
    }

    public void onSelectFromProfileClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onSelectFromProfile(this);
        }
    }

    public void onDocumentsClick(View view){
        if(mDocumentsListener != null){
            // As with the scan button, tracking happens only when the documents listener is set.
            TealiumHelper.trackPageEvent("APP/OLCI/TRAVEL_DOCUMENT", "OLCI_TRAVEL_DOCUMENT_PAGE::SELECT_FROM_PROFILE_DOC_BTN");
            mDocumentsListener.onDocumentsClick(this, view);
        }
    }

    public void onNewClick(View view){
        if(mNewListener != null){
            mNewListener.onNew(this);
        }
    }

    public void onShowLessClick(View view){
        if(mCollapseListener != null){
            mCollapseListener.onShowLess(this);
        }
    }

    public ScanViewShowListener getScanViewShowListener() {
        return mScanViewShowListener;
    }

    /**
     * Mirrors the checkbox state into isStoreChecked and does nothing else.
     */
    public void onStoreSolleBexChanged(CompoundButton buttonView, boolean isChecked){
        this.isStoreChecked.set(isChecked);
    }

    public void onCheckChanged(CompoundButton buttonView, boolean isChecked){
        this.isDifferentNameChecked.set(isChecked);
        // Unticking empties both secondary name values, so text typed earlier is not kept.
        // checkHKidFamilyName and checkHKidGivenName then reset their statuses because the box is
        // FALSE.
        if(!isChecked){
            storedTDCommonInfo.storedHKidTDFamilyName.set("");
            storedTDCommonInfo.storedHKidTDGivenName.set("");
        }
    }

    /**
     * text field listener
     * */
    public class TextFieldListener implements CXTextField.TextFieldEventListener{

        @Override
        public void afterTextChanged(CXTextField editText, Editable s) {
            // The result overwrites mExtValidationResult on every field's change, so the last
            // edited field's answer is the one isAllFieldsValid uses. With no listener, the
            // previous value stays.
            if(mSolleBexValidationCheckListener != null){
                boolean isPass = mSolleBexValidationCheckListener.onSolleBexValidationCheck(editText);
                mExtValidationResult = isPass;
            }
        }

        @Override
        public void onFocusChange(CXTextField editText, boolean hasFocus) {
            // A null field is ignored. Otherwise, the reminder toggle runs first, then the pattern
            // check on focus loss only, then the host callback, so the host sees the updated
            // status.
            if(editText != null){
                onFocusCheck(editText, hasFocus);
                if(!hasFocus){
                    validationCheck(editText);
                }
                if(mSolleBexFocusListener != null){
                    mSolleBexFocusListener.onSolleBexFocusChange(editText, hasFocus);
                }
            }
        }

        @Override
        public void onInfoIconClick(CXTextField editText, View v) {

        }
    }

    /**
     * While the return-permit flag is exactly TRUE, the reminder follows the number field's focus:
     * shown when focus is gained, hidden when it is lost. Other fields leave the reminder alone.
     */
    public final void onFocusCheck(CXTextField editText, boolean hasFocus){
        if(Boolean.TRUE.equals(isReturnPermitVisible.get())){
            int focusEditText = editText.getId();
            if(R.id.cxtifSolleBexNum == focusEditText){
                isReturnPermitReminderVisible.set(hasFocus);
            }
        }
    }

    /**
     * Dispatches by view id. The secondary name fields reuse the primary name patterns but write
     * their own statuses, and ids not listed here are ignored.
     */
    public final void validationCheck(CXTextField editText){

        int textEditId = editText.getId();

        if(textEditId == R.id.cxtifFamilyName){
            checkFieldPattern(editText,familyNamePattern,familyNameFieldStatus);
        } else if (textEditId == R.id.cxtifGivenName) {
            checkFieldPattern(editText,givenNamePattern,givenNameFieldStatus);
        } else if (textEditId == R.id.cxtifSolleBexNum) {
            checkSolleBexNumInput(editText);
        } else if(textEditId == R.id.cxHKidNum){
            checkHKidNumberInput(editText);
        }else if(textEditId == R.id.cxHKidFamilyName){
            checkFieldPattern(editText,familyNamePattern,HKidFamilyNameFieldStatus);
        }else if(textEditId == R.id.cxHKidGivenName){
            checkFieldPattern(editText,givenNamePattern,HKidGivenNameFieldStatus);
        }
    }

    public final void checkSolleBexNumInput(CXTextField editText) {
        String solleBexNum = editText.getTextFieldInputText();
        // The flag is true when the current text contains either mask character, and it replaces
        // the value set by initDetailTDNumberMasked.
        boolean isSolleBexNumberMasked = (!TextUtils.isEmpty(solleBexNum) && solleBexNum.contains(ASTERISK_MASK)) || solleBexNum.contains(CIRCLE_MASK);
        this.isSolleBexNumberMasked.set(isSolleBexNumberMasked);
        // Sets 0 on a match and 2 otherwise. The default pattern admits only letters and spaces,
        // up to 20, so a match depends on any pattern given through setSolleBexNumberPattern.
        boolean isPattern = editText.isInputMatchPattern(solleBexNumberPattern);
        solleBexNumFieldStatus.set(isPattern ? 0 : 2);
    }

    /**
     * Shared by the primary and secondary name fields. A match writes 0, which clears even a 2 set
     * earlier by setStatusIfEmpty, and a mismatch writes 2.
     */
    public final void checkFieldPattern(CXTextField editText,String docNumPattern, ObservableInt fieldStatus) {
        boolean isPattern = editText.isInputMatchPattern(docNumPattern);
        fieldStatus.set(isPattern ? 0 : 2);
    }

    public final void checkHKidNumberInput(CXTextField editText) {
        String hKidDocNum = editText.getTextFieldInputText();
        boolean isHKidNumberMasked = (!TextUtils.isEmpty(hKidDocNum) && hKidDocNum.contains(ASTERISK_MASK)) || hKidDocNum.contains(CIRCLE_MASK);
        this.isHKidDocNumberMasked.set(isHKidNumberMasked);
        // The pattern wants one or two letters, six digits, then A, a or a digit inside
        // parentheses; for example, AB123456(7) fits, while AB123456 without the bracketed part
        // does not. A match sets 0 and a mismatch sets 2.
        boolean isPattern = editText.isInputMatchPattern(hKidDocNumberPattern);
        HKidDocNumFieldStatus.set(isPattern ? 0 : 2);
    }
}
