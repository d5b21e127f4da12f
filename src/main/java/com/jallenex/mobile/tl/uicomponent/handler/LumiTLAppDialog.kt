/*
 * Shows a full-screen translucent Android Dialog whose content is a Compose LumiDialogView, set up
 * through chained setters before show(). The class is its own LifecycleOwner and
 * SavedStateRegistryOwner, so the ComposeView inside a plain Dialog gets a lifecycle: init moves
 * it to CREATED, show() moves it to RESUMED, and dismissal moves it to DESTROYED. Visibility
 * follows showDialogState: show() sets it true and shows the window, while hideDialog() sets it
 * false first and removes the window 400 ms later. Button and link clicks go to stored callbacks,
 * and links fall back to opening their URL in a viewer activity.
 */
package com.jallenex.mobile.tl.uicomponent.handler

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

class LumiTLAppDialog(private val context: Context) : LifecycleOwner, SavedStateRegistryOwner {
    companion object {
        @JvmStatic
        fun newInstance(context: Context): LumiTLAppDialog = LumiTLAppDialog(context)
    }

    /**
     * Created by the first show() and reused after that; it stays null until then.
     */
    private var dialog: Dialog? = null
    /**
     * Inverted flag: true turns off back-press and outside-touch cancelling. Only createDialog
     * reads it, so changing it after the first show() has no effect.
     */
    private var notCancelable: Boolean = false
    private var onDismissAction: (() -> Unit)? = null
    private var onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
    private var primaryButtonAction: (() -> Unit)? = null
    private var secondaryButtonAction: (() -> Unit)? = null
    private var title: String = ""
    private var bodyText: String = ""
    private var primaryButtonTitle: String = ""
    private var secondaryButtonTitle: String = ""
    private var hasCloseButton: Boolean = true;
    private val isLoading = mutableStateOf(false)
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    /**
     * Compose state read by dialogContent, so changing it recomposes the view with the new
     * showDialog value.
     */
    private val showDialogState = mutableStateOf(false)

    init {
        // Attach and restore (with no saved state) run while the lifecycle is still INITIALIZED,
        // before it moves to CREATED below.
        savedStateRegistryController.performAttach()
        savedStateRegistryController.performRestore(null)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    // Dismiss the dialog
    private fun dismissDialog() {
        // Runs from the delayed post in hideDialog. An IllegalArgumentException from dismiss is
        // swallowed, and the finally block still marks the lifecycle DESTROYED and calls
        // onDismissAction. Each hideDialog call therefore fires the callback once.
        try {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            //  lifecycle will still cleanup
        } finally {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            onDismissAction?.invoke()
        }
    }

    private fun onSecondaryButtonClick() {
        secondaryButtonAction?.invoke()
    }

    private fun onPrimaryButtonClick() {
        primaryButtonAction?.invoke()
    }

    private fun onCloseButtonClick() {
        // Close and dismiss events from the view go through hideDialog, so they get the same 400
        // ms delay.
        hideDialog()
    }

    @Composable
    private fun dialogContent() {
        // The primary title is never null, only empty, so a positive button is always passed. A
        // blank secondary title becomes null, which leaves out the negative button. For example, "
        // " trims to "" and takeIf gives null.
        val primButtonTitle = primaryButtonTitle.trim().takeIf { it.isNotEmpty() }.orEmpty()
        val secButtonTitle = secondaryButtonTitle.trim().takeIf { it.isNotEmpty() }
        // A caller-supplied link handler takes priority. Without one, links open through
        // onInlineLinkClicked.
        val onInlineLinkClick = onInlineLinkClick ?: { onInlineLinkClicked(it) }

        LumiDialogView(
            showDialog = showDialogState.value,
            title = title.trim().takeIf { it.isNotEmpty() },
            subtitle = bodyText.trim().takeIf { it.isNotEmpty() }.orEmpty(),
            maxLines = 3,
            positive = LumiDialog.ButtonParams(
                title = primButtonTitle,
                onClick = { onPrimaryButtonClick() }
            ),
            negative = secButtonTitle?.let {
                LumiDialog.ButtonParams(title = it, onClick = { onSecondaryButtonClick() })
            },
            cancelable = hasCloseButton,
            onDismiss = { onCloseButtonClick() },
            onInlineLinkClick = onInlineLinkClick,
        )
    }

    private fun createDialog() {
        // The translucent theme and the MATCH_PARENT layout let the composable draw over the whole
        // screen.
        dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val composeView = ComposeView(context = this.context)
            // A ComposeView inside a Dialog window needs these view-tree owners set before its
            // content is composed.
            composeView.setViewTreeLifecycleOwner(this@LumiTLAppDialog)
            composeView.setViewTreeSavedStateRegistryOwner(this@LumiTLAppDialog)
            composeView.setContent { this@LumiTLAppDialog.dialogContent() }
            setCancelable(notCancelable.not())
            setCanceledOnTouchOutside(notCancelable.not())
            setContentView(composeView, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT))
            // Covers dismissals that bypass dismissDialog, such as the back key, so the lifecycle
            // still ends. onDismissAction is not called on this path.
            setOnDismissListener { lifecycleRegistry.currentState = Lifecycle.State.DESTROYED }
        }
    }

    private fun onInlineLinkClicked(link: InlineLinkClick) {
        // A null URL becomes "" and is skipped.
        val url = link.url.orEmpty()
        if (url.isNotBlank()) {
            openUrl(url)
        }
    }

    private fun openUrl(url: String) {
        if (url.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK is needed because the context may not be an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Start failures, such as no app being able to handle the URL, are ignored.
            try {
                context.startActivity(intent)
            } catch (_: Exception) {

            }
        }
    }

    fun hideDialog() {
        // The state is cleared before the window is removed, so the view can react while it is
        // still attached.
        showDialogState.value = false
        Handler(Looper.getMainLooper()).postDelayed({
            dismissDialog()
        }, 400)
    }

    /**
     * This reports the window rather than showDialogState, so it stays true during the 400 ms
     * after hideDialog.
     */
    fun isDialogShowing(): Boolean = dialog?.isShowing == true

    fun setBodyText(bodyText: String): LumiTLAppDialog {
        // Setters store trimmed values in plain fields and return this for chaining. dialogContent
        // reads these fields only when it composes, so changes made while the dialog is shown do
        // not trigger a recomposition.
        this.bodyText = bodyText.trim()
        return this
    }

    fun setHasCloseButton(hasCloseButton: Boolean): LumiTLAppDialog {
        this.hasCloseButton = hasCloseButton
        return this
    }

    fun setNotCancelable(notCancelable: Boolean): LumiTLAppDialog {
        this.notCancelable = notCancelable
        return this
    }

    fun setOnDismissAction(action: (() -> Unit)?): LumiTLAppDialog {
        this.onDismissAction = action
        return this
    }

    fun setPrimaryButton(title: String, action: (() -> Unit)?): LumiTLAppDialog {
        primaryButtonTitle = title.trim()
        primaryButtonAction = action
        return this
    }

    fun setSecondaryButton(title: String, action: (() -> Unit)?): LumiTLAppDialog {
        secondaryButtonTitle = title.trim()
        secondaryButtonAction = action
        return this
    }

    fun setTitle(title: String): LumiTLAppDialog {
        this.title = title.trim()
        return this
    }

    fun show() {
        if (dialog == null) {
            createDialog()
        }

        // Transition lifecycle to STARTED and then RESUMED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED

        // The state is set before dialog.show(), so the first composition already sees showDialog
        // as true.
        showDialogState.value = true
        dialog?.show()
    }
}
