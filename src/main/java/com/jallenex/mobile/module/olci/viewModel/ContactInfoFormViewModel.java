/*
 * Backs a check-in contact form with three optional sections: the passenger's own phone and email,
 * an emergency contact, and a US destination address. The UI binds to the LiveData and
 * ObservableField members and reports focus changes and text edits through the listener objects
 * built in the init methods. Each validate method checks one field against its pattern and any
 * matching server error in mSubmissionErrorList, then writes an error message and a field state (0
 * normal, 2 error) back for the view. validateAll runs the validators for the displayed sections,
 * and saveToPassengerDetails copies the displayed sections into a BookingPassenger. Values
 * containing masked characters skip pattern checks until the user replaces them.
 */
package com.jallenex.mobile.module.olci.viewModel;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.BookingHelper;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DestinationAddress;
import com.jallenex.mobile.uicomponent.CXGroupField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.mmb.passenger.BookingPassenger;


public class ContactInfoFormViewModel extends ViewModel {
    /**
     * Each validator uses one of these patterns. Each *_MAX constant equals the upper length bound
     * of its pattern, and the afterTextChanged listeners use it to cut input to a length the
     * pattern can still accept.
     */
    public static final String PT_USERNAME = "^[a-zA-Z ]{0,64}$";
    public static final String PT_EMAIL = "^[a-zA-Z0-9\\u007F-\\uffff!#$%&'*+\\/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9\\u007F-\\uffff!#$%&'*+\\/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,}$";
    public static final String PT_PHONENUM = "^[0-9]{5,15}$";
    public static final String PT_STREET = "^[a-zA-Z0-9 ]{0,25}$";
    public static final int PT_STREET_MAX = 25;
    public static final String PT_CITY = "^[a-zA-Z ]{0,35}$";
    public static final int PT_CITY_MAX = 35;
    /**
     * The pattern needs exactly five digits, so with PT_ZIP_MAX a sixth typed digit is removed
     * before validation ever sees it.
     */
    public static final String PT_ZIP_CODE = "^[0-9]{5}$";
    public static final int PT_ZIP_MAX = 5;
    /**
     * The pattern applies only when the displayed country code equals COUNTRY_NUMBER_CODE_HKG. It
     * requires eight digits with the first in 4–9, so "91234567" passes and "31234567" fails.
     */
    public static final String PT_HKG_PHONENUM = "^[4-9]\\d{7}$";
    /**
     * This is compared with the display form of the code, which carries the leading "+", not with
     * the bare numeric value.
     */
    public static final String COUNTRY_NUMBER_CODE_HKG = "+852";

    /**
     * validateAll clears this list and refills it with the view ids of failed fields, in section
     * order. The getter returns this same list object, so a caller's reference sees the next
     * refill.
     */
    private final List<Integer> mValidateFailedViewIdList = new ArrayList<>();
    /**
     * Holds the last focus state reported for the phone field. validateBasicInfoPhone uses it so
     * that the reminder message appears only while the field still has focus.
     */
    private boolean phoneFieldFocus = false;
    /**
     * Same role as phoneFieldFocus, for the email field, read by validateBasicInfoEmail.
     */
    private boolean emailFieldFocus = false;

    /**
     * Holds server-side errors from a submission. The validators look up codes here to show the
     * server message. Each property callback calls BookingHelper.removeErrorByCode on it when its
     * field changes. The callbacks read this field at call time, so a list set later through
     * setSubmissionErrorList is the one they act on.
     */
    private List<RetrofitErrorModel.ErrorModel> mSubmissionErrorList = new ArrayList<>();

    private BasicInfoPhoneCodeClickListener mOnBasicInfoPhoneNumCodeClickListener;
    private EmergencyContactPhoneCodeClickListener mOnEmergencyContactPhoneNumCodeClickListener;
    private USDAStateClickListener mOnUSDAStateClickListener;
    private CopyInfoListener mOnCopyInfoListener;

    /**
     * Forwards a click straight to the CopyInfoListener given to setCopyInfoListener, so that
     * listener has to be registered before the copy button can be clicked.
     */
    public View.OnClickListener mOnCopyInfoClickInterface;

    public interface BasicInfoPhoneCodeClickListener {
        void onClick();
    }

    public interface EmergencyContactPhoneCodeClickListener {
        void onClick();
    }

    public interface CopyInfoListener {
        void onClick();
    }

    public interface USDAStateClickListener {
        void onClick();
    }

    // Top Panel Header
    public final String mBasicInfoHeader;
    /**
     * The view chooses between this and mEmergencyContactHeader. Both are read once in the
     * constructor.
     */
    public final String mEmergencyContactHeader;
    public final String mEmergencyContactMandatoryHeader;
    public final String mUSDAHeader;

    // Error Text
    public final String mBasicInfoPhoneNumberErrStr;
    public final String mBasicInfoEmailErrStr;
    public final String mEmergencyContactNameErrStr;
    public final String mEmergencyContactPhoneNumberErrStr;
    public final String mUSDAStreetErrStr;
    public final String mUSDACityErrStr;
    public final String mUSDAStateErrStr;
    public final String mUSDAZipCodeErrStr;

    // Basic Information
    public MutableLiveData<Boolean> isBasicInfoDisplay = new MutableLiveData<>();
    /**
     * When TRUE, an empty phone or email is accepted. The validators pass FALSE.equals(this) as
     * the allow-empty flag, so a null value counts as mandatory too.
     */
    public MutableLiveData<Boolean> isBasicInfoMandatory = new MutableLiveData<>();
    public MutableLiveData<String> mBasicInfoPhoneNumberTitle = new MutableLiveData<>();
    public MutableLiveData<String> mBasicInfoPhoneNumberHint = new MutableLiveData<>();
    public MutableLiveData<String> mBasicInfoPhoneNumberErrMsg = new MutableLiveData<>();
    /**
     * 0 is the normal state and 2 the error state. The validators and the focus listeners write
     * it, and it drives the reminder messages.
     */
    public MutableLiveData<Integer> mBasicInfoPhoneNumberFieldState = new MutableLiveData<>();
    /**
     * TRUE while the current value contains masked characters. Validation is then skipped, and the
     * flag is cleared once the value has none.
     */
    public MutableLiveData<Boolean> mBasicInfoPhoneNumberFieldMasked = new MutableLiveData<>();

    /**
     * Two-way bound phone digits, without the country code. A change removes the phone-related
     * server errors through the callback added in initBasicInfo.
     */
    public ObservableField<String> mBasicInfoPhoneNumber = new ObservableField<>("");
    public MutableLiveData<String> mBasicInfoPhoneNumberCodeDisplay = new MutableLiveData<>();
    /**
     * The bare numeric country code that saveToPassengerDetails stores.
     * mBasicInfoPhoneNumberCodeDisplay holds the same code with "+" for display and HKG matching.
     */
    public MutableLiveData<String> mBasicInfoPhoneNumberCodeValue = new MutableLiveData<>();
    public MutableLiveData<Integer> mBasicInfoPhoneNumberShowMoreIcon = new MutableLiveData<>();
    public MutableLiveData<String> mBasicInfoEmailTitle = new MutableLiveData<>();
    public MutableLiveData<String> mBasicInfoEmailHint = new MutableLiveData<>();
    public MutableLiveData<String> mBasicInfoEmailErrMsg = new MutableLiveData<>();
    public MutableLiveData<Integer> mBasicInfoEmailFieldState = new MutableLiveData<>();
    public MutableLiveData<Boolean> mBasicInfoEmailFieldMasked = new MutableLiveData<>();
    /**
     * TRUE only while the phone field has focus and is in state 0, as set by the focus listener
     * and validateBasicInfoPhone.
     */
    public MutableLiveData<Boolean> mDisplayPhoneReminderMessage = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> mDisplayEmailReminderMessage = new MutableLiveData<>(false);
    public ObservableField<String> mBasicInfoEmail = new ObservableField<>("");
    public CXTextField.TextFieldEventListener mBasicInfoEmailListener;
    public CXGroupField.ActionListener mBasicInfoPhoneNumberListener;

    // Copy Information
    public MutableLiveData<Boolean> isCopyInfoPanelDisplay;
    public MutableLiveData<String> mCopyInfoLabel;
    public MutableLiveData<String> mBtnCopyText;
    /**
     * Starts as true.
     */
    public MutableLiveData<Boolean> mIsMaskCopyInfoLabel = new MutableLiveData<>(true);

    // Emergency Contact
    public MutableLiveData<Boolean> isEmergencyContactDisplay = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmergencyContactMandatory = new MutableLiveData<>();
    public MutableLiveData<String> mEmergencyContactNameTitle = new MutableLiveData<>();
    public MutableLiveData<String> mEmergencyContactNameHint = new MutableLiveData<>();
    public MutableLiveData<String> mEmergencyContactNameErrMsg = new MutableLiveData<>();
    public MutableLiveData<Integer> mEmergencyContactNameFieldState = new MutableLiveData<>();
    public MutableLiveData<Boolean> mEmergencyContactNameFieldMasked = new MutableLiveData<>();
    public ObservableField<String> mEmergencyContactName = new ObservableField<>("");
    public MutableLiveData<String> mEmergencyContactPhoneNumberTitle = new MutableLiveData<>();
    public MutableLiveData<String> mEmergencyContactPhoneNumberHint = new MutableLiveData<>();
    public MutableLiveData<String> mEmergencyContactPhoneNumberErrMsg = new MutableLiveData<>();
    public MutableLiveData<Integer> mEmergencyContactPhoneNumberShowMoreIcon = new MutableLiveData<>();
    public MutableLiveData<Integer> mEmergencyContactPhoneNumberFieldState = new MutableLiveData<>();
    public MutableLiveData<Boolean> mEmergencyContactPhoneNumberFieldMasked = new MutableLiveData<>();
    public MutableLiveData<String> mEmergencyContactPhoneNumberCodeDisplay = new MutableLiveData<>();
    public MutableLiveData<String> mEmergencyContactPhoneNumberCodeValue = new MutableLiveData<>();
    public ObservableField<String> mEmergencyContactPhoneNumber = new ObservableField<>("");
    public CXTextField.TextFieldEventListener mEmergencyContactNameListener;
    public CXGroupField.ActionListener mEmergencyContactPhoneNumberListener;

    // USDA
    public MutableLiveData<Boolean> isUSDADisplay = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUSDAMandatory = new MutableLiveData<>();
    public MutableLiveData<String> mUSDAStreetTitle = new MutableLiveData<>();
    public MutableLiveData<String> mUSDAStreetHint = new MutableLiveData<>();
    public MutableLiveData<String> mUSDAStreetErrMsg = new MutableLiveData<>();
    public MutableLiveData<Integer> mUSDAStreetFieldState = new MutableLiveData<>();
    public MutableLiveData<Boolean> mUSDAStreetFieldMasked = new MutableLiveData<>();
    public ObservableField<String> mUSDAStreet = new ObservableField<>("");
    public MutableLiveData<String> mUSDACityTitle = new MutableLiveData<>();
    public MutableLiveData<String> mUSDACityHint = new MutableLiveData<>();
    public MutableLiveData<String> mUSDACityErrMsg = new MutableLiveData<>();
    public MutableLiveData<Integer> mUSDACityFieldState = new MutableLiveData<>();
    public MutableLiveData<Boolean> mUSDACityFieldMasked = new MutableLiveData<>();
    public ObservableField<String> mUSDACity = new ObservableField<>("");
    public MutableLiveData<String> mUSDAStateTitle = new MutableLiveData<>();
    public MutableLiveData<String> mUSDAStateHint = new MutableLiveData<>();
    public MutableLiveData<String> mUSDAZipCodeTitle = new MutableLiveData<>();
    public MutableLiveData<String> mUSDAZipCodeHint = new MutableLiveData<>();
    public MutableLiveData<String> mUSDAStateAndZipCodeErrMsg = new MutableLiveData<>();
    public MutableLiveData<Integer> mUSDAStateAndZipCodeShowMoreIcon = new MutableLiveData<>();
    public MutableLiveData<Integer> mUSDAStateAndZipCodeFieldState = new MutableLiveData<>();
    public MutableLiveData<Boolean> mUSDAStateAndZipCodeFieldMasked = new MutableLiveData<>();
    /**
     * Filled from mUSDAStateValue through the source added in initBasicInfo, which turns a state
     * code into its localized name.
     */
    public MediatorLiveData<String> mUSDAStateNameDisplay;
    /**
     * The selected state code. validateUSDAZipCode fails while it is empty, even when the zip
     * itself is valid.
     */
    public MutableLiveData<String> mUSDAStateValue;
    public ObservableField<String> mUSDAZipCode = new ObservableField<>("");
    public CXTextField.TextFieldEventListener mUSDAStreetListener;
    public CXTextField.TextFieldEventListener mUSDACityListener;
    public CXGroupField.ActionListener mUSDAStateAndZipCodeListener;

    public ContactInfoFormViewModel() {
        // The two state LiveData objects are created before initBasicInfo runs, because that
        // method adds mUSDAStateValue as a source of mUSDAStateNameDisplay.
        mUSDAStateNameDisplay = new MediatorLiveData<>();
        mUSDAStateValue = new MutableLiveData<>();
        // The headers and error strings are assigned before the init calls, because those methods
        // copy the error strings into the ErrMsg LiveData as default messages.
        mBasicInfoHeader = MessageHandler.getLocalizedText("commonUi.common.sectionContactInfo");
        mEmergencyContactHeader = MessageHandler.getLocalizedText("olci.frmOlciSolleBex2.emergencyContactTitle");
        mEmergencyContactMandatoryHeader = MessageHandler.getLocalizedText("olci.frmOlciSolleBex2.emergencyContactTitleMandatory");
        mUSDAHeader = MessageHandler.getLocalizedText("olci.frmOlciSolleBex.destinationAddress");
        mBasicInfoPhoneNumberErrStr = MessageHandler.getLocalizedText("commonUi.common.clientSideErrors.invalidPhoneNumber");
        mBasicInfoEmailErrStr = MessageHandler.getLocalizedText("commonUi.common.clientSideErrors.invalidEmail");
        mEmergencyContactNameErrStr = MessageHandler.getLocalizedText("commonUi.common.clientSideErrors.invalidEmerContact");
        mEmergencyContactPhoneNumberErrStr = MessageHandler.getLocalizedText("commonUi.common.clientSideErrors.invalidPhoneNumber");
        mUSDAStreetErrStr = MessageHandler.getLocalizedText("commonUi.common.clientSideErrors.invalidStreet");
        mUSDACityErrStr = MessageHandler.getLocalizedText("commonUi.common.clientSideErrors.invalidCity");
        mUSDAStateErrStr = MessageHandler.getLocalizedText("commonUi.common.clientSideErrors.invalidState");
        mUSDAZipCodeErrStr = MessageHandler.getLocalizedText("commonUi.common.clientSideErrors.invalidZip");

        // Init top view content
        initBasicInfo();
        // Each init method sets its section hidden and optional, fills titles and hints, sets
        // state 0, and builds the section's listeners.
        initEmergencyContact();
        initUSDAAddress();

        // Init  Copy Information
        isCopyInfoPanelDisplay = new MutableLiveData<>();
        // These three fields have no initializers, so they must exist before initCopyInfo sets
        // their values.
        mCopyInfoLabel = new MutableLiveData<>();
        mBtnCopyText = new MutableLiveData<>();
        initCopyInfo();

        // Init OnClick Listener.
        mOnCopyInfoClickInterface = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCopyInfoListener.onClick();
            }
        };
    }

    /**
     * The phone listener's onClickCodeLayout calls this listener, and a null value turns
     * code-layout clicks into a no-op.
     */
    public void setBasicInfoPhoneNumCodeClickListener(@Nullable BasicInfoPhoneCodeClickListener onClickListener) {
        this.mOnBasicInfoPhoneNumCodeClickListener = onClickListener;
    }

    public void setEmergencyContactPhoneNumCodeClickListener(@Nullable EmergencyContactPhoneCodeClickListener onClickListener) {
        this.mOnEmergencyContactPhoneNumCodeClickListener = onClickListener;
    }

    public void setUSDAStateClickListener(@Nullable USDAStateClickListener onClickListener) {
        this.mOnUSDAStateClickListener = onClickListener;
    }

    public void setCopyInfoListener(@Nullable CopyInfoListener onClickListener) {
        this.mOnCopyInfoListener = onClickListener;
    }

    /**
     * The list is stored by reference, not copied, so the error removals triggered by field edits
     * act on the caller's list.
     */
    public void setSubmissionErrorList(List<RetrofitErrorModel.ErrorModel> submissionErrorList) {
        mSubmissionErrorList = submissionErrorList;
    }

    /**
     * Runs only when the key passes AppUtils.isEmptyText. It stores "+key" for display and the
     * bare key as the value, then revalidates. For example, key "852" gives display "+852", which
     * turns on the HKG phone pattern.
     */
    public void setBasicInfoPhoneCountryCode(String key) {
        if (!AppUtils.isEmptyText(key)) {
            mBasicInfoPhoneNumberCodeDisplay.setValue("+" + key);
            mBasicInfoPhoneNumberCodeValue.setValue(key);

            validateBasicInfoPhone();
        }
    }

    /**
     * Same update as the basic-info version. Here an empty number is allowed whenever the section
     * is optional, without the check on the name field that validateAll adds.
     */
    public void setEmergencyContactPhoneCountryCode(String key) {
        if (!AppUtils.isEmptyText(key)) {
            mEmergencyContactPhoneNumberCodeDisplay.setValue("+" + key);
            mEmergencyContactPhoneNumberCodeValue.setValue(key);

            validateEmergencyContactPhone(FALSE.equals(isEmergencyContactMandatory.getValue()));
        }
    }

    /**
     * Setting the value also refreshes the state name through the mediator source, while the
     * mediator is observed. Revalidation then clears the error that an empty state causes.
     */
    public void setUSDAStateCode(String key) {
        if (!AppUtils.isEmptyText(key)) {
            mUSDAStateValue.setValue(key);
            validateUSDAZipCode();
        }
    }

    public List<Integer> getValidateFailedViewIdList() {
        return mValidateFailedViewIdList;
    }

    /**
     * Runs the validators only for sections whose display flag is TRUE. Every validator in a
     * displayed section runs, even after an earlier failure, so every failing field gets its error
     * state and its id in the list. Returns true only when none failed.
     */
    public boolean validateAll() {
        boolean isPassAllVerification = true;

        // Cleared first, so ids from an earlier call do not linger when a field now passes.
        mValidateFailedViewIdList.clear();

        if (TRUE.equals(isBasicInfoDisplay.getValue())) {
            if (!validateBasicInfoPhone()) {
                mValidateFailedViewIdList.add(R.id.cgfBasicInfoPhoneNumber);
                isPassAllVerification = false;
            }

            if (!validateBasicInfoEmail()) {
                mValidateFailedViewIdList.add(R.id.ctfBasicInfoEmail);
                isPassAllVerification = false;
            }
        }

        if (TRUE.equals(isEmergencyContactDisplay.getValue())) {
            // An empty name is allowed only when the section is optional and the phone is also
            // empty. If the phone has a value, the name is checked without the empty allowance.
            boolean isEmergencyContactNameVerificationPass = validateEmergencyContactName(FALSE.equals(isEmergencyContactMandatory.getValue()) && AppUtils.isEmptyText(mEmergencyContactPhoneNumber.get()));
            if (!isEmergencyContactNameVerificationPass) {
                mValidateFailedViewIdList.add(R.id.ctfEmergencyContactName);
                isPassAllVerification = false;
            }

            // Mirror of the name rule: an empty phone is allowed only when the section is optional
            // and the name is also empty.
            boolean isEmergencyContactPhoneNumberVerificationPass = validateEmergencyContactPhone(FALSE.equals(isEmergencyContactMandatory.getValue()) && AppUtils.isEmptyText(mEmergencyContactName.get()));
            if (!isEmergencyContactPhoneNumberVerificationPass) {
                mValidateFailedViewIdList.add(R.id.cgfEmergencyContactPhoneNumber);
                isPassAllVerification = false;
            }
        }

        // Street, city and the combined state/zip field are checked one after another. A failure
        // in the zip validator covers a missing state as well.
        if (TRUE.equals(isUSDADisplay.getValue())) {
            if (!validateUSDAStreet()) {
                mValidateFailedViewIdList.add(R.id.ctfUSDAStreet);
                isPassAllVerification = false;
            }

            if (!validateUSDACity()) {
                mValidateFailedViewIdList.add(R.id.ctfUSDACity);
                isPassAllVerification = false;
            }

            if (!validateUSDAZipCode()) {
                mValidateFailedViewIdList.add(R.id.cgfUSDAStateAndZipCode);
                isPassAllVerification = false;
            }
        }

        return isPassAllVerification;
    }

    /**
     * Writes only sections whose display flag is TRUE. Each value is copied only when
     * BookingHelper.isValidInput accepts the passenger's stored value paired with the form value.
     */
    public void saveToPassengerDetails(BookingPassenger paxObj) {
        if (TRUE.equals(isBasicInfoDisplay.getValue())) {
            // The getter gives the stored value, and the form value is what may replace it.
            if (BookingHelper.isValidInput(paxObj.getEmailAddress(), mBasicInfoEmail.get())) {
                paxObj.setEmailAddressSetter(mBasicInfoEmail.get());
            }

            if (BookingHelper.isValidInput(paxObj.getPhoneNumber(), mBasicInfoPhoneNumber.get())) {
                // The country code is considered only inside the phone-number branch, so it is
                // never saved on its own.
                if (BookingHelper.isValidInput(paxObj.getPhoneCountryNumber(), mBasicInfoPhoneNumberCodeValue.getValue())) {
                    paxObj.setPhoneCountryNumberSetter(mBasicInfoPhoneNumberCodeValue.getValue());
                }
                paxObj.setPhoneNumberSetter(mBasicInfoPhoneNumber.get());
            }
        }

        if (TRUE.equals(isEmergencyContactDisplay.getValue())) {
            if (BookingHelper.isValidInput(paxObj.getEmrName(), mEmergencyContactName.get())) {
                paxObj.setEmrName(mEmergencyContactName.get());
            }

            if (BookingHelper.isValidInput(paxObj.getEmrPhoneNumber(), mEmergencyContactPhoneNumber.get())) {
                if (BookingHelper.isValidInput(paxObj.getEmrPhoneCountryNumber(), mEmergencyContactPhoneNumberCodeValue.getValue())) {
                    paxObj.setEmrPhoneCountryNumber(mEmergencyContactPhoneNumberCodeValue.getValue());
                }
                paxObj.setEmrPhoneNumber(mEmergencyContactPhoneNumber.get());
            }
        }

        // An existing address object is updated in place. A new one is attached to the passenger
        // only inside the USDA branch below.
        DestinationAddress destinationAddress = paxObj.getDestinationAddress();
        if (destinationAddress == null) {
            destinationAddress = new DestinationAddress();
        }
        if (TRUE.equals(isUSDADisplay.getValue())) {
            // The country is set on every save while the section is shown, whatever the other
            // fields hold.
            destinationAddress.setCountryCode("USA");

            if (BookingHelper.isValidInput(destinationAddress.getStreet(), mUSDAStreet.get())) {
                destinationAddress.setStreet(mUSDAStreet.get());
            }

            if (BookingHelper.isValidInput(destinationAddress.getCity(), mUSDACity.get())) {
                destinationAddress.setCity(mUSDACity.get());
            }

            // State Object
            if (BookingHelper.isValidInput(destinationAddress.getStateCode(), mUSDAStateValue.getValue())) {
                // The state name is written together with the code, taken from the mediator that
                // turns the code into a name.
                destinationAddress.setStateCode(mUSDAStateValue.getValue());
                destinationAddress.setStateName(mUSDAStateNameDisplay.getValue());
            }

            if (BookingHelper.isValidInput(destinationAddress.getZipCode(), mUSDAZipCode.get())) {
                destinationAddress.setZipCode(mUSDAZipCode.get());
            }

            // Runs after all field copies, so a freshly created address is attached only with the
            // values accepted above.
            paxObj.setDestinationAddress(destinationAddress);
        }
    }

    public final void initBasicInfo() {
        // Keep the displayed state name in sync with the selected state code
        mUSDAStateNameDisplay.addSource(mUSDAStateValue, newStateCode -> updateUSDAStateName(newStateCode));
        // The section starts hidden and optional, and the screen turns it on later through these
        // LiveData.
        isBasicInfoDisplay.setValue(FALSE);
        isBasicInfoMandatory.setValue(FALSE);
        mBasicInfoPhoneNumberTitle.setValue(MessageHandler.getLocalizedText("commonUi.common.titlePhoneNumber"));
        mBasicInfoPhoneNumberHint.setValue(MessageHandler.getLocalizedText("commonUi.common.enterPhoneNumber"));
        mBasicInfoPhoneNumberErrMsg.setValue(mBasicInfoPhoneNumberErrStr);
        mBasicInfoPhoneNumberShowMoreIcon.setValue(R.drawable.arrow_right_scx_link);
        // Starts in the normal state, so no error shows before the first validation.
        mBasicInfoPhoneNumberFieldState.setValue(0);
        mBasicInfoPhoneNumberFieldMasked.setValue(FALSE);
        // Any change to the number, including programmatic set calls, removes both phone server
        // error codes. This lets the next validateBasicInfoPhone show the client-side message
        // again.
        mBasicInfoPhoneNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BookingHelper.removeErrorByCode(mSubmissionErrorList, "E15BPHONEINFO");
                BookingHelper.removeErrorByCode(mSubmissionErrorList, "E15BMOBILENUMBER");
            }
        });

        // The default country code is looked up from the device country. The looked-up text is
        // used as the display form, and the same text with "+" removed becomes the value.
        String localizedDefPhoneCountryCode = localization.LocalizedStrings.findValueMatching("ibe.frmIbePassengerDetails.countryCodeLetterToNumeric", AppUtils.getCountry());
        mBasicInfoPhoneNumberCodeDisplay.setValue(localizedDefPhoneCountryCode);
        mBasicInfoPhoneNumberCodeValue.setValue(localizedDefPhoneCountryCode.replace("+", ""));

        // Only code-layout clicks and focus changes act. Text changes and the info icon do nothing
        // here.
        mBasicInfoPhoneNumberListener = new CXGroupField.ActionListener() {
            @Override
            public void afterTextChanged(@Nullable CustomTextView codeText, @Nullable CustomEditText numberText, @Nullable Editable editable) {

            }

            @Override
            public void onClickCodeLayout(@Nullable CustomTextView codeText) {
                // Forwards to the screen so it can open a country-code picker, and the choice
                // returns through setBasicInfoPhoneCountryCode.
                if (mOnBasicInfoPhoneNumCodeClickListener != null) {
                    mOnBasicInfoPhoneNumCodeClickListener.onClick();
                }
            }

            @Override
            public void onClickInformationIcon() {

            }

            @Override
            public void onFocusChange(@Nullable CustomTextView codeText, @Nullable CustomEditText numberText, boolean hasFocus) {
                // When the field state is error and without text, never display the error message.
                if (!hasFocus && codeText != null && !TextUtils.isEmpty(codeText.getText()) && numberText != null && !TextUtils.isEmpty(numberText.getText())) {
                    // Validation runs on blur only when both the code and the number have text.
                    validateBasicInfoPhone();
                } else if (!hasFocus && numberText != null && TextUtils.isEmpty(numberText.getText())) {
                    // An emptied field returns to state 0 on blur, so no error shows for a blank
                    // field.
                    mBasicInfoPhoneNumberFieldState.setValue(0);
                }

                // After validate basic info phone, recheck is the field has focus, after user has focus, display the reminder message.
                Integer basicInfoEmailFieldState = mBasicInfoPhoneNumberFieldState.getValue();
                // Computed after the branches above, so a blur that just set state 2 cannot show
                // the reminder, and a refocused field in state 0 does.
                boolean isDisplayReminderMessage = (basicInfoEmailFieldState != null && basicInfoEmailFieldState == 0 && hasFocus);
                // Stored for validateBasicInfoPhone, which otherwise has no way to know whether
                // the field is focused.
                phoneFieldFocus = hasFocus;
                mDisplayPhoneReminderMessage.setValue(isDisplayReminderMessage);
            }
        };
        // Email
        mBasicInfoEmailTitle.setValue(MessageHandler.getLocalizedText("commonUi.common.titleEmail"));
        // The email part follows the same pattern as the phone part: defaults, a server-error
        // removal callback, then a focus listener.
        mBasicInfoEmailHint.setValue(MessageHandler.getLocalizedText("commonUi.common.enterEmail"));
        mBasicInfoEmailErrMsg.setValue(mBasicInfoEmailErrStr);
        mBasicInfoEmailFieldState.setValue(0);
        mBasicInfoEmailFieldMasked.setValue(FALSE);
        // Editing the email removes the email server error, so the stale server message no longer
        // overrides the client check.
        mBasicInfoEmail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BookingHelper.removeErrorByCode(mSubmissionErrorList, "E15BEMAILADDRESS");
            }
        });
        // Only focus changes do anything. Both the text-change and the info-icon callbacks are
        // empty.
        mBasicInfoEmailListener = new CXTextField.TextFieldEventListener() {
            @Override
            public void afterTextChanged(@Nullable CXTextField cxTextField, @Nullable Editable editable) {

            }

            @Override
            public void onInfoIconClick(@Nullable CXTextField cxTextField, @Nullable View view) {

            }

            // Same blur rules as the phone field, but only the text field's input is checked,
            // since there is no code part.
            @Override
            public void onFocusChange(@Nullable CXTextField cxTextField, boolean hasFocus) {
                // When the field state is error and without text, never display the error message.
                if (!hasFocus && cxTextField != null && !TextUtils.isEmpty(cxTextField.getTextFieldInputText())) {
                    // Validates on blur with text. This also resets mDisplayEmailReminderMessage,
                    // which the lines below then overwrite from the state and focus.
                    validateBasicInfoEmail();
                } else if (!hasFocus && cxTextField != null && TextUtils.isEmpty(cxTextField.getTextFieldInputText())) {
                    mBasicInfoEmailFieldState.setValue(0);
                }

                // After validate basic info email, recheck is the field has focus, after user has focus, display the reminder message.
                Integer basicInfoEmailFieldState = mBasicInfoEmailFieldState.getValue();
                // The reminder shows only while the field is focused and in state 0.
                boolean isDisplayReminderMessage = (basicInfoEmailFieldState != null && basicInfoEmailFieldState == 0 && hasFocus);
                emailFieldFocus = hasFocus;
                mDisplayEmailReminderMessage.setValue(isDisplayReminderMessage);
            }
        };
    }

    /**
     * The panel starts hidden. The label and button text are localized once here.
     */
    public final void initCopyInfo() {
        isCopyInfoPanelDisplay.setValue(FALSE);
        mCopyInfoLabel.setValue(MessageHandler.getLocalizedText("commonUi.common.copyFromP1"));
        mBtnCopyText.setValue(MessageHandler.getLocalizedText("common.copy"));
    }

    /**
     * The emergency contact section starts hidden and optional, with both fields in state 0.
     */
    public final void initEmergencyContact() {
        isEmergencyContactDisplay.setValue(FALSE);
        isEmergencyContactMandatory.setValue(FALSE);
        // EmergencyContactNameField
        mEmergencyContactNameTitle.setValue(MessageHandler.getLocalizedText("commonUi.common.titleEmerContact"));
        // The default error message is the local string. Only validateEmergencyContactPhone swaps
        // in a server message, so the name field always shows this one.
        mEmergencyContactNameHint.setValue(MessageHandler.getLocalizedText("commonUi.common.enterEmerContact"));
        mEmergencyContactNameErrMsg.setValue(mEmergencyContactNameErrStr);
        mEmergencyContactNameFieldState.setValue(0);
        mEmergencyContactNameFieldMasked.setValue(FALSE);
        // This callback does nothing, unlike the phone field's, which removes
        // E15BEMERGENCYCONTACT.
        mEmergencyContactName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }
        });
        // Blur validation uses only the mandatory flag and does not check the phone field.
        // validateAll checks both fields together when it decides whether an empty name is
        // allowed.
        mEmergencyContactNameListener = new CXTextField.TextFieldEventListener() {
            @Override
            public void afterTextChanged(@Nullable CXTextField cxTextField, @Nullable Editable editable) {

            }

            @Override
            public void onInfoIconClick(@Nullable CXTextField cxTextField, @Nullable View view) {

            }

            @Override
            public void onFocusChange(@Nullable CXTextField cxTextField, boolean hasFocus) {
                // When the field state is error and without text, never display the error message.
                if (!hasFocus && cxTextField != null && !TextUtils.isEmpty(cxTextField.getTextFieldInputText())) {
                    // An empty name is allowed whenever the section is optional. Afterwards,
                    // clearEmergencyContactErrors may reset both fields to state 0.
                    validateEmergencyContactName(FALSE.equals(isEmergencyContactMandatory.getValue()));
                } else if (!hasFocus && cxTextField != null && TextUtils.isEmpty(cxTextField.getTextFieldInputText())) {
                    mEmergencyContactNameFieldState.setValue(0);
                }
            }
        };

        // EmergencyContactPhoneNumberField
        mEmergencyContactPhoneNumberTitle.setValue(MessageHandler.getLocalizedText("commonUi.common.titlePhoneNumber"));
        // The phone field is set up the same way as the basic-info phone field, including its own
        // copy of the default country code.
        mEmergencyContactPhoneNumberHint.setValue(MessageHandler.getLocalizedText("commonUi.common.enterPhoneNumber"));
        mEmergencyContactPhoneNumberErrMsg.setValue(mEmergencyContactPhoneNumberErrStr);
        mEmergencyContactPhoneNumberShowMoreIcon.setValue(R.drawable.arrow_right_scx_link);
        mEmergencyContactPhoneNumberFieldState.setValue(0);
        mEmergencyContactPhoneNumberFieldMasked.setValue(FALSE);
        // The emergency contact server error is tied to the phone number, so only edits here
        // remove it.
        mEmergencyContactPhoneNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BookingHelper.removeErrorByCode(mSubmissionErrorList, "E15BEMERGENCYCONTACT");
            }
        });
        // The lookup runs again here rather than sharing a value, so this code changes
        // independently of the basic-info code.
        String localizedDefPhoneCountryCode = localization.LocalizedStrings.findValueMatching("ibe.frmIbePassengerDetails.countryCodeLetterToNumeric", AppUtils.getCountry());
        mEmergencyContactPhoneNumberCodeDisplay.setValue(localizedDefPhoneCountryCode);
        mEmergencyContactPhoneNumberCodeValue.setValue(localizedDefPhoneCountryCode.replace("+", ""));
        // Code-layout clicks go to the emergency contact listener. Blur validates only when both
        // the code and the number have text.
        mEmergencyContactPhoneNumberListener = new CXGroupField.ActionListener() {
            @Override
            public void afterTextChanged(@Nullable CustomTextView codeText, @Nullable CustomEditText numberText, @Nullable Editable editable) {

            }

            @Override
            public void onClickCodeLayout(@Nullable CustomTextView codeText) {
                if (mOnEmergencyContactPhoneNumCodeClickListener != null) {
                    mOnEmergencyContactPhoneNumCodeClickListener.onClick();
                }
            }

            @Override
            public void onClickInformationIcon() {

            }

            @Override
            public void onFocusChange(@Nullable CustomTextView codeText, @Nullable CustomEditText numberText, boolean hasFocus) {
                // When the field state is error and without text, never display the error message.
                if (!hasFocus && codeText != null && !TextUtils.isEmpty(codeText.getText()) && numberText != null && !TextUtils.isEmpty(numberText.getText())) {
                    // Validates with the empty allowance set whenever the section is optional.
                    validateEmergencyContactPhone(FALSE.equals(isEmergencyContactMandatory.getValue()));
                } else if (!hasFocus && numberText != null && TextUtils.isEmpty(numberText.getText())) {
                    // A blanked number returns to state 0 on blur. This listener computes no
                    // reminder message.
                    mEmergencyContactPhoneNumberFieldState.setValue(0);
                }
            }
        };
    }

    /**
     * The address section starts hidden and optional, with every field in state 0 and unmasked.
     */
    public final void initUSDAAddress() {
        isUSDADisplay.setValue(FALSE);
        isUSDAMandatory.setValue(FALSE);
        mUSDAStreetTitle.setValue(MessageHandler.getLocalizedText("commonUi.common.titleStreetAddress"));
        mUSDAStreetHint.setValue(MessageHandler.getLocalizedText("commonUi.common.enterStreetAddress"));
        mUSDAStreetErrMsg.setValue(mUSDAStreetErrStr);
        mUSDAStreetFieldState.setValue(0);
        mUSDAStreetFieldMasked.setValue(FALSE);
        mUSDAStreet.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BookingHelper.removeErrorByCode(mSubmissionErrorList, "E15BSTREET");
            }
        });
        // Text edits are trimmed to the street length limit. Blur validates the street or resets
        // it to state 0.
        mUSDAStreetListener = new CXTextField.TextFieldEventListener() {
            @Override
            public void afterTextChanged(@Nullable CXTextField cxTextField, @Nullable Editable editable) {
                // The listener cuts any text beyond PT_STREET_MAX in place. For example, 30 typed
                // characters lose positions 25–29 and keep 25, matching the {0,25} bound in
                // PT_STREET.
                if (editable != null && editable.length() > PT_STREET_MAX) {
                    editable.delete(PT_STREET_MAX, editable.length());
                }
            }

            @Override
            public void onInfoIconClick(@Nullable CXTextField cxTextField, @Nullable View view) {

            }

            @Override
            public void onFocusChange(@Nullable CXTextField cxTextField, boolean hasFocus) {
                // Same blur rule as the other text fields: validate when there is text, reset to
                // normal when it is empty.
                if (!hasFocus && cxTextField != null && !TextUtils.isEmpty(cxTextField.getTextFieldInputText())) {
                    validateUSDAStreet();
                } else if (!hasFocus && cxTextField != null && TextUtils.isEmpty(cxTextField.getTextFieldInputText())) {
                    mUSDAStreetFieldState.setValue(0);
                }
            }
        };

        // The city field matches the street field, with PT_CITY and the E15BCITY server code.
        mUSDACityTitle.setValue(MessageHandler.getLocalizedText("commonUi.common.titleCity"));
        mUSDACityHint.setValue(MessageHandler.getLocalizedText("commonUi.common.enterCity"));
        mUSDACityErrMsg.setValue(mUSDACityErrStr);
        mUSDACityFieldState.setValue(0);
        mUSDACityFieldMasked.setValue(FALSE);
        mUSDACity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BookingHelper.removeErrorByCode(mSubmissionErrorList, "E15BCITY");
            }
        });
        mUSDACityListener = new CXTextField.TextFieldEventListener() {
            @Override
            public void afterTextChanged(@Nullable CXTextField cxTextField, @Nullable Editable editable) {
                // Trimmed to 35 characters, the upper bound of PT_CITY.
                if (editable != null && editable.length() > PT_CITY_MAX) {
                    editable.delete(PT_CITY_MAX, editable.length());
                }
            }

            @Override
            public void onInfoIconClick(@Nullable CXTextField cxTextField, @Nullable View view) {

            }

            @Override
            public void onFocusChange(@Nullable CXTextField cxTextField, boolean hasFocus) {
                if (!hasFocus && cxTextField != null && !TextUtils.isEmpty(cxTextField.getTextFieldInputText())) {
                    validateUSDACity();
                } else if (!hasFocus && cxTextField != null && TextUtils.isEmpty(cxTextField.getTextFieldInputText())) {
                    mUSDACityFieldState.setValue(0);
                }
            }
        };

        // State and zip share one group field, with one error message, one state and one masked
        // flag. The state is the code part and the zip is the number part.
        mUSDAStateTitle.setValue(MessageHandler.getLocalizedText("commonUi.common.titleState"));
        mUSDAStateHint.setValue(MessageHandler.getLocalizedText("commonUi.common.enterState"));
        mUSDAZipCodeTitle.setValue(MessageHandler.getLocalizedText("commonUi.common.titleZipCode"));
        mUSDAZipCodeHint.setValue(MessageHandler.getLocalizedText("commonUi.common.enterZipCode"));
        // The default message is the zip error, and validateUSDAZipCode switches it to the state
        // error when only the state is missing.
        mUSDAStateAndZipCodeErrMsg.setValue(mUSDAZipCodeErrStr);
        mUSDAStateAndZipCodeShowMoreIcon.setValue(R.drawable.arrow_right_scx_link);
        mUSDAStateAndZipCodeFieldState.setValue(0);
        mUSDAStateAndZipCodeFieldMasked.setValue(FALSE);
        // E15AZIPCODE is removed only on zip edits. Picking a state does not remove it.
        mUSDAZipCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BookingHelper.removeErrorByCode(mSubmissionErrorList, "E15AZIPCODE");
            }
        });
        // The code layout opens the state picker. The number part holds the zip, and it is trimmed
        // and validated here.
        mUSDAStateAndZipCodeListener = new CXGroupField.ActionListener() {
            @Override
            public void afterTextChanged(@Nullable CustomTextView codeText, @Nullable CustomEditText numberText, @Nullable Editable editable) {
                // Seven typed digits are cut to five, the exact length that PT_ZIP_CODE needs.
                if (editable != null && editable.length() > PT_ZIP_MAX) {
                    editable.delete(PT_ZIP_MAX, editable.length());
                }
            }

            @Override
            public void onClickCodeLayout(@Nullable CustomTextView codeText) {
                if (mOnUSDAStateClickListener != null) {
                    mOnUSDAStateClickListener.onClick();
                }
            }

            @Override
            public void onClickInformationIcon() {

            }

            @Override
            public void onFocusChange(@Nullable CustomTextView codeText, @Nullable CustomEditText numberText, boolean hasFocus) {
                // Unlike the phone groups, blur checks only the zip text and not the state text,
                // so a missing state is also reported on blur.
                if (!hasFocus && numberText != null && !TextUtils.isEmpty(numberText.getText())) {
                    validateUSDAZipCode();
                } else if (!hasFocus && numberText != null && TextUtils.isEmpty(numberText.getText())) {
                    mUSDAStateAndZipCodeFieldState.setValue(0);
                }
            }
        };
    }

    // Field state 2 is the error state, 0 the normal state
    public boolean isErrorState(int state) {
        // Only 2 counts as an error. Every validator in this class writes either 0 or 2.
        return state == 2;
    }

    /**
     * Has no server-error lookup, so the message stays the local name error. The flag is passed
     * through to the empty allowance of the pattern check.
     */
    public boolean validateEmergencyContactName(boolean isVerifyWithEmpty) {
        // Once the value has no masked characters, the masked flag is dropped so that the pattern
        // check below runs on the real text.
        if (TRUE.equals(mEmergencyContactNameFieldMasked.getValue()) && isFieldEmpty(mEmergencyContactName.get())) {
            mEmergencyContactNameFieldMasked.setValue(FALSE);
        }
        // PT_USERNAME allows letters and spaces up to 64 characters. A masked value passes without
        // a pattern check.
        boolean isVerificationPass = isFieldValid(mEmergencyContactName.get(), PT_USERNAME, isVerifyWithEmpty,
                TRUE.equals(mEmergencyContactNameFieldMasked.getValue()));
        // Writes the state before clearEmergencyContactErrors, which may override it.
        mEmergencyContactNameFieldState.setValue(isVerificationPass ? 0 : 2);

        // When the section is optional and both fields are blank, this resets the shown state to
        // 0, but the result returned below stays as computed.
        clearEmergencyContactErrors();
        return isVerificationPass;
    }

    /**
     * Looks up each code in the order given and keeps only the ones found. Callers that read index
     * 0 therefore get the first code that has an error. A code passed twice can appear twice.
     */
    public final List<RetrofitErrorModel.ErrorModel> getErrorModels(String... codes) {
        List<RetrofitErrorModel.ErrorModel> errorModels = new ArrayList<>();
        for (String code : codes) {
            RetrofitErrorModel.ErrorModel errorModel = BookingHelper.findErrorByCode(mSubmissionErrorList, code);
            if (errorModel != null) {
                errorModels.add(errorModel);
            }
        }
        return errorModels;
    }

    /**
     * Passes only when the phone check passes and no E15BEMERGENCYCONTACT server error is present.
     * A server error both sets its message and forces state 2.
     */
    public boolean validateEmergencyContactPhone(boolean isVerifyWithEmpty) {
        if (TRUE.equals(mEmergencyContactPhoneNumberFieldMasked.getValue()) && isFieldEmpty(mEmergencyContactPhoneNumber.get())) {
            mEmergencyContactPhoneNumberFieldMasked.setValue(FALSE);
        }
        // The display form is passed because isValidPhoneForCountry compares it with "+852".
        boolean isVerificationPass = isPhoneValid(mEmergencyContactPhoneNumberCodeDisplay.getValue(),
                mEmergencyContactPhoneNumber.get(), isVerifyWithEmpty, TRUE.equals(mEmergencyContactPhoneNumberFieldMasked.getValue()));

        RetrofitErrorModel.ErrorModel serviceCallErrorModel = BookingHelper.findErrorByCode(mSubmissionErrorList, "E15BEMERGENCYCONTACT");

        // True when no server error was found, despite the name. The message, the state and the
        // result below all rely on it.
        boolean isServiceCallError = serviceCallErrorModel == null;
        // The server message takes priority over the local text whenever the error is present.
        mEmergencyContactPhoneNumberErrMsg.setValue(isServiceCallError ? mEmergencyContactPhoneNumberErrStr : serviceCallErrorModel.getMessage());
        mEmergencyContactPhoneNumberFieldState.setValue(isVerificationPass && isServiceCallError ? 0 : 2);
        // Runs after the state is set, so two blank fields in an optional section end in state 0.
        clearEmergencyContactErrors();
        return isVerificationPass && isServiceCallError;
    }

    /**
     * An empty number passes only when empties are allowed. A masked number always passes.
     * Anything else goes to the country-aware check.
     */
    public final boolean isPhoneValid(String countryCode, String phoneNumber, boolean isVerifyWithEmpty, boolean isMasked) {
        // The empty case is checked first, so an empty but masked number is judged by the empty
        // allowance alone.
        if (AppUtils.isEmptyText(phoneNumber) && isVerifyWithEmpty) {
            return true;
        } else if (isMasked) {
            return true;
        } else {
            // For example, code "+852" with "51234567" passes both patterns, and code "+1" with
            // "12345" passes the general five-to-fifteen-digit pattern.
            return isValidPhoneForCountry(countryCode, phoneNumber);
        }
    }

    private boolean isValidPhoneForCountry(String countryCode, String phoneNumber) {
        // The general 5–15 digit pattern must match before any country rule, so an HKG number also
        // has to pass both patterns.
        if (!TextUtils.isEmpty(phoneNumber) && app.booking3.AppUtils.matchesRegex(phoneNumber, PT_PHONENUM) && phoneNumber.length() >= 5) {
            // The only country rule here is the one for HKG. Any other code accepts whatever
            // passed the general pattern.
            if (COUNTRY_NUMBER_CODE_HKG.equals(countryCode)) {
                return app.booking3.AppUtils.matchesRegex(phoneNumber, PT_HKG_PHONENUM);
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Masked values pass without checking. Otherwise the pattern and the empty allowance go to
     * app.booking3.AppUtils.matchesRegexOrEmpty.
     */
    public final boolean isFieldValid(String value, String pattern, boolean isVerifyWithEmpty, boolean isMasked) {
        if (isMasked) {
            return true;
        } else {
            return app.booking3.AppUtils.matchesRegexOrEmpty(value, pattern, isVerifyWithEmpty);
        }
    }

    /**
     * Passes only when the city check passes and no E15BCITY server error is present. The city may
     * be empty only when the address section is optional.
     */
    public boolean validateUSDACity() {
        if (TRUE.equals(mUSDACityFieldMasked.getValue()) && isFieldEmpty(mUSDACity.get())) {
            mUSDACityFieldMasked.setValue(FALSE);
        }
        // FALSE.equals treats a null mandatory flag as mandatory, so no empty allowance is given
        // then.
        boolean isValidCity = isFieldValid(mUSDACity.get(), PT_CITY, FALSE.equals(isUSDAMandatory.getValue()),
                TRUE.equals(mUSDACityFieldMasked.getValue()));
        // A server error found here sets its message and forces state 2, whatever the pattern
        // check returned.
        RetrofitErrorModel.ErrorModel serviceCallErrorModel = BookingHelper.findErrorByCode(mSubmissionErrorList, "E15BCITY");
        boolean isServiceCallError = serviceCallErrorModel == null;
        mUSDACityErrMsg.setValue(isServiceCallError ? mUSDACityErrStr : serviceCallErrorModel.getMessage());
        mUSDACityFieldState.setValue(isValidCity && isServiceCallError ? 0 : 2);
        return isValidCity && isServiceCallError;
    }

    /**
     * Returns true for text with no masked characters, not only for empty text. The validators use
     * it to clear the masked flag once the user has typed over the masked value.
     */
    public boolean isFieldEmpty(String fieldData) {
        // Either condition is enough. Text that still contains masked characters is the only input
        // that returns false.
        return TextUtils.isEmpty(fieldData) || !app.booking3.AppUtils.containsMaskedChars(fieldData);
    }

    /**
     * Validates the state and zip together. It fails on an empty state code, a zip that fails
     * PT_ZIP_CODE, or an E15AZIPCODE server error.
     */
    public boolean validateUSDAZipCode() {
        // US State value is empty
        boolean isStateEmpty = TextUtils.isEmpty(mUSDAStateValue.getValue());
        // Clears a stale masked flag so that a replaced zip is checked against the pattern.
        if (TRUE.equals(mUSDAStateAndZipCodeFieldMasked.getValue()) && isFieldEmpty(mUSDAZipCode.get())) {
            mUSDAStateAndZipCodeFieldMasked.setValue(FALSE);
        }
        // The empty allowance follows the address mandatory flag, and a masked zip skips the
        // pattern check.
        boolean isAvailableZipCodeFormatForSpecificState = isFieldValid(mUSDAZipCode.get(), PT_ZIP_CODE, FALSE.equals(isUSDAMandatory.getValue()),
                TRUE.equals(mUSDAStateAndZipCodeFieldMasked.getValue()));

        // Only the zip server code is consulted. No server code for the state is looked up here.
        RetrofitErrorModel.ErrorModel serviceCallErrorModel = BookingHelper.findErrorByCode(mSubmissionErrorList, "E15AZIPCODE");
        boolean isServiceCallError = serviceCallErrorModel == null;
        // The message is the server message if one is present. Otherwise a valid zip format means
        // the missing state is the likely problem, so the state error is shown, and an invalid
        // format shows the zip error.
        mUSDAStateAndZipCodeErrMsg.setValue(isServiceCallError ? (isAvailableZipCodeFormatForSpecificState ? mUSDAStateErrStr : mUSDAZipCodeErrStr) : serviceCallErrorModel.getMessage());
        // An empty state alone forces state 2. For example, a zip of "10001" with no state shows
        // the state error in the error state.
        mUSDAStateAndZipCodeFieldState.setValue(!isStateEmpty && isAvailableZipCodeFormatForSpecificState && isServiceCallError
                ? 0 : 2);

        // Returns the same condition that set state 0, so the shown state and the result agree.
        return !isStateEmpty && isAvailableZipCodeFormatForSpecificState && isServiceCallError;
    }

    /**
     * Street counterpart of validateUSDACity, using PT_STREET and the E15BSTREET server code.
     */
    public boolean validateUSDAStreet() {
        if (TRUE.equals(mUSDAStreetFieldMasked.getValue()) && isFieldEmpty(mUSDAStreet.get())) {
            mUSDAStreetFieldMasked.setValue(FALSE);
        }
        // PT_STREET allows letters, digits and spaces up to 25 characters.
        boolean isValidStreet = isFieldValid(mUSDAStreet.get(), PT_STREET, FALSE.equals(isUSDAMandatory.getValue()),
                TRUE.equals(mUSDAStreetFieldMasked.getValue()));
        RetrofitErrorModel.ErrorModel serviceCallErrorModel = BookingHelper.findErrorByCode(mSubmissionErrorList, "E15BSTREET");
        boolean isServiceCallError = serviceCallErrorModel == null;
        mUSDAStreetErrMsg.setValue(isServiceCallError ? mUSDAStreetErrStr : serviceCallErrorModel.getMessage());
        mUSDAStreetFieldState.setValue(isValidStreet && isServiceCallError ? 0 : 2);
        return isValidStreet && isServiceCallError;
    }

    /**
     * Called through the mediator source on each change of mUSDAStateValue. It looks up the
     * localized state name for the code.
     */
    public final void updateUSDAStateName(String newStateCode) {
        String stateName = localization.LocalizedStrings.findValueMatching("olci.frmOlciSolleBex.usStates", newStateCode);
        String currentLanguageCode = AppUtils.getLocaleCode();
        // Only locale codes starting with "en_" get the name's space-separated parts capitalized.
        // Other languages keep the looked-up text as it is.
        if (currentLanguageCode.startsWith("en_")) {
            stateName = app.booking3.AppUtils.capitalizeParts(stateName, " ");
        }

        // Publishes the name that saveToPassengerDetails copies into the address as the state
        // name.
        mUSDAStateNameDisplay.setValue(stateName);
    }

    /**
     * Like the other on*Changed methods, this ignores empty input and sets the masked flag from
     * the new text.
     */
    public void onBasicInfoEmailChanged(String newValue) {
        updateFieldValue(mBasicInfoEmail, mBasicInfoEmailFieldMasked, newValue);
    }

    /**
     * Unlike the other setters, this revalidates the phone at once when the new value is
     * non-empty.
     */
    public void onBasicInfoPhoneChanged(String newValue) {
        updateFieldValue(mBasicInfoPhoneNumber, mBasicInfoPhoneNumberFieldMasked, newValue);

        // The check repeats the emptiness test that updateFieldValue already made, so only a value
        // that was actually stored gets validated.
        if (!TextUtils.isEmpty(newValue)) {
            validateBasicInfoPhone();
        }
    }

    /**
     * Stores the name without validating it. Validation happens on blur or in validateAll.
     */
    public void onEmergencyContactNameChanged(String newValue) {
        updateFieldValue(mEmergencyContactName, mEmergencyContactNameFieldMasked, newValue);
    }

    /**
     * Stores the number without validating it, and the set call removes E15BEMERGENCYCONTACT
     * through the property callback.
     */
    public void onEmergencyContactPhoneChanged(String newValue) {
        updateFieldValue(mEmergencyContactPhoneNumber, mEmergencyContactPhoneNumberFieldMasked, newValue);
    }

    /**
     * Sets the masked flag before the value, so validation triggered by the value change already
     * sees the new flag.
     */
    public final void updateFieldValue(ObservableField<String> fieldValue, MutableLiveData<Boolean> fieldMasked, String newValue) {
        // An empty incoming value leaves both the field and the flag unchanged, so these callers
        // can never clear a field.
        if (!AppUtils.isEmptyText(newValue)) {
            // The flag is recomputed on every non-empty update, so a plain value replacing a
            // masked one clears it.
            fieldMasked.setValue(app.booking3.AppUtils.containsMaskedChars(newValue));
            fieldValue.set(newValue);
        }
    }

    /**
     * City, street and zip setters store values without validating them, and the set call removes
     * their server errors through the callbacks.
     */
    public void onUSDACityChanged(String newValue) {
        updateFieldValue(mUSDACity, mUSDACityFieldMasked, newValue);
    }

    public void onUSDAStreetChanged(String newValue) {
        updateFieldValue(mUSDAStreet, mUSDAStreetFieldMasked, newValue);
    }

    /**
     * The zip shares the combined state/zip masked flag.
     */
    public void onUSDAZipCodeChanged(String newValue) {
        updateFieldValue(mUSDAZipCode, mUSDAStateAndZipCodeFieldMasked, newValue);
    }

    /**
     * Resets both emergency contact fields to state 0 when the section is optional and both are
     * blank, since an optional contact left blank is not an error.
     */
    public void clearEmergencyContactErrors() {
        // Both the name and the number must be blank. A single blank field keeps whatever state
        // its validator set.
        if (FALSE.equals(isEmergencyContactMandatory.getValue()) && AppUtils.isEmptyText(mEmergencyContactName.get())
                && AppUtils.isEmptyText(mEmergencyContactPhoneNumber.get())) {
            mEmergencyContactNameFieldState.setValue(0);
            mEmergencyContactPhoneNumberFieldState.setValue(0);
        }
    }

    /**
     * Passes only when the email check passes and no E15BEMAILADDRESS server error is present. It
     * also decides whether the reminder shows.
     */
    public boolean validateBasicInfoEmail() {
        if (TRUE.equals(mBasicInfoEmailFieldMasked.getValue()) && isFieldEmpty(mBasicInfoEmail.get())) {
            mBasicInfoEmailFieldMasked.setValue(FALSE);
        }
        // The email may be empty only when the basic-info section is optional. A masked email
        // skips the pattern.
        boolean isValidEmail = isFieldValid(mBasicInfoEmail.get(), PT_EMAIL, FALSE.equals(isBasicInfoMandatory.getValue()),
                TRUE.equals(mBasicInfoEmailFieldMasked.getValue()));
        RetrofitErrorModel.ErrorModel serviceCallErrorModel = BookingHelper.findErrorByCode(mSubmissionErrorList, "E15BEMAILADDRESS");
        boolean isServiceCallError = serviceCallErrorModel == null;
        mBasicInfoEmailErrMsg.setValue(isServiceCallError ? mBasicInfoEmailErrStr : serviceCallErrorModel.getMessage());
        // The reminder shows only for a valid, unmasked email with no server error while the field
        // is focused, as recorded in emailFieldFocus.
        mDisplayEmailReminderMessage.setValue(isValidEmail && isServiceCallError && !TRUE.equals(mBasicInfoEmailFieldMasked.getValue()) && emailFieldFocus);
        // Set after the reminder, using the same valid-and-no-server-error condition.
        mBasicInfoEmailFieldState.setValue(isValidEmail && isServiceCallError ? 0 : 2);
        return isValidEmail && isServiceCallError;
    }

    /**
     * Phone counterpart of validateBasicInfoEmail. It checks the number for the current country
     * code and consults two server error codes.
     */
    public boolean validateBasicInfoPhone() {
        // Drops a stale masked flag so that a number typed over the masked value is checked
        // against the patterns.
        if (TRUE.equals(mBasicInfoPhoneNumberFieldMasked.getValue()) && isFieldEmpty(mBasicInfoPhoneNumber.get())) {
            mBasicInfoPhoneNumberFieldMasked.setValue(FALSE);
        }
        // The display code is used so that "+852" turns on the HKG pattern.
        boolean isValidPhone = isPhoneValid(mBasicInfoPhoneNumberCodeDisplay.getValue(),
                mBasicInfoPhoneNumber.get(), FALSE.equals(isBasicInfoMandatory.getValue()),
                TRUE.equals(mBasicInfoPhoneNumberFieldMasked.getValue()));

        // Get error messages only from E15BPHONEINFO,E15BMOBILENUMBER
        List<RetrofitErrorModel.ErrorModel> serviceCallErrorModels =
                getErrorModels("E15BPHONEINFO", "E15BMOBILENUMBER");
        // True when neither code has a server error. A single error of either code fails the
        // field.
        boolean isServiceCallError = serviceCallErrorModels.size() == 0;
        // The first error found supplies the message, and E15BPHONEINFO comes before
        // E15BMOBILENUMBER.
        mBasicInfoPhoneNumberErrMsg.setValue(isServiceCallError ? mBasicInfoPhoneNumberErrStr : serviceCallErrorModels.get(0).getMessage());
        // The reminder follows the same rule as the email reminder, using phoneFieldFocus.
        mDisplayPhoneReminderMessage.setValue(isValidPhone && isServiceCallError && !TRUE.equals(mBasicInfoPhoneNumberFieldMasked.getValue()) && phoneFieldFocus);
        // Field state and result share one condition, so state 0 always goes with a true result.
        mBasicInfoPhoneNumberFieldState.setValue(isValidPhone && isServiceCallError ? 0 : 2);
        return isValidPhone && isServiceCallError;
    }
}
