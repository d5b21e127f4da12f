@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.lanvotro.instrument.internal

import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.Recomposer

/**
 * Extracts the composition and its [Recomposer] from Compose host [View]s.
 *
 * Extraction chain:
 *   View keyed tags (mKeyedTags)
 *     → [findComposition] (first composition among the tag values)
 *     → [unwrapComposition] (strips a WrappedComposition to its original)
 *     → [getComposer] (the composition's [Composer])
 *     → the composer's parentContext (the [Recomposer])
 */
object ComposeViewHelper {

    /**
     * Extracts the [Recomposer] from a Compose View.
     *
     * @return The [Recomposer] from this view's composition, or null if it cannot be found.
     */
    @JvmStatic
    fun getRecomposer(view: View): Recomposer? {
        // A view without keyed tags or a composition gives null here, and null is returned all the
        // way down the chain.
        val compositionRaw =
            findComposition(ReflectionUtils.getFieldValue(view, View::class.java, "mKeyedTags") as SparseArray<*>?)
        val composition = unwrapComposition(compositionRaw)
        val composer = composition.getComposer()
        // Null unless the composer's parentContext is actually a Recomposer.
        return ReflectionUtils.getFieldValue(composer, "parentContext") as? Recomposer
    }

    /**
     * Returns the composition attached to this Compose view, unwrapping
     * WrappedComposition if present.
     *
     * @param view Compose view host.
     * @return Composition instance, or null.
     */
    @JvmStatic
    fun getComposition(view: View): Composition? {
        return unwrapComposition(
            findComposition(ReflectionUtils.getFieldValue(view, View::class.java, "mKeyedTags") as SparseArray<*>?)
        )
    }

    /**
     * If [composition] is a WrappedComposition, unwraps
     * it to the original composition. Otherwise returns it as-is.
     */
    private fun unwrapComposition(composition: Composition?): Composition? {
        return composition?.let {
            // Detection goes by simple class name, so a renamed wrapper class would be passed
            // through unwrapped.
            if (it::class.java.simpleName == "WrappedComposition") {
                ReflectionUtils.getFieldValue(composition, "original") as Composition?
            } else composition
        }
    }

    /**
     * Scans a [android.util.SparseArray] for the first composition value.
     * If none is available -> returns `null`.
     */
    private fun findComposition(sparseArray: android.util.SparseArray<*>?): Composition? {
        if (sparseArray != null) {
            // Tag values are scanned in index order, and the first composition found wins.
            for (i in 0 until sparseArray.size()) {
                sparseArray.valueAt(i).let {
                    if (it is Composition) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the [Composer] attached to this composition.
     *
     * @return The [Composer], or null.
     */
    @JvmStatic
    fun Composition?.getComposer(): Composer? =
        this?.let { ReflectionUtils.getFieldValue(it, CompositionImpl::class.java, "composer") as? Composer }
}
