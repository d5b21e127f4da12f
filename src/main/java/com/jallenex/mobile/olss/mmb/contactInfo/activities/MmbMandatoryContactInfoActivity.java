/*
 * Collects the mandatory phone number and email for a booking's primary passenger and sends them
 * to the booking service as a contact-info update. The booking key comes from the launching
 * intent. It builds a view model with three input groups: no existing contact, current booking
 * contact and other contact. Six edit fields get text watchers and focus listeners that revalidate
 * or clear error state through that view model. Country-code picks come back from a selection
 * screen and go to the group recorded in countryTriggerType. Saving validates only the active
 * group (submitInfoType), sends the update, merges the returned contact info into the stored
 * booking, posts an EventPayload on EventBus and finishes; errors instead show a bottom popup
 * offering retry or skip.
 */
package com.jallenex.mobile.olss.mmb.contactInfo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.booking2.BookingStorage;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.MmbPaxInfoRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingPassengerContactInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ContactInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.EmailInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MandatoryContactEmail;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MandatoryContactPhone;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.PhoneInfo;
import com.jallenex.mobile.olss.databinding.ContactInfoBinding6;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.mmb.contactInfo.ui.ActionDoneEditText;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel3;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel;
import com.jallenex.mobile.olss.singleTextSelection.SingleTextSelectionActivity;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import api.BookingDetailsApi;
import api.MmbApi;
import app.compose.EventPayload;
import app.error2.AuthHelper;
import app.session.PassengerBookingManager;
import app.login.SessionStore;
import app.booking3.PageViewTrackingModel;
import model.CtaModel;
import localization.LocalizedStrings;
import listeners.CtaClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class MmbMandatoryContactInfoActivity extends OLSSBaseActivity {
    public static final String TAG = "MmbMandatoryContactInfoActivity";

    /**
     * Extra key read by readBookingCompoundKey; if the intent has extras but not this key, the key
     * becomes "", and with no extras at all mBookingCompoundKey stays null.
     */
    public static final String INTENT_TAG_COMPOUND_KEY = "bookingCompoundKey";

    /**
     * Codes the view model passes back through the disableInputField callback to lock one field of
     * the current-booking group.
     */
    public static final int INPUT_FIELD_TYPE_PHONE = 0;
    public static final int INPUT_FIELD_TYPE_EMAIL = 1;

    /**
     * Identifies one of the three input groups; used as submitInfoType, as countryTriggerType and
     * as the type held by each watcher and focus listener.
     */
    public static final int LAYOUT_TYPE_NON_CONTACT = 0;
    public static final int LAYOUT_TYPE_CURRENT_BOOKING_CONTACT = 1;
    public static final int LAYOUT_TYPE_OTHER_BOOKING_CONTACT = 2;

    /**
     * Compared against mViewModel.getPreFillType() in validateCurrentBookingInputs to decide which
     * current-booking fields still need validation.
     */
    public static final int PREFILL_PHONE_ONLY = 1000;
    public static final int PREFILL_EMAIL_ONLY = 1001;
    public static final int PREFILL_ALL = 1002;
    public static final int PREFILL_NONE = 1003;

    /**
     * Sent as the request's updateType by buildPaxInfoRequest.
     */
    public static final String UPDATE_TYPE_OF_CONTACT_INFO = "contactInfo";

    private String mBookingCompoundKey;

    private Context mContext;
    private ContactInfoBinding6 mbinding;
    private ContactInfoViewModel3 mViewModel;
    private ConstraintLayout rootPopupLayout;

    private BookingDetailsApi mmbMemberApi;
    private MmbApi mmbApi;
    /**
     * The six edit-field references are assigned in bindInputFields, so the watchers, validators
     * and request builder that read them depend on onCreate having run.
     */
    private ActionDoneEditText nonContactPhoneEditText;
    private ActionDoneEditText currentBookingContactPhoneEditText;
    private ActionDoneEditText otherBookingContactPhoneEditText;

    private ActionDoneEditText nonContactEmailEditText;
    private ActionDoneEditText currentBookingContactEmailEditText;
    private ActionDoneEditText otherBookingContactEmailEditText;
    /**
     * Built once in setupErrorPopup and reused for every failed submission.
     */
    private PopupWindow mErrorPopupWindow;
    /**
     * Stays -1 until a country-code row is tapped; at -1 applyCountryCode matches no case, so a
     * selection result then changes nothing.
     */
    private int countryTriggerType = -1;

    // Submission info type
    // LAYOUT_TYPE_NON_CONTACT, LAYOUT_TYPE_CURRENT_BOOKING_CONTACT, LAYOUT_TYPE_OTHER_BOOKING_CONTACT
    private int submitInfoType = LAYOUT_TYPE_NON_CONTACT;

    /**
     * Each instance is tied to one phone field, that group's view model and the group's layout
     * type, so one class serves all three groups.
     */
    public class PhoneTextWatcher implements TextWatcher {
        private final ActionDoneEditText inputField;
        private final MandatoryContactViewModel relatedViewModel;
        private final int typeOfListener;

        public PhoneTextWatcher(ActionDoneEditText inputField, MandatoryContactViewModel relatedViewModel, int typeOfListener) {
            this.inputField = inputField;
            this.relatedViewModel = relatedViewModel;
            this.typeOfListener = typeOfListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The typeface is updated before the prefill check, so prefilled text also switches to
            // bold.
            applyTypeface(inputField);

            // While the group's phone is marked as prefilled, edits trigger no validation, no
            // error reset and no button change.
            if (relatedViewModel.isPreFillPhone) {
                return;
            }

            // The view model validates the trimmed text of the field picked by typeOfListener,
            // which is the same field this watcher is attached to.
            if (s.length() > 0) {
                relatedViewModel.isFocusOnPhone.set(true);

                if (typeOfListener == LAYOUT_TYPE_NON_CONTACT) {
                    mViewModel.validatePhone(LAYOUT_TYPE_NON_CONTACT, nonContactPhoneEditText.getText().toString().trim());
                } else if (typeOfListener == LAYOUT_TYPE_CURRENT_BOOKING_CONTACT) {
                    mViewModel.validatePhone(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT, currentBookingContactPhoneEditText.getText().toString().trim());
                } else if (typeOfListener == LAYOUT_TYPE_OTHER_BOOKING_CONTACT) {
                    mViewModel.validatePhone(LAYOUT_TYPE_OTHER_BOOKING_CONTACT, otherBookingContactPhoneEditText.getText().toString().trim());
                }
            } else {
                // Emptying the field clears its error look rather than showing one, and turns the
                // save button off whatever the other field holds.
                relatedViewModel.isFocusOnPhone.set(false);
                resetPhoneValidity(typeOfListener);
                mViewModel.cxButtonViewModel.isEnabled.set(false);
            }
        }
    }

    /**
     * Same flow as PhoneTextWatcher, applied to an email field and its isPreFillEmail and
     * isFocusOnEmail state.
     */
    public class EmailTextWatcher implements TextWatcher {
        private final ActionDoneEditText inputField;
        private final MandatoryContactViewModel relatedViewModel;
        private final int typeOfListener;

        public EmailTextWatcher(ActionDoneEditText inputField, MandatoryContactViewModel relatedViewModel, int typeOfListener) {
            this.inputField = inputField;
            this.relatedViewModel = relatedViewModel;
            this.typeOfListener = typeOfListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            applyTypeface(inputField);
            // A prefilled email stops here, so its text is never validated by this watcher.
            if (relatedViewModel.isPreFillEmail) {
                return;
            }

            if (s.length() > 0) {
                relatedViewModel.isFocusOnEmail.set(true);

                if (typeOfListener == LAYOUT_TYPE_NON_CONTACT) {
                    mViewModel.validateEmail(LAYOUT_TYPE_NON_CONTACT, nonContactEmailEditText.getText().toString().trim());
                } else if (typeOfListener == LAYOUT_TYPE_CURRENT_BOOKING_CONTACT) {
                    mViewModel.validateEmail(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT, currentBookingContactEmailEditText.getText().toString().trim());
                } else if (typeOfListener == LAYOUT_TYPE_OTHER_BOOKING_CONTACT) {
                    mViewModel.validateEmail(LAYOUT_TYPE_OTHER_BOOKING_CONTACT, otherBookingContactEmailEditText.getText().toString().trim());
                }

            } else {
                // An empty email clears the error look and disables the save button, the same as
                // an emptied phone field.
                relatedViewModel.isFocusOnEmail.set(false);
                resetEmailValidity(typeOfListener);
                mViewModel.cxButtonViewModel.isEnabled.set(false);
            }
        }
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base onCreate
        // runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.cx_grey_light_2));
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Must run before setupViewModel, because the view model is constructed with the booking
        // key.
        readBookingCompoundKey();

        mContext = this;
        // The binding has to exist before setupViewModel and bindInputFields, which both read and
        // write through mbinding.
        mbinding = DataBindingUtil.setContentView(this, R.layout.activity_mmb_mandatory_contact_info);

        setupViewModel();
        bindInputFields();
    }

    /**
     * Reads the booking key from the intent extras; with no intent or no extras the field is left
     * unchanged (null).
     */
    private void readBookingCompoundKey() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            mBookingCompoundKey = intent.getExtras().getString(INTENT_TAG_COMPOUND_KEY, "");
        }
    }

    /**
     * Setup view model
     */
    private void setupViewModel() {
        // disableInputField is handed to the view model as a callback, so the view model can lock
        // a current-booking field with an INPUT_FIELD_TYPE value.
        mViewModel = new ContactInfoViewModel3(getApplication(), mBookingCompoundKey, this::disableInputField);
        mbinding.setViewModel(mViewModel);
        mbinding.setContactInfoViewModel(mViewModel.getNonContactInfoViewModel());
        mbinding.setCurrentBookingContactInfoViewModel(mViewModel.getCurrentBookingContactInfoViewModel());
        mbinding.setOtherBookingContactInfoViewModel(mViewModel.getOtherBookingContactInfoViewModel());

        // Submit
        mViewModel.cxButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onSecondaryClick(View view, int size) {

            }

            @Override
            public void onPrimaryClick(View view, int size) {
                // The primary save click starts the service-call flow, which leads to validation
                // and submission in submitContactInfo.
                showConfirmation();
            }
        }, LocalizedStrings.getLocalizedString("common.save"));
        // The button starts disabled; ButtonEnabledObserver is built around this same CtaModel, so
        // the model must be assigned before the observer is created.
        mViewModel.cxButtonViewModel.isEnabled.set(false);
        mViewModel.setComponentObserver(new ContactInfoViewModel3.ButtonEnabledObserver(mViewModel.cxButtonViewModel));

        // Booking reference text
        Template passengerDetailsTemplate = Mustache.compiler()
                .defaultValue("")
                .compile(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.pnrPlaceholder"));

        // Mustache renders the localized placeholder with PNR set to the booking reference; the
        // defaultValue("") set above makes any variable without a value render as empty text.
        Map<String, String> contentDataMap = new HashMap<String, String>();
        contentDataMap.put("PNR", mViewModel.getMmbBookingModel().getBookingReference());

        // Html.fromHtml lets markup inside the localized string show as styled text.
        mbinding.ctvBookingReference.setText(Html.fromHtml(passengerDetailsTemplate.execute(contentDataMap)));

        // Check if it is prefill layout -> show current booking contact information layout
        if (mViewModel.isContactInfoPreFill()) {
            submitInfoType = LAYOUT_TYPE_CURRENT_BOOKING_CONTACT;
            mViewModel.observeCurrentBooking();
        } else {
            mViewModel.observeNoContact();
        }
    }

    /********************
     * Start UI Rendering
     ********************/
    private void bindInputFields() {
        // Non contact info binding
        mbinding.layoutNonContact.layoutPhone.rlCountryCode.setOnClickListener(v -> {
            // The group is recorded before the selection screen opens, because onActivityResult
            // uses it to decide which group receives the chosen code.
            countryTriggerType = LAYOUT_TYPE_NON_CONTACT;
            openCountrySelection();
        });
        nonContactPhoneEditText = mbinding.layoutNonContact.layoutPhone.cetPhoneNumber;
        // Gaining focus clears the field's error state; the watcher then revalidates as text
        // changes.
        nonContactPhoneEditText.setOnFocusChangeListener(new PhoneFocusListener(LAYOUT_TYPE_NON_CONTACT));
        nonContactPhoneEditText.addTextChangedListener(new PhoneTextWatcher(nonContactPhoneEditText, mViewModel.getNonContactInfoViewModel(), LAYOUT_TYPE_NON_CONTACT));

        nonContactEmailEditText = mbinding.layoutNonContact.layoutEmail.cetEmail;
        nonContactEmailEditText.setOnFocusChangeListener(new EmailFocusListener(LAYOUT_TYPE_NON_CONTACT));
        nonContactEmailEditText.addTextChangedListener(new EmailTextWatcher(nonContactEmailEditText, mViewModel.getNonContactInfoViewModel(), LAYOUT_TYPE_NON_CONTACT));

        // Current booking contact info binding
        mbinding.layoutCurrentBookingContact.layoutPhone.rlCountryCode.setOnClickListener(v -> {
            countryTriggerType = LAYOUT_TYPE_CURRENT_BOOKING_CONTACT;
            openCountrySelection();
        });
        currentBookingContactPhoneEditText = mbinding.layoutCurrentBookingContact.layoutPhone.cetPhoneNumber;
        currentBookingContactPhoneEditText.setOnFocusChangeListener(new PhoneFocusListener(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT));
        currentBookingContactPhoneEditText.addTextChangedListener(new PhoneTextWatcher(currentBookingContactPhoneEditText, mViewModel.getCurrentBookingContactInfoViewModel(), LAYOUT_TYPE_CURRENT_BOOKING_CONTACT));

        currentBookingContactEmailEditText = mbinding.layoutCurrentBookingContact.layoutEmail.cetEmail;
        currentBookingContactEmailEditText.setOnFocusChangeListener(new EmailFocusListener(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT));
        currentBookingContactEmailEditText.addTextChangedListener(new EmailTextWatcher(currentBookingContactEmailEditText, mViewModel.getCurrentBookingContactInfoViewModel(), LAYOUT_TYPE_CURRENT_BOOKING_CONTACT));

        mbinding.layoutCurrentBookingContact.rlBookingTypeTab.setOnClickListener(v -> {
            // Opening this tab closes the other-contact tab, hides the dash remark and makes the
            // current-booking group the one that is validated and submitted.
            mViewModel.getCurrentBookingContactInfoViewModel().isTabOpen.set(true);
            mViewModel.getOtherBookingContactInfoViewModel().isTabOpen.set(false);
            mViewModel.isDashRemarkDisplay.set(false);
            submitInfoType = LAYOUT_TYPE_CURRENT_BOOKING_CONTACT;
            mViewModel.observeCurrentBooking();
        });

        // Other booking contact info binding
        mbinding.layoutOtherBookingContact.layoutPhone.rlCountryCode.setOnClickListener(v -> {
            countryTriggerType = LAYOUT_TYPE_OTHER_BOOKING_CONTACT;
            openCountrySelection();
        });
        otherBookingContactPhoneEditText = mbinding.layoutOtherBookingContact.layoutPhone.cetPhoneNumber;
        otherBookingContactPhoneEditText.setOnFocusChangeListener(new PhoneFocusListener(LAYOUT_TYPE_OTHER_BOOKING_CONTACT));
        otherBookingContactPhoneEditText.addTextChangedListener(new PhoneTextWatcher(otherBookingContactPhoneEditText, mViewModel.getOtherBookingContactInfoViewModel(), LAYOUT_TYPE_OTHER_BOOKING_CONTACT));

        otherBookingContactEmailEditText = mbinding.layoutOtherBookingContact.layoutEmail.cetEmail;
        otherBookingContactEmailEditText.setOnFocusChangeListener(new EmailFocusListener(LAYOUT_TYPE_OTHER_BOOKING_CONTACT));
        otherBookingContactEmailEditText.addTextChangedListener(new EmailTextWatcher(otherBookingContactEmailEditText, mViewModel.getOtherBookingContactInfoViewModel(), LAYOUT_TYPE_OTHER_BOOKING_CONTACT));

        mbinding.layoutOtherBookingContact.rlBookingTypeTab.setOnClickListener(v -> {
            // Mirror of the current-booking tab: opens the other-contact group, shows the dash
            // remark and retargets submission to that group.
            mViewModel.getOtherBookingContactInfoViewModel().isTabOpen.set(true);
            mViewModel.getCurrentBookingContactInfoViewModel().isTabOpen.set(false);
            mViewModel.isDashRemarkDisplay.set(true);
            submitInfoType = LAYOUT_TYPE_OTHER_BOOKING_CONTACT;
            mViewModel.observeOtherBooking();
        });

        // The error popup is built here once, after all fields are bound, using mContext set in
        // onCreate.
        setupErrorPopup();
    }

    /**
     * Only focus gain matters; losing focus leaves the validity state as the watcher last set it.
     */
    public class PhoneFocusListener implements View.OnFocusChangeListener {
        private final int typeOfListener;

        public PhoneFocusListener(int type) {
            typeOfListener = type;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                resetPhoneValidity(typeOfListener);
            }
        }
    }

    /**
     * Email counterpart of PhoneFocusListener: focus gain clears the group's email error state.
     */
    public class EmailFocusListener implements View.OnFocusChangeListener {
        private final int typeOfListener;

        public EmailFocusListener(int type) {
            typeOfListener = type;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                resetEmailValidity(typeOfListener);
            }
        }
    }

    /**
     * Launches the selection list of country codes with a title, data list and search hint;
     * request code 4 is the one onActivityResult checks for.
     */
    private void openCountrySelection() {
        Intent ntSingleSelection = new Intent();

        ntSingleSelection.setClass(mContext, SingleTextSelectionActivity.class);
        ntSingleSelection.putExtra("title", LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.countryCodeDefault"));
        ntSingleSelection.putExtra("data_list", LocalizedStrings.getEntryValueList("ibe.frmIbePassengerDetails.countryCode"));
        ntSingleSelection.putExtra("hint", LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.searchCountryCode"));

        startActivityForResult(ntSingleSelection, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                // The returned selection value is mapped back to its label in the same
                // country-code list; with no data or no selection_value extra the label is "", so
                // the displayed code becomes just "+".
                String selectedValue = data != null && data.hasExtra("selection_value") ?
                        LocalizedStrings.findLabelByValue(
                                "ibe.frmIbePassengerDetails.countryCode",
                                data.getStringExtra("selection_value")
                        ) : "";
                applyCountryCode(selectedValue);
            }
        }
    }

    /**
     * Sets the "+"-prefixed code on the group that opened the selection and revalidates that
     * group's phone only if a number is already typed, so picking a country on an empty field
     * shows no error.
     */
    private void applyCountryCode(String value) {
        switch (countryTriggerType) {
            case LAYOUT_TYPE_NON_CONTACT:
                mViewModel.getNonContactInfoViewModel().displayCountryCode.set("+" + value);
                // Revalidation happens only when a number is already typed, so an empty field does
                // not show an error merely because a country was picked.
                if (!TextUtils.isEmpty(nonContactPhoneEditText.getText().toString())) {
                    mViewModel.validatePhone(LAYOUT_TYPE_NON_CONTACT, nonContactPhoneEditText.getText().toString());
                }
                break;
            case LAYOUT_TYPE_CURRENT_BOOKING_CONTACT:
                mViewModel.getCurrentBookingContactInfoViewModel().displayCountryCode.set("+" + value);
                if (!TextUtils.isEmpty(currentBookingContactPhoneEditText.getText().toString())) {
                    mViewModel.validatePhone(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT, currentBookingContactPhoneEditText.getText().toString());
                }
                break;
            case LAYOUT_TYPE_OTHER_BOOKING_CONTACT:
                mViewModel.getOtherBookingContactInfoViewModel().displayCountryCode.set("+" + value);
                if (!TextUtils.isEmpty(otherBookingContactPhoneEditText.getText().toString())) {
                    mViewModel.validatePhone(LAYOUT_TYPE_OTHER_BOOKING_CONTACT, otherBookingContactPhoneEditText.getText().toString());
                }
                break;
        }
    }

    /**
     * Inflating against the content container with attachToRoot false gives the layout its
     * parameters without adding it to the screen; the popup spans full width and wraps its height.
     */
    private void setupErrorPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup container = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);

        rootPopupLayout = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_mandatory_contact_error_pop_up, container, false);
        mErrorPopupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mErrorPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        mErrorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mErrorPopupWindow.setContentView(rootPopupLayout);

        // A fully transparent background together with outside-touchable lets a touch outside the
        // popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00);
        mErrorPopupWindow.setBackgroundDrawable(dw);
        mErrorPopupWindow.setOutsideTouchable(true);
        CustomTextView btnSkip = rootPopupLayout.findViewById(R.id.ctvSkipBtn);
        btnSkip.setText(LocalizedStrings.getLocalizedString("common.skip"));

        CustomTextView btnRetry = rootPopupLayout.findViewById(R.id.ctvReTryBtn);
        btnRetry.setText(LocalizedStrings.getLocalizedString("common.retry"));

        CustomTextView mErrorTitle = rootPopupLayout.findViewById(R.id.ctvErrorTitle);
        mErrorTitle.setText(LocalizedStrings.getLocalizedString("mmb.common.mmbErrorPopupTitle"));

        CustomTextView errorMsg = rootPopupLayout.findViewById(R.id.ctvErrorMsg);
        errorMsg.setText(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactErrorContent"));

        // Skip ends the screen with the same success payload (true) as a saved update, without
        // retrying.
        btnSkip.setOnClickListener(v -> {
            dismissErrorPopup();
            EventBus.getDefault().post(new EventPayload(true));
            finish();
        });

        // Retry runs the whole flow again, including the service-call step and input validation.
        btnRetry.setOnClickListener(v -> {
            dismissErrorPopup();
            showConfirmation();
        });
    }

    /**
     * Dismisses only when the popup exists and is showing, so it can be called at any time.
     */
    private void dismissErrorPopup() {
        if (mErrorPopupWindow != null && mErrorPopupWindow.isShowing()) {
            mErrorPopupWindow.dismiss();
        }
    }

    /********************
     * End UI Rendering
     ********************/

    private void showConfirmation() {
        // Submission runs only after ServiceCallHelper calls onServiceFinished.
        ServiceCallHelper.callService(this, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                submitContactInfo();
            }
        });
    }

    /**
     * Both fonts are loaded from assets on every call, which is each text change; a non-empty
     * field gets bold text, for example "" stays regular and "5" turns bold.
     */
    private void applyTypeface(ActionDoneEditText inputField) {
        Typeface normalTypeface = Typeface.createFromAsset(getAssets(), "fonts/AktivGrotesk-Regular.ttf");
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/AktivGrotesk-Bold.ttf");

        if (inputField != null) {
            if (inputField.getText().toString().length() > 0) {
                inputField.setTypeface(boldTypeface);
            } else {
                inputField.setTypeface(normalTypeface);
            }
        }
    }

    /**
     * Only the current-booking group's fields can be locked this way; other codes are ignored.
     */
    private void disableInputField(int type) {
        if (type == INPUT_FIELD_TYPE_PHONE) {
            mbinding.layoutCurrentBookingContact.layoutPhone.cetPhoneNumber.setEnabled(false);
        } else if (type == INPUT_FIELD_TYPE_EMAIL) {
            mbinding.layoutCurrentBookingContact.layoutEmail.cetEmail.setEnabled(false);
        }
    }

    /**
     * Anchored at the bottom of the decor view; a second failure while the popup is visible does
     * not show it again.
     */
    private void showErrorPopup() {
        if (mErrorPopupWindow != null && !mErrorPopupWindow.isShowing()) {
            mErrorPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private void submitContactInfo() {
        // Invalid input stops here before any loading or network call; the validators have already
        // marked the failing fields in the view models.
        if (!validateInputs()) {
            return;
        }

        // Cleaning all focus on editext
        clearAllFocus();
        // The loading indicator is hidden again in the callback's onFinish.
        showLoading();

        OlssHelper olssHelper = OlssHelper.INSTANCE;

        // Tokens are read once and reused for choosing and building the update call.
        AuthHelper.AuthTokens authTokens = AuthHelper.getInstance().getTokens();
        // Both API clients are rebuilt on each submission with the current auth headers;
        // createUpdateCall then picks one of them.
        mmbApi = OlssHelper.INSTANCE.addHeadersToRetrofit(olssHelper.getOlssRetrofit(),
                AuthHelper.getAuthHeaders()).create(MmbApi.class);

        mmbMemberApi = OlssHelper.INSTANCE.addHeadersToRetrofit(olssHelper.getOlssRetrofit(),
                AuthHelper.getAuthHeaders()).create(BookingDetailsApi.class);

        // The channel argument is sent as an empty string.
        Call<MmbBookingModel> call = createUpdateCall(authTokens, "");

        call.enqueue(new ApiCallback<>(new ApiCallback.Listener<MmbBookingModel>() {
            @Override
            public void onSuccess(Response<MmbBookingModel> refreshResponse) {

                // A response without a body finishes the screen with a false payload and leaves
                // the stored booking unchanged.
                if (refreshResponse.body() == null) {
                    EventBus.getDefault().post(new EventPayload(false));
                    finish();
                    return;
                }

                // Contact info is merged into the in-memory booking first, so the saved booking
                // carries the new details and the returned mandatory-contact flag.
                mergeContactInfo(refreshResponse);
                mViewModel.getMmbBookingModel().setHasMandatoryContactInfo(refreshResponse.body().isHasMandatoryContactInfo());
                BookingStorage.Companion.getInstance(mContext).saveBooking(mViewModel.getMmbBookingModel());
                // The booking token from the response replaces the current one in
                // PassengerBookingManager.
                PassengerBookingManager.getInstance().setBookingToken(refreshResponse.body().getBookingToken());

                EventBus.getDefault().post(new EventPayload(true));
                finish();
                return;
            }

            @Override
            public void onRawResponse(Response response) {
            }

            @Override
            public void onError(RetrofitErrorModel errorResponse) {
                // Both server errors and transport failures lead to the same retry/skip popup; the
                // screen stays open.
                showErrorPopup();
            }

            @Override
            public void onFailure(Throwable t) {
                showErrorPopup();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        }));
    }

    /**
     * Guests, and members whose tokens are incomplete, use MmbApi; members with complete tokens
     * use BookingDetailsApi; both get the same version, language, tokens, booking token and
     * request body.
     */
    private Call<MmbBookingModel> createUpdateCall(AuthHelper.AuthTokens authTokens, String channel) {
        Call<MmbBookingModel> updatePassengerCall;

        String acceptLanguage = OlssHelper.INSTANCE.getLocaleString();

        if (!SessionStore.isMember(mContext) || authTokens.isIncomplete()) {
            updatePassengerCall = mmbApi.updateMmbPassengerDetails(
                    "v1", acceptLanguage, channel, authTokens.accessToken, authTokens.idToken,
                    mViewModel.getMmbBookingModel().getBookingToken(), buildPaxInfoRequest()
            );
        } else {
            updatePassengerCall = mmbMemberApi.updateMmbPassengerDetails(
                    "v1", acceptLanguage, channel, authTokens.accessToken, authTokens.idToken,
                    mViewModel.getMmbBookingModel().getBookingToken(), buildPaxInfoRequest()
            );
        }

        return updatePassengerCall;
    }

    /**
     * Builds a passengerId-to-ContactInfo map from every segment of the response, then replaces
     * contact info on matching passengers in the stored booking; a passenger that appears in
     * several response segments keeps the last one seen.
     */
    private void mergeContactInfo(Response<MmbBookingModel> refreshResponse) {
        Map<String, ContactInfo> newContactInfoMap = new HashMap<String, ContactInfo>();

        for (BookingSegment segment : refreshResponse.body().getSegments()) {
            for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
                newContactInfoMap.put(passenger.getPassengerId(), passenger.getContactInfo());
            }
        }

        for (BookingSegment segment : mViewModel.getMmbBookingModel().getSegments()) {
            for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
                ContactInfo newContactInfo = newContactInfoMap.get(passenger.getPassengerId());

                // Passengers missing from the response, or returned with null contact info, keep
                // their existing contact info.
                if (newContactInfo != null) {
                    passenger.setContactInfo(newContactInfo);
                }
            }
        }
    }

    /**
     * Builds the update request for the primary passenger from the fields of the group in
     * submitInfoType.
     */
    private MmbPaxInfoRequestModel buildPaxInfoRequest() {
        MmbPaxInfoRequestModel obj = new MmbPaxInfoRequestModel();
        obj.setRloc(mViewModel.getMmbBookingModel().getBookingReference());
        obj.setPassengerId(mViewModel.getPrimaryPax().getPassengerId());
        obj.setUpdateType(UPDATE_TYPE_OF_CONTACT_INFO);

        // Contact info request object
        MandatoryContactPhone phone = new MandatoryContactPhone();
        MandatoryContactEmail email = new MandatoryContactEmail();

        BookingPassengerContactInfo contactDetails = new BookingPassengerContactInfo();

        switch (submitInfoType) {
            case LAYOUT_TYPE_NON_CONTACT:
                phone.setConvertToOlssContactPhone(false);
                // The display code loses its "+" before sending, e.g. "+44" is sent as "44".
                phone.setCountryNumber(mViewModel.getNonContactInfoViewModel().displayCountryCode.get().replace("+", ""));
                phone.setPhoneNumber(nonContactPhoneEditText.getText().toString());

                email.setConvertToOlssContactEmail(false);
                email.setAddress(nonContactEmailEditText.getText().toString());

                contactDetails.setPhone(phone);
                contactDetails.setEmail(email);
                break;
            case LAYOUT_TYPE_CURRENT_BOOKING_CONTACT:
                // For the current-booking group, each convert flag is true only when what is sent
                // equals the passenger's existing value.
                PhoneInfo currentPhoneInfo = mViewModel.getPrimaryPax().getContactInfo().getPhone();

                String currentPAXCountryCode = currentPhoneInfo != null ? currentPhoneInfo.getCountryNumber() : "";
                String currentPAXPhoneNumber = currentPhoneInfo != null ? currentPhoneInfo.getPhoneNumber() : "";

                String savedPhoneCountryNumber = mViewModel.getCurrentBookingContactInfoViewModel().displayCountryCode.get().replace("+", "");
                String savedPhoneNumber = currentBookingContactPhoneEditText.getText().toString();

                phone.setCountryNumber(savedPhoneCountryNumber);
                phone.setPhoneNumber(savedPhoneNumber);
                // Example: existing country "+44" and number "1234", fields "+44" and "1234" give
                // "44" equals "44" and "1234" equals "1234", so the flag is true; editing either
                // value makes it false. With no stored phone both stored values are "", so the
                // flag is true only if both sent values are also empty.
                phone.setConvertToOlssContactPhone(
                        TextUtils.equals(currentPAXCountryCode != null ? currentPAXCountryCode.replace("+","") : "", savedPhoneCountryNumber)
                                &&
                                TextUtils.equals(currentPAXPhoneNumber, savedPhoneNumber)
                );

                EmailInfo currentEmailInfo = mViewModel.getPrimaryPax().getContactInfo().getEmail();
                String currentPAXEmailAddress = currentEmailInfo != null ? currentEmailInfo.getAddress() : "";

                String savedEmailAddress = currentBookingContactEmailEditText.getText().toString();
                email.setAddress(savedEmailAddress);
                // The email flag is true only when the entered address matches the stored one
                // exactly; a missing stored email compares as "".
                email.setConvertToOlssContactEmail(
                        TextUtils.equals(currentPAXEmailAddress, savedEmailAddress)
                );

                contactDetails.setPhone(phone);
                contactDetails.setEmail(email);
                break;
            case LAYOUT_TYPE_OTHER_BOOKING_CONTACT:
                phone.setConvertToOlssContactPhone(false);
                phone.setCountryNumber(mViewModel.getOtherBookingContactInfoViewModel().displayCountryCode.get().replace("+", ""));
                phone.setPhoneNumber(otherBookingContactPhoneEditText.getText().toString());

                email.setConvertToOlssContactEmail(false);
                email.setAddress(otherBookingContactEmailEditText.getText().toString());

                contactDetails.setPhone(phone);
                contactDetails.setEmail(email);
                break;
            default:
                // Any other submitInfoType sends the request without contact info.
                contactDetails = null;
                break;
        }

        obj.setContactInfo(contactDetails);

        return obj;
    }

    /**
     * The single & runs both validators even when the phone fails, so both fields show their error
     * state together.
     */
    private boolean validateInputs() {
        switch (submitInfoType) {
            case LAYOUT_TYPE_NON_CONTACT:
                return mViewModel.validatePhone(LAYOUT_TYPE_NON_CONTACT,
                        nonContactPhoneEditText.getText().toString().trim())
                        &
                        mViewModel.validateEmail(LAYOUT_TYPE_NON_CONTACT,
                                nonContactEmailEditText.getText().toString().trim());
            case LAYOUT_TYPE_CURRENT_BOOKING_CONTACT:
                return validateCurrentBookingInputs();
            case LAYOUT_TYPE_OTHER_BOOKING_CONTACT:
                return mViewModel.validatePhone(LAYOUT_TYPE_OTHER_BOOKING_CONTACT,
                        otherBookingContactPhoneEditText.getText().toString().trim())
                        &
                        mViewModel.validateEmail(LAYOUT_TYPE_OTHER_BOOKING_CONTACT,
                                otherBookingContactEmailEditText.getText().toString().trim());
            // An unknown submission type blocks submission.
            default: return false;
        }
    }

    /**
     * Clears focus on all six fields, including those in hidden groups, before the request starts.
     */
    private void clearAllFocus() {
        nonContactPhoneEditText.clearFocus();
        currentBookingContactPhoneEditText.clearFocus();
        otherBookingContactPhoneEditText.clearFocus();

        nonContactEmailEditText.clearFocus();
        currentBookingContactEmailEditText.clearFocus();
        otherBookingContactEmailEditText.clearFocus();
    }

    private boolean validateCurrentBookingInputs() {
        // Only the fields that were not prefilled need validation
        switch (mViewModel.getPreFillType()) {
            case PREFILL_PHONE_ONLY:
                return mViewModel.validateEmail(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT,
                        currentBookingContactEmailEditText.getText().toString().trim());
            case PREFILL_EMAIL_ONLY:
                return mViewModel.validatePhone(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT,
                        currentBookingContactPhoneEditText.getText().toString().trim());
            case PREFILL_ALL:
                return true;
            case PREFILL_NONE:
                return mViewModel.validatePhone(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT,
                        currentBookingContactPhoneEditText.getText().toString().trim())
                        &
                        mViewModel.validateEmail(LAYOUT_TYPE_CURRENT_BOOKING_CONTACT,
                                currentBookingContactEmailEditText.getText().toString().trim());
            default:
                // An unknown prefill type blocks submission.
                return false;
        }
    }

    /**
     * Marks the group's phone as valid and refreshes the number and country-code backgrounds,
     * clearing the error look without running validation.
     */
    private void resetPhoneValidity(int type) {
        if (type == LAYOUT_TYPE_NON_CONTACT) {
            mViewModel.getNonContactInfoViewModel().isPhoneInputValid.set(true);
            mViewModel.getNonContactInfoViewModel().updatePhoneNumberBackground();
            mViewModel.getNonContactInfoViewModel().updateCountryCodeBackground();
        } else if (type == LAYOUT_TYPE_CURRENT_BOOKING_CONTACT) {
            mViewModel.getCurrentBookingContactInfoViewModel().isPhoneInputValid.set(true);
            mViewModel.getCurrentBookingContactInfoViewModel().updatePhoneNumberBackground();
            mViewModel.getCurrentBookingContactInfoViewModel().updateCountryCodeBackground();
        } else if (type == LAYOUT_TYPE_OTHER_BOOKING_CONTACT) {
            mViewModel.getOtherBookingContactInfoViewModel().isPhoneInputValid.set(true);
            mViewModel.getOtherBookingContactInfoViewModel().updatePhoneNumberBackground();
            mViewModel.getOtherBookingContactInfoViewModel().updateCountryCodeBackground();
        }
    }

    /**
     * Marks the group's email as valid and refreshes its background; unknown types do nothing.
     */
    private void resetEmailValidity(int type) {
        if (type == LAYOUT_TYPE_NON_CONTACT) {
            mViewModel.getNonContactInfoViewModel().isEmailInputValid.set(true);
            mViewModel.getNonContactInfoViewModel().updateEmailBackground();
        } else if (type == LAYOUT_TYPE_CURRENT_BOOKING_CONTACT) {
            mViewModel.getCurrentBookingContactInfoViewModel().isEmailInputValid.set(true);
            mViewModel.getCurrentBookingContactInfoViewModel().updateEmailBackground();
        } else if (type == LAYOUT_TYPE_OTHER_BOOKING_CONTACT) {
            mViewModel.getOtherBookingContactInfoViewModel().isEmailInputValid.set(true);
            mViewModel.getOtherBookingContactInfoViewModel().updateEmailBackground();
        }
    }
}
