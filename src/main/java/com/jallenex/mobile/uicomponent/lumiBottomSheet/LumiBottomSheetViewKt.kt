/*
 * Shows a modal bottom sheet whose visibility follows the caller's showSheet flag rather than the
 * sheet state alone. When showSheet turns true, LumiBottomSheetView mounts a Material
 * ModalBottomSheet. When it turns false, the sheet can first clear focus to close the keyboard,
 * then animates hidden, unmounts and calls onDismiss. A confirmValueChange hook refuses user
 * attempts to hide the sheet while showSheet is still true and reports them through onMaskClick.
 * Inside, Content stacks a three-slot top bar, the caller's content and an optional sticky bottom,
 * caps the height below the status bar and blurs the window behind the sheet on Android 12 and
 * later.
 */
package com.jallenex.mobile.uicomponent.lumiBottomSheet

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.R
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Ids that CenteredTitleTopBar uses to find each slot's measurable; first throws
 * NoSuchElementException if a slot Box with the matching id is missing.
 */
private const val LAYOUT_ID_CENTER = "center_item"
private const val LAYOUT_ID_END = "end_item"
private const val LAYOUT_ID_START = "start_item"

@Composable
private fun BottomSection(
    params: LumiBottomSheetView.BottomSheetParams,
) {
    // Nothing is drawn below the content when stickyBottomParams is null.
    val stickyBottomParams = params.stickyBottomParams
    if (stickyBottomParams != null) {
        // Each button is disabled while its own loading flag is set, so a pending action cannot be
        // triggered twice.
        LumiStickyBottomView(
            layout = stickyBottomParams.layout,
            isPrimaryEnabled = !stickyBottomParams.isPrimaryLoading,
            isSecondaryEnabled = !stickyBottomParams.isSecondaryLoading,
        )
    }
}

@Composable
private fun BottomSheetBlurEffect() {
    val view = LocalView.current

    // Keyed on the hosting view, so the window flags are set once per view rather than on every
    // recomposition.
    LaunchedEffect(view) {
        // The blur is applied only when the content sits directly in a dialog window provider;
        // otherwise the effect does nothing.
        val window = (view.parent as? DialogWindowProvider)?.window ?: return@LaunchedEffect
        // blurBehindRadius exists only from API 31, so older devices keep just the scrim without
        // blur.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return@LaunchedEffect
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        // The attributes are assigned back to the window because editing the returned object alone
        // does not make the window apply the new radius.
        window.attributes =
            window.attributes.apply {
                blurBehindRadius = 70
            }
    }
}

/**
 * Lays out three slots in one row: start at the leading edge, end at the trailing edge, and center
 * on the full width, with every slot centered vertically.
 */
@Composable
private fun CenteredTitleTopBar(
    modifier: Modifier = Modifier,
    startContent: @Composable () -> Unit = {},
    centerContent: @Composable () -> Unit = {},
    endContent: @Composable () -> Unit = {},
) {
    Layout(
        content = {
            Box(modifier = Modifier.layoutId(LAYOUT_ID_START)) { startContent() }
            Box(modifier = Modifier.layoutId(LAYOUT_ID_CENTER)) { centerContent() }
            Box(modifier = Modifier.layoutId(LAYOUT_ID_END)) { endContent() }
        },
        modifier = modifier,
    ) { measurables, constraints ->
        // The center item gets the width left between two equally wide side slots, so it stays centered.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Side slots are measured without minimum constraints so they take their natural size
        // instead of being stretched.
        val startPlaceable = measurables.first { it.layoutId == LAYOUT_ID_START }.measure(looseConstraints)
        val endPlaceable = measurables.first { it.layoutId == LAYOUT_ID_END }.measure(looseConstraints)
        val sideWidth = maxOf(startPlaceable.width, endPlaceable.width)
        // With maxWidth 360px, a 24px start slot and an 80px end slot, sideWidth is 80 and the
        // center gets at most 200px; when the sides take more than half the width the value is
        // clamped to 0.
        val centerMaxWidth = (constraints.maxWidth - sideWidth * 2).coerceAtLeast(0)
        val centerPlaceable =
            measurables.first { it.layoutId == LAYOUT_ID_CENTER }
                .measure(looseConstraints.copy(maxWidth = centerMaxWidth))
        val width = constraints.maxWidth
        // The row is as tall as its tallest slot, clamped into the incoming constraints, so
        // TopSection's heightIn(min = 24.dp) raises a shorter row to that minimum.
        val height =
            maxOf(startPlaceable.height, centerPlaceable.height, endPlaceable.height)
                .coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            // placeRelative mirrors x in right-to-left layouts, so the start slot stays on the
            // reading-start side.
            startPlaceable.placeRelative(0, (height - startPlaceable.height) / 2)
            // The center x uses the full width, not the gap between the slots: for a width of 360
            // and a 150-wide title, x is 105, whatever the sizes of the two sides.
            centerPlaceable.placeRelative((width - centerPlaceable.width) / 2, (height - centerPlaceable.height) / 2)
            endPlaceable.placeRelative(width - endPlaceable.width, (height - endPlaceable.height) / 2)
        }
    }
}

/**
 * Builds the sheet body: a height-limited column with the top bar, the caller's content in a
 * weighted and optionally scrolling column, and the sticky bottom.
 */
@Composable
private fun Content(
    layout: LumiBottomSheetView.Layout,
    params: LumiBottomSheetView.BottomSheetParams,
    clearFocusOnTap: Boolean,
    isScrollable: Boolean,
) {
    val focusManager = LocalFocusManager.current
    val dismissFocusRequester = remember { FocusRequester() }
    // Takes up whatever fling velocity the sheet content leaves, so it does not drag the sheet.
    val consumeFlingNestedScrollConnection =
        remember {
            object : NestedScrollConnection {
                /**
                 * Returning all of the available velocity marks it as consumed, so nothing is
                 * passed on to the parent after the content fling.
                 */
                override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available
            }
        }
    val sheetContentScrollState = rememberScrollState()
    // With clearFocusOnTap, a tap on any part of the body that does not handle the tap itself
    // closes the keyboard, and it shows no ripple.
    val modifier =
        if (clearFocusOnTap) {
            Modifier
                .focusRequester(dismissFocusRequester)
                .focusable()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Focus is moved onto the body first so that any text field loses it before
                    // the forced clear.
                    dismissFocusRequester.requestFocus()
                    focusManager.clearFocus(force = true)
                }
        } else {
            Modifier
        }
    BottomSheetBlurEffect()
    BoxWithConstraints {
        // The sheet never grows past the top inset plus a small gap.
        val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        // With a 24.dp status bar, the cap is maxHeight minus 24.dp minus space8.
        val maxSheetHeight = maxHeight - topInset - DesignSystem.spacings.space8
        // Dynamic only caps the height and lets short content shrink the sheet, while FixedFull
        // always uses the full cap.
        val layoutModifier =
            when (layout) {
                is LumiBottomSheetView.Layout.Dynamic -> Modifier.heightIn(max = maxSheetHeight)
                is LumiBottomSheetView.Layout.FixedFull -> Modifier.height(maxSheetHeight)
            }

        Column(
            modifier = Modifier.fillMaxWidth().then(layoutModifier).then(modifier),
        ) {
            TopSection(params = params)
            // For FixedFull the weight fills the leftover height, which keeps the bottom section
            // at the sheet's bottom. For Dynamic it only limits the column to the leftover height,
            // so long content scrolls inside rather than pushing the bottom section out.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = layout == LumiBottomSheetView.Layout.FixedFull)
                        .nestedScroll(consumeFlingNestedScrollConnection)
                        .let { m -> if (isScrollable) m.verticalScroll(sheetContentScrollState) else m },
            ) {
                params.content()
            }
            BottomSection(params = params)
        }
    }
}

/**
 * Draws the small rounded bar at the sheet top, exposed to accessibility as a single focusable
 * image.
 */
@Composable
@SuppressLint("PrivateResource")
private fun DragHandle(
    modifier: Modifier = Modifier,
    width: Dp = 40.dp,
    height: Dp = 4.dp,
    shape: Shape = RoundedCornerShape(2.dp),
    color: Color = DesignSystem.colors.borderNeutralLightgray,
    contentDescription: String? = null
) {
    // Material's private drag-handle string is the fallback description, hence the PrivateResource
    // suppression.
    val handleDescription = stringResource(id = R.string.m3c_bottom_sheet_drag_handle_description)
    Box(
        modifier =
            modifier
                .semantics(mergeDescendants = true) {
                    this.contentDescription = contentDescription ?: handleDescription
                    role = Role.Image
                }
                .focusable()
                .padding(top = DesignSystem.spacings.space4, bottom = DesignSystem.spacings.space8),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier
                .size(width, height)
                .background(color, shape),
        )
    }
}

/**
 * Public entry point: showSheet drives mounting and dismissal, layout picks dynamic or full
 * height, and behavior decides whether the keyboard is closed before the hide animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@SuppressLint("PrivateResource")
fun LumiBottomSheetView(
    modifier: Modifier = Modifier,
    showSheet: Boolean = false,
    layout: LumiBottomSheetView.Layout,
    params: LumiBottomSheetView.BottomSheetParams,
    sheetGesturesEnabled: Boolean = true,
    containerColor: Color = Color.Transparent,
    useOverlay: Boolean = false,
    clearFocusOnTap: Boolean = false,
    behavior: LumiBottomSheetView.DismissBehavior = LumiBottomSheetView.DismissBehavior.Immediate,
    dragHandleDescription: String? = stringResource(R.string.m3c_bottom_sheet_drag_handle_description),
    isScrollable: Boolean = true,
    onDismiss: () -> Unit,
) {
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    val dismissFocusRequester = remember { FocusRequester() }
    // The confirmValueChange lambda is captured once by rememberModalBottomSheetState, so these
    // updated states let it read the latest showSheet and onMaskClick.
    val currentShowSheet by rememberUpdatedState(showSheet)
    val currentOnMaskClick by rememberUpdatedState(params.onMaskClick)

    // skipPartiallyExpanded leaves only the Expanded and Hidden states, so any downward dismissal
    // targets Hidden.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { target ->
                shouldAllowStateChange(target, currentShowSheet, currentOnMaskClick)
            },
        )
    // Kept apart from showSheet so the sheet stays composed while hide() runs its animation after
    // showSheet has already turned false.
    var isMounted by remember { mutableStateOf(false) }

    // Restarts on every change of showSheet; a false value on first composition finds isMounted
    // false and does nothing, so onDismiss is not called at start.
    LaunchedEffect(showSheet) {
        if (showSheet) {
            isMounted = true
        } else if (isMounted) {
            // With AfterImeClosed and the keyboard open, focus moves to the zero-height spacer and
            // is then cleared, closing the keyboard before the sheet hides.
            if (behavior is LumiBottomSheetView.DismissBehavior.AfterImeClosed && isImeVisible(view)) {
                dismissFocusRequester.requestFocus()
                focusManager.clearFocus(force = true)
            }
            // hide() suspends until the animation ends; it passes confirmValueChange because
            // currentShowSheet is already false by the time the effect runs.
            if (sheetState.isVisible) {
                sheetState.hide()
            }
            // Unmounting comes after the animation, and onDismiss is called last so the caller
            // sees the sheet fully gone.
            isMounted = false
            onDismiss()
        }
    }

    if (isMounted) {
        // When the description is null or empty, Material's drag-handle slot gets null and a
        // DragHandle without a description is drawn inside the content instead.
        val hasDragHandle = !dragHandleDescription.isNullOrEmpty()
        val dragHandle = buildDragHandle(dragHandleDescription)
        // onDismissRequest unmounts directly and calls onDismiss; if the caller then sets
        // showSheet to false, the effect finds isMounted already false, so onDismiss is not called
        // a second time.
        ModalBottomSheet(
            onDismissRequest = {
                isMounted = false
                onDismiss()
            },
            modifier = modifier,
            sheetState = sheetState,
            sheetGesturesEnabled = sheetGesturesEnabled,
            shape =
                RoundedCornerShape(
                    topStart = DesignSystem.spacings.space16,
                    topEnd = DesignSystem.spacings.space16,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            containerColor = containerColor,
            scrimColor = Color.Black.copy(alpha = 0.4f),
            dragHandle = dragHandle,
            contentWindowInsets = {
                if (isScrollable) {
                    // Scrollable sheets keep Material's default window insets; non-scrollable ones
                    // get zero insets, leaving inset handling to the content.
                    BottomSheetDefaults.windowInsets
                } else {
                    WindowInsets(0, 0, 0, 0)
                }
            },
        ) {
            // Focus target that takes the focus away from text fields when the sheet is dismissed.
            Spacer(
                modifier =
                    Modifier
                        .height(0.dp)
                        .focusRequester(dismissFocusRequester)
                        .focusable(),
            )
            // Drawn here only when the Material slot is null, so exactly one handle appears.
            if (!hasDragHandle) {
                DragHandle(modifier = Modifier.fillMaxWidth(), contentDescription = null)
            }
            if (useOverlay) {
                LumiOverlayLayout {
                    Content(layout, params, clearFocusOnTap, isScrollable)
                }
            } else {
                Content(layout, params, clearFocusOnTap, isScrollable)
            }
        }
    }
}

/**
 * Draws nothing for a null or empty title; otherwise a single centered line that ends with an
 * ellipsis when too long.
 */
@Composable
private fun TopCenterSection(params: LumiBottomSheetView.BottomSheetParams) {
    val title = params.title
    if (!title.isNullOrEmpty()) {
        LumiTextView.Plain(
            text = title,
            modifier = Modifier.padding(horizontal = DesignSystem.spacings.space8),
            visuals =
                TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontWeight = FontWeight.Medium,
                ),
            positioning = TextPositioning(textAlign = TextAlign.Center),
            constraints =
                TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis),
            style = DesignSystem.typography.title1,
        )
    }
}

@Composable
private fun TopEndSection(params: LumiBottomSheetView.BottomSheetParams) {
    // With linkParams null, the end slot is an empty row of zero width.
    val endParams = params.linkParams
    val onClick = endParams?.onClick
    // Only a link with an onClick handler becomes clickable, and it shows no ripple.
    val clickModifier =
        if (onClick != null) {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick() }
        } else {
            Modifier
        }
    // Capping the end slot at 120.dp also bounds sideWidth in CenteredTitleTopBar, so the title
    // always keeps at least the bar width minus 240.dp.
    Row(
        modifier = Modifier.widthIn(max = 120.dp).then(clickModifier),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
    ) {
        endParams?.leadingIcon?.let { icon ->
            InternalLumiGraphicView(icon, modifier = Modifier.size(20.dp))
        }
        val text = endParams?.text
        if (!text.isNullOrEmpty()) {
            LumiTextView.Plain(
                text = text,
                visuals =
                    TextVisuals(
                        color = DesignSystem.colors.contentBrandJadeDefault,
                        fontWeight = FontWeight.Medium,
                    ),
                positioning = TextPositioning(textAlign = TextAlign.End),
                constraints =
                    TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis),
                style = DesignSystem.typography.subtitle1,
            )
        }
    }
}

/**
 * Combines the three-slot top bar, a fixed gap and an optional divider above the sheet content.
 */
@Composable
private fun TopSection(params: LumiBottomSheetView.BottomSheetParams) {
    CenteredTitleTopBar(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 24.dp)
                .padding(horizontal = DesignSystem.spacings.space16),
        startContent = { TopStartSection(params) },
        centerContent = { TopCenterSection(params) },
        endContent = { TopEndSection(params) },
    )
    Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
    if (params.hasDivider) {
        HorizontalDivider(
            color = DesignSystem.colors.dividerSecondary,
        )
    }
}

/**
 * The close icon is always drawn and clickable; a tap does nothing when onCloseClick is null.
 */
@Composable
private fun TopStartSection(params: LumiBottomSheetView.BottomSheetParams) {
    InternalLumiGraphicView(
        params.closeIcon,
        modifier =
            Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { params.onCloseClick?.invoke() },
    )
}

/**
 * Returns a value for Material's dragHandle slot, or null so that LumiBottomSheetView draws its
 * own handle instead.
 */
@Composable
private fun buildDragHandle(dragHandleDescription: String?): (@Composable () -> Unit)? {
    if (!dragHandleDescription.isNullOrEmpty()) {
        return { DragHandle(contentDescription = dragHandleDescription) }
    }
    return null
}

/**
 * Reports false when the view has no root window insets, such as before it is attached.
 */
private fun isImeVisible(view: View): Boolean =
    ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true

// While the sheet should stay shown, a swipe or tap towards Hidden is refused and reported as a mask click.
@OptIn(ExperimentalMaterial3Api::class)
private fun shouldAllowStateChange(
    state: SheetValue,
    showSheet: Boolean,
    onMaskClick: (() -> Unit)?,
): Boolean {
    // Any other target, such as Expanded, is always allowed, and Hidden passes once showSheet is
    // false, which lets the dismissal effect's hide() complete.
    if (state == SheetValue.Hidden && showSheet) {
        onMaskClick?.invoke()
        return false
    }
    return true
}
