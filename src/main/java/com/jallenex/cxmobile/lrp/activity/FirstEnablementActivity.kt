package com.jallenex.cxmobile.lrp.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import app.flow.FlowDispatcher
import app.flow.FlowManager
import app.flow3.FirstEnablementFlow
import app.flow3.FragmentFlowBase
import app.login.SessionStore
import app.stepflow.StepsViewModel
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ActivityFirstEnablementBinding
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback

/**
 * Shown after the first sign-in (while SessionStore.isFirstEnablement): offers, one section at a
 * time, the settings to switch on (flight-update notifications), then a finish message. Leaving
 * marks the page as seen and goes back to the booking hub the member came from, or home.
 */
class FirstEnablementActivity : LRPBaseActivity() {

    private lateinit var mBinding: ActivityFirstEnablementBinding
    private val mViewModel: StepsViewModel by viewModels()

    // Whatever the member answers, the next section (or the finish message) follows.
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { showNextSection() }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_first_enablement)
        mBinding.lifecycleOwner = this
        mViewModel.isBackToMMB = LrpInfoManager.isBackToMmbHub
        mBinding.setViewModel(mViewModel)
        mBinding.iswBgFirstEnablement.setFactory {
            ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        mBinding.ctaEnable.setOnClickListener { enableCurrentSection() }
        mBinding.ctvCancel.setOnClickListener { showNextSection() }
        mBinding.ctaFinish.setOnClickListener { leave() }
        mViewModel.nextDestination.observe(this) { showSection(it) }

        // Notifications already allowed leave no section: the finish message shows at once.
        val sections = FirstEnablementFlow.sectionsFor(
            !NotificationManagerCompat.from(this).areNotificationsEnabled()
        )
        if (sections.isEmpty()) {
            mViewModel.isFinishSettings.value = true
        } else {
            mViewModel.setSections(sections)
        }
    }

    private fun showSection(flow: FragmentFlowBase) {
        (flow as? FirstEnablementFlow)?.let {
            mViewModel.positiveText.value = it.positiveText
            mViewModel.negativeText.value = it.negativeText
            mBinding.iswBgFirstEnablement.setImageResource(it.pageBackgroundResId)
        }
        flow.targetFragment?.let {
            FlowManager.updateDispatcher(FlowDispatcher(supportFragmentManager))
                ?.switchTo(it, flow.targetFragmentTag)
        }
    }

    private fun enableCurrentSection() {
        when (mViewModel.getCurrentSection()) {
            FirstEnablementFlow.FirstEnablementSection.SECTION_NOTIFICATION -> {
                // Android 13 and up asks for the runtime permission; older versions only have the
                // app's notification settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    )
                    showNextSection()
                }
            }
            null -> showNextSection()
        }
    }

    private fun showNextSection() {
        if (mViewModel.advanceStep()) {
            mViewModel.isFinishSettings.value = true
        }
    }

    private fun leave() {
        SessionStore.setFirstEnablement(this, false)
        val router = Router.get(SignOutCallback::class.java)
        if (mViewModel.isBackToMMB) {
            router.onSignOutComplete(this)
        } else {
            router.onSessionExpired(this)
        }
        finish()
    }

    override fun handleBackPressed() {
        leave()
    }
}
