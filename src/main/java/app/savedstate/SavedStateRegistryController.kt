package app.savedstate

import android.os.Bundle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import app.registry.SavedStateRegistryImpl

/**
 * Holds a [androidx.savedstate.SavedStateRegistry] and forwards the attach, restore and save
 * steps to its implementation.
 */
public class SavedStateRegistryController private constructor(private val impl: SavedStateRegistryImpl) {
  /**
   * Get the [androidx.savedstate.SavedStateRegistry] which holds stored values for the associated [SavedStateRegistryOwner].
   */
  public val savedStateRegistry: SavedStateRegistry = SavedStateRegistry(impl)

  /**
   * Forwards the attach step to the registry implementation.
   */
  public fun performAttach(): Unit = impl.performAttach()

  /**
   * Forwards the restore step to the registry implementation.
   * @param savedState The previously saved state that was returned from [performSave].
   * Or a null `Bundle`.
   */
  public fun performRestore(savedState: Bundle?): Unit = impl.performRestore(savedState)

  /**
   * Forwards the save step to the registry implementation.
   * @param outBundle The `Bundle` in which to place the saved state.
   */
  public fun performSave(outBundle: Bundle): Unit = impl.performSave(outBundle)

  /**
   * Use [create] to create an instance of controller.
   */
  public companion object {
    /**
     * Creates a controller for an owner.
     * @param owner The `SavedStateRegistryOwner`.
     */
    @JvmStatic
    @JvmName("create")
    public operator fun invoke(owner: SavedStateRegistryOwner): SavedStateRegistryController {
      // Observer registration is handed over as a lambda rather than done here, so building a
      // controller adds nothing to the owner's lifecycle by itself.
      val ownerImpl = SavedStateRegistryImpl(owner, attachObserver = { owner.attachObserver() })

      // The constructor is private, so this factory is the only way to pair a controller with its
      // implementation and registry.
      return SavedStateRegistryController(ownerImpl)
    }

    /**
     * Adds a [Recreator] observer to the `SavedStateRegistryOwner.lifecycle`.
     */
    private fun SavedStateRegistryOwner.attachObserver() {
      // A new Recreator is made on each call, so running this twice on one owner registers two
      // observers.
      lifecycle.addObserver(Recreator(this))
    }
  }
}
