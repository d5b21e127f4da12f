/*
 * Shows a blurred modal dialog on the given activity and lets a coroutine suspend until the user
 * responds. showDialog builds and shows the dialog at once, wires the button, outside-tap and
 * dismiss listeners to one shared CompletableDeferred, and returns a BlurDialogAwaiter over it.
 * The result is Primary, Secondary or null. Because complete keeps only the first value, whichever
 * event fires first decides the result.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.graphics.Color
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import kotlinx.coroutines.CompletableDeferred

class ActivityDisplayInfo(private val activity: Activity): CxDialogManager {
    override fun showDialog(
        style: CXStyle,
        title: String?,
        description: String?,
        dismissOnClickOutside: Boolean,
        primaryButtonText: String?,
        secondaryButtonText: String?,
        enableBackPressed:Boolean
    ): Awaitable<DialogButton?> {
        // Shared by every listener below; a later completion, such as the dismiss that follows a
        // button click, does not change the stored result.
        val deferred = CompletableDeferred<DialogButton?>()
        val dialog = CxBlurDialog(activity, style)
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(title)
            .setContent(description)
            .setCanCancelOutside(dismissOnClickOutside)
            .setPrimaryBtnStr(primaryButtonText)
            .setSecondaryBtnStr(secondaryButtonText)
            .setDialogListener(DialogButtonListener(deferred))
            .setOutsideListener(
                OutsideTapListener(deferred)
            )
            .setCanCancelOutside(enableBackPressed)
            .setOnDismissListener {
                // A dismissal resolves the deferred to null only when enableBackPressed is true.
                if(enableBackPressed){
                    deferred.complete(null)
                }
            }
            .apply { show() }
        return BlurDialogAwaiter(dialog = dialog, deferred)
    }

    /**
     * await reads only the deferred, so any number of callers can suspend on the same answer.
     */
    class BlurDialogAwaiter(private val dialog: CxBlurDialog, private val deferred: CompletableDeferred<DialogButton?>): Awaitable<DialogButton?> {
        override suspend fun await(): DialogButton? {
            return deferred.await()
        }
    }

    class OutsideTapListener(private val deferred: CompletableDeferred<DialogButton?>): CxBlurDialog.CxOutsideViewListener {
        override fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog) {
            // An outside tap gives null, the same value as a dismissal, so callers cannot tell the
            // two apart.
            deferred.complete(null)
        }

    }
    /**
     * Maps the two dialog buttons to the DialogButton values that await returns.
     */
    class DialogButtonListener(private val deferred: CompletableDeferred<DialogButton?>):CxBlurDialog.CxBlurDialogListener {
        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
            deferred.complete(DialogButton.Primary)
        }

        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
            deferred.complete(DialogButton.Secondary)
        }
    }
}
