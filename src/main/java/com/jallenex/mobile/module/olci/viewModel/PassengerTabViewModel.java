/*
 * Builds the passenger tab rows for one booking passenger: a contact info row, a travel doc
 * header, and then either nothing more, one simple travel doc row, or one detail row per flight.
 * On construction it validates the passenger's form groups through PassengerInfoValidator, whose
 * callbacks set three completeness flags. It then collects a travel doc summary for each companion
 * passenger that can check in and has a primary travel doc, builds the child view models, and
 * derives an error status from the passenger's error codes to choose the header icons. The flags,
 * the summary list and the error status are shared state that getViewModelList reads later to pick
 * the row layout. Validation must run before the error status is computed, because
 * resolveErrorStatus reads the completeness flags.
 */
package com.jallenex.mobile.module.olci.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.olci.dataModel.BasicFlightInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MainSolleBex;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBexGroup;
import com.jallenex.mobile.olss.utils.PassengerInfoValidator;

import app.mmb.passenger.BookingPassenger;
import app.session.PassengerBookingManager;
import callback.CxMobileCallback;
import app.travel.model.SelectorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Passenger Tab ViewModel, including all view model classes
 * related to passenger tab items.
 *
 * For passenger tab template,
 * please refer to ContactInfoViewModel,
 * InfoStatusViewModel, FlightInfoViewModel, and PassengerInfoViewModel.
 */
public class PassengerTabViewModel {

    /**
     * Separates document type, document number and nationality in the summary text built by
     * loadSolleBexInfo.
     */
    private static final String DIVIDER = "|";
    private static final String GROUP_NAME_PT = "PT";
    private static final String GROUP_NAME_ST = "ST";
    private static final String GROUP_NAME_PI = "PI";
    private static final String GROUP_NAME_CI = "CI";
    private static final String GROUP_NAME_EC = "EC";
    private static final String GROUP_NAME_DA = "DA";
    private static final String GROUP_NAME_CR = "CR";
    /**
     * Group names that processGroup validates only while mIsPaxInfoValid still holds.
     */
    private static final List<String> PAX_GROUP_LIST = Arrays.asList(
            GROUP_NAME_PI, GROUP_NAME_CI, GROUP_NAME_EC, GROUP_NAME_DA, GROUP_NAME_CR);
    /**
     * Group names that processGroup validates only while both travel doc flags hold.
     */
    private static final List<String> TRAVEL_DOC_GROUP_LIST = Arrays.asList(
            GROUP_NAME_PT, GROUP_NAME_ST);
    private static final String COUNTRY_CODE_SYMBOL = "+";
    /**
     * computeErrorStatus counts this code as non-blocking even though it is not in the yellow ADC
     * list.
     */
    private final String ERROR_NAME_MISMATCH = "W13Z11000";
    //Shared observables
    public ObservableBoolean isPaxTabExistError = new ObservableBoolean(false);
    public ObservableField<String> paxTabNotifyMessage = new ObservableField<>();
    private CxMobileCallback mCxCallback;
    private BookingPassenger mPassenger;
    /**
     * This passenger's per-segment entries from PassengerBookingManager's pick passenger map;
     * initViewModels validates their form groups.
     */
    private ArrayList<BookingPassenger> mPassengerSegments;
    private ContactInfoViewModel mContactInfoViewModel;
    private PassengerInfoViewModel mTDSimpleViewModel;
    private InfoStatusViewModel mTDHeaderViewModel;
    /**
     * One FlightInfoViewModel per travel doc summary, in summary order; only
     * buildDetailViewModelList shows them.
     */
    private List<FlightInfoViewModel> mTDDetailViewModelList;
    private PassengerInfoValidator solleBexGroupListValidHelper;
    /**
     * Replaced in initViewModels and read by updateHeaderIcon to pick the icons.
     */
    private ErrorStatus mErrorStatus;
    private List<BasicFlightInfo> mTDInfoList;
    private List<SelectorModel> mAqqErrorCodeList;
    private List<SelectorModel> mAdcErrorCodeList;
    private List<SelectorModel> mAdcWarningCodeList;
    /**
     * The three flags start true, so a passenger with no form groups counts as valid and complete;
     * only the callbacks in validateGroup change them.
     */
    private boolean mIsPaxInfoValid = true;
    private boolean mIsPTComplete = true;
    private boolean mIsSTComplete = true;
    private boolean mIsInfant = false;
    /**
     * Guards loadSolleBexInfo so the summaries are appended only once.
     */
    private boolean mHasSolleBexInfo = false;

    private Context mContext;


    public PassengerTabViewModel(BookingPassenger passenger, boolean isInfant,
                                 Context context, CxMobileCallback listener) {

        //AQQ/ADC errors are blocking
        mErrorStatus = ErrorStatus.NO_ERROR;
        // Filled by loadSolleBexInfo and read by the detail and simple models, so it must exist
        // before passenger is checked for null; with a null passenger it stays empty and no child
        // view models are built.
        mTDInfoList = new ArrayList<>();

        // These code lists are loaded before the null check, so every instance has them.
        mAqqErrorCodeList = MessageHandler.getErrorCodes("olci.common.AQQErrorCodes");
        mAdcErrorCodeList = MessageHandler.getErrorCodes("olci.common.redAdcErrorCodes");
        mAdcWarningCodeList = MessageHandler.getErrorCodes("olci.common.yellowAdcErrorCodes");

        // With a null passenger no child view models are built and no labels are set.
        if (passenger == null) return;

        mContext = context;
        mIsInfant = isInfant;
        mCxCallback = listener;
        mPassenger = passenger;

        // setLabels writes into the contact and header models, so it must run after
        // initViewModels.
        initViewModels();
        setLabels();
    }

    /**
     * Static setters that the validation callbacks in validateGroup use to write the flags.
     */
    public static void setIsPTComplete(PassengerTabViewModel viewModel, boolean isPTComplete) {
        viewModel.mIsPTComplete = isPTComplete;
    }

    public static void setIsPaxInfoValid(PassengerTabViewModel viewModel, boolean isPaxInfoValid) {
        viewModel.mIsPaxInfoValid = isPaxInfoValid;
    }

    public static void setIsSTComplete(PassengerTabViewModel viewModel, boolean isSTComplete) {
        viewModel.mIsSTComplete = isSTComplete;
    }

    /**
     * Runs in a fixed order: validate the groups (setting the flags), load the summaries, build
     * the child models, then compute the error status and header icons from the flags.
     */
    public final void initViewModels() {
        solleBexGroupListValidHelper = new PassengerInfoValidator(mPassenger);
        // Null when the manager has no pick entry for this passenger id; then no group is
        // validated and the flags keep their current values.
        mPassengerSegments = PassengerBookingManager.getInstance().getPickPassengers().get(mPassenger.getPassengerId());

        if (mPassengerSegments != null) {
            // Segments with no group list are skipped, and the groups of every segment feed the
            // same three flags.
            mPassengerSegments.stream()
                    .filter(pickPassenger -> pickPassenger.getSolleBexGroupList() != null)
                    .flatMap(passenger -> passenger.getSolleBexGroupList().stream())
                    .forEach(solleBexGroup -> processGroup(solleBexGroup));
        }

        // Must run before the simple and detail models are built, because both read mTDInfoList.
        loadSolleBexInfo();

        //ContactInfoViewModel
        mContactInfoViewModel = new ContactInfoViewModel(mCxCallback, mPassenger, mIsInfant);

        if (mIsPaxInfoValid) {
            if (!mIsInfant) {
                String countryCode = mPassenger.getPhoneCountryNumber();
                String number = mPassenger.getPhoneNumber();
                String email = mPassenger.getEmailAddress();

                if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(number)) {
                    // Example: country code "852" and number "12345678" give "+852 12345678"; the
                    // phone line is set only when both parts are present.
                    String phoneInfo = String.format("%s%s %s", COUNTRY_CODE_SYMBOL, countryCode, number);
                    mContactInfoViewModel.mContactNumber.setValue(phoneInfo);
                }

                if (!TextUtils.isEmpty(email))
                    mContactInfoViewModel.mContactEmail.setValue(email);
            }

            if (mIsInfant) {
                //infant will have the completed view instead of a contact info button
                mContactInfoViewModel.mCompleteLabelVisibility.setValue(true);
                mContactInfoViewModel.clearContactInfoRequired();
            } else if (mPassenger.getContactInfo() != null) {
                mContactInfoViewModel.mCompleteLabelVisibility.setValue(false);
                mContactInfoViewModel.showContactInfoRequired();
            }
        } else {
            // Invalid passenger info takes precedence over both the infant branch and the contact
            // info branch.
            mContactInfoViewModel.showInfoRequiredState();
        }

        mTDHeaderViewModel = new InfoStatusViewModel(mPassenger, mIsInfant, mCxCallback);

        // With no summaries, the simple row is built without flight info.
        if (mTDInfoList != null && mTDInfoList.size() > 0) {
            mTDSimpleViewModel = new PassengerInfoViewModel(
                    mTDInfoList.get(0), mPassenger, mIsInfant, mCxCallback);
        } else {
            mTDSimpleViewModel = new PassengerInfoViewModel(
                    mPassenger, mIsInfant, mCxCallback);
        }

        mTDDetailViewModelList = createDetailViewModels();
        // Computed after processGroup has set the flags, since resolveErrorStatus reads
        // isSolleBexComplete.
        mErrorStatus = computeErrorStatus(mPassenger.getErrors());

        updateHeaderIcon();
    }

    /**
     * Builds one detail model per summary; an empty or null summary list gives an empty list.
     */
    public final List<FlightInfoViewModel> createDetailViewModels() {
        List<FlightInfoViewModel> viewModelList = new ArrayList<>();

        // populate travel doc detail view model list
        if (mTDInfoList != null && !mTDInfoList.isEmpty()) {
            final int docCount = mTDInfoList.size();

            for (int i = 0; i < docCount; i++) {
                // get travel doc
                BasicFlightInfo solleBex = mTDInfoList.get(i);
                // Example: with three summaries, only index 2 gets isLastDoc set to true.
                boolean isLastDoc = (i == docCount - 1);
                // append to view model list
                viewModelList.add(new FlightInfoViewModel(solleBex, mPassenger, isLastDoc, mIsInfant, mCxCallback));
            }
        }

        return viewModelList;
    }

    /**
     * Sets one shared required label on the contact and header rows; both models must already
     * exist.
     */
    public final void setLabels() {
        final String required_info_label = MessageHandler.getMessage("olci.frmOlciRequireInfo.required");

        mContactInfoViewModel.mRequiredLabel.setValue(required_info_label);
        mTDHeaderViewModel.mRequiredLabel.setValue(required_info_label);

        mContactInfoViewModel.mTitle.setValue(MessageHandler.getMessage("commonUi.common.sectionPersonalInfo"));
        mTDHeaderViewModel.mTitle.setValue(MessageHandler.getMessage("commonUi.common.sectionSolleBex"));

        paxTabNotifyMessage.set(MessageHandler.getMessage("olci.frmOlciRequireInfo.clientSideErrors.incompletePaxInfo"));
    }

    /**
     * Compute severity of error to be shown
     * according to the error code definition.
     *
     * @param errorList Input error list
     * @return final error status
     */
    public final ErrorStatus computeErrorStatus(List<OlssError> errorList) {
        boolean blocking = false;
        boolean nonBlocking = false;

        // A null or empty list gives PASSED when travel docs are complete, and NO_ERROR otherwise.
        if (errorList == null || errorList.size() <= 0) {
            return resolveErrorStatus(blocking, nonBlocking);
        }

        for (OlssError error : errorList) {
            String errCode = error.getCode();

            // The blocking lists are checked first, so a code that is in both a blocking list and
            // the warning list counts only as blocking, and a code in no list is ignored. Example:
            // one AQQ code plus the mismatch code gives BOTH.
            if (containsErrorCode(mAqqErrorCodeList, errCode)
                    || containsErrorCode(mAdcErrorCodeList, errCode)) {
                //blocking case red
                blocking = true;
            } else if (containsErrorCode(mAdcWarningCodeList, errCode)
                    || errCode.equals(ERROR_NAME_MISMATCH)) {
                //non-blocking case
                nonBlocking = true;
            }
        }

        return resolveErrorStatus(blocking, nonBlocking);
    }

    //See if selector contains the error code
    public final boolean containsErrorCode(List<SelectorModel> errorCodes, String batchErrorCode) {
        for (SelectorModel item : errorCodes) {
            if (batchErrorCode.equals(item.getSelectedValue()))
                return true;
        }

        return false;
    }

    public final boolean isPaxValidAndComplete() {
        return mIsPaxInfoValid && isSolleBexComplete();
    }

    public final void processGroup(SolleBexGroup solleBexGroup) {
        // A PAX group is skipped once mIsPaxInfoValid is false, and a travel doc group is skipped
        // once either PT or ST is false, so later groups of that kind go unvalidated while the
        // flag stays false.
        if (PAX_GROUP_LIST.contains(solleBexGroup.getName()) && mIsPaxInfoValid) {
            validateGroup(solleBexGroup);
        }

        if (TRAVEL_DOC_GROUP_LIST.contains(solleBexGroup.getName()) && isSolleBexComplete()) {
            validateGroup(solleBexGroup);
        }
    }

    /**
     * Maps the two flags and travel doc completeness to a status. Blocking errors win regardless
     * of completeness; with no errors the result is PASSED when docs are complete and NO_ERROR
     * otherwise. Example: non-blocking only, with PT complete but ST incomplete, gives WARNING.
     */
    public final ErrorStatus resolveErrorStatus(final boolean blockingFlag,
                                                final boolean nonBlockingFlag) {
        ErrorStatus status;
        if (blockingFlag && nonBlockingFlag) {
            //Both Blocking and Nonblocking
            status = ErrorStatus.BOTH;
        } else if (blockingFlag && !nonBlockingFlag) {
            //Blocking only
            status = ErrorStatus.ERROR;
        } else if (!blockingFlag && nonBlockingFlag && !isSolleBexComplete()) {
            //Nonblocking only
            status = ErrorStatus.WARNING;
        } else if (!blockingFlag && nonBlockingFlag && isSolleBexComplete()) {
            //All Data Entered
            status = ErrorStatus.WARNING_PASSED;
        } else if (!blockingFlag && !nonBlockingFlag && isSolleBexComplete()) {
            //No error but with all travel doc
            status = ErrorStatus.PASSED;
        } else {
            //No Error At All
            status = ErrorStatus.NO_ERROR;
        }

        return status;
    }

    public boolean isPaxComplete() {
        return isPaxValidAndComplete();
    }

    public final void loadSolleBexInfo() {
        // Later calls return at once and keep the existing list.
        if (mHasSolleBexInfo) return;

        for (BookingPassenger companionPassenger : mPassenger.getCompanionPassengers()) {
            BookingSegment flightInfo = companionPassenger.getFlightInfo();

            // Skips a companion whose segment cannot be checked in; a companion with no segment is
            // not skipped.
            if (flightInfo != null && !flightInfo.getCanCheckIn()) continue;

            MainSolleBex priSolleBex = companionPassenger.getPriSolleBex();

            // Tested after priSolleBex is read, so getPriSolleBex is expected to tolerate a
            // missing travel doc.
            if (companionPassenger.getSolleBex() == null
                    || companionPassenger.getSolleBex().getPriSolleBex() == null) continue;

            MessageHandler.getMessageForCode("olci.frmOlciSolleBex.nationality",
                    priSolleBex.getNationality());
            // Produces "<type label> | <doc number> | <nationality>"; the nationality is the raw
            // value, not a looked-up name.
            String docInfoStr = String.format("%s %s %s %s %s",
                    MessageHandler.getMessageForCode("olci.common.travelDocumentType",
                            priSolleBex.getTravelDocumentType()), DIVIDER,
                    priSolleBex.getTravelDocumentNumber(),
                    DIVIDER, priSolleBex.getNationality());

            // Each summary also carries the companion's origin, destination, operating company and
            // flight number.
            mTDInfoList.add(new BasicFlightInfo(docInfoStr,
                    companionPassenger.getOriginCode(), companionPassenger.getDestinationCode(),
                    companionPassenger.getOperateCompany(), companionPassenger.getOperateFlightNumber()));
        }

        mHasSolleBexInfo = true;
    }

    /**
     * Returns a raw list of mixed view model types in display order; the layout depends on travel
     * doc completeness, on whether pick passenger docs exist, and on hasMultipleFlights.
     */
    public List getViewModelList() {
        List result; //result passenger tab list

        if (isSolleBexComplete()) {
            // Per-flight rows appear only when there are two or more summaries whose flight info
            // is not all the same; see hasDuplicateFlightInfo.
            if (hasMultipleFlights()
                    && !PassengerBookingManager.getInstance().hasPickPassengerDocs(mPassenger.getPassengerId())) {
                //[Contact Info] > [Travel Doc Header] > [Travel Doc Details]
                //Travel doc is complete
                //We have multiple flights
                //We have not selected any of the same passport
                //It means you have a completed row for each flight
                result = buildDetailViewModelList();
            } else {
                //[Contact Info] > [Travel Doc Header] > [Travel Doc Simple]
                //Travel doc is complete
                //It means you only have a whole completed row
                result = buildSimpleViewModelList();
            }
        } else {
            if (PassengerBookingManager.getInstance().hasPickPassengerDocs(mPassenger.getPassengerId())) {
                //[Contact Info] > [Travel Doc Header] > [Travel Doc Simple]
                //Travel doc is not complete
                //We have selected one of the same passport to check in all the flight
                result = buildSimpleViewModelList();
            } else {
                //[Contact Info] > [Travel Doc Header]
                //Travel doc is not complete
                //We have not selected one of the same passport
                //It will show info required in the header
                result = buildHeaderViewModelList();
            }
        }

        return result;
    }

    public final List buildDetailViewModelList() {
        List detailViewModelList = new ArrayList();
        detailViewModelList.add(mContactInfoViewModel);
        detailViewModelList.add(mTDHeaderViewModel);

        if (mTDDetailViewModelList == null || mTDDetailViewModelList.isEmpty()) {
            //Show Header when there is no Travel Doc data to show
            return detailViewModelList;
        }

        // Any passenger error collapses the per-flight rows into the single simple row.
        if (mPassenger.getErrors() != null && !mPassenger.getErrors().isEmpty()) {
            detailViewModelList.add(mTDSimpleViewModel);
        } else {
            detailViewModelList.addAll(mTDDetailViewModelList);
        }

        return detailViewModelList;
    }

    public final List buildHeaderViewModelList() {
        List headerViewModelList;

        // Side effect: each call switches the header to its info required state.
        mTDHeaderViewModel.showInfoRequired();
        headerViewModelList = new ArrayList(Arrays.asList(mContactInfoViewModel, mTDHeaderViewModel));

        return headerViewModelList;
    }

    public final List buildSimpleViewModelList() {
        return new ArrayList(Arrays.asList(mContactInfoViewModel, mTDHeaderViewModel, mTDSimpleViewModel));
    }

    public final boolean hasMultipleFlights() {
        return mTDInfoList != null && mTDInfoList.size() > 1 && hasDuplicateFlightInfo();
    }

    /**
     * Counts, for each summary, how many summaries share its getFlightInfo value (itself
     * included). hasDuplicateFlight is set when any count passes one, and duplicateFullList is set
     * when any count reaches the list size.
     */
    public final boolean hasDuplicateFlightInfo() {
        boolean hasDuplicateFlight = false;
        boolean duplicateFullList = false;

        for (BasicFlightInfo outerFlightInfo : mTDInfoList) {
            int count = 0;

            for (BasicFlightInfo innerFlightInfo : mTDInfoList) {
                if (outerFlightInfo.getFlightInfo().equals(innerFlightInfo.getFlightInfo())) {
                    count += 1;

                    if (count > 1) {
                        hasDuplicateFlight = true;
                    }

                    if (count == mTDInfoList.size()) {
                        duplicateFullList = true;
                    }
                }
            }
        }

        // In effect, true only when the list has more than one entry and not every entry shares
        // the same flight info. Examples: [A, B] and [A, A, B] give true; [A, A] and [A] give
        // false; an empty list gives false.
        return hasDuplicateFlight && !duplicateFullList || mTDInfoList.size() > 1 &&
                !hasDuplicateFlight && !duplicateFullList;
    }

    public final boolean isSolleBexComplete() {
        return mIsPTComplete && mIsSTComplete;
    }

    /**
     * Maps the callbacks to flags: primary sets ST, secondary sets passenger info validity, and
     * passport sets PT.
     */
    public final void validateGroup(SolleBexGroup group) {
        solleBexGroupListValidHelper.validateGroup(group,
                new PassengerInfoValidator.ValidationListener() {
                    @Override
                    public void onPrimaryValidated(boolean isValid) {
                        setIsSTComplete(PassengerTabViewModel.this, isValid);
                    }

                    @Override
                    public void onSecondaryValidated(boolean isValid) {
                        setIsPaxInfoValid(PassengerTabViewModel.this, isValid);
                    }

                    @Override
                    public void onPassportValidated(boolean isValid) {
                        setIsPTComplete(PassengerTabViewModel.this, isValid);
                    }
                });
    }

    /**
     * Passes an icon count and up to two drawables, with 0 in unused slots. NO_ERROR falls to the
     * default and clears the icons; a null status leaves them unchanged.
     */
    public final void updateHeaderIcon() {
        if (mErrorStatus == null) return;

        switch (mErrorStatus) {
            case ERROR:
                mTDHeaderViewModel
                        .updateStatusIcons(1, R.drawable.icon_general_error, 0);
                break;
            case WARNING:
                mTDHeaderViewModel
                        .updateStatusIcons(1, R.drawable.icon_general_warning, 0);
                break;
            case PASSED:
                mTDHeaderViewModel
                        .updateStatusIcons(1, R.drawable.icon_general_tick_green, 0);
                break;
            case BOTH:
                mTDHeaderViewModel
                        .updateStatusIcons(2, R.drawable.icon_general_error, R.drawable.icon_general_warning);
                break;
            case WARNING_PASSED:
                mTDHeaderViewModel
                        .updateStatusIcons(2, R.drawable.icon_general_tick_green, R.drawable.icon_general_warning);
                break;
            default:
                mTDHeaderViewModel.updateStatusIcons(0, 0, 0);
                break;
        }
    }

    /**
     * Header states produced by resolveErrorStatus; PASSED and WARNING_PASSED require complete
     * travel docs.
     */
    public enum ErrorStatus {
        NO_ERROR, ERROR, WARNING, BOTH, PASSED, WARNING_PASSED;
    }
}
