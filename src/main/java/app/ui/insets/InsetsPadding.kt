/*
 * Pads views by the system-bar window insets on the chosen sides, either on top of the padding the
 * view had when the listener was bound or in place of it. Each public helper picks sides and a
 * mode, then calls applyInsetsPaddingWithFlags. That function uses bindInsetsListener, which
 * captures the padding and margins once, installs the insets listener and triggers an inset pass
 * now or when the view attaches.
 */
package app.ui.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jallenex.mobile.basePresentation.BaseActivity

/**
 * Applies bottom-only padding to [BaseActivity] root content.
 */
internal fun BaseActivity.applyContentInsets() {
    // If the content frame is not found, no insets handling is installed.
    rootView.findViewById<ViewGroup>(android.R.id.content)?.applyBottomPaddingToExisting()
}
/**
 * Applies bottom-only padding to a view, added to its existing padding.
 */
public fun View.applyBottomPaddingToExisting() {
    applyInsetsPaddingWithFlags(applyBottom = true)
}
/**
 * Applies bottom-only padding to a view.
 */
public fun View.applyBottomPadding() {
    applyInsetsPaddingWithFlags(applyBottom = true, addToExistingPadding = false)
}
/**
 * Applies padding based on window insets using side-specific flags.
 */
public fun View.applyInsetsPaddingWithFlags(
    applyLeft: Boolean = false,
    applyTop: Boolean = false,
    applyRight: Boolean = false,
    applyBottom: Boolean = false,
    addToExistingPadding: Boolean = true
) = bindInsetsListener { v, insets, padding, margin ->
    v.applyInsetsPadding(applyLeft, applyTop, applyRight, applyBottom, addToExistingPadding, insets, padding, margin)
}

/**
 * With a bottom inset of 48 and a captured bottom padding of 16, adding gives 64 and replacing
 * gives 48. Sides that are not flagged get 0 inset.
 */
private fun View.applyInsetsPadding(
    left: Boolean,
    top: Boolean,
    right: Boolean,
    bottom: Boolean,
    addPaddingToExisted: Boolean,
    insets: WindowInsetsCompat,
    padding: Padding,
    margin: Margin
) {
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val l = if (left) systemBars.left else 0
    val t = if (top) systemBars.top else 0
    val r = if (right) systemBars.right else 0
    val b = if (bottom) systemBars.bottom else 0
    // Starts from the captured padding, not the current one, so repeated inset dispatches do not
    // keep stacking the same inset.
    if (addPaddingToExisted) {
        setPadding(
            padding.left + l,
            padding.top + t,
            padding.right + r,
            padding.bottom + b
        )
        return
    }
    setPadding(l, t, r, b)
}
/**
 * Applies top-only padding based on window insets.
 */
public fun View.applyTopPadding() {
    applyInsetsPaddingWithFlags(applyTop = true, addToExistingPadding = false)
}
/**
 * Returns the insets unchanged so child views still receive them. Calling this again replaces any
 * listener set earlier on the view.
 */
internal fun View.bindInsetsListener(block: (View, WindowInsetsCompat, Padding, Margin) -> Unit) {
    // Initial padding and margins are captured once, before any insets are applied
    val padding = getPadding()
    val margin = getMargins()
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, padding, margin)
        insets
    }
    requestInsetsWhenAttached()
}

internal fun View.getPadding() = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)

/**
 * Layout params without margins, or no params at all, give 0 for every side.
 */
internal fun View.getMargins() = Margin(
    left = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
)

/**
 * A detached view would not get the requested inset pass, so the request waits for attachment. The
 * one-shot listener removes itself after the first attach.
 */
internal fun View.requestInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
        return
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            v.requestApplyInsets()
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}
