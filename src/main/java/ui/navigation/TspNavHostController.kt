/*
 * Creates and remembers a GatedNavController that survives configuration changes and process
 * recreation. rememberSaveable stores it through navControllerSaver, which saves the controller's
 * state as a Bundle. On restore the saver builds a fresh controller, registers the graph, compose
 * and dialog navigators, and only then calls restoreState, so the restored controller has the same
 * navigators as a new one. Navigators passed by the caller are added again after every remember or
 * restore.
 */
package ui.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

internal fun saveNavController(
    scope: SaverScope,
    activity: GatedNavController
): Bundle? {
    // Returns the controller's saved-state Bundle, which can be null.
    return activity.saveState()
}

internal fun createDefaultNavController(
    context: Context,
) = createNavController(context)

internal fun restoreNavController(
    context: Context,
    savedBundle: Bundle
) = createNavController(context).apply {
    // Runs after createNavController has registered its navigators.
    restoreState(savedBundle)
}

internal fun createNavController(
    context: Context
) = GatedNavController(context).apply {
    // Registered under "navigation", this replaces the controller's default graph navigator, so
    // graphs are built as ComposeNavGraph.
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

internal fun navControllerSaver(
    context: Context
) = Saver<GatedNavController, Any>(
    save = { saveNavController(this, it) },
    restore = { savedBundle ->
        restoreNavController(context, savedBundle as Bundle)
    }
)

@Composable
fun rememberTspNavController(vararg navigators: Navigator<out NavDestination>): GatedNavController {
    val context = LocalContext.current
    // The navigators also act as keys, so passing a different set creates a new controller and
    // discards the old state.
    val navController = rememberSaveable(
        *navigators,
        saver = navControllerSaver(context)
    ) {
        createDefaultNavController(context)
    }
    // Runs on every recomposition. addNavigator replaces any navigator with the same name, so
    // repeating it does not stack duplicates.
    for (navigator in navigators) {
        navController.navigatorProvider.addNavigator(
            navigator
        )
    }
    return navController
}
