/*
 * Backs a data-bound detail panel for one stored TD: it exposes observable titles, visibility
 * flags, mask flags and per-field status codes for layout bindings, and turns view clicks into
 * calls on listeners the host registers. setStoredTDCommonInfo has to run before the field
 * callbacks are used, because it installs the document data, builds the text-field and
 * selection-field listener objects, derives titles, visibility and masking, and resets every
 * status to 0. While the user types, DetailTDTextFieldListener checks each field's input against a
 * regex pattern, sets that field's status to 0 or 2, and then consults an optional external
 * validator and focus listener. isDetailInfoValid later marks empty required fields and returns
 * false on any error status, otherwise the last external result; resetAllFieldToNormal puts those
 * error codes back to 0.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.R;

import resources.ResourceDrawables;

import java.io.Serializable;
import java.util.List;

public class StoredTDDetailViewModel extends StoredTDBaseViewModel implements Serializable {
    private static final long serialVersionUID = 8823541794628137090L;

    /**
     * A stored or typed number or date that contains either mask character counts as masked; the
     * init*Masked methods and validationCheck test for both characters.
     */
    public static final String ASTERISK_MASK = "*";
    public static final String CIRCLE_MASK = "\u25CF";

    public final ObservableField<String> storedDetailTitleHeader = new ObservableField<>();
    public final ObservableField<String> storedDetailTitleContent = new ObservableField<>();
    /**
     * Set by initDetailTDTypeItemVisible: false only for category 4, true for any other non-null
     * category.
     */
    public final ObservableField<Boolean> isSolleBexTypeVisible = new ObservableField<>();
    /**
     * Gender and DOB start visible; isDetailInfoValid requires a gender or a DOB only while its
     * flag is true.
     */
    public final ObservableField<Boolean> isGenderVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isDOBVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isAllInfoVisible = new ObservableField<>();
    /**
     * Gates onFocusCheck: the return permit reminder is toggled by focus only while this is true.
     */
    public final ObservableField<Boolean> isReturnPermitVisible = new ObservableField<>(false);
    /**
     * isDetailInfoValid requires the HKid fields only when this is true and mHKidMandatory is set.
     */
    public final ObservableField<Boolean> isHKidFieldsVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isReturnPermitReminderVisible = new ObservableField<>(false);
    /**
     * Nationality and issuance country start visible; when either is false, isDetailInfoValid does
     * not flag it as empty.
     */
    public final ObservableField<Boolean> isNationalityVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isIssuanceCountryVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isSolleBexLocaleVisible = new ObservableField<>();
    public final ObservableField<Boolean> isSolleBexNumberMasked = new ObservableField<>();
    public final ObservableField<Boolean> isDOBMasked = new ObservableField<>();
    public final ObservableField<Boolean> isHKidDocNumberMasked = new ObservableField<>();
    /**
     * Status codes bound to each field: 0 is the normal state. Text fields get 2 when their input
     * fails a pattern or is empty; selection fields get 1 when nothing is chosen. Nationality can
     * also hold 3 or 4.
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
    /**
     * Created false in the constructor and updated by onCheckChanged; the HKid family and given
     * names are required only while it is true.
     */
    public ObservableField<Boolean> isDifferentNameChecked;
    /**
     * Letters and spaces only, 0 to 30 characters. "Mary Ann" matches, "O'Neil" fails on the
     * apostrophe, and 31 letters fail on length. The empty string also matches, which is why
     * isDetailInfoValid checks for empty names separately.
     */
    private static final String VALIDATION_REGEX = "^[A-Z a-z]{0,30}$";
    public ObservableField<Boolean> storedDetailTitleVisible = new ObservableField<>();
    public ObservableField<String> genderFieldTitle = new ObservableField<>();
    public ObservableField<String> genderFieldHint = new ObservableField<>();
    public ObservableField<String> genderFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> labelMale = new ObservableField<>();
    public ObservableField<String> labelFemale = new ObservableField<>();

    public ObservableField<String> solleBexTypeFieldTitle = new ObservableField<>();
    public ObservableField<String> solleBexTypeFieldHint = new ObservableField<>();
    public ObservableField<String> solleBexTypeErrorMsg = new ObservableField<>();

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
    public ObservableField<String> HKidTitle;
    public ObservableField<String> HKidDesc;
    public ObservableField<String> HKidDifferentNameContent;
    public ObservableField<String> returnPermitReminderField;
    public ObservableField<Drawable> returnPermitReminderImage;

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
     * Used to load the profile and locale background drawables.
     */
    private final Context mContext;
    /**
     * Only stored and returned here; nothing in this class reads the list.
     */
    private List<Object> mSolleBexSupportTypes;
    private OnSolleBexInfoSelectionListener mSolleBexSelectionListener;
    private OnDocumentsListener mDocumentsListener;
    private OnDetailCollapseListener mCollapseListener;
    private OnSolleBexFocusListener mSolleBexFocusListener;
    private OnNewListener mNewListener;
    private boolean mIsHKidDisplay;
    /**
     * Read on every isDetailInfoValid call; HKid fields are required only when it is true.
     */
    private boolean mHKidMandatory;
    /**
     * Each method receives this view model, so the host knows which detail panel raised the
     * selection.
     */
    public interface OnSolleBexInfoSelectionListener {
        void onSolleBexTypeSelect(StoredTDDetailViewModel viewModel);

        void onSolleBexNationalitySelect(StoredTDDetailViewModel viewModel);

        void onSolleBexCountrySelect(StoredTDDetailViewModel viewModel);

        void onSolleBexExpiryDateSelect(StoredTDDetailViewModel viewModel);

        void onGenderSelect(StoredTDDetailViewModel viewModel);

        void onDOBSelect(StoredTDDetailViewModel viewModel);
    }

    public interface OnDocumentsListener {
        void onDocumentsSelect(StoredTDDetailViewModel viewModel, View view);
    }

    public interface OnDetailCollapseListener {
        void onDetailCollapse(StoredTDDetailViewModel viewModel);
    }

    public interface OnNewListener {
        void onNew(StoredTDDetailViewModel viewModel);
    }

    /**
     * Called after onFocusCheck, and only for a non-null text field.
     */
    public interface OnSolleBexFocusListener {
        void onSolleBexFocusChange(CXTextField cxTextField, boolean b);
    }

    public ObservableField<String> selectDocFromProfile;
    public ObservableField<String> profileDetailHeader;
    /**
     * For category 4, initDetailTitle fills profileDetailImage and profileDetailTitle.
     */
    public ObservableField<Drawable> profileDetailImage;
    public ObservableField<String> profileDetailTitle;

    public ObservableField<String> profileDetailFooter;
    public ObservableField<String> profileDocumentsTitle;
    public ObservableField<String> profileDocumentNew;

    public ObservableField<String> storeTdTitle;
    public ObservableField<String> storeTdContent;
    /**
     * Mirrors the store checkbox through onStoreSolleBexChanged; starts false.
     */
    public ObservableField<Boolean> isStoreChecked;
    public ObservableField<Boolean> isStoreVisible;

    /**
     * Each starts as VALIDATION_REGEX, except the HKid number pattern, and can be replaced by its
     * setter. validationCheck reads them on every text change, so a new pattern applies from the
     * next edit.
     */
    private String familyNamePattern;
    private String givenNamePattern;
    private String solleBexNumberPattern;
    private String hKidDocNumberPattern;

    /**
     * Its boolean result is kept in mExtValidationResult, which isDetailInfoValid returns last.
     */
    private OnSolleBexValidationCheckListener mSolleBexValidationCheckListener;

    /**
     * Public so layout bindings can pass them to the fields; they stay null until
     * setStoredTDCommonInfo builds them.
     */
    public CXTextField.TextFieldEventListener mSolleBexTextFieldListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mSolleBexTypeSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mSolleBexNationalitySelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mSolleBexCountrySelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mSolleBexExpiryDateSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mGenderSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mDOBSelectionListener;

    /**
     * The HKid pattern takes one or two letters, six digits, then one letter or digit in
     * parentheses. "A123456(7)" and "AB987654(A)" match, while "A12345(7)" fails because it has
     * five digits. The context is kept for drawable lookups.
     */
    public StoredTDDetailViewModel(final Context context) {
        this.familyNamePattern = VALIDATION_REGEX;
        this.givenNamePattern = VALIDATION_REGEX;
        this.solleBexNumberPattern = VALIDATION_REGEX;
        this.hKidDocNumberPattern = "^[A-Za-z]{1,2}\\d{6}\\([A-Za-z0-9]\\)$";

        this.isDifferentNameChecked = new ObservableField<>(false);
        this.storeTdTitle = new ObservableField<>();
        this.storeTdContent = new ObservableField<>();
        this.isStoreChecked = new ObservableField<>(false);
        this.isStoreVisible = new ObservableField<>(false);

        this.HKidTitle = new ObservableField<>();
        this.HKidDesc = new ObservableField<>();
        this.HKidDifferentNameContent = new ObservableField<>();
        this.returnPermitReminderField = new ObservableField<>();
        this.returnPermitReminderImage = new ObservableField<>();
        this.profileDetailHeader = new ObservableField<>();
        this.profileDetailImage = new ObservableField<>();
        this.profileDetailTitle = new ObservableField<>();

        this.profileDetailFooter = new ObservableField<>();
        this.profileDocumentsTitle = new ObservableField<>();
        this.profileDocumentNew = new ObservableField<>();
        this.selectDocFromProfile = new ObservableField<>();
        mContext = context;
    }

    /**
     * The selection click handlers do nothing until setSolleBexSelectionListener has supplied a
     * listener.
     */
    public void onSolleBexCountryClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onSolleBexCountrySelect(this);
        }
    }

    public void onSolleBexNationalityClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onSolleBexNationalitySelect(this);
        }
    }

    public void onSolleBexTypeClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onSolleBexTypeSelect(this);
        }
    }

    public void onExpiryDateClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onSolleBexExpiryDateSelect(this);
        }
    }

    /**
     * Keeps isStoreChecked in step with the checkbox so other code can read the choice without
     * holding the view.
     */
    public void onStoreSolleBexChanged(CompoundButton compoundButton, boolean isChecked) {
        isStoreChecked.set(isChecked);
    }

    /**
     * Unchecking clears the HKid names so that names typed while it was checked do not stay in
     * storedTDCommonInfo once those names are no longer validated.
     */
    public void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        isDifferentNameChecked.set(isChecked);
        if (!isChecked) {
            storedTDCommonInfo.storedHKidTDFamilyName.set("");
            storedTDCommonInfo.storedHKidTDGivenName.set("");
        }
    }

    public interface OnSolleBexValidationCheckListener {
        boolean onSolleBexValidationCheck(CXTextField cxTextField);
    }

    /**
     * Unlike the other callbacks, this one also passes the clicked view to the listener.
     */
    public void onDocumentsClick(View view) {
        if (mDocumentsListener != null) {
            mDocumentsListener.onDocumentsSelect(this, view);
        }
    }

    public void onNewClick(View view) {
        if (mNewListener != null) {
            mNewListener.onNew(this);
        }
    }

    /**
     * Asks the host to collapse the panel; it does nothing without a collapse listener.
     */
    public void onShowLessClick(View view) {
        if (mCollapseListener != null) {
            mCollapseListener.onDetailCollapse(this);
        }
    }

    /**
     * Private; reached only through mGenderSelectionListener, just as onDOBClick is reached only
     * through mDOBSelectionListener.
     */
    private void onGenderClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onGenderSelect(this);
        }
    }

    private void onDOBClick(View view) {
        if (mSolleBexSelectionListener != null) {
            mSolleBexSelectionListener.onDOBSelect(this);
        }
    }

    /**
     * Builds the title texts from the category. For category 4 with family "DOE", given "JANE",
     * type "Passport", nationality "Ghana", number "K1234567" and code "GHA", content is "DOE
     * JANE", header is "Passport | Ghana" and detailTitle is "Passport | K1234567 | GHA".
     * Categories 5 and 7 clear the header and use their preset title text. Any other category, or
     * a null one, leaves the title fields unchanged.
     */
    private void initDetailTitle() {
        Integer type = storedTDCommonInfo.storedTDCategory.get();
        if (type != null) {
            // 4: profile document, 5: document in booking, 7: new document
            switch (type) {
                case 4:
                    String content = storedTDCommonInfo.storedTDFamilyName.get()
                            + ' '
                            + storedTDCommonInfo.storedTDGivenName.get();

                    String header = storedTDCommonInfo.storedTDType.get()
                            + " | "
                            + storedTDCommonInfo.storedTDNationality.get();

                    String detailTitle = storedTDCommonInfo.storedTDType.get()
                            + " | "
                            + storedTDCommonInfo.storedTDNumber.get()
                            + " | "
                            + storedTDCommonInfo.storedTDNationalityCode.get();

                    // A passport gets the passport icon; a null or false isPassportType gets the
                    // other-documents icon.
                    profileDetailImage.set(Boolean.TRUE.equals(storedTDCommonInfo.isPassportType.get()) ? ContextCompat.getDrawable(mContext, R.drawable.icon_profile_travel_docs_passport) : ContextCompat.getDrawable(mContext, R.drawable.icon_profile_travel_docs_others));
                    storedDetailTitleHeader.set(header);
                    storedDetailTitleContent.set(content);

                    profileDetailTitle.set(detailTitle);
                    break;
                case 5:
                    storedDetailTitleHeader.set("");
                    storedDetailTitleContent.set(storedTDCommonInfo.storedTDInBookingTitleText.get());
                    break;
                case 7:
                    storedDetailTitleHeader.set("");
                    storedDetailTitleContent.set(storedTDCommonInfo.storedTDUseNewTitleText.get());
                    break;
                default:
                    break;
            }
        }
    }

    private void initDOBFieldMasked() {
        String dob = storedTDCommonInfo.storedTDDOB.get();
        if (dob != null) {
            isDOBMasked.set(dob.contains(ASTERISK_MASK) || dob.contains(CIRCLE_MASK));
        }
    }

    private void initDetailAllInfoVisible() {
        isAllInfoVisible.set(true);
    }

    /**
     * Runs in setStoredTDCommonInfo so that error codes from a previously shown document do not
     * carry over to the new one.
     */
    private void initDetailTDFieldStatus() {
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

    /**
     * The locale view is hidden for booking (5) and new (7) documents and shown for any other
     * non-null category. A null category leaves the flag unchanged.
     */
    private void initDetailTDLocaleVisible() {
        Integer type = storedTDCommonInfo.storedTDCategory.get();
        if (type != null) {
            isSolleBexLocaleVisible.set(type != 7 && type != 5);
        }
    }

    /**
     * A null number leaves the flag unchanged, so it keeps its previous value.
     */
    private void initDetailTDNumberMasked() {
        String number = storedTDCommonInfo.storedTDNumber.get();
        if (number != null) {
            isSolleBexNumberMasked.set(number.contains(ASTERISK_MASK) || number.contains(CIRCLE_MASK));
        }
    }

    /**
     * The lambdas call the click methods, which read mSolleBexSelectionListener when the click
     * happens, so a listener set after this point is still used.
     */
    private void initDetailTDSelectionFieldListener() {
        mSolleBexTypeSelectionListener = view -> onSolleBexTypeClick(view);
        mSolleBexNationalitySelectionListener = view -> onSolleBexNationalityClick(view);
        mSolleBexCountrySelectionListener = view -> onSolleBexCountryClick(view);
        mSolleBexExpiryDateSelectionListener = view -> onExpiryDateClick(view);
        mDOBSelectionListener = view -> onDOBClick(view);
        mGenderSelectionListener = view -> onGenderClick(view);
    }

    /**
     * A fresh listener instance is created on every setStoredTDCommonInfo call.
     */
    private void initDetailTDTextFieldListener() {
        mSolleBexTextFieldListener = new DetailTDTextFieldListener();
    }

    private void initDetailTDTypeItemVisible() {
        Integer type = storedTDCommonInfo.storedTDCategory.get();
        if (type != null) {
            isSolleBexTypeVisible.set(type != 4);
        }
    }

    /**
     * Same masking test as the main number, applied to the HKid number.
     */
    private void initHKIDNumberMasked() {
        String number = storedTDCommonInfo.storedHKidTDNumber.get();
        if (number != null) {
            isHKidDocNumberMasked.set(number.contains(ASTERISK_MASK) || number.contains(CIRCLE_MASK));
        }
    }

    public void setSolleBexSelectionListener(OnSolleBexInfoSelectionListener solleBexSelectionListener) {
        mSolleBexSelectionListener = solleBexSelectionListener;
    }

    public void setOnDocumentsListener(OnDocumentsListener documentsListener) {
        mDocumentsListener = documentsListener;
    }

    public void setOnDetailCollapseListener(OnDetailCollapseListener collapseListener) {
        mCollapseListener = collapseListener;
    }

    public void setOnNewListener(OnNewListener newListener) {
        mNewListener = newListener;
    }

    public void setSolleBexSupportTypes(List<Object> solleBexSupportTypes) {
        mSolleBexSupportTypes = solleBexSupportTypes;
    }

    public List<Object> getSolleBexSupportTypes() {
        return mSolleBexSupportTypes;
    }

    /**
     * Reads the category on each call, so it follows the latest setStoredTDCommonInfo. Category 4
     * gets the profile background and category 5 the booking background.
     */
    public Drawable getLocaleTextViewDrawable() {
        Integer type = storedTDCommonInfo.storedTDCategory.get();
        // A null category, and any category other than 4 or 5, gets the disabled background.
        int resId = R.drawable.sp_round_corner_locale_disable_bg;
        if (type != null) {
            switch (type) {
                case 4:
                    resId = R.drawable.sp_round_corner_locale_profile_bg;
                    break;
                case 5:
                    resId = R.drawable.sp_round_corner_locale_booking_bg;
                    break;
                case 6:
                    resId = R.drawable.sp_round_corner_locale_disable_bg;
                    break;
                default:
                    resId = R.drawable.sp_round_corner_locale_disable_bg;
                    break;
            }
        }
        return ResourceDrawables.getDrawable(mContext, resId);
    }

    public void setSolleBexFocusListener(OnSolleBexFocusListener solleBexFocusListener) {
        mSolleBexFocusListener = solleBexFocusListener;
    }

    /**
     * An inner class, so it reaches the view model's patterns, status fields and listeners
     * directly.
     */
    public class DetailTDTextFieldListener implements CXTextField.TextFieldEventListener {

        /**
         * Runs the local pattern check first and then the external validator. The external result
         * overwrites mExtValidationResult on every edit of any field, so isDetailInfoValid returns
         * whatever the most recently edited field produced. The external validator is called even
         * when cxTextField is null.
         */
        @Override
        public void afterTextChanged(CXTextField cxTextField, Editable editable) {
            if (cxTextField != null) {
                validationCheck(cxTextField);
            }

            if (mSolleBexValidationCheckListener != null) {
                mExtValidationResult = mSolleBexValidationCheckListener.onSolleBexValidationCheck(cxTextField);
            }
        }

        /**
         * For a null field, both the local reminder check and the external focus listener are
         * skipped.
         */
        @Override
        public void onFocusChange(CXTextField cxTextField, boolean b) {
            if (cxTextField != null) {
                onFocusCheck(cxTextField, b);

                if (mSolleBexFocusListener != null) {
                    mSolleBexFocusListener.onSolleBexFocusChange(cxTextField, b);
                }
            }
        }

        @Override
        public void onInfoIconClick(CXTextField cxTextField, View view) {
            // Do nothing
        }
    }

    /**
     * While the return permit is visible, the reminder shows as the number field gains focus and
     * hides as it loses focus. Other fields, or a hidden return permit, leave the reminder
     * unchanged.
     */
    private void onFocusCheck(CXTextField cxTextField, boolean b) {
        if (Boolean.TRUE.equals(isReturnPermitVisible.get())) {
            int viewId = cxTextField.getId();
            if (R.id.cxtifSolleBexNum == viewId) {
                isReturnPermitReminderVisible.set(b);
            }
        }
    }

    /**
     * Chooses the field by view id and sets only that field's status, 0 on a match and 2
     * otherwise. Fields with any other id are left untouched.
     */
    private void validationCheck(CXTextField cxTextField) {
        int viewId = cxTextField.getId();
        if (R.id.cxtifFamilyName == viewId) {
            if (!cxTextField.isInputMatchPattern(familyNamePattern)) {
                familyNameFieldStatus.set(2);
            } else {
                familyNameFieldStatus.set(0);
            }
        } else if (R.id.cxtifGivenName == viewId) {
            if (!cxTextField.isInputMatchPattern(givenNamePattern)) {
                givenNameFieldStatus.set(2);
            } else {
                givenNameFieldStatus.set(0);
            }
        } else if (R.id.cxtifSolleBexNum == viewId) {
            // The masked flag follows the current input, so typing over masked text clears it:
            // "****1234" counts as masked, while "AB1234" does not.
            String str = cxTextField.getTextFieldInputText();

            isSolleBexNumberMasked.set((!TextUtils.isEmpty(str) && str.contains(ASTERISK_MASK)) || str.contains(CIRCLE_MASK));

            if (!cxTextField.isInputMatchPattern(solleBexNumberPattern)) {
                solleBexNumFieldStatus.set(2);
            } else {
                solleBexNumFieldStatus.set(0);
            }
        } else if (R.id.cxHKidNum == viewId) {
            String str = cxTextField.getTextFieldInputText();
            isHKidDocNumberMasked.set((!TextUtils.isEmpty(str) && str.contains(ASTERISK_MASK)) || str.contains(CIRCLE_MASK));
            // The HKid number is checked against its own pattern, which setHKidNumberPattern can
            // replace.
            HKidDocNumFieldStatus.set(cxTextField.isInputMatchPattern(hKidDocNumberPattern) ? 0 : 2);

        } else if (R.id.cxHKidFamilyName == viewId) {
            // The HKid name fields reuse the main family-name and given-name patterns.
            HKidFamilyNameFieldStatus.set(cxTextField.isInputMatchPattern(familyNamePattern) ? 0 : 2);
        } else if (R.id.cxHKidGivenName == viewId) {
            HKidGivenNameFieldStatus.set(cxTextField.isInputMatchPattern(givenNamePattern) ? 0 : 2);
        }
    }

    /**
     * Starts true, so without an external validator the result of isDetailInfoValid depends only
     * on the statuses.
     */
    private boolean mExtValidationResult = true;

    /**
     * Works in two phases. First it marks empty required fields; this never clears a status, so
     * errors that validationCheck set while the user typed remain. Then it checks each status in a
     * fixed order and returns false at the first error. For example, a family name "Smith1" that
     * was set to 2 on typing is non-empty but still returns false.
     */
    public boolean isDetailInfoValid() {
        Integer type = storedTDCommonInfo.storedTDCategory.get();
        // Type is required only for booking (5) and new (7) documents; category 4 hides the type
        // item through initDetailTDTypeItemVisible.
        if (type != null && (type == 5 || type == 7) && TextUtils.isEmpty(storedTDCommonInfo.storedTDType.get())) {
            solleBexTypeStatus.set(1);

        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDFamilyName.get())) {
            familyNameFieldStatus.set(2);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDGivenName.get())) {
            givenNameFieldStatus.set(2);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDGender.get()) && Boolean.TRUE.equals(isGenderVisible.get())) {
            genderFieldStatus.set(1);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDDOB.get()) && Boolean.TRUE.equals(isDOBVisible.get())) {
            dobFieldStatus.set(1);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDNumber.get())) {
            solleBexNumFieldStatus.set(2);
        }

        // The HKid number needs the fields to be visible and mandatory; the two HKid names below
        // also need isDifferentNameChecked.
        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDNumber.get()) && isHKidFieldsVisible.get() && mHKidMandatory) {
            HKidDocNumFieldStatus.set(2);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDFamilyName.get()) && isHKidFieldsVisible.get() && isDifferentNameChecked.get() && mHKidMandatory) {
            HKidFamilyNameFieldStatus.set(2);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDGivenName.get()) && isHKidFieldsVisible.get() && isDifferentNameChecked.get() && mHKidMandatory) {
            HKidGivenNameFieldStatus.set(2);
        }

        // An empty nationality becomes 4 if its status was already 3 or 4, and 1 otherwise; both 1
        // and 4 count as errors below. For example, status 3 with no nationality becomes 4 and
        // fails.
        Boolean isNationalityVisible = this.isNationalityVisible.get();
        if (null != isNationalityVisible && isNationalityVisible) {
            if (TextUtils.isEmpty(storedTDCommonInfo.storedTDNationality.get())) {
                if (nationalityFieldStatus.get() == 3 || nationalityFieldStatus.get() == 4) {
                    nationalityFieldStatus.set(4);
                } else {
                    nationalityFieldStatus.set(1);
                }
            }
        }

        if (isIssuanceCountryVisible.get() && TextUtils.isEmpty(storedTDCommonInfo.storedTDCountryOfIssuance.get())) {
            countryFieldStatus.set(1);
        }

        // The expiry date is required regardless of any visibility flag.
        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDExpiryDate.get())) {
            expiryDateFieldStatus.set(1);
        }

        if (solleBexTypeStatus.get() == 1) {
            return false;
        }

        if (familyNameFieldStatus.get() == 2) {
            return false;
        }

        if (givenNameFieldStatus.get() == 2) {
            return false;
        }

        if (genderFieldStatus.get() == 1) {
            return false;
        }

        if (dobFieldStatus.get() == 1) {
            return false;
        }

        if (solleBexNumFieldStatus.get() == 2) {
            return false;
        }

        if (nationalityFieldStatus.get() == 1 || nationalityFieldStatus.get() == 4) {
            return false;
        }

        if (countryFieldStatus.get() == 1) {
            return false;
        }

        if (expiryDateFieldStatus.get() == 1) {
            return false;
        }

        if (HKidDocNumFieldStatus.get() == 2) {
            return false;
        }

        if (HKidFamilyNameFieldStatus.get() == 2) {
            return false;
        }

        if (HKidGivenNameFieldStatus.get() == 2) {
            return false;
        }

        // With no status errors, the most recent external validation result decides.
        return mExtValidationResult;
    }

    /**
     * Clears only the error codes that isDetailInfoValid checks; nationality status 3 and any
     * other value stay as they are. mExtValidationResult is not reset.
     */
    public void resetAllFieldToNormal() {
        if (solleBexTypeStatus.get() == 1) {
            solleBexTypeStatus.set(0);
        }

        if (familyNameFieldStatus.get() == 2) {
            familyNameFieldStatus.set(0);
        }

        if (givenNameFieldStatus.get() == 2) {
            givenNameFieldStatus.set(0);
        }

        if (genderFieldStatus.get() == 1) {
            genderFieldStatus.set(0);
        }

        if (dobFieldStatus.get() == 1) {
            dobFieldStatus.set(0);
        }

        if (solleBexNumFieldStatus.get() == 2) {
            solleBexNumFieldStatus.set(0);
        }

        if (HKidDocNumFieldStatus.get() == 2) {
            HKidDocNumFieldStatus.set(0);
        }

        if (HKidFamilyNameFieldStatus.get() == 2) {
            HKidFamilyNameFieldStatus.set(0);
        }

        if (HKidGivenNameFieldStatus.get() == 2) {
            HKidGivenNameFieldStatus.set(0);
        }


        if (nationalityFieldStatus.get() == 1 | nationalityFieldStatus.get() == 4) {
            nationalityFieldStatus.set(0);
        }

        if (countryFieldStatus.get() == 1) {
            countryFieldStatus.set(0);
        }

        if (expiryDateFieldStatus.get() == 1) {
            expiryDateFieldStatus.set(0);
        }

    }

    /**
     * Every init step reads this.storedTDCommonInfo, so it is replaced first with a new
     * StoredTDCommonInfo built from the argument. The listener fields are built here, so bindings
     * that read them before the first call see null.
     */
    @Override
    public void setStoredTDCommonInfo(StoredTDCommonInfo storedTDCommonInfo) {
        this.storedTDCommonInfo = new StoredTDCommonInfo(storedTDCommonInfo);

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

    /**
     * Pattern setters do not recheck existing input; a field's status changes only on its next
     * text change.
     */
    public void setSolleBexNumberPattern(String pattern) {
        this.solleBexNumberPattern = pattern;
    }

    public void setFamilyNamePattern(String pattern) {
        this.familyNamePattern = pattern;
    }

    public void setGivenNamePattern(String pattern) {
        this.givenNamePattern = pattern;
    }

    public void setSolleBexValidationCheckListener(OnSolleBexValidationCheckListener solleBexValidationCheckListener) {
        mSolleBexValidationCheckListener = solleBexValidationCheckListener;
    }

    public boolean isHKidDisplay() {
        return mIsHKidDisplay;
    }

    public void setHKidDisplay(boolean HKidDisplay) {
        mIsHKidDisplay = HKidDisplay;
    }

    public boolean isHKidMandatory() {
        return mHKidMandatory;
    }

    /**
     * Takes effect at the next isDetailInfoValid call; current statuses are not changed.
     */
    public void setHKidMandatory(boolean mandatory) {
        mHKidMandatory = mandatory;
    }

    public void setHKidNumberPattern(String pattern) {
        this.hKidDocNumberPattern = pattern;
    }
}
