/*
 * Builds a portrait activity with a transparent status bar whose only content is a Compose
 * navigation host. In onCreate, the data-binding layout is inflated first, and then the
 * ComposeView content is set. Composition runs renderLoadingContent, which wraps the NavHost in
 * dependencies built from this activity and its loading holder view. All four transitions run for
 * 700 ms and slide horizontally: leftwards on forward navigation and rightwards on pop.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.milaNex

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dependencies.AppDependencies
import dependencies.AppProviderWithDependencies
import app.milanex.MilaNexSingletons
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityMilaNexLayoutBinding
import com.jallenex.cxmobile.lrp_profile_aos.utils.setTransparentStatusBar
import com.jallenex.mobile.basePresentation.BaseActivity

/**
 * Hosts one Compose navigation graph whose only route is "milaNex", drawn inside a
 * data-binding layout that supplies the loading holder view.
 */
class MilaNexActivity : BaseActivity() {

    /**
     * Reassigned each time InitNavController composes, but rememberNavController returns the same
     * controller across recompositions. It is not set until composition first runs.
     */
    private lateinit var controller : NavHostController
    /**
     * Assigned in onCreate before setContent, because renderLoadingContent reads it during
     * composition.
     */
    private lateinit var mBinding : ActivityMilaNexLayoutBinding

    /**
     * Forward transitions move both screens toward the left, so the new one arrives from the right
     * edge.
     */
    private fun buildEnterTransitionForward(contentScope : AnimatedContentTransitionScope<NavBackStackEntry>) : EnterTransition {
        return contentScope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
    }

    private fun buildExitTransitionForward(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>) : ExitTransition {
        return contentScope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
    }

    /**
     * Pop transitions mirror the forward ones, moving content rightwards.
     */
    private fun buildEnterTransitionBackward(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>) : EnterTransition {
        return contentScope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(700))
    }

    private fun buildExitTransitionBackward(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>) : ExitTransition {
        return contentScope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(700))
    }

    /**
     * Registers the graph's only destination, whose body is the shared
     * MilaNexSingletons.overlayContent lambda.
     */
    private fun addMilaNexRoute(builder: NavGraphBuilder) {
        builder.composable("milaNex", content = MilaNexSingletons.overlayContent)
    }

    @Composable
    private fun renderNavHost() {
        InitNavController()
    }

    @Composable
    private fun renderLoadingContent() {
        // The holder view is handed to createDependencies, so the provided dependencies are tied
        // to this activity's layout.
        val rlLoadingHolder = mBinding.rlLoadingHolder
        AppProviderWithDependencies(AppDependencies.createDependencies(this, rlLoadingHolder)) {
            renderNavHost()
        }
    }

    @Composable
    private fun InitNavController() {
        controller = rememberNavController()
        NavHost(
            controller,
            "milaNex",
            enterTransition = { buildEnterTransitionForward(this) },
            exitTransition = { buildExitTransitionForward(this) },
            popEnterTransition = { buildEnterTransitionBackward(this) },
            popExitTransition = { buildExitTransitionBackward(this) },
            builder = { addMilaNexRoute(this) }
        )
    }

    override fun trackPage() {
        // does nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag already reads false while BaseActivity's onCreate
        // runs.
        this.genericTaggingToggle = false
        // The first animation applies to this activity entering and the second to the activity
        // being left.
        overridePendingTransition(com.jallenex.cxmobile.lrp.R.anim.slide_right_in, com.jallenex.cxmobile.lrp.R.anim.no_animation)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTransparentStatusBar(window)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_status_points_layout)
        mBinding.composeView.setContent {
            renderLoadingContent()
        }
    }

}
