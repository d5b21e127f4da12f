package com.jallenex.mobile.uicomponent.lrp.statusmessage

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.databinding.CxLrpTsnackbarLayoutBinding
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import java.lang.ref.WeakReference

/**
 * Status message banner shown at the top of the screen (the lrp "top snackbar"). It is made
 * like a Snackbar: [make] finds the window's container from any view, [show] slides the
 * [StatusMessageLayout] in and hides it again after the duration, [dismiss] slides it out.
 * One banner shows at a time: showing a new one removes the one on screen.
 *
 * Durations: [LENGTH_INDEFINITE] (-2) stays until dismissed, [LENGTH_SHORT] (-1),
 * [LENGTH_LONG] (0), any positive value is milliseconds.
 */
class CxLrpSnackbar private constructor(
    private val targetParent: ViewGroup,
    val view: StatusMessageLayout,
    private var duration: Int
) {
    private var text: CharSequence = ""
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { dismiss() }
    private var dismissing = false

    init {
        view.setOnAttachStateChangeListener(object : StatusMessageLayout.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // Removed from the window by other means (the activity went away): forget it.
                if (!isShown) {
                    onRemoved()
                }
            }
        })
    }

    val isShown: Boolean
        get() = view.parent != null && view.isShown && !dismissing

    fun setText(text: CharSequence?): CxLrpSnackbar {
        this.text = text ?: ""
        view.messageView?.text = this.text
        return this
    }

    fun setDuration(duration: Int): CxLrpSnackbar {
        this.duration = duration
        return this
    }

    fun getDuration(): Int = duration

    fun setBackgroundColor(@ColorInt color: Int): CxLrpSnackbar {
        view.setBackgroundColor(color)
        return this
    }

    /**
     * Shows [resId] as the leading icon of the message.
     */
    fun addIcon(@DrawableRes resId: Int): CxLrpSnackbar {
        view.messageIcon?.let {
            it.setImageResource(resId)
            it.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Colours the banner and sets its icon for the given kind of message.
     */
    fun setPromptThemBackground(type: StatusMessageType): CxLrpSnackbar {
        setBackgroundColor(ContextCompat.getColor(view.context, type.backgroundColor))
        addIcon(type.icon)
        return this
    }

    /**
     * Renders the message as html with links, and hands link clicks to [listener].
     */
    fun setHyperLinkListener(listener: BasicHyperlinkCallback?): CxLrpSnackbar {
        view.messageView?.setHtmlLinkText(text.toString(), true, true, callback = listener)
        return this
    }

    fun show() {
        current?.get()?.let {
            if (it !== this) {
                it.removeNow()
            }
        }
        current = WeakReference(this)
        dismissing = false
        handler.removeCallbacks(hideRunnable)
        if (view.parent == null) {
            val params = when (targetParent) {
                is CoordinatorLayout -> CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.TOP }
                is FrameLayout -> FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
                )
                else -> ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            targetParent.addView(view, params)
        }
        if (view.isLaidOut) {
            animateIn()
        } else {
            // Slide in once the banner has its height.
            view.setOnLayoutChangeListener(object : StatusMessageLayout.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int) {
                    this@CxLrpSnackbar.view.setOnLayoutChangeListener(null)
                    animateIn()
                }
            })
        }
    }

    fun dismiss() {
        handler.removeCallbacks(hideRunnable)
        if (view.parent == null || dismissing) {
            return
        }
        dismissing = true
        view.animate().cancel()
        view.animate()
            .translationY(-view.height.toFloat())
            .setDuration(ANIMATION_DURATION)
            .withEndAction { removeNow() }
            .start()
    }

    private fun animateIn() {
        view.translationY = -view.height.toFloat()
        view.animate()
            .translationY(0f)
            .setDuration(ANIMATION_DURATION)
            .withEndAction { scheduleHide() }
            .start()
    }

    private fun scheduleHide() {
        val timeout = when {
            duration == LENGTH_INDEFINITE -> return
            duration == LENGTH_SHORT -> SHORT_DURATION_MS
            duration == LENGTH_LONG -> LONG_DURATION_MS
            duration > 0 -> duration.toLong()
            else -> LONG_DURATION_MS
        }
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, timeout)
    }

    private fun removeNow() {
        handler.removeCallbacks(hideRunnable)
        view.animate().cancel()
        (view.parent as? ViewGroup)?.removeView(view)
        dismissing = false
        onRemoved()
    }

    private fun onRemoved() {
        if (current?.get() === this) {
            current = null
        }
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0

        private const val SHORT_DURATION_MS = 1500L
        private const val LONG_DURATION_MS = 2750L
        private const val ANIMATION_DURATION = 250L

        private var current: WeakReference<CxLrpSnackbar>? = null

        /**
         * Makes a banner for the window that holds [view], with [text] and [duration].
         */
        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): CxLrpSnackbar {
            val parent = findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            val layout = CxLrpTsnackbarLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return CxLrpSnackbar(parent, layout, duration).setText(text)
        }

        /**
         * The nearest CoordinatorLayout, else the window's content frame, else the outermost
         * FrameLayout met on the way up.
         */
        private fun findSuitableParent(start: View): ViewGroup? {
            var fallback: ViewGroup? = null
            var view: View? = start
            while (view != null) {
                if (view is CoordinatorLayout) {
                    return view
                }
                if (view is FrameLayout) {
                    if (view.id == android.R.id.content) {
                        return view
                    }
                    fallback = view
                }
                val parent = view.parent
                view = parent as? View
            }
            if (fallback == null && start is ViewGroup) {
                fallback = start
            }
            return fallback
        }
    }
}
