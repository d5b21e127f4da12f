/*
 * Backs a member registration screen. The constructor creates every bound observable, fills labels
 * from MessageHandler, and picks one of two label sets depending on whether the screen was opened
 * from the sign-in overlay. submitRegistration builds a request, either from the activity or from
 * the bound fields, turns it into JSON with Gson and sends it asynchronously through a Retrofit
 * profile service. The same activity supplies the Retrofit context and the request, and the
 * callbacks use it to show loading, success and error UI.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.activities.RURegistrationActivity;
import com.jallenex.mobile.dataModel.memberRegistration.MemberRegistrationRURequestDataModel;
import com.jallenex.mobile.dataModel.memberRegistration.MemberRegistrationRUResponseDataModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.ServiceErrorHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.utils.ApiHeaderHelper;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.RetrofitFactory;
import com.google.gson.Gson;

import api.service.MemberRegistrationService;
import model.ErrorBarModel;
import retrofit2.Call;
import retrofit2.Response;

public class UserRegistrationViewModel extends BaseObservable {
    private String mPageTitle;
    /**
     * isRegisterNow is set true in the constructor, while isAskMeLater keeps its default of false.
     */
    public ObservableBoolean isAskMeLater;
    public ObservableBoolean isRegisterNow;
    public ObservableField<String> paxTitleName;
    public ObservableField<String> paxFamilyNameLaber;
    public ObservableField<String> paxFamilyName;
    public ObservableField<Boolean> isMaskingPaxFamilyName;
    public ObservableField<String> paxGivenNameLaber;
    public ObservableField<String> paxGivenName;
    public ObservableField<Boolean> isMaskingPaxGivenName;
    public ObservableField<String> emailAdLaber;
    public ObservableField<String> emailAd;
    public ObservableField<Boolean> isMaskingPaxEmail;
    public ObservableField<String> agreeTxt1;
    public ObservableField<String> agreeTxt2;
    public ObservableField<String> benefitsItems;
    /**
     * Consent flags default to false and go into the request in the order push, email, agree.
     */
    public ObservableBoolean isMobilePushCheck;
    public ObservableBoolean isEmailCheck;
    public ObservableBoolean isAgree2Check;
    /**
     * Wrapped copy of the constructor argument; the constructor reads it back once to choose the
     * label set.
     */
    public ObservableBoolean isFromSigninOverlay;

    public ObservableBoolean isTitleTitleShow;
    public ObservableField<String> titleTitle;
    public ObservableField<String> titleValue;
    public ObservableField<Boolean> isMaskingTitleValue;

    public ObservableBoolean isGivenNameTitleShow;
    public ObservableField<String> givenNameTitle;
    public ObservableField<String> givenNameHint;
    public ObservableField<String> givenName;
    public ObservableBoolean isGivenNameDividerShow;

    public ObservableBoolean isFamilyNameTitleShow;
    public ObservableField<String> familyNameTitle;
    public ObservableField<String> familyNameHint;
    public ObservableField<String> familyName;
    public ObservableBoolean isFamilyNameDividerShow;

    public ObservableBoolean isEmailTitleShow;
    public ObservableField<String> emailTitle;
    public ObservableField<String> emailHint;
    public ObservableField<String> email;
    public ObservableBoolean isEmailDividerShow;

    public ObservableBoolean isPreferedCountryTitleShow;
    public ObservableField<String> preferedCountryValue;
    public ObservableField<Boolean> isMaskingPreferedCountryValue;
    public ObservableField<String> preferedCountryCode;

    /**
     * Created only when isFromSigninOverlay is true; on the other path these stay null, and so do
     * their getters' results.
     */
    private ErrorBarModel givenNameErrorBarModel;
    private ErrorBarModel familyNameErrorBarModel;
    private ErrorBarModel emailErrorBarModel;

    /**
     * Package-private; used to build the request, as the Retrofit context and for loading, success
     * and error UI.
     */
    RURegistrationActivity mActivity;

    public UserRegistrationViewModel(RURegistrationActivity activity, boolean isFromSigninOverlay) {
        isAskMeLater = new ObservableBoolean();
        isRegisterNow = new ObservableBoolean();
        paxTitleName = new ObservableField<>();
        paxFamilyNameLaber = new ObservableField<>();
        paxFamilyName = new ObservableField<>();
        // Every masking flag starts true; these are the only Boolean fields here given an explicit
        // initial value.
        isMaskingPaxFamilyName = new ObservableField<>(true);
        paxGivenNameLaber = new ObservableField<>();
        paxGivenName = new ObservableField<>();
        isMaskingPaxGivenName = new ObservableField<>(true);
        emailAdLaber = new ObservableField<>();
        emailAd = new ObservableField<>();
        isMaskingPaxEmail = new ObservableField<>(true);
        agreeTxt1 = new ObservableField<>();
        agreeTxt2 = new ObservableField<>();
        benefitsItems = new ObservableField<>();
        isMobilePushCheck = new ObservableBoolean();
        isEmailCheck = new ObservableBoolean();
        isAgree2Check = new ObservableBoolean();
        this.isFromSigninOverlay = new ObservableBoolean();

        isTitleTitleShow = new ObservableBoolean();
        titleTitle = new ObservableField<>();
        titleValue = new ObservableField<>();
        isMaskingTitleValue = new ObservableField<>(true);

        isGivenNameTitleShow = new ObservableBoolean();
        givenNameTitle = new ObservableField<>();
        givenNameHint = new ObservableField<>();
        givenName = new ObservableField<>();
        isGivenNameDividerShow = new ObservableBoolean();

        isFamilyNameTitleShow = new ObservableBoolean();
        familyNameTitle = new ObservableField<>();
        familyNameHint = new ObservableField<>();
        familyName = new ObservableField<>();
        isFamilyNameDividerShow = new ObservableBoolean();

        isEmailTitleShow = new ObservableBoolean();
        emailTitle = new ObservableField<>();
        emailHint = new ObservableField<>();
        email = new ObservableField<>();
        isEmailDividerShow = new ObservableBoolean();

        isPreferedCountryTitleShow = new ObservableBoolean();
        preferedCountryValue = new ObservableField<>();
        isMaskingPreferedCountryValue = new ObservableField<>(true);
        preferedCountryCode = new ObservableField<>();

        mActivity = activity;
        isRegisterNow.set(true);
        mPageTitle = MessageHandler.getMessage("registerUser.frmUserRegistration.formHeader");
        benefitsItems.set(MessageHandler.getMessage("registerUser.frmUserRegistration.benefitsItems"));
        agreeTxt2.set(MessageHandler.getMessage("registerUser.frmUserRegistration.agreeOnTermsTitle"));
        // The flag is stored first so that the branch below reads it back from the observable.
        this.isFromSigninOverlay.set(isFromSigninOverlay);
        // Overlay path: titles are hidden, labels and hints come from the passenger-details keys,
        // dividers are shown, and each field gets a new error bar with its error hidden.
        if(this.isFromSigninOverlay.get())
        {
            isTitleTitleShow.set(false);
            titleTitle.set(MessageHandler.getMessage("ibe.frmIbePassengerDetails.titleFilled"));
            titleValue.set(MessageHandler.getMessage("ibe.frmIbePassengerDetails.titleDefault"));


            isGivenNameTitleShow.set(false);
            givenNameTitle.set(MessageHandler.getMessage("ibe.frmIbePassengerDetails.givenNameFilled"));
            givenNameHint.set(MessageHandler.getMessage("ibe.frmIbePassengerDetails.givenNameDefault"));
            isGivenNameDividerShow.set(true);
            givenNameErrorBarModel =new ErrorBarModel();
            givenNameErrorBarModel.isErrorShow.set(false);

            isFamilyNameTitleShow.set(false);
            familyNameTitle.set(MessageHandler.getMessage("ibe.frmIbePassengerDetails.familyNameFilled"));
            familyNameHint.set(MessageHandler.getMessage("ibe.frmIbePassengerDetails.familyNameDefault"));
            isFamilyNameDividerShow.set(true);
            familyNameErrorBarModel =new ErrorBarModel();
            familyNameErrorBarModel.isErrorShow.set(false);

            isEmailTitleShow.set(false);
            emailTitle.set(MessageHandler.getMessage("ibe.frmIbePassengerDetails.emailAddressFilled"));
            emailHint.set(MessageHandler.getMessage("ibe.frmIbePassengerDetails.emailAddressDefault"));
            isEmailDividerShow.set(true);
            emailErrorBarModel =new ErrorBarModel();
            emailErrorBarModel.isErrorShow.set(false);

        }
        else {
            // Non-overlay path sets only the three registered-user header labels; the title, hint
            // and name fields stay null, and no error bars are created.
            paxFamilyNameLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserFamilyNameHeader"));
            paxGivenNameLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserGivenNameHeader"));
            emailAdLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserEmailHeader"));
        }


        // Runs on both paths: the country title is hidden and the value is preset to the
        // preferred-country prompt, while preferedCountryCode is left unset here.
        isPreferedCountryTitleShow.set(false);
        preferedCountryValue.set(MessageHandler.getMessage("registerUser.frmUserRegistration.preferredCountryOfDeparture"));
    }

    public ErrorBarModel getEmailErrorBarModel() {
        return emailErrorBarModel;
    }

    public ErrorBarModel getFamilyNameErrorBarModel() {
        return familyNameErrorBarModel;
    }

    public ErrorBarModel getGivenNameErrorBarModel() {
        return givenNameErrorBarModel;
    }

    /**
     * When fromActivity is true, the activity builds the request and the bound fields are ignored;
     * otherwise the request is assembled from the pax and consent observables, with any unset
     * string field passed as null.
     */
    public MemberRegistrationRURequestDataModel createRegistrationRequest(boolean fromActivity)
    {
        if(fromActivity) return mActivity.buildRegistrationRequest();

        // The first argument is a constant sent unchanged in every request built from the fields.
        return new MemberRegistrationRURequestDataModel("CX010",
                emailAd.get(),
                paxTitleName.get(),
                paxFamilyName.get(),
                paxGivenName.get(),
                preferedCountryCode.get(),
                isMobilePushCheck.get(),
                isEmailCheck.get(),
                isAgree2Check.get());
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    /**
     * The service and request are built before showLoading, and the call is then enqueued, so the
     * method returns before any result arrives.
     */
    public void submitRegistration(boolean fromActivity) {
        MemberRegistrationService memberRegistrationService = RetrofitFactory.createProfileRetrofit(mActivity).create(MemberRegistrationService.class);
        MemberRegistrationRURequestDataModel requestData = createRegistrationRequest(fromActivity);
        // Gson serializes the request by its field names, and ApiHeaderHelper wraps the resulting
        // string as the JSON request body.
        String jsonStr = new Gson().toJson(requestData);
        // Positional arguments are an API version string, the current locale code and an empty
        // string, followed by the body.
        Call<MemberRegistrationRUResponseDataModel> response = memberRegistrationService.registerMember("v2", AppUtils.getLocaleCode(), "", ApiHeaderHelper.createJsonRequestBody(jsonStr));
        mActivity.showLoading();
        // Retrofit delivers the result to these callbacks later; onSuccess, onError and onFailure
        // each hide the loading indicator before showing their dialog or error.
        response.enqueue(new ApiCallback<MemberRegistrationRUResponseDataModel>(new ApiCallback.Listener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(Response response) {
                mActivity.hideLoading();
                mActivity.showSuccessDialog();
            }

            @Override
            public void onError(RetrofitErrorModel error) {
                mActivity.hideLoading();
                // Passes -1 and the activity to the shared handler, which displays the parsed
                // service error.
                ServiceErrorHandler.handleErrorModel(-1, mActivity,error);
            }

            @Override
            public void onErrorResponse(Response response) {

            }

            @Override
            public void onFailure(Throwable error) {
                mActivity.hideLoading();
                // Any throwable is shown as a timeout error; its type and message are not
                // examined.
                ServiceErrorHandler.showTimeoutError(-1, mActivity);
            }
        }));
    }
}
