/*
 * Describes the sheet's header and content: title, divider and close-button flags, a background
 * color (which the fragment paints on the rounded sheet) and a back-icon choice. Basic carries
 * only these, while BottomSheetContentConfig adds optional composable title-row items and a
 * required body. Only BottomSheetContentConfig is rendered by the fragment.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

sealed class UiConfiguration(
    val title: String,
    val isShowTitleDivider: Boolean,
    val isShowTitleCloseButton: Boolean,
    val backgroundColor: Int,
    val useBackIcon: Boolean
) {
    /**
     * Defaults are an empty title, divider and close button shown, a white background and no back
     * icon; the builder starts with this.
     */
    class Basic : UiConfiguration {
        constructor(
            title: String = "",
            isShowTitleDivider: Boolean = true,
            isShowTitleCloseButton: Boolean = true,
            backgroundColor: Int = Color.WHITE,
            useBackIcon: Boolean = false
        ) : super(title, isShowTitleDivider, isShowTitleCloseButton, backgroundColor, useBackIcon)
    }

    class BottomSheetContentConfig : UiConfiguration {
        val titleLeftItemList: List<@Composable RowScope.() -> Unit>?
        val titleRightItemList: List<@Composable RowScope.() -> Unit>?
        val body: @Composable (TlBottomSheetFragment.DragController?) -> Unit

        /**
         * body has no default and must be given; it takes a nullable DragController, which the
         * fragment holds as null until the sheet is shown.
         */
        constructor(
            titleLeftItemList: List<@Composable RowScope.() -> Unit>? = null,
            titleRightItemList: List<@Composable RowScope.() -> Unit>? = null,
            body: @Composable (TlBottomSheetFragment.DragController?) -> Unit,
            title: String = "",
            isShowTitleDivider: Boolean = true,
            isShowTitleCloseButton: Boolean = true,
            backgroundColor: Int = Color.WHITE,
            useBackIcon: Boolean = false
        ) : super(title, isShowTitleDivider, isShowTitleCloseButton, backgroundColor, useBackIcon) {
            this.titleLeftItemList = titleLeftItemList
            this.titleRightItemList = titleRightItemList
            this.body = body
        }

    }
}
