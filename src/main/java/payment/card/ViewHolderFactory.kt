/*
 * Builds the payment-screen view holder that matches an item's type code and wraps the supplied
 * item view in it. Each view model exposes a static layout value, named layoutId, layoutID or
 * layoutResource, and those values serve as the type codes here. The type passed in therefore has
 * to be one of them. A type with no matching branch yields null instead of throwing.
 */
package payment.card

import android.view.View
import com.jallenex.mobile.payment.viewHolder.PaymentBaseViewHolder
import com.jallenex.mobile.payment.viewHolder.PaymentCheckboxViewHolder
import com.jallenex.mobile.payment.viewHolder.PaymentCobrandedCardPromotionBannerViewHolder
import com.jallenex.mobile.payment.viewHolder.PaymentDividerViewHolder
import com.jallenex.mobile.payment.viewHolder.PaymentHeaderLabelViewHolder
import com.jallenex.mobile.payment.viewHolder.PaymentLabelViewHolder
import com.jallenex.mobile.payment.viewHolder.PaymentMilesCashBannerViewHolder
import com.jallenex.mobile.payment.viewHolder.NewCardViewHolder
import com.jallenex.mobile.payment.viewHolder.OptionsViewHolder
import com.jallenex.mobile.payment.viewHolder.ReminderViewHolder
import com.jallenex.mobile.payment.viewHolder.StoredCardViewHolder
import com.jallenex.mobile.payment.viewHolder.TermsViewHolder
import com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel
import com.jallenex.mobile.payment.viewModel.ReminderItemViewModel
import com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel
import com.jallenex.mobile.payment.viewModel.TermsItemViewModel
import com.jallenex.mobile.payment.viewModel.CheckboxItemViewModel
import com.jallenex.mobile.payment.viewModel.CobrandedCardPromotionBannerViewModel
import com.jallenex.mobile.payment.viewModel.HeaderLabelItemViewModel
import com.jallenex.mobile.payment.viewModel.MilesCashBannerViewModel
import com.jallenex.mobile.payment.viewModel.NewCardViewModel
import com.jallenex.mobile.payment.viewModel.DividerItemViewModel
import com.jallenex.mobile.payment.viewModel.PaymentLabelItemViewModel

class ViewHolderFactory {
    /**
     * type is compared against each view model's layout value in turn. itemView is passed
     * unchanged to the chosen holder's constructor, and the caller must handle a null result.
     */
    fun createViewHolder(type: Int, itemView: View): PaymentBaseViewHolder? {
        // when takes the first branch that matches. If two view models ever shared one layout
        // value, the holder in the later branch would never be built.
        val viewHolder: PaymentBaseViewHolder? = when (type) {
            PaymentOptionItemViewModel.layoutId -> OptionsViewHolder(itemView)
            StoredCardItemViewModel.layoutId -> StoredCardViewHolder(itemView)
            NewCardViewModel.layoutId -> NewCardViewHolder(itemView)
            TermsItemViewModel.layoutID -> TermsViewHolder(itemView)
            CheckboxItemViewModel.layoutID -> PaymentCheckboxViewHolder(itemView)
            ReminderItemViewModel.layoutId -> ReminderViewHolder(itemView)
            DividerItemViewModel.layoutID -> PaymentDividerViewHolder(itemView)
            HeaderLabelItemViewModel.layoutID -> PaymentHeaderLabelViewHolder(itemView)
            // The label and miles-cash models call their key layoutResource instead of layoutID,
            // but it is matched the same way.
            PaymentLabelItemViewModel.layoutResource -> PaymentLabelViewHolder(itemView)
            MilesCashBannerViewModel.layoutResource -> PaymentMilesCashBannerViewHolder(
                itemView
            )

            // For example, passing CobrandedCardPromotionBannerViewModel.layoutID returns a
            // promotion-banner holder bound to itemView.
            CobrandedCardPromotionBannerViewModel.layoutID ->
                PaymentCobrandedCardPromotionBannerViewHolder(itemView)

            else -> null
        }
        // A null result means no branch matched, for example a layout value from some other view
        // model.
        return viewHolder
    }
}
