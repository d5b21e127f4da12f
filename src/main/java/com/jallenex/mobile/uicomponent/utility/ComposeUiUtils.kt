/*
 * Compose helpers used across the UI components. They cover drawn shadows, typed backgrounds, a
 * press bounce, layout visibility, a height that only grows, lifecycle observation, resolving
 * network graphics through LocalGraphicFetcher, Lottie painters and small value helpers. The
 * shadow modifiers reach the framework Paint through asFrameworkPaint to set a BlurMaskFilter,
 * then draw on the native canvas. figmaShadow builds its path and paints once per size inside
 * drawWithCache, while the color/blur/spread overload of shadow rebuilds them on every draw. The
 * two DesignSystem shadow overloads forward to one of these.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.platform.AbstractComposeView
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.jetpackCompose.BounceState
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottiePainter
import kotlin.math.roundToInt

object ComposeUiUtils {
    /**
     * Disposes the composition and creates a new one, so the content is rebuilt and loses its
     * remembered state. A null or detached view is left alone.
     */
    fun AbstractComposeView?.reCreateContent() {
        if (this == null) return

        if (this.isAttachedToWindow) {
            this.disposeComposition()
            this.createComposition()
        }
    }

    /** The same rebuild, called with the view as the argument. */
    @JvmName("reCreateContentOf")
    fun reCreateContent(view: AbstractComposeView?) = view.reCreateContent()
}

/**
 * A static local that defaults to Glide. Providing another fetcher changes what
 * rememberAsLocalGraphic uses, and because the local is static, a change recomposes the whole
 * subtree under the provider.
 */
val LocalGraphicFetcher = staticCompositionLocalOf<GraphicFetcher> { GlideGraphicFetcher }

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // rememberUpdatedState lets the observer call the latest onEvent without registering again on
    // each recomposition.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a new LifecycleOwner removes the old observer and adds a fresh one.
    // On being added, the observer is replayed the events up to the current state.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value.invoke(owner, event)
        }

        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

fun Modifier.advanceShadow(
    color: Color = Color.Black,
    borderRadius: Dp = 16.dp,
    blurRadius: Dp = 16.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Float = 1f,
    alpha: Float = 0.15f
) = this.drawBehind {
    drawIntoCanvas { canvas ->
        val shadowPaint = ComposePaint()
        val frameworkPaint = shadowPaint.asFrameworkPaint()
        // spread is read as dp. For example, with size 100×40 px, density 2 and the defaults, the
        // rectangle runs from (-2,-2) to (102,42).
        val spreadPx = spread.dp.toPx()
        val left = 0f - spreadPx + offsetX.toPx()
        val top = 0f - spreadPx + offsetY.toPx()
        val right = this.size.width + spreadPx
        val bottom = this.size.height + spreadPx

        // A zero blur skips the mask filter and draws a sharp rounded rectangle.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        // alpha replaces the color's own alpha, so Color.Black with alpha 0.15 draws black at 15%
        // opacity.
        frameworkPaint.color = color.copy(alpha = alpha).toArgb()

        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            borderRadius.toPx(),
            borderRadius.toPx(),
            shadowPaint
        )
    }
}

/**
 * Modifier that animates a bouncing effect while pressed and calls [onClick] on tap.
 */
@Composable
fun applyBouncyAnimation(onClick: () -> Unit): Modifier {
    // The press state drives the transition, and a spring with stiffness 900 scales to 0.95 while
    // pressed and back to 1 on release.
    var buttonState by remember {
        mutableStateOf(BounceState.Released)
    }
    val transition = updateTransition(
        buttonState,
        label = stringResource(R.string.item_util_label_animation)
    )
    val scale by transition.animateFloat(
        transitionSpec = {
            spring(
                stiffness = 900f
            )
        },
        label = ""
    ) {
        when (it) {
            BounceState.Pressed -> 0.95f
            else -> 1f
        }
    }
    // onPress holds Pressed until awaitRelease returns, and onTap fires only for a completed tap.
    return Modifier.pointerInput(Unit) {
        detectTapGestures(
            onPress = {
                buttonState = BounceState.Pressed
                awaitRelease()
                buttonState = BounceState.Released
            },
            onTap = { onClick() }
        )
    }
        .graphicsLayer {
            // The scale is applied in graphicsLayer, so the bounce changes only drawing, not the
            // measured size or the position of neighbours.
            scaleX = scale
            scaleY = scale
        }
}

fun Modifier.background(background: Background, shape: Shape = RectangleShape): Modifier {
    // An image background paints backgroundColor in the shape first, then the painter through
    // drawImageBehind with the same shape.
    return when (background) {
        is Background.Solid -> {
            this.background(background.color, shape)
        }
        is Background.Gradient -> {
            this.background(background.brush, shape)
        }
        is Background.Image -> {
            this.background(
                color = background.backgroundColor,
                shape = shape
            ).drawImageBehind(
                background.painter,
                background.alignment,
                background.contentScale,
                colorFilter = background.colorFilter,
                shape = shape
            )
        }
    }
}

// Size of [src] once scaled by this content scale to fit into [dst]
internal fun ContentScale.computeDestinationSize(src: IntSize, dst: IntSize): IntSize {
    val srcWidth = src.width.toFloat()
    val srcHeight = src.height.toFloat()
    // For example, Fit with src 200×100 and dst 100×100 gives scale 0.5, so the result is 100×50.
    val scaleFactor = computeScaleFactor(
        Size(srcWidth, srcHeight),
        Size(dst.width.toFloat(), dst.height.toFloat())
    )
    return IntSize(
        (srcWidth * scaleFactor.scaleX).roundToInt(),
        (srcHeight * scaleFactor.scaleY).roundToInt()
    )
}

/**
 * Returns a framework Paint. The stroke width and blur are set only when positive, so 0 keeps the
 * Paint defaults.
 */
private fun createShadowPaint(nativeColor: Int, blurPx: Float, style: Paint.Style, strokeWidth: Float = 0f): Paint =
    ComposePaint().asFrameworkPaint().apply {
        // Initialize Paint
        color = nativeColor
        this.style = style

        if (strokeWidth > 0f) {
            this.strokeWidth = strokeWidth
        }

        if (blurPx > 0f) {
            maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }
    }

fun Modifier.drawImageBehind(
    painter: Painter,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    shape: Shape = RectangleShape
): Modifier {
    return this then BackgroundDrawModifier(
        painter,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        shape
    )
}

/**
 * Draws a blurred shadow of [shape] behind the content. A positive [spread] widens the shadow by a stroke
 * around the outline; [clipInner] keeps the shadow from being drawn inside the shape.
 */
fun Modifier.figmaShadow(
    color: Color,
    blur: Dp,
    spread: Dp = 0.dp,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    shape: Shape,
    clipInner: Boolean = false
): Modifier = drawWithCache {
    // The values and paints are worked out once per size in this cache block, and onDrawBehind
    // reuses them on every frame.
    val spreadPx = spread.toPx()
    val blurPx = blur.toPx()
    val offsetXPx = offset.x.toPx()
    val offsetYPx = offset.y.toPx()
    val shadowColor = color.toArgb()
    val shapePath = Path().apply {
        addOutline(shape.createOutline(size, layoutDirection, this@drawWithCache))
    }

    // The stroke is twice the spread because a stroke is centred on the path. A 4 px spread gives
    // an 8 px stroke that reaches 4 px outside the outline, and the fill covers its inner half.
    val strokePaint = if (spreadPx > 0f) {
        createShadowPaint(shadowColor, blurPx, Paint.Style.STROKE, spreadPx * 2)
    } else {
        null
    }
    val fillPaint = createShadowPaint(shadowColor, blurPx, Paint.Style.FILL)

    onDrawBehind {
        drawIntoCanvas { canvas ->
            canvas.save()
            // The Difference clip is set before translate, so it removes the element's own
            // unshifted area and only shadow outside the element stays visible.
            if (clipInner) {
                canvas.clipPath(shapePath, ClipOp.Difference)
            }
            canvas.translate(offsetXPx, offsetYPx)
            if (strokePaint != null) {
                canvas.nativeCanvas.drawPath(shapePath.asAndroidPath(), strokePaint)
            }
            canvas.nativeCanvas.drawPath(shapePath.asAndroidPath(), fillPaint)
            canvas.restore()
        }
    }
}

/**
 * Turns start and end into an IntRange that excludes the end, so start 2 and end 5 give 2..4.
 */
val AnnotatedString.Range<String>.range: IntRange
    get() = start until end

fun TextUnit.map(block: (TextUnit) -> TextUnit): TextUnit {
    // Unspecified units pass through unchanged, so block never receives them.
    if (isUnspecified) {
        return this
    }
    return block(this)
}

/**
 * This is not an animation Modifier as in just moving the element. Instead, this ensures the element's height cannot decrease.
 *
 * @param state The state of type [MinimumHeightState] that this modifier must use.
 */
@Composable
fun Modifier.minimumHeightModifier(state: MinimumHeightState, density: Density): Modifier =
    this.onSizeChanged { size ->
        val currentHeight = with(density) { size.height.toDp() }
        // Records the largest height seen so far, where null means there is no floor yet.
        // defaultMinSize then asks for at least that height: after content measured 120.dp, a
        // later 80.dp measurement still asks for 120.dp.
        if (currentHeight > (state.minHeight ?: 0.dp)) {
            state.minHeight = currentHeight
        }
    }.defaultMinSize(minHeight = state.minHeight ?: Dp.Unspecified)

/**
 * Null acts as the identity, so combining with null keeps the other decoration, and two non-null
 * values are merged with plus.
 */
fun TextDecoration?.nullablePlus(another: TextDecoration?): TextDecoration? {
    return when {
        this == null -> another
        another == null -> this
        else -> another + this
    }
}

/**
 * Resolves the [Graphic] to a [Graphic.Local] for use in Compose, fetching it first if it is a network graphic.
 */
@Composable
fun Graphic.rememberAsLocalGraphic(): Loadable<Graphic.Local, Any> {
    val graphicFetcher = LocalGraphicFetcher.current
    // The starting state depends only on the type: Local is Ready at once, Network starts as
    // Loading, and Lottie is Failed with UnsupportedOperationException. Being keyed on the
    // graphic, the state resets when the graphic changes.
    val loadable = remember(this) {
        mutableStateOf<Loadable<Graphic.Local, Any>>(
            when (this@rememberAsLocalGraphic) {
                is Graphic.Local -> Ready(this@rememberAsLocalGraphic)
                is Graphic.Network -> Loading
                is Graphic.Lottie -> Failed(UnsupportedOperationException("Lottie cannot be rendered as a Local Painter"))
            }
        )
    }
    val context = LocalContext.current
    // Only Network graphics do work here, and the effect restarts whenever the graphic changes.
    LaunchedEffect(this) {
        when (val graphic = this@rememberAsLocalGraphic) {
            is Graphic.Local, is Graphic.Lottie -> return@LaunchedEffect
            is Graphic.Network -> {
                loadable.value = Loading
                val res = graphicFetcher.fetch(context, graphic.url)
                // Ok turns the fetched painter into a Local through toLocal, and any ErrResult
                // becomes Failed carrying its error.
                loadable.value = when (res) {
                    is Ok -> Ready(graphic.toLocal(res.value))
                    is ErrResult -> Failed(res.error)
                }
            }
        }
    }
    return loadable.value
}

@JvmName("rememberAsLocalGraphicNullable")
@Composable
fun Graphic?.rememberAsLocalGraphic(): Loadable<Graphic.Local, Any>? = this?.rememberAsLocalGraphic()

@Composable
fun rememberLottiePainter(
    composition: LottieCompositionSpec,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    reverseOnRepeat: Boolean = false,
    clipSpec: LottieClipSpec? = null,
    speed: Float = 1f,
    iterations: Int = 1,
    cancellationBehavior: LottieCancellationBehavior = LottieCancellationBehavior.Immediately,
    ignoreSystemAnimatorScale: Boolean = false,
    useCompositionFrameRate: Boolean = false
): Painter {
    // The composition loads asynchronously, so until it is ready the painter receives a null
    // composition.
    val lottieComposition by rememberLottieComposition(composition)
    val progress by animateLottieCompositionAsState(
        composition = lottieComposition,
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        reverseOnRepeat = reverseOnRepeat,
        clipSpec = clipSpec,
        speed = speed,
        iterations = iterations,
        cancellationBehavior = cancellationBehavior,
        ignoreSystemAnimatorScale = ignoreSystemAnimatorScale,
        useCompositionFrameRate = useCompositionFrameRate
    )

    // This resolves to the Lottie library's rememberLottiePainter, because no overload here takes
    // a progress argument.
    val lottieDrawable = rememberLottiePainter(
        composition = lottieComposition,
        progress = progress
    )

    return lottieDrawable
}

/**
 * Applies the given design system [shadow] as a figma-style shadow.
 *
 * @param shape The shape of the element that casts this shadow.
 */
fun Modifier.shadow(
    shadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    shape: Shape = RectangleShape,
    clipInner: Boolean
): Modifier = this.figmaShadow(
    color = shadow.color,
    blur = shadow.blur,
    spread = shadow.spread,
    offset = shadow.offset,
    shape = shape,
    clipInner = clipInner
)

/**
 * Applies the given design system [shadow].
 *
 * @param shape The shape of the element that casts this shadow.
 */
fun Modifier.shadow(
    shadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    shape: Shape = RectangleShape
): Modifier = this.shadow(
    color = shadow.color,
    blur = shadow.blur,
    spread = shadow.spread,
    offset = shadow.offset,
    shape = shape
)

/**
 * Draws a blurred shadow of [shape] behind the content, moved by [offset] and widened by [spread].
 */
fun Modifier.shadow(
    color: Color,
    blur: Dp,
    spread: Dp,
    offset: DpOffset,
    shape: Shape = RectangleShape
): Modifier = drawBehind {
    // Unlike figmaShadow, the path and paints are rebuilt on every draw and nothing is clipped.
    val spreadPx = spread.toPx()
    val blurPx = blur.toPx()
    val offsetXPx = offset.x.toPx()
    val offsetYPx = offset.y.toPx()
    val shapePath = Path().apply {
        addOutline(shape.createOutline(size, layoutDirection, this@drawBehind))
    }
    val shadowColor = color.toArgb()

    drawIntoCanvas { canvas ->
        canvas.save()
        canvas.translate(offsetXPx, offsetYPx)

        // Stroke around the outline that carries the spread
        val strokePaint = ComposePaint().asFrameworkPaint().apply {
            style = Paint.Style.STROKE
            // The stroke is twice the spread so it reaches spread px outside the outline, and it
            // is drawn only when the spread is positive.
            strokeWidth = 2 * spreadPx
            this.color = shadowColor
            if (blurPx > 0f) {
                maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
            }
        }

        val fillPaint = ComposePaint().asFrameworkPaint().apply {
            style = Paint.Style.FILL
            this.color = shadowColor
            if (blurPx > 0f) {
                maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
            }
        }

        if (spreadPx > 0f) {
            canvas.nativeCanvas.drawPath(shapePath.asAndroidPath(), strokePaint)
        }
        canvas.nativeCanvas.drawPath(shapePath.asAndroidPath(), fillPaint)
        canvas.restore()
    }
}

/**
 * Composable only so it can read the layout direction, which lets start and end resolve for
 * right-to-left layouts. Top and bottom come out as zero.
 */
@Composable
fun PaddingValues.takeHorizontal() = PaddingValues(
    start = calculateStartPadding(LocalLayoutDirection.current),
    end = calculateEndPadding(LocalLayoutDirection.current)
)

/**
 * Keeps only top and bottom, with start and end left at zero. No layout direction is needed, so it
 * is not composable.
 */
fun PaddingValues.takeVertical() = PaddingValues(
    top = calculateTopPadding(),
    bottom = calculateBottomPadding()
)

/**
 * Rounds each side to the nearest integer, so 10.5×3.4 becomes 11×3.
 */
internal fun Size.toIntSize(): IntSize = IntSize(width.roundToInt(), height.roundToInt())

fun <T> SnapshotStateList<T>.updateElement(rule: (element: T) -> Boolean, transform: (element: T) -> T) {
    // Replaces only the first match, at the same index. No match leaves the list untouched.
    firstOrNull(rule)?.let { found ->
        indexOf(found).let {
            removeAt(index = it)
            add(index = it, transform(found))
        }
    }
}

fun Modifier.visibility(visibility: Visibility) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Gone reports the smallest size the constraints allow, which is 0 when unconstrained.
    // Invisible keeps the measured size, and only Visible places the child, so an Invisible
    // element still takes up space.
    val width = when (visibility) {
        Visibility.Visible, Visibility.Invisible -> placeable.width
        Visibility.Gone -> constraints.minWidth
    }
    val height = when (visibility) {
        Visibility.Visible, Visibility.Invisible -> placeable.height
        Visibility.Gone -> constraints.minHeight
    }
    layout(width = width, height = height) {
        if (visibility == Visibility.Visible) placeable.place(0, 0)
    }
}
