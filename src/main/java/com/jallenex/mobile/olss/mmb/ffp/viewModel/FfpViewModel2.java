/*
 * Backs a screen that edits the frequent-flyer program (company plus membership number) of one
 * passenger on one segment of a locally stored booking. loadFromBundle must run first: it resolves
 * the booking, segment and passenger, decides whether the number is masked or the form disabled,
 * and fills the LiveData fields the view binds to. isInputValid and validateInput check the
 * entered values against company-specific rules. submitFfp then sends an update request built from
 * the same shared state (mFFPInfo, mCompanyId, isFFPMasked, isEditMode), and on success merges the
 * reply into the stored booking, saves it, posts a segment update event and reports the outcome
 * through mApiState.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.BookingPassengerFfpInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.BookingPassengerSegmentFfpInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.MmbPaxInfoRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentFFPInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.utils.LoadState;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.uicomponent.CXButton;

import api.BookingDetailsApi;
import api.MmbApi;
import app.error2.AuthHelper;
import app.booking2.BookingStorage;
import app.compose.SegmentUpdateKeys;
import localization.LocalizedStrings;
import app.login.SessionStore;
import app.session.PassengerBookingManager;
import app.booking3.ContactValidator;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FfpViewModel2 extends AndroidViewModel {
    /**
     * Update type sent with every request this class builds, so the server treats it as an FFP
     * change.
     */
    private static final String UPDATE_TYPE_OF_FFP = "ffp";
    /**
     * Bundle keys read by loadFromBundle; PAX_INDEX_KEY carries an int index into a segment's
     * passenger list, not a passenger id.
     */
    public static final String  BOOKING_COMPOUND_KEY = "BOOKING_COMPOUND";
    public static final String SEGMENT_ID_KEY = "SEGMENT_ID";
    public static final String PAX_INDEX_KEY  = "PAX_ID";
    public static final String PAX_NAME_KEY = "PAX_NAME";

    /**
     * Masking keeps the first character and the last TRAILING_DIGITS_TO_SHOW characters; numbers
     * shorter than MIN_LENGTH_FOR_MASKING are shown unchanged.
     */
    private static final int MIN_LENGTH_FOR_MASKING = 3;
    private static final int TRAILING_DIGITS_TO_SHOW = 2;
    private static final String MASK_PLACEHOLDER = "***";

    /**
     * Holds the Application passed to the constructor; callers check it for null before using
     * SessionStore or BookingStorage.
     */
    private final WeakReference<Context> contextRef;
    private final MmbHubHelper mmbDataHelper;
    /**
     * Localized values of the program selector, exposed to the view through getFFPList.
     */
    private final ArrayList<String> mFFPList = LocalizedStrings.getEntryValueList ("common.ffpSelector");

    private String mValidationError;
    /**
     * Company id of the chosen program; filled from the stored FFP info or by
     * syncCompanyIdFromSelection, and sent in every request segment.
     */
    private String mCompanyId;
    private String mSelectedSegmentId;
    private int mSelectedPaxIndex;
    private String mSelectedPaxId;
    private String mSelectedSegmentCompoundKey;
    private String mBookingCompoundKey;
    private MmbBookingModel mMmbBookingModel;
    private RetrofitErrorModel mNetworkError;
    /**
     * Stored FFP info of the selected passenger on the selected segment; may stay null if that
     * passenger has none.
     */
    private BookingSegmentFFPInfo mFFPInfo;
    private MmbApi mMmbApi;
    private BookingDetailsApi mmbMemberApi;


    //view related fields
    public final MutableLiveData<Boolean> isFFPDisabled = new MutableLiveData<>();
    /**
     * True when the field shows a masked number; getDisplayedMembershipNumber then sends the
     * stored number instead of the field text.
     */
    private final MutableLiveData<Boolean> isFFPMasked = new MutableLiveData<>();
    /**
     * Set to true by validateInput in add mode, after which the field text is used even when
     * masked.
     */
    private final MutableLiveData<Boolean> isEditMode = new MutableLiveData<>(false);
    public MutableLiveData<String>  mPaxName = new MutableLiveData<>();
    public MutableLiveData<String>  mPageHeader = new MutableLiveData<>();
    public MutableLiveData<String>  mApplyToAllRemark = new MutableLiveData<>();
    public MutableLiveData<CXButton.State> mCTAState = new MutableLiveData<>();
    public MutableLiveData<String>  mCTATitle = new MutableLiveData<>();
    public MutableLiveData<LoadState> mApiState  = new MutableLiveData<>();

    public ObservableBoolean isApplyToAllDisplay = new ObservableBoolean(false);
    public ObservableBoolean isApplyToAllChecked = new ObservableBoolean(false);
    public ObservableBoolean isMaskingPaxName = new ObservableBoolean(true);

    public MutableLiveData<String>  mSelectionTitle = new MutableLiveData<>();
    public MutableLiveData<String>  mSelectionContent = new MutableLiveData<>();
    public MutableLiveData<String>  mSelectionHint = new MutableLiveData<>();
    public MutableLiveData<String>  mSelectionNotifyMessage = new MutableLiveData<>();
    public MutableLiveData<Integer>  mSelectionShowMoreIcon = new MutableLiveData<>();
    public MutableLiveData<Integer>  mSelectionShowError = new MutableLiveData<>();

    public MutableLiveData<String>  mInputFieldTitle = new MutableLiveData<>();
    public MutableLiveData<String>  mInputFieldContent = new MutableLiveData<>("");
    public MutableLiveData<String>  mInputFieldHint = new MutableLiveData<>();
    public MutableLiveData<String>  mInputFieldNotifyMessage = new MutableLiveData<>();
    public MutableLiveData<String>  mInputType = new MutableLiveData<>();
    public ObservableBoolean isNumberInputValid = new ObservableBoolean(true);

    public FfpViewModel2(@NonNull Application application) {
        super(application);
        contextRef = new WeakReference<>(application);
        mmbDataHelper = new MmbHubHelper(application.getApplicationContext());
        // Fills the static labels, hints and default error texts before any booking is loaded.
        initPageTexts();
    }

    private void initPageTexts() {
        if(Boolean.FALSE.equals(isFFPDisabled.getValue())) {
            mSelectionShowMoreIcon.setValue(R.drawable.icon_show_more_down);
        }
        mPageHeader.setValue(LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.ffp"));
        mApplyToAllRemark.setValue(LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.sameFfpCheckbox"));

        mSelectionTitle.setValue(LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.programName"));
        mSelectionHint.setValue(LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.programName"));
        mSelectionNotifyMessage.setValue(LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.clientSideErrors.selectProgramName"));

        mInputFieldTitle.setValue(LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.programNumber"));
        mInputFieldHint.setValue(LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.programNumber"));
        mInputFieldNotifyMessage.setValue(LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.clientSideErrors.programNumberMissing"));

        mCTAState.setValue(CXButton.State.CTA_NORMAL);
        mCTATitle.setValue(LocalizedStrings.getLocalizedString("common.save"));
    }

    /**
     * Needs mMmbBookingModel loaded; the segment list covers every segment that already has FFP
     * info when apply-to-all is checked, otherwise only the selected segment.
     */
    private MmbPaxInfoRequestModel buildPaxInfoRequest() {
        MmbPaxInfoRequestModel paxInfoRequestModel = new MmbPaxInfoRequestModel();
        paxInfoRequestModel.setUpdateType(UPDATE_TYPE_OF_FFP);
        paxInfoRequestModel.setRloc(getMmbBookingModel().getBookingReference());
        paxInfoRequestModel.setPassengerId(mSelectedPaxId);
        paxInfoRequestModel.setUpdateType(UPDATE_TYPE_OF_FFP);
        paxInfoRequestModel.setSegments(isApplyToAllChecked.get() ? buildAllSegmentFfpList(getMmbBookingModel().getSegments()): buildSingleSegmentFfpList());
        return paxInfoRequestModel;
    }

    public ArrayList<String> getFFPList() {
        return mFFPList;
    }

    // Weighted sum of the first nine digits; its last digit must equal the tenth digit.
    private boolean isValidCheckDigit(String digits) {
        char[] proofChars = digits.toCharArray();
        int multiplier = 0, checkDigit = 0;
        // Weights run 1 to 9. For "1111111115" the sum is 1+2+...+9 = 45, whose last digit 5
        // matches the tenth digit, so the result is true.
        for (int index = 0; index < 9; index ++) {
            multiplier ++;
            checkDigit += Character.getNumericValue(proofChars[index]) * multiplier;
        }
        // Only the last decimal digit of the sum is compared, so sums such as 45 and 135 both
        // match a tenth digit of 5.
        String tmp = String.valueOf(checkDigit);
        return tmp.substring(tmp.length() - 1).equals(String.valueOf(proofChars[9]));
    }

    /**
     * Checks the program selection before the number; errors are shown only when isFFPDisabled
     * holds FALSE, so an unset value also hides them while still returning false.
     */
    public boolean isInputValid(){
        if(TextUtils.isEmpty(mSelectionContent.getValue())){
            if(Boolean.FALSE.equals(isFFPDisabled.getValue())) {
                mSelectionShowError.setValue(1);
            }
            return false;
        } else if(TextUtils.isEmpty(mInputFieldContent.getValue())){
            if(Boolean.FALSE.equals(isFFPDisabled.getValue())) {
                isNumberInputValid.set(false);
            }
            return false;
        } else {
            // Both fields are filled here, so the full rule check runs and its message replaces
            // the default notify text.
            boolean result = validateInput(false,"");
            mInputFieldNotifyMessage.setValue(getValidationError());
            isNumberInputValid.set(result);
            return result;
        }
    }

    /**
     * In add mode the number to check comes from tempMembershipNumber and edit mode is switched
     * on; otherwise the displayed number is checked. Company "CX" uses the ten-digit check-digit
     * rule, every other company the 5 to 15 alphanumeric rule.
     */
    public boolean validateInput(boolean isAddMode, String tempMembershipNumber){
        if(isAddMode){
            isEditMode.setValue(Boolean.TRUE);
        }
        final String programName = mSelectionContent.getValue();
        final String membershipNumber = getDisplayedMembershipNumber();
        if( mCompanyId == null ){
            // Derives the company id from the selected program label when none is known yet.
            syncCompanyIdFromSelection();
        }
        if(programName != null && mCompanyId.equals("CX")){
            return  isAddMode ? validateMpoNumber(tempMembershipNumber) : validateMpoNumber(membershipNumber);
        }
        else {
            return isAddMode ? validateFfpNumber(tempMembershipNumber) : validateFfpNumber(membershipNumber);
        }
    }

    /**
     * Empty input returns false without touching mValidationError, so getValidationError still
     * returns whatever message an earlier check left. Lengths 5 and 15 both pass; "AB12" fails on
     * length.
     */
    public final boolean validateFfpNumber(final String ffpNumber){
        if(TextUtils.isEmpty(ffpNumber)) {
            return false;
        }

        if(!ContactValidator.isAlphanumeric(ffpNumber)) {
            mValidationError = LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.clientSideErrors.ffpNumberValidChar");
            return false;
        }

        if(ffpNumber.length() < 5 || ffpNumber.length() > 15){
            mValidationError = LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.clientSideErrors.ffpNumber515Digits");
            return false;
        }
        return true;
    }

    public final boolean validateMpoNumber(final String mpoNumber){
        if(TextUtils.isEmpty(mpoNumber)){
            return false;
        }
        // A ten-character value passes only if it is all digits and its check digit matches; any
        // other length gets the ten-digit message.
        if(mpoNumber.length() == 10){
            if(ContactValidator.isNumeric(mpoNumber) && isValidCheckDigit(mpoNumber)){
                return true;
            }else {
                mValidationError = LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.clientSideErrors.mpoAmError");
                return false;
            }
        }
        mValidationError = LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.clientSideErrors.asiaMilesNumber10Digits");
        return false;
    }

    /**
     * Requires mFFPInfo to be non-null and isFFPMasked to be set already, since maskIfNeeded reads
     * it.
     */
    public final void populateFfpFields(){

         // Maps the stored company id back to its selector label; when no label matches, the
         // current selection is left as it is.
         final String companyId = LocalizedStrings.findValueMatching("common.ffpSelector", mFFPInfo.getCompanyId());

         //We just need to show company name if it is not empty
        if(!TextUtils.isEmpty(companyId)) {
            mSelectionContent.setValue(companyId);
        }

        mInputFieldContent.setValue(maskIfNeeded(mFFPInfo.getMembershipNumber()));
        // Restores the apply-to-all checkbox from the flag stored with the FFP info.
        isApplyToAllChecked.set(mFFPInfo.isHasFFPAppliedAll());
    }

    public int getSelectedPaxIndex() {
        return mSelectedPaxIndex;
    }

    public String getSelectedSegmentCompoundKey() {
        return mSelectedSegmentCompoundKey;
    }

    public String getBookingCompoundKey() {
        return mBookingCompoundKey;
    }

    public RetrofitErrorModel getNetworkError(){
        return this.mNetworkError;
    }

    public void setNetworkError(RetrofitErrorModel networkError){
        this.mNetworkError = networkError;
    }

    /**
     * Does nothing if the Application reference is gone. The request is built from current state
     * when the call is created, so fields must be valid and mCompanyId set before calling.
     */
    public void submitFfp(){
        if(contextRef.get() == null)
        {
            return;
        }

        // Observers see LOADING before the network call is queued and later either SUCCESS or
        // FAILED.
        mApiState.setValue(LoadState.LOADING);

        AuthHelper.AuthTokens auth = AuthHelper.getInstance().getTokens();
        final OlssHelper olss = OlssHelper.INSTANCE;
        // Both services are built with the current auth headers; which one is used depends on the
        // member check below.
        mMmbApi = olss.addHeadersToRetrofit(olss.getOlssRetrofit(), AuthHelper.getAuthHeaders()).create(MmbApi.class);
        mmbMemberApi = olss.addHeadersToRetrofit(olss.getOlssRetrofit(), AuthHelper.getAuthHeaders()).create(BookingDetailsApi.class);

        (SessionStore.isMember(contextRef.get()) && !auth.isIncomplete() ?
                mmbMemberApi.updateMmbPassengerDetails("v1",
                        olss.getLocaleString(),
                        "",
                        auth.accessToken,
                        auth.idToken,
                        getMmbBookingModel().getBookingToken(),
                        buildPaxInfoRequest()) :
                mMmbApi.updateMmbPassengerDetails("v1", olss.getLocaleString(), "", auth.accessToken , auth.idToken, getMmbBookingModel().getBookingToken(), buildPaxInfoRequest()))
                .enqueue(new ApiCallback<>(new  ApiCallback.Listener() {
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onSuccess(Response response) {
                if(contextRef.get() == null)
                {
                    return;
                }
                // Builds the request again from current state and hands it, the returned booking
                // and the locally held booking to PassengerBookingManager, then persists that
                // local booking.
                PassengerBookingManager.getInstance().applyFfpInfo(getPaxInfoRequestOf(FfpViewModel2.this), (MmbBookingModel) response.body(), getBookingModelOf(FfpViewModel2.this));
                BookingStorage.Companion.getInstance(contextRef.get()).saveBooking(getBookingModelOf(FfpViewModel2.this));
                // Keeps the new booking token from the reply for later calls.
                PassengerBookingManager.getInstance().setBookingToken(((MmbBookingModel) response.body()).getBookingToken());
                // Tells other screens which booking and segment changed before reporting success.
                EventBus.getDefault().post(new SegmentUpdateKeys(getBookingCompoundKey(), getSelectedSegmentCompoundKey()));
                mApiState.setValue(LoadState.SUCCESS);
            }
            @Override
            public void onError(RetrofitErrorModel error) {
                // The error is stored before FAILED is posted, so observers reacting to FAILED can
                // read it through getNetworkError.
                assignNetworkError(FfpViewModel2.this, error);
                mApiState.setValue(LoadState.FAILED);
            }
            @Override
            public void onUnsuccessfulResponse(Response response) {
            }
            @Override
            public void onFailure(Throwable t) {
                // Unlike onError, this path leaves mNetworkError unchanged.
                mApiState.setValue(LoadState.FAILED);
            }
        }));
    }

    /**
     * Static accessors used from the anonymous callback to reach this instance's state.
     */
    public static WeakReference getContextRef(FfpViewModel2 vm) {
        return vm.contextRef;
    }

    public static MmbPaxInfoRequestModel getPaxInfoRequestOf(FfpViewModel2 vm) {
        return vm.buildPaxInfoRequest();
    }

    public static MmbBookingModel getBookingModelOf(FfpViewModel2 vm) {
        return vm.mMmbBookingModel;
    }

    public static void assignNetworkError(FfpViewModel2 vm, RetrofitErrorModel error){
        vm.mNetworkError = error;
    }

    //Helper methods
    public void loadBooking(String storedBookingKey){
        this.mMmbBookingModel = mmbDataHelper.getBookingByCompoundKey(storedBookingKey);
    }


    //The order of invocation needs to be the same as follows.
    public void loadFromBundle(Bundle extras){
        if (extras == null) return;

        final String bookingCompoundKey = extras.getString(BOOKING_COMPOUND_KEY);
        final String paxName = extras.getString(PAX_NAME_KEY);
        if(!TextUtils.isEmpty(paxName)){
            mPaxName.setValue(paxName);
        }

        if(TextUtils.isEmpty(bookingCompoundKey)) return;

        mBookingCompoundKey = bookingCompoundKey;
        // Sets mMmbBookingModel, used later by request building and the success callback.
        loadBooking(bookingCompoundKey);

        mSelectedSegmentId = extras.getString(SEGMENT_ID_KEY);
        mSelectedPaxIndex = extras.getInt(PAX_INDEX_KEY,0);

        // A second lookup by the same key gives the local model used for resolving segment and
        // passenger.
        final MmbBookingModel bookingModel = loadBookingModel(mBookingCompoundKey);
        // An unknown segment id falls back to the first segment, and a missing pax index defaults
        // to 0.
        final int segmentIndex = findSegmentIndex(bookingModel, mSelectedSegmentId);
        mSelectedSegmentCompoundKey = bookingModel.getSegments().get(segmentIndex).getIdentifier();
        mSelectedPaxId = bookingModel.getSegments().get(segmentIndex).getSegmentPassengers().get(mSelectedPaxIndex).getPassengerId();
        mFFPInfo = bookingModel.getSegments().get(segmentIndex).getSegmentPassengers().get(mSelectedPaxIndex).getFFPInfo();
        isApplyToAllDisplay.set(hasMultipleFfpSegments(bookingModel));
        // Masking is decided before populateFfpFields, which masks the number using this value.
        isFFPMasked.setValue(isFfpMasked(bookingModel, segmentIndex, mSelectedPaxIndex));

        if(mFFPInfo != null) {
            if(!TextUtils.isEmpty(mFFPInfo.getDisplayMsg()) && !TextUtils.isEmpty(mFFPInfo.getMembershipNumber())) {
                // Input type is set from the stored company only when both a display message and a
                // membership number exist.
                updateInputType(mFFPInfo.getCompanyId());
            }
            populateFfpFields();
        }

        // Disabled state is set last, and the dropdown icon is shown only when editing is allowed.
        isFFPDisabled.setValue(isFfpDisabled(bookingModel, segmentIndex, mSelectedPaxIndex));
        if(Boolean.FALSE.equals(isFFPDisabled.getValue())) {
            mSelectionShowMoreIcon.setValue(R.drawable.icon_show_more_down);
        }
    }

    /**
     * Returns the first segment whose id equals segmentId (null ids match null), or 0 when none
     * does.
     */
    public final int findSegmentIndex(MmbBookingModel bookingModel, String segmentId){
        for(int i=0;i<bookingModel.getSegments().size();++i){
            final BookingSegment segment = bookingModel.getSegments().get(i);
            if(segment !=null && TextUtils.equals(segmentId, segment.getSegmentId())){
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns null instead of throwing for a null booking, null lists, null segment or
     * out-of-range indexes.
     */
    public final BookingSegmentPassenger findPassenger(MmbBookingModel bookingModel, int selectedSegmentIndex, int selectedPaxIndex){
        if(bookingModel == null) return null;

        final List<BookingSegment> segments = bookingModel.getSegments();
        if(segments == null || selectedSegmentIndex < 0 || selectedSegmentIndex >= segments.size()) return null;

        final BookingSegment segment = segments.get(selectedSegmentIndex);
        if(segment == null) return null;

        final List<BookingSegmentPassenger> passengers = segment.getSegmentPassengers();
        if(passengers == null || selectedPaxIndex < 0 || selectedPaxIndex >= passengers.size()) return null;

        return passengers.get(selectedPaxIndex);
    }

    /**
     * A missing passenger or context disables the form. Otherwise it is disabled only when the
     * restriction toggle text is "TRUE" and the user is logged in but not a member, or is a member
     * on a companion booking, or is a member editing a non-primary passenger.
     */
    public final boolean isFfpDisabled(MmbBookingModel bookingModel, int selectedSegmentIndex, int selectedPaxIndex){
        final BookingSegmentPassenger pax = findPassenger(bookingModel, selectedSegmentIndex, selectedPaxIndex);
        if(pax == null || contextRef.get() == null) return true;

        final boolean isLoggedIn = SessionStore.isLoggedIn(contextRef.get());
        final boolean isMember = SessionStore.isMember(contextRef.get());
        return LocalizedStrings.getLocalizedString("mmb.hub.ffpChangesRestriction.toggle").equals("TRUE") && ((isLoggedIn && !isMember ||  (isMember &&  bookingModel.getIsCompanionBooking()) || isMember &&  !pax.getIsPrimaryPassenger()));
    }

    /**
     * Masking is off only for a logged-in member, on a non-companion booking, editing the primary
     * passenger whose stored company is "CX"; failing any one of these masks the number. A missing
     * passenger or context gives false.
     */
    public final boolean isFfpMasked(MmbBookingModel bookingModel, int selectedSegmentIndex, int selectedPaxIndex){
        final BookingSegmentPassenger pax = findPassenger(bookingModel, selectedSegmentIndex, selectedPaxIndex);
        if(pax == null || contextRef.get() == null) return false;

        final boolean isLoggedIn = SessionStore.isLoggedIn(contextRef.get());
        final boolean isMember = SessionStore.isMember(contextRef.get());
        final boolean isCompanionBooking = bookingModel.getIsCompanionBooking();
        final boolean isPrimaryPax = pax.getIsPrimaryPassenger();
        // A missing FFP info or empty company id compares as "" and so counts as a non-CX program.
        final boolean  isCxFfp = "CX".equals(pax.getFFPInfo()!= null && !TextUtils.isEmpty(pax.getFFPInfo().getCompanyId()) ? pax.getFFPInfo().getCompanyId() : "");
        return !isLoggedIn || !isMember || isCompanionBooking  || !isPrimaryPax || !isCxFfp;
    }

    public MmbBookingModel getMmbBookingModel() {
        return mMmbBookingModel;
    }

    public final MmbBookingModel  loadBookingModel(@NonNull String bookingCompoundKey) {
        return mmbDataHelper.getBookingByCompoundKey(bookingCompoundKey);
    }

    public String getSelectedSegmentId() {
        return mSelectedSegmentId;
    }

    /**
     * An empty selection leaves mCompanyId and the input type unchanged.
     */
    public void syncCompanyIdFromSelection(){
        if(TextUtils.isEmpty(mSelectionContent.getValue())){
           return;
        }
        mCompanyId = LocalizedStrings.findLabelByValue("common.ffpSelector", mSelectionContent.getValue());
        updateInputType(mCompanyId);
    }

    /**
     * "CX" switches the number field to numeric input; any other company gets normal input.
     */
    public final void updateInputType(String companyId){
        if(companyId.equals("CX")){
            mInputType.setValue("numeric");
        }
        else {
            mInputType.setValue("normal");
        }
    }

    public final BookingPassengerFfpInfo buildFfpInfo(final String mFfpCompanyId, final String membershipNumber){
        final BookingPassengerFfpInfo ffpInfo = new BookingPassengerFfpInfo();
        ffpInfo.setCompanyId(mFfpCompanyId);
        ffpInfo.setMembershipNumber(membershipNumber);
        return ffpInfo;
    }

    public final BookingPassengerSegmentFfpInfo buildSegmentFfpInfo(final String segmentId, final String ffpCompanyId, final String ffpNumber ){
        final BookingPassengerSegmentFfpInfo segmentFfpInfoRequest = new BookingPassengerSegmentFfpInfo();
        segmentFfpInfoRequest.setSegmentId(segmentId);
        segmentFfpInfoRequest.setFfpInfo(buildFfpInfo(ffpCompanyId, ffpNumber));
        return segmentFfpInfoRequest;
    }

    /**
     * Uses the selected segment id, which is null if loadFromBundle found no booking key.
     */
    public final List<BookingPassengerSegmentFfpInfo> buildSingleSegmentFfpList() {
        final BookingPassengerSegmentFfpInfo segmentFfpInfoRequest = buildSegmentFfpInfo(getSelectedSegmentId(), mCompanyId, getDisplayedMembershipNumber());
        final List<BookingPassengerSegmentFfpInfo> segmentsList = new ArrayList<>();
        segmentsList.add(segmentFfpInfoRequest);
        return segmentsList;
    }

    /**
     * Only segments where the selected passenger index already has FFP info are included; each
     * gets the same company and number.
     */
    public final List<BookingPassengerSegmentFfpInfo> buildAllSegmentFfpList(List<BookingSegment> allSegmentList) {
        final List<BookingPassengerSegmentFfpInfo> segmentsList = new ArrayList<>();
        for(BookingSegment segment : allSegmentList){
            if(segment.getSegmentPassengers().get(getSelectedPaxIndex()).getFFPInfo()!= null){
                final BookingPassengerSegmentFfpInfo segmentFfpInfoRequest = buildSegmentFfpInfo(segment.getSegmentId(), mCompanyId, getDisplayedMembershipNumber());
                segmentsList.add(segmentFfpInfoRequest);
            }
        }
        return segmentsList;
    }

    /**
     * Counts segments where the passenger at the selected index has FFP info; two or more show the
     * apply-to-all option.
     */
    public final boolean hasMultipleFfpSegments(MmbBookingModel bookingModel) {
        final List<BookingSegment> allSegmentList = bookingModel.getSegments();
        final List<BookingSegment> segmentKeys = new ArrayList<>();

        for(BookingSegment segment : allSegmentList){
            final BookingSegmentPassenger pax = segment.getSegmentPassengers().get(getSelectedPaxIndex());
            if(pax != null && pax.getFFPInfo()!= null){
                segmentKeys.add(segment);
            }
        }
        return segmentKeys.size() > 1;
    }

    /**
     * While masked and not editing, the field holds text like "1***78", so the stored full number
     * (or "" without FFP info) is returned instead.
     */
    public final String getDisplayedMembershipNumber() {
        return (Boolean.TRUE.equals(isFFPMasked.getValue()) && Boolean.FALSE.equals(isEditMode.getValue())) ? (mFFPInfo != null ? mFFPInfo.getMembershipNumber() : "") : mInputFieldContent.getValue();
    }

    public final String maskIfNeeded(final String membershipNumber) {
        return Boolean.TRUE.equals(isFFPMasked.getValue()) ? maskMembershipNumber(membershipNumber) : membershipNumber;
    }

    /**
     * For "12345678" this gives "1" + "***" + "78" = "1***78"; a three-character "abc" gives
     * "a***bc".
     */
    public final String maskMembershipNumber(final String membershipNumber) {
        if (membershipNumber == null || membershipNumber.length() < MIN_LENGTH_FOR_MASKING) {
            return membershipNumber;
        }

        final int length = membershipNumber.length();
        return membershipNumber.charAt(0)
                + MASK_PLACEHOLDER
                + membershipNumber.substring(length - TRAILING_DIGITS_TO_SHOW);
    }

    /**
     * Holds the message from the last failed rule check, or null if none failed yet.
     */
    public String getValidationError() {
        return mValidationError;
    }
}
