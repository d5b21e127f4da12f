/*
 * Hands the app's shared services to Compose code through composition locals, and each local
 * throws a named exception when it is read with no provider above it. Three AppProvider overloads
 * form a chain. The Activity overload builds and remembers concrete instances and passes them to
 * the basic overload, which bundles them into an AppDependencies and provides every local at once.
 * The AppDependencies overload unpacks an existing bundle into that same basic overload. Content
 * must sit inside one of these providers before reading any local, or the throwing default runs.
 */
package app.dependencies

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.analytics.TrackingSession
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.ActivityDisplayInfo
import com.jallenex.cxmobile.lrp.utils.ActivityResources
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.AppInfoProvider
import com.jallenex.cxmobile.lrp.utils.CxDialogManager
import com.jallenex.cxmobile.lrp.utils.DefaultTimeZoneProvider
import com.jallenex.cxmobile.lrp.utils.LoadingCounter
import com.jallenex.cxmobile.lrp.utils.LrpContentProvider
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp.utils.LrpProfileProvider
import com.jallenex.cxmobile.lrp.utils.LrpSnackbarPresenter
import com.jallenex.cxmobile.lrp.utils.ProfileManager
import com.jallenex.cxmobile.lrp.utils.RequestCallbackHandler
import com.jallenex.cxmobile.lrp.utils.SoftKeyboardHider
import com.jallenex.cxmobile.lrp.utils.StringProvider
import com.jallenex.cxmobile.lrp.utils.TaggingTracker
import com.jallenex.cxmobile.lrp.utils.TimeZoneProvider
import com.jallenex.mobile.core.utils.AppLocaleUtils

@PublishedApi
internal val LocalAcmc = compositionLocalOf<LrpDataSource> { defaultAcmc() }

@PublishedApi
internal val LocalSettings = compositionLocalOf<StringProvider> { defaultSettings() }

@PublishedApi
internal val LocalClock = compositionLocalOf<TimeZoneProvider> { defaultClock() }

@PublishedApi
internal val LocalAndroidViewFocusManager = compositionLocalOf<RequestCallbackHandler> {
    defaultAndroidViewFocusManager()
}

@PublishedApi
internal val LocalProfileManager = compositionLocalOf<ProfileManager> { defaultProfileManager() }

@PublishedApi
internal val LocalModalController = compositionLocalOf<CxDialogManager> { defaultModalController() }

@PublishedApi
internal val LocalAlertController = compositionLocalOf<LrpSnackbarPresenter> { defaultAlertController() }

@PublishedApi
internal val LocalLoadingOverlayController =
    compositionLocalOf<LoadingCounter> { defaultLoadingOverlayController() }

/**
 * Holds the whole bundle, so code that needs several services can read one local instead of ten.
 */
@PublishedApi
internal val LocalAppDependencies = compositionLocalOf<AppDependencies> { defaultAppDependencies() }

@PublishedApi
internal val LocalTagger = compositionLocalOf<TaggingTracker> { defaultTagger() }

@PublishedApi
internal val LocalTaggingContext = compositionLocalOf<TaggingContext> { defaultTaggingContext() }

// Default factories: reading one of the locals above without a provider throws.
private fun defaultAcmc(): LrpDataSource {
    // Failing at the first read names the missing service, instead of leaving a null to fail
    // later.
    throw AcmcMissingException()
}

private fun defaultSettings(): StringProvider {
    throw SettingsException()
}

private fun defaultClock(): TimeZoneProvider {
    throw ClockException()
}

private fun defaultAndroidViewFocusManager(): RequestCallbackHandler {
    throw AndroidViewFocusManagerMissingException()
}

private fun defaultProfileManager(): ProfileManager {
    throw ProfileManagerException()
}

private fun defaultModalController(): CxDialogManager {
    throw ModalControllerException()
}

private fun defaultAlertController(): LrpSnackbarPresenter {
    throw AlertControllerMissingException()
}

private fun defaultLoadingOverlayController(): LoadingCounter {
    throw LoadingOverlayControllerException()
}

private fun defaultAppDependencies(): AppDependencies {
    throw AppDependenciesMissingException()
}

private fun defaultTagger(): TaggingTracker {
    throw TaggerException()
}

private fun defaultTaggingContext(): TaggingContext {
    throw TaggingContextException()
}

/**
 * This is the all-in-one provider for all of the app's dependencies.
 *
 * @param activity The [Activity] that this provider is being created from.
 * @param view Passed to [LoadingCounter] when creating the loading overlay controller.
 */
@Composable
fun AppProvider(activity: Activity, view: View, content: @Composable () -> Unit) {
    // Instances are built from the activity and kept across recompositions, so this overload
    // belongs once near the root of the composition.
    val context = LocalContext.current
    // The remember keys decide when an instance is rebuilt. Activity-keyed instances are rebuilt
    // when the activity changes, context-keyed ones when LocalContext changes, and the loading
    // controller when either the activity or the view changes. The clock and the base tagging
    // context have no key, so each is built once for as long as this call stays in the
    // composition.
    AppProvider(
        acmc = remember(activity) { LrpContentProvider(activity) { activity.activityName } },
        settings = remember(context) { AppInfoProvider(context) },
        clock = remember { DefaultTimeZoneProvider() },
        androidViewFocusManager = LocalSoftwareKeyboardController.current.let {
            // remember keyed on the controller keeps the same hider across recompositions and
            // creates a new one only when the keyboard controller changes. A null controller
            // makes hiding a no-op rather than a crash.
            remember(it) { SoftKeyboardHider({ it?.hide() }) }
        },
        profileManager = remember(activity) { LrpProfileProvider(activity) },
        modalController = remember(activity) { ActivityDisplayInfo(activity) },
        alertController = remember(activity) { ActivityResources(activity) },
        loadingOverlayController = remember(activity, view) { LoadingCounter.create(activity, view) },
        tagger = remember(context) { AdobeTaggingTracker(context) },
        baseTaggingContext = remember {
            // Reads TrackingSession.applicationName only once, when the remembered value is first
            // built; later changes to that name do not reach this context.
            TaggingContext.CREATOR.create {
                setApp(TrackingSession.applicationName)
            }
        },
        content = content
    )
}

/**
 * This is a getter, not a stored value. Each read calls AppLocaleUtils.getLocale again, so the
 * lambda passed to LrpContentProvider gets a fresh result every time it is invoked.
 */
private val Activity.activityName: String
    get() {
        return AppLocaleUtils.getLocale(this)
    }

/**
 * The most basic app provider.
 *
 * This is used by [AppProvider].
 */
@Composable
fun AppProvider(
    acmc: LrpDataSource,
    settings: StringProvider,
    clock: TimeZoneProvider,
    androidViewFocusManager: RequestCallbackHandler,
    profileManager: ProfileManager,
    modalController: CxDialogManager,
    alertController: LrpSnackbarPresenter,
    loadingOverlayController: LoadingCounter,
    tagger: TaggingTracker,
    baseTaggingContext: TaggingContext,
    content: @Composable () -> Unit
) {
    // Built from the same ten arguments as the individual locals below, so LocalAppDependencies
    // always holds the same objects that those locals provide.
    val dependencies = AppDependencies(
        acmc,
        settings,
        clock,
        androidViewFocusManager,
        profileManager,
        modalController,
        alertController,
        loadingOverlayController,
        tagger,
        baseTaggingContext
    )
    // Provides all eleven locals together, so nothing inside content can reach one of the throwing
    // defaults. A nested AppProvider overrides all of them for its own subtree.
    CompositionLocalProvider(
        LocalAcmc provides acmc,
        LocalSettings provides settings,
        LocalClock provides clock,
        LocalAndroidViewFocusManager provides androidViewFocusManager,
        LocalProfileManager provides profileManager,
        LocalModalController provides modalController,
        LocalAlertController provides alertController,
        LocalLoadingOverlayController provides loadingOverlayController,
        LocalAppDependencies provides dependencies,
        LocalTagger provides tagger,
        LocalTaggingContext provides baseTaggingContext,
        content = content
    )
}

/**
 * Very similar to [AppProvider], but instead of constructing completely new dependencies,
 * you would pass in existing dependencies.
 */
@Composable
fun AppProvider(dependencies: AppDependencies, content: @Composable () -> Unit) {
    // Passes each field back through the basic overload. That overload wraps them in a new
    // AppDependencies and provides every local, so content sees the same service instances that
    // dependencies holds.
    AppProvider(
        dependencies.acmc,
        dependencies.settings,
        dependencies.clock,
        dependencies.androidViewFocusManager,
        dependencies.profileManager,
        dependencies.modalController,
        dependencies.alertController,
        dependencies.loadingOverlayController,
        dependencies.tagger,
        dependencies.baseTaggingContext,
        content = content
    )
}

/**
 * Internal entry point that the exception classes use to build their messages.
 */
internal fun providerNotFoundMessage(className: String): String = missingProviderMessage(className)

/**
 * For example, "Acmc" gives "No Acmc provided! Use an AppProvider or provide it with
 * CompositionLocal manually!"
 */
private fun missingProviderMessage(className: String) = "No $className provided! Use an AppProvider or provide it with CompositionLocal manually!"
