/*
 * Binds a PaymentOptionItemViewModel to its data-binding layout by setting the view model and
 * lifecycle owner, then lets the view model load its own icon into the option image view. Items of
 * other types are ignored.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.databinding.PaymentLayoutOptionsItemBinding
import com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class OptionsViewHolder (itemView:View) : PaymentBaseViewHolder(itemView) {

    private val mBinding: PaymentLayoutOptionsItemBinding? = DataBindingUtil.bind(itemView)
    private var widthOfImg: Int = CommonUtils.dp2px(itemView.context, 108f)
    private var heightOfImg: Int = CommonUtils.dp2px(itemView.context, 48f)

    override fun <T: TellaTroItem> bind(itemViewModel: T, mobileCallback: com.jallenex.mobile.payment.activity.SelectionCallback) {
        if (itemViewModel is PaymentOptionItemViewModel) {
            mBinding?.viewModel = itemViewModel
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
            // If the binding is null, the view model receives a null image view.
            itemViewModel.bindOptionIcon(mBinding?.ivPaymentOption)
        }
    }
}
