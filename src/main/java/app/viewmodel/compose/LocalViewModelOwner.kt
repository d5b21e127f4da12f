/*
 * Holds a composition local for a ViewModelStoreOwner whose default is null. current prefers an
 * explicitly provided owner and falls back to the view tree, and provides builds the value used to
 * supply one.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelOwner {

  private val LocalViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> =
    compositionLocalOf(defaultFactory = { null })

  val current: ViewModelStoreOwner?
    @Composable
    get() {
      // A null result means neither an explicitly provided owner nor a view tree owner was found.
      return LocalViewModelStoreOwner.current ?: findViewTreeViewModelStoreOwner()
    }

  fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> {
    return LocalViewModelStoreOwner provides viewModelStoreOwner
  }
}
