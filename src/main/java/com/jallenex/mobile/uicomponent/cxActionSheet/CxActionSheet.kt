/*
 * Holds an action sheet's settings through chained setters, and build hands this same instance to
 * the fragment factory. makeBgBlurry builds a full-screen transparent popup that wraps the shared
 * blur view, shows it at the top of the decor view, then captures and shows the blur.
 * dismissBlurry fades the blur and, 300 ms later on the main thread, force-closes the popup.
 * CustomPopupWindow reroutes ordinary dismiss calls through its callback into dismissBlurry, so
 * outside touches or back presses also get the fade. Its callers depend on two pieces of state:
 * mPopupWindow and the coroutine scope formed from Main plus job.
 */
package com.jallenex.mobile.uicomponent.cxActionSheet

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.jallenex.mobile.uicomponent.BaseCxBlurView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CxActionSheet(private val mActivity: Activity): CoroutineScope {
    companion object {
        private const val DEFAULT_RESOURCE = -1
    }

    interface ActionSheetDataOnClickListener {
        fun onActionSheetContentClickClick(index: Int)
    }

    private var mPopupWindow: CustomPopupWindow? = null
    /**
     * Read at construction, so the activity's window must already exist.
     */
    private val mParent = mActivity.window.decorView
    var maxHeight: Int = 0
    /**
     * One blur view is reused across shows; initView detaches it from any earlier parent first,
     * because addView throws when a view already has a parent.
     */
    var blurView = BaseCxBlurView(mActivity)
    var isOpen = false
    var cancelableOnTouchOutside = false
    private val job = Job()
    /**
     * -1 means no color set; clearResource resets both colors to it.
     */
    var closeTextColor = DEFAULT_RESOURCE
    var bgColor = DEFAULT_RESOURCE
    var blurViewColor = Color.BLACK
    var cancelText = ""
    var onCloseClickListener: View.OnClickListener? = View.OnClickListener {
        dismissBlurry()
    }
    var onCancelListener: View.OnClickListener? = View.OnClickListener {
        dismissBlurry()
    }

    @SuppressLint("InflateParams", "ResourceAsColor")
    private fun initView() {
        val blurViewLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        blurView.layoutParams = blurViewLp
        blurView.changeBlurBackGround(blurViewColor)
        val llP = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        llP.gravity = Gravity.CENTER
        val ll = LinearLayout(mActivity)
        ll.layoutParams = llP
        ll.orientation = LinearLayout.VERTICAL
        (blurView.parent as? ViewGroup)?.removeView(blurView)
        ll.addView(blurView)
        // With clipping off, the full-screen popup may extend past the screen bounds.
        mPopupWindow = CustomPopupWindow(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT).apply { isClippingEnabled = false }

        mPopupWindow?.also {
            it.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            it.contentView = ll
            it.isFocusable = true
            it.isTouchable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.isOutsideTouchable = true
            // With a callback set, CustomPopupWindow.dismiss never closes the window directly; it
            // always runs dismissBlurry, which closes it later.
            it.callback = object : CustomPopupWindow.CustomPopupWindowCallback {
                override fun onDismiss() {
                    dismissBlurry()
                }
            }
        }

        blurView.setOnClickListener {
            // A tap on the blur needs three conditions: a popup exists, outside cancelling is
            // allowed, and isOpen is true.
            if (mPopupWindow != null && mPopupWindow!!.isCanCancelOutSide && isOpen) {
                dismissBlurry()
            }
        }
    }

    fun setOnCancelListener(onCancelListener: View.OnClickListener?): CxActionSheet {
        this.onCancelListener = onCancelListener
        return this
    }

    fun setBlurViewColor(blurColor : Int): CxActionSheet {
        this.blurViewColor = blurColor
        return this
    }

    fun setCancelTextColor(cancelColor: Int): CxActionSheet {
        closeTextColor = cancelColor
        return this
    }

    fun setBackgroundColor(bgColor: Int): CxActionSheet {
        this.bgColor = bgColor
        return this
    }

    fun setOnCloseListener(onCloseClickListener: View.OnClickListener?): CxActionSheet {
        this.onCloseClickListener = onCloseClickListener
        return this
    }

    fun setMaxHeight(height: Int): CxActionSheet {
        this.maxHeight = height
        return this
    }

    fun setCancelableOnTouchOutside(cancelable: Boolean): CxActionSheet {
        this.cancelableOnTouchOutside = cancelable
        return this
    }

    fun setCancelText(text: String): CxActionSheet {
        this.cancelText = text
        return this
    }

    fun build(): CxActionSheetFragment {
        return CxActionSheetFragment.newInstance(this)
    }

    /**
     * Resets only the two colors; listeners, text and height keep their values.
     */
    fun clearResource() {
        closeTextColor = DEFAULT_RESOURCE
        bgColor = DEFAULT_RESOURCE
    }

    fun dismissBlurry() {
        if (mPopupWindow != null) {
            blurView.dismissBlurView()
            // The 300 ms delay lets the blur dismissal run before the window goes. forceDismiss is
            // used because plain dismiss would loop back here through the callback.
            launch(Dispatchers.Main) {
                delay(300)
                mPopupWindow?.forceDismiss()
            }
        }
    }

    fun makeBgBlurry() {
        // Must come first: showing needs the popup that initView creates.
        initView()
        if (mPopupWindow != null) {
            mPopupWindow!!.showAtLocation(mParent,
                    Gravity.TOP, 0, 0)
            // The blur is captured from the same decor view that the popup covers.
            blurView.initCaptureBlur(captureView = mParent)
            blurView.showBlurView()
        }
    }

    class CustomPopupWindow(
            width: Int,
            height: Int
    ) : PopupWindow(width, height) {
        var isCanCancelOutSide = true
        var callback: CustomPopupWindowCallback? = null

        /**
         * When isCanCancelOutSide is false, dismiss does nothing, and only forceDismiss can close
         * the window.
         */
        override fun dismiss() {
            if (isCanCancelOutSide) {
                if (callback != null) {
                    callback!!.onDismiss()
                } else {
                    super.dismiss()
                }
            }
        }

        /**
         * Calls PopupWindow's own dismiss, skipping both the flag check and the callback.
         */
        fun forceDismiss() {
            // 确保强制dismiss
            super.dismiss()
        }

        interface CustomPopupWindowCallback {
            fun onDismiss()
        }
    }

    /**
     * Coroutines launched on this scope run on the main thread under job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
