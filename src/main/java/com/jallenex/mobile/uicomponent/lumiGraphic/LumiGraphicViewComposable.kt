/*
 * Draws a Graphic by dispatching on its kind: local graphics go straight to LocalGraphicRenderer,
 * network graphics are loaded by Glide and then drawn locally, and Lottie graphics are animated
 * with the Lottie Compose API. Both public overloads funnel into InternalLumiGraphicView, which
 * alone accepts placeholder and failure slots. In the network and Lottie branches, the modifier
 * sizes an outer Box. The loaded content fills that box with matchParentSize, so it does not
 * change the box's size.
 */
package com.jallenex.mobile.uicomponent.lumiGraphic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified

/**
 * Public entry point with no placeholder or failure slots, so a loading or failed network graphic
 * draws nothing inside its box.
 */
@Composable
public fun LumiGraphicView(
    graphic: Graphic,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    contentScale: ContentScale? = null,
    alpha: Float? = null,
    colorFilter: ColorFilter? = ColorFilter.Unspecified,
) {
    // Omitting placeholder and failure leaves them null in the internal call.
    InternalLumiGraphicView(
        graphic = graphic,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/**
 * Unpacks every field of Params into the parameter-based overload, so both overloads render
 * identically for the same values.
 */
@Composable
public fun LumiGraphicView(params: LumiGraphicView.Params) {
    LumiGraphicView(
        graphic = params.graphic,
        modifier = params.modifier,
        alignment = params.alignment,
        contentScale = params.contentScale,
        alpha = params.alpha,
        colorFilter = params.colorFilter,
    )
}

/**
 * Internal variant that adds optional placeholder and failure content, each invoked with the
 * enclosing Box as its scope.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun InternalLumiGraphicView(
    graphic: Graphic,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    contentScale: ContentScale? = null,
    alpha: Float? = null,
    colorFilter: ColorFilter? = ColorFilter.Unspecified,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
    failure: (@Composable BoxScope.() -> Unit)? = null,
) {
    when (graphic) {
        is Graphic.Local ->
            LocalGraphicRenderer(
                graphic = graphic,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            )

        is Graphic.Network -> Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            // Exposes this box scope to the graphics rendered inside it.
            CompositionLocalProvider(
                LocalGraphicRendererContext provides this
            ) {
                // Glide loads the URL and recomposes this content lambda as the request state
                // changes.
                GlideSubcomposition(
                    model = graphic.url,
                    modifier = Modifier.matchParentSize(),
                ) {
                    // The state moves from Loading to either Failure or Success, and each state
                    // selects one slot or the renderer.
                    when (state) {
                        // A null placeholder means nothing is shown while loading.
                        RequestState.Loading -> placeholder?.invoke(this@Box)

                        // A null failure slot leaves the box empty after a failed load.
                        RequestState.Failure -> failure?.invoke(this@Box)

                        is RequestState.Success -> LocalGraphicRenderer(
                            graphic = graphic.toLocal(painter),
                            modifier = Modifier.matchParentSize(),
                            alignment = alignment,
                            contentScale = contentScale,
                            alpha = alpha,
                            colorFilter = colorFilter,
                        )
                    }
                }
            }
        }

        is Graphic.Lottie -> Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            // Maps the Lottie source to the matching spec, so a URL is fetched and a file name is
            // read from assets.
            val lottieCompositionSpec = when (val source = graphic.source) {
                is Graphic.Lottie.LottieSource.Url -> LottieCompositionSpec.Url(url = source.url)
                is Graphic.Lottie.LottieSource.Asset -> LottieCompositionSpec.Asset(source.fileName)
            }
            // Stays null until the composition has loaded.
            val composition by rememberLottieComposition(spec = lottieCompositionSpec)
            // Produces animation progress, which isPlaying and iterations control.
            val stateValue by animateLottieCompositionAsState(
                composition = composition,
                isPlaying = graphic.isPlaying,
                iterations = graphic.iterations,
            )
            // Until a composition exists, only the optional placeholder appears.
            if (composition == null) {
                placeholder?.invoke(this)
            } else {
                // Progress is passed as a lambda, so LottieAnimation reads each frame's value. A
                // null alignment falls back to Center, and a null contentScale falls back to Fit.
                LottieAnimation(
                    composition = composition,
                    progress = { stateValue },
                    modifier = Modifier.matchParentSize(),
                    alignment = alignment ?: Alignment.Center,
                    contentScale = contentScale ?: ContentScale.Fit,
                )
            }
        }
    }
}
