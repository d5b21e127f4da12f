/*
 * Lays a top app bar over a scrolling list and sizes the bar's overlay behaviour from the header
 * it covers. The list holds one lazy item: a header, then the caller's content. The header's
 * measured height goes to the bar as scrollOverrideProgress. The bar also gets the same
 * lazyListState through its Overlay variant, so both react to the same scroll.
 */
package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged

@Composable
fun LumiTopAppBarOverlayLayout(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    variantColor: Color? = null,
    title: String? = null,
    headerParamsList: List<LumiTopAppBarView.OverlayHeaderParams>,
    iconButtonParams: LumiTopAppBarView.IconButtonParams? = null,
    trailingAction: LumiTopAppBarView.TrailingAction? = null,
    tagParams: LumiTopAppBarView.TagParams? = null,
    items: @Composable () -> Unit,
) {
    // Header height in pixels, 0f until the first measure; each change recomposes the bar with the
    // new value.
    var overlayHeight by remember { mutableFloatStateOf(0f) }

    // Box draws children in order, so the bar, declared after the list, sits on top of it.
    Box(modifier = modifier) {
        // 1) 底層 LazyColumn
        LazyColumn(
            state = lazyListState,
            content = {
                item {
                    // Only this header box is measured, not items(); a 600px-tall header stores
                    // 600f.
                    Box(
                        modifier = Modifier.onSizeChanged { size ->
                            overlayHeight = size.height.toFloat()
                        },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // 如果 title 為 null 或空字串，就顯示 LumiGraphicCarouselView
                        if (title.isNullOrEmpty()) {
                            // An empty string takes this branch just like null.
                            LumiGraphicCarouselView(
                                list = headerParamsList,
                                params = tagParams,
                            )
                        } else {
                            LumiHeaderView(
                                title,
                                headerParamsList
                            )
                        }
                    }

                    // items() shares the single lazy item with the header, so all content is one
                    // lazy entry.
                    items()
                }
            },
        )

        // 2) 上方 LumiTopAppBarView
        LumiTopAppBarView(
            variant = LumiTopAppBarView.Variant.Overlay(
                lazyListState
            ),
            color = variantColor,
            title = title,
            params = iconButtonParams,
            trailingAction = trailingAction,
            scrollOverrideProgress = overlayHeight,
        )
    }
}
