/*
 * Drives a form page: it holds the personal-info and contact-info form view models in LiveData,
 * fills them from a hub passenger, validates them and writes them back into a transfer model. The
 * usual path is setting the two form models, then setSolleBexDataTransferModel or setHubPassenger.
 * setHubPassenger shows or hides each section from the passenger's groups, prefills fields, and
 * ends by calling setFirstPax to refresh the copy-from-first-passenger label and panel. Listeners
 * passed to the setters are bridged to lambdas on the form models, and buildSolleBexData copies
 * the edited forms into the hub passenger before committing the model.
 */
package com.jallenex.mobile.module.olci.viewModel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DestinationAddress;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBexGroup;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel;
import com.jallenex.mobile.olss.utils.SelectorOptionsBuilder;
import com.jallenex.mobile.uicomponent.CXButton;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.PassengerStepViewModel;

import app.mmb.passenger.BookingPassenger;
import app.session.PassengerBookingManager;

import sollebex.BookingPassengerHolder;
import sollebex.SolleBexTransferModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Backs the required-info page. The personal and contact form view models must be set before
 * setHubPassenger, validateForm, buildSolleBexData or the listener setters run, since those
 * dereference them without a null check.
 */
public class OlciRequiredInfoViewModel extends AndroidViewModel {
    public static final String TAG = "m";

    public static final String BLANK = "";
    /**
     * Placeholder in the copy-info label text that updateCopyInfoLabel swaps for the first
     * passenger's display name.
     */
    private static final String TO_BE_REPLACED_NAME = "{{name}}";
    /**
     * A filled address or contact field containing this character counts as incomplete for
     * copying; see isUsdaAddressComplete and isEmergencyContactComplete.
     */
    private static final String MASK = "*";
    public MmbHubViewModel mStatusBarViewModel;
    public PassengerStepViewModel mHeaderViewModel;
    public MutableLiveData<CXButton.State> mCtaState = new MutableLiveData<>();
    public MutableLiveData<String> mCtaText = new MutableLiveData<>();
    public MutableLiveData<PersonalInfoViewModel> mPersonalInfoViewModel = new MutableLiveData<>();
    public MutableLiveData<String> mPersonalInfoHeader = new MutableLiveData<>();
    public MutableLiveData<ContactInfoFormViewModel> mContactInfoViewModel = new MutableLiveData<>();
    public MutableLiveData<String> overlayMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> overlayMessageShown = new MutableLiveData<>();
    private Context mContext;
    /**
     * Passenger whose details the page edits; set by setHubPassenger and written into by
     * buildSolleBexData.
     */
    private BookingPassenger mHubPassenger;
    /**
     * First passenger from the booking manager; source for populateContactInfo and for the
     * copy-panel checks.
     */
    private BookingPassenger mFirstPaxModel;
    /**
     * Ids of views that failed the last validateForm; refilled on each call, and this same list
     * instance is handed out by getValidateFailedViewIdList, so callers holding it see later
     * changes.
     */
    private List<Integer> mValidateFailedViewIdList = new ArrayList<>();
    private String birthdayForSubmit;
    private String birthdayForShow;
    /**
     * Filled by loadCountryLists: the frequently lists take the first element of each selector
     * pair and the full lists the second, and the get...Items methods turn them into picker rows.
     */
    private ArrayList<String> mCountryOfResList = new ArrayList<>();
    private ArrayList<String> mFrequentlyList = new ArrayList<>();
    private ArrayList<String> mCountryCodeList = new ArrayList<>();
    private ArrayList<String> mFrequentlyCodeList = new ArrayList<>();
    private SolleBexPageOneListener mSolleBexPageOneEventListener;
    private PersonalInfoClickListener mPersonalInfoOnClickEventListener;
    private ContactInfoClickListener mContactInfoOnClickEventListener;
    /**
     * Created lazily and then reused across buildSolleBexData calls; its contact infos feed
     * submission errors into the forms in setHubPassenger.
     */
    private SolleBexTransferModel mSolleBexDataTransferModel;

    /**
     * mContext must be assigned before initHeaderViewModel, which reads the step labels through
     * it.
     */
    public OlciRequiredInfoViewModel(@NonNull Application application) {
        super(application);
        mContext = application.getApplicationContext();
        initLabels();
        initHeaderViewModel();
    }

    /**
     * Gives the personal header, the save button text and a normal button state before any
     * passenger is loaded.
     */
    private void initLabels() {
        mPersonalInfoHeader.setValue(MessageHandler
                .getMessage("olci.frmOlciRequireInfo.personalDetailsTitle"));
        mCtaText.setValue(MessageHandler.getMessage("common.save"));
        mCtaState.setValue(CXButton.State.CTA_NORMAL);
    }

    /**
     * Dereferences the contact form without a check; setHubPassenger calls it to prefill the
     * state.
     */
    public void setUsdaStateCode(String usdaStateCode) {
        mContactInfoViewModel.getValue().setUSDAStateCode(usdaStateCode);
    }

    /**
     * Clears the previous failures first so stale ids don't carry over, then runs both forms'
     * validation and collects their ids, personal before contact. Returns true only when neither
     * form reported a failed view.
     */
    public boolean validateForm() {
        mValidateFailedViewIdList.clear();
        mPersonalInfoViewModel.getValue().validateAll();
        mValidateFailedViewIdList.addAll(mPersonalInfoViewModel.getValue().getValidateFailedViewIdList());
        mContactInfoViewModel.getValue().validateAll();
        mValidateFailedViewIdList.addAll(mContactInfoViewModel.getValue().getValidateFailedViewIdList());
        return AppUtils.isEmptyList(mValidateFailedViewIdList);
    }

    /**
     * Copies the first passenger's emergency contact and, when an address exists and that
     * passenger isn't transit, the destination address into the contact form; does nothing if the
     * first passenger or the form is missing. The country number goes to the code value as is and
     * to the display with a leading plus, so 852 shows as +852.
     */
    public void populateContactInfo() {
        if (mFirstPaxModel != null && mContactInfoViewModel.getValue() != null) {
            DestinationAddress destinationAddress = mFirstPaxModel.getDestinationAddress();
            mContactInfoViewModel.getValue().mEmergencyContactName
                    .set(mFirstPaxModel.getEmrContactInfo().getName());
            mContactInfoViewModel.getValue().mEmergencyContactPhoneNumber
                    .set(mFirstPaxModel.getEmrContactInfo().getPhoneNumber());
            mContactInfoViewModel.getValue().mEmergencyContactPhoneNumberCodeDisplay
                    .setValue("+" + mFirstPaxModel.getEmrContactInfo().getPhoneCountryNumber());
            mContactInfoViewModel.getValue().mEmergencyContactPhoneNumberCodeValue
                    .setValue(mFirstPaxModel.getEmrContactInfo().getPhoneCountryNumber());

            if (destinationAddress != null && !mFirstPaxModel.isTransit()) {
                mContactInfoViewModel.getValue().mUSDACity.set(destinationAddress.getCity());
                mContactInfoViewModel.getValue().mUSDAStreet.set(destinationAddress.getStreet());
                mContactInfoViewModel.getValue().mUSDAStateNameDisplay.setValue(destinationAddress.getStateCode());
                mContactInfoViewModel.getValue().mUSDAStateValue.setValue(destinationAddress.getStateCode());
                mContactInfoViewModel.getValue().mUSDAZipCode.set(destinationAddress.getZipCode());
            }
        }
    }

    /**
     * Builds a fresh status bar model on each call, replacing any earlier one: back button on,
     * blank title, no icon, no message center, sign-in or divider, and without the light status
     * bar style.
     */
    public final void setupStatusBar(HandlerProvider handlerProvider, MmbHubViewModel.OnBackHandler onBackHandler) {
        mStatusBarViewModel = new MmbHubViewModel();
        mStatusBarViewModel.setBackEnabled(true);
        mStatusBarViewModel.setTitle(BLANK);
        mStatusBarViewModel.setUseIcon(false);
        mStatusBarViewModel.setMessageCenterEnabled(false);
        mStatusBarViewModel.setSignInEnabled(false);
        mStatusBarViewModel.setIsLightStatusBar(false);
        mStatusBarViewModel.setIsShowDivider(false);
        mStatusBarViewModel.setOnBackHandler(onBackHandler);
    }

    /**
     * Creates the transfer model and passenger holder only if absent, so anything already in them
     * is kept. The journey id is refreshed on every call, then both forms write their values into
     * mHubPassenger before it is attached to the holder, and commit runs only after the holder is
     * set.
     */
    public SolleBexTransferModel buildSolleBexData() {
        if (mSolleBexDataTransferModel == null) {
            mSolleBexDataTransferModel = new SolleBexTransferModel();
        }

        BookingPassengerHolder passengerHolder;
        if (mSolleBexDataTransferModel.getPassengerHolder() == null) {
            passengerHolder = new BookingPassengerHolder();
        } else {
            passengerHolder = mSolleBexDataTransferModel.getPassengerHolder();
        }

        passengerHolder.setJourneyId(
                PassengerBookingManager.getInstance().getJourneyId3());

        mPersonalInfoViewModel.getValue().applyCountryOfResidence(mHubPassenger);
        mContactInfoViewModel.getValue().saveToPassengerDetails(mHubPassenger);
        passengerHolder.setPassenger(mHubPassenger);
        mSolleBexDataTransferModel.setPassengerHolder(passengerHolder);
        mSolleBexDataTransferModel.commit();
        return mSolleBexDataTransferModel;
    }

    public ContactInfoFormViewModel getContactInfoViewModel() {
        return mContactInfoViewModel.getValue();
    }

    /**
     * The four item getters read lists that loadCountryLists fills, so they see no countries until
     * it has run.
     */
    public ArrayList<SelectListItemViewModel> getCountryCodeItems() {
        return PassengerBookingManager.getInstance()
                .buildCountrySelectItems(getApplication(), mCountryCodeList);
    }

    public ArrayList<SelectListItemViewModel> getCountryOfResItems() {
        return PassengerBookingManager.getInstance()
                .buildCountrySelectItems(getApplication(), mCountryOfResList);
    }

    public ArrayList<SelectListItemViewModel> getFrequentlyCodeItems() {
        return PassengerBookingManager.getInstance()
                .buildCountrySelectItems(getApplication(), mFrequentlyCodeList);
    }

    public ArrayList<SelectListItemViewModel> getFrequentlyItems() {
        return PassengerBookingManager.getInstance()
                .buildCountrySelectItems(getApplication(), mFrequentlyList);
    }

    public PersonalInfoViewModel getPersonalInfoViewModel() {
        return mPersonalInfoViewModel.getValue();
    }

    public List<Integer> getValidateFailedViewIdList() {
        return mValidateFailedViewIdList;
    }

    /**
     * Called from the constructor, so the step header always starts on the first of two steps with
     * the adult icon; setHubPassenger swaps the icon for infant-type passengers.
     */
    public final void initHeaderViewModel() {
        mHeaderViewModel = new PassengerStepViewModel();
        mHeaderViewModel.setSteps(mContext.getString(R.string.step_1),
                mContext.getString(R.string.step_2));

        mHeaderViewModel.setCurrentStep(mContext.getString(R.string.step_1));
        mHeaderViewModel.updatePaxIcon(PassengerStepViewModel.PassengerType.ADULT);
    }

    /**
     * Reads the country-of-residence options for the hub passenger as it is at call time, and the
     * country codes with no passenger. Entries are appended, so each call adds to what earlier
     * calls loaded rather than replacing it.
     */
    public void loadCountryLists() {
        Pair<ArrayList<String>, ArrayList<String>> COREntries = SelectorOptionsBuilder.INSTANCE
                .getSelectorOptions(
                        "olci.frmOlciSolleBex.countryOfRez",
                        mHubPassenger);

        mFrequentlyList.addAll(COREntries.getFirst());
        mCountryOfResList.addAll(COREntries.getSecond());

        Pair<ArrayList<String>, ArrayList<String>> countryCodeEntries = SelectorOptionsBuilder.INSTANCE.buildSelectorOptions(
                "olci.frmOlciSolleBex2.countryCode",
                null, true);

        mFrequentlyCodeList.addAll(countryCodeEntries.getFirst());
        mCountryCodeList.addAll(countryCodeEntries.getSecond());
    }

    /**
     * Returns false with no first passenger, and true when that passenger has no destination
     * address, since nothing masked can block copying. Example: a city of "Lon***" makes the
     * result false even if every other field is clear, while an empty zip code does not.
     */
    public final boolean isUsdaAddressComplete() {
        if (mFirstPaxModel == null) {
            return false;
        }
        DestinationAddress destinationAddress = mFirstPaxModel.getDestinationAddress();

        if (destinationAddress == null) {
            return true;
        }

        // Complete only if no filled field is masked.
        boolean usdaAddressComplete = (TextUtils.isEmpty(destinationAddress.getCity())
                || !destinationAddress.getCity().contains(MASK)
        ) && (TextUtils.isEmpty(destinationAddress.getCountryCode())
                || !destinationAddress.getCountryCode().contains(MASK)
        ) && (TextUtils.isEmpty(destinationAddress.getStateCode())
                || !destinationAddress.getStateCode().contains(MASK)
        ) && (TextUtils.isEmpty(destinationAddress.getStreet())
                || !destinationAddress.getStreet().contains(MASK)
        ) && (TextUtils.isEmpty(destinationAddress.getStateName())
                || !destinationAddress.getStateName().contains(MASK)
        ) && (TextUtils.isEmpty(destinationAddress.getZipCode())
                || !destinationAddress.getZipCode().contains(MASK)
        );

        return usdaAddressComplete;
    }

    /**
     * Needs the first passenger to have a contact info object whose country number, phone number
     * and name are all non-empty; only the phone number is checked for the mask character.
     */
    public final boolean isEmergencyContactComplete() {
        if (mFirstPaxModel == null) {
            return false;
        }

        return mFirstPaxModel.getEmrContactInfo() != null
                && !TextUtils.isEmpty(mFirstPaxModel.getEmrContactInfo().getPhoneCountryNumber())
                && !TextUtils.isEmpty(mFirstPaxModel.getEmrContactInfo().getPhoneNumber())
                && !TextUtils.isEmpty(mFirstPaxModel.getEmrContactInfo().getName())
                && !mFirstPaxModel.getEmrContactInfo().getPhoneNumber().contains(MASK);
    }

    /**
     * The form lambdas that call these handlers are registered only by the listener setters, which
     * store the listener before registering them.
     */
    public final void onContactBasicInfoClick() {
        mContactInfoOnClickEventListener.onBasicInfoPhoneCodeClick();
    }

    public final void onContactEmergencyClick() {
        mContactInfoOnClickEventListener.onEmergencyContactPhoneCodeClick();
    }

    public final void onContactUsdaClick() {
        mContactInfoOnClickEventListener.onUsdaStateClick();
    }

    public final void onContactCopyClick() {
        mContactInfoOnClickEventListener.onCopyInfoClick();
    }

    public final void onPersonalInfoClick() {
        mPersonalInfoOnClickEventListener.onCountryOfResidenceClick();
    }

    /**
     * Unlike the other handlers this one checks for a missing listener and then does nothing.
     */
    public void onSolleBexNextClick(View view) {
        if (mSolleBexPageOneEventListener != null) {
            mSolleBexPageOneEventListener.onNextClick();
        }
    }

    public void initStatusBar(HandlerProvider handlerProvider, MmbHubViewModel.OnBackHandler onBackHandler) {
        setupStatusBar(handlerProvider, onBackHandler);
    }

    public void setContactInfoViewModel(ContactInfoFormViewModel contactInfoViewModel) {
        mContactInfoViewModel.setValue(contactInfoViewModel);
    }

    /**
     * Stores the listener, then registers four lambdas on the contact form that route each click
     * through the matching handler above.
     */
    public void setContactInfoOnClickListener(ContactInfoClickListener contactInfoOnClickEventListener) {
        this.mContactInfoOnClickEventListener = contactInfoOnClickEventListener;

        mContactInfoViewModel.getValue().setBasicInfoPhoneNumCodeClickListener(() -> onContactBasicInfoClick());
        mContactInfoViewModel.getValue().setEmergencyContactPhoneNumCodeClickListener(() -> onContactEmergencyClick());
        mContactInfoViewModel.getValue().setUSDAStateClickListener(() -> onContactUsdaClick());
        mContactInfoViewModel.getValue().setCopyInfoListener(() -> onContactCopyClick());
    }

    /**
     * Puts the given name into the copy info label.
     */
    public final void updateCopyInfoLabel(String name) {
        ContactInfoFormViewModel contactInfoViewModel = mContactInfoViewModel.getValue();

        // An empty or missing label, or no contact form, is skipped. The label is rewritten in
        // place, so after "Copy from {{name}}" becomes "Copy from Ann" the placeholder is gone and
        // a later call with another name leaves it unchanged.
        if (contactInfoViewModel != null
                && !TextUtils.isEmpty(contactInfoViewModel.mCopyInfoLabel.getValue())) {
            String copyLabelText = contactInfoViewModel.mCopyInfoLabel.getValue();
            copyLabelText = copyLabelText.replace(TO_BE_REPLACED_NAME, name);
            contactInfoViewModel.mCopyInfoLabel.setValue(copyLabelText);
        }
    }

    /**
     * Shows the copy panel only for non-infant passengers other than the first one, when the
     * first passenger's emergency contact and USDA address are complete.
     */
    public void updateCopyInfoPanel(boolean isHubPax, boolean displayCopyPanel) {
        ContactInfoFormViewModel contactInfoViewModel = mContactInfoViewModel.getValue();

        if (contactInfoViewModel == null) {
            return;
        }

        // Example: a second adult with displayCopyPanel true and a fully filled, unmasked first
        // passenger gets true; isHubPax true or displayCopyPanel false gives false. mHubPassenger
        // must be set whenever the contact form exists.
        boolean isCopyPanelDisplay = !TextUtils.equals(
                "INF",
                mHubPassenger.getPassengerType())
                && !TextUtils.equals(
                "INS",
                mHubPassenger.getPassengerType())
                && !isHubPax && displayCopyPanel
                && isEmergencyContactComplete()
                && isUsdaAddressComplete();

        contactInfoViewModel.isCopyInfoPanelDisplay.setValue(isCopyPanelDisplay);
    }


    /**
     * A null model is ignored and the previous one kept. The model is stored before
     * setHubPassenger runs so that call can read its contact infos as submission errors.
     */
    public void setSolleBexDataTransferModel(SolleBexTransferModel solleBexDataTransferModel) {
        if (solleBexDataTransferModel != null) {
            this.mSolleBexDataTransferModel = solleBexDataTransferModel;

            if (mSolleBexDataTransferModel.getPassengerHolder() != null
                    && mSolleBexDataTransferModel.getPassengerHolder().getPassenger() != null) {
                setHubPassenger(mSolleBexDataTransferModel.getPassengerHolder().getPassenger());
            }
        }
    }

    /**
     * Reads mHubPassenger, so setHubPassenger must run first; setHubPassenger ends by calling
     * this. isHubPax is true when both passengers share an id, and the panel may show only when
     * more than one passenger is picked. A null first passenger clears the stored one but leaves
     * label and panel as they were.
     */
    public void setFirstPax(BookingPassenger fistPax) {
        mFirstPaxModel = fistPax;

        if (fistPax != null) {
            updateCopyInfoLabel(fistPax.getDisplayName());
            updateCopyInfoPanel(TextUtils.equals(
                    mHubPassenger.getPassengerId(),
                    fistPax.getPassengerId()),
                    PassengerBookingManager.getInstance().getPickPassengers().size() > 1);
        }
    }

    /**
     * Null is ignored. Each form section is shown from its group's display flag, its mandatory
     * flag is set only when shown, and visible sections are prefilled from the passenger. The
     * "PI", "EC" and "CI" groups come from the passenger itself, while "CR" and "DA" are looked up
     * in the booking manager by passenger id.
     */
    public void setHubPassenger(BookingPassenger hubPassenger) {
        if (hubPassenger == null) {
            return;
        }

        mHubPassenger = hubPassenger;
        String name = hubPassenger.getDisplayName();
        mHeaderViewModel.updatePaxIcon(mHubPassenger.isInfantOrInsPassenger()
                ? PassengerStepViewModel.PassengerType.INFANT
                : PassengerStepViewModel.PassengerType.ADULT);

        // An empty name leaves any earlier header name in place.
        if (!TextUtils.isEmpty(name)) {
            mHeaderViewModel.mPassengerName.setValue(name);
        }

        //Personal Info
        SolleBexGroup personalInfoGroup =
                mHubPassenger.findSolleBexGroupByName("PI");
        if (personalInfoGroup != null && personalInfoGroup.isDisplay()) {
            mPersonalInfoViewModel.getValue().isPersonalInfoDisplay.setValue(true);
            mPersonalInfoViewModel.getValue().isPersonalInfoMandatory.setValue(personalInfoGroup.isMandatory());
        } else {
            mPersonalInfoViewModel.getValue().isPersonalInfoDisplay.setValue(false);
        }

        //Country Of Residence
        SolleBexGroup corGroup = PassengerBookingManager.getInstance()
                .getSolleBexGroup(mHubPassenger.getPassengerId(),
                        "CR");
        if (corGroup != null && corGroup.isDisplay()) {
            mPersonalInfoViewModel.getValue().isCORDisplay.setValue(true);
            mPersonalInfoViewModel.getValue().isCORMandatory.setValue(corGroup.isMandatory());

            // Only a non-empty resident country is pushed, so an empty one leaves the form's
            // current choice.
            if (!TextUtils.isEmpty(mHubPassenger.getResidentCountry())) {
                setCorValue(mHubPassenger.getResidentCountry());
            }
        } else {
            mPersonalInfoViewModel.getValue().isCORDisplay.setValue(false);
        }

        //Contact Info, hidden for infants
        if ("INF"
                .equals(mHubPassenger.getPassengerType())) {
            mContactInfoViewModel.getValue().isBasicInfoDisplay.setValue(false);
            mContactInfoViewModel.getValue().isEmergencyContactDisplay.setValue(false);
            mContactInfoViewModel.getValue().isUSDADisplay.setValue(false);
        } else {
            // - Basic Info
            SolleBexGroup basicInfoGroup =
                    mHubPassenger.findSolleBexGroupByName("CI");
            if (basicInfoGroup != null && basicInfoGroup.isDisplay()) {
                mContactInfoViewModel.getValue().isBasicInfoDisplay.setValue(true);
                mContactInfoViewModel.getValue().isBasicInfoMandatory.setValue(basicInfoGroup.isMandatory());

                mContactInfoViewModel.getValue()
                        .onBasicInfoEmailChanged(mHubPassenger.getEmailAddress());
                mContactInfoViewModel.getValue()
                        .setBasicInfoPhoneCountryCode(mHubPassenger.getPhoneCountryNumber());
                mContactInfoViewModel.getValue()
                        .onBasicInfoPhoneChanged(mHubPassenger.getPhoneNumber());
            } else {
                mContactInfoViewModel.getValue().isBasicInfoDisplay.setValue(false);
            }

            // - Emergency Contact
            SolleBexGroup emergencyContactGroup =
                    mHubPassenger.findSolleBexGroupByName("EC");
            if (emergencyContactGroup != null && emergencyContactGroup.isDisplay()) {
                mContactInfoViewModel.getValue().isEmergencyContactDisplay.setValue(true);
                mContactInfoViewModel.getValue().isEmergencyContactMandatory
                        .setValue(emergencyContactGroup.isMandatory());

                mContactInfoViewModel.getValue().onEmergencyContactNameChanged(mHubPassenger.getEmrName());
                mContactInfoViewModel.getValue().onEmergencyContactPhoneChanged(mHubPassenger.getEmrPhoneNumber());
                mContactInfoViewModel.getValue().setEmergencyContactPhoneCountryCode(mHubPassenger.getEmrPhoneCountryNumber());
            } else {
                mContactInfoViewModel.getValue().isEmergencyContactDisplay.setValue(false);
            }

            // - USDA
            SolleBexGroup usdaGroup = PassengerBookingManager.getInstance()
                    .getSolleBexGroup(mHubPassenger.getPassengerId(),
                            "DA");
            if (usdaGroup != null && usdaGroup.isDisplay()) {
                mContactInfoViewModel.getValue().isUSDADisplay.setValue(true);
                mContactInfoViewModel.getValue().isUSDAMandatory.setValue(usdaGroup.isMandatory());

                // Without a destination address the USDA fields keep whatever they held.
                if (mHubPassenger.getDestinationAddress() != null) {
                    mContactInfoViewModel.getValue().onUSDAStreetChanged(mHubPassenger.getDestinationAddress().getStreet());
                    mContactInfoViewModel.getValue().onUSDACityChanged(mHubPassenger.getDestinationAddress().getCity());
                    mContactInfoViewModel.getValue().onUSDAZipCodeChanged(mHubPassenger.getDestinationAddress().getZipCode());
                    setUsdaStateCode(mHubPassenger.getDestinationAddress().getStateCode());
                }
            } else {
                mContactInfoViewModel.getValue().isUSDADisplay.setValue(false);
            }
        }

        // The overlay shows the message of the last companion that has one.
        for (BookingPassenger infant : mHubPassenger.getCompanionPassengers()) {
            if (!TextUtils.isEmpty(infant.getOverlayMessage())) {
                overlayMessage.setValue(infant.getOverlayMessage());
                overlayMessageShown.setValue(true);
            }
        }

        // Both forms receive the same contact info list as submission errors, and only when it is
        // non-empty.
        if (mSolleBexDataTransferModel != null
                && !AppUtils.isEmptyList(mSolleBexDataTransferModel.getContactInfos())) {
            mPersonalInfoViewModel.getValue().setSubmissionErrorList(
                    mSolleBexDataTransferModel.getContactInfos()
            );
            mContactInfoViewModel.getValue().setSubmissionErrorList(
                    mSolleBexDataTransferModel.getContactInfos()
            );
        }

        // Runs last so the copy label and panel see the fully set hub passenger.
        setFirstPax(PassengerBookingManager.getInstance().getFirstPassenger());
    }

    /**
     * Stores the listener, then registers the country-of-residence lambda on the personal form.
     */
    public void setPersonalInfoOnClickListener(PersonalInfoClickListener personalInfoOnClickEventListener) {
        this.mPersonalInfoOnClickEventListener = personalInfoOnClickEventListener;

        mPersonalInfoViewModel.getValue().setCountryOfResidenceListener(() -> onPersonalInfoClick());
    }

    public void setPersonalInfoViewModel(PersonalInfoViewModel personalInfoViewModel) {
        mPersonalInfoViewModel.setValue(personalInfoViewModel);
    }


    public void setSolleBexPageOneListener(SolleBexPageOneListener mSolleBexPageOneEventListener) {
        this.mSolleBexPageOneEventListener = mSolleBexPageOneEventListener;
    }

    // 0: basic info phone country code, 1: emergency contact phone country code
    public void setFieldValue(int id, String value) {
        // Any other id is ignored.
        switch (id) {
            case 0:
                mContactInfoViewModel.getValue().setBasicInfoPhoneCountryCode(value);
                break;
            case 1:
                mContactInfoViewModel.getValue().setEmergencyContactPhoneCountryCode(value);
                break;
        }
    }

    /**
     * Also used by setHubPassenger to preset a non-empty resident country.
     */
    public void setCorValue(String value) {
        mPersonalInfoViewModel.getValue().setCountryOfResidence(value);
    }


    /**
     * Implemented by the page host and called from onSolleBexNextClick.
     */
    public interface SolleBexPageOneListener {
        void onNextClick();
    }

    public interface PersonalInfoClickListener {
        void onCountryOfResidenceClick();
    }

    /**
     * Each method is called by one of the onContact... handlers above.
     */
    public interface ContactInfoClickListener {
        void onUsdaStateClick();

        void onBasicInfoPhoneCodeClick();

        void onEmergencyContactPhoneCodeClick();

        void onCopyInfoClick();
    }
}
