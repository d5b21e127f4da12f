/*
 * Manages a full-screen, edge-to-edge loading Dialog that plays a Lottie animation over a blurred
 * capture of another view. initLoadingDialog builds the dialog, inflates the binding and, if a
 * view is given, sets up the blur. show and hide must come after init because they read the
 * lateinit binding. Showing fades the animation in over 300 ms and turns the blur on. Hiding fades
 * the animation out over 300 ms and dismisses at the end, unless the host Activity is finishing or
 * destroyed, in which case it dismisses at once. Every dismissal goes through safeDismissDialog,
 * which ignores IllegalArgumentException and logs any other exception.
 */
package com.jallenex.mobile.uicomponent.utility

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.WindowCompat
import com.jallenex.mobile.uicomponent.BaseCxBlurView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxLrpLoadingLayoutBinding
import com.orhanobut.logger.Logger

class CXLrpLoadingDialogHelper(private val mContext: Context) {
    /**
     * Null until initLoadingDialog runs. Every read goes through ?. or a null check, so hiding
     * before init does nothing.
     */
    private var mLoadingDialog: Dialog? = null
    private lateinit var mLoadingViewBinding: CxLrpLoadingLayoutBinding

    fun getLoadingDialog(): Dialog? {
        return mLoadingDialog
    }

    /**
     * Unwraps the ContextWrapper chain from the dialog's context to the first Activity and returns
     * whether it is finishing or destroyed. A missing dialog or context counts as gone (true), and
     * a chain with no Activity returns false.
     */
    private fun isActivityFinishingOrDestroyed(): Boolean {
        val dialog = mLoadingDialog ?: return true
        val context = dialog.context ?: return true

        var currentContext: Context? = context
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext.isFinishing || currentContext.isDestroyed
            }
            // Each step removes one wrapper layer, and the loop ends at the first context that is
            // not a ContextWrapper.
            currentContext = currentContext.baseContext
        }
        return false
    }

    private fun safeDismissDialog() {
        try {
            val dialog = mLoadingDialog
            // Checks again here because this also runs from the fade's delayed end action, when
            // the dialog may already be gone.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            //do nothing
        } catch (e: Exception) {
            Logger.w("CXLrpLoadingDialogHelper-Error: ${e.stackTraceToString()}")
        }
    }

    fun hideLoadingDialog() {
        if (this.isLoadingDialogShowing()) {
            // Skips the fade and dismisses straight away when the host Activity is finishing or
            // destroyed.
            if (isActivityFinishingOrDestroyed()) {
                safeDismissDialog()
                return
            }
            val binding = mLoadingViewBinding
            binding.run {
                lrpLottieLoading.apply {
                    // Cancels any fade still running, such as the fade-in from showLoadingDialog,
                    // before starting the 300 ms fade to alpha 0. Dismissal waits for that fade's
                    // end action.
                    animate().cancel()
                    animate().alpha(0f)
                        .setDuration(300)
                        .withEndAction {
                            safeDismissDialog()
                        }
                        .setInterpolator(AccelerateInterpolator())
                }

                try {
                    // The blur is removed at once, alongside the fade. Its errors are only logged,
                    // so they cannot stop the dismissal queued in the end action.
                    binding.blurMe.dismissBlurView()
                } catch (e: Exception) {
                    Logger.w("CXLrpLoadingDialogHelper-dismissBlurView-Error: ${e.stackTraceToString()}")
                }
            }
        }
    }

    fun initLoadingDialog(
            cancelListener: DialogInterface.OnCancelListener? = null,
            isCancellable: Boolean = false,
            captureBlurView: View? = null
    ): CXLrpLoadingDialogHelper {
        mLoadingDialog = Dialog(
                mContext,
                R.style.CXLrpLoadingDialogTheme
        ).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this@CXLrpLoadingDialogHelper.mLoadingViewBinding =
                    CxLrpLoadingLayoutBinding.inflate(LayoutInflater.from(mContext))
            this@CXLrpLoadingDialogHelper.mLoadingViewBinding.root.apply {
                isFocusable = false
            }
            this.setContentView(mLoadingViewBinding.root)
            this.setCancelable(isCancellable)
            this.setCanceledOnTouchOutside(isCancellable)
            this.setOnCancelListener(cancelListener)
            this.window?.apply {
                // Transparent bars, the layout flags and setDecorFitsSystemWindows(false) let the
                // content draw under the status and navigation bars, so the blur covers the whole
                // screen.
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
                setNavigationBarContrastEnforced(false)
                decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )
                WindowCompat.setDecorFitsSystemWindows(
                        this,
                        false
                )
            }
            // Runs after the binding is inflated above, because setUpBlurView reads it.
            setUpBlurView(captureBlurView)
        }
        return this
    }

    fun isLoadingDialogShowing(): Boolean {
        return mLoadingDialog?.isShowing ?: false
    }

    fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener?) {
        cancelListener?.also {
            mLoadingDialog?.setOnCancelListener(it)
            mLoadingDialog?.setCanceledOnTouchOutside(false)
        }
    }


    fun setUpBlurView(capturedBlur: View?) {
        mLoadingViewBinding.apply {
            if (capturedBlur != null) {
                blurMe.initCaptureBlur(captureView = capturedBlur)
            }
        }
    }

    fun showLoadingDialog() {
        mLoadingViewBinding.apply {
            lrpLottieLoading.apply {
                // Reset to 0 so each show fades in from invisible, even if an earlier hide stopped
                // partway.
                alpha = 0f
                animate().alpha(1f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
            }
            blurMe.apply {
                showBlurView()
            }
        }
        // The fade and the blur start before show(), so they run while the window appears.
        mLoadingDialog?.show()
    }
}
