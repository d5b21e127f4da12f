/*
 * Lets a passenger declare checked baggage before the single-token flow finishes: one button
 * declares none, the other declares the count held in BaggageQuantityViewModel. Either button
 * first runs a network check, then turns on that button's loading state and starts a
 * SemiTokenHandler built from the bcbp extra, the dgs bundle flattened to strings, the app id and
 * a hashed timestamp. A result of 0 sends the declaration through TdCheckService.addSk and opens
 * FlightTokenCreateSuccessActivity. Other results clear loading, and any code besides -99 and -7
 * also opens ScanSolleBexErrorActivity. Every input arrives as an intent extra, and Starter.start
 * is the only code here that writes them.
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
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.AddSkRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.AddSkResponseModel
import com.jallenex.mobile.olss.databinding.BaggageAllowanceBinding
import com.jallenex.mobile.olss.olci.exbd.viewModel.BaggageQuantityViewModel
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.uicomponent.CXTheme
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.zenlabex.sbd.SemiToken.SemiTokenHandler
import app.session.PassengerBookingManager
import app.boh.AppConfigAccessor
import app.api3.NetworkCallback
import app.peltabex.api.TdCheckService
import retrofit2.Response

class ScanSolleBexBaggageConfirmActivity : BaseActivity() {
    /**
     * Set in onCreate, so every other use depends on onCreate having run first.
     */
    private lateinit var mBinding: BaggageAllowanceBinding

    /**
     * Scoped to this activity, so the count and loading flags survive configuration changes.
     */
    private val mViewModel: BaggageQuantityViewModel by viewModels()

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil
            .setContentView(this, R.layout.activity_single_token_checkin_baggage)

        // Without a lifecycle owner, the LiveData fields bound in the layout would not push
        // updates to the views.
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel

        mBinding.ctaNoCheckinBaggage.setOnclickListener { onNoBaggageClick(it) }
        mBinding.ctaConfirmAndRetry.setOnclickListener { onHadBaggageClick(it) }
        mBinding.ivBack.setOnClickListener { onBackClick(it) }
        mViewModel.loadBaggageAllowance()
    }

    override fun trackPage() {
        SingleTokenHelper.trackFlightPageView(this, "HKIA_CHECK_IN_BAGGAGE")
    }

    /**
     * Maps a result code from SemiTokenHandler to the next step for the flow that started it.
     */
    private fun handleSemiTokenResult(flowTag: String, results: Int, data: String?) {
        when (results) {
            -99 -> {
                setFlowLoading(flowTag, false)
            }
            -7 -> {
                setFlowLoading(flowTag, false)
            }
            // Loading stays on here because submitBaggageDeclaration clears it in both of its
            // callbacks. The passenger id is recorded only when the did extra, storedData and
            // cprJourneys are all present.
            0 -> {
                submitBaggageDeclaration(flowTag)
                val productIdentifierDid = intent.getStringExtra(PAX_PRODUCT_IDENTIFIER_DID)
                if (productIdentifierDid != null) {
                    SingleTokenHelper.storedData?.let { data ->
                        data.currentBookingModel?.cprJourneys?.let { cprJourneys ->
                            data.singleTokenedPaxIds.add(
                                SingleTokenHelper.getPassengerIdByDid(
                                    cprJourneys,
                                    productIdentifierDid
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                setFlowLoading(flowTag, false)
                // The raw result code is passed on unchanged.
                ScanSolleBexErrorActivity.start(this, results, 2)
            }
        }
    }

    fun onHadBaggageClick(view: View) {
        callWithNetworkCheck(HAD_BAGGAGE_FLOW)
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onNoBaggageClick(view: View) {
        callWithNetworkCheck(NO_BAGGAGE_FLOW)
    }

    /**
     * Loading is turned on before the handler starts, so the tapped button shows busy until one of
     * the result paths turns it off.
     */
    private fun retrySemiToken(flowTag: String) {
        setFlowLoading(flowTag, true)
        startSemiToken(flowTag)
    }

    private fun setFlowStatus(flowTag: String, show: Boolean) {
        setFlowLoading(flowTag, show)
    }


    private fun submitBaggageDeclaration(flowTag: String) {
        val addSKRequestModel = AddSkRequestModel()

        addSKRequestModel.uci = intent?.getStringExtra(PAX_UNIQUE_CUSTOMER_ID)
        addSKRequestModel.did = intent?.getStringExtra(PAX_PRODUCT_IDENTIFIER_DID)

        // The no-baggage flow always sends "0". The other flow sends the view model count as it
        // stands, for example "2".
        val baggageNum = if (flowTag == NO_BAGGAGE_FLOW) {
            "0"
        } else {
            mViewModel.curBaggageNum.value
        }
        addSKRequestModel.intendedNoOfBaggage = baggageNum

        // Tries the stored single-token booking first, then the displayed booking, and falls back
        // to an empty string if neither has a token.
        var bookingToken = SingleTokenHelper.storedData?.currentBookingModel?.bookingToken
        if (bookingToken == null) {
            bookingToken = PassengerBookingManager.getInstance()?.displayBookingModel?.bookingToken ?: ""
        }
        TdCheckService.addSk(
            applicationContext, bookingToken,
            addSKRequestModel,
            object : NetworkCallback.ResultListener<AddSkResponseModel> {
                override fun hideLoading() {
                }

                override fun onSuccess(t: Response<AddSkResponseModel>) {
                    // Both addSk callbacks clear the flow's loading state. The hideLoading
                    // callback does nothing.
                    setFlowStatus(flowTag, false)
                    // The last argument is true only when a count other than "0" was sent. A
                    // baggage flow with count "0" therefore reports false, just like the
                    // no-baggage flow.
                    FlightTokenCreateSuccessActivity.start(
                        this@ScanSolleBexBaggageConfirmActivity,
                        "singleToken",
                        intent.getStringExtra(SCAN_TRAVEL_DOC_SUR_NAME) ?: "",
                        intent.getStringExtra(SCAN_TRAVEL_DOC_GIVEN_NAME) ?: "",
                        baggageNum != "0"
                    )
                }

                override fun onError(serviceFailureModel: ApiServiceFailure) {
                    setFlowStatus(flowTag, false)
                }
            })
    }

    private fun startSemiToken(flowTag: String) {
        // One timestamp is passed both raw and hashed, so the two values always come from the same
        // instant.
        val nowTimestamp = SingleTokenHelper.getCurrentTimestamp()
        SemiTokenHandler(
            intent.getStringExtra(SCAN_TRAVEL_DOC_BCBP),
            bundleToArrayMap(intent.getBundleExtra(SCAN_TRAVEL_DOC_DGS)),
            AppConfigAccessor.getSingleTokenAppId(),
            SingleTokenHelper.hashTimestamp(nowTimestamp),
            nowTimestamp,
            this
        ).setListener { results, data ->
            handleSemiTokenResult(flowTag, results, data)
        }
    }

    private fun callWithNetworkCheck(flowTag: String) {
        // The service block is the only path into retrySemiToken, so both buttons are gated by
        // this check.
        LrpNetworkUtils.callServiceWithNetworkChecking(
            this,
            autoResume = false,
            cxTheme = CXTheme.CXMOBILE
        ) {
            retrySemiToken(flowTag)
        }
    }

    /**
     * The no-baggage flow drives its own spinner and ctaLoadingDisable. The baggage flow drives
     * showCtaLoading and the plus toggle.
     */
    private fun setFlowLoading(flowTag: String, show: Boolean) {
        if (NO_BAGGAGE_FLOW == flowTag) {
            mViewModel.showNoBaggageCtaLoading.value = show
            mViewModel.ctaLoadingDisable.value = show
        } else {
            mViewModel.showCtaLoading.value = show
            // After loading, plus is on again only while the count is below the allowance, as in
            // BaggageQuantityViewModel.
            val limit = SingleTokenHelper.baggageAllowance?.baggageAllowanceDetail?.checkInBaggage?.total?.amount?.toInt() ?: 0
            // Example: with an allowance of 3 and a count of "2", plus turns on when loading ends,
            // but a count of "3" keeps it off. It is always off while loading, and stays off when
            // no allowance is stored because the limit then falls to 0.
            mViewModel.piecePlusEnable.value = !show && (mViewModel.curBaggageNum.value?.toIntOrNull() ?: 0) < limit
        }
    }

    companion object Starter {
        private const val SCAN_TRAVEL_DOC_SUR_NAME = "surname"
        private const val SCAN_TRAVEL_DOC_GIVEN_NAME = "given_name"
        private const val PAX_UNIQUE_CUSTOMER_ID = "unique_customer_id"
        private const val PAX_PRODUCT_IDENTIFIER_DID = "product_identifier_did"
        const val SCAN_TRAVEL_DOC_BCBP = "bcbp"
        const val SCAN_TRAVEL_DOC_DGS = "dgs"
        private const val HAD_BAGGAGE_FLOW = "had_baggage_flow"
        private const val NO_BAGGAGE_FLOW = "no_baggage_flow"

        /**
         * Each argument goes into its own extra, and null values are stored as null. The activity
         * later reads them back with the same keys.
         */
        fun start(
            context: Context,
            surname: String?,
            givenName: String?,
            uniqueCustomerId: String?,
            productIdentifierDId: String?,
            bcbp: String?,
            dgs: Bundle?
        ) {
            val intent = Intent(context, ScanSolleBexBaggageConfirmActivity::class.java)
            intent.putExtra(SCAN_TRAVEL_DOC_SUR_NAME, surname)
            intent.putExtra(SCAN_TRAVEL_DOC_GIVEN_NAME, givenName)
            intent.putExtra(PAX_UNIQUE_CUSTOMER_ID, uniqueCustomerId)
            intent.putExtra(PAX_PRODUCT_IDENTIFIER_DID, productIdentifierDId)
            intent.putExtra(SCAN_TRAVEL_DOC_BCBP, bcbp)
            intent.putExtra(SCAN_TRAVEL_DOC_DGS, dgs)
            context.startActivity(intent)
        }
    }

    /**
     * Only entries that getString returns as non-null are copied, so values that are not strings
     * are dropped. A null bundle gives an empty map.
     */
    private fun bundleToArrayMap(bundle: Bundle?): ArrayMap<String, String?> {
        val map = ArrayMap<String, String?>()
        if (bundle != null) {
            bundle.keySet()?.forEach {
                bundle.getString(it)?.let { str ->
                    map[it] = str
                }
            }
        }
        return map
    }
}
