/*
 * Drives member sign-in and sign-out. signIn checks the current token, stores the member id and
 * may register the push token, then calls fetchMemberProfile to request the account detail. On
 * success, onLoginSucceeded writes the session flags and cached detail, starts the travel profile,
 * co-brand and nominee fetches, may register the push token, and posts LoadStatus.SUCCESS. On
 * failure, showLoginError clears the stored auth state, posts LoadStatus.FAIL and shows a dialog.
 * signOut revokes the session and then empties the same stores, including the shared
 * CobrandCardData instance and the FCM state read from CXMobileApplication.
 */
package com.jallenex.mobile.handlers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.jallenex.centricloginauth.extension.TokenExtensionsKt;
import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardData;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardRequestDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.LrpTravelProfileRequestDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.RedemptionGroupNomineesProvider;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider;
import com.jallenex.cxmobile.lrp.utils.SignInUtils;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.common.helper.SignInHelper;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.LoadStatus;
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil;
import com.jallenex.mobile.olss.interfaces.AuthAwareCallback;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.services.promotionService.handlers.MemberAccountDetailHelper;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.utils.ApiHeaderHelper;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.utils.LoginAnalytics;
import com.jallenex.mobile.utils.MarketingCloudHelper;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.logger.Logger;

import listeners.CustomErrorDialogCallback;
import app.crashreport.ClientSideException;
import app.login.LoginDataModel;
import app.login.SessionStore;
import navigation.FlightSearchNavigator;
import app.push.PushRegistry;
import app.booking3.AppUtils;

import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.braledex.android.auth.AccessToken;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LoginHandler extends MemberAccountDetailHelper {

    public static final String TAG = MemberAccountDetailHelper.class.getSimpleName();

    private static final String STAFF_CHECK_IN_CODE = "errMmb015";

    public static LoginHandler getInstance() {
        return LoginHandler.SingletonHolder.get();
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, on the first get()
     * call, and the JVM runs that initialisation once even with concurrent callers.
     */
    public static class SingletonHolder {
        private static final LoginHandler INSTANCE = new LoginHandler();
        public static LoginHandler get() {
            return INSTANCE;
        }
    }

    /**
     * Runs the post-login sequence once the member account detail has loaded. A response without
     * the profile or its customer record skips the co-brand fetch and push registration.
     */
    public void onLoginSucceeded(Activity activity, LrpMemberAccountDetailResponseDataModel lrpMemberAccountDetailResponseDataModel, String accessToken, String idToken, boolean goToHomeScreen, Context context) {
        Profile profile = lrpMemberAccountDetailResponseDataModel.getProfile();
        // Computed once so that every later dereference of profile.getCustomerRecord() below is
        // guarded by the same check.
        boolean hasCustomerRecord = profile != null && profile.getCustomerRecord() != null;
        // If the username is missing, the member id and the co-brand membership flags are not
        // written here, but the rest of the login sequence still runs.
        if(profile!=null&&profile.getCustomerRecord()!=null&&profile.getCustomerRecord().getCustUsername()!=null){
            if (profile.isRuMember()) {
                // The username is lowercased with locale-neutral rules, so the stored login id is
                // the same on every device locale.
                SessionStore.setMemberId(activity, profile.getCustomerRecord().getCustUsername().toLowerCase(Locale.ROOT));
            }

            CobrandCardData cobrandCardData = CobrandCardData.INSTANCE;
            cobrandCardData.setRuMember(profile.isRuMember());
            cobrandCardData.setMPOMember(profile.isMpoMember());
        }
        // Called even when profile is null; trackSignInEvent catches the resulting exception, so
        // analytics are simply skipped.
        trackSignInEvent(activity,profile,"Login");
        SessionStore.setLoggedIn(context, true);
        SessionStore.setMember(context, true);
        SharedPreferenceHelper.saveMemberAccountDetail(activity, lrpMemberAccountDetailResponseDataModel);
        fetchTravelProfile(activity, hasCustomerRecord ? profile.getCustomerRecord().getTierCode() : null, accessToken, idToken);
        SignInUtils.INSTANCE.saveSessionState(activity, false);
        SignInHelper.storeSignInId();
        // Posted after the session flags and saved detail are written, so a subscriber that reads
        // SessionStore at that point already sees the logged-in state.
        EventBus.getDefault().post(LoadStatus.SUCCESS);
        if (hasCustomerRecord) {
            CobrandCardDataProvider cobrandCardDataProvider = new CobrandCardDataProvider(context);
            // The request carries a fresh correlation id from ApiHeaderHelper and the member
            // number; the callback bodies are empty, so nothing in this class reacts to the
            // outcome.
            cobrandCardDataProvider.fetchWithRequest(new CobrandCardRequestDataModel("CX-Mobile",
                    ApiHeaderHelper.getCorrelationId(), profile.getCustomerRecord().getMemberNumber()), new CobrandCardDataProvider.CobrandCardCallback() {
                @Override
                public void onServiceFailed(ApiServiceFailure failure) {

                }

                @Override
                public void onSuccess(CobrandCardResponseDataModel responseDataModel) {

                }

                @Override
                public void onLoading() {

                }
            });
        }
        // Runs on every successful login, including responses with no customer record.
        new RedemptionGroupNomineesProvider(context).refresh();

        // The cast requires callers to pass an AppCompatActivity; any other Activity subclass
        // throws ClassCastException here once a customer record exists and the token is not yet
        // registered.
        if (hasCustomerRecord && isGooglePlayServicesAvailable(activity) && !CXMobileApplication.isFcmTokenRegistered()) {
            sendFcmToken((AppCompatActivity) activity, profile.getCustomerRecord().getMemberNumber());
        }

    }

    /**
     * The raw token value is prefixed, so a value "abc" is sent as "Bearer abc"; that prefixed
     * string, not the raw value, is what onLoginSucceeded later receives as accessToken.
     */
    public final void fetchMemberProfile(final AppCompatActivity activity, AccessToken accessToken, final boolean goToHomeScreen, final Context context) {
        final String token = "Bearer " + accessToken.getValue();
        final String idToken = accessToken.getIdToken();
        requestMemberAccountDetail(activity,token, TokenExtensionsKt.getMemberNumber(accessToken), goToHomeScreen,
                new MemberAccountDetailCallback() {

                    @Override
                    public void onError(ApiServiceFailure failure) {
                        // Routed through the static reportLoginError with this instance, so a
                        // profile failure shows the same dialog and posts the same FAIL status as
                        // a sign-in failure.
                        LoginHandler.reportLoginError(LoginHandler.this, activity, new Exception("Get Profile Error"));
                    }

                    @Override
                    public void onSuccess(LrpMemberAccountDetailResponseDataModel lrpMemberAccountDetailResponseDataModel) {
                        onLoginSucceeded(activity, lrpMemberAccountDetailResponseDataModel, token, idToken, goToHomeScreen, context);
                    }
                }
        );
    }

    /**
     * The request is built from the member number that LrpLoginUtil reads from the context, not
     * from the profile, so SessionStore's member id must already be set; the locale comes from
     * AppLocaleUtils.
     */
    public void fetchTravelProfile(Context context, String tierCode, final String accessToken, final String idToken) {
        new TravelProfileDataProvider(context).requestProfile(new LrpTravelProfileRequestDataModel(LrpLoginUtil.getMemberNumber(context)), accessToken, AppLocaleUtils.getLocale(context));
    }

    /**
     * Needs a current token from SessionHandler with a non-empty member number; otherwise it shows
     * the login error and nothing is fetched.
     */
    public void signIn(AppCompatActivity activity, boolean goToHomeScreen) {
        AccessToken authState = SessionHandler.getCurrentToken();
        if (authState == null) {
            showLoginError(activity, new Exception("authState is null"));
        } else if (TextUtils.isEmpty(TokenExtensionsKt.getMemberNumber(authState))) {
            showLoginError(activity, new Exception("member id is empty"));
        } else {
            // Clears the cached user profile before the new member's detail arrives.
            AppCacheUtils.saveUserProfile(new LoginDataModel());
            // Stores the token's member number; onLoginSucceeded may later overwrite it with the
            // lowercased username for RU members.
            SessionStore.setMemberId(activity, TokenExtensionsKt.getMemberNumber(authState));
            // onLoginSucceeded repeats this check with the customer record's member number, so
            // whether a second send happens depends on the isFcmTokenRegistered flag at that time.
            if (isGooglePlayServicesAvailable(activity) && !CXMobileApplication.isFcmTokenRegistered()) {
                sendFcmToken(activity, TokenExtensionsKt.getMemberNumber(authState));
            }
            fetchMemberProfile(activity, authState, goToHomeScreen, activity.getBaseContext());
        }

    }

    /**
     * The session is revoked first; each later step clears one local store, so a new cached value
     * added elsewhere needs its own clearing step here to avoid leaking into the next sign-in.
     */
    public void signOut(Context context) {
        SessionHandler.INSTANCE.revokeAndEndSession();
        SignInUtils.INSTANCE.clearSignInData(context);
        SessionStore.setLoginDataModel(context, new LoginDataModel());
        AncillaryDataManager.INSTANCE.resetAll(context);
        LrpMemberAccountDetailProvider.clearCachedData(context);
        TravelProfileDataProvider.clearProfileCache(context);
        RedemptionGroupNomineesProvider.clear(context);
        AppCacheUtils.saveUserProfile(new LoginDataModel());
        SharedPreferenceHelper.removePreference(context, "CACHE_ETICKET_NO");
        SharedPreferenceHelper.removePreference(context, "CACHE_PNR");
        // Sends the sign-out trigger with no member number, unlike the sign-in trigger, which
        // passes one.
        MarketingCloudHelper.Companion.getInstance().registerForEvent(null, null, null, MarketingCloudHelper.TriggerType.TriggerBySignOut.getActionString());
        CobrandCardData.INSTANCE.clearCoBrandCard();
        CobrandCardDataProvider.clearCache(context);
    }

    /**
     * Static entry point that shows the error through the given instance.
     */
    public static void reportLoginError(LoginHandler handler, Context context, Exception exception) {
        handler.showLoginError(context, exception);
    }

    /**
     * Only calls SignInHelper.storeSignInId; no cache is touched and the context is not read.
     */
    public static void resetCaches(Context context) {
        SignInHelper.storeSignInId();

    }

    /**
     * A null profile or customer record throws inside the try and is only printed, so a tracking
     * failure never stops the login sequence. If LoginAnalytics succeeds and the marketing call
     * fails, the login success is still logged.
     */
    public void trackSignInEvent(Context context, Profile profile, String source) {
        try {
            LoginAnalytics.logLoginSuccess(source, profile.getCustomerRecord().getTierCode(), context);
            MarketingCloudHelper.Companion.getInstance().registerForEvent(profile.getCustomerRecord().getMemberNumber(), null, null, MarketingCloudHelper.TriggerType.TriggerBySignIn.getActionString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing "AUTH_STATE" drops the persisted auth state. The dialog always shows the generic
     * localized message, whatever the exception. Pressing OK opens flight search, while cancelling
     * leaves the user on the current screen.
     */
    public final void showLoginError(final Context context, Exception exception) {
        LoginAnalytics.logLoginFailure("Login", LrpLoginUtil.getMemberNumber(context), exception, context);
        SharedPreferenceHelper.removePreference(context, "AUTH_STATE");
        EventBus.getDefault().post(LoadStatus.FAIL);
        String errorMsg = LocalizedStrings.get("common.serverSideErrors.genericErrorMessage");
        new DialogFactory(context).newBuilder()
                .setMessage(errorMsg)
                .setPositiveStr(LocalizedStrings.get("common.ok"))
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    @DialogCallbackMarker
                    public void onNegativeClick(View view) {
                    }

                    @Override
                    public void onPositiveClick(View view) {
                        FlightSearchNavigator.INSTANCE.navigate(context);
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * The callback is built first because the token arrives asynchronously; the preference update
     * is sent from the completion listener, not when this method returns.
     */
    public final void sendFcmToken(AppCompatActivity activity, String memberNumber) {
        AuthAwareCallback<ResponseBody> callback = new AuthAwareCallback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void handleResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // Reads the whole body into a string and logs it at error level; an
                        // IOException or a null body lands in the catch and is reported with the
                        // request URL.
                        String result = response.body().string();
                        Logger.t(TAG).e(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.logError(new ClientSideException(call.request().url().toString(), e));
                }
            }

        };
        // The listener runs whether or not the token request succeeded. A failed request still
        // sends memberId and applicationUUID, just without fcmToken.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            Map<String, Object> update = new ArrayMap<>();
            update.put("memberId", memberNumber);
            update.put("applicationUUID", AppLocaleUtils.getUuid(activity));
            if (task.isSuccessful()) {
                String fcmToken = task.getResult();
                // Stores whatever the task returned, including null; fcmToken is only added to the
                // map when it is non-null.
                CXMobileApplication.setFcmToken(fcmToken);
                if (fcmToken != null) {
                    update.put("fcmToken", fcmToken);
                }
            }
            PushRegistry.updatePreferences(callback, update);
        });
    }
}
