/*
 * Composable view model lookup by Java class. The owner defaults to the composition's owner,
 * falling back to the view tree, and the extras default follows that owner. With no owner it
 * returns null; otherwise it converts the class and defers to viewModelFromOwner.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import okio.v0_2

@Composable
public fun <VM : ViewModel> viewModel(
  modelClass: Class<VM>,
  owner: ViewModelStoreOwner? = LocalViewModelOwner.current,
  key: String? = null,
  factory: ViewModelProvider.Factory? = null,
  extras: CreationExtras =
    when (owner) {
      is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
      else -> CreationExtras.Empty
    }
): VM? {
  // Without an owner no view model can be created
  if (owner == null) {
    v0_2.a("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Callers get null here rather than an exception, so they must handle a missing owner.
    return null
  }
  // Converting with .kotlin sends Java-class callers down the same KClass path as Kotlin callers.
  return viewModelFromOwner(
    owner = owner,
    modelClass = modelClass.kotlin,
    key = key,
    factory = factory,
    extras = extras
  )
}
