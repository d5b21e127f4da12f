/*
 * Disposable effect result for the member dashboard that, when disposed, first reports a destroy
 * event to the view model and then unregisters the background observer from the process lifecycle.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel

internal class ProcessLifecycleDisposable(
    private val viewModel: MemberDashboardViewModel,
    private val processLifecycle: Lifecycle,
    private val appBackgroundObserver: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.onLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        processLifecycle.removeObserver(appBackgroundObserver)
    }
}
