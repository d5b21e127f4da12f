/*
 * Shows the miles-and-cash banner as Compose content inside a ComposeView row. bind passes the
 * member and miles info from PaymentManager to the view model, then installs content that collects
 * the model's uiState and redraws the banner for each new state. A click on the call to action
 * opens a bottom sheet through MilesCashBannerHelper, with an action built from the hosting
 * activity.
 */
package com.jallenex.mobile.payment.viewHolder

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import app.payment.card.TellaTroItem
import app.payment.ui.MilesCashBannerHelper
import app.security.ThrowHelper
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.compose.MilesCashBannerComposable
import com.jallenex.mobile.payment.helper.MilesCashBannerState
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.viewModel.MilesCashBannerViewModel

class PaymentMilesCashBannerViewHolder(itemView: View) :
    PaymentBaseViewHolder(itemView) {

    private val composeView: ComposeView? = itemView as? ComposeView

    override fun <T : TellaTroItem> bind(itemViewModel: T, clickedCallBack: SelectionCallback) {
        if (itemViewModel is MilesCashBannerViewModel) {
            // This runs on every bind, including rebinds of a recycled row, before the content is
            // installed.
            itemViewModel.bindApiResponse(PaymentManager.getMemberAndMilesInfo())
            composeView?.apply {
                // The composition is disposed on detach or on release from the recycler pool,
                // which also ends the uiState collection.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                setContent {
                    // this@apply is the ComposeView. It is passed so the click handler can reach
                    // the view's context.
                    renderMilesCashBanner(itemViewModel, this@apply)
                }
            }
        } else {
            // Any item type other than MilesCashBannerViewModel is reported as a failure.
            ThrowHelper.fail("ViewModel must be PaymentMilesCashBannerItemViewModel")
        }
    }

    @Composable
    private fun renderMilesCashBanner(
        itemViewModel: TellaTroItem,
        view: ComposeView
    ) {
        // collectAsState subscribes to uiState for as long as the composition lives and recomposes
        // on each emission. readState returns the current value.
        val state = (itemViewModel as MilesCashBannerViewModel).uiState.collectAsState().readState()
        MilesCashBannerComposable(state = state, onCtaClick = { launchBannerAction(view, itemViewModel) })
    }

    private fun State<MilesCashBannerState>.readState(): MilesCashBannerState = this.value

    /**
     * Returns without action when the view's context is not a FragmentActivity.
     */
    private fun launchBannerAction(view: ComposeView, itemViewModel: TellaTroItem) {
        // Retrieve the activity from the view's context.
        val activity = view.context as? FragmentActivity ?: return
        val viewModel = itemViewModel as MilesCashBannerViewModel
        // The action receives the same context cast to Activity. That context has already passed
        // the FragmentActivity check, so the cast succeeds.
        MilesCashBannerHelper.showBottomSheet(
            activity,
            viewModel,
            MilesCashBannerHelper.createBannerAction(view.context as? Activity, viewModel)
        )
    }
}
