/*
 * Runs a settings screen built from a data-bound layout whose state and actions come from
 * LrpSettingsViewModel, with loading shown or hidden through a callback the view model calls. The
 * view model decides when metadata broadcasts are wanted: its ActionListener registers
 * dataReceiver for "metadata_preparation_finish" on confirm and unregisters it on cancel, and
 * onDestroy unregisters it again. The environment picker is a single fragment placed into
 * rlEnvList on the fragment back stack. Leaving the screen, by system back or the back icon,
 * finishes it and starts SecondaryNavigationActivity.
 */
package com.jallenex.mobile.module.lrp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.activities.TLPlatformActivity
import com.jallenex.mobile.appconfig.fragment.ChooseEnvFragment
import com.jallenex.mobile.handlers.AppHyperlinkHandler
import com.jallenex.mobile.interfaces.ActionListener
import com.jallenex.mobile.module.secondaryNavigation.SecondaryNavigationActivity
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory
import com.jallenex.mobile.ui.UiUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.viewModel.ActivityHelperImpl
import com.jallenex.mobile.viewModel.LrpSettingsViewModel
import com.ixtafen.cxmobile.databinding.SettingsBinding
import app.ui.insets.applyBottomPaddingToExisting
import app.booking3.PageViewTrackingModel
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler

class LrpSettingsActivity : TLPlatformActivity() {

    private lateinit var binding: SettingsBinding
    private lateinit var viewModel: LrpSettingsViewModel
    /**
     * One receiver instance is kept so the same object can be registered and later unregistered;
     * it is an inner class so it can reach viewModel.
     */
    private val dataReceiver = MetadataReceiver()
    /**
     * Shared by showLoading and hideLoading, so a dismiss acts on the dialog the last show
     * created.
     */
    private val cxLoadingView = CXLoadingView()
    private lateinit var dialogFactory: DialogFactory


    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel(PAGE_NAME, PAGE_GROUP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        UiUtils.setStatusBarColor(this@LrpSettingsActivity, R.color.cx_white)

        dialogFactory = DialogFactory(this)
        val actHelper = ActivityHelperImpl(this)

        // The binding has to exist before the view model is attached to it and before initView
        // reads its views.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lrp_settings
        )

        val loadingCallback = object : LrpSettingsViewModel.LoadingCallback {
            override fun onShow() {
                showLoading()
            }

            override fun onDismiss() {
                hideLoading()
            }
        }
        // Built after the loading callback so the view model can show and hide loading through
        // this activity from the start.
        viewModel = LrpSettingsViewModel(
            actHelper,
            dialogFactory,
            loadingCallback,
            this@LrpSettingsActivity::class.java
        )

        // Setting lifecycleOwner lets LiveData used in the layout update the views while this
        // activity is active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // initView reads viewModel state, so it must run after the view model is created;
        // registerMetadataReceiver only hands the view model a listener, and nothing is registered
        // until that listener's onConfirm runs.
        initView()
        registerMetadataReceiver()
        bindEnvironmentClick()
        registerBackHandler(this)
    }

    override fun shouldApplyTopSystemWindowInsetWithoutRecord() = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onAttachedToWindow runs after onCreate, so binding is already initialized here.
        val llBottom = binding.llBottom
        llBottom.applyBottomPaddingToExisting()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also covers the case where the view model confirmed a registration but never cancelled
        // it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataReceiver)
    }

    inner class MetadataReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Must match the action added in registerMetadataReceiver; broadcasts with any other
            // action are ignored.
            if ("metadata_preparation_finish" == intent.action) {
                viewModel.handleMetadataIntent(intent)
            }
        }
    }

    private fun initView() {
        // Checked once at creation; if the flag changes later, the link text is not set here
        // again.
        if (viewModel.isIcpFilingNumberShow.get()) {
            TextBinder.setHtmlLinkText(
                binding.ctvICPFiling,
                viewModel.icpFilingNumber,
                false,
                false,
                null,
                object : BasicHyperlinkCallback {
                    // The clicked URL is opened with the external browser option and then recorded
                    // as a link click with the same values.
                    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                        val appHyperlinkHandler = AppHyperlinkHandler(
                            this@LrpSettingsActivity, url,
                            true
                        )
                        appHyperlinkHandler.setOpenUrlWithOption(HtmlHyperlinkHandler.EXTERNAL_BROWSER_ACTION).onUrlClicked(url, dataMobileUse, highlightText)
                        AppHyperlinkHandler.trackLinkClick(url, dataMobileUse, highlightText, true)
                    }
                })
        }
        // Unlike system back, the icon does not check for an open environment picker; it always
        // leaves the screen.
        binding.ivBack.setOnClickListener { returnToSecondaryNavigation(this) }
    }

    override fun showLoading() {
        // The loading dialog is placed in rlLoadingHolder inside this layout.
        cxLoadingView.getLrpLoadingDialog(this, binding.rlLoadingHolder)
    }

    override fun hideLoading() {
        cxLoadingView.dismissLrpLoading()
    }

    fun registerMetadataReceiver() {
        // Registration is deferred: the receiver is only added when the view model calls onConfirm
        // and removed when it calls onCancel.
        viewModel.setMetadataListener(object : ActionListener {
            override fun onConfirm() {
                val filter = IntentFilter()
                filter.addAction("metadata_preparation_finish")
                LocalBroadcastManager.getInstance(this@LrpSettingsActivity)
                    .registerReceiver(dataReceiver, filter)
            }

            override fun onCancel() {
                LocalBroadcastManager.getInstance(this@LrpSettingsActivity)
                    .unregisterReceiver(dataReceiver)
            }
        })
    }

    fun bindEnvironmentClick() {
        binding.rlEnvironment.setOnClickListener { showEnvironmentPicker(this) }
    }

    /**
     * Back does not return to whatever screen was below this one; while the environment picker is
     * on the fragment back stack it closes the picker, otherwise it finishes this activity and
     * starts SecondaryNavigationActivity, the same as the back icon.
     */
    fun registerBackHandler(context: Context) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Any back stack entry means the picker is showing, since showEnvironmentPicker is
                // the only place here that adds one.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                    return
                }
                finish()
                startActivity(Intent(context, SecondaryNavigationActivity::class.java))
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * One picker instance for the life of the activity, created with it; showEnvironmentPicker
     * adds the same object each time it is not already added.
     */
    private val environmentPickerFragment = ChooseEnvFragment.newInstance()

    companion object {
        const val PAGE_NAME = "SETTING"
        const val PAGE_GROUP = "GENERAL"

        // A companion function that takes the activity can still read its private
        // environmentPickerFragment because it is declared inside the class.
        fun showEnvironmentPicker(activity: LrpSettingsActivity) {
            // The isAdded check stops the same fragment instance from being added a second time
            // while it is showing.
            if (!activity.environmentPickerFragment.isAdded) {
                // The picker is added into the rlEnvList container of the current layout.
                val rlEnvList = activity.findViewById<RelativeLayout>(R.id.rlEnvList)
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(
                        rlEnvList.id,
                        activity.environmentPickerFragment,
                        "environmentPickerFragment"
                    )
                    .addToBackStack("environmentPickerFragment")
                    .commit()
                // Running the transaction now makes isAdded true at once, so a quick second tap
                // finds the fragment added and does nothing.
                activity.supportFragmentManager.executePendingTransactions()
            }
        }

        fun returnToSecondaryNavigation(activity: LrpSettingsActivity) {
            // Same exit as the back handler when no picker is open: this activity finishes and
            // SecondaryNavigationActivity is started.
            activity.finish()
            activity.startActivity(
                Intent(
                    activity,
                    SecondaryNavigationActivity::class.java
                )
            )
        }
    }

}
