/*
 * Builds a non-cancelable rating dialog whose layout is data-bound to this object, which supplies
 * four localized label LiveData values and two click handlers. The dialog is created at
 * construction. show() displays it, then swaps in the bound layout and stretches the window to
 * full screen. Clicks forward the dialog to the callback registered through setCallback.
 */
package com.jallenex.mobile.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.RatingPromptManager
import com.ixtafen.cxmobile.databinding.RatingDialogBinding

class RatingDialog(private val context: Context) {

    /**
     * Null until setCallback runs; until then, clicks only reach the counter reset on confirm.
     */
    private var callback: RatingDialogCallback? = null
    private lateinit var dialog: AlertDialog
    /**
     * Each label is looked up only on first access and then kept in its LiveData.
     */
    val titleStr by lazy { MutableLiveData<String>(MessageHandler.getLabel("rating.label.nativePopUpTitle")) }
    val descriptionStr by lazy { MutableLiveData<String>(MessageHandler.getLabel("rating.label.nativePopUpAndroidDescription")) }
    val confirmBtnStr by lazy { MutableLiveData<String>(MessageHandler.getLabel("rating.label.flowRatingSubmit")) }
    val cancelBtnStr by lazy { MutableLiveData<String>(MessageHandler.getLabel("rating.label.nativePopUpCloseCta")) }
    private var builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.RatingDialogTheme)

    init {
        createDialog()
    }

    fun createDialog() {
        // Calling this again replaces the dialog that the click handlers pass to the callback.
        dialog = builder.setCancelable(false).create()
    }

    fun onCancelClick(view: View) {
        callback?.onCancel(dialog)
    }

    fun onConfirmClick(view: View) {
        // Counters are reset before the callback, even when no callback is set.
        RatingPromptManager.resetRatingCounters(view.context)
        callback?.onConfirm(dialog)
    }

    /**
     * Returns this so registration can be chained with show().
     */
    fun setCallback(callback: RatingDialogCallback): RatingDialog {
        this.callback = callback
        return this
    }

    fun show() {
        dialog.show()
        val binding = RatingDialogBinding.inflate(LayoutInflater.from(context))
        binding.setDialogHandler(this)
        binding.executePendingBindings()
        // The bound layout replaces the window content only after the dialog is shown.
        dialog.window?.setContentView(binding.root)
        // If the dialog has no window, the safe calls skip resizing and the default size stays.
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        dialog.window?.attributes = params
    }

}
