package com.jallenex.mobile.olss.mmb.ancillary.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.MmbAncillaryPaymentBinding
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryPaymentViewModel
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.payment.service.helper.PaymentError
import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import localization.LocalizedStrings

/**
 * Payment of the manage-booking extras, opened from the order review once the payment info is
 * loaded: the payment methods, the price breakdown and the pay-now button (which submits the
 * selected method). An authorised payment is recorded for tracking and leads to the
 * confirmation page; a failed one is logged and shown by the payment layer, which stays open for
 * another try.
 */
class MmbAncillaryPaymentActivity : MmbAncillaryBaseActivity<AncillaryPaymentViewModel>(),
    AncillaryPaymentViewModel.PaymentListener {

    override val viewModel: AncillaryPaymentViewModel by lazy {
        ViewModelProviders.of(this).get(AncillaryPaymentViewModel::class.java)
    }

    private lateinit var binding: MmbAncillaryPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mmb_ancillary_payment)
        binding.lifecycleOwner = this
        // The pay bar's amount and the payment methods observe with this screen's lifecycle, as on the order review.
        viewModel.ctaViewModel.lifecycleOwner = this
        viewModel.recyclerViewModel.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.setPaymentListener(this)
        initHeaderNavBar(
            LocalizedStrings.getLocalizedString("payment.frmPaymentOption.formHeader"),
            binding.headerMmbAncillaryPayment
        )
        binding.cxPaymentCTA.setOnClickListener { viewModel.onPayNowClicked(it) }
        // The payment methods of the payment info that the order review loaded, as the booking's payment page lays them out.
        binding.pmlPaymentMethodLayout.setViewModel(viewModel.recyclerViewModel) { _, _, _, _, _ -> }
        PaymentManager.getPaymentInfo()?.let { viewModel.recyclerViewModel.applyPaymentData(it) }
    }

    override fun onDestroy() {
        viewModel.setPaymentListener(null)
        super.onDestroy()
    }

    override fun onAuthoriseSuccess(
        type: PaymentOptionType,
        paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
    ) {
        completePayment()
    }

    override fun onAuthoriseError(
        type: PaymentOptionType,
        paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
    ) {
        hideLoading()
    }

    override fun onPaymentAuthorised(
        type: PaymentOptionType,
        paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel
    ) {
        completePayment()
    }

    override fun onValidationResult(
        type: PaymentOptionType,
        paymentValidationResponse: PaymentValidation?
    ) {
        // An extras payment is authorised without polling: the validation records it, then the confirmation.
        AncillaryDataManager.onPaymentValidated(this, paymentValidationResponse)
        completePayment()
    }

    override fun onAuthoriseComplete(
        type: PaymentOptionType,
        paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
    ) {
        hideLoading()
    }

    override fun onPaymentFailed(
        type: PaymentOptionType,
        failType: PaymentError
    ) {
        hideLoading()
        viewModel.handlePaymentFailure(this, failType)
        // The payment layer shows why, as on the booking's payment page.
        when (failType) {
            is PaymentError.CPP_LOCAL_VALIDATION, is PaymentError.CPP_ACKNOWLEDGMENT_NOT_CHECKED, is PaymentError.CPP_USER_CANCELLED -> Unit
            else -> viewModel.recyclerViewModel.showSupportError(failType.supportErrorCode)
        }
    }

    override fun onPaymentCancelled(type: PaymentOptionType) {
        hideLoading()
    }

    override fun onRedirectResult(
        type: PaymentOptionType,
        uri: Uri?,
        requestCode: Int,
        dataMobileUse: String?
    ) {
        // The payment provider's page (3-D Secure, wallets) opens outside the app.
        if (uri != null) {
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri), requestCode)
        }
    }

    override fun onCardSaved(cardNum: String, isSuccess: Boolean) {
        // Saving the card is part of the payment; its result needs no message of its own here.
    }

    private fun completePayment() {
        hideLoading()
        viewModel.submitPaymentOrder()
        startActivity(Intent(this, AncillaryConfirmationActivity::class.java))
        finish()
    }
}
