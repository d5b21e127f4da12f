package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.BottomSheetConfiguration
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.TlBottomSheetFragment.DragController
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.UiConfiguration.BottomSheetContentConfig
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Content of a TlBottomSheetFragment: the title bar (left items, title, right items and the
 * close or back button that calls [onDismiss]), an optional divider under it, then the body.
 * The body and any scroll state registered through interceptScrollState/interceptLazyListState
 * see the current drag controller; while a registered scroll state can scroll, the sheet is not
 * draggable, so the drag goes to the content instead of moving the sheet.
 */
@Composable
fun createBottomSheetContent(
    content: BottomSheetContentConfig,
    bottomSheetConfiguration: BottomSheetConfiguration,
    onDismiss: () -> Unit,
    accessibilityIdPrefix: String?,
    dragController: MutableState<DragController?>,
) {
    val controller = dragController.value
    val scrollStateRegistry = remember { ScrollStateRegistry() }
    val canAnyScroll = scrollStateRegistry.canAnyScroll()
    LaunchedEffect(controller, canAnyScroll) {
        controller?.setDraggable(!canAnyScroll)
    }

    CompositionLocalProvider(
        LocalScrollInterceptionController provides controller,
        LocalScrollStateRegistry provides scrollStateRegistry,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content.titleLeftItemList?.forEach { item -> item() }
                Box(modifier = Modifier.weight(1f)) {
                    Text(
                        text = content.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { heading() }
                            .testTag("${accessibilityIdPrefix.orEmpty()}bottomSheetTitle"),
                        style = DesignSystem.typography.title2,
                        color = DesignSystem.colors.contentNeutralPrimary,
                        textAlign = TextAlign.Start,
                    )
                }
                content.titleRightItemList?.forEach { item -> item() }
                if (content.isShowTitleCloseButton) {
                    Image(
                        painter = painterResource(if (content.useBackIcon) R.drawable.ic_back else R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .testTag("${accessibilityIdPrefix.orEmpty()}bottomSheetClose")
                            .clickable { onDismiss() },
                    )
                }
            }
            if (content.isShowTitleDivider) {
                HorizontalDivider(color = DesignSystem.colors.dividerSecondary)
            }
            content.body(controller)
        }
    }
}
