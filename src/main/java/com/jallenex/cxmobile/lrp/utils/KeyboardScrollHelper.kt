/*
 * Keeps a focused view visible when the soft keyboard opens. On each global layout change it
 * measures the keyboard as the root view height minus the window's visible frame. ScrollView,
 * RecyclerView and NestedScrollView containers get a smooth scroll by the overlap. Any other
 * ViewGroup is moved up by stepping a negative top padding, which is stepped back when the
 * keyboard closes. Layout callbacks post their check with zero delay, and lastKeyBoardHeight lets
 * only height changes act. Build with create, optionally withOffset, then attachTo.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class KeyboardScrollHelper private constructor(private val activity: Activity) {

    /**
     * Last measured root-minus-visible height. Checks return early while it is unchanged, so
     * repeated layout passes with the same keyboard do nothing.
     */
    private var lastKeyBoardHeight = 0
    /**
     * Extra pixels added to every computed scroll distance. Zero unless withOffset is called.
     */
    private var offset: Int = 0

    companion object {
        /**
         * Pixels moved per padding animation step, with SCROLL_STEP_DELAY_TIME milliseconds
         * between steps.
         */
        const val SCROLL_STEP = 25
        /**
         * Pixel threshold for treating the height difference as an open keyboard.
         */
        const val KEYBOARD_HEIGHT = 300
        const val SCROLL_STEP_DELAY_TIME = 5L
        const val CONST_VALUE_0 = 0
        const val CONST_VALUE_1 = 1
        const val CONST_VALUE_2 = 2

        fun create(activity: Activity): KeyboardScrollHelper {
            return KeyboardScrollHelper(activity)
        }

        /**
         * Example: root 2000, visible frame 1200, so keypad 800. A TextView at y 1100 with height
         * 150 has its bottom at 1250, past 1200, giving delta 1250 - 1200 - status bar 40 + offset
         * 0 = 10.
         */
        fun scrollFocusedTextIntoView(viewGroup: ViewGroup, helper: KeyboardScrollHelper) {
            val rootView = viewGroup.rootView
            val totalHeight = rootView.height
            val r = Rect()
            viewGroup.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.bottom - r.top
            val keypadHeight = totalHeight - visibleHeight

            // The stored height updates even when the focus is not a TextView. A later focus
            // change at the same keyboard height therefore does not scroll.
            if (keypadHeight != helper.lastKeyBoardHeight) {
                helper.lastKeyBoardHeight = keypadHeight
                val focusedView = helper.activity.window.currentFocus

                if (keypadHeight > KEYBOARD_HEIGHT && focusedView is TextView) {
                    // Equals the visible frame height, since lastKeyBoardHeight was just set to
                    // keypadHeight.
                    val screenHeight = totalHeight - helper.lastKeyBoardHeight
                    val location = IntArray(2)
                    focusedView.getLocationOnScreen(location)
                    val editTextBottom = location[1] + focusedView.height

                    if (editTextBottom > screenHeight) {
                        val delta = (editTextBottom - screenHeight)
                            .minus(helper.getStatusBarHeight())
                            .plus(helper.offset)
                        helper.scrollByOffset(viewGroup, delta)
                    }
                }
            }
        }

        fun handleKeyboardVisibility(
            focusedView: View?,
            helper: KeyboardScrollHelper,
            parentView: ViewGroup
        ) {
            // With no explicit view, the activity's current focus is the one to reveal.
            val focusedViewConfirmed =
                focusedView ?: helper.activity.currentFocus

            val rootHeight = parentView.rootView.height
            val rect = Rect()
            parentView.getWindowVisibleDisplayFrame(rect)
            val keyboardHeight = rootHeight - (rect.bottom - rect.top)

            if (keyboardHeight == helper.lastKeyBoardHeight) return

            helper.lastKeyBoardHeight = keyboardHeight
            // Below 300 px the keyboard counts as closed and the padding is restored. At 300 or
            // more the view is revealed.
            if (keyboardHeight < KEYBOARD_HEIGHT) {
                helper.restorePaddingAnimated(parentView)
            } else {
                helper.scrollToRevealView(parentView, focusedViewConfirmed)
            }
        }

        fun postKeyboardVisibilityCheck(
            focusedView: View?,
            helper: KeyboardScrollHelper,
            group: ViewGroup
        ) {
            // Handler() binds to the calling thread's Looper, so the zero delay defers the check
            // until the current layout callback returns.
            Handler().postDelayed(
                { handleKeyboardVisibility(focusedView, helper, group) },
                CONST_VALUE_0.toLong()
            )
        }

        fun postScrollCheck(group: ViewGroup, helper: KeyboardScrollHelper) {
            Handler().postDelayed(
                { scrollFocusedTextIntoView(group, helper) },
                CONST_VALUE_0.toLong()
            )
        }
    }

    fun attachTo(viewGroup: ViewGroup, lastVisibleView: View?): KeyboardScrollHelper {
        when (viewGroup) {
            is ScrollView, is RecyclerView, is NestedScrollView -> {
                addScrollKeyboardLayoutListener(viewGroup)
            }

            else -> {
                addKeyboardLayoutListener(viewGroup, lastVisibleView)
            }
        }
        return this
    }

    fun addKeyboardLayoutListener(viewGroup: ViewGroup, lastVisibleView: View?) {
        viewGroup.viewTreeObserver.addOnGlobalLayoutListener {
            postKeyboardVisibilityCheck(lastVisibleView, this, viewGroup)
        }
    }

    fun addScrollKeyboardLayoutListener(viewGroup: ViewGroup) {
        viewGroup.viewTreeObserver.addOnGlobalLayoutListener {
            postScrollCheck(viewGroup, this)
        }
    }

    /**
     * Any other ViewGroup type is ignored here.
     */
    fun scrollByOffset(viewGroup: ViewGroup, reSizeLayoutHeight: Int) {
        when (viewGroup) {
            is ScrollView -> {
                viewGroup.smoothScrollBy(0, reSizeLayoutHeight)
            }

            is RecyclerView -> {
                viewGroup.smoothScrollBy(0, reSizeLayoutHeight)
            }

            is NestedScrollView -> {
                viewGroup.smoothScrollBy(0, reSizeLayoutHeight)
            }
        }
    }

    /**
     * Reads the platform dimen status_bar_height and falls back to 0 when the identifier is not
     * found.
     */
    fun getStatusBarHeight(): Int {
        val resourceId =
            activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelOffset(resourceId)
        } else {
            0
        }
    }

    /**
     * Precondition: lastVisibleView is non-null. The overlap is computed as in
     * scrollFocusedTextIntoView, and nothing happens unless it is positive.
     */
    fun scrollToRevealView(viewGroup: ViewGroup, lastVisibleView: View?) {
        val totalHeight = viewGroup.rootView.height
        val r = Rect()
        viewGroup.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.bottom - r.top
        val keypadHeight = totalHeight - visibleHeight
        val screenHeight = totalHeight - keypadHeight

        val location = IntArray(2)
        lastVisibleView!!.getLocationOnScreen(location)
        val editTextBottom = location[1] + lastVisibleView.height
        val reSizeLayoutHeight = Ref.IntRef()
        reSizeLayoutHeight.element = (editTextBottom - screenHeight)
            .minus(getStatusBarHeight())
            .plus(offset)

        if (reSizeLayoutHeight.element > 0) {
            // Counts a shift already applied through negative top padding. Example: overlap 100
            // with paddingTop -50 gives a target of 150, and stepping starts at 50. The runnable
            // then sets -75, -100, -125, -150 and -175, stopping once the step exceeds 150.
            val currentShift = maxOf(0, -viewGroup.paddingTop)
            reSizeLayoutHeight.element += currentShift
            val currentStep = Ref.IntRef().apply { element = currentShift }
            val runnable = ScrollOffsetRunnable(currentStep, viewGroup, reSizeLayoutHeight)
            Handler().postDelayed(runnable, 0L)
        }
    }

    fun restorePaddingAnimated(viewGroup: ViewGroup) {
        val paddingTop = viewGroup.paddingTop
        // Steps from the current top padding toward zero, for example -175, -150 … -25, 0. Each
        // setPadding also zeroes the left, right and bottom padding.
        val currentStep = Ref.IntRef().apply { element = paddingTop }
        val runnable = ScrollBackRunnable(viewGroup, currentStep)
        Handler().postDelayed(runnable, 0L)
    }

    /**
     * Builder-style setter that returns this, so it chains between create and attachTo.
     */
    fun withOffset(offset: Int): KeyboardScrollHelper {
        this.offset = offset
        return this
    }

    class ScrollOffsetRunnable(
        private val currentStep: Ref.IntRef,
        private val viewGroup: ViewGroup,
        private val reSizeLayoutHeight: Ref.IntRef
    ) : Runnable {
        /**
         * Re-posts itself every SCROLL_STEP_DELAY_TIME ms while the target is still at least the
         * current step. The shared IntRef holds the progress between runs.
         */
        override fun run() {
            currentStep.element += SCROLL_STEP
            viewGroup.setPadding(0, -currentStep.element, 0, 0)
            if (reSizeLayoutHeight.element >= currentStep.element) {
                Handler().postDelayed(this, SCROLL_STEP_DELAY_TIME)
            }
        }
    }

    class ScrollBackRunnable(
        private val viewGroup: ViewGroup,
        private val currentStep: Ref.IntRef
    ) : Runnable {
        /**
         * Applies the current value first, then advances by SCROLL_STEP and reposts only while
         * that value was negative.
         */
        override fun run() {
            val currentTopPadding = currentStep.element
            viewGroup.setPadding(0, currentTopPadding, 0, 0)
            if (currentStep.element < 0) {
                currentStep.element += SCROLL_STEP
                Handler().postDelayed(this, SCROLL_STEP_DELAY_TIME)
            }
        }
    }
}
