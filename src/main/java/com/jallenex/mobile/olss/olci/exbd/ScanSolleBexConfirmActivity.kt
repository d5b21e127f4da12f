/*
 * Shows scanned passport details, sends them to a travel-document check service, and sends the
 * user onward based on the answer. The companion's startActivity packs the passport fields and ids
 * into intent extras under private keys. onCreate binds the layout to the view model, seeds it
 * from those extras and then calls checkSolleBex. That method re-reads the same extras, opens the
 * error screen on blank required input, and otherwise posts the request; its callback flips the
 * view model's loading and result flags and stores isTDMatch. The confirm button later reads that
 * flag to choose between baggage confirmation and a fresh scan.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.TdCheckResponseModel
import com.jallenex.mobile.olss.databinding.ExbdVerifyBinding
import com.jallenex.mobile.olss.olci.exbd.viewModel.SolleBexConfirmViewModel
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.zenlabex.sbd.Domain.PassportDetail
import app.api3.NetworkCallback
import app.error2.DateFormatHandler
import app.peltabex.api.TdCheckService
import app.session.PassengerBookingManager
import retrofit2.Response
import java.util.Locale

class ScanSolleBexConfirmActivity : BaseActivity() {
    private lateinit var mBinding: ExbdVerifyBinding
    val mViewModel: SolleBexConfirmViewModel by viewModels()
    override var enableLrpNetworkChecking = true

    /**
     * Only an isTDMatch of exactly true goes forward, so false and null (a check that has not
     * answered or returned no body) both lead back to the first scan screen. The forward path
     * passes the names, both ids, the "bcbp" barcode and the "dgs" bundle written by
     * startActivity.
     */
    private fun onConfirmClick(v: View) {
        if (mViewModel.isTDMatch.value == true) {
            intent?.let { intent ->
                ScanSolleBexBaggageConfirmActivity.start(
                    this,
                    intent.getStringExtra(SCAN_TRAVEL_DOC_SUR_NAME),
                    intent.getStringExtra(SCAN_TRAVEL_DOC_GIVEN_NAME),
                    intent.getStringExtra(PAX_UNIQUE_CUSTOMER_ID),
                    intent.getStringExtra(PAX_PRODUCT_IDENTIFIER_DID),
                    intent.getStringExtra("bcbp"),
                    intent.getBundleExtra("dgs")
                )
            }
        } else {
            ScanSolleBexFirstActivity.start(
                this,
                intent.getStringExtra(JOURNEY_ID).orEmpty(),
                intent.getStringExtra(PAX_PRODUCT_IDENTIFIER_DID).orEmpty(),
                intent.getStringExtra(PAX_UNIQUE_CUSTOMER_ID).orEmpty()
            )
        }
    }

    /**
     * Back does not simply finish; it starts the first scan screen again with the journey, product
     * and customer ids, using the same argument order as the retry branch of onConfirmClick.
     */
    private fun onBackClick(v: View) {
        ScanSolleBexFirstActivity.start(
            this,
            intent.getStringExtra(JOURNEY_ID).orEmpty(),
            intent.getStringExtra(PAX_PRODUCT_IDENTIFIER_DID).orEmpty(),
            intent.getStringExtra(PAX_UNIQUE_CUSTOMER_ID).orEmpty()
        )
    }

    /**
     * Reports a page view under a fixed page name.
     */
    override fun trackPage() {
        SingleTokenHelper.trackFlightPageView(
            this, "HKIA_CONFIRM_REGISTRATION"
        )
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_scan_travel_doc_confirm
        )
        // Setting the lifecycle owner lets the layout observe the view model's live values, so the
        // flag changes made later in checkSolleBex redraw the screen without further code.
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        // Displayed values come straight from the launching intent, and the stored check result
        // defaults to false when absent. The server check that follows in checkSolleBex sets
        // isTDMatch separately.
        mViewModel.updateResult(
            intent.getStringExtra(SCAN_TRAVEL_DOC_SUR_NAME),
            intent.getStringExtra(SCAN_TRAVEL_DOC_GIVEN_NAME),
            intent.getStringExtra(SCAN_TRAVEL_DOC_NATIONALITY),
            intent.getStringExtra(SCAN_TRAVEL_DOC_NUMBER),
            intent.getBooleanExtra(TRAVEL_DOC_CHECK_RESULT, false)
        )

        mBinding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        mBinding.ctaConfirmAndRetry.setOnClickListener {
            onConfirmClick(it)
        }
        // Runs last so the binding, the seeded values and both click listeners are in place before
        // any result arrives.
        checkSolleBex()
    }

    /**
     * Every exit path first clears showCtaLoading and shows the result text view, undoing the two
     * flags set at the top, so the button never stays in its loading state.
     */
    fun checkSolleBex() {
        mViewModel.showCtaLoading.value = true
        mViewModel.showTDCheckResultTextView.value = false
        val journeyId = intent.getStringExtra(JOURNEY_ID).orEmpty()
        val uniqueCustomerId =
            intent.getStringExtra(PAX_UNIQUE_CUSTOMER_ID).orEmpty()
        val productIdentifierDID =
            intent.getStringExtra(PAX_PRODUCT_IDENTIFIER_DID).orEmpty()
        val solleBexType =
            intent.getStringExtra(SCAN_TRAVEL_DOC_TYPE).orEmpty()
        val solleBexNumber =
            intent.getStringExtra(SCAN_TRAVEL_DOC_NUMBER).orEmpty()
        val solleBexNationality =
            intent.getStringExtra(SCAN_TRAVEL_DOC_NATIONALITY).orEmpty()
        val solleBexLastName =
            intent.getStringExtra(SCAN_TRAVEL_DOC_SUR_NAME).orEmpty()
        val solleBexFirstName =
            intent.getStringExtra(SCAN_TRAVEL_DOC_GIVEN_NAME).orEmpty()
        val solleBexExpiryDate =
            intent.getStringExtra(SCAN_TRAVEL_DOC_EXPIRY_DATE).orEmpty()
        val solleBexDateOfBirth = intent.getStringExtra(SCAN_TRAVEL_DOC_DOB).orEmpty()
        val solleBexGender =
            intent.getStringExtra(SCAN_TRAVEL_DOC_GENDER).orEmpty()

        // journeyId is checked apart from the seven other required values. Expiry date, date of
        // birth and gender are read but not checked, so they may reach the request as empty
        // strings, which happens when startActivity skipped a missing date.
        val isBlank = verifyFieldsBlank(
            journeyId,
            uniqueCustomerId,
            productIdentifierDID,
            solleBexType,
            solleBexNumber,
            solleBexNationality,
            solleBexLastName,
            solleBexFirstName
        )

        if (isBlank) {
            mViewModel.showCtaLoading.value = false
            mViewModel.showTDCheckResultTextView.value = true
            // The same error screen with -1 is used for blank input, server-reported errors and
            // call failures.
            ScanSolleBexErrorActivity.start(this@ScanSolleBexConfirmActivity, -1)
            return
        }

        // The token stored by SingleTokenHelper wins; only when that chain yields null is the
        // booking manager's display booking used, and orEmpty applies to that fallback alone.
        val bookingToken = SingleTokenHelper.storedData?.currentBookingModel?.bookingToken
            ?: PassengerBookingManager.getInstance().displayBookingModel?.bookingToken.orEmpty()

        TdCheckService.checkSolleBex(
            applicationContext,
            bookingToken,
            SingleTokenHelper.buildTdCheckRequest(
                journeyId = journeyId,
                uniqueCustomerId = uniqueCustomerId,
                productIdentifierDID = productIdentifierDID,
                documentType = solleBexType,
                documentNumber = solleBexNumber,
                nationality = solleBexNationality,
                surname = solleBexLastName,
                givenName = solleBexFirstName,
                expiryDate = solleBexExpiryDate,
                dateOfBirth = solleBexDateOfBirth,
                gender = solleBexGender
            ),
            object : NetworkCallback.ResultListener<TdCheckResponseModel> {
                override fun onSuccess(response: Response<TdCheckResponseModel>) {
                    mViewModel.showCtaLoading.value = false
                    mViewModel.showTDCheckResultTextView.value = true
                    // A null body only hides the loading state; isTDMatch keeps its earlier value
                    // and no screen is opened.
                    response.body()?.let { data ->
                        if (data.errors == null) {
                            // With no errors in the body, checkResult becomes the match flag that
                            // onConfirmClick reads.
                            mViewModel.isTDMatch.value = data.checkResult
                        } else {
                            ScanSolleBexErrorActivity.start(this@ScanSolleBexConfirmActivity, -1)
                        }
                    }
                }

                override fun onError(serviceFailure: ApiServiceFailure) {
                    mViewModel.showCtaLoading.value = false
                    mViewModel.showTDCheckResultTextView.value = true
                    ScanSolleBexErrorActivity.start(this@ScanSolleBexConfirmActivity, -1)
                }

                // Loading is driven by showCtaLoading in both callbacks above, so this hook does
                // nothing.
                override fun hideLoading() = Unit
            }
        )
    }

    // True when the journey id or any of the required fields is blank.
    fun verifyFieldsBlank(
        journeyId: String,
        vararg requiredFields: String
    ): Boolean {
        // Example: journeyId "J1" with fields ("P", " ") gives true because " " is blank; an empty
        // journeyId gives true without looking at the fields.
        return if (isPresent(journeyId)) {
            requiredFields.any { it.isBlank() }
        } else {
            true
        }
    }

    /**
     * Whitespace-only strings count as not present, for example "  " returns false.
     */
    fun isPresent(value: String): Boolean = value.isBlank().not()

    /**
     * The keys below are used both by startActivity when writing extras and by the activity when
     * reading them; "dgs" and "bcbp" are written as literals in both places instead.
     */
    companion object {
        private const val SCAN_TRAVEL_DOC_SUR_NAME = "surname"      //Surname from the passport data.
        private const val SCAN_TRAVEL_DOC_GIVEN_NAME = "given_name"      //Given name from the passport data.
        private const val SCAN_TRAVEL_DOC_NATIONALITY = "nationality"      //Nationality from the passport data.
        private const val SCAN_TRAVEL_DOC_NUMBER = "number"      //Document number from the passport data.
        private const val TRAVEL_DOC_CHECK_RESULT = "check_result"
        private const val SCAN_TRAVEL_DOC_EXPIRY_DATE = "expiry_date"
        private const val SCAN_TRAVEL_DOC_DOB = "dateOfBirth"
        private const val SCAN_TRAVEL_DOC_GENDER = "gender"
        private const val SCAN_TRAVEL_DOC_TYPE = "travel_doc_type"
        private const val JOURNEY_ID = "journey_id"
        private const val PAX_UNIQUE_CUSTOMER_ID = "unique_customer_id"
        private const val PAX_PRODUCT_IDENTIFIER_DID = "product_identifier_did"
        // Used as the input pattern for both the expiry date and the date of birth, which
        // startActivity reads as a two-digit year, month and day.
        private const val TRAVEL_DOC_CHECK_EXPIRY_DATE_INPUT_FORMAT = "yyMMdd"

        fun startActivity(
            context: Context,
            passport: PassportDetail,
            journeyId: String,
            uniqueCustomerId: String,
            productIdentifierDID: String,
            bcbpBarcode: String,
            checkResult: Boolean?
        ) {
            val intent = Intent(context, ScanSolleBexConfirmActivity::class.java)
            with(intent) {
                putExtra(SCAN_TRAVEL_DOC_SUR_NAME, passport.surname)
                putExtra(SCAN_TRAVEL_DOC_GIVEN_NAME, passport.givenName)
                putExtra(SCAN_TRAVEL_DOC_NATIONALITY, passport.nationality)
                putExtra(SCAN_TRAVEL_DOC_NUMBER, passport.documentNumber)
                putExtra("dgs", toBundle(passport.getDGs()))
                putExtra("bcbp", bcbpBarcode)
                putExtra(JOURNEY_ID, journeyId)
                putExtra(PAX_UNIQUE_CUSTOMER_ID, uniqueCustomerId)
                putExtra(PAX_PRODUCT_IDENTIFIER_DID, productIdentifierDID)
                putExtra(TRAVEL_DOC_CHECK_RESULT, checkResult)

                // A null or empty date writes no extra at all, so checkSolleBex later reads it
                // back as an empty string through orEmpty.
                if (passport.expiryDate.isNullOrEmpty().not()) {
                    putExtra( //convert the yyMMdd passport date to the default date value format
                        SCAN_TRAVEL_DOC_EXPIRY_DATE, DateFormatHandler.reformatDate(
                            passport.expiryDate,
                            TRAVEL_DOC_CHECK_EXPIRY_DATE_INPUT_FORMAT,
                            DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                            Locale.US
                        )
                    )
                }
                if (passport.dateOfBirth.isNullOrEmpty().not()) {
                    putExtra( //convert the yyMMdd passport date to the default date value format
                        SCAN_TRAVEL_DOC_DOB, DateFormatHandler.reformatDate(
                            passport.dateOfBirth,
                            TRAVEL_DOC_CHECK_EXPIRY_DATE_INPUT_FORMAT,
                            DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                            Locale.US
                        )
                    )
                }
                putExtra(SCAN_TRAVEL_DOC_GENDER, passport.gender)
                putExtra(SCAN_TRAVEL_DOC_TYPE, passport.documentType)
            }
            // Starts the activity with the given context, so the caller's own back stack holds
            // this screen.
            context.startActivity(intent)
        }


        // A null map gives an empty Bundle, never null. Each entry is stored as a string extra
        // under its own key, and the result travels as "dgs" to the baggage confirmation screen.
        fun toBundle(map: ArrayMap<String, String>?): Bundle {
            val bundle = Bundle()
            map?.let { for ((key, value) in it) bundle.putString(key, value) }
            return bundle
        }
    }
}
