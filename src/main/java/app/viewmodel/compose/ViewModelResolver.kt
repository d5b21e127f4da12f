/*
 * Gives the Java-class and KClass lookups distinct names. Each passes its arguments unchanged to
 * the matching viewModel overload, which resolves the owner; viewModelFromOwner then forwards to
 * createViewModel. Null comes back only when no owner resolves, since the later steps return
 * non-null.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Non-composable bridge that requires a non-null owner. It only calls createViewModel, so both
 * viewModel overloads end here.
 */
fun <VM : ViewModel> viewModelFromOwner(
  owner: ViewModelStoreOwner,
  modelClass: KClass<VM>,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras
): VM {
  return owner.createViewModel(modelClass, key, factory, extras)
}

/**
 * The extras default depends on the owner parameter declared before it: the owner's own default
 * extras if it has them, else CreationExtras.Empty. Returns null when no owner resolves.
 */
@Composable
public fun <VM : ViewModel> viewModelFromJavaClass(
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
  // The Class parameter type selects the Java-class overload, which converts to a KClass before
  // reaching viewModelFromOwner.
  return viewModel(
    modelClass = modelClass,
    owner = owner,
    key = key,
    factory = factory,
    extras = extras
  )
}

/**
 * Same defaults as viewModelFromJavaClass. Because the extras default reads the owner argument,
 * passing a different owner also changes the default extras.
 */
@Composable
public fun <VM : ViewModel> viewModelFromKClass(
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
  // The KClass parameter type selects the KClass overload.
  return viewModel(
    modelClass = modelClass,
    owner = owner,
    key = key,
    factory = factory,
    extras = extras
  )
}
