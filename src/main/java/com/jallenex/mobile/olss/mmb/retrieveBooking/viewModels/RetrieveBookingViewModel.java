/*
 * Backs the retrieve-booking screen with bindable flags for the selected mode, field errors and
 * field focus; each setter notifies data binding through its generated BR id. The constructor
 * loads every label and error text once from LocalizedStrings. retrieveBookingDetail clears stored
 * booking data and submits a manual retrieve action through MmbHubHelper. onBookingRetrieved
 * handles a successful retrieve: it resets ancillary data, marks the session as logged in but not
 * a member, and caches the passenger display name and staff flag. It then stores the e-ticket or
 * booking reference encrypted and opens the consent or hub page with an open-by tag. onDataFail is
 * an EventBus subscriber that acts on the error type.
 */
package com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jallenex.cxmobile.lrp_profile_aos.utils.ProfileCacheHelper;
import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.shareUtils.hvDependence.helpers.BaseHandler;
import booking.action.RetrieveBookingAction;
import core.error.ComponentHost;
import app.login.LoginDataModel;
import app.login.SessionStore;
import app.error2.OlssErrorHandler;
import app.booking3.AppUtils;
import localization.LocalizedStrings;
import responsemodel.ErrorResponse;
import responsemodel.ExtraResponse;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetrieveBookingViewModel extends BaseObservable {

    /**
     * The flag fields are public and can be written directly, but only the setters call
     * notifyPropertyChanged, so bound views refresh only through the setters.
     */
    public boolean selectedBookingReference = true;

    @Bindable
    public boolean isSelectedBookingReference() {
        return selectedBookingReference;
    }

    public void setSelectedBookingReference(boolean selectedBookingReference) {
        this.selectedBookingReference = selectedBookingReference;
        // Data binding generates the BR id from the @Bindable getter name, so renaming
        // isSelectedBookingReference also changes this id.
        notifyPropertyChanged(BR.selectedBookingReference);
    }

    /**
     * Each of the four error flags starts as true, while the four focus flags further down start
     * as false.
     */
    public boolean errorFamilyName = true;

    @Bindable
    public boolean isErrorFamilyName() {
        return errorFamilyName;
    }

    public void setErrorFamilyName(boolean errorFamilyName) {
        this.errorFamilyName = errorFamilyName;
        notifyPropertyChanged(BR.errorFamilyName);
    }

    public boolean errorGivenName = true;

    @Bindable
    public boolean isErrorGivenName() {
        return errorGivenName;
    }

    public void setErrorGivenName(boolean errorGivenName) {
        this.errorGivenName = errorGivenName;
        notifyPropertyChanged(BR.errorGivenName);
    }

    public boolean errorBookingReference = true;

    @Bindable
    public boolean isErrorBookingReference() {
        return errorBookingReference;
    }

    public void setErrorBookingReference(boolean errorBookingReference) {
        this.errorBookingReference = errorBookingReference;
        notifyPropertyChanged(BR.errorBookingReference);
    }

    public boolean errorETicket = true;

    @Bindable
    public boolean isErrorETicket() {
        return errorETicket;
    }

    public void setErrorETicket(boolean errorETicket) {
        this.errorETicket = errorETicket;
        notifyPropertyChanged(BR.errorETicket);
    }

    public boolean focusOnFamilyName;

    @Bindable
    public boolean isFocusOnFamilyName() {
        return focusOnFamilyName;
    }

    public void setFocusOnFamilyName(boolean focusOnFamilyName) {
        this.focusOnFamilyName = focusOnFamilyName;
        notifyPropertyChanged(BR.focusOnFamilyName);
    }

    public boolean focusOnGivenName;

    @Bindable
    public boolean isFocusOnGivenName() {
        return focusOnGivenName;
    }

    public void setFocusOnGivenName(boolean focusOnGivenName) {
        this.focusOnGivenName = focusOnGivenName;
        notifyPropertyChanged(BR.focusOnGivenName);
    }

    public boolean focusOnBooking;

    @Bindable
    public boolean isFocusOnBooking() {
        return focusOnBooking;
    }

    public void setFocusOnBooking(boolean focusOnBooking) {
        this.focusOnBooking = focusOnBooking;
        notifyPropertyChanged(BR.focusOnBooking);
    }

    public boolean focusOnETicket;

    @Bindable
    public boolean isFocusOnETicket() {
        return focusOnETicket;
    }

    public void setFocusOnETicket(boolean focusOnETicket) {
        this.focusOnETicket = focusOnETicket;
        notifyPropertyChanged(BR.focusOnETicket);
    }

    private final Activity mActivity;
    /**
     * Null when the single-argument constructor is used, so any use must allow for null.
     */
    protected ComponentHost mActivityHelper;

    //Set HeaderInfo
    public String mPageTitle;
    public String mPageDescribe;

    //Set HeaderCTA
    public String mSignInTitle;
    public String mSignInText;

    //Set InfoCTA
    public String mInfoTitle;
    public String mInfoFamilyNameHint;
    public String mInfoFamilyName;
    public String mInfoGivenNameHint;
    public String mInfoGivenName;

    //Set CTA
    public String mBookingReference;
    public String mBookingReferenceLabel;
    public String mBookingReferenceHint;
    public String mEticket;
    public String mETicketLabel;
    public String mEticketHint;
    public String mCTAButtonText;

    //Set Error Message
    public String mErrorFamilyText;
    public String mErrorGivenNameText;
    public String mErrorBookingReferenceText;
    public String mErrorBookingReferenceTextLength;
    public String mErrorETicket;
    public String mErrorETicketLength;

    /**
     * onBookingRetrieved only checks for the exact, case-sensitive value "Booking confirmation";
     * any other value, including this default, leads to the retrieve-page tag unless the OCCI flow
     * is set.
     */
    public String pageOpenBy = "other";

    public RetrieveBookingViewModel(Activity activity) {

        // Delegates with a null helper.
        this(activity, null);

    }

    public RetrieveBookingViewModel(Activity activity, ComponentHost activityHelper) {

        mActivity = activity;

        mActivityHelper = activityHelper;

        mPageTitle = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.retrieveBooking");
        mPageDescribe = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.signinLoginDetails");

        mSignInTitle = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.alreadyAMemberRu");
        mSignInText = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.signIn");

        mInfoTitle = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.notYetAMember");
        mInfoFamilyNameHint =
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.familyNameDefault");
        mInfoFamilyName = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.familyName");

        mInfoGivenNameHint =
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.givenNameDefault");
        mInfoGivenName = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.givenName");

        // This text comes from the cancel-booking string group, while the label and hint below
        // come from the login group.
        mBookingReference = LocalizedStrings.getLocalizedString("mmb.frmMmbCancelBooking.bookingRefNo");
        mBookingReferenceLabel = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.bookingReferenceNo");
        mBookingReferenceHint = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.bookingRefNoDefault");
        // Lowercased with the device's default locale, while mETicketLabel keeps the same string
        // in its original case.
        mEticket = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.eTicketNumber")
                .toLowerCase(Locale.getDefault());
        mETicketLabel = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.eTicketNumber");
        mEticketHint = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.eTicketNoDefault");

        mCTAButtonText = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.continue");

        mErrorFamilyText =
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.clientSideErrors" +
                ".errorFamilyNameInvalidChar");
        mErrorGivenNameText =
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.clientSideErrors" +
                ".errorGivenNameInvalidChar");
        mErrorBookingReferenceText =
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.clientSideErrors" +
                ".errorBookingRefInvalidChar");
        mErrorBookingReferenceTextLength =
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.clientSideErrors" +
                ".errorBookingRefInvalidLength");
        mErrorETicket = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin" +
                ".clientSideErrors.errorETicketInvalidChar");
        mErrorETicketLength =
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.clientSideErrors" +
                ".errorETicketInvalidLength");
    }

    public void retrieveBookingDetail() {
        // The sign-in id is refreshed and earlier booking data is cleared before the new action is
        // built, so the old data is already gone even if the new request fails.
        BaseHandler.refreshSignInId();
        MmbHubHelper mmbHubHelper = new MmbHubHelper(mActivity);
        mmbHubHelper.clearBookingData();
        RetrieveBookingAction retrieveBookingAction = new RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_DETAIL");
        if (AppUtils.isReorderLocale()) {
            String familyName = retrieveBookingAction.getFamilyName();
            retrieveBookingAction.setFamilyName(retrieveBookingAction.getGivenName());
            retrieveBookingAction.setFamilyName(familyName);
        }
        mmbHubHelper.attachProfileAndSubmit(retrieveBookingAction);
    }

    /**
     * When set, this takes priority over pageOpenBy in choosing the open-by tag.
     */
    private boolean isOcciFlow;

    public void setOcciFlow(boolean occiFlow) {
        isOcciFlow = occiFlow;
    }

    public void onBookingRetrieved(ExtraResponse extraResponse) {
        // Ancillary data is reset for every response, even one whose request was not a
        // RetrieveBookingAction.
        AncillaryDataManager.INSTANCE.resetAll(mActivity);
        if (extraResponse.getRequestDataModel() instanceof RetrieveBookingAction) {
            // The cast assumes a retrieve response always carries an MmbBookingModel; any other
            // model type throws ClassCastException here.
            MmbBookingModel bookingModel = (MmbBookingModel) extraResponse.getDataModel();

            LoginDataModel loginDataModel = ProfileCacheHelper.getOrCreateCache(mActivity);
            SessionStore.setLoggedIn(mActivity, true);
            SessionStore.setMember(mActivity, false);

            // The display name is resolved before the cache is saved, so the saved profile already
            // holds it.
            loginDataModel.setUserDisplayName(resolvePassengerName(bookingModel, loginDataModel));
            loginDataModel.setIsStaffBooking(bookingModel.isStaffBooking());

            ProfileCacheHelper.saveCache(mActivity, loginDataModel);

            String rloc = loginDataModel.getRloc();
            String eTicketNumber = loginDataModel.getEticketNumber();

            // The e-ticket wins. If both values are present, the e-ticket is stored and the cached
            // PNR removed; if only rloc is present, the reverse happens. If neither is present,
            // both cached values are left as they were.
            if (!TextUtils.isEmpty(eTicketNumber)) {
                OlssHelper.saveEncryptedValue(mActivity, "CACHE_ETICKET_NO", eTicketNumber);
                OlssHelper.INSTANCE.removeEncryptedPreference(mActivity, "CACHE_PNR");
            } else if (!TextUtils.isEmpty(rloc)) {
                OlssHelper.saveEncryptedValue(mActivity, "CACHE_PNR", rloc);
                OlssHelper.INSTANCE.removeEncryptedPreference(mActivity, "CACHE_ETICKET_NO");
            }

            // OCCI flow gives the deeplink tag. Otherwise "Booking confirmation" gives the NDC
            // confirmation tag, and anything else gives the retrieve-page tag.
            String pageOpenBy = isOcciFlow ? "MMB_HUB_OPEN_BY_OCCI_DEEPLINK" :
                    Objects.equals(this.pageOpenBy, "Booking confirmation") ? "MMB_HUB_OPEN_BY_NDC_CONFIRMATION_RETRIEVE"
                            : "MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE";
            MmbHubHelper mmbHubHelper = new MmbHubHelper(mActivity);
            mmbHubHelper.openConsentOrHub(pageOpenBy, bookingModel.getCompoundKey(), bookingModel.getFirstSegmentCompoundKey());
            // In the China locale the activity is not finished here and stays on the back stack
            // behind the opened page.
            if (!OlssHelper.INSTANCE.isChinaLocale()) {
                mActivity.finish();
            }
        }
    }

    public final String resolvePassengerName(@NonNull MmbBookingModel bookingModel, LoginDataModel loginDataModel) {
        // Only the first segment is searched. get(0) throws on an empty segment list, while a null
        // first element gives "".
        BookingSegment firstSegment = bookingModel.getSegments().get(0);
        if (firstSegment == null) return "";

        // Passengers are checked in list order and the first match wins. A passenger whose id
        // equals the primary id returns its display name without its own infants being checked.
        // For any other passenger, its infants are compared with the login names ignoring case.
        // Example: if passenger A is not primary but has infant LEE/MAY matching the login, and
        // passenger B is primary, the result is "LEE MAY".
        for (BookingSegmentPassenger segmentPassenger : firstSegment.getSegmentPassengers()) {
            if (TextUtils.equals(segmentPassenger.getPassengerId(), bookingModel.getPrimaryPaxId())) {
                return segmentPassenger.getDisplayName();
            } else {
                for (BookingSegmentInfant infant : segmentPassenger.getInfants()) {
                    if (loginDataModel.getFamilyName().equalsIgnoreCase(infant.getFamilyName()) && loginDataModel.getGivenName().equalsIgnoreCase(infant.getGivenName())) {
                        return infant.getFamilyName() + " " + infant.getGivenName();
                    }
                }
            }
        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataFail(ErrorResponse errorResponse) {
        int errorType = errorResponse.getErrorType();
        switch (errorType) {
            case 0:
                if (mActivity instanceof RetrievePageActivity) {
                    ((RetrievePageActivity) mActivity).submitRetrieveBooking();
                }
                break;
            case 1:
                if (errorResponse.getDataModel() instanceof RetrofitErrorModel) {
                    OlssErrorHandler.Companion.getInstance().showErrorDialog(mActivity, false, (RetrofitErrorModel) errorResponse.getDataModel(), null);
                }
                break;
            case 2:
                if (errorResponse.getDataModel() instanceof RetrofitErrorModel) {
                    OlssErrorHandler.Companion.getInstance().showErrorDialog(mActivity, true, (RetrofitErrorModel) errorResponse.getDataModel(), null);
                } else {
                    OlssErrorHandler.Companion.getInstance().showErrorDialog(mActivity, true, null, null);
                }
                break;
        }
    }

}
