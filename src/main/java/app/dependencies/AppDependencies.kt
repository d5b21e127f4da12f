/*
 * Builds the per-activity set of app services. The AppDependencies value carries them, and
 * createDependencies wires each service from a single Activity plus a view for the loading
 * overlay. The small companion helpers are handed to those services as lambdas or function
 * references, so their work runs only when a service invokes them. The activity is captured by
 * those lambdas, so a built instance stays tied to that one activity.
 */
package app.dependencies

import android.app.Activity
import android.view.View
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
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.mobile.core.utils.AppLocaleUtils

/**
 * Ten service slots, all non-null, each typed by its interface. Being a data class, equality,
 * hashCode and copy cover every slot, so copy can swap one service, for example a fake tagger, and
 * keep the rest.
 */
data class AppDependencies
    (

        val acmc                    : LrpDataSource,
        val settings                : StringProvider,
        val clock                   : TimeZoneProvider,
        val androidViewFocusManager : RequestCallbackHandler,
        val profileManager          : ProfileManager,
        val modalController         : CxDialogManager,
        val alertController         : LrpSnackbarPresenter,
        val loadingOverlayController: LoadingCounter,
        val tagger                  : TaggingTracker,
        val baseTaggingContext      : TaggingContext
    )
{
    companion object
    {

        // Passed by reference to TaggingContext.create as its config block. It sets only the app
        // field on the builder, taken from TrackingSession.applicationName at the moment the block
        // runs.
        fun configureTaggingContext
                (
                    builder : TaggingContext.Builder
                )
                {
                    // The builder chain's result is discarded, because the block body returns Unit
                    // and only the builder's mutation matters.
                    builder
                        .setApp(
                            app = TrackingSession
                                .applicationName
                        )
                }

        // Expression body, so it returns whatever the hideKeyboard extension returns for this
        // activity.
        fun applyActivityExtension
                (
                    activity : Activity
                ) =
                    activity
                        .hideKeyboard( )

        // Despite its name, it returns the result of AppLocaleUtils.getLocale for the activity,
        // which is read fresh on every call.
        fun getActivityName
                (
                    activity : Activity
                ) : String =
                    AppLocaleUtils
                        .getLocale(
                                context = activity
                            )

        // Each call creates new instances of every service, so two calls for the same activity
        // share nothing. Only the loading overlay uses the container view. The locale and keyboard
        // helpers go in as lambdas, so LrpContentProvider re-reads the locale each time it calls
        // its lambda. SoftKeyboardHider hides the keyboard only when it invokes hideSoftKeyboard.
        fun createDependencies
                (
                    activity                     : Activity,
                    loadingOverlayContainerView  : View
                ) : AppDependencies =

                    AppDependencies(
                            acmc =
                                LrpContentProvider
                                    (
                                        context     = activity,
                                        locale      =

                                            {
                                                getActivityName(
                                                        activity = activity
                                                    )
                                            }
                                    ),

                            settings =
                                AppInfoProvider
                                    (
                                        activity
                                    ),

                            clock =
                                DefaultTimeZoneProvider
                                    (
                                    ),

                            androidViewFocusManager =
                                SoftKeyboardHider
                                    (
                                        hideSoftKeyboard =

                                               {
                                                   applyActivityExtension(
                                                            activity = activity
                                                        )
                                                }
                                    ),

                            profileManager =
                                LrpProfileProvider
                                    (
                                        activity
                                    ),

                            modalController =
                                ActivityDisplayInfo
                                    (
                                        activity
                                    ),

                            alertController =
                                ActivityResources
                                    (
                                        activity
                                    ),

                            loadingOverlayController =
                                LoadingCounter
                                    .create
                                        (
                                            context                     = activity,
                                            loadingOverlayContainerView = loadingOverlayContainerView
                                        ),

                            tagger =
                                AdobeTaggingTracker
                                    (
                                        context = activity
                                    ),

                            baseTaggingContext =
                                TaggingContext
                                    .create
                                        (
                                            configBlock =

                                                ::configureTaggingContext
                                        )
                        )
    }
}
