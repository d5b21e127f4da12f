/*
 * Renders the co-branded card promotion banner as Compose content inside a ComposeView row. bind
 * checks the item type, sets a disposal strategy, and installs content that calls the banner
 * composable with the item's view model. Any other item type is reported as a failure.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.payment.card.TellaTroItem
import app.security.ThrowHelper
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.compose.CobrandedCardPromotionBannerComposable
import com.jallenex.mobile.payment.viewModel.CobrandedCardPromotionBannerViewModel

class PaymentCobrandedCardPromotionBannerViewHolder(itemView: View) :
    PaymentBaseViewHolder(itemView) {

    /**
     * This is null when the row's view is not a ComposeView, and then bind renders nothing even
     * for a matching item.
     */
    private val composeView: ComposeView? = itemView as? ComposeView

    override fun <T : TellaTroItem> bind(itemViewModel: T, clickedCallBack: SelectionCallback) {
        if (itemViewModel is CobrandedCardPromotionBannerViewModel) {
            composeView?.apply {
                // The composition is disposed when the view detaches or is released from the
                // recycler pool, so a recycled row does not keep the old composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                setContent {
                    renderBannerContent(itemViewModel)
                }
            }
        } else {
            ThrowHelper.fail("ViewModel must be PaymentCobrandedCardPromotionBannerItemViewModel")
        }
    }

    /**
     * The cast cannot fail when this is called from bind, which has already checked the type.
     */
    @Composable
    private fun renderBannerContent(itemViewModel: TellaTroItem) {
        CobrandedCardPromotionBannerComposable(
            viewModel = itemViewModel as CobrandedCardPromotionBannerViewModel
        )
    }
}
