/*
 * Graph navigator registered under the name "navigation", the same name the default graph
 * navigator uses, so adding it to a NavigatorProvider replaces that default. Every graph it
 * creates is a ComposeNavGraph, which can hold enter, exit, pop-enter and pop-exit transition
 * lambdas.
 */
package ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

@Navigator.Name("navigation")
class ComposeNavGraphNavigator(navigatorProvider: NavigatorProvider) :
    NavGraphNavigator(navigatorProvider) {
    /**
     * Called by the navigation library for each nested graph, so every graph built through this
     * navigator is a ComposeNavGraph.
     */
    public override fun createDestination(): NavGraph {
        return ComposeNavGraph(this)
    }

    class ComposeNavGraph(
        navGraphNavigator: Navigator<out NavGraph>
    ) : NavGraph(navGraphNavigator) {
        /**
         * Each transition maps an AnimatedContentTransitionScope over back stack entries to a
         * transition or null, and the field itself starts null. JvmSuppressWildcards keeps
         * wildcard types out of the Java signature.
         */
        private var enterTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition?)? =
            null
        private var exitTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards ExitTransition?)? =
            null
        private var popEnterTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition?)? =
            null
        private var popExitTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards ExitTransition?)? =
            null
    }
}
