package ui.navigation

import android.content.Context
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * A NavHostController whose navigate requests can be switched off and on again.
 */
class GatedNavController(context: Context) :
    NavHostController(context) {

    /**
     * Navigation is enabled from construction until disableNavigation is called.
     */
    private var isNavigationEnabled = true

    // Navigation requests are ignored while navigation is disabled.
    override fun navigate(
        request: NavDeepLinkRequest,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        if (isNavigationEnabled) {
            super.navigate(request, navOptions, navigatorExtras)
        }
    }
    /**
     * Only navigate with a deep link request is gated here; other controller calls still run.
     */
    fun disableNavigation() {
        isNavigationEnabled = false
    }

    fun enableNavigation() {
        isNavigationEnabled = true
    }

    fun isNavigationDisabled(): Boolean = !isNavigationEnabled

    /**
     * Pops every entry, the start destination included, so the next navigate starts a new stack.
     */
    fun clearStack() {
        while (popBackStack()) {
            // keep popping until the back stack is empty
        }
    }
}
