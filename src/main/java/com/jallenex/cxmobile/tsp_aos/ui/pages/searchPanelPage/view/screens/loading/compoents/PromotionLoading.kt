/*
 * Renders a loading screen that cycles through promotions (image, title, subtitle) above an
 * animated origin and destination strip. PromotionLoading keeps the current texts in remembered
 * state and a tick counter shared with a LoopRunnable. showNextPromotion picks the image and
 * description at counter modulo list size and writes them through setter lambdas. observeLoop ties
 * the runnable to the lifecycle: it is rescheduled on resume and cancelled on stop or destroy.
 * LoopDisposable removes both the handler posts and the observer when the composable leaves, and
 * each change of text or URL cross-fades in PromotionContent.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.compoents

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data.PromotionLoadingState
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.tsp.R
import theme.AppTheme
import theme.Theme
import kotlin.jvm.internal.Ref

@Composable
fun PromotionLoading(state: State<PromotionLoadingState>) {
    // Delay between ticks, set by every showNextPromotion call; the runnable reads it on each
    // repost, so a new loopDurationSec takes effect from the next tick.
    val loopDurationMs = remember { mutableLongStateOf(0L) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Counter of ticks shared by the runnable and showNextPromotion. It is remembered, so every
    // recomposition and the runnable use the same one.
    val loopTime = remember { Ref.IntRef() }

    // Empty until the first show call; the setter lambdas below write these, which gives the
    // Crossfade a new target.
    var imageUrl by remember { mutableStateOf("") }
    var title by remember { mutableStateOf("") }
    var subtitle by remember { mutableStateOf("") }

    val show: () -> Unit = {
        showNextPromotion(state, loopDurationMs, loopTime, context, { imageUrl = it }, { title = it }, { subtitle = it })
    }

    // Reruns when the state value changes by equality, showing the entry at the current counter
    // without advancing it, so new lists or a new duration apply at once.
    LaunchedEffect(state.value) {
        show()
    }

    // Cycles the promotions while the screen is resumed
    DisposableEffect(lifecycleOwner) {
        // Adding an observer to a lifecycle that is already resumed makes the lifecycle library
        // replay ON_CREATE through ON_RESUME to it, which shows an item and starts the timer.
        // Keyed on the owner, so a new owner disposes the old loop first.
        observeLoop(lifecycleOwner, loopTime, show, loopDurationMs, this)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = UiUtils.getAdaptiveBottomPadding())
            .background(colorResource(Theme.colors.backgroundPromotion)),
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(R.drawable.ic_cxicon),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        Spacer(Modifier.height(8.dp))

        // Weight with fill = false lets the content take up to the space left after the icon and
        // itinerary without being stretched to fill it.
        PromotionContent(title, subtitle, imageUrl, 500, Modifier.weight(1f, false))

        Spacer(Modifier.height(24.dp))
        Itinerary(state)
    }
}

@Composable
private fun PromotionContent(
    title: String,
    subtitle: String,
    imageUrl: String,
    durationMillis: Int,
    modifier: Modifier = Modifier,
) {
    // The Triple is the Crossfade key: a change in any of the three values fades the old column
    // out and the new one in over durationMillis.
    CrossFadeContainer(
        modifier = modifier,
        target = Triple(title, subtitle, imageUrl),
        animationSpec = tween(durationMillis),
        content = { (contentTitle, contentSubtitle, contentImageUrl) ->
            Column {
                ImageLooper(contentImageUrl)
                Description(contentTitle, contentSubtitle)
            }
        },
    )
}

@Composable
private fun <T> CrossFadeContainer(
    modifier: Modifier = Modifier,
    target: T,
    animationSpec: FiniteAnimationSpec<Float> = tween(0),
    content: @Composable (T) -> Unit
) {
    // The default tween(0) makes the switch instant when no spec is passed.
    Crossfade(
        targetState = target,
        modifier = modifier,
        animationSpec = animationSpec,
        label = ""
    ) { content(it) }
}

@Composable
internal fun Description(title: String, subtitle: String) {
    Column(horizontalAlignment = Alignment.Start) {
        // With softWrap off, text breaks only at newline characters; up to three such lines show
        // and the rest is ellipsized. The minimum height keeps the block 96dp tall even when the
        // title is empty.
        Text(
            modifier = Modifier.heightIn(min = 96.dp),
            text = title,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 3,
            style = AppTheme.textStyles.title.copy(
                lineHeight = 32.sp,
                color = colorResource(Theme.colors.textPromotion),
            ),
        )

        Spacer(Modifier.height(4.dp))

        Text(
            modifier = Modifier.heightIn(min = 18.dp),
            text = subtitle,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AppTheme.textStyles.body.copy(
                lineHeight = 18.sp,
                color = colorResource(Theme.colors.textPromotion),
            )
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun ImageLooper(imageUrl: String) {
    // aspectRatio makes the height width / 0.7930108, e.g. about 378dp for 300dp of width; the
    // horizontal padding is applied inside that box, so it narrows the frame without changing its
    // height.
    WindowFrameContainer(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.7930108f)
            .padding(horizontal = 16.5.dp),
    ) { frameModifier ->
        GlideImage(
            model = imageUrl,
            modifier = frameModifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.bg_window_view_placeholder),
            failure = placeholder(R.drawable.bg_window_view_placeholder),
            contentDescription = null
        )
    }
}

@Composable
private fun Itinerary(state: State<PromotionLoadingState>) {
    val itineraryTextStyle = AppTheme.textStyles.title.copy(
        fontWeight = FontWeight.Bold,
        lineHeight = 30.sp
    )

    // Loaded from the app assets; the composition is null until parsed, and with the library's
    // default iterations the animation plays once.
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottieAnimation/od_flight_slide.json")
    )
    val progress by animateLottieCompositionAsState(
        lottieComposition,
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LottieAnimation(
            composition = lottieComposition,
            progress = { progress },
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Row(
            modifier =
            Modifier
                .padding(start = 1.dp, top = 9.dp, end = 1.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Reads state.value here, so this row recomposes when the state object changes.
            Text(
                text = state.value.formattedOriginCode,
                style = itineraryTextStyle,
                color = colorResource(Theme.colors.textPromotion)
            )
            // The weighted spacer pushes the destination code to the right edge while the origin
            // stays on the left.
            Spacer(Modifier.weight(1f))
            Text(
                text = state.value.formattedDestinationCode,
                style = itineraryTextStyle,
                color = colorResource(Theme.colors.textPromotion)
            )
        }
    }
}

private fun showNextPromotion(
    state: State<PromotionLoadingState>,
    loopDurationMs: MutableLongState,
    loopTime: Ref.IntRef,
    context: Context,
    setImageUrl: (String) -> Unit,
    setTitle: (String) -> Unit,
    setSubtitle: (String) -> Unit,
) {
    val images = state.value.images
    val descriptions = state.value.contents
    // Seconds to milliseconds, falling back to 3000 when zero or negative: loopDurationSec 5 gives
    // 5000, 0 gives 3000.
    loopDurationMs.longValue =
        state.value.loopDurationSec.takeIf { it > 0 }?.let { it.toLong() * 1000L } ?: 3000L

    if (images.isNotEmpty()) {
        // Preload the next image
        images.getOrNull((loopTime.element + 1) % images.size)?.let { nextUrl ->
            Glide.with(context).load(nextUrl).preload()
        }
        // A negative counter after wrapping past Int.MAX_VALUE gives a negative index, which
        // getOrNull turns into an empty URL.
        val imageUrl = images.getOrNull(loopTime.element % images.size) ?: ""
        setImageUrl(imageUrl)
    } else {
        setImageUrl("")
    }

    // Images and descriptions are indexed separately, so lists of different lengths drift apart:
    // with 3 images and 2 descriptions, counter 2 shows image 2 with description 0.
    if (descriptions.isEmpty()) {
        setTitle("")
        setSubtitle("")
    } else {
        val content = descriptions.getOrNull(loopTime.element % descriptions.size)
        setTitle(content?.description ?: "")
        setSubtitle(content?.secondaryText ?: "")
    }
}

private fun observeLoop(
    lifecycleOwner: LifecycleOwner,
    loopTime: Ref.IntRef,
    showItem: () -> Unit,
    loopDurationMs: MutableLongState,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    // Main looper, so each tick and the state writes it makes run on the UI thread.
    val handler = Handler(/* looper = */ Looper.getMainLooper())
    val runnable = LoopRunnable(loopTime, showItem, handler, loopDurationMs)
    val observer = LifecycleEventObserver { owner, event ->
        handleLifecycleEvent(
            showItem,
            handler,
            runnable,
            loopDurationMs,
            owner,
            event
        )
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return LoopDisposable(handler, runnable, lifecycleOwner, observer)
}

private fun handleLifecycleEvent(
    showItem: () -> Unit,
    handler: Handler,
    runnable: LoopRunnable,
    loopDurationMs: MutableLongState,
    owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        // Shows the entry at the current counter without advancing it.
        Lifecycle.Event.ON_CREATE -> showItem()
        Lifecycle.Event.ON_RESUME -> {
            // Removing first keeps at most one pending post, so repeated resumes never run
            // parallel loops; the first tick after a resume waits a full delay.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, loopDurationMs.longValue)
        }

        // ON_PAUSE is not handled, so ticks keep running while paused until ON_STOP arrives.
        Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
            handler.removeCallbacks(runnable)
        }

        else -> {}
    }
}
