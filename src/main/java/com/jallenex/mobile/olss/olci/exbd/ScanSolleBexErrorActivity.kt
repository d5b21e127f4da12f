/*
 * Shows an error page after a token scan step fails, using the result code, function type and
 * message passed as intent extras by start. onCreate reports the code and function type to
 * SingleTokenHelper tracking, then hands the code and message to FailedPageViewModel for display.
 * The close icon and the system back gesture relaunch the first scan screen from
 * SingleTokenHelper.storedData and finish this page. The back button does the same unless the view
 * model's isBack is true, in which case it opens the booking hub with the same error code instead.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.ActivitySingleTokenScanTravelErrorBinding
import com.jallenex.mobile.olss.olci.exbd.viewModel.FailedPageViewModel
import com.jallenex.mobile.olss.utils.SingleTokenHelper

class ScanSolleBexErrorActivity : BaseActivity() {
    val mViewModel: FailedPageViewModel by viewModels()

    private lateinit var mBinding: ActivitySingleTokenScanTravelErrorBinding

    override fun trackPage() {
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_single_token_scan_travel_error)
        mBinding.lifecycleOwner = this@ScanSolleBexErrorActivity
        mBinding.viewModel = mViewModel

        // Missing extras default to -1, so tracking and the view model receive -1 when this
        // activity is launched without start.
        val errorFunctionType = intent.getIntExtra(ERROR_FUNCTION_TYPE, -1)
        val errorCode = intent.getIntExtra(ERROR_CODE, -1)

        SingleTokenHelper.trackSingleTokenError(errorFunctionType, errorCode)

        // A missing message becomes an empty string, so showError never gets null.
        val errorMessage = intent.getStringExtra(ERROR_MESSAGE) ?: ""
        mViewModel.showError(errorCode, errorMessage)
        mBinding.ivClose.setOnClickListener { onCloseClick(it) }
        mBinding.ctaBack.setOnClickListener { onBackClick(it) }

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        // Registering with this activity as owner ties the callback to its lifecycle, so the
        // default back behaviour is replaced while it is alive.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun onCloseClick(view: View) {
        returnToScanSolleBex()
    }

    private fun onBackClick(view: View) {
        if (mViewModel.isBack) {
            val errorCode = intent.getIntExtra(ERROR_CODE, -1)
            // The compound key falls back to an empty string when there is no stored data or
            // current booking.
            SingleTokenHelper.openMmbHub(this, errorCode, "MMB_HUB_OPEN_BACK_FROM_SINGLE_TOKEN_ERROR_PAGE", SingleTokenHelper.storedData?.currentBookingModel?.compoundKey ?: "")
            finish()
        } else {
            returnToScanSolleBex()
        }
    }

    fun returnToScanSolleBex() {
        val storedData = SingleTokenHelper.storedData
        // With no stored data no scan screen is started, yet finish below still closes this page.
        storedData?.let { data ->
            ScanSolleBexFirstActivity.start(this,
                data.journeyId.orEmpty(),
                SingleTokenHelper.getCurrentPassengerDid(data.paxId.orEmpty()),
                SingleTokenHelper.getCurrentPassengerUci(data.paxId.orEmpty()))
        }
        finish()
    }

    private fun handleBackPress() {
        returnToScanSolleBex()
    }

    companion object {
        const val TECHNICAL_ERROR_CODE = 100

        private const val ERROR_CODE = "error_code"
        private const val ERROR_FUNCTION_TYPE = "error_function_type"
        private const val ERROR_MESSAGE = "error_message"

        /**
         * The extra keys are private, so callers outside this class pass values through start;
         * functionType defaults to 1 and errorMessage to empty.
         */
        fun start(context: Activity, resultCode: Int, functionType: Int = 1, errorMessage: String = "") {
            val intent = Intent(context, ScanSolleBexErrorActivity::class.java)
            intent.putExtra(ERROR_CODE, resultCode)
            intent.putExtra(ERROR_FUNCTION_TYPE, functionType)
            intent.putExtra(ERROR_MESSAGE, errorMessage)
            context.startActivity(intent)
        }
    }
}
