/*
 * Renders a themed, size-variant Compose button. LumiButtonView builds a clipped, bordered box
 * whose background colour and scale animate while pressed, then lays out an optional leading
 * graphic and a single-line label, with a Lottie loading indicator drawn on top. Any parameter the
 * caller leaves out takes its value from a composition local, or from a fixed value when that
 * local leaves it Unspecified. LumiSuspendButtonView wraps LumiButtonView and owns a loading flag
 * that stays raised while a suspend click handler runs. The private composables at the end render
 * fixed sample configurations.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.parseAnnotatedString
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.Specified
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.rememberLottiePainter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Measures the text unconstrained first, then scales it down (to at most 60%) so it fits the available width
@SuppressLint("KotlinListGet")
@Composable
private fun AutoScaleText(
    text: String,
    textStyle: TextStyle = TextStyle.Default,
    foregroundColor: Color
) {
    // SubcomposeLayout is needed because the scale depends on measuring the same content first;
    // the "test" and "actual" slot keys must differ so the two compositions are kept apart.
    SubcomposeLayout { constraints ->
        val measuredText = subcompose("test") {
            ButtonText(text = text, textStyle = textStyle, foregroundColor = foregroundColor)
        }.get(0).measure(constraints.copy(maxWidth = Int.MAX_VALUE))

        // Example: with 200px available and text 250px wide, the ratio is 0.8; text 500px wide
        // gives 0.4, which is raised to 0.6. Empty text measures 0 wide, so the float division
        // gives Infinity, which clamps to 1.
        val scaleRatio = (constraints.maxWidth.toFloat() / measuredText.width).coerceIn(0.6f..1f)

        // The width limit is divided by the ratio so the text lays out at full size and then
        // shrinks when drawn. At 0.8 the limit becomes 250px, which fits exactly. At the 0.6 floor
        // it becomes about 333px, so longer text is ellipsized.
        val placeable = subcompose("actual") {
            ButtonText(
                text = text,
                textStyle = textStyle,
                foregroundColor = foregroundColor,
                modifier = Modifier.scale(scaleRatio)
            )
        }.get(0).measure(constraints.copy(maxWidth = (constraints.maxWidth / scaleRatio).toInt()))

        // The reported size is the unscaled measurement, because Modifier.scale only changes
        // drawing, not layout.
        layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}

@Composable
private fun ButtonText(
    text: String,
    textStyle: TextStyle,
    foregroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The markup is parsed once for each distinct text, and recompositions with the same string
    // reuse the result.
    val logicalLabel = remember(text) { parseAnnotatedString(text) }

    // With one line and ellipsis overflow, the label never wraps, so button height depends only on
    // the size variant.
    Text(
        text = logicalLabel,
        modifier = modifier,
        color = foregroundColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
    )
}

/**
 * Each default reads the matching field of D: a Specified value wins, and Unspecified falls back
 * to the literal. The tint fallback uses the theme already resolved in the earlier parameter.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope", "ModifierParameter")
@Composable
fun LumiButtonView(
    modifier: Modifier = when (val specified = D.modifier) {
        is Specified -> specified.value
        is Unspecified -> Modifier
    },
    theme: LumiButtonView.Theme = when (val specified = D.theme) {
        is Specified -> specified.value
        is Unspecified -> LumiButtonView.Theme.Primary
    },
    size: LumiButtonView.Size = when (val specified = D.size) {
        is Specified -> specified.value
        is Unspecified -> LumiButtonView.Size.Large
    },
    loading: Boolean = when (val specified = D.loading) {
        is Specified -> specified.value
        is Unspecified -> false
    },
    graphic: Graphic? = when (val specified = D.leadingIcon) {
        is Specified -> specified.value
        is Unspecified -> null
    },
    tint: Color? = when (val specified = D.leadingIconTintColor) {
        is Specified -> specified.value
        is Unspecified -> theme.getForegroundColor()
    },
    text: String,
    accessibilityIdPrefix: String? = when (val specified = D.accessibilityIdPrefix) {
        is Specified -> specified.value
        is Unspecified -> null
    },
    onClick: (() -> Unit)? = when (val specified = D.onClick) {
        is Specified -> specified.value
        is Unspecified -> null
    },
) {
    // isPressed tracks raw pointer state in every theme; showPressed gates it so disabled or
    // loading buttons give no visual press feedback.
    var isPressed by remember { mutableStateOf(false) }
    val showPressed = theme != LumiButtonView.Theme.Disabled && !loading && isPressed
    // A pressed button shrinks to 95% and animates back to full size on release.
    val scale = animateFloatAsState(targetValue = if (showPressed) 0.95f else 1f, label = "BounceAnimation")

    val defaultBackgroundColor = theme.getDefaultBackgroundColor()
    val pressedBackgroundColor = theme.getPressedBackgroundColor()
    val boderColor = theme.getBorderColor()
    val foregroundColor = theme.getForegroundColor()

    // The colour animates between the two theme colours instead of jumping when the press state
    // flips.
    val targetBackground by animateColorAsState(if (showPressed) pressedBackgroundColor else defaultBackgroundColor)

    val shape = RoundedCornerShape(size.cornerRadius)

    val buttonContainerModifier = modifier
        .semantics {
            // The tag is only set when a prefix is given; for example, the prefix "login" yields
            // the tag "loginCxSunButton".
            if (accessibilityIdPrefix != null) {
                val toSet = "${accessibilityIdPrefix}CxSunButton"
                testTag = toSet
            }
        }
        .height(size.height)
        .widthIn(min = size.minimumWidth)
        .clip(shape)
        .conditional(theme != LumiButtonView.Theme.Disabled && !loading) {
            // The scale layer and click handler are attached only when the button is enabled and
            // not loading, so taps during loading do nothing. The null indication removes the
            // ripple, leaving scale and colour as the only press feedback.
            graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
            }.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // With a null onClick, the tap is still handled as a click but has no effect.
                onClick?.invoke()
            }
        }
        .pointerInput(Unit) {
            // The loop runs for the whole lifetime of the modifier, because the Unit key never
            // changes. It reads every pointer event and reacts only to Press and Release; moves
            // and other types leave isPressed unchanged.
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    when (event.type) {
                        PointerEventType.Press -> isPressed = true
                        PointerEventType.Release -> isPressed = false
                    }
                }
            }
        }
        .background(targetBackground, shape)
        .border(BORDER_1, boderColor, shape)

    // Centering matters when the button is wider than its content, for example when the minimum
    // width applies.
    Box(
        modifier = buttonContainerModifier,
        contentAlignment = Alignment.Center
    ) {
        // The content is hidden with alpha 0 instead of being removed, so it still takes part in
        // layout and the button keeps its width while the indicator shows.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(size.padding)
                .alpha(if (loading && theme != LumiButtonView.Theme.Disabled) 0f else 1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            graphic?.let { graphic ->
                Icon(graphic = graphic, color = tint, size = size)
            }
            AutoScaleText(text = text, textStyle = size.textStyle, foregroundColor = foregroundColor)
        }

        // With the Disabled theme, the loading flag is ignored: no indicator appears and the label
        // stays visible.
        if (loading && theme != LumiButtonView.Theme.Disabled) {
            ProcessingIndicatorPreloader(
                modifier = Modifier.size(size.loadingIndicatorSize),
                color = foregroundColor
            )
        }
    }
}

@Composable
private fun Icon(graphic: Graphic, color: Color?, size: LumiButtonView.Size) {
    // Nothing is drawn until the graphic reaches Ready, so the row widens and the label shifts
    // when the graphic arrives.
    val loadable = graphic.rememberAsLocalGraphic()
    if (loadable is Ready) {
        // A null colour means no filter, so the graphic keeps its own colours.
        LocalGraphicRenderer(
            graphic = loadable.value,
            modifier = Modifier.padding(end = PADDING_4).size(size.iconSize),
            colorFilter = color?.let { ColorFilter.tint(it) }
        )
    }
}

@Composable
private fun ProcessingIndicatorPreloader(
    modifier: Modifier = Modifier,
    color: Color
) {
    // Int.MAX_VALUE iterations keeps the animation looping for as long as loading lasts, and the
    // tint recolours it to match the label.
    Image(
        painter = rememberLottiePainter(
            LottieCompositionSpec.Asset("lottieAnimation/lumi_button_loading_indicator.json"),
            iterations = Int.MAX_VALUE
        ),
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(color)
    )
}

@SuppressLint("ModifierParameter")
@Composable
fun LumiSuspendButtonView(
    modifier: Modifier = when (val specified = SuspendD.modifier) {
        is Specified -> specified.value
        is Unspecified -> Modifier
    },
    theme: LumiButtonView.Theme = when (val specified = SuspendD.theme) {
        is Specified -> specified.value
        is Unspecified -> LumiButtonView.Theme.Primary
    },
    size: LumiButtonView.Size = when (val specified = SuspendD.size) {
        is Specified -> specified.value
        is Unspecified -> LumiButtonView.Size.Large
    },
    graphic: Graphic? = when (val specified = SuspendD.leadingIcon) {
        is Specified -> specified.value
        is Unspecified -> null
    },
    text: String,
    accessibilityIdPrefix: String? = when (val specified = SuspendD.accessibilityIdPrefix) {
        is Specified -> specified.value
        is Unspecified -> null
    },
    onClick: (suspend () -> Unit)? = when (val specified = SuspendD.onClick) {
        is Specified -> specified.value
        is Unspecified -> null
    },
) {
    // isLoading is written by the click coroutine and read as the loading state of the wrapped
    // button, which triggers recomposition.
    var isLoading by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // No tint is passed here, so the leading icon's tint comes from D's default, not from
    // SuspendD.
    LumiButtonView(
        modifier = modifier,
        theme = theme,
        size = size,
        loading = isLoading,
        graphic = graphic,
        text = text,
        accessibilityIdPrefix = accessibilityIdPrefix,
        onClick = {
            coroutineScope.launch {
                // Loading is raised before the handler runs, which removes the click handler, so
                // repeated taps cannot launch a second coroutine until this one lowers the flag.
                // The scope comes from rememberCoroutineScope, so it is cancelled when this
                // composable leaves composition.
                isLoading = true
                onClick?.invoke()
                isLoading = false
            }
        }
    )
}

/**
 * This provides the default when no provider is present: a Defaults instance the getter reads as
 * D, whose fields the button's parameter defaults match against Unspecified.
 */
val LocalLumiButtonDefaults = compositionLocalOf {
    LumiButtonView.Defaults.Companion.unspecified
}

val D: LumiButtonView.Defaults
    @JvmName("getD")
    @Composable
    get() = LocalLumiButtonDefaults.current

val LocalLumiSuspendButtonDefaults = compositionLocalOf {
    LumiSuspendButtonView.Defaults.Companion.unspecified
}

val SuspendD: LumiSuspendButtonView.Defaults
    @JvmName("getSuspendD")
    @Composable
    get() = LocalLumiSuspendButtonDefaults.current

@Composable
private fun SecondaryGhost() {
    LumiButtonView(
        theme = LumiButtonView.Theme.SecondaryGhost,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Secondary Ghost"
    )
}

@Composable
private fun SecondaryFill() {
    LumiButtonView(
        theme = LumiButtonView.Theme.SecondaryFill,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Secondary Fill"
    )
}

@Composable
private fun Important() {
    LumiButtonView(
        theme = LumiButtonView.Theme.Important,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Important"
    )
}

@Composable
private fun Disabled() {

    LumiButtonView(
        theme = LumiButtonView.Theme.Disabled,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Disabled"
    )
}

@Composable
private fun LongTextHandling() {
    // count drives how many words the sample label has; the effect below cycles it between 1 and
    // 19.
    var count by remember { mutableIntStateOf(1) }

    // Every 500ms, count grows by one. When it reaches 20, it is reset to 1 in the same step with
    // no suspension in between, so 20 is never displayed.
    LaunchedEffect(Unit) {
        while (true) {
            delay(500)
            count += 1

            if (count == 20) {
                count = 1
            }
        }
    }

    // For example, a count of 3 gives "Text Text Text", enough to push AutoScaleText toward its
    // minimum scale and then into ellipsis.
    val longText = "Text" + " Text".repeat(count - 1)

    LumiButtonView(
        theme = LumiButtonView.Theme.Primary,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = longText
    )
}

@Composable
private fun Primary() {
    LumiButtonView(
        theme = LumiButtonView.Theme.Primary,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Primary"
    )
}

@Composable
private fun Medium() {
    LumiButtonView(
        size = LumiButtonView.Size.Medium,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Medium"
    )
}

@Composable
private fun Small() {
    LumiButtonView(
        size = LumiButtonView.Size.Small,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Small"
    )
}

@Composable
private fun Inverse() {
    LumiButtonView(
        theme = LumiButtonView.Theme.Inverse,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Important"
    )
}

@Composable
private fun Suspend() {
    // The one-second delay keeps the loading indicator on screen and the button non-clickable for
    // about that long after each tap.
    LumiSuspendButtonView(
        theme = LumiButtonView.Theme.Primary,
        graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        text = "Suspend",
        onClick = { delay(1000) }
    )
}
