package com.jallenex.mobile.uicomponent

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.databinding.CxBlurDialogBinding

/**
 * Modal dialog over a blurred copy of the screen: a title, a content text and up to two
 * buttons. Built with the setters, then shown with [show]; [dismiss] plays the exit animation
 * before the window closes. A tap outside the dialog closes it only when
 * [setCanCancelOutside] allowed it, and then tells the [CxOutsideViewListener].
 */
class CxBlurDialog @JvmOverloads constructor(
    private val activity: Activity,
    private val style: CXStyle = CXStyle.ORIGINAL_STYLE
) {

    interface CxBlurDialogListener {
        fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog)
        fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog)
        fun onStandaloneLinkClick(cxBlurDialog: CxBlurDialog) {}
    }

    interface CxOutsideViewListener {
        fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog)
    }

    private val binding: CxBlurDialogBinding = CxBlurDialogBinding.inflate(LayoutInflater.from(activity))
    private val popupWindow = CustomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    private var title: String = ""
    private var content: String = ""
    private var secondaryContent: String = ""
    private var primaryBtnStr: String = ""
    private var secondaryBtnStr: String = ""
    private var primaryBtnTheme: String? = null
    private var blurColor: Int = Color.BLACK
    private var blurOpacity: Int = DEFAULT_OPACITY
    private var dialogListener: CxBlurDialogListener? = null
    private var outsideListener: CxOutsideViewListener? = null

    init {
        popupWindow.contentView = binding.root
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = false
        popupWindow.isClippingEnabled = false
        popupWindow.callback = object : CustomPopupWindow.CustomPopupWindowCallback {
            override fun onDismiss() {
                dismiss()
            }
        }
        // A tap on the blurred area outside the dialog box.
        binding.root.setOnClickListener {
            if (popupWindow.isCanCancelOutSide) {
                dismiss()
                outsideListener?.afterOutsideViewClick(this)
            }
        }
        // Taps inside the box do not reach the outside handler.
        binding.layDialog.isClickable = true
        binding.root.isFocusableInTouchMode = true
        binding.root.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (popupWindow.isCanCancelOutSide) {
                    dismiss()
                }
                true
            } else {
                false
            }
        }
        binding.ctvPrimaryBtn.setOnClickListener {
            dialogListener?.onPrimaryButtonClick(this)
            dismiss()
        }
        binding.ctvSecondaryBtn.setOnClickListener {
            dialogListener?.onSecondaryButtonClick(this)
            dismiss()
        }
    }

    fun setTitle(title: String?): CxBlurDialog {
        this.title = title ?: ""
        return this
    }

    fun setContent(content: String?): CxBlurDialog {
        this.content = content ?: ""
        return this
    }

    fun setSecondaryContent(secondaryContent: String?): CxBlurDialog {
        this.secondaryContent = secondaryContent ?: ""
        return this
    }

    fun setPrimaryBtnStr(primaryBtnStr: String?): CxBlurDialog {
        this.primaryBtnStr = primaryBtnStr ?: ""
        return this
    }

    fun setSecondaryBtnStr(secondaryBtnStr: String?): CxBlurDialog {
        this.secondaryBtnStr = secondaryBtnStr ?: ""
        return this
    }

    /**
     * A theme name of [CXCtaButton] for the primary button; null or empty keeps the default.
     */
    fun setPrimaryBtnTheme(theme: String?): CxBlurDialog {
        this.primaryBtnTheme = theme
        return this
    }

    fun setBlurColor(color: Int): CxBlurDialog {
        this.blurColor = color
        return this
    }

    /**
     * Opacity of the blur layer in percent (0 to 100).
     */
    fun setBlurOpacity(opacity: Int): CxBlurDialog {
        this.blurOpacity = opacity.coerceIn(0, 100)
        return this
    }

    fun setCanCancelOutside(canCancelOutside: Boolean): CxBlurDialog {
        popupWindow.isCanCancelOutSide = canCancelOutside
        return this
    }

    fun setDialogListener(listener: CxBlurDialogListener?): CxBlurDialog {
        this.dialogListener = listener
        return this
    }

    fun setOutsideListener(listener: CxOutsideViewListener?): CxBlurDialog {
        this.outsideListener = listener
        return this
    }

    /** Called once the window has closed, however it was dismissed. */
    fun setOnDismissListener(listener: () -> Unit): CxBlurDialog {
        popupWindow.setOnDismissListener { listener() }
        return this
    }

    private fun setupViews() {
        binding.ctvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding.ctvTitle.text = title
        binding.ctvContent.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        binding.ctvContent.setHtmlLinkText(content)
        binding.ctvSecondaryContent.visibility = if (TextUtils.isEmpty(secondaryContent)) View.GONE else View.VISIBLE
        binding.ctvSecondaryContent.setHtmlLinkText(secondaryContent)
        binding.ctvStandaloneLink.visibility = View.GONE
        binding.ctvStandaloneLink.setOnClickListener { dialogListener?.onStandaloneLinkClick(this) }

        val sun = style == CXStyle.SUN_STYLE
        CXCtaButton.setText(binding.ctvPrimaryBtn, primaryBtnStr)
        val primaryTheme = primaryBtnTheme?.takeIf { it.isNotEmpty() }
            ?: if (sun) CXCtaButton.SUNPRIMARY else CXCtaButton.STANDARD
        CXCtaButton.setTheme(binding.ctvPrimaryBtn, primaryTheme)
        binding.ctvPrimaryBtn.visibility = if (TextUtils.isEmpty(primaryBtnStr)) View.GONE else View.VISIBLE

        CXCtaButton.setText(binding.ctvSecondaryBtn, secondaryBtnStr)
        CXCtaButton.setTheme(binding.ctvSecondaryBtn, if (sun) CXCtaButton.SUNSECONDARY else CXCtaButton.WHITE_FRAME)
        binding.ctvSecondaryBtn.visibility = if (TextUtils.isEmpty(secondaryBtnStr)) View.GONE else View.VISIBLE

        binding.blurView.changeBlurBackGround(blurColor)
        binding.blurView.changeBlurOpacity(blurOpacity)
        binding.blurView.initCaptureBlur(captureView = activity.window.decorView)
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    fun show() {
        if (activity.isFinishing || popupWindow.isShowing) {
            return
        }
        setupViews()
        popupWindow.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        binding.blurView.showBlurView()
        binding.layDialog.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.generic_pop_window_in))
        binding.root.requestFocus()
    }

    /**
     * Plays the exit animation, then closes the window.
     */
    fun dismiss() {
        if (!popupWindow.isShowing) {
            return
        }
        binding.blurView.dismissBlurView()
        val animOut = AnimationUtils.loadAnimation(activity, R.anim.generic_pop_window_out)
        animOut.setAnimationListener(DismissAnimationListener(popupWindow))
        binding.layDialog.startAnimation(animOut)
    }

    /**
     * Popup whose own dismiss (back key, outside touch) goes through the dialog's animated
     * dismiss; [forceDismiss] closes it at once.
     */
    class CustomPopupWindow(width: Int, height: Int) : PopupWindow(width, height) {
        var isCanCancelOutSide = false
        var callback: CustomPopupWindowCallback? = null

        interface CustomPopupWindowCallback {
            fun onDismiss()
        }

        override fun dismiss() {
            if (!isCanCancelOutSide) {
                return
            }
            val c = callback
            if (c == null) {
                forceDismiss()
            } else {
                c.onDismiss()
            }
        }

        fun forceDismiss() {
            super.dismiss()
        }
    }

    companion object {
        private const val DEFAULT_OPACITY = 40
    }
}
