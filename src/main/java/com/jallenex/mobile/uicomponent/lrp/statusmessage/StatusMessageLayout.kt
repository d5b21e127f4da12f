/*
 * Inflates a status message row (a message icon, a Lottie loading animation and a text view)
 * directly into this LinearLayout and exposes those three child views as public properties. It
 * passes window attach and detach events, and layout bound changes, to two listener interfaces
 * declared in this class. Each listener is held in a single field. The mReportedHidden flag links
 * window visibility to the attach callbacks: hiding the window reports a detach, and a later
 * VISIBLE reports an attach only when a hide was reported and the view is still attached.
 */
package com.jallenex.mobile.uicomponent.lrp.statusmessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.jallenex.mobile.uicomponent.databinding.CxLrpStatusMessageTopBinding

class StatusMessageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Assigned once in init by inflating with this view as the parent, so the child views become
     * children of this layout.
     */
    private var binding: CxLrpStatusMessageTopBinding
    /**
     * These are public and mutable; callers may replace them, and onFinishInflate resets them from
     * the binding.
     */
    var messageIcon: ImageView? = null
    var loadingIcon: LottieAnimationView? = null
    var messageView: TextView? = null

    private var mOnAttachStateChangeListener: OnAttachStateChangeListener? = null
    private var mOnLayoutChangeListener: OnLayoutChangeListener? = null
    /**
     * True after a window hide has been reported as a detach and before the matching re-attach;
     * this prevents an attach report on a VISIBLE change that had no hide before it.
     */
    private var mReportedHidden = false

    init {
        // A clickable view consumes touches, so taps on the message do not pass through to views
        // behind it.
        isClickable = true
        binding = CxLrpStatusMessageTopBinding.inflate(LayoutInflater.from(context), this)
        messageIcon = binding.messageIcon
        loadingIcon = binding.loadingIcon
        messageView = binding.messageText
        // ViewCompat.setAccessibilityLiveRegion and setImportantForAccessibility are called on this view with 1 before any child is
        // touched.
        ViewCompat.setAccessibilityLiveRegion(this, 1)
        ViewCompat.setImportantForAccessibility(this, 1)
    }

    /**
     * Replaces any listener set earlier; passing null stops the callbacks.
     */
    fun setOnAttachStateChangeListener(listener: OnAttachStateChangeListener?) {
        mOnAttachStateChangeListener = listener
    }

    fun setOnLayoutChangeListener(onLayoutChangeListener: OnLayoutChangeListener?) {
        mOnLayoutChangeListener = onLayoutChangeListener
    }

    /**
     * A real attach clears any pending hide so that a stale flag cannot cause an extra attach
     * report later.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mReportedHidden = false
        mOnAttachStateChangeListener?.onViewAttachedToWindow(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOnAttachStateChangeListener?.onViewDetachedFromWindow(this)
    }

    /**
     * This runs only when the view is inflated from XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The public view references are set from the binding once the layout is inflated.
        messageIcon = binding.messageIcon
        loadingIcon = binding.loadingIcon
        messageView = binding.messageText
    }

    /**
     * The bounds are relative to the parent and are reported only when they changed.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            mOnLayoutChangeListener?.onLayoutChange(this, l, t, r, b)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // A hidden window is reported to the listener as a detach
        if (visibility == INVISIBLE || visibility == GONE) {
            mReportedHidden = true
            mOnAttachStateChangeListener?.onViewDetachedFromWindow(this)
        } else if (visibility == VISIBLE && mReportedHidden && isAttachedToWindow) {
            mReportedHidden = false
            mOnAttachStateChangeListener?.onViewAttachedToWindow(this)
        }
    }

    interface OnAttachStateChangeListener {
        fun onViewAttachedToWindow(v: View)
        fun onViewDetachedFromWindow(v: View)
    }

    interface OnLayoutChangeListener {
        fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int)
    }
}
