/*
 * Supplies custom data-binding attributes that layouts use to set up the payment screen's views.
 * Each attribute maps bound values onto the setters of a CXTextField, CXRemarkPanel,
 * CustomTextView or ImageView. Card and security icons go through PaymentViewUtils.loadCardImage
 * with a fixed size and the new-card drawable as fallback. Field error states and remark text use
 * localized strings looked up by key.
 */
package com.jallenex.mobile.payment.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.payment.ui.PaymentViewUtils
import com.jallenex.mobile.payment.viewModel.ReminderItemViewModel
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.jallenex.mobile.uicomponent.CXTextField
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import localization.LocalizedStrings
import kotlin.jvm.JvmStatic
import com.jallenex.mobile.payment.R as PaymentR

object PaymentBindingAdapters {
    @BindingAdapter("displayCreditCardTypeIcon")
	@JvmStatic fun setCreditCardTypeIconVisible(cxTextField: CXTextField, isDisplay: Boolean) {
        if (isDisplay) {
            cxTextField.getIvNotifyIcon()?.setVisibility(View.VISIBLE)
        } else {
            cxTextField.setTextFieldNotifyIconSrc(-1)
        }
    }

    @BindingAdapter("loadCreditCardTypeIcon")
	@JvmStatic fun loadCreditCardTypeIcon(cxTextField: CXTextField, url: String) {
        cxTextField.getIvNotifyIcon()?.let {
            PaymentViewUtils.loadCardImage(
                    it,
                    url,
                    false,
                    CommonUtils.dp2px(cxTextField.context, 48f),
                    CommonUtils.dp2px(cxTextField.context, 32f),
                    PaymentR.drawable.payment_icon_new_card,
                    PaymentR.drawable.payment_icon_new_card
            )
        }
    }

    @BindingAdapter("loadSecurityProviderIcon")
	@JvmStatic fun loadSecurityProviderIcon(imageView: ImageView, url: String) {
        PaymentViewUtils.loadCardImage(
                imageView,
                url,
                false,
                CommonUtils.dp2px(imageView.context, 32f),
                CommonUtils.dp2px(imageView.context, 32f),
                PaymentR.drawable.payment_icon_new_card,
                PaymentR.drawable.payment_icon_new_card
        )
    }

    @BindingAdapter("setCardExpireDateValid")
	@JvmStatic fun setCardExpireDateValidState(ctf: CXTextField, isDateValid: Boolean) {
        if (isDateValid) {
            ctf.setTextFieldNotifyIconSrc(-1)
            ctf.setTextFieldState(0)
            ctf.setTextFieldNotifyMessage("")
            ctf.setTextFieldNotifyMessageVisible(false)
        } else {
            ctf.setTextFieldNotifyIconSrc(PaymentR.drawable.payment_icon_error_red)
            ctf.setTextFieldState(2)
            ctf.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.saveCardExpiredUpdate"))
            ctf.setTextFieldNotifyMessageVisible(true)
        }
    }

    @BindingAdapter("setRemarkItemPadding")
	@JvmStatic fun setRemarkItemPaddingByPurpose(crp: CXRemarkPanel, itemPurpose: ReminderItemViewModel.ReminderPurpose) {
        when(itemPurpose) {
            ReminderItemViewModel.ReminderPurpose.CARD_ISSUE -> {
                crp.setRemarkPanelPadding(
                        CommonUtils.dp2px(crp.context, 16f),
                        CommonUtils.dp2px(crp.context, 8f),
                        CommonUtils.dp2px(crp.context, 0f),
                        CommonUtils.dp2px(crp.context, 16f)
                )
            }

            else -> {}
        }
    }

    @BindingAdapter("setRemarkItemType")
	@JvmStatic fun setRemarkItemTypeStyle(crp: CXRemarkPanel, itemType: ReminderItemViewModel.ReminderType) {
        when(itemType) {
            ReminderItemViewModel.ReminderType.TYPE_ERROR -> {
                crp.setRemarkPanelType(2)
            }

            ReminderItemViewModel.ReminderType.TYPE_WARNING -> {
                crp.setRemarkPanelType(1)
            }

            ReminderItemViewModel.ReminderType.TYPE_SUCCESS -> {
                crp.setRemarkPanelType(3)
            }

            ReminderItemViewModel.ReminderType.TYPE_REMINDER -> {
                crp.setRemarkPanelType(4)
            }

            else -> {}
        }
    }

    @BindingAdapter("setStoreCardRemarkType", "isStoreCardRemarkDisplay", "isStoreCardDetailsDisplay")
	@JvmStatic fun setStoreCardRemarkText(ctv: CustomTextView, itemType: Int, isVisible: Boolean, isCardDetailsVisible: Boolean) {
        if (isCardDetailsVisible) {
            ctv.visibility = View.GONE
            return
        }

        if (isVisible) {
            ctv.visibility = View.VISIBLE
            when(itemType)  {
                1000 -> {
                    ctv.text = LocalizedStrings.getLocalizedString("payment.frmPaymentOption.saveCardNotApplicable")
                    ctv.setTextColor(ctv.resources.getColor(R.color.cx_text_hint))
                }

                1001 -> {
                    ctv.text = LocalizedStrings.getLocalizedString("payment.frmPaymentOption.saveCardExpired")
                    ctv.setTextColor(ctv.resources.getColor(R.color.cx_error))
                }

                else -> {
                    ctv.text = ""
                }
            }
        } else {
            ctv.visibility = View.GONE
        }
    }

    @BindingAdapter("setTextWatcherForEditTextField")
	@JvmStatic fun setTextWatcherForEditText(ctf: CXTextField, listener: CXTextField.TextWatchBeforeAndOnTextChanged) {
        ctf.setTextWatcherBeforeAndOnTextChangedListener(listener)
    }
}
