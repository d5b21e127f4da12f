/*
 * Runs the member sign-in flow. signIn fetches the account profile on a background dispatcher,
 * optionally refreshes CPC data alongside it, and then delivers the result on the main thread. A
 * successful result goes to handleProfileResult, which stores session flags and profile fields in
 * SessionStore and ProfileHolder, runs the caller's success callback and opens the welcome page. A
 * failure goes to the caller's failure callback and to error tracking. The provider's callback API
 * is bridged into the coroutine by a cancellable continuation that is resumed only through
 * resumeSafely.
 */
package com.jallenex.cxmobile.lrp.utils

import android.annotation.SuppressLint
import app.flow.FlowManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.analytics.TrackingSession
import com.jallenex.centricloginauth.extension.getMemberNumber
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CPCDataProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.activity.WelcomePageActivity
import com.jallenex.cxmobile.lrp.common.AuthSuccessType
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.orhanobut.logger.Logger
import api.config2.DeviceIdProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import localization.LocalizedStrings
import app.login.SessionStore
import org.greenrobot.eventbus.EventBus
import app.pages.TealiumUtils

object SignInUtils {

    /**
     * Used as the Logger tag when the profile wait is cancelled.
     */
    const val TAG = "SignInUtils"

    /**
     * Returns at once, because the work runs in the given scope. ioDispatcher only decides where
     * the request and the CPC load start; both handlers are always invoked on Dispatchers.Main.
     */
    fun signIn(
        context: Context,
        scope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        isReSignIn: Boolean = false,
        onFailHandling : (ApiServiceFailure) ->Unit  = ::ignoreFailure,
        onSuccessHandling: () -> Unit = ::ignoreSuccess
    ) {
        // The flag is reset before the coroutine is launched, so it already reads false when
        // signIn returns.
        SignInStateHolder.setSignInFinished(false)
        scope.launch(ioDispatcher) {
            // CPC data is loaded in parallel with the profile request
            val cpcDeferred = if (SignInStateHolder.isCpcRefreshRequired()) {
                // The CPC load runs only when a refresh is required; otherwise cpcDeferred is null
                // and the join and cancel calls are skipped.
                async{ runCatching {  CPCDataProvider(context).notifyLoaded()} }
            } else{null}

            // The coroutine resumes through onSuccess or onFailure; onEmpty is the provider's
            // hideLoading, called before either, so it does not resume it.
            val profileResult = suspendCancellableCoroutine<SignInResult> { continuation ->
                continuation.invokeOnCancellation {
                    // Logged when the scope is cancelled while the request is still outstanding; a
                    // later provider callback then finds the continuation inactive and does
                    // nothing.
                    Logger.t(TAG).d("getProfile cancelled before provider callback returns")
                }

                // With no current token, both the member number and the token are sent as empty
                // strings, and the request is still made.
                LrpMemberAccountDetailProvider(context).requestData(
                    LrpMemberAccountDetailRequestDataModel(
                        "CXMobile",
                        DeviceIdProvider.getDeviceId(context),
                        SessionHandler.getCurrentToken()?.getMemberNumber()?: ""
                    ),
                    SessionHandler.getCurrentToken()?.value ?: "",
                    object : LrpMemberAccountDetailProvider.Callback2 {
                        override fun onSuccess(response: LrpMemberAccountDetailResponseDataModel?) {
                            // A null response still counts as Success; handleProfileResult then
                            // skips every profile write but still saves the session and opens the
                            // welcome page.
                            continuation.resumeSafely(SignInResult.Success(response))
                        }

                        override fun onEmpty() {}

                        override fun onFailure(failure: ApiServiceFailure) {
                            // Cancelling the CPC load on failure lets the join below return at
                            // once instead of waiting for data that will not be shown.
                            continuation.resumeSafely(SignInResult.Failure(failure))
                            cpcDeferred?.cancel()
                        }
                    }
                )
            }
            // Because the CPC load is wrapped in runCatching, its exceptions never reach this join
            // or the parent scope, and the join returns normally after the cancel in onFailure.
            cpcDeferred?.join()
            withContext(Dispatchers.Main) {
                when (profileResult) {
                    is SignInResult.Failure -> {
                        onFailHandling.invoke(profileResult.error)
                        // When the failure carries no error model, null is passed to the tracker.
                        val errorModel = profileResult.error.coreRetrofitErrorModel
                        TealiumUtils.instanceDelegate.trackClientErrors(errorModel?.errors)
                    }
                    is SignInResult.Success -> {
                        handleProfileResult(context, isReSignIn,  profileResult , onSuccessHandling)
                    }
                }
            }
        }
    }

    /**
     * Returns false only when the channel is AMAPP and the localized toggle is not exactly "Y".
     * For example, AMAPP with "N" gives false, while APP or any other channel gives true.
     */
    fun isLifestyleOnboardingEnabled(): Boolean {
        return when {
            TextUtils.equals(EnvironmentConfig.appChannel,"APP")-> true
            TextUtils.equals(EnvironmentConfig.appChannel,"AMAPP") ->
                TextUtils.equals(LocalizedStrings.getLocalizedString("lrp.toggle.lifestyle.onboarding"), "Y")
            else -> true
        }
    }

    private fun handleProfileResult(
        context: Context,
        isReSignIn: Boolean,
        profileResult: SignInResult.Success,
        onSuccessHandling: () -> Unit,
    ){
        val profile = profileResult.data
            // Called before the null check, so the logged-in state is saved even when no profile
            // came back.
            saveSessionState(context, isReSignIn)
            profile?.let {
                // The success event is posted only on the APP channel.
                if (EnvironmentConfig.appChannel == "APP") {
                    EventBus.getDefault().post(AuthSuccessType.SUCCESSFUL_SIGN_IN)
                }

                // The callback receives the profile before setProfile stores it in the holder.
                ProfileHolder.instance.apply {
                    profileCallBack?.onProfileLoaded(it)
                    setProfile(it)
                }
                SessionStore.setMemberHashKey( context, it.profile?.hashKey ?: "")
                // Project Alto selects the raw tier code, and a missing code is stored as an empty
                // string.
                it.profile?.customerRecord?.let { customerRecord ->
                    val tierCode =
                        if (FlowManager.isProjectAltoEnabled()) customerRecord.rawTierCode
                        else customerRecord.tierCode

                    SessionStore.setMemberTier(context, tierCode ?: "")
                    SessionStore.setCoBrandCardHolder( context,
                                                       customerRecord.cobrandCardHoldIef ?: false)
                }
                val emailRecords = profileResult.data?.profile?.customerEmailAddressInfo?.customerEmailAddressRecord
                // The stored email is left unchanged when the list is null or empty. Otherwise the
                // first record is used, and a null address is stored as "".
                if (!emailRecords.isNullOrEmpty()) {
                    val firstEmail = emailRecords.firstOrNull()?.emailAddress ?: ""
                    SessionStore.setMemberEmail(context, firstEmail)
                }
            }
            // Runs whether or not the profile was null.
            onSuccessHandling()

        (context as? Activity)?.finish()
        // When the context is an Activity it is finished before the welcome page starts. The page
        // reads isReSignIn from the "reSignIn" extra.
        context.startActivity(Intent(context, WelcomePageActivity::class.java).apply {
            putExtra("reSignIn", isReSignIn)
        })
    }

    /**
     * JvmStatic lets Java callers invoke this on the class without going through INSTANCE.
     */
    @JvmStatic
    fun clearSignInData(context : Context) {
        SessionStore.setLoggedIn(context, false)
        SessionStore.setMember(context, false)
        SessionStore.setBiometricEnabled(context, false)
        SessionStore.setStaySignIn(context, false)
        SessionStore.setMemberId(context, "")
        SessionStore.setLoginMethod(context, "")
        SessionStore.setSessionType(context, "")
        SessionStore.setMemberEmail(context, "")
        SessionStore.setMemberTier(context, "")
        SessionStore.setMemberHashKey(context,  "")
        SessionStore.setCoBrandCardHolder( context, false)

        // Besides the SessionStore values, booking availability in the tracking session is also
        // reset.
        TrackingSession.isBookingAvailable = false
     }

    fun saveSessionState(
        context : Context ,
        isReSignIn : Boolean = false,
    ) {
        SessionStore.setLoggedIn(context, true)
        SessionStore.setMember(context, true)
        SessionStore.setMemberId(context, SessionHandler.getCurrentToken()?.getMemberNumber() ?: "")
        // A re-sign-in keeps the previously stored login method.
        if (!isReSignIn) {
            SessionStore.setLoginMethod(context, SignInFragment.getLoginMethod())
        }
    }

    // A failing resume is swallowed
    @SuppressLint("LogUsage")
    private fun CancellableContinuation<SignInResult>.resumeSafely(value: SignInResult) {
        // The isActive check skips the resume once the continuation is cancelled or already
        // resumed, so a second provider callback is ignored.
        if (isActive) {
            runCatching { resume(value) }.exceptionOrNull()?.message
        }
    }

    /**
     * This no-op and ignoreFailure are the default handlers, used when a caller passes none.
     */
    private fun ignoreSuccess() {}

    private fun ignoreFailure(failure: ApiServiceFailure) {}
}
