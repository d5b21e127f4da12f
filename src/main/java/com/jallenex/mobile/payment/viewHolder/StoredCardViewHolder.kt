/*
 * Binds a StoredCardItemViewModel to its layout. It loads the security provider icon and the card
 * type icon from the stored card's URLs, and passes the half-capacity flag for the card icon when
 * the card is unavailable. Two field observers follow the item's LiveData: the visibility flag
 * drives the container, and the availability flag drives the security code field. observeViewModel
 * moves these observers from the previously bound item to the new one.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.payment.card.TellaTroItem
import app.payment.ui.PaymentViewUtils
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.databinding.PaymentLayoutStoredCardItemBinding
import com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard
import com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class StoredCardViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {

    companion object {
        private fun StoredCardViewHolder.updateContainerSelection(isVisible: Boolean) {
            mBinding?.llStoreCardContainer?.let {
                setLayoutVisible(it, isVisible)
            }
        }

        private fun StoredCardViewHolder.updateSecurityCodeVisibility(itemViewModel : StoredCardItemViewModel, isUnAvailable: Boolean) {
            mBinding?.run {
                if (ctfSecurityCode != null) {
                    // This evaluates to isUnAvailable && isDisplaySecurityCodeField == true. For
                    // example, true with a null display value gives GONE, and true with a true
                    // display value gives VISIBLE.
                    if (isUnAvailable && (!isUnAvailable || itemViewModel.isDisplaySecurityCodeField.value == true)) {
                        ctfSecurityCode.visibility = View.VISIBLE
                    } else{
                        ctfSecurityCode.visibility = View.GONE
                    }
                }
            }
        }



    }

    /**
     * Null if the view has no generated binding, so every access goes through safe calls.
     */
    private val mBinding: PaymentLayoutStoredCardItemBinding? = DataBindingUtil.bind(itemView)

    /**
     * Icon size of 48 x 32 dp, used for both icons through loadIcon.
     */
    private var widthOfImg: Int = CommonUtils.dp2px(itemView.context, 48f)
    private var heightOfImg: Int = CommonUtils.dp2px(itemView.context, 32f)

    private var observedViewModel: StoredCardItemViewModel? = null
    private val visibleObserver = Observer<Boolean> { isVisible ->
        updateContainerSelection(isVisible)
    }
    /**
     * Reads observedViewModel, which is set before observing begins, so the callback sees the item
     * it belongs to.
     */
    private val availableObserver = Observer<Boolean> { isUnavailable ->
        observedViewModel?.let { updateSecurityCodeVisibility(it, isUnavailable) }
    }

    override fun <T : TellaTroItem> bind(itemViewModel: T, mobileCallback: SelectionCallback) {
        if (itemViewModel is StoredCardItemViewModel) {
            mBinding?.viewModel = itemViewModel
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
            observeViewModel(itemViewModel)
            // The !! throws if the binding is null. A null stored card gives a null URL.
            loadIcon(mBinding?.ivSecurityProvider!!, (itemViewModel.storedCard.value as PaymentStoredCard?)?.securityIconUrl, false)
            // A null or false unavailability flag loads the card icon with halfCapacity false.
            if (itemViewModel.isStoredCardUnavailable.value == true) {
                loadIcon(mBinding?.ivCardType!!, (itemViewModel.storedCard.value as PaymentStoredCard?)?.optionIconUrl, true)
            } else {
                loadIcon(mBinding?.ivCardType!!, (itemViewModel.storedCard.value as PaymentStoredCard?)?.optionIconUrl, false)
            }
        }
    }

    fun loadIcon(displayView: ImageView, url: String?, halfCapacity: Boolean) {
        PaymentViewUtils.loadCardImage(displayView,  url, halfCapacity, widthOfImg, heightOfImg, R.drawable.payment_icon_new_card, R.drawable.payment_icon_new_card)
    }

    fun observeViewModel(itemViewModel: StoredCardItemViewModel) {
        // Throws if the lifecycle owner is null; observers on the previously bound item are removed first.
        observedViewModel?.let {
            it.isItemVisible.removeObserver(visibleObserver)
            it.isItemAvailable.removeObserver(availableObserver)
        }
        // Assigned before observe, because LiveData can deliver its current value during observe
        // when the owner is active, and availableObserver reads this field.
        observedViewModel = itemViewModel
        itemViewModel.isItemVisible.observe(itemViewModel.lifecycleOwner!!, visibleObserver)
        itemViewModel.isItemAvailable.observe(itemViewModel.lifecycleOwner!!, availableObserver)
    }
}
