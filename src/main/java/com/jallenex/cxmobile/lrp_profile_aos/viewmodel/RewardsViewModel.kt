/*
 * Loads a rewards voucher summary through an injected data source and exposes it, with a page
 * status, as flows a screen can observe. loadRewards sets Loading, awaits the source, then either
 * stores the response and picks Empty or DisplayRewards, or sets ErrorAndRetry and reports the
 * failure through the tagger. The tagging context is built once, at construction. The nested
 * factory lets ViewModelProvider build the model with its dependencies.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dependencies.AppDependencies
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.trackApiError
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RewardsViewModel(
    application: Application,
    private val dependencies: AppDependencies,
    private val delegate: RewardsDataSource
) : BaseProfileViewModel(application) {

    /**
     * Starts as a default-constructed response, so observers have a value before any load; only a
     * successful fetch replaces it.
     */
    private val _rewards = MutableStateFlow(DigitalVoucherSummaryResponse())
    /**
     * Stays Initial until loadRewards is first called.
     */
    private val _pageStatus = MutableStateFlow(PageStatus.Initial)

    /**
     * Built once from the shared base context with pillar and name overridden, then reused for
     * every error report.
     */
    private val taggingContext: TaggingContext =
        dependencies.baseTaggingContext.overrideWithConfig {
            setPillar("MEMBER")
            setName("MY_REWARDS")
        }

    val pageStatus: StateFlow<PageStatus> get() = _pageStatus
    val rewards: StateFlow<DigitalVoucherSummaryResponse> get() = _rewards

    interface RewardsDataSource {
        // Fallback when no source is supplied: always reports a failure
        suspend fun fetchRewards(): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> {
            return ErrResult(ApiServiceFailure.fromThrowable(Throwable("default error")))
        }
    }

    enum class PageStatus {
        Initial,
        Loading,
        Empty,
        DisplayRewards,
        ErrorAndRetry
    }

    /**
     * True only when all four lists are empty; one lounge pass and nothing else gives false, so
     * DisplayRewards.
     */
    fun hasNoVouchers(data: DigitalVoucherSummaryResponse): Boolean = data.upgradeVouchers.isEmpty()
            && data.loungePasses.isEmpty()
            && data.sharedLoungePasses.isEmpty()
            && data.others.isEmpty()

    fun loadRewards() {
        viewModelScope.launch {
            // Set before the suspending fetch so a retry after ErrorAndRetry shows progress again.
            _pageStatus.value = PageStatus.Loading
            when (val result = delegate.fetchRewards()) {
                is Ok -> {
                    _rewards.value = result.value
                    if (hasNoVouchers(rewards.value)) {
                        _pageStatus.value = PageStatus.Empty
                    } else {
                        _pageStatus.value = PageStatus.DisplayRewards
                    }
                }
                is ErrResult -> {
                    // Status changes before tracking. Only failures are tagged; a successful empty
                    // load sends nothing.
                    _pageStatus.value = PageStatus.ErrorAndRetry
                    dependencies.tagger.trackApiError(taggingContext, result.error)
                }
            }
        }
    }

    class RewardsViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: RewardsDataSource
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Also accepts supertypes such as ViewModel itself; any other class throws below.
            if (modelClass.isAssignableFrom(RewardsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST") return RewardsViewModel(
                    application, dependencies, delegate
                ) as T
            }
            throw IllegalStateException("Unknown ViewModel class")
        }
    }
}
