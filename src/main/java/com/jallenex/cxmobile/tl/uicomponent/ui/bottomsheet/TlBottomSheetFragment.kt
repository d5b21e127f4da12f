/*
 * Shows a Material bottom sheet dialog whose body is Compose content described by a
 * BottomSheetFragmentBuilder. The constructor copies the builder's configurations, and
 * onCreateView turns the UI configuration into a ComposeView. Once the dialog is shown, the style
 * step rounds the top corners, sizes the sheet against the visible screen, expands it and creates
 * a drag controller. Listeners get onConfirm when the dialog is shown and onCancel on every
 * dismissal, and isShowRequested blocks a second show of the same instance until dismissal.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.UiConfiguration.BottomSheetContentConfig
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose.createBottomSheetContent
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.security.ThrowHelper
import ui.sheet.BottomSheetController
import uicomponent.extensions.toPixels

class TlBottomSheetFragment() : BottomSheetDialogFragment(), BottomSheetController {
    /**
     * Set only after the dialog is shown and its sheet view is found; null before that.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * True from a show request until dismissal, so repeated show calls in between do nothing.
     */
    private var isShowRequested = false

    /**
     * Starts null and gets a controller only once the behavior exists; the content receives the
     * state itself, so it can read the value assigned later.
     */
    private val dragControllerState: MutableState<DragController?> = mutableStateOf(null)

    /**
     * Used by create; the no-arg constructor, which the framework uses when it recreates
     * fragments, leaves the builder and both configurations null.
     */
    constructor(builder: BottomSheetFragmentBuilder) : this() {
        this.builder = builder
        uiConfig = builder.uiConfiguration
        bottomSheetConfig = builder.bottomSheetConfiguration
    }

    interface DragController {
        fun setDraggable(draggable: Boolean)
    }

    private var builder: BottomSheetFragmentBuilder? = null
    private var uiConfig: UiConfiguration? = null
    private var bottomSheetConfig: BottomSheetConfiguration? = null

    private fun createDragController(): DragController? {
        // Returns null while no behavior exists; otherwise the controller sets the behavior's
        // isDraggable directly.
        return bottomSheetBehavior?.let { behavior ->
            object : DragController {
                override fun setDraggable(draggable: Boolean) {
                    behavior.isDraggable = draggable
                }
            }
        }
    }

    // Visible display height minus an 8 unit top margin
    private fun computeMaxHeight(activity: Activity): Int {
        val margin = 8.toPixels(activity).toInt()

        val rect = Rect()
        // The visible frame leaves out areas covered by system windows; for example, top 48,
        // bottom 2000 and a 20-pixel margin give 2000 - (20 + 48) = 1932.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.bottom - (margin + rect.top)
    }

    private fun applyDialogStyle(dialog: Dialog) {
        // Without both configurations, all styling is skipped, including the outside-touch and
        // window settings.
        val uiConfig = uiConfig ?: return
        val bottomSheetConfig = bottomSheetConfig ?: return

        val bottomSheet = dialog.findViewById<View?>(R.id.design_bottom_sheet)
        bottomSheet?.let { view ->
            val cornerRadius = 16.toPixels(requireContext())
            // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the top two corners are rounded.
            val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
            val backgroundDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setCornerRadii(cornerRadii)
                setColor(uiConfig.backgroundColor)
            }
            view.background = backgroundDrawable
            activity?.let {
                val layoutParams = view.layoutParams
                val maxHeight = computeMaxHeight(it)
                // WRAP_CONTENT keeps the view's current height capped at maxHeight, MATCH_PARENT
                // takes maxHeight, and any other value is used as pixels and capped; for example,
                // 3000 with maxHeight 1932 becomes 1932.
                layoutParams.height = when (bottomSheetConfig.heightLayoutParams) {
                    ViewGroup.LayoutParams.WRAP_CONTENT -> view.height.coerceAtMost(maxHeight)
                    ViewGroup.LayoutParams.MATCH_PARENT -> maxHeight
                    else -> bottomSheetConfig.heightLayoutParams.coerceAtMost(maxHeight)
                }

                view.layoutParams = layoutParams
            }

            // The behavior comes from the sheet view; it is forced open and skips the collapsed
            // state when hiding.
            bottomSheetBehavior = BottomSheetBehavior.from(view)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.skipCollapsed = true
            // Published only after the behavior is set, since createDragController returns null
            // without it.
            dragControllerState.value = createDragController()
        }
        dialog.setCanceledOnTouchOutside(bottomSheetConfig.isCanceledOnTouchOutside)
        dialog.window?.apply {
            setBackgroundDrawable(bottomSheetConfig.backgroundDrawable)
            val windowParams = attributes
            // Anchors the dialog window to the bottom of the screen.
            windowParams.gravity = Gravity.BOTTOM
        }
    }

    override fun dismiss() {
        // Cleared before the base dismissal so this instance can be shown again.
        isShowRequested = false
        super.dismiss()
    }

    override fun show(manager: FragmentManager) {
        // Skips the request if one is pending or if the manager has saved its state or been
        // destroyed, where committing the show transaction would throw.
        if (!isShowRequested && !manager.isStateSaved && !manager.isDestroyed) {
            isShowRequested = true
            try {
                super.show(manager, null)
            } catch (e: IllegalStateException) {
                isShowRequested = false
                if (!isAdded && !manager.fragments.contains(this)) {
                    throw e
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment made through the no-arg constructor has no builder and so no content; it
        // removes itself without requiring unsaved state.
        if (builder == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without a builder, the plain dialog is returned with no show listener, so there is no
        // styling and no onConfirm.
        val builder = builder ?: return dialog

        dialog.setOnShowListener { dialogInterface ->
            onDialogShown(this, dialog, builder, dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when the configurations are missing; onCreate has already requested
        // dismissal in that case.
        val uiConfig = uiConfig ?: return null
        val builder = builder ?: return null

        // Only BottomSheetContentConfig is rendered; any other configuration, including the
        // builder's default Basic, goes to ThrowHelper.fail and then yields no view.
        return if (uiConfig is BottomSheetContentConfig) {
            ComposeView(requireContext()).apply {
                setContent {
                    renderContent(uiConfig, builder, this@TlBottomSheetFragment)
                }
            }
        } else {
            ThrowHelper.fail("type of uiConfiguration is not supported")
            null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reset here as well because dismissal also comes from paths other than dismiss(), such as
        // a touch outside; each listener then gets onCancel.
        isShowRequested = false

        builder?.listeners?.forEach { listener ->
            listener.onCancel()
        }
    }

    companion object {
        fun create(builder: BottomSheetFragmentBuilder): TlBottomSheetFragment {
            return TlBottomSheetFragment(builder)
        }

        private fun dismissFragment(fragment: TlBottomSheetFragment) {
            fragment.dismiss()
        }

        @Composable
        private fun renderContent(uiConfiguration: UiConfiguration, builder: BottomSheetFragmentBuilder, fragment: TlBottomSheetFragment) {
            // The cast holds because onCreateView calls this only in its BottomSheetContentConfig
            // branch.
            val uiConfig = uiConfiguration as BottomSheetContentConfig
            val bottomSheetConfiguration = builder.bottomSheetConfiguration
            createBottomSheetContent(
                content = uiConfig,
                bottomSheetConfiguration = bottomSheetConfiguration,
                onDismiss = { dismissFragment(fragment) },
                accessibilityIdPrefix = builder.accessibilityIdPrefix,
                dragController = fragment.dragControllerState,
            )
        }

        private fun onDialogShown(
            fragment: TlBottomSheetFragment,
            dialog: Dialog,
            builder: BottomSheetFragmentBuilder,
            dialogInterface: DialogInterface?
        ) {
            // Styling runs first, then each listener gets onConfirm, so listeners see the sheet
            // already expanded and sized.
            fragment.applyDialogStyle(dialog)

            builder.listeners.forEach { listener ->
                listener.onConfirm()
            }
        }

    }
}
