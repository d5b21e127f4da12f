package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A `SavedStateRegistryOwner` is a [LifecycleOwner] that knows its [androidx.savedstate.SavedStateRegistry].
 */
public interface SavedStateRegistryOwner : LifecycleOwner {

  /**
   * Returns the [androidx.savedstate.SavedStateRegistry] which holds stored values for the
   * associated [SavedStateRegistryOwner].
   */
  public val savedStateRegistry: SavedStateRegistry
}
