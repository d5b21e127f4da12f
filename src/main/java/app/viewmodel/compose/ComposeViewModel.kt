/*
 * Builds or fetches a view model from a ViewModelStoreOwner's store. It also offers a composable
 * KClass entry point that resolves the owner and goes through viewModelFromOwner to
 * createViewModel. The provider's factory is chosen by priority: an explicit factory, then the
 * owner's default factory, then the provider's own default.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import okio.v0_2

fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(
  modelClass: KClass<VM>,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras
): VM {
  // An explicit factory wins even when the owner has a default one. In the last branch only the
  // owner is passed, so the extras argument is not forwarded.
  val provider: ViewModelProvider =
    when {
      factory != null -> ViewModelProvider.create(viewModelStore, factory, extras)
      this is HasDefaultViewModelProviderFactory ->
        ViewModelProvider.create(
          store = viewModelStore,
          factory = defaultViewModelProviderFactory,
          extras = extras
        )
      else -> ViewModelProvider.create(this)
    }
  // A key lets one store hold several instances of the same class. Without a key, the provider's
  // default key for the class is used, so repeat calls return the same instance.
  return if (key != null) {
    provider.get(key, modelClass)
  } else {
    provider.get(modelClass)
  }
}

@Composable
public fun <VM : ViewModel> viewModel(
  modelClass: KClass<VM>,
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
    return null
  }
  // The KClass is passed as given, with no conversion step.
  return viewModelFromOwner(
    owner = owner,
    modelClass = modelClass,
    key = key,
    factory = factory,
    extras = extras
  )
}
