package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding
import com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard.MemberDashboardScreen
import com.jallenex.cxmobile.lrp_profile_aos.utils.setTransparentStatusBar
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import app.dependencies.AppDependencies
import dependencies.AppProviderWithDependencies
import profile.ProfileLandingArgs

/**
 * Hosts the profile landing (member dashboard) that the home screen's member card opens. The view
 * model is scoped to this activity, so screens inside it share the same instance.
 */
class MemberDashboardActivity : BaseActivity() {
    private lateinit var binding: ActivityComposeContentBinding
    override fun trackPage() {}

    companion object {
        const val ARGUMENT_PROFILE_LANDING = "ARGUMENT_PROFILE_LANDING"

        fun newIntent(context: Context, args: ProfileLandingArgs): Intent =
            Intent(context, MemberDashboardActivity::class.java).apply {
                putExtra(ARGUMENT_PROFILE_LANDING, args)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(
            this,
            com.jallenex.cxmobile.lrp.R.layout.activity_compose_content
        )
        setTransparentStatusBar(window)
        val viewModel = ViewModelProvider(this)[MemberDashboardViewModel::class.java]
        val dependencies = AppDependencies.createDependencies(this, binding.rlLoadingHolder)
        binding.composeView.setContent {
            LumiOverlayLayout {
                AppProviderWithDependencies(
                    appDependencies = dependencies,
                    content = { MemberDashboardScreen(viewModel, dependencies.acmc) },
                )
            }
        }
    }
}
