/*
 * Builds a two-button pop-up dialog whose title, content and button labels come from the companion
 * Builder's static fields. build() constructs a CXDialog, whose property initializers copy those
 * fields before build() resets them to null. The init block inflates the data-bound layout into an
 * AlertDialog and hands this instance to the binding. It then formats the content text and wires
 * both buttons to the optional listener followed by dismissal. Nothing here shows the dialog on
 * build; callers call show() themselves.
 */
package com.jallenex.mobile.uicomponent

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.databinding.CxPopUpDialogBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter

class CXDialog private constructor(
    context: Context,
    builder: Builder
) {
    var mContext: Context? = context
    var mDialog: Dialog? = null
    var mDialogBinding: CxPopUpDialogBinding
    /**
     * These initializers sit above the init block, so contentStr is already copied when init reads
     * it.
     */
    var titleStr = builder.getTitleStr()
    var contentStr = builder.getContentStr()
    var negativeStr = builder.getNegativeStr()
    var positiveStr = builder.getPositiveStr()
    var mDialogOnClickListener = builder.getDialogOnClickListener()

    /**
     * A click still dismisses the dialog when no listener was set.
     */
    private fun handleNegativeClick(v: View?) {
        mDialogOnClickListener?.onNegativeBtnClick()
        dismiss()
    }

    private fun handlePositiveClick(v: View?) {
        mDialogOnClickListener?.onPositiveBtnClick()
        dismiss()
    }

    /**
     * Dismisses only while showing, so a second call after a button click does nothing.
     */
    fun dismiss() {
        mDialog?.run {
            if (this.isShowing) {
                mDialog?.dismiss()
            }
        }
    }

    /**
     * Null only while mDialog is null; init always assigns it, so after construction this is true
     * or false.
     */
    fun isDialogShowing() = mDialog?.isShowing

    /**
     * TextUtils.isEmpty is true for both null and "", so an unset Builder value and an empty one
     * give the same answer.
     */
    fun isNotShowContent(): Boolean {
        return TextUtils.isEmpty(contentStr)
    }

    fun isNotShowNegativeStrButton(): Boolean {
        return TextUtils.isEmpty(negativeStr)
    }

    fun isNotShowPositiveStrButton(): Boolean {
        return TextUtils.isEmpty(positiveStr)
    }

    fun isNotShowTitle(): Boolean {
        return TextUtils.isEmpty(titleStr)
    }

    /**
     * True only when both labels are non-empty: positive "OK" with negative "" gives false.
     */
    fun isShowButtonDivider(): Boolean {
        return !(TextUtils.isEmpty(positiveStr) || TextUtils.isEmpty(negativeStr))
    }

    fun show() {
        mDialog?.show()
    }

    // The builder keeps its values in shared static state; each dialog copies them when built.
    companion object Builder {
        private var titleStr: String? = null
        fun setTitleStr(title: String): Builder {
            this.titleStr = title
            return this
        }

        fun getTitleStr(): String? {
            return titleStr
        }

        private var negativeStr: String? = null
        fun setNegativeStr(negativeStr: String) =
            apply {
                this.negativeStr = negativeStr
            }

        fun getNegativeStr(): String? {
            return negativeStr
        }

        private var positiveStr: String? = null
        fun setPositiveStr(positiveStr: String) =
            apply {
                this.positiveStr = positiveStr
            }

        fun getPositiveStr(): String? {
            return positiveStr
        }

        private var contentStr: String? = null
        fun setContentStr(stringRes: String) =
            apply {
                this.contentStr = stringRes
            }

        fun getContentStr(): String? {
            return contentStr
        }

        private var dialogOnClickListener: CXDialogOnClickListener? = null
        fun setDialogOnClickListener(dialogOnClickListener: CXDialogOnClickListener) =
            apply {
                this.dialogOnClickListener = dialogOnClickListener
            }

        fun getDialogOnClickListener(): CXDialogOnClickListener? {
            return dialogOnClickListener
        }

        /**
         * The finally block resets every field after the constructor has copied them, and also
         * when it throws, so the next build starts from nulls instead of inheriting this one's
         * values.
         */
        fun build(context: Context): CXDialog {
            try {
                return CXDialog(context, this)
            } finally {
                titleStr = null
                negativeStr = null
                positiveStr = null
                contentStr = null
                dialogOnClickListener = null
            }
        }
    }

    init {
        val dialog = AlertDialog.Builder(mContext).create()
        val uiInflater =
            mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mDialogBinding = DataBindingUtil.inflate(
            uiInflater,
            R.layout.cx_pop_up_dialog,
            null,
            false
        ) as CxPopUpDialogBinding
        dialog.setView(mDialogBinding.root)
        mDialogBinding.dialog = this
        mDialog = dialog
        // Runs only for non-null content, so an empty string still goes through HTMLLinkFormatter
        // into tvContent, with underline display off.
        contentStr?.let { HTMLLinkFormatter(context, it, mDialogBinding.tvContent, true).isDisplayUnderline(false).init() }
        mDialogBinding.btPositive.setOnClickListener { handlePositiveClick(it) }
        mDialogBinding.btNegative.setOnClickListener { handleNegativeClick(it) }
    }

    interface CXDialogOnClickListener {
        fun onPositiveBtnClick()
        fun onNegativeBtnClick()
    }
}
