/*
 * Defines the measurements and parameter types for a top app bar: bar heights, icon and padding
 * sizes, badge kinds, icon and text-link button settings, layout variants, trailing actions, an
 * overlay header and a tag. Everything here is immutable data that callers build and pass on. Each
 * variant carries what its layout needs: Large holds a Material 3 scroll behavior and Overlay
 * holds a LazyListState.
 */
package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.member

object LumiTopAppBarView {

    const val ICON_MAX_COUNT = 3

    internal val SmallHeight = 56.dp
    internal val LargeHeight = 88.dp
    internal val IconLayoutSize = 48.dp
    internal val IconViewSize = 24.dp
    internal val LeadingIconButtonSize = 56.dp
    internal val TextLinkPaddingEnd = 12.dp

    sealed interface Badge {

        object None : Badge

        /**
         * The Color.Unspecified defaults in Dot and Number mark colours the caller did not set, as
         * distinct from any real colour.
         */
        data class Dot(
            val containerColor: Color = Color.Unspecified,
            val borderColor: Color = Color.Unspecified
        ) : Badge

        data class Number(
            val number: Int,
            val textColor: Color = Color.Unspecified,
            val containerColor: Color = Color.Unspecified,
            val borderColor: Color = Color.Unspecified
        ) : Badge
    }

    /**
     * The overlayColor default is read from DesignSystem.colors.overlayPrimary each time an
     * instance is built without it, then given alpha 0.7. Badge is nullable even though Badge.None
     * also exists.
     */
    data class IconButtonParams(
        val icon: Graphic,
        val badge: Badge? = null,
        val overlayColor: Color = DesignSystem.colors.overlayPrimary.copy(alpha = 0.7f),
        val onTapped: (() -> Unit)? = null
    )

    data class TextLinkButtonParams(
        val text: String,
        val onTapped: (() -> Unit)? = null
    )

    sealed interface Variant {

        data class Small(
            val hasDivider: Boolean = true
        ) : Variant

        /**
         * The opt-in is needed because TopAppBarScrollBehavior is experimental Material 3 API.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        data class Large(
            val scrollBehavior: TopAppBarScrollBehavior,
            val hasDivider: Boolean = true
        ) : Variant

        data class Overlay(
            val scrollState: LazyListState
        ) : Variant
    }

    sealed interface TrailingAction {

        data class Icons(
            val params: List<IconButtonParams>
        ) : TrailingAction

        data class TextLink(
            val params: TextLinkButtonParams
        ) : TrailingAction
    }

    data class OverlayHeaderParams(
        val graphic: Graphic,
        val overlay: Background? = null
    )

    data class TagParams(
        val preset: LumiTagView.Preset = LumiTagView.Preset.member.dark,
        val text: String,
        val leadingIcon: Graphic? = null
    )


    /**
     * As a getter, this creates a new Graphic on every read instead of keeping a single stored
     * instance; closeIcon works the same way.
     */
    val backIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_back, "Back")

    val closeIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_close, "Close")
}
