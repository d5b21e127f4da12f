/*
 * Backs a contact-details screen for one loaded booking, holding three contact forms: one shown
 * when the primary passenger has nothing on file, and two tabbed ones (current booking and other
 * booking) shown when a phone or email can be prefilled. The constructor runs fixed steps: create
 * the data helper, load the booking and find the primary passenger, build the forms (which decides
 * on prefill), then set the page text. Each form has its own ValidityObservable holding email and
 * phone flags, and validateEmail and validatePhone write to the one chosen by type 0, 1 or 2. A
 * single ButtonEnabledObserver, moved between the observables by the observe methods, enables the
 * call-to-action only when both flags of the watched form are true.
 */
package com.jallenex.mobile.olss.mmb.contactInfo.viewModels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import app.booking3.ContactValidator;
import app.login.SessionStore;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ContactInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.EmailInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.PhoneInfo;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.utils.OlssHelper;
import model.CtaModel;
import localization.LocalizedStrings;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Holds the screen state bound to the layout and the rules that decide which form is shown and
 * when its button is enabled.
 */
public class ContactInfoViewModel3 extends AndroidViewModel {

    /**
     * Both flags start false, and each setter notifies observers even when the value does not
     * change.
     */
    public static class ValidityObservable extends Observable {
        private boolean emailValid;
        private boolean phoneValid;

        public boolean isEmailValid() {
            return emailValid;
        }

        public boolean isPhoneValid() {
            return phoneValid;
        }

        /**
         * setChanged must come first, because java.util.Observable.notifyObservers does nothing
         * unless the changed flag is set.
         */
        public void notifyChanged() {
            setChanged();
            notifyObservers();
        }

        public void setEmailValid(boolean emailValid) {
            this.emailValid = emailValid;
            notifyChanged();
        }

        public void setPhoneValid(boolean phoneValid) {
            this.phoneValid = phoneValid;
            notifyChanged();
        }
    }

    /**
     * Mirrors the watched form's validity onto the button's isEnabled field.
     */
    public static class ButtonEnabledObserver implements Observer {
        private final CtaModel cxButtonViewModel;

        public ButtonEnabledObserver(CtaModel cxButtonViewModel) {
            this.cxButtonViewModel = cxButtonViewModel;
        }

        @Override
        public void update(Observable o, Object arg) {
            // The cast means this observer may only be registered on a ValidityObservable; for
            // example, email true and phone false sets isEnabled to false.
            ValidityObservable validityObservable = (ValidityObservable) o;
            if (validityObservable.isPhoneValid() && validityObservable.isEmailValid()) {
                cxButtonViewModel.isEnabled.set(true);
            } else {
                cxButtonViewModel.isEnabled.set(false);
            }
        }
    }

    public ObservableField<String> displayPaxName = new ObservableField<>();
    public ObservableField<String> pageTitle = new ObservableField<>();
    public ObservableField<String> pageDescription = new ObservableField<>();
    public ObservableField<Boolean> isDashRemarkDisplay = new ObservableField<>();
    public ObservableField<Boolean> isMemberRemarkDisplay = new ObservableField<>();
    public ObservableField<String> displayMemberRemark = new ObservableField<>();
    public ObservableField<Boolean> isMaskingPaxName = new ObservableField<>(true);

    /**
     * Only one set of layouts is shown: either the no-contact form alone, or the current-booking
     * and other-booking forms together.
     */
    public MandatoryContactViewModel nonContactInfoViewModel;
    public MandatoryContactViewModel currentBookingContactInfoViewModel;
    public MandatoryContactViewModel otherBookingContactInfoViewModel;
    public CtaModel cxButtonViewModel;

    /**
     * Set as a side effect of getPrimaryPaxDisplayName and left null when no passenger qualifies.
     */
    private BookingSegmentPassenger primaryPax;
    private MmbBookingModel mMmbBookingModel;
    private MmbHubHelper mMmbDataHelper;
    private ValidityObservable mNoContactObservable;
    private ValidityObservable mCurrentBookingObservable;
    private ValidityObservable mOtherBookingObservable;
    /**
     * Null until setComponentObserver is called, so that call must come before any observe method,
     * since Observable.addObserver rejects null.
     */
    private ButtonEnabledObserver mComponentObserver;

    /**
     * Filled by updatePreFillType: 1000 means phone only, 1001 email only, 1002 both, and 1003
     * neither, or no passenger or contact info; it stays 0 until that method runs.
     */
    private int mPreFillType;

    /**
     * Becomes true once preFillCurrentBookingContact runs and is never reset here.
     */
    private boolean contactInfoPreFill;

    private final Application mContext;
    private final OnDataUpdateListener mOnDataUpdateLisenter;

    /**
     * The order matters: loadBooking needs the helper, and initViewModels needs primaryPax, which
     * loadBooking finds.
     */
    public ContactInfoViewModel3(@NonNull Application application, String bookingKey,
        OnDataUpdateListener listener) {
        super(application);
        mContext = application;
        mOnDataUpdateLisenter = listener;

        initMmbDataHelper(application);
        loadBooking(bookingKey);
        initViewModels();
        initPageText();
    }

    /**
     * Looks only at the first segment. It takes the first passenger flagged primary, or failing
     * that the first with a non-empty infants list; for example, with A (not primary, no infants)
     * and B (not primary, one infant) it picks B. It returns "" when there are no segments, the
     * first is null, or no one matches.
     */
    private String getPrimaryPaxDisplayName(MmbBookingModel mmbBooking) {
        if (mmbBooking.getSegments() != null && !mmbBooking.getSegments().isEmpty()) {
            BookingSegment segment = mmbBooking.getSegments().get(0);
            if (segment == null) {
                return "";
            } else {
                List<BookingSegmentPassenger> segmentPassengerList = segment.getSegmentPassengers();
                for (BookingSegmentPassenger pax : segmentPassengerList) {
                    if (pax.getIsPrimaryPassenger()) {
                        primaryPax = pax;
                        return pax.getDisplayName();
                    }
                }

                for (BookingSegmentPassenger pax : segmentPassengerList) {
                    if (!pax.getInfants().isEmpty()) {
                        primaryPax = pax;
                        return pax.getDisplayName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Looks up the booking by its compound key, then fills the name shown on screen and whether
     * the member remark is displayed.
     */
    private void loadBooking(String bookingKey) {
        mMmbBookingModel = mMmbDataHelper.getBookingByCompoundKey(bookingKey);
        displayPaxName.set(getPrimaryPaxDisplayName(mMmbBookingModel));
        isMemberRemarkDisplay.set(SessionStore.isMember(mContext));
    }

    public void setComponentObserver(ButtonEnabledObserver componentObserver) {
        mComponentObserver = componentObserver;
    }


    /**
     * Creates fresh observables and forms. The no-contact and current-booking forms are built with
     * the non-member flag true, and the other-booking form with false.
     */
    private void initViewModels() {
        boolean mNonMember = true;
        mNoContactObservable = new ValidityObservable();
        mCurrentBookingObservable = new ValidityObservable();
        mOtherBookingObservable = new ValidityObservable();

        nonContactInfoViewModel = new MandatoryContactViewModel(mContext, mNonMember);
        nonContactInfoViewModel.isTabLayoutDisplay.set(false);

        currentBookingContactInfoViewModel = new MandatoryContactViewModel(mContext, mNonMember);
        currentBookingContactInfoViewModel.isTabLayoutDisplay.set(true);

        otherBookingContactInfoViewModel = new MandatoryContactViewModel(mContext, false);
        otherBookingContactInfoViewModel.isTabLayoutDisplay.set(true);
        otherBookingContactInfoViewModel.isTabOpen.set(false);

        // Must run after the forms exist, because it writes into the no-contact and other-booking
        // forms.
        initCountryCode();

        // canPreFill also refreshes mPreFillType. When it is true, the current-booking tab opens
        // with the stored contact; otherwise only the no-contact form shows.
        if (canPreFill(primaryPax)) {
            nonContactInfoViewModel.isLayoutDisplay.set(false);
            currentBookingContactInfoViewModel.isLayoutDisplay.set(true);
            otherBookingContactInfoViewModel.isLayoutDisplay.set(true);
            currentBookingContactInfoViewModel.isTabOpen.set(true);
            preFillCurrentBookingContact();
        } else {
            nonContactInfoViewModel.isLayoutDisplay.set(true);
            currentBookingContactInfoViewModel.isLayoutDisplay.set(false);
            otherBookingContactInfoViewModel.isLayoutDisplay.set(false);
        }
    }

    /**
     * Checks the text once, then copies the result into the form's input flag and its observable,
     * and redraws that form's email background. Any type other than 0, 1 or 2 only returns the
     * result.
     */
    public boolean validateEmail(int type, String email) {
        boolean isValid = isEmailValid(email);
        switch (type) {
            case 0:
                if (isValid) {
                    nonContactInfoViewModel.isEmailInputValid.set(true);
                } else {
                    nonContactInfoViewModel.isEmailInputValid.set(false);
                }
                mNoContactObservable.setEmailValid(isValid);
                nonContactInfoViewModel.updateEmailBackground();
                break;
            case 1:
                if (isValid) {
                    currentBookingContactInfoViewModel.isEmailInputValid.set(true);
                } else {
                    currentBookingContactInfoViewModel.isEmailInputValid.set(false);
                }
                mCurrentBookingObservable.setEmailValid(isValid);
                currentBookingContactInfoViewModel.updateEmailBackground();
                break;
            case 2:
                if (isValid) {
                    otherBookingContactInfoViewModel.isEmailInputValid.set(true);
                } else {
                    otherBookingContactInfoViewModel.isEmailInputValid.set(false);
                }
                mOtherBookingObservable.setEmailValid(isValid);
                otherBookingContactInfoViewModel.updateEmailBackground();
                break;
        }
        return isValid;
    }

    /**
     * Reads the country code from the chosen form, so a code picked on screen is used here. Any
     * type other than 0, 1 or 2 returns false without touching any form.
     */
    public boolean validatePhone(int type, String phoneNumber) {
        boolean isValid = false;
        String phoneNumberCountryCode;
        switch (type) {
            case 0:
                phoneNumberCountryCode = nonContactInfoViewModel.displayCountryCode.get();
                isValid = isPhoneValid(phoneNumberCountryCode, phoneNumber);
                if (isValid) {
                    nonContactInfoViewModel.isPhoneInputValid.set(true);
                } else {
                    nonContactInfoViewModel.isPhoneInputValid.set(false);
                }
                // Setting the observable's phone flag notifies the button observer if it is
                // attached to this form.
                mNoContactObservable.setPhoneValid(isValid);
                nonContactInfoViewModel.updatePhoneNumberBackground();
                nonContactInfoViewModel.updateCountryCodeBackground();
                break;
            case 1:
                phoneNumberCountryCode = currentBookingContactInfoViewModel.displayCountryCode.get();
                // For the current-booking form, a non-empty country code is required. The number
                // itself is checked only when it was not prefilled, because a prefilled number
                // comes locked from the booking.
                isValid = !TextUtils.isEmpty(phoneNumberCountryCode)
                    && (currentBookingContactInfoViewModel.isPreFillPhone
                    || isPhoneValid(phoneNumberCountryCode, phoneNumber));
                mCurrentBookingObservable.setPhoneValid(isValid);
                currentBookingContactInfoViewModel.updatePhoneNumberBackground();
                currentBookingContactInfoViewModel.updateCountryCodeBackground();
                break;
            case 2:
                phoneNumberCountryCode = otherBookingContactInfoViewModel.displayCountryCode.get();
                isValid = isPhoneValid(phoneNumberCountryCode, phoneNumber);
                if (isValid) {
                    otherBookingContactInfoViewModel.isPhoneInputValid.set(true);
                } else {
                    otherBookingContactInfoViewModel.isPhoneInputValid.set(false);
                }
                mOtherBookingObservable.setPhoneValid(isValid);
                otherBookingContactInfoViewModel.updatePhoneNumberBackground();
                otherBookingContactInfoViewModel.updateCountryCodeBackground();
                break;
        }
        return isValid;
    }

    /**
     * Classifies the primary passenger's stored contact, where a null object and an empty string
     * count the same. For example, phone "12345" with a null email gives 1000, and both empty
     * gives 1003.
     */
    public void updatePreFillType() {
        if (primaryPax == null || primaryPax.getContactInfo() == null) {
            mPreFillType = 1003;
            return;
        }
        ContactInfo contactInfo = primaryPax.getContactInfo();
        PhoneInfo phoneInfo = contactInfo.getPhone();
        EmailInfo emailInfo = contactInfo.getEmail();
        if (phoneInfo != null && !TextUtils.isEmpty(phoneInfo.getPhoneNumber())
            && (emailInfo == null || TextUtils.isEmpty(emailInfo.getAddress()))) {
            mPreFillType = 1000;
        } else if (emailInfo != null && !TextUtils.isEmpty(emailInfo.getAddress())
            && (phoneInfo == null || TextUtils.isEmpty(phoneInfo.getPhoneNumber()))) {
            mPreFillType = 1001;
        } else if (phoneInfo != null && !TextUtils.isEmpty(phoneInfo.getPhoneNumber())
            && emailInfo != null && !TextUtils.isEmpty(emailInfo.getAddress())) {
            mPreFillType = 1002;
        } else {
            mPreFillType = 1003;
        }
    }

    public MandatoryContactViewModel getCurrentBookingContactInfoViewModel() {
        return currentBookingContactInfoViewModel;
    }

    public MmbBookingModel getMmbBookingModel() {
        return mMmbBookingModel;
    }

    public MandatoryContactViewModel getNonContactInfoViewModel() {
        return nonContactInfoViewModel;
    }

    public MandatoryContactViewModel getOtherBookingContactInfoViewModel() {
        return otherBookingContactInfoViewModel;
    }

    public int getPreFillType() {
        return mPreFillType;
    }

    /**
     * Never returns null: when no primary passenger was found, it returns a new empty passenger,
     * which is not stored.
     */
    public BookingSegmentPassenger getPrimaryPax() {
        return primaryPax != null ? primaryPax : new BookingSegmentPassenger();
    }

    /**
     * Gets a numeric country code from the localized strings for the current locale variant, or ""
     * when nothing is found. The current-booking form is left alone because its code comes from
     * the prefill.
     */
    public final void initCountryCode() {
        String countryCode = LocalizedStrings
            .findValueMatching("olci.frmOlciSendMBPviaSMS.countryCodeLetterToNumeric",
                OlssHelper.INSTANCE.getLocaleVariant());
        nonContactInfoViewModel.displayCountryCode.set(
            TextUtils.isEmpty(countryCode) ? "" : countryCode);
        otherBookingContactInfoViewModel.displayCountryCode.set(
            TextUtils.isEmpty(countryCode) ? "" : countryCode);
    }

    public final void initMmbDataHelper(Application application) {
        mMmbDataHelper = new MmbHubHelper(application);
    }

    /**
     * Page title, description and member remark all come from the localized strings, read once
     * during construction.
     */
    public final void initPageText() {
        pageTitle.set(LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactTitle"));
        pageDescription.set(LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactDescription"));
        displayMemberRemark
            .set(LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactMemberRemark"));
    }

    public boolean isContactInfoPreFill() {
        return contactInfoPreFill;
    }

    /**
     * Validate the Email format
     *
     * @param email Email address
     */
    public final boolean isEmailValid(String email) {
        // An empty or null address is rejected before it reaches the validator.
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return ContactValidator.isEmail(email);
    }

    /**
     * Validate the Phone number
     *
     * @param countryCode Country code
     * @param phoneNumber Phone number
     */
    public final boolean isPhoneValid(String countryCode, String phoneNumber) {
        // A number passes only when it is non-empty, accepted by ContactValidator.isPhoneNumber
        // and at least 5 characters long. With code "+852" it must also pass isHkPhoneNumber. For
        // example, "1234" fails on length even if its format is accepted.
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        boolean isValid = ContactValidator.isPhoneNumber(phoneNumber);
        if (isValid && phoneNumber.length() >= 5) {
            if ("+852".equals(countryCode)) {
                return ContactValidator.isHkPhoneNumber(phoneNumber);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The type comes from the primaryPax field, while the null check uses the argument; during
     * construction both are the same object.
     */
    public boolean canPreFill(BookingSegmentPassenger primaryPax) {
        updatePreFillType();
        return primaryPax != null &&
            mPreFillType != 1003;
    }

    /**
     * Each observe method attaches the one observer to a single form's observable, detaching it
     * from the other two, and then notifies so the button at once reflects that form's current
     * flags.
     */
    public void observeCurrentBooking() {
        mNoContactObservable.deleteObserver(mComponentObserver);
        mCurrentBookingObservable.addObserver(mComponentObserver);
        mOtherBookingObservable.deleteObserver(mComponentObserver);
        mCurrentBookingObservable.notifyChanged();
    }

    /**
     * Used when the no-contact form is the one being filled.
     */
    public void observeNoContact() {
        mNoContactObservable.addObserver(mComponentObserver);
        mCurrentBookingObservable.deleteObserver(mComponentObserver);
        mOtherBookingObservable.deleteObserver(mComponentObserver);
        mNoContactObservable.notifyChanged();
    }

    /**
     * The other-booking flags start false, so the button stays disabled here until both of its
     * fields are validated.
     */
    public void observeOtherBooking() {
        mNoContactObservable.deleteObserver(mComponentObserver);
        mCurrentBookingObservable.deleteObserver(mComponentObserver);
        mOtherBookingObservable.addObserver(mComponentObserver);
        mOtherBookingObservable.notifyChanged();
    }

    /**
     * Requires a non-null primaryPax with contact info, which canPreFill returning true ensures,
     * since either null gives type 1003. The listener gets 0 when a phone is prefilled and 1 when
     * an email is, so it may be called twice.
     */
    public final void preFillCurrentBookingContact() {
        contactInfoPreFill = true;

        ContactInfo contactInfo = primaryPax.getContactInfo();
        PhoneInfo phone = contactInfo.getPhone();

        if (phone != null && !TextUtils.isEmpty(phone.getPhoneNumber())) {
            mOnDataUpdateLisenter.onPreFilled(0);

            currentBookingContactInfoViewModel.isFocusOnPhone.set(true);
            String countryCode = phone.getCountryNumber();
            boolean isCountryCodeEmpty = TextUtils.isEmpty(countryCode);
            if (!isCountryCodeEmpty) {
                // A stored code such as "852" becomes "+852"; a code that already contains "+" is
                // used as it is.
                if (!countryCode.contains("+")) {
                    countryCode = "+" + countryCode;
                }
                currentBookingContactInfoViewModel.displayCountryCode.set(countryCode);
                currentBookingContactInfoViewModel.isShowMoreArrowDisplay.set(false);
                currentBookingContactInfoViewModel.isAllowCodeSelection
                    .set(false);
                // A locked number with a known code counts as valid straight away, and selecting a
                // code is turned off.
                mCurrentBookingObservable.setPhoneValid(true);
            } else {
                currentBookingContactInfoViewModel.displayCountryCode.set("");
                currentBookingContactInfoViewModel.isShowMoreArrowDisplay.set(true);
                currentBookingContactInfoViewModel.isAllowCodeSelection
                    .set(true);
                // With no stored code, the phone flag stays false until the user picks a code and
                // validatePhone runs with type 1.
                mCurrentBookingObservable.setPhoneValid(false);
            }
            currentBookingContactInfoViewModel.displayPhoneNumber
                .set(phone.getPhoneNumber());
            currentBookingContactInfoViewModel.isPhoneInputLocked.set(true);

            currentBookingContactInfoViewModel.isPhoneInputValid.set(true);
            // Makes validatePhone with type 1 skip the number check and require only a country
            // code.
            currentBookingContactInfoViewModel.isPreFillPhone = true;
        } else {
            currentBookingContactInfoViewModel.isPreFillPhone = false;
        }

        EmailInfo email = contactInfo.getEmail();

        if (email != null && !TextUtils.isEmpty(email.getAddress())) {
            mOnDataUpdateLisenter.onPreFilled(1);

            currentBookingContactInfoViewModel.isFocusOnEmail.set(true);
            currentBookingContactInfoViewModel.isEmailInputLocked.set(true);
            currentBookingContactInfoViewModel.displayEmail.set(email.getAddress());
            // A stored email is locked and counted as valid, so it needs no further check.
            mCurrentBookingObservable.setEmailValid(true);
            currentBookingContactInfoViewModel.isEmailInputValid.set(true);
            currentBookingContactInfoViewModel.isPreFillEmail = true;
        } else {
            currentBookingContactInfoViewModel.isPreFillEmail = false;
        }

        // The backgrounds are redrawn last, after every input flag has been set.
        currentBookingContactInfoViewModel.updatePhoneNumberBackground();
        currentBookingContactInfoViewModel.updateCountryCodeBackground();
        currentBookingContactInfoViewModel.updateEmailBackground();
    }

    /**
     * Tells the host which field was prefilled: 0 for phone and 1 for email.
     */
    public interface OnDataUpdateListener {
        void onPreFilled(int type);
    }

}
