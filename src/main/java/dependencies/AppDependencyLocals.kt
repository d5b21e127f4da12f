package dependencies

import androidx.compose.runtime.Composable
import app.dependencies.AppDependencies
import app.dependencies.AppProvider

/*
 * The composition locals of app.dependencies under the names these callers use; each one is the
 * same local, so a value provided by AppProvider is read through any of them.
 */

internal val LocalAppDependencies get() = app.dependencies.LocalAppDependencies

internal val localAppDependencies get() = app.dependencies.LocalAppDependencies

internal val LocalAppProvider get() = app.dependencies.LocalAppDependencies

internal val LocalAcmc get() = app.dependencies.LocalAcmc

internal fun getLocalAppDependencies() = app.dependencies.LocalAppDependencies

internal fun getLocalAcmc() = app.dependencies.LocalAcmc

internal fun getLocalClock() = app.dependencies.LocalClock

internal fun getLocalAndroidViewFocusManager() = app.dependencies.LocalAndroidViewFocusManager

/** Provides [appDependencies] and each of its parts to [content], as [AppProvider] does. */
@Composable
fun AppProviderWithDependencies(appDependencies: AppDependencies, content: @Composable () -> Unit) =
    AppProvider(appDependencies, content)

internal val localAcmc get() = app.dependencies.LocalAcmc

internal val LocalLrpDataSource get() = app.dependencies.LocalAcmc

internal val LocalTaggingState get() = app.dependencies.LocalAppDependencies
