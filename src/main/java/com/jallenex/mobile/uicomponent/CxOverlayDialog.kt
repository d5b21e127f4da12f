/*
 * Shows a bottom-anchored overlay dialog with title, link-capable content, up to two buttons and a
 * close icon, hosted in a PopupWindow subclass. The constructor inflates the layout and looks up
 * every view, so setters that style views take effect at once. The title, content, button-text,
 * close-hide and hyperlink-callback setters only store values, and those values are read when
 * build() or buildPanelAboveViewRoot() applies them and shows the popup with enter animations.
 * Every close path (close icon, back key, the popup's own dismiss) goes through dismiss(), which
 * plays the exit animations and only then calls forceDismiss.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView

import androidx.core.content.ContextCompat

import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

import kotlin.math.roundToInt

/**
 * The constructor runs initView through the init block, so all view fields are assigned before any
 * setter can be called; mViewRoot is the anchor for both show methods.
 */
class CxOverlayDialog
constructor(private val mContext: Context, private val mViewRoot: View) {

    private var mPopupWindow: CustomPopupWindow? = null
    private var mLlRoot: LinearLayout? = null
    private var mRlDialogLayout: CustomRelativeLayout? = null
    private var mLlDialogContainer: LinearLayout? = null
    private var mCtvTitle: CustomTextView? = null
    private var mCtvContent: CustomTextView? = null
    private var mSvContent: ScrollView? = null
    private var mCtvLeftBtn: CustomTextView? = null
    private var mCtvRightBtn: CustomTextView? = null
    private var llBtnGroup: LinearLayout? = null
    private var mIvClose: ImageView? = null
    private var mIvRemarkIcon: ImageView? = null
    private var mVOutsideMaskShadow: View? = null
    private var mVTopShadow: View? = null

    private var titleStr: String = ""
    private var contentStr: String = ""
    private var leftBtnStr: String = ""
    private var rightBtnStr: String = ""
    private var isCloseButtonHide = false
    // Stored by setOutSideShadowAlpha alongside the background change it makes.
    private var mOutsideMaskShadowAlpha: Float = 0.7f

    private var mDialogType: Int = 0
    private var hyperlinkCallback: BasicHyperlinkCallback? = null
    private var mDialogListener: CxOverlayDialogListener? = null

    // Button clicks only notify this listener and never close the dialog, so an implementation
    // must call dismiss() itself if the click should close it.
    interface CxOverlayDialogListener {
        fun onLeftButtonClick(dialog: CxOverlayDialog)
        fun onRightButtonClick(dialog: CxOverlayDialog)
    }

    companion object {
        /**
         * setDialogType treats any value other than DIALOG_TYPE_ERROR or DIALOG_TYPE_INFO as this
         * normal alert style.
         */
        const val DIALOG_TYPE_NORMAL_ALERT = 0 // General icon with white background
        const val DIALOG_TYPE_ERROR = 1 // Error icon with red background
        const val DIALOG_TYPE_INFO = 2 // Info icon with white background

        const val DIALOG_POSITION_TOP = 1000
        const val DIALOG_POSITION_BOTTOM = 1001
    }

    private fun getScreenWidth(): Int {
        // Used only to size the two buttons in setupButtons.
        val wm: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    private fun initView() {
        mLlRoot = LayoutInflater.from(mContext).inflate(R.layout.cx_overlay_dialog, null) as LinearLayout
        // Full width and content height; SOFT_INPUT_ADJUST_RESIZE lets the window resize when the
        // soft keyboard opens.
        mPopupWindow = CustomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mPopupWindow?.contentView = mLlRoot
        val dw = ColorDrawable(Color.TRANSPARENT)
        mPopupWindow?.setBackgroundDrawable(dw)
        // Focus is needed for the content view to receive the back key handled by the key listener
        // below.
        mPopupWindow?.isFocusable = true
        mPopupWindow?.isTouchable = true
        mPopupWindow?.isOutsideTouchable = false

        mRlDialogLayout = mLlRoot?.findViewById<CustomRelativeLayout>(R.id.rlOverlayDialog)
        // Default size limit; a later setDialogMaxRatio or setDialogMaxHeight call replaces it.
        setDialogMaxRatio(0.5f)

        mLlDialogContainer = mLlRoot?.findViewById<LinearLayout>(R.id.llOverlayDialogContainer)

        // These two backgrounds plus the visible mask view and hidden top shadow are the same
        // state setCanCancelOutside(false) sets, so a new dialog starts with the dimmed mask.
        mLlRoot?.setBackgroundResource(R.color.cx_remark_panel_outside_shadow)
        mLlDialogContainer?.setBackgroundResource(R.color.cx_remark_panel_outside_shadow)


        mCtvTitle = mLlRoot?.findViewById<CustomTextView>(R.id.ctvRemarkTitle)
        mCtvContent = mLlRoot?.findViewById<CustomTextView>(R.id.ctvRemarkContent)
        mSvContent = mLlRoot?.findViewById<ScrollView>(R.id.svRemarkContent)
        mCtvLeftBtn = mLlRoot?.findViewById<CustomTextView>(R.id.ctvLeftBtn)
        mCtvRightBtn = mLlRoot?.findViewById<CustomTextView>(R.id.ctvRightBtn)
        llBtnGroup = mLlRoot?.findViewById<LinearLayout>(R.id.llBtnGroup)
        mIvClose = mLlRoot?.findViewById<ImageView>(R.id.ivClose)
        mIvRemarkIcon = mLlRoot?.findViewById<ImageView>(R.id.ivRemarkIcon)
        mVOutsideMaskShadow = mLlRoot?.findViewById<View>(R.id.vOverlayDialogOutsideMaskShadow)
        mVOutsideMaskShadow?.visibility = View.VISIBLE
        mVTopShadow = mLlRoot?.findViewById<View>(R.id.vOverlayDialogTopShadow)
        mVTopShadow?.visibility = View.GONE

        // Returning true for the back key consumes it, so the closing goes through the animated
        // dismiss() instead of default handling.
        mPopupWindow?.contentView?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }

        // Setting this callback makes CustomPopupWindow.dismiss defer to our dismiss() instead of
        // closing immediately.
        mPopupWindow?.callback = object : CustomPopupWindow.CustomPopupWindowCallback  {
            override fun onDismiss() {
                // Any system dismiss the popup accepts (back, or an outside touch only when
                // isCanCancelOutSide is true) is redirected here so the close still plays the exit animation.
                dismiss()
            }
        }

    }

    // Reads titleStr, contentStr and hyperlinkCallback, so setTitle, setContent and
    // setHyperlinkCallback must be called before build for their values to appear.
    private fun setupContent() {
        if (!TextUtils.isEmpty(titleStr)) {
            mCtvTitle?.text = titleStr
        }
        else {
            mCtvTitle?.visibility = View.GONE
        }
        // The movement method is what makes the link spans in the content respond to taps.
        mCtvContent?.movementMethod = LinkMovementMethod.getInstance()
        if (!TextUtils.isEmpty(contentStr)) {
            // The content is handed to HTMLLinkFormatter together with the text view, with
            // underlines turned off and the stored hyperlink callback attached.
            HTMLLinkFormatter(mContext, contentStr, mCtvContent, true)
                    .setHyperlinkCallback(hyperlinkCallback)
                    .isDisplayUnderline(false)
                    .init()
        }
        else {
            mCtvContent?.visibility = View.GONE
        }
    }

    private fun setupButtons() {
        // Each button gets 38% of the screen width, for example 1080 px gives (1080 *
        // 0.38).toInt() = 410 px.
        mCtvLeftBtn?.width = (getScreenWidth() * 0.38).toInt()
        mCtvRightBtn?.width = (getScreenWidth() * 0.38).toInt()

        // If at least one label is set, the group stays; an empty label makes its button INVISIBLE
        // rather than GONE so it still holds its space and the other button keeps its position.
        // Only when both labels are empty is the whole group removed.
        if (!TextUtils.isEmpty(leftBtnStr) || !TextUtils.isEmpty(rightBtnStr)) {
            mCtvLeftBtn?.text = leftBtnStr
            mCtvLeftBtn?.visibility = if (TextUtils.isEmpty(leftBtnStr)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            // Disabling as well as hiding keeps an invisible button from receiving clicks.
            mCtvLeftBtn?.isEnabled = !TextUtils.isEmpty(leftBtnStr)
            mCtvRightBtn?.text = rightBtnStr
            mCtvRightBtn?.visibility = if (TextUtils.isEmpty(rightBtnStr)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            mCtvRightBtn?.isEnabled = !TextUtils.isEmpty(rightBtnStr)
        }
        else {
            llBtnGroup?.visibility = View.GONE
        }
        // INVISIBLE keeps the icon's layout space, and disabling stops clicks on it.
        mIvClose?.visibility = if (isCloseButtonHide) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        mIvClose?.isEnabled = !isCloseButtonHide
    }

    // Listeners are attached again on every build, replacing the earlier ones, and they read
    // mDialogListener when clicked, so setDialogListener may be called after build.
    private fun setupListeners() {
        mCtvLeftBtn?.setOnClickListener {
            it.let { mDialogListener?.onLeftButtonClick(this) }
        }
        mCtvRightBtn?.setOnClickListener {
            it.let { mDialogListener?.onRightButtonClick(this) }
        }
        mIvClose?.setOnClickListener {
            it.let { dismiss() }
        }
    }

    init {
        initView()
    }

    // Applies stored content, buttons and listeners, then shows at the bottom of the root view's
    // window; if the popup is already showing, only the content is reapplied.
    fun build() {
        setupContent()
        setupButtons()
        setupListeners()
        show()
    }

    // Same as build but places the popup relative to mViewRoot through showAboveViewRoot.
    fun buildPanelAboveViewRoot(reviseYOffset: Int) {
        setupContent()
        setupButtons()
        setupListeners()
        showAboveViewRoot(reviseYOffset)
    }

    // Does nothing unless the popup is showing. The mask fade and the container slide start
    // together, but only the container animation's end closes the window, so the view stays until
    // the exit animation finishes.
    fun dismiss() {
        val popupWindow = mPopupWindow
        if (popupWindow?.isShowing == true) {
            mLlRoot?.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_window_mask_shadow_out))
            // Listen to the last animation to close the popup window
            val animOut = AnimationUtils.loadAnimation(mContext, R.anim.pop_window_out)
            animOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // forceDismiss bypasses the callback; calling popupWindow.dismiss() here would
                    // route back into this method and start the animation again.
                    popupWindow.forceDismiss()
                }
                override fun onAnimationStart(animation: Animation) {}
            })

            mLlDialogContainer?.startAnimation(animOut)
        }
    }

    // Scales by display density and rounds, for example 10 dp at density 2.75 gives 27.5, which
    // roundToInt makes 28.
    fun dpToPx(dp: Int): Int {
        val displayMetrics: DisplayMetrics = mContext.getResources().getDisplayMetrics()
        return (dp * displayMetrics.density).roundToInt()
    }

    fun getContentStr(): String {
        return contentStr
    }

    fun getLeftButtonStr(): String {
        return leftBtnStr
    }

    fun getRightBottonStr(): String {
        return rightBtnStr
    }

    fun getTitleStr(): String {
        return titleStr
    }

    // Applies to the dialog panel, not the outer mask; setDialogType calls this as well, so a
    // later setBackground call overrides the type's color.
    fun setBackground(resId: Int): CxOverlayDialog {
        mRlDialogLayout?.setBackgroundResource(resId)
        return this
    }

    // When outside cancel is allowed the mask becomes transparent and the top shadow shows
    // instead; otherwise the dimmed mask is restored. The flag also decides whether
    // CustomPopupWindow's touch interceptor swallows outside touches.
    fun setCanCancelOutside(isCanCancelOutside: Boolean): CxOverlayDialog {
        mPopupWindow?.isCanCancelOutSide = isCanCancelOutside
        if (isCanCancelOutside) {
            mLlRoot?.setBackgroundResource(R.color.transparent)
            mLlDialogContainer?.setBackgroundResource(R.color.transparent)
            mVOutsideMaskShadow?.visibility = View.GONE
            mVTopShadow?.visibility = View.VISIBLE
        }
        else {
            mLlRoot?.setBackgroundResource(R.color.cx_remark_panel_outside_shadow)
            mLlDialogContainer?.setBackgroundResource(R.color.cx_remark_panel_outside_shadow)
            mVOutsideMaskShadow?.visibility = View.VISIBLE
            mVTopShadow?.visibility = View.GONE
        }
        return this
    }

    fun setContainerMarginBottom(marginBottom: Int): CxOverlayDialog {
        // Requires the container's layout params to be LinearLayout.LayoutParams; the cast fails
        // otherwise.
        val params: LinearLayout.LayoutParams = mLlDialogContainer?.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = marginBottom
        mLlDialogContainer?.layoutParams = params
        return this
    }

    fun setCloseButtonHide(isCloseButtonHide: Boolean): CxOverlayDialog {
        this.isCloseButtonHide = isCloseButtonHide
        return this
    }

    fun setContent(content: String): CxOverlayDialog {
        contentStr = content
        return this
    }

    fun setDialogListener(dialogListener: CxOverlayDialogListener): CxOverlayDialog {
        this.mDialogListener = dialogListener
        return this
    }

    // Delegates to CustomRelativeLayout; initView applies 0.5 as the default.
    fun setDialogMaxRatio(maxRatio: Float): CxOverlayDialog {
        mRlDialogLayout?.setLayoutMaxRatio(maxRatio)
        return this
    }

    fun setDialogMaxHeight(maxHeight: Float): CxOverlayDialog {
        mRlDialogLayout?.setLayoutMaxHeight(maxHeight)
        return this
    }

    // Sets the icon and panel background immediately, so call it before setBackground or
    // setRemarkIcon when you want those to win.
    fun setDialogType(dialogType: Int): CxOverlayDialog {
        mDialogType = dialogType
        when (dialogType) {
            DIALOG_TYPE_ERROR -> {
                setRemarkIcon(R.drawable.icon_general_error)
                setBackground(R.color.cx_remark_msg_bg_red)
            }
            DIALOG_TYPE_INFO -> {
                setRemarkIcon(R.drawable.icon_general_information_black)
                setBackground(R.color.cx_white)
            }
            else -> {
                setRemarkIcon(R.drawable.icon_general_alert)
                setBackground(R.color.cx_white)
            }
        }
        return this
    }

    fun setHyperlinkCallback(hyperlinkCallback: BasicHyperlinkCallback): CxOverlayDialog {
        this.hyperlinkCallback = hyperlinkCallback
        return this
    }

    // The two flags move opposite ways: true keeps the mask blocking outside touches and leaves
    // the popup focusable, while false allows outside cancel and makes the popup non-focusable,
    // which also stops the back-key listener from receiving keys.
    fun setIsMaskTouchable(maskTouchable: Boolean): CxOverlayDialog {
        setCanCancelOutside(!maskTouchable)
        mPopupWindow?.isFocusable = maskTouchable
        return this
    }

    fun setLeftBtnBackground(resId: Int): CxOverlayDialog {
        mCtvLeftBtn?.setBackgroundResource(resId)
        return this
    }

    fun setLeftBtnStr(leftBtnStr: String): CxOverlayDialog {
        this.leftBtnStr = leftBtnStr
        return this
    }

    fun setLeftBtnTextColor(resId: Int): CxOverlayDialog {
        mCtvLeftBtn?.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    fun setOutSideShadowAlpha(alpha: Float): CxOverlayDialog {
        mOutsideMaskShadowAlpha = alpha
        // Replaces the root's background with black at the given alpha (0 to 1), overriding the
        // color resource that setCanCancelOutside last set.
        mLlRoot?.setBackgroundColor(Color.argb(alpha, 0f, 0f, 0f))
        return this
    }

    fun setRemarkIcon(resId: Int): CxOverlayDialog {
        mIvRemarkIcon?.setImageResource(resId)
        return this
    }

    fun setRightBtnBackground(resId: Int): CxOverlayDialog {
        mCtvRightBtn?.setBackgroundResource(resId)
        return this
    }

    fun setRightBtnStr(rightBtnStr: String): CxOverlayDialog {
        this.rightBtnStr = rightBtnStr
        return this
    }

    fun setRightBtnTextColor(resId: Int): CxOverlayDialog {
        mCtvRightBtn?.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    fun setTitle(title: String): CxOverlayDialog {
        titleStr = title
        return this
    }

    // The isShowing guard stops a second show call from restarting the enter animations on a
    // visible dialog.
    fun show() {
        mPopupWindow?.takeIf { !it.isShowing }?.also {
            it.showAtLocation(mViewRoot, Gravity.BOTTOM, 0, 0)
            mLlRoot?.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_window_mask_shadow_in))
            val animIn = AnimationUtils.loadAnimation(mContext, R.anim.pop_window_in)
            mLlDialogContainer?.startAnimation(animIn)
        }
    }

    fun showAboveViewRoot(reviseYOffset: Int) {
        mPopupWindow?.takeIf { !it.isShowing }?.also {
            // showAsDropDown puts the popup's top below the anchor's bottom, so subtracting the
            // anchor's measured height moves it up to the anchor's top, and reviseYOffset lifts it
            // further. For example, a 200 px anchor with reviseYOffset 30 gives yoff -230, which
            // is 30 px above the anchor's top. mViewRoot must already be measured.
            it.showAsDropDown(mViewRoot, 0, -mViewRoot.measuredHeight - reviseYOffset)
            mLlRoot?.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_window_mask_shadow_in))
            val animIn = AnimationUtils.loadAnimation(mContext, R.anim.pop_window_in)
            mLlDialogContainer?.startAnimation(animIn)
        }
    }


    // A PopupWindow whose dismiss can be redirected through a callback and whose outside touches
    // can be blocked, with forceDismiss as the direct way to close it.
    class CustomPopupWindow(width: Int, height: Int) : PopupWindow(width, height) {
        var isCanCancelOutSide = false
        var callback: CustomPopupWindowCallback? = null

        init {
            // Outside touches are consumed here while cancelling outside is off, so they never reach dismiss
            setTouchInterceptor { v, event ->
                !isCanCancelOutSide && (event.action == MotionEvent.ACTION_OUTSIDE ||
                        (event.action == MotionEvent.ACTION_DOWN &&
                                (event.x < 0 || event.y < 0 || event.x >= v.width || event.y >= v.height)))
            }
        }

        interface CustomPopupWindowCallback {
            fun onDismiss()
        }

        /**
         * Has the same effect as assigning the callback property directly.
         */
        fun setCustomPopupWindowCallback(c: CustomPopupWindowCallback) {
            callback = c
        }

        // Outside touches only get here when cancelling outside is allowed; defers to the callback when one is set
        override fun dismiss() {
            if (callback == null) {
                forceDismiss()
                return
            }
            else {
                callback?.onDismiss()
            }
        }

        /**
         * Always closes right away by calling PopupWindow.dismiss, whether or not a callback is
         * set.
         */
        fun forceDismiss() {
            super.dismiss()
        }
    }

}
