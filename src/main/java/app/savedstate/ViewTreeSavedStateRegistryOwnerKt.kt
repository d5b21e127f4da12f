package app.savedstate

import android.view.View
import androidx.savedstate.R
import app.viewtree.findDisjointParent

/**
 * The [SavedStateRegistryOwner] associated with this [View] or one of its ancestors.
 */
public var View.owner: SavedStateRegistryOwner?
  /**
   * Walks up from this [View] through its parents and returns the first
   * [SavedStateRegistryOwner] tagged on one of them, or `null` if none can be found.
   */
  @JvmName("get")
  get() {
    var view: View? = this
    while (view != null) {
      // The nearest tagged view wins, so an owner set lower in the tree hides any set further up.
      val found = view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
      if (found != null) {
        return found
      }
      // The walk ends when there is no parent or the parent is not a View.
      view = view.findDisjointParent() as? View
    }
    return null
  }

  /**
   * Associate the given [SavedStateRegistryOwner] with this [View] through [View.setTag].
   */
  @JvmName("set")
  set(owner) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
  }
