package com.jallenex.mobile.uicomponent.lumiNativeContentPage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.compose.TimeReminder
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarOverlayLayout
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView

/**
 * Native content page: the overlay header (images, tag and the app bar with the leading button,
 * which collapses as [LumiTopAppBarView.Variant.Overlay.scrollState] scrolls), then the large
 * heading, the time reminder and [pageContent] in the same scrolling column, and the sticky bottom
 * [layout] under it. While [primaryActionLoading] is true the primary bottom button does not take
 * taps; while [overlayLoading] is true a progress overlay covers the page and swallows taps.
 */
@Composable
fun LumiNativeContentPage(
    variant: LumiTopAppBarView.Variant.Overlay,
    overlayImageParams: List<LumiTopAppBarView.OverlayHeaderParams>,
    headerTitle: String? = null,
    leadingParams: LumiTopAppBarView.IconButtonParams? = null,
    tagParams: LumiTopAppBarView.TagParams? = null,
    largeHeadingText: String? = null,
    timeReminderParams: LumiNativeContentPage.TimeReminderParams? = null,
    layout: LumiStickyBottomView.Layout? = null,
    primaryActionLoading: Boolean = false,
    overlayLoading: Boolean = false,
    pageContent: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(DesignSystem.colors.backgroundNeutralWhite)) {
        Column(modifier = Modifier.fillMaxSize()) {
            LumiTopAppBarOverlayLayout(
                modifier = Modifier.weight(1f),
                lazyListState = variant.scrollState,
                title = headerTitle,
                headerParamsList = overlayImageParams,
                iconButtonParams = leadingParams,
                tagParams = tagParams,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    if (!largeHeadingText.isNullOrEmpty()) {
                        Text(
                            text = largeHeadingText,
                            modifier = Modifier.padding(
                                start = DesignSystem.spacings.space16,
                                end = DesignSystem.spacings.space16,
                                top = DesignSystem.spacings.space16,
                            ),
                            style = DesignSystem.typography.title1,
                            color = DesignSystem.colors.contentNeutralPrimary,
                        )
                    }
                    timeReminderParams?.let { reminder ->
                        Box(
                            modifier = Modifier.padding(
                                horizontal = DesignSystem.spacings.space16,
                                vertical = DesignSystem.spacings.space8,
                            )
                        ) {
                            // Without its own icon the reminder keeps TimeReminder's default clock.
                            if (reminder.icon != null) {
                                TimeReminder(graphic = reminder.icon, text = reminder.text, color = reminder.color)
                            } else {
                                TimeReminder(text = reminder.text, color = reminder.color)
                            }
                        }
                    }
                    pageContent()
                }
            }
            layout?.let {
                LumiStickyBottomView(
                    layout = it,
                    isPrimaryEnabled = !primaryActionLoading,
                    isSecondaryEnabled = true,
                )
            }
        }
        if (overlayLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DesignSystem.colors.overlayPrimary.copy(alpha = 0.3f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = DesignSystem.colors.contentNeutralInverse)
            }
        }
    }
}
