package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.n1_2

/**
 * The result is nullable, so every caller must handle a missing owner.
 */
@Composable
fun findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
  return n1_2.a(AndroidCompositionLocals_androidKt.j().current)
}
