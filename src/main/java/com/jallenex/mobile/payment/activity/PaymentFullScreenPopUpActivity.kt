package com.jallenex.mobile.payment.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.databinding.PaymentActivitySecurityCodeIntroBinding
import com.jallenex.mobile.payment.databinding.PaymentActivityStoreCardIntroBinding
import com.jallenex.mobile.payment.viewModel.SecurityCodeTipsViewModel

/**
 * Full-screen payment pop-up. The "POP_UP_PAGE_TYPE" extra picks the page: 1 (the security code
 * field's info icon) shows the security code tips, 2 (the new card's stored-card info icon) shows
 * the saved card information. Both pages read their texts from SecurityCodeTipsViewModel and close
 * through its finishHostActivity.
 */
class PaymentFullScreenPopUpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[SecurityCodeTipsViewModel::class.java]
        when (intent.getIntExtra(EXTRA_POP_UP_PAGE_TYPE, PAGE_SECURITY_CODE)) {
            PAGE_STORED_CARD -> {
                val binding: PaymentActivityStoreCardIntroBinding =
                    DataBindingUtil.setContentView(this, R.layout.payment_activity_store_card_intro)
                binding.lifecycleOwner = this
                binding.setViewModel(viewModel)
            }
            else -> {
                val binding: PaymentActivitySecurityCodeIntroBinding =
                    DataBindingUtil.setContentView(this, R.layout.payment_activity_security_code_intro)
                binding.lifecycleOwner = this
                binding.setViewModel(viewModel)
            }
        }
    }

    companion object {
        const val EXTRA_POP_UP_PAGE_TYPE = "POP_UP_PAGE_TYPE"
        const val PAGE_SECURITY_CODE = 1
        const val PAGE_STORED_CARD = 2
    }
}
