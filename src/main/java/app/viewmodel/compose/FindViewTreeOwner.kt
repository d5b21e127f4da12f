/*
 * Takes the Android View hosting the current composition and walks its view tree for the nearest
 * ViewModelStoreOwner, returning null if none is set.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
fun findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
  return LocalView.current.findViewTreeViewModelStoreOwner()
}
