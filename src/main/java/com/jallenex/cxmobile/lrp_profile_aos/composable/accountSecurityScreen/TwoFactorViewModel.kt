/*
 * Holds the two-factor status for the account security screen and routes user actions to a
 * delegate supplied by the host. The status starts as AccountSecurityLoading and is written along
 * two paths. fetchMfaStatus derives it from the cached mobile phone record and, when that record
 * is verified, from the login service's MFA query. refreshStatus replaces it with whatever the
 * delegate resolves and then tags the outcome. The nested factory passes the delegate and tagging
 * context into the constructor.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.service.LoginServiceFactory
import com.jallenex.centricloginauth.service.fetchMfaStatus
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.beginLoadingSession
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import app.dependencies.AppDependencies
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TwoFactorViewModel(
    private val dependencies: AppDependencies,
    private val delegate: TwoFactorDelegate,
    taggingContext: TaggingContext?
) : ViewModel() {
    /**
     * Hosts must implement onManage, reportStatus and resolveStatus. The other callbacks default
     * to doing nothing.
     */
    interface TwoFactorDelegate {
        fun onEnable() {}
        fun onDisable() {}
        fun onManage()
        fun reportStatus(status: AccountSecurityState)
        /** Hooks the hosting screen may use; the account security screen calls them. */
        fun onRefreshRequested() {}
        fun onLoadAccountDetails() {}
        fun onPasskeyClick() {}
        fun onBackClick() {}
        /**
         * Takes the current status and returns the state to show next. An ErrResult leaves the
         * held status unchanged.
         */
        suspend fun resolveStatus(
            taggingContext: TaggingContext,
            currentStatus: AccountSecurityState
        ): Result2<AccountSecurityState, @JvmSuppressWildcards Unit>

        companion object {
            // A no-op delegate whose resolveStatus always reports AccountSecurityLoading.
            private val empty = object : TwoFactorDelegate {
                override fun onEnable() {
                }

                override fun onDisable() {
                }

                override fun onManage() {
                }

                override fun reportStatus(status: AccountSecurityState) {
                }

                override suspend fun resolveStatus(
                    taggingContext: TaggingContext,
                    currentStatus: AccountSecurityState
                ): Result2<AccountSecurityState, Unit> {
                    return Ok(AccountSecurityState.AccountSecurityLoading)
                }
            }

        }
    }

    /**
     * Stays AccountSecurityLoading until fetchMfaStatus or refreshStatus writes a new state.
     */
    val twoFactorStatus = MutableStateFlow<AccountSecurityState>(AccountSecurityState.AccountSecurityLoading)

    /**
     * Falls back to the app's base tagging context when none is given. It then overrides the
     * pillar and name for every conversion tracked here.
     */
    private val taggingContext = (taggingContext ?: dependencies.baseTaggingContext)
        .mergeWithConfig {
            setPillar("MEMBER")
            setName("ACCOUNT_SECURITY")
        }

    fun onEnable() = delegate.onEnable()

    fun onDisable() = delegate.onDisable()

    fun onManage() = delegate.onManage()

    /**
     * Passes a snapshot of the current status, which is whatever fetchMfaStatus or refreshStatus
     * last wrote.
     */
    fun reportStatus() = delegate.reportStatus(twoFactorStatus.value)

    /** The toggle asks the delegate for the new status (enable journey or turn-off dialog). */
    fun onTwoFactorToggleButtonClick() = refreshStatus()

    fun onTwoFactorLockedNoticeClick() = reportStatus()

    fun onIdAndPasswordClick() = onManage()

    fun onPasskeyClick() = delegate.onPasskeyClick()

    fun onBackClick() = delegate.onBackClick()

    fun fetchMfaStatus(context: Context) {
        viewModelScope.launch {
            // Reads the cached account model without fetching it. Only the first phone record is
            // considered, and a null anywhere along the chain gives a null record.
            val cachedModel = LrpMemberAccountDetailProvider.getCachedModel(CoreMultiDexApplication.app)
            val record = cachedModel
                ?.profile
                ?.customerMobilePhoneInfo
                ?.customerMobilePhoneRecord
                ?.firstOrNull()

            val phoneNumber = record?.mobilePhoneNumber
            val missingPhoneNumber = phoneNumber.isNullOrEmpty()
            // Comparing with true means a null record or a null flag counts as unverified and not
            // invalid.
            val verified = record?.verifiedIndicator == true
            val invalid = record?.invalidIndicator == true

            // Without a verified mobile number the MFA status is not queried; the mobile state is shown instead
            if (!verified) {
                // A missing number takes priority over invalid. For example, an empty number with
                // the invalid flag set yields MissingMobile.
                twoFactorStatus.value = when {
                    missingPhoneNumber -> AccountSecurityState.MobileStatus.MissingMobile
                    invalid -> AccountSecurityState.MobileStatus.InvalidMobile
                    else -> AccountSecurityState.MobileStatus.VerifiedMobile
                }
                return@launch
            }

            // The overlay session is opened only on the verified path. It is released after the
            // status has been written.
            val token = dependencies.loadingOverlayController.beginLoadingSession()
            // Any exception from creating the service or making the call becomes a null response.
            // An absent session token is sent as an empty string.
            val mfaStatusResponse = runCatching {
                LoginServiceFactory.createLoginService(context).fetchMfaStatus(
                    context,
                    SessionHandler.getCurrentToken()?.value.orEmpty()
                )
            }.getOrNull()

            // Only mfaEnabledStatus equal to MFA_STATUS_ON (1) maps to AccountSecurityError, the
            // checked state. A value of 0, any other value, or a null response maps to
            // AccountSecurityLoading.
            twoFactorStatus.value = if (mfaStatusResponse?.mfaEnabledStatus == MFA_STATUS_ON) {
                AccountSecurityState.AccountSecurityError
            } else {
                AccountSecurityState.AccountSecurityLoading
            }

            token.release()
        }
    }

    /**
     * Returns the Job so callers can wait for the refresh or cancel it.
     */
    fun refreshStatus(): Job = viewModelScope.launch {
        val token = dependencies.loadingOverlayController.beginLoadingSession()
        // The finally releases the overlay session even if resolveStatus throws or is cancelled.
        // In that case the status keeps its old value.
        val result = try {
            delegate.resolveStatus(taggingContext, twoFactorStatus.value)
        } finally {
            token.release()
        }
        when (result) {
            is Ok -> {
                // The status is written before tagging, and tagging receives the same Ok result.
                twoFactorStatus.value = result.value
                handleStatusResult(dependencies, taggingContext, result)
            }

            is ErrResult -> {
                // errors are ignored
            }
        }
    }

    class TwoFactorViewModelFactory(
        private val dependencies: AppDependencies,
        private val delegate: TwoFactorDelegate,
        private val taggingContext: TaggingContext?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts TwoFactorViewModel or any supertype of it. Any other class throws.
            if (modelClass.isAssignableFrom(TwoFactorViewModel::class.java)) {
                return TwoFactorViewModel(dependencies, delegate, taggingContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        private const val MFA_STATUS_ON = 1
    }
}
