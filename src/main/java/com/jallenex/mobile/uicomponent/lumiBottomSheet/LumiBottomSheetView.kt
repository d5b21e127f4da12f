package com.jallenex.mobile.uicomponent.lumiBottomSheet

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView

/**
 * Lumi Bottom Sheet Component.
 */

object LumiBottomSheetView {

    /**
     * Layout mode for bottom sheet height.
     */
    sealed interface Layout {
        /**
         * Fixed full height layout.
         */
        object FixedFull : Layout

        /**
         * Dynamic height layout.
         */
        object Dynamic : Layout

    }

    /**
     * Dismiss behavior after user closes the sheet.
     */
    sealed interface DismissBehavior {
        /**
         * Close sheet immediately.
         */
        data object Immediate : DismissBehavior

        /**
         * Close sheet only after keyboard (IME) is fully hidden.
         */
        data object AfterImeClosed : DismissBehavior
    }

    /**
     * Sticky bottom action area settings. The primary and secondary loading flags are independent
     * and both default to false, so an action only shows loading when its flag is set explicitly.
     * The layout has no default and must always be supplied, which makes a StickyBottomParams
     * instance meaningful only when the sheet really has a sticky area; BottomSheetParams uses
     * null to mean no sticky area at all. Being a data class, two instances with equal layout and
     * flags compare equal.
     */
    data class StickyBottomParams(
        val layout: LumiStickyBottomView.Layout,
        val isPrimaryLoading: Boolean = false,
        val isSecondaryLoading: Boolean = false
    )

    /**
     * Optional link action of the bottom sheet.
     */
    data class LinkParams(
        val text: String? = null,
        val leadingIcon: Graphic? = null,
        val onClick: (() -> Unit)? = null,
    )

    /**
     * Bottom Sheet dimming amount.
     */
    const val DIM_AMOUNT = 0.4f

    /**
     * Background blur radius.
     */
    const val BLUR_RADIUS = 70

    /**
     * Default close icon, created anew on each access.
     */
    internal val closeIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_close, "Close")

    /**
     * Bottom Sheet parameters.
     */
    data class BottomSheetParams(
        /**
         * Optional header title.
         */
        val title: String? = null,
        /**
         * Optional header divider.
         */
        val hasDivider: Boolean = true,
        /**
         * Trailing close icon.
         */
        val closeIcon: Graphic = LumiBottomSheetView.closeIcon,
        /**
         * Optional link action.
         */
        val linkParams: LinkParams? = null,
        /**
         * Optional sticky bottom action area.
         */
        val stickyBottomParams: StickyBottomParams? = null,
        /**
         * Optional callback for close action.
         */
        val onCloseClick: (() -> Unit)? = null,
        /**
         * Optional callback for mask click.
         */
        val onMaskClick: (() -> Unit)? = null,
        /**
         * Main content composable.
         */
        val content: @Composable () -> Unit
    )
}
