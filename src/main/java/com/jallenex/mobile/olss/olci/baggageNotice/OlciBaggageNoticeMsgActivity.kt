/*
 * Shows one baggage notice page, picked by an integer type passed in the intent extra
 * "baggageNoticeType". onCreate reads that type, picks the header text key, builds the status-bar
 * header and then asks BaggageNoticeViewModel for the notice, behind a network check and a loading
 * dialog. The callback's action id 42 carries a Bitmap shown as the image view's background, while
 * 43 closes the screen. The same type also selects the page-view tracking data.
 */
package com.jallenex.mobile.olss.olci.baggageNotice

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import com.jallenex.mobile.olss.databinding.ActivityOlciBaggageNoticeDetailsNewBinding
import com.jallenex.mobile.olss.olci.baggageNotice.viewModel.BaggageNoticeViewModel
import com.jallenex.mobile.uicomponent.CXTheme
import com.jallenex.mobile.uicomponent.StatusBar
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.utility.CXLrpLoadingDialogHelper
import localization.LocalizedStrings
import app.booking3.PageViewTrackingModel

class OlciBaggageNoticeMsgActivity : OLSSBaseActivity() {
    /**
     * Set from the intent in onCreate and read later by getPageInfo, loadHeaderKey and the notice
     * request.
     */
    private var type: Int = 0
    private lateinit var mBinding: ActivityOlciBaggageNoticeDetailsNewBinding
    val mViewModel: BaggageNoticeViewModel by viewModels()
    private var mHeaderKey: String? = null
    private var mStatusBar: StatusBar? = null

    companion object {
        const val DANGEROUS_GOODS: Int = 0
        const val LITHIUM_BATTERIES = 1
        const val SECURITY_NOTICE = 2

        /**
         * Callers must pass one of the three constants above; any other value gets no header key,
         * no tracking data and no notice request.
         */
        fun start(context: Context, baggageNoticeType: Int) {
            val intent = Intent(context, OlciBaggageNoticeMsgActivity::class.java)
            intent.putExtra("baggageNoticeType", baggageNoticeType)
            context.startActivity(intent)
        }
    }

    override fun getPageInfo(): PageViewTrackingModel? {
        // An unknown type makes the when yield null, so the elvis makes getPageInfo return null
        // instead of a model.
        val (pageName, title) = when (type) {
            DANGEROUS_GOODS -> Pair("frmOlciBaggageNotice1", "Dangerous goods")
            LITHIUM_BATTERIES -> Pair("frmOlciBaggageNotice2", "Lithium Batteries")
            SECURITY_NOTICE -> Pair("frmOlciBaggageNotice3", "Security Notice")
            else -> null
        }  ?: return null

        return PageViewTrackingModel(
            "Check in",
            pageName,
            title
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_olci_baggage_notice_details_new,

            )
        // A missing extra falls back to DANGEROUS_GOODS; this must run before loadHeaderKey and
        // initData, which both read type.
        type = intent.getIntExtra("baggageNoticeType", DANGEROUS_GOODS)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel

        loadHeaderKey(type)

        // Runs after loadHeaderKey because the title is looked up from mHeaderKey.
        setupHeader5()

        initData()
    }

    /**
     * For an unknown type the else branch returns early and leaves mHeaderKey as it was, which is
     * null on first use.
     */
    fun loadHeaderKey(type: Int) {
        mHeaderKey = when (type) {
            DANGEROUS_GOODS ->
                "olci.frmOlciBaggageNotice1.formHeader"
            LITHIUM_BATTERIES ->
                "olci.frmOlciBaggageNotice2.formHeader"
            SECURITY_NOTICE ->
                "olci.frmOlciBaggageNotice3.formHeader"
            else -> return
        }
    }

    private fun setupHeader5() {
        // If the baggageNoticeHeader view is not found, mStatusBar stays null and the whole apply
        // block below is skipped.
        mStatusBar = findViewById<View>(R.id.baggageNoticeHeader)?.let {
            StatusBar(it)
        }
        mStatusBar?.apply {
            setBackVisible(true)
            setRlNotificationVisible(false)
            setOnBackListener {
                finish()
            }
            setTitle(LocalizedStrings.getLocalizedString(mHeaderKey))
        }
    }

    private fun initData() {
        LrpNetworkUtils.callServiceWithNetworkChecking(
            context = this,
            allowRetry = true,
            autoResume = false,
            cxTheme = CXTheme.CXMOBILE
        ) {
            // Shown only inside the network-checked block, and hidden first thing in the callback
            // for every action id.
            val loadingDialogHelper = CXLrpLoadingDialogHelper(this).initLoadingDialog(
                null,
                false,
                null
            )
            loadingDialogHelper.showLoadingDialog()
            // Only actionId and results are used, and results is cast to Bitmap only for action
            // 42.
            mViewModel.requestNotice(this, type) { actionId: Int, results: Any?, _: String?, _: Int, _: Boolean ->
                loadingDialogHelper.hideLoadingDialog()
                // 42: notice image loaded, 43: loading failed
                when (actionId) {
                    42 -> {
                        mBinding.noticeImageView.background =
                            BitmapDrawable(
                                mBinding.noticeImageView.resources,
                                results as Bitmap
                            )
                    }
                    // The view model sends 43 both for an unsuccessful HTTP response and for a
                    // service error.
                    43 -> finish()
                    else -> {
                        // no ops
                    }
                }
            }
        }
    }
}
