/*
 * Waits for the navigation controller to reach the route given by a tab bar event. Once it does,
 * it waits 200 ms on the main thread, then opens EntryPageActivity from the fragment and
 * unregisters itself after that launch.
 */
package com.jallenex.mobile.module.home.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import com.jallenex.mobile.module.home.viewModel.TabBarEvent

class EntryPageDestinationListener(private val event: TabBarEvent, private val fragment: MainContainerFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Compares the destination's route with event.route.name; any other destination is
        // ignored.
        if (destination.route == event.route.name) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                navigateToEntryPage(fragment, this)
            }, 200)



        }
    }

    private fun navigateToEntryPage(fragment: MainContainerFragment, listener: NavController.OnDestinationChangedListener) {
        // The delayed post can run after the fragment has detached or its activity has started
        // finishing. In that case both the launch and the removal are skipped, and the listener
        // stays registered.
        if(fragment.isAdded && fragment.activity != null && !fragment.requireActivity().isFinishing) {
            val activity = fragment.requireActivity()
            fragment.startActivity(
                EntryPageActivity.buildIntent(
                    activity,
                    true,
                    false,
                    false,
                    false
                )
            )

            fragment.controller.removeOnDestinationChangedListener(listener)
        }
    }
}
