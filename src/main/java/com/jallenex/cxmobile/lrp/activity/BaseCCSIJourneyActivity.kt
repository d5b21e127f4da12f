/*
 * Base class for a staged journey screen. onCreate builds the view model through
 * createActivityViewModel and, on success, binds its finish, loading and stage-message LiveData to
 * this activity's handlers; on an ErrorResult it just finishes. Loading requests are debounced:
 * updateLoading cancels any pending job, keeps only the latest flag, and after 200 ms shows or
 * hides the dialog posted on loadingHolderViewGroup. Stage messages go to BenefitsResolver
 * together with the subclass's taggingFlowName and latestPageStage.
 */
package com.jallenex.cxmobile.lrp.activity

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope
import app.auth.flow.ScreenId
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.fragment.BaseCcsiFragment
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.StageViewModel
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.orhanobut.logger.Logger
import tagging.TaggingMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseCCSIJourneyActivity<VM : StageViewModel> : LRPBaseActivity() {

    private val cxLoadingView = CXLoadingView()

    protected lateinit var activityViewModel: VM

    /**
     * Latest flag passed to updateLoading; the delayed job reads it when it fires, so only the
     * last request within the delay takes effect.
     */
    private var pendingLoadingStatus: Boolean? = null

    abstract fun createActivityViewModel(): Outcome<VM, Any>

    protected abstract val latestPageStage: ScreenId?

    protected abstract val taggingFlowName: String

    /**
     * Pending delayed show/hide job, replaced on every updateLoading call.
     */
    private var showLoadingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the wrapper branch assigns activityViewModel; after an ErrorResult the lateinit
        // stays unset, so members that read it must not run.
        when (val optionalVM = createActivityViewModel()) {
            is ActivityViewModelWrapper<*> -> {
                @Suppress("UNCHECKED_CAST")
                activityViewModel = optionalVM.data as VM
                activityViewModel.let {
                    // Every observer is tied to this activity's lifecycle and stops delivering
                    // once it is destroyed.
                    it.observeStatus(this, this)
                    it.toFinishActivity.observe(this, ::finishIfRequested)
                    it.isLoading.observe(this, ::applyLoadingStatus)
                    it.handleStageMessage.observe(
                        this,
                        ::handleStageMessagePair
                    )
                }
            }
            is ErrorResult -> {
                optionalVM.error
                finish()
            }
        }
    }

    /**
     * True unless the view model's current stage is ScreenId.ErrorMessage.
     */
    open fun isNotInErrorState(): Boolean = activityViewModel.currentNodeStage != ScreenId.ErrorMessage

    private fun applyLoadingStatus(toShowLoading: Boolean) {
        // When loading starts while the error stage is showing, the status message is dismissed
        // before the loading update.
        if (toShowLoading && !isNotInErrorState()) dismissStatusMessage()
        updateLoading(toShowLoading)
    }

    private fun dismissLoadingDialog() {
        cxLoadingView.dismissLrpLoading()
    }

    private fun showLoadingDialog2() {
        try {
            // The decor view is passed only when it is a ViewGroup, otherwise null; any exception
            // is logged and not rethrown.
            cxLoadingView.getLrpLoadingDialog(this, loadingHolderViewGroup, window?.decorView as? ViewGroup)
        } catch (e: Exception) {
            Logger.t("SignInUtils").e("showLoading exception: ${e.message}")
        }
    }

    private fun finishIfRequested(finish: Boolean) {
        if (finish) finish()
    }

    override fun handleBackPressed() {
        // The keyboard is hidden first; only when it is already hidden does back go to the
        // fragment or the Compose hook.
        if (isSoftInputVisible()) {
            hideSoftInput()
        } else {
            if (!isComposeActivity()) {
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                // If the container is empty or holds another fragment type, the back press is
                // ignored.
                if (fragment is BaseCcsiFragment) {
                    fragment.onBackPressed()
                }
            } else {
                onComposeBackPressed()
            }
        }
    }

    protected open fun onComposeBackPressed() {}

    protected abstract fun isComposeActivity(): Boolean

    private fun handleStageMessagePair(pair: Pair<TaggingMessage, ((BenefitsResolver.DialogInteraction) -> Boolean)?>?) {
        // Null pairs are ignored; the message is handled in a coroutine on lifecycleScope,
        // cancelled with the lifecycle.
        pair?.let {
            lifecycleScope.launch {
                handleStageMessage(pair.first, pair.second)
            }
        }
    }

    private fun getActivity(): Activity = this

    protected open fun handleStageMessage(
        stageMessage: TaggingMessage,
        onUserInteraction: ((BenefitsResolver.DialogInteraction) -> Boolean)? = null,
    ) {
        BenefitsResolver.handleMessage(
            message = stageMessage,
            taggingFlowName = taggingFlowName,
            latestPageStage = latestPageStage,
            getActivity = ::getActivity,
            showToast = ::showToast,
            showDialog = ::showDialog,
            // The resolver also calls back with a null interaction (a toast only); these handlers
            // take button clicks, so a null one reports not handled.
            onUserInteraction = onUserInteraction?.let { handler -> { interaction -> interaction != null && handler(interaction) } }
        )
    }

    @CallSuper
    open fun hideLoading() {
        // Posting defers the dismissal to the holder view's message queue on the UI thread.
        loadingHolderViewGroup.post {
            dismissLoadingDialog()
        }
    }

    @CallSuper
    open fun showLoading() {
        loadingHolderViewGroup.post {
            showLoadingDialog2()
        }
    }

    protected abstract val loadingHolderViewGroup: ViewGroup

    /**
     * Example: true at 0 ms then false at 100 ms cancels the first job, and at about 300 ms
     * hideLoading runs, so the dialog never appears.
     */
    fun updateLoading(toShowLoading: Boolean) {
        showLoadingJob?.let { if (it.isActive) it.cancel() }
        pendingLoadingStatus = toShowLoading

        showLoadingJob = lifecycleScope.launch {
            try {
                delay(200L)
                // Show and hide always run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    Logger.d("handle loading $pendingLoadingStatus")
                    if (pendingLoadingStatus == true) showLoading() else hideLoading()
                }
            } catch (ce: CancellationException) {
                Logger.d("handle loading cancel")
            }
        }
    }
}
