package com.jallenex.mobile.handlers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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

/**
 * Hosts a LumiDialogView inside a plain Android Dialog. This object serves as its own lifecycle
 * owner and saved state owner so the Compose content can run outside an activity. The setters
 * return this so they can be chained.
 */
class LumiAppVersionDialog(private val context: Context) : LifecycleOwner, SavedStateRegistryOwner {
    companion object {
        /**
         * Creates a new dialog for the given context
         */
        @JvmStatic
        fun create(context: Context): LumiAppVersionDialog {
            return LumiAppVersionDialog(context)
        }
    }

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    // Dialog state
    private var dialog: Dialog? = null
    private val showDialogState = mutableStateOf(false)

    // Dialog properties
    private var title: String = ""
    private var bodyText: String = ""
    private var primaryButtonTitle: String = ""
    private var secondaryButtonTitle: String = ""
    private var primaryButtonUrl: String = ""
    private var secondaryButtonUrl: String = ""
    private var hasCloseButton: Boolean = true
    private var notCancelable: Boolean = false
    private var dismissNotified: Boolean = false
    private var isLoading = mutableStateOf(false)

    // Action callbacks
    private var primaryButtonAction: (() -> Unit)? = null
    private var secondaryButtonAction: (() -> Unit)? = null
    private var onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
    private var onDismissAction: (() -> Unit)? = null

    /**
     * The saved state registry must be attached and restored before any view reads it. The
     * lifecycle is moved to CREATED so the ComposeView has a live owner before the dialog is
     * shown.
     */
    init {
        savedStateRegistryController.performAttach()
        savedStateRegistryController.performRestore(null)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Sets the body text content with trimming applied automatically
     * @param bodyText The text to display in the dialog body
     * @return this instance for method chaining
     */
    fun setBodyText(bodyText: String): LumiAppVersionDialog {
        // The body is stored trimmed. For example, "  Update now \n" becomes "Update now".
        this.bodyText = bodyText.trim()
        return this
    }

    /**
     * Sets whether the dialog has a close button
     * @param hasCloseButton true to show close button, false to hide it
     * @return this instance for method chaining
     */
    fun setHasCloseButton(hasCloseButton: Boolean): LumiAppVersionDialog {
        this.hasCloseButton = hasCloseButton
        return this
    }

    /**
     * Prevents the dialog from being cancelled by user interaction
     * @param notCancelable true to prevent cancellation, false to allow it
     * @return this instance for method chaining
     */
    fun setNotCancelable(notCancelable: Boolean): LumiAppVersionDialog {
        // The value is stored and applied when the dialog is created, and also applied at once
        // to a dialog that already exists.
        this.notCancelable = notCancelable
        dialog?.setCancelable(!notCancelable)
        dialog?.setCanceledOnTouchOutside(!notCancelable)
        return this
    }

    /**
     * Sets the action to execute when dialog is dismissed
     * @param action Callback to execute on dialog dismissal
     * @return this instance for method chaining
     */
    fun setOnDismissAction(action: () -> Unit): LumiAppVersionDialog {
        onDismissAction = action
        return this
    }

    /**
     * Sets a custom handler for inline link clicks
     * @param action Callback handling inline link interactions
     * @return this instance for method chaining
     */
    fun setOnInlineLinkClick(action: (InlineLinkClick) -> Unit): LumiAppVersionDialog {
        onInlineLinkClick = action
        return this
    }

    /**
     * Configures the primary action button
     * @param title Button text label
     * @param action Callback to execute on button press
     * @return this instance for method chaining
     */
    fun setPrimaryButton(title: String, action: () -> Unit): LumiAppVersionDialog {
        // Titles are stored trimmed. A title that is blank after trimming hides the secondary
        // button.
        primaryButtonTitle = title.trim()
        primaryButtonAction = action
        return this
    }

    /**
     * Configures the secondary action button
     * @param title Button text label
     * @param action Callback to execute on button press
     * @return this instance for method chaining
     */
    fun setSecondaryButton(title: String, action: () -> Unit): LumiAppVersionDialog {
        secondaryButtonTitle = title.trim()
        secondaryButtonAction = action
        return this
    }

    /**
     * Hides the dialog with a small delay for animation completion
     */
    fun hideDialogDelayed() {
        showDialogState.value = false
        // The 400 ms delay lets the closing animation run, because showDialogState has already
        // been set to false. After the delay the window is dismissed and the lifecycle is moved to
        // DESTROYED.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissAndDestroy()
        }, 400)
    }

    /**
     * Creates the dialog if needed and shows it
     */
    fun show() {
        // The dialog is built once and reused on later show() calls.
        if (dialog == null) {
            createDialog()
        }
        // The lifecycle is stepped to STARTED and then RESUMED, so Compose recomposes and runs
        // effects while the dialog is visible.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        // The visible flag is set before the window shows, so the first composition already gets
        // shouldShow as true.
        showDialogState.value = true
        dismissNotified = false
        dialog?.show()
    }

    /**
     * Dismisses the dialog, destroys the lifecycle and notifies the dismiss action
     */
    private fun dismissAndDestroy() {
        dialog?.dismiss()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        notifyDismiss()
    }

    /**
     * Invokes the dismiss action at most once per showing
     */
    private fun notifyDismiss() {
        if (dismissNotified) return
        dismissNotified = true
        onDismissAction?.invoke()
    }

    /**
     * Dismisses the dialog immediately without the closing delay
     */
    fun dismissImmediately() {
        // This skips the closing animation, so the window goes away on the same frame the visible
        // flag turns off.
        showDialogState.value = false
        dialog?.dismiss()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        notifyDismiss()
    }

    /**
     * Handles dialog dismissal event and cleans up lifecycle
     */
    private fun onDialogDismissed(dialog: DialogInterface?) {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        notifyDismiss()
    }

    /**
     * Creates and configures the dialog instance
     */
    fun createDialog() {
        // The translucent, no-title theme lets the Compose content draw the whole dialog surface,
        // including the scrim.
        val androidDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        androidDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (notCancelable) {
            androidDialog.setCancelable(false)
            androidDialog.setCanceledOnTouchOutside(false)
        }

        val composeView = ComposeView(androidDialog.context).apply {
            // A Dialog window is not attached to an activity's view tree, so the ComposeView is
            // given this object as its lifecycle owner and saved state owner. Compose needs both
            // owners to compose.
            setViewTreeLifecycleOwner(this@LumiAppVersionDialog)
            setViewTreeSavedStateRegistryOwner(this@LumiAppVersionDialog)
            setContent {
                LumiDialogContent()
            }
        }

        androidDialog.setContentView(composeView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        // Dismissal from any path, such as back or an outside touch, destroys the lifecycle and
        // calls the dismiss callback.
        androidDialog.setOnDismissListener { onDialogDismissed(it) }
        dialog = androidDialog
    }

    /**
     * Renders the Compose UI for the dialog
     */
    @Composable
    fun LumiDialogContent() {
        // The left button is always passed, even when its title is blank, and its click still goes
        // through onPrimaryButtonClick. The right button is omitted when its title is blank.
        val leftButtonParams = if (primaryButtonTitle.trim().isNotEmpty()) {
            LumiDialog.ButtonParams(
                title = primaryButtonTitle.trim(),
                onClick = { onPrimaryButtonClick() }
            )
        } else {
            LumiDialog.ButtonParams(
                title = "",
                onClick = { onPrimaryButtonClick() }
            )
        }

        val rightButtonParams = if (secondaryButtonTitle.trim().isNotEmpty()) {
            LumiDialog.ButtonParams(
                title = secondaryButtonTitle.trim(),
                onClick = { onSecondaryButtonClick() }
            )
        } else null

        LumiDialogView(
            showDialog = showDialogState.value,
            title = title.trim().takeIf { it.isNotEmpty() },
            subtitle = bodyText.trim().takeIf { it.isNotEmpty() } ?: "",
            maxLines = 3,
            positive = leftButtonParams,
            negative = rightButtonParams,
            cancelable = hasCloseButton,
            onDismiss = { hideDialogDelayed() },
            onInlineLinkClick = onInlineLinkClick ?: { handleInlineLinkClick(it) }
        )
    }

    /**
     * Handles primary button click action or URL opening
     */
    private fun onPrimaryButtonClick() {
        // A non-blank URL takes precedence over the action callback, so only one of the two runs
        // per click.
        if (primaryButtonUrl.isNotBlank()) {
            openUrl(primaryButtonUrl)
        } else {
            primaryButtonAction?.invoke()
        }
    }

    /**
     * Handles secondary button click action or URL opening
     */
    private fun onSecondaryButtonClick() {
        if (secondaryButtonUrl.isNotBlank()) {
            openUrl(secondaryButtonUrl)
        } else {
            secondaryButtonAction?.invoke()
        }
    }

    /**
     * Handles inline link click by opening the URL
     */
    private fun handleInlineLinkClick(link: InlineLinkClick) {
        // Links with a null or blank URL are ignored.
        link.url?.takeIf { it.isNotBlank() }?.let { openUrl(it) }
    }

    /**
     * Opens a URL with a view intent
     * @param urlString The URL to open
     */
    fun openUrl(urlString: String) {
        if (urlString.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString)).apply {
                // NEW_TASK is needed because the context may not be an Activity. Starting an
                // activity from a non-activity context without this flag throws.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A failure here, such as no app being able to handle the URI, is swallowed, so a
            // click never crashes.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // Failures to open the URL are ignored
            }
        }
    }
}
