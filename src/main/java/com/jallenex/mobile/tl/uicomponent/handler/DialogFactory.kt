/*
 * DialogFactory hands out DialogBuilders bound to its context. Each builder gathers texts, button
 * labels, cancelability and a callback, then show() builds a LumiTLAppDialog and reuses it until
 * it is dismissed or its lifecycle is destroyed. A button tap first drops the current dialog, then
 * calls every callback method name used for that button. A callback class with a
 * @DialogCallbackMarker method turns the negative label into a close button instead of a secondary
 * button.
 */
package com.jallenex.mobile.tl.uicomponent.handler

import android.content.Context
import androidx.lifecycle.Lifecycle
import wl.CustomErrorDialogCallback

open class DialogFactory(private val context: Context) {

    fun newBuilder(): DialogBuilder {
        return DialogBuilder(context)
    }

    class DialogBuilder(private val context: Context) {

        private var dialogCallback: CustomErrorDialogCallback? = null
        /**
         * The dialog this builder currently shows. dismissCurrent and the dismiss action both set
         * it back to null.
         */
        private var dialog: LumiTLAppDialog? = null
        private var title: String = ""
        private var content: String = ""
        private var positiveStr: String = ""
        private var negativeStr: String = ""
        private var hasCloseButton: Boolean = false
        private var notCancelableOutside: Boolean = false

        private fun onDialogDismissed(builder: DialogBuilder, dialog: LumiTLAppDialog) {
            // An identity check, so a late dismiss from an older dialog cannot clear a newer one
            // that has replaced it.
            if (builder.dialog === dialog) {
                builder.dialog = null
            }
        }

        private fun onNegativeClick(builder: DialogBuilder) {
            // The field is cleared before the callbacks run, so a callback that calls show() again
            // gets a freshly built dialog.
            builder.dismissCurrent()
            builder.dialogCallback?.onNegativeClick(null)
            // Retry dialogs and two-button prompts name the same button onCancelClick / onSecondaryClick.
            builder.dialogCallback?.onCancelClick(null)
            // All three methods are called on every tap, so a callback that handles more than one
            // of them sees the same tap more than once.
            builder.dialogCallback?.onSecondaryClick(null)
        }

        private fun onPositiveClick(builder: DialogBuilder) {
            builder.dismissCurrent()
            builder.dialogCallback?.onPositiveClick(null)
            builder.dialogCallback?.onRetryClick(null)
            builder.dialogCallback?.onPrimaryClick(null)
        }

        fun setContent(content: String?): DialogBuilder {
            this.content = content.orEmpty()
            return this
        }

        fun setDialogCallback(dialogCallback: CustomErrorDialogCallback?): DialogBuilder {
            this.dialogCallback = dialogCallback
            return this
        }

        fun setHasCloseButton(hasCloseButton: Boolean): DialogBuilder {
            this.hasCloseButton = hasCloseButton
            return this
        }

        fun setNegativeStr(negativeStr: String?): DialogBuilder {
            this.negativeStr = negativeStr.orEmpty()
            return this
        }

        fun setNotCancelableOutside(notCancelableOutside: Boolean): DialogBuilder {
            this.notCancelableOutside = notCancelableOutside
            // Unlike the other setters, this one also updates a dialog that is already live. The
            // others take effect only on the next build.
            dialog?.setNotCancelable(notCancelableOutside)
            return this
        }

        fun setPositiveStr(positiveStr: String?): DialogBuilder {
            this.positiveStr = positiveStr.orEmpty()
            return this
        }

        fun setTitle(title: String?): DialogBuilder {
            this.title = title.orEmpty()
            return this
        }

        // The same setters under the names the callers use.
        fun setMessage(content: String?): DialogBuilder = setContent(content)

        fun setCallback(dialogCallback: CustomErrorDialogCallback?): DialogBuilder = setDialogCallback(dialogCallback)

        /**
         * Inverted on purpose: setCancelable(false) sets notCancelableOutside to true.
         */
        fun setCancelable(cancelable: Boolean): DialogBuilder = setNotCancelableOutside(!cancelable)

        fun show() {
            var currentDialog = dialog

            // A destroyed dialog cannot be shown again, so it is replaced by a new build and
            // stored.
            if (currentDialog == null || currentDialog.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                currentDialog = buildDialog()
                dialog = currentDialog
            }

            // Repeated show() calls on a visible dialog do nothing.
            if (!currentDialog.isDialogShowing()) {
                currentDialog.show()
            }
        }

        fun buildDialog(): LumiTLAppDialog {
            // A callback with a @DialogCallbackMarker method gets a close button instead of a secondary button
            val dialogWithCallbackType = hasDialogCallbackMarker(dialogCallback)
            // `&&` binds tighter than `||`. With no explicit close button, a marked callback and
            // the label "Cancel", the result is true. With a blank label it is false.
            val shouldShowCloseButton = hasCloseButton || dialogWithCallbackType && negativeStr.isNotBlank()

            return LumiTLAppDialog.newInstance(context)
                .setTitle(title)
                .setBodyText(content)
                .setHasCloseButton(shouldShowCloseButton)
                .setNotCancelable(notCancelableOutside)
                .setPrimaryButton(positiveStr) { onPositiveClick(this) }
                .apply {
                    setOnDismissAction { onDialogDismissed(this@DialogBuilder, this) }
                    // With a marked callback the negative label gets no button of its own. Only
                    // the close button can appear.
                    if (negativeStr.isNotBlank() && !dialogWithCallbackType) {
                        setSecondaryButton(negativeStr) { onNegativeClick(this@DialogBuilder) }
                    }
                }
        }

        fun dismissCurrent() {
            val currentDialog = dialog
            // The field is nulled before hiding, so the dismiss action's identity check finds
            // nothing left to clear.
            dialog = null
            currentDialog?.hideDialog()
        }

        fun hasDialogCallbackMarker(callback: CustomErrorDialogCallback?): Boolean {
            if (callback == null) {
                return false
            }

            return try {
                // `methods` lists only public methods, inherited ones included. An annotated
                // non-public method is not found.
                callback.javaClass.methods.any { method ->
                    method.isAnnotationPresent(DialogCallbackMarker::class.java)
                }
            } catch (_: Exception) {
                // Any reflection failure counts as no marker, so the dialog keeps the secondary
                // button.
                false
            }
        }
    }
}
