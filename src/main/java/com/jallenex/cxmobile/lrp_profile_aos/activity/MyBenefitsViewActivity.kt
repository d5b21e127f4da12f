/*
 * Hosts the My Benefits Compose screen inside a data-bound layout. `onCreate` sets the tagging
 * fields and entry transition before calling super, inflates the binding, links
 * `MyBenefitsViewModel` to `CoBrandedCardViewModel` with the member id, and then sets the Compose
 * content. Rendering runs through `renderOverlayContent`, which builds dependencies on the
 * layout's loading holder and wraps the screen in `LumiOverlayLayout`. It then goes to
 * `renderTagged`, which overrides the tagging to MEMBER/MY_BENEFITS, and finally to
 * `MyBenefitsView`. The lateinit `binding` is read during composition, so it must be assigned
 * before `setContent`.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.MyBenefitsView
import com.jallenex.cxmobile.lrp_profile_aos.utils.setTransparentStatusBar
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.CoBrandedCardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MyBenefitsViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import app.dependencies.AppDependencies
import dependencies.AppProviderWithDependencies
import app.login.SessionStore
import app.pages.TealiumUtils
import profile.ProfileLandingNavigator

class MyBenefitsViewActivity : BaseActivity() {
    private lateinit var binding: ActivityComposeContentBinding
    /**
     * No page is tracked from this override.
     */
    override fun trackPage() {}

    companion object {
        private const val ARGUMENT_LANDING = "ARGUMENT_LANDING"
        /**
         * The landing value is stored under `ARGUMENT_LANDING` and defaults to TRAVEL; its type
         * must fit one of the `putExtra` overloads.
         */
        fun createIntent(
            context: Context,
            profileLanding: ProfileLandingNavigator = ProfileLandingNavigator.TRAVEL
        ): Intent {
            return Intent(context, MyBenefitsViewActivity::class.java).apply {
                putExtra(ARGUMENT_LANDING, profileLanding)
            }
        }

        @Composable
        private fun renderContent(activity: MyBenefitsViewActivity, myBenefitsViewModel: MyBenefitsViewModel) {
            MyBenefitsView(activity, myBenefitsViewModel)
        }

        @Composable
        private fun renderOverlayContent(
            activity: MyBenefitsViewActivity,
            myBenefitsViewModel: MyBenefitsViewModel,
        ) {
            // This runs on every recomposition of this function because nothing remembers it, and
            // it fails if `binding` is not yet initialized.
            val dependencies = AppDependencies.createDependencies(activity, activity.binding.rlLoadingHolder)
            LumiOverlayLayout {
                renderTagged(dependencies, activity, myBenefitsViewModel)
            }
        }

        @Composable
        private fun renderTagged(
            dependencies: AppDependencies,
            activity: MyBenefitsViewActivity,
            myBenefitsViewModel: MyBenefitsViewModel
        ) {
            // `copy` keeps every other dependency and replaces only the tagging context.
            AppProviderWithDependencies(
                appDependencies = dependencies.copy(
                    baseTaggingContext = dependencies.baseTaggingContext.mergeWithConfig {
                        setPillar("MEMBER")
                        setName("MY_BENEFITS")
                    }
                ),
                content = { renderContent(activity,myBenefitsViewModel) },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are set before `super.onCreate`, so they are in place by the time the base class's
        // `onCreate` runs.
        genericTaggingToggle = false
        autoTaggingToggle = true
        pagePillar = "MEMBER"
        // With an appId of A, this gives "A/MEMBER/MY_BENEFITS".
        pageName = String.format("%s/MEMBER/%s", TealiumUtils.instanceDelegate.appId, "MY_BENEFITS")
        // API 34 and later use `overrideActivityTransition`, and older versions fall back to
        // `overridePendingTransition` with the same two animations.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_in_activity_right,
                R.anim.actvity_no_animation
            )
        } else {
            overridePendingTransition(R.anim.slide_in_activity_right, R.anim.actvity_no_animation)
        }
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // `renderOverlayContent` reads `binding.rlLoadingHolder`, so this assignment has to come
        // before `setContent`.
        binding = DataBindingUtil.setContentView(
            this,
            com.jallenex.cxmobile.lrp.R.layout.activity_compose_content
        )
        setTransparentStatusBar(window)

        // This holds the member id from `SessionStore` and is passed into the view model binding.
        val persistentStorage = SessionStore.getMemberId(this)
        val cobrandViewModel =
            ViewModelProvider(this).get(CoBrandedCardViewModel::class.java)
        // Both view models are scoped to this activity, so they outlive configuration changes, but
        // they are bound again on every `onCreate`.
        val myBenefitsViewModel = ViewModelProvider(this).get(MyBenefitsViewModel::class.java)
        myBenefitsViewModel.bindCobrandCardViewModel(cobrandViewModel, persistentStorage)

        binding.composeView.setContent { renderOverlayContent(this@MyBenefitsViewActivity, myBenefitsViewModel) }
    }
}
