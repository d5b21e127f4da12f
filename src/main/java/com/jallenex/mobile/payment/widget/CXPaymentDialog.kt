/*
 * Wraps an AlertDialog whose content is a data-bound layout driven by a PaymentDialogViewModel.
 * The constructor builds the dialog at once, choosing one of two layouts by style. The chainable
 * setters only write LiveData on the view model, so they can run before or after show. Only the
 * original style keeps a card ImageView, so the card icon is bound only there.
 */
package com.jallenex.mobile.payment.widget

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.databinding.PaymentLayoutDialogBinding
import com.jallenex.mobile.payment.databinding.PaymentLayoutDialogOriginStyleBinding
import com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard
import com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class CXPaymentDialog(
    private var mContext: Context,
    private var mStyle: Int = PAYMENT_DIALOG_STYLE_ORIGIN
) {
    /**
     * Declared above the init block so it exists when initDialog binds it; Kotlin runs property
     * initializers and init blocks in source order.
     */
    private val mViewModel: PaymentDialogViewModel = PaymentDialogViewModel(mContext)
    private lateinit var mDialog: AlertDialog
    private var mCardImageView: ImageView? = null

    init {
        initDialog()
    }

    fun show() {
        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun initDialog() {
        // Any style value other than PAYMENT_DIALOG_STYLE_NEW falls through to the original
        // layout.
        if (mStyle == PAYMENT_DIALOG_STYLE_NEW) {
            // New style
            mDialog = AlertDialog.Builder(mContext, com.jallenex.mobile.appconfig.R.style.AppTheme).create()
            val inflate = DataBindingUtil.inflate<PaymentLayoutDialogBinding>(
                LayoutInflater.from(mContext),
                R.layout.payment_layout_dialog,
                null,
                true
            )
            inflate.viewModel = mViewModel
            mDialog.setView(inflate.root)
            val window = mDialog.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                // Fixed height of 360 dp, converted to pixels for the current display density.
                layoutParams.height = CommonUtils.dp2px(mContext, 360f)
                // Plain assignment replaces any flags already on the window with FLAG_DIM_BEHIND
                // alone, which lets the 0.7 dimAmount take effect.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.dimAmount = 0.7f
                window.attributes = layoutParams
            }

        } else {
            // Original style
            mDialog = AlertDialog.Builder(mContext, R.style.PaymentDialogThemeOriginal).create()
            val inflate = DataBindingUtil.inflate<PaymentLayoutDialogOriginStyleBinding>(
                LayoutInflater.from(mContext),
                R.layout.payment_layout_dialog_origin_style,
                null,
                true
            )
            // Kept so setStoredCard can bind the card icon; it stays null in the new style.
            mCardImageView = inflate.ivCardType
            inflate.viewModel = mViewModel
            mDialog.setView(inflate.root)
        }
    }

    /**
     * Each setter returns this so calls can be chained before show.
     */
    fun setMessage(content: String): CXPaymentDialog {
        mViewModel.content.value = content
        return this
    }

    fun setButtonLabel(label: String): CXPaymentDialog {
        mViewModel.negativeStr.value = label
        return this
    }

    fun setListener(listener: PaymentDialogViewModel.DialogListener): CXPaymentDialog {
        mViewModel.setListener(listener)
        return this
    }

    fun setDetail(detail: String): CXPaymentDialog {
        mViewModel.positiveStr.value = detail
        return this
    }

    /**
     * The card is stored in either style, but the icon is bound only when the original layout
     * supplied mCardImageView.
     */
    fun setStoredCard(storedCard: PaymentStoredCard?): CXPaymentDialog {
        mViewModel.storedCard.value = storedCard
        mCardImageView?.also {
            mViewModel.bindCardIcon(it)
        }
        return this
    }

    fun setTitle(title: String): CXPaymentDialog {
        mViewModel.title.value = title
        return this
    }


    companion object {
        // old version
        const val PAYMENT_DIALOG_STYLE_ORIGIN = 0

        // new version
        const val PAYMENT_DIALOG_STYLE_NEW = 1
    }
}
