package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.v2_2
import androidx.compose.runtime.w2_2
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelOwner {

  /**
   * The default is null, so when nothing is provided the view-tree lookup decides.
   */
  private val LocalViewModelStoreOwner: v2_2<ViewModelStoreOwner?> =
    f0_2.f(defaultFactory = { null })

  val current: ViewModelStoreOwner?
    @Composable
    get() {
      // An explicitly provided owner wins; otherwise fall back to the view tree, which may also
      // give null.
      return LocalViewModelStoreOwner.current ?: findViewTreeViewModelStoreOwner()
    }

  fun provides(viewModelStoreOwner: ViewModelStoreOwner): w2_2<ViewModelStoreOwner?> {
    return LocalViewModelStoreOwner.d(viewModelStoreOwner)
  }
}
