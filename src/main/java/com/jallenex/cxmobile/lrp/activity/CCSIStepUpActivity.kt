/*
 * Hosts a step-up authentication journey on a Compose screen. The start helper packs the step-up
 * type, stage, tagging context and entry section into intent extras, and createActivityViewModel
 * parses them back to build the journey view model. It returns an error result when the type or
 * stage cannot be resolved. onCreate assigns binding and type before calling super, so
 * loadingHolderViewGroup and taggingFlowName can be read from then on, and then sets Compose
 * content with the step-up nav host. onStart and onDestroy read the shared LrpJourneyHelper error
 * flags to expire the session or sign out.
 */
package com.jallenex.cxmobile.lrp.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.compose.ccsiStepUpNavHost
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.ScreenSection
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.utils.toTaggingName
import com.jallenex.cxmobile.lrp.viewmodel.LrpJourneyViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.orhanobut.logger.Logger
import app.dependencies.AppDependencies
import dependencies.AppProviderWithDependencies
import app.auth.flow.ScreenId
import app.auth.flow.findScreenIdByBackendValue

class CCSIStepUpActivity : BaseCCSIJourneyActivity<LrpJourneyViewModel>() {

    private lateinit var binding: ActivityComposeContentBinding
    private lateinit var navController: NavHostController
    /**
     * Parsed from the intent in onCreate; stays null when the extra is missing or is not a
     * StepUpType constant, which makes taggingFlowName empty.
     */
    private var type: StepUpType? = null

    companion object {

        private const val EXTRA_STEP_UP_TYPE = "extra_step_up_type"
        private const val EXTRA_STAGE = "extra_stage"
        private const val EXTRA_TAGGING_CONTEXT = "tagging_context"
        private const val EXTRA_TRANSIT_HELPER_ENTRY = "extra_transit_helper_entry"

        /**
         * The enums travel as their names and the stage as its backendValue string;
         * createActivityViewModel parses each back on the receiving side.
         */
        fun start(
            context: Activity,
            stepUpType: StepUpType,
            stage: ScreenId?,
            taggingContext: TaggingContext?,
            transitHelperEntry: ScreenSection
        ) {
            val intent = Intent(context, CCSIStepUpActivity::class.java)
            intent.putExtra(EXTRA_STEP_UP_TYPE, stepUpType.name)
            // A null stage stores a null string, so the stepUpScreens lookup in
            // createActivityViewModel runs with a null key.
            intent.putExtra(EXTRA_STAGE, stage?.backendValue)
            intent.putExtra(EXTRA_TAGGING_CONTEXT, taggingContext)
            intent.putExtra(EXTRA_TRANSIT_HELPER_ENTRY, transitHelperEntry.name)
            context.startActivity(intent)
        }
    }

    override fun isComposeActivity(): Boolean = true

    /**
     * Returns ErrorResult when the type extra is missing or unknown, or when the stage has no
     * entry in stepUpScreens; otherwise it wraps the view model from ViewModelProvider.
     */
    override fun createActivityViewModel(): Outcome<LrpJourneyViewModel, Any> {
        intent.getStringExtra(EXTRA_STEP_UP_TYPE)?.let {
            // runCatching turns the exception that valueOf throws for an unknown name into null,
            // so a value like "FOO" falls through to the error log at the end.
            val type = kotlin.runCatching { StepUpType.valueOf(it) }.getOrNull()
            if (type != null) {
                // The stage is resolved in two steps: backend string to ScreenId, then ScreenId to
                // its stepUpScreens entry; a missing extra gives a null key.
                val stage = LrpJourneyViewModel.stepUpScreens[
                    intent.getStringExtra(EXTRA_STAGE)?.let { value -> value.findScreenIdByBackendValue() }
                ] ?: run {
                    Logger.e("Invalid intent extra $EXTRA_STAGE: ${intent.getStringExtra(EXTRA_STAGE)}")
                    // Because let is inline, this return leaves createActivityViewModel itself,
                    // not just the lambda.
                    return ErrorResult(Unit)
                }

                // API 33 and later use the typed getParcelableExtra; older versions use the
                // untyped call. Both give null when the extra is absent.
                val taggingContext: TaggingContext? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            EXTRA_TAGGING_CONTEXT,
                            TaggingContext::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(EXTRA_TAGGING_CONTEXT)
                    }

                // ViewModelProvider reuses an existing instance in this activity's store, so the
                // factory arguments only take effect when the view model is first created.
                return ActivityViewModelWrapper(
                    ViewModelProvider(
                        this,
                        LrpJourneyViewModel.ViewModelFactory(
                            application,
                            AppDependencies.createDependencies(this, loadingHolderViewGroup),
                            type,
                            stage,
                            taggingContext,
                            intent.getStringExtra(EXTRA_TRANSIT_HELPER_ENTRY)?.let {
                                // An unknown section name, like a missing one, falls back to
                                // COMMON.
                                runCatching {
                                    ScreenSection.valueOf(it)
                                }.getOrElse {
                                    ScreenSection.COMMON
                                }
                            } ?: ScreenSection.COMMON,
                        )
                    ).get(LrpJourneyViewModel::class.java)
                )
            }
        }
        // Only reached when the type extra is null or unparseable, because every other path
        // returns inside let.
        Logger.e("Invalid intent extra $EXTRA_STEP_UP_TYPE: ${intent.getStringExtra(EXTRA_STEP_UP_TYPE)}")
        return ErrorResult(Unit)
    }

    override fun onComposeBackPressed() {
        activityViewModel.onBackPressed()
    }

    /**
     * Read from the journey on each access, so it reflects the current page.
     */
    override val latestPageStage: ScreenId?
        get() = activityViewModel.journey.getLatestPageStage()

    override val loadingHolderViewGroup: ViewGroup
        get() = binding.rlLoadingHolder

    /**
     * A null type gives an empty string.
     */
    override val taggingFlowName: String
        get() = type?.toTaggingName().orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that loadingHolderViewGroup, which reads binding, can be
        // read once the base class starts.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose_content)
        genericTaggingToggle = false
        overridePendingTransition(
            R.anim.slide_right_in,
            R.anim.no_animation,
        )
        // Parsed separately from createActivityViewModel; a bad name leaves type null.
        type = intent.getStringExtra(EXTRA_STEP_UP_TYPE)?.let {
            runCatching {
                StepUpType.valueOf(it)
            }.getOrNull()
        }
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge()
        binding.lifecycleOwner = this

        binding.composeView.setContent {
            LumiOverlayLayout {
                AppProviderWithDependencies(
                    AppDependencies.createDependencies(this@CCSIStepUpActivity, binding.rlLoadingHolder)
                ) {
                    // rememberNavController returns the same controller across recompositions, but
                    // the field is reassigned each time this block composes.
                    navController = rememberNavController()
                    ccsiStepUpNavHost(navController)
                }
            }
        }
    }

    /**
     * Sign-out is checked before both flags are cleared, and the flags are reset so a later
     * journey does not inherit them.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (LrpJourneyHelper.isAuth006Error) {
            Router.get(SignOutCallback::class.java).signOut(this)
        }
        LrpJourneyHelper.isAuth006Error = false
        LrpJourneyHelper.isNavigatedToUrlAtAuth006Error = false
    }

    override fun onStart() {
        super.onStart()
        // Only expires the session when the auth error occurred and a URL was opened for it, for
        // example when returning to this screen after that navigation.
        if (LrpJourneyHelper.isAuth006Error && LrpJourneyHelper.isNavigatedToUrlAtAuth006Error) {
            Router.get(SignOutCallback::class.java).onSessionExpired(this)
        }
    }
}
