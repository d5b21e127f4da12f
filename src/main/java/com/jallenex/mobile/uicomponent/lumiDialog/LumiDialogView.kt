/*
 * Shows a modal Compose dialog with an optional close icon, title, capped scrollable body and up
 * to two full-width buttons, animated in and out. The public LumiDialogView overloads compose the
 * private LumiDialog once showDialog first turns true, and remove it only when LumiDialog reports
 * dismissal; the subtitle overload turns text into body content and delegates. LumiDialog keeps
 * its own animateTrigger state, so every close path plays a 400ms exit before onDismiss fires.
 * Body content goes through BodyContainer, which limits height, scrolls, fades a bottom gradient
 * while more remains, and draws a transient scrollbar through verticalScrollbar and drawScrollbar.
 */
package com.jallenex.mobile.uicomponent.lumiDialog

import android.os.Build
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.background
import kotlinx.coroutines.delay

/**
 * Keeps the dialog composed through its exit animation: mounting follows showDialog turning true,
 * but unmounting waits for LumiDialog's onDismiss, so setting showDialog to false lets the card
 * animate out before removal.
 */
@Composable
fun LumiDialogView(
    showDialog: Boolean,
    title: String? = null,
    content: (@Composable () -> Unit)?,
    maxLines: Int? = 3,
    dismissOnClickOutside: Boolean = false,
    positive: LumiDialog.ButtonParams? = null,
    negative: LumiDialog.ButtonParams? = null,
    cancelable: Boolean = true,
    onDismiss: () -> Unit
) {
    // Starts false, so nothing is composed until showDialog has been true at least once.
    var isDialogMounted by remember { mutableStateOf(false) }

    // A false showDialog leaves this state unchanged; hiding is handled inside LumiDialog by its
    // delayed dismissal, which then clears the flag.
    LaunchedEffect(showDialog) {
        if (showDialog) isDialogMounted = true
    }

    if (isDialogMounted) {
        // Null content stays null, so LumiDialog's hasContent check sees no body; otherwise the
        // content is placed in the height-capped, scrollable BodyContainer.
        val wrappedContent = content?.let { userContent ->
            @Composable {
                BodyContainer {
                    userContent()
                }
            }
        }
        // The wrapped onDismiss clears isDialogMounted before calling the caller's onDismiss, so
        // the dialog leaves composition in the same step that the caller is told.
        LumiDialog(
            showDialog = showDialog,
            title = title,
            content = wrappedContent,
            maxLines = maxLines,
            dismissOnClickOutside = dismissOnClickOutside,
            positive = positive,
            negative = negative,
            cancelable = cancelable,
            onDismiss = {
                isDialogMounted = false
                onDismiss()
            }
        )
    }
}

/**
 * Every close path sets animateTrigger to false, which hides the card through AnimatedVisibility
 * and, once the delay ends, calls onDismiss.
 */
@Composable
private fun LumiDialog(
    showDialog: Boolean,
    title: String? = null,
    content: (@Composable () -> Unit)? = null,
    maxLines: Int? = 3,
    dismissOnClickOutside: Boolean = false,
    positive: LumiDialog.ButtonParams? = null,
    negative: LumiDialog.ButtonParams? = null,
    cancelable: Boolean = true,
    onDismiss: () -> Unit
) {

    // Dismissing waits 400ms so the exit animation can complete first
    var animateTrigger by remember { mutableStateOf(false) }

    // Only flips state; the real dismissal happens in the animateTrigger effect, so the
    // outside-click request, the close icon and showDialog turning false all share one exit path.
    fun triggerExitAnimation() {
        animateTrigger = false
    }

    // Because animateTrigger starts false and is set true here after first composition,
    // AnimatedVisibility plays its 600ms enter transition instead of appearing already visible.
    LaunchedEffect(showDialog) {
        if (showDialog) {
            animateTrigger = true
        } else {
            triggerExitAnimation()
        }
    }
    // On first composition animateTrigger is still false, so this also starts a delay; the
    // showDialog effect sets it true right away, and the key change cancels that coroutine before
    // onDismiss runs. Likewise, showDialog turning true again within 400ms cancels a pending
    // dismissal.
    LaunchedEffect(animateTrigger) {
        if (!animateTrigger) {
            delay(400)
            onDismiss()
        }
    }

    // Back-press dismissal is switched off here, and outside-click dismissal follows
    // dismissOnClickOutside, so the other close paths are the close icon and showDialog.
    Dialog(
        onDismissRequest = { triggerExitAnimation() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        // The safe cast yields the platform dialog Window when the view's parent provides one; if
        // not, the window tweaks below are skipped.
        val view = LocalView.current
        val dialogWindow = view.parent as? DialogWindowProvider

        // SideEffect runs after every successful recomposition, so the dim and blur settings are
        // reapplied each time rather than once.
        SideEffect {
            dialogWindow?.window?.apply {
                setDimAmount(0.4f)

                // Blur-behind radius is only available from Android 12 (API S); older devices get
                // the 0.4 dim alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                    attributes.blurBehindRadius = 70
                    // Assigning attributes back to itself pushes the changed LayoutParams to the
                    // window; changing the returned object alone would not apply the blur radius.
                    attributes = attributes
                }
            }
        }

        // With usePlatformDefaultWidth off, this Box fills the window and centres the card, whose
        // width is the full width minus 16dp padding on each side.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The 400ms exit tween matches the 400ms delay before onDismiss, so the card finishes
            // leaving before the dialog is removed.
            AnimatedVisibility(
                visible = animateTrigger,
                enter = fadeIn(tween(600)) +
                    slideInVertically(
                        tween(600),
                        initialOffsetY = { 100 } // Start slightly below
                    ),
                exit = fadeOut(tween(400)) +
                    slideOutVertically(
                        animationSpec = tween(400),
                        targetOffsetY = { 50 } // Move slightly down
                    )
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Column(
                      modifier = Modifier.padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                        bottom = 32.dp
                      )
                    ) {
                        // A whitespace-only title counts as absent; content counts as present
                        // whenever it is non-null, even if it draws nothing.
                        val hasTitle = !title.isNullOrBlank()
                        val hasContent = content != null

                        // The close icon runs the same exit animation as other close paths, with
                        // no ripple because indication is null.
                        if (cancelable) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_3_0_close),
                                contentDescription = "Close",
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.End)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        triggerExitAnimation()
                                    }
                            )
                            // The 4dp gap is added only when a title or body follows the icon.
                            if (hasTitle || hasContent) {
                                Spacer(Modifier.fillMaxWidth().height(4.dp))
                            }
                        }

                        // Without the close icon the column top gets a fixed 16dp gap instead of
                        // the 24dp icon.
                        if (!cancelable) {
                            Spacer(Modifier.fillMaxWidth().height(16.dp))
                        }

                        if (hasTitle) {
                            LumiTextView.Plain(
                                text = title,
                                visuals = TextVisuals(
                                    color = DesignSystem.colors.contentNeutralPrimary,
                                    fontWeight = FontWeight.Normal,
                                ),
                                constraints = TextConstraints(
                                    maxLines = maxLines,
                                    overflow = TextOverflow.Ellipsis
                                ),
                                style = DesignSystem.typography.header1
                            )
                        }

                        if (hasTitle && hasContent) {
                            Spacer(Modifier.fillMaxWidth().height(16.dp))
                        }

                        if (hasContent) {
                            content()
                        }

                        // Button clicks call only their own onClick; closing after a press depends
                        // on the caller turning showDialog off.
                        DialogActions(positive, negative, dismissOnClickOutside)
                    }
                }
            }
        }
    }
}

/**
 * Caps the body at 165dp and makes it scroll; the bottom gradient and the scrollbar both read the
 * same ScrollState.
 */
@Composable
private fun BodyContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the Boolean flips, not on every scrolled
    // pixel.
    val showDivider by remember { derivedStateOf { scrollState.shouldShowDivider() } }

    val animatedAlpha by animateFloatAsState(
        targetValue = if (showDivider) 1f else 0f,
        animationSpec = tween(durationMillis = 100),
        label = "BodyContainerOverlayAnimation"
    )

    // The scrollbar modifier sits on the outer Box, so the size it draws with is the visible
    // viewport, at most 165dp tall.
    Box(
        modifier = modifier.heightIn(max = 165.dp).verticalScrollbar(
            state = scrollState,
            width = 4.dp,
            color = Color.Black.copy(alpha = 0.4f),
            paddingEnd = 0.dp
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .verticalScroll(scrollState),
            content = content
        )
        // Fading overlay at the bottom while more content can be scrolled to
        if (animatedAlpha > 0f) {
            // Remembered without keys, so the gradient, including its DesignSystem colour, is
            // built once per composition of this block.
            val gradient = remember {
                Background.Gradient(
                    Brush.verticalGradient(listOf(Color.White, DesignSystem.colors.contentNeutralInverse))
                )
            }
            // A 42dp band pinned to the bottom; graphicsLayer applies the animated alpha, and the
            // band is dropped entirely once alpha reaches 0.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(42.dp)
                    .background(gradient)
                    .graphicsLayer { alpha = animatedAlpha }
            )
        }
    }
}

/**
 * True only while content scrolls and more than 50px remain below. With maxValue 300, value 240
 * gives 240 < 250, true; value 260 gives false.
 */
private fun ScrollState.shouldShowDivider(): Boolean {
    return (value < maxValue - 50) && (maxValue > 0)
}

/**
 * Built with composed so each use site gets its own Animatable and effect; the bar appears while
 * scrolling and fades out after it stops.
 */
fun Modifier.verticalScrollbar(
    state: ScrollState,
    width: Dp = 4.dp,
    minHeight: Dp = 24.dp,
    color: Color = Color.Gray,
    paddingEnd: Dp = 0.dp,
    fadeOutAnimationDurationMs: Int = 500,
    fadeOutDelayMs: Long = 1000L
): Modifier = composed {
  // When content fits, nothing is added and no scrollbar is ever drawn; this also keeps
  // drawScrollbar from dividing by a zero maxValue.
  if (state.maxValue == 0) return@composed this

  // Starts at 0, so the bar stays hidden until the first scroll.
  val alpha = remember {
    Animatable(0f)
  }
  // Keyed on the scroll value as well, so each position change restarts the effect; while
  // scrolling alpha snaps to 1, and after the last change it waits fadeOutDelayMs (1000ms by
  // default) then fades over 500ms. A new scroll cancels a pending fade.
  LaunchedEffect(state.isScrollInProgress, state.value) {
    if (state.isScrollInProgress) {
      alpha.snapTo(1f)
    } else if (alpha.value > 0f) {

      delay(fadeOutDelayMs)
      alpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = fadeOutAnimationDurationMs)
      )
    }
  }

  // Content is drawn first so the bar sits on top; reading alpha.value in the draw phase lets the
  // fade redraw without recomposition.
  drawWithContent {
    drawContent()
    if (alpha.value > 0f) {
      drawScrollbar(
        state = state,
        minHeight = minHeight,
        width = width,
        paddingEnd = paddingEnd,
        color = color,
        alpha = alpha.value
      )
    }
  }
}

/**
 * The positive button gets 24dp above it; the negative gets 16dp when it follows a positive
 * button, else 24dp. A null theme falls back to Primary or SecondaryGhost.
 */
@Composable
private fun DialogActions(
    positive: LumiDialog.ButtonParams?,
    negative: LumiDialog.ButtonParams?,
    cancelable: Boolean,
) {
    if (positive != null) {
        Spacer(Modifier.fillMaxWidth().height(24.dp))
        LumiButtonView(
            modifier = Modifier.fillMaxWidth(),
            theme = positive.theme ?: LumiButtonView.Theme.Primary,
            size = LumiButtonView.Size.Large,
            graphic = positive.leadingIcon,
            text = positive.title,
            onClick = positive.onClick
        )
    }

    if (negative != null) {
        LumiButtonView(
            modifier = Modifier.fillMaxWidth().padding(
                top = if (positive != null) 16.dp else 24.dp
            ),
            theme = negative.theme ?: LumiButtonView.Theme.SecondaryGhost,
            size = LumiButtonView.Size.Large,
            graphic = negative.leadingIcon,
            text = negative.title,
            onClick = negative.onClick
        )
    }
}

/**
 * An empty subtitle becomes null content, so no body is shown; a non-empty subtitle is rendered as
 * formatted text that passes inline link taps to onInlineLinkClick.
 */
@Composable
fun LumiDialogView(
    showDialog: Boolean,
    title: String? = null,
    subtitle: String? = null,
    maxLines: Int? = 3,
    dismissOnClickOutside: Boolean = false,
    positive: LumiDialog.ButtonParams? = null,
    negative: LumiDialog.ButtonParams? = null,
    cancelable: Boolean = true,
    onDismiss: () -> Unit,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    LumiDialogView(
        showDialog = showDialog,
        title = title,
        content = subtitle?.takeIf { it.isNotEmpty() }?.let { text ->
           @Composable {
                LumiTextView.BasicFormatted(
                    text = text,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontWeight = FontWeight.Normal
                    ),
                    style = DesignSystem.typography.body2,
                    onInlineLinkClick = onInlineLinkClick
                )
            }
        },
        maxLines = maxLines,
        dismissOnClickOutside = dismissOnClickOutside,
        positive = positive,
        negative = negative,
        cancelable = cancelable,
        onDismiss = onDismiss
    )
}

/**
 * Sizes the thumb by the visible share of the content. For a 400px viewport with maxValue 600:
 * content is 1000px, thumb is 400 × 0.4 = 160px, track left is 240px, and at value 300 the
 * fraction 0.5 puts the thumb top at 120px.
 */
private fun DrawScope.drawScrollbar(
    state: ScrollState,
    minHeight: Dp,
    width: Dp,
    paddingEnd: Dp,
    color: Color,
    alpha: Float
) {
    val height: Float = size.height
    val maxValue = state.maxValue.toFloat()
    val value = state.value.toFloat()

    // Despite its name, this holds the full content height: the visible height plus the scrollable
    // range.
    val viewportHeight = height + maxValue
    val scrollFraction = value / maxValue
    // The thumb is held at minHeight or more for long content, and never taller than the viewport.
    val thumbHeight = (height * (height / viewportHeight)).coerceAtLeast(minHeight.toPx()).coerceAtMost(height)
    val availableTrackHeight = height - thumbHeight
    val thumbTop = scrollFraction * availableTrackHeight

    // The bar hugs the right edge minus paddingEnd; a corner radius of half the width gives it
    // rounded pill ends.
    drawRoundRect(
        color = color,
        topLeft = Offset(
            x = this.size.width - width.toPx() - paddingEnd.toPx(),
            y = thumbTop
        ),
        size = Size(width = width.toPx(), height = thumbHeight),
        cornerRadius = CornerRadius(width.toPx() / 2, width.toPx() / 2),
        alpha = alpha
    )
}
