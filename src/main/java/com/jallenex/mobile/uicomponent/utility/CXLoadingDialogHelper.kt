/*
 * Wraps one full-screen, undimmed loading Dialog that shows an optional title line and content
 * line. initLoadingDialog must run first: it builds the dialog and inflates the binding that
 * setTitle, setContent and showLoadingDialog write to, and the lateinit binding throws if read
 * before then. Calling init again replaces both the dialog and the binding. showLoadingDialog
 * fills both text views and then shows the dialog, while hideLoadingDialog dismisses it only if it
 * is showing.
 */
package com.jallenex.mobile.uicomponent.utility

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxLoadingBlockLayoutBinding

class CXLoadingDialogHelper(private val mContext: Context) {
    /**
     * Null until initLoadingDialog runs, so hide, the cancel setter and the getter do nothing or
     * return null before init.
     */
    private var mLoadingDialog: Dialog? = null
    private lateinit var mLoadingViewBinding: CxLoadingBlockLayoutBinding


    fun getLoadingDialog(): Dialog? {
        return mLoadingDialog
    }

    fun hideLoadingDialog() {
        if (this.isLoadingDialogShowing())
            mLoadingDialog?.dismiss()
    }

    fun initLoadingDialog(
            cancelListener: DialogInterface.OnCancelListener? = null,
            isCancellable: Boolean = false
    ): CXLoadingDialogHelper {
        mLoadingDialog = Dialog(
                mContext,
                R.style.CXLoadingDialogTheme
        ).apply {
            // Must come before setContentView, because the framework rejects feature requests once
            // content is set.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this@CXLoadingDialogHelper.mLoadingViewBinding =
                    CxLoadingBlockLayoutBinding.inflate(LayoutInflater.from(mContext))
            this@CXLoadingDialogHelper.mLoadingViewBinding.root.apply {
                isFocusable = false
            }
            this.setContentView(this@CXLoadingDialogHelper.mLoadingViewBinding.root)
            this.setCancelable(isCancellable)
            this.setCanceledOnTouchOutside(isCancellable)
            this.setOnCancelListener(cancelListener)

            this.window?.apply {
                this.setAttributes(
                        this.attributes?.apply {
                            // A dim amount of 0 leaves the screen behind the dialog undimmed.
                            this.dimAmount = 0.0f
                        }
                )
                this.decorView.apply {
                    // Zero decor padding and a MATCH_PARENT layout let the loading view fill the
                    // whole window.
                    this.setPadding(0, 0, 0, 0)
                }
                this.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                )
            }
        }
        return this
    }

    fun isLoadingDialogShowing(): Boolean {
        return mLoadingDialog?.isShowing ?: false
    }

    fun setContent(content: String) {
        // An empty string hides the view with GONE, so showLoadingDialog() with its defaults shows
        // neither line.
        if (content.isNotEmpty()) {
            this.mLoadingViewBinding.ctvLoadingContent.text = content
            this.mLoadingViewBinding.ctvLoadingContent.visibility = View.VISIBLE
        } else {
            this.mLoadingViewBinding.ctvLoadingContent.visibility = View.GONE
        }
    }

    fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener?) {
        // A null listener keeps the current one. A non-null listener also turns off cancel on
        // outside touch, while back-press cancel still follows the flag set at init.
        cancelListener?.also {
            mLoadingDialog?.setOnCancelListener(it)
            mLoadingDialog?.setCanceledOnTouchOutside(false)
        }
    }

    fun setTitle(title: String) {
        if (title.isNotEmpty()) {
            this.mLoadingViewBinding.ctvLoadingTitle.text = title
            this.mLoadingViewBinding.ctvLoadingTitle.visibility = View.VISIBLE
        } else {
            this.mLoadingViewBinding.ctvLoadingTitle.visibility = View.GONE
        }
    }

    fun showLoadingDialog(
            title: String = "",
            content: String = ""
    ) {
        this.setTitle(title)
        this.setContent(content)
        mLoadingDialog?.show()
    }
}
