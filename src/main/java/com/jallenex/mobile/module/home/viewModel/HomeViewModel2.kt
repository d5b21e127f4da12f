/*
 * Backs the home screen by deciding whether to show new feature tips and by refreshing the header
 * bar as the lifecycle moves. headerBarViewModel and activityHelper are public and nullable and
 * are read at each call, so they must be set beforehand to have any effect. Each tips method
 * builds a fresh NewFeatureTipsHandler from the current activityHelper.
 */
package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.config.labels.AppConfigLabels
import com.jallenex.mobile.dataModel.newFeatureTips.NewFeatureTipsModel
import com.jallenex.mobile.handlers.NewFeatureTipsHandler
import com.jallenex.mobile.interfaces.HandlerProvider
import com.jallenex.mobile.utils.SharedPreferenceHelper
import com.jallenex.mobile.viewModel.BookingsViewModel

class HomeViewModel2(app: Application) : AndroidViewModel(app), LifecycleObserver {

    private var navigationViewModel: BookingsViewModel? = null

    var homeScreenActivityViewModel: MmbViewState? = null

    var headerBarViewModel: DrataDexViewModel? = null
    var activityHelper: HandlerProvider? = null

    fun getNewFeatureTips(): List<NewFeatureTipsModel> {
        val newFeatureTipsHandler = NewFeatureTipsHandler(activityHelper)
        return newFeatureTipsHandler.getDisplayFeatures()
    }

    fun shouldShowNewFeatureTips(): Boolean {
        val lastViewedNewFeatureVersion =
            SharedPreferenceHelper.getLastViewedNewFeatureVersion(getApplication())
        val newFeatureTipsHandler = NewFeatureTipsHandler(activityHelper)

        // Show when nothing was viewed yet, or when the last viewed version is older
        // and not listed in the versions configured to skip the tips
        val shouldShow = when {
            TextUtils.isEmpty(lastViewedNewFeatureVersion) -> true
            // This branch applies only when compareVersions returns 1 for the last viewed version
            // against 15.2.0. The tips then show only if that version compares unequal to every
            // trimmed entry of the comma-separated label, and a missing label gives false.
            newFeatureTipsHandler.compareVersions(
                lastViewedNewFeatureVersion,
                "15.2.0"
            ) == 1 -> {
                newFeatureTipsHandler.let { handler ->
                    AppConfigLabels.getLabel("appConfig.newFeature.appVersion.NotShow")
                        ?.split(",")
                        ?.all { version ->
                            handler.compareVersions(lastViewedNewFeatureVersion, version.trim()) != 0
                        }
                }
                    ?: false
            }
            else -> false
        }

        // markFeaturesSeen runs first on every check, even when shouldShow is false, and a false
        // from it makes the result false.
        return newFeatureTipsHandler.markFeaturesSeen() && shouldShow
    }

    /**
     * These callbacks run only once this object is added as an observer to a lifecycle, and they
     * do nothing while headerBarViewModel is null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        headerBarViewModel?.fetchTravelAlerts()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        headerBarViewModel?.refresh()
    }
}
