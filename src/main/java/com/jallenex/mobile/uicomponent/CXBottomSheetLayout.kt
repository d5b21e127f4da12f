/*
 * Wraps Material's ModalBottomSheetLayout into a sheet with a drag handle, an optional top bar, a
 * divider and caller content, drawn above host content that can be blurred while the sheet is
 * shown. Callers never touch the sheet state directly: show and hide lambdas reach the host
 * content and the sheet content through the prop objects. Showing sets a blur flag before the
 * sheet animates in, and a SideEffect clears it once the sheet has settled hidden. OnCloseEffect
 * watches visibility and fires the dismiss callback on each visible-to-hidden change, while
 * BottomSheetTopBar places items on either side of a centred title or icon.
 */
package com.jallenex.mobile.uicomponent

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.extensions.toDp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Renders the host content through sheetLayoutContent with the modal sheet above it; the sheet
 * starts hidden and appears only when something calls the show lambda from the host prop. Blur
 * applies only when blurBackground is true and the sheet has been shown. On API 31 and above,
 * unless forceDisableNativeBlur is set, it is a Compose blur modifier; otherwise a BaseCxBlurView
 * capturing blurAnchorView is drawn over the content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CXBottomSheetLayout(
    modifier: Modifier = Modifier,
    showTopBar: Boolean = true,
    title: String? = null,
    @DrawableRes iconRes: Int? = null,
    showCloseButton: Boolean = true,
    leftItems: List<CXBottomSheetTopBarItem>? = null,
    rightItems: List<CXBottomSheetTopBarItem>? = null,
    showDivider: Boolean = true,
    isPartialExpand: Boolean = false,
    topGap: Dp = 0.dp,
    contentModifier: Modifier = Modifier,
    sheetContent: @Composable ColumnScope.(CXBottomSheetContentProp) -> Unit,
    blurBackground: Boolean = false,
    blurAnchorView: View? = null,
    forceDisableNativeBlur: Boolean = false,
    headerAccessibilityPrefix: String? = null,
    onDismissRequest: (() -> Unit)? = null,
    closeCtaDescription: String? = null,
    sheetLayoutContent: @Composable (CXBottomSheetLayoutContentProp) -> Unit
) {
    val scope = rememberCoroutineScope()
    // When isPartialExpand is false, skipHalfExpanded is true, so show() goes straight to fully
    // expanded; when it is true the sheet can also rest half expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = !isPartialExpand
    )
    // Set before show() is launched, so the blur appears together with the sheet's entry animation
    // rather than after it.
    var showBlurView by remember { mutableStateOf(false) }
    // Runs after every successful composition; once the sheet is hidden and not animating towards a
    // visible state the blur flag is cleared, so the blur never outlives the sheet.
    SideEffect {
        if (!modalBottomSheetState.isVisible &&
            modalBottomSheetState.targetValue == ModalBottomSheetValue.Hidden
        ) {
            showBlurView = false
        }
    }
    // Called with the remembered state, so onDismissRequest fires however the sheet closes: the
    // close button, a tap on the top gap, back press or a downward swipe.
    OnCloseEffect(modalBottomSheetState, onDismissRequest)
    // Both lambdas launch on the composition-scoped coroutine because show() and hide() are
    // suspending animations; they are cancelled if this composable leaves the composition.
    val showBottomSheet: () -> Unit = {
        showBlurView = true
        scope.launch { modalBottomSheetState.show() }
    }
    val hideBottomSheet: () -> Unit = {
        scope.launch { modalBottomSheetState.hide() }
    }
    // Enabled only while the sheet is visible, so a back press on a hidden sheet falls through to
    // any handler further down.
    BackHandler(enabled = modalBottomSheetState.isVisible) {
        hideBottomSheet()
    }
    ModalBottomSheetLayout(
        sheetContent = {
            // Transparent area above the sheet: status bar height plus the requested gap, tapping it dismisses.
            Spacer(
                modifier = Modifier
                    .height(WindowInsets.statusBars.getTop(LocalDensity.current).toDp.dp + topGap)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { hideBottomSheet() }
            )
            Surface(
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                elevation = ModalBottomSheetDefaults.Elevation
            ) {
                Column {
                    // Drag handle, 48 by 4 dp with rounded ends, centred 4 dp below the sheet's
                    // top edge.
                    Box(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .width(48.dp)
                            .height(4.dp)
                            .align(Alignment.CenterHorizontally)
                            .background(
                                colorResource(R.color.bottom_sheet_handle_color),
                                RoundedCornerShape(2.dp)
                            )
                    )
                    if (showTopBar) {
                        // Copies the caller lists, so inserting the close button never changes the
                        // lists passed in; a null list becomes an empty one.
                        val leftTopBarItems = leftItems?.toMutableList() ?: ArrayList()
                        val rightTopBarItems = rightItems?.toMutableList() ?: ArrayList()
                        // The close button goes in at index 0, so it is always the leftmost item;
                        // for example, leftItems of [A] becomes [close, A].
                        if (showCloseButton) {
                            leftTopBarItems.add(
                                0,
                                CXBottomSheetTopBarItem(
                                    imageResId = R.drawable.ic_cross,
                                    iconContentDescription = closeCtaDescription,
                                    onClick = hideBottomSheet
                                )
                            )
                        }
                        BottomSheetTopBar(
                            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                            title = title,
                            iconRes = iconRes,
                            leftItems = leftTopBarItems,
                            rightItems = rightTopBarItems,
                            accessibilityIdPrefix = headerAccessibilityPrefix
                        )
                    }
                    if (showDivider) {
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .background(colorResource(R.color.bottom_sheet_handle_color))
                        )
                    }
                    Column(modifier = contentModifier.fillMaxWidth()) {
                        // Sheet content receives only the hide action, so it can close the sheet
                        // but cannot reopen it.
                        sheetContent(CXBottomSheetContentProp(hideBottomSheet))
                    }
                }
            }
        },
        modifier = modifier,
        sheetState = modalBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        // Both conditions are needed: showBlurView alone does nothing when blurBackground is
        // false, and blurBackground alone does nothing until the sheet has been shown.
        val isBlurVisible = blurBackground && showBlurView
        Box(
            modifier = if (!forceDisableNativeBlur && Build.VERSION.SDK_INT >= 31 && isBlurVisible) {
                Modifier.fillMaxSize().blur(8.dp, BlurredEdgeTreatment.Rectangle)
            } else {
                Modifier.fillMaxSize()
            }
        ) {
            // Host content gets both lambdas, so it is the place where the sheet is opened.
            sheetLayoutContent(CXBottomSheetLayoutContentProp(showBottomSheet, hideBottomSheet))
            // Without native blur support, a captured blur view is drawn over the content instead.
            if ((forceDisableNativeBlur || Build.VERSION.SDK_INT < 31) && isBlurVisible) {
                AndroidView(
                    factory = ::BaseCxBlurView,
                    modifier = Modifier.fillMaxSize(),
                    update = { blurView ->
                        blurView.post {
                            blurView.changeBlurSampling(3)
                            blurView.changeBlurOpacity(10)
                            blurView.initCaptureBlur(captureView = blurAnchorView)
                            blurView.showBlurView()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Lays out three rows: left items, a weighted centre slot, then right items. The centre takes
 * whatever width the side rows leave, so the title is centred in that remaining space, not across
 * the whole bar when the two sides differ in width.
 */
@Composable
private fun BottomSheetTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    @DrawableRes iconRes: Int? = null,
    leftItems: List<CXBottomSheetTopBarItem>? = null,
    rightItems: List<CXBottomSheetTopBarItem>? = null,
    accessibilityIdPrefix: String? = null
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)) {
            // map is used only to call Init on each item, which emits that item's UI; the
            // resulting list is not used.
            leftItems?.map { it.Init() }
        }
        Row(
            modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
            horizontalArrangement = Arrangement.Center
        ) {
            // A title takes priority: the icon is shown only when the title is null or empty, and
            // with neither the centre slot stays empty but still takes up its weighted width.
            if (!title.isNullOrEmpty()) {
                // The title is drawn by CustomTextView in H4 style on a single line with an end
                // ellipsis; its accessibility id is headerAccessibilityPrefix followed by
                // "BottomSheetHeader", or just "BottomSheetHeader" when the prefix is null.
                AndroidView(
                    factory = ::CustomTextView,
                    update = { view ->
                        view.setCustomStyle(CustomTextView.CustomStyle.H4)
                        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        view.maxLines = 1
                        view.ellipsize = TextUtils.TruncateAt.END
                        view.setTextAndConvertAmIcon(title)
                        view.setAccessibilityIdPrefix((accessibilityIdPrefix ?: "") + "BottomSheetHeader")
                    }
                )
            } else if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            rightItems?.map { it.Init() }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OnCloseEffect(sheetState: ModalBottomSheetState, onClose: (() -> Unit)?) {
    // Lets the long-running collector call the latest onClose without restarting the effect when
    // the caller passes a new lambda.
    val currentOnClose by rememberUpdatedState(onClose)
    // Keyed on sheetState, so the collector restarts only if a different state object is supplied.
    LaunchedEffect(sheetState) {
        // Null means nothing has been seen yet, so the first emission (false for a sheet that
        // starts hidden) is only recorded and no close fires on first composition.
        var wasVisible: Boolean? = null
        // Trace: false on start is recorded, true after show is recorded, then false after hide
        // finds wasVisible true and invokes onClose; distinctUntilChanged keeps repeated values
        // from reaching this check.
        snapshotFlow { sheetState.isVisible }
            .distinctUntilChanged()
            .collect { isVisible ->
                if (!isVisible && wasVisible == true) {
                    currentOnClose?.invoke()
                }
                wasVisible = isVisible
            }
    }
}

/**
 * Previews with partial expansion and empty content; since the sheet starts hidden and nothing
 * calls show, only the empty host content is drawn.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCXBottomSheetLayout() {
    CXBottomSheetLayout(
        title = "Bottom sheet title",
        showCloseButton = true,
        rightItems = listOf(
            CXBottomSheetTopBarItem(text = "Text link")
        ),
        isPartialExpand = true,
        contentModifier = Modifier.fillMaxHeight(1f),
        sheetContent = { _ -> },
        sheetLayoutContent = { _ -> }
    )
}
