/*
 * Creates a ViewModel through whichever create overload the given factory actually implements. It
 * tries the KClass form first, then Class with extras, then plain Class, moving on only after an
 * AbstractMethodError.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactoryHelper {

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <VM : ViewModel> createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<VM>,
        extras: CreationExtras
    ): VM =
        try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                // Extras are dropped on this last path, and any other exception from any overload
                // propagates unchanged.
                factory.create(modelClass.java)
            }
        }
}
