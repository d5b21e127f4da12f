package dependencies

import androidx.compose.runtime.Composable
import app.dependencies.AppDependencies
import app.dependencies.AppProvider

/** Provides [appDependencies] and each of its parts to [content], as [AppProvider] does. */
@Composable
fun AppProviderWithDependencies(appDependencies: AppDependencies, content: @Composable () -> Unit) =
    AppProvider(appDependencies, content)
