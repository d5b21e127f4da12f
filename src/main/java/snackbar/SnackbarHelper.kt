/*
 * Shows snackbar-styled toasts. A custom layout with an optional start icon is placed in a padded,
 * full-width container and shown near the bottom of the screen. Store results are mapped to
 * localized success or error messages. The success and error helpers differ only in whether the
 * tick icon is shown.
 */
package snackbar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.ui.CustomTextView
import com.jallenex.mobile.utils.StoreResult
import errors.ErrorReporter

object SnackbarHelper {
    
    /**
     * An iconRes of null or 0 hides the icon, and duration is handed to Toast unchanged,
     * defaulting to Toast.LENGTH_LONG.
     */
    fun showSnackbar(parentView: View, message: String, @DrawableRes iconRes: Int? = null, duration: Int = Toast.LENGTH_LONG) {
        val context = parentView.context
        val horizontalMargin = parentView.resources.getDimensionPixelSize(R.dimen.margin_24)
        val verticalMargin = parentView.resources.getDimensionPixelSize(R.dimen.margin_130)

        val toastContainer = FrameLayout(context).apply {
            setPadding(horizontalMargin, 0, horizontalMargin, 0)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Passing the container with attachToRoot false lets the layout's params resolve against a
        // FrameLayout before addView attaches it.
        val customView = LayoutInflater.from(context).inflate(R.layout.layout_custom_snackbar, toastContainer, false)
        val imageViewStartIcon: ImageView = customView.findViewById(R.id.imageViewStartIcon)
        val tvMessage: CustomTextView = customView.findViewById(R.id.tvMessage)

        tvMessage.text = message
        // Zero is handled like null because 0 is not a valid resource id, so the icon is hidden
        // instead.
        if (iconRes == null || iconRes == 0) {
            imageViewStartIcon.visibility = View.GONE
        } else {
            imageViewStartIcon.setImageResource(iconRes)
            imageViewStartIcon.visibility = View.VISIBLE
        }

        toastContainer.addView(customView)
        val toast = Toast(context).apply {
            // FILL_HORIZONTAL stretches the toast across the screen width, and verticalMargin
            // lifts it from the bottom edge.
            setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, verticalMargin)
            view = toastContainer
            this.duration = duration
        }

        toast.show()
    }

    fun showStoreSolleBexResult(parentView: View, action: StoreResult?) {
        if (action == null) return
        // Any result other than the three handled values shows no toast and only calls
        // ErrorReporter.report().
        when (action) {
            StoreResult.SUCCESS -> {
                this.showSuccessToast(parentView, MessageHandler.getMessage("olci.hub.storeSolleBex.successfulMsg"))
            }
            StoreResult.FAIL -> {
                this.showErrorToast(parentView, MessageHandler.getMessage("olci.hub.storeSolleBex.failedMsg"))
            }
            StoreResult.DUPLICATE_STORE -> {
                this.showErrorToast(parentView, MessageHandler.getMessage("olci.hub.storeSolleBex.duplicateStore"))
            }
            else -> {
                ErrorReporter.report()
            }
        }
    }
        
    fun showSuccessToast(parentView: View, message: String) {
        showSnackbar(parentView, message, R.drawable.icon_toast_tick)
    }

    fun showErrorToast(parentView: View, message: String) {
        showSnackbar(parentView, message)
    }
}
