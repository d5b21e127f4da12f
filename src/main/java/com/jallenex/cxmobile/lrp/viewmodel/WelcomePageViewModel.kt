/*
 * Holds the welcome screen's state after sign-up and turns a single loading status into the
 * loading, success and failure fields the view binds to. Setting mLoadingStatus to a
 * LOADING_STATUS constant runs handleLoadingStatus through the mIsLoading mediator. That handler
 * sets mIsLoading and mIsLoadSuccess and, depending on the status, fills the failure texts or
 * clears a hidden start date. Separately, mIsSupportGoogleWallet, computed once in init, decides
 * through the mSuccessTitle mediator which wallet title and subtitle are used. Both mediators call
 * their handlers only while they have an active observer.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.core.utils.WalletAvailabilityChecker
import app.flow3.FlowData
import localization.LocalizedStrings

class WelcomePageViewModel constructor(application: Application) : StatusMessageViewModel(application) {
    private var mFlowData: FlowData? = null
    val mIsLoadSuccess = MediatorLiveData<Boolean>()
    val mIsLoading = MediatorLiveData<Boolean>()
    /**
     * Starts at LOADING_STATUS_LOADING, so the first delivery to mIsLoading sets the loading state
     * with mIsLoadSuccess true.
     */
    val mLoadingStatus = MutableLiveData<Int>(LOADING_STATUS_LOADING)
    val mFailedTitle = MutableLiveData<String>()
    val mFailedCtnText = MutableLiveData<String>()
    val mSuccessTitle = MediatorLiveData<String>()
    val mSuccessSubTitle = MediatorLiveData<String>()
    val mUserName = MutableLiveData<String>()
    val isMaskingUserName = MutableLiveData<Boolean>(true)
    val mTierText = MutableLiveData<String>()
    val isMaskingTier = MutableLiveData<Boolean>(true)
    private val mTier = MutableLiveData<Int>(1)
    val mMembershipID = MutableLiveData<String>()
    val isMaskingMembershipId = MutableLiveData<Boolean>(true)
    val mMembershipStartDate = MutableLiveData<String>()
    val mShowStartDate = MutableLiveData<Boolean>()
    val mIsSupportGoogleWallet = MediatorLiveData<Boolean>()
    val mSuccessCtnText = MutableLiveData<String>()
    val mWelcomeTitle = MutableLiveData<String>()
    val mWelcomeMessage = MutableLiveData<String>()

    companion object {
        const val TAG = "WelcomePageFragmentViewModel"
        const val LOADING_STATUS_LOADING = 0
        const val LOADING_STATUS_SUCCESS = 1
        const val LOADING_STATUS_FAILED = 2
    }

    init {
        mWelcomeTitle.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.title")
        mWelcomeMessage.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.welcomeMessage")
        mSuccessCtnText.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.getStarted")
        // Computed once. It is true only if the wallet checker's current value is already true and
        // the config toggle equals "TRUE" exactly; later changes in the checker are not picked up,
        // because only its value at this moment is read.
        mIsSupportGoogleWallet.value = WalletAvailabilityChecker.isGoogleWalletServiceAvailable.value ==
                true &&
                TextUtils.equals(LocalizedStrings.getLocalizedString("appConfig.googlewalletmbrcard.toggle"), "TRUE")
        // The handlers also set mSuccessSubTitle, mIsLoadSuccess and the failure texts as side
        // effects. Those fields therefore fill only while mSuccessTitle or mIsLoading is being
        // observed.
        mSuccessTitle.addSource(mIsSupportGoogleWallet, this::handleGoogleWalletSupport)
        mIsLoading.addSource(mLoadingStatus, this::handleLoadingStatus)
    }

    /**
     * A null status, or any value outside 0 to 2, matches no branch and leaves every field
     * unchanged.
     */
    private fun handleLoadingStatus(status: Int?) {
        when (status) {
            /* LOADING_STATUS_LOADING = 0 */
            LOADING_STATUS_LOADING -> {
                mIsLoading.value = true
                // Setting mIsLoadSuccess to true here means a new load after a failure clears the
                // failed flag.
                mIsLoadSuccess.value = true
            }
            /* LOADING_STATUS_SUCCESS = 1 */
            LOADING_STATUS_SUCCESS -> {
                mIsLoading.value = false
                mIsLoadSuccess.value = true
                // Clears the start date text whenever it is not flagged to show, so a hidden date
                // holds no text after a successful load.
                if (mShowStartDate.value != true) {
                    mMembershipStartDate.value = ""
                }
            }
            /* LOADING_STATUS_FAILED = 2 */
            LOADING_STATUS_FAILED -> {
                // The failure texts are set only in this branch, so they stay null until the first
                // failure arrives.
                mIsLoading.value = false
                mIsLoadSuccess.value = false
                mFailedTitle.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.signInMessage")
                mFailedCtnText.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.signInCTA")
            }
        }
    }

    /**
     * A null value counts as no support and picks the ".nowallet" variants of both strings.
     */
    private fun handleGoogleWalletSupport(isSupport: Boolean?) {
        if (isSupport == true) {
            mSuccessTitle.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.addMembershipCard")
            mSuccessSubTitle.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.addMembershipCardMessage")
        } else {
            mSuccessTitle.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.addMembershipCard.nowallet")
            mSuccessSubTitle.value = LocalizedStrings.getLocalizedString(
                "newSignUp.welcome.addMembershipCardMessage" +
                        ".nowallet"
            )
        }
    }

    fun reset() {
    }
}
