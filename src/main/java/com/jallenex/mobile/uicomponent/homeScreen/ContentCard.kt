/*
 * Renders a tappable content card in Jetpack Compose: a full-size network image under a darkening
 * gradient, with a one-line title and a body of up to three lines laid over its bottom edge. The
 * card keeps two pieces of local state, whether the image request has ended and whether a finger
 * is down. These drive a block-style loading placeholder and a short shrink animation on press.
 * The image and both texts are classic Android views hosted through AndroidView, and Glide fills
 * the image while its listener sets the loaded flag on success or failure. A tap runs the caller's
 * action first and then, when a browser URL is given, opens it in the in-app web view activity.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.callback2.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.advanceShadow

/**
 * Holds no fields of its own, so all card state lives in the composition of each ContentCardInit
 * call, and two cards on screen press and load independently.
 */
class ContentCard {

    /**
     * @param modifier The modifier for the layout. It can be applied by parent to change the size, position, and other properties of the layout
     * @param title The title of the Content Card
     * @param body The text of the Content Card
     * @param imageUrl The imageUrl of the Content Card
     * @param clickAction The onClick event for the Content Card
     */
    @Composable
    fun ContentCardInit(
        modifier: Modifier? = null,
        context: Context,
        isLoaded: Boolean = false,
        isWide: Boolean = false,
        imageUrl: String = "",
        browserUrl: String = "",
        title: String = "",
        body: String = "",
        clickAction: () -> Unit = {},
    ) {
        // UI State Scope
        var isImageLoaded by remember { mutableStateOf(false) }
        // True only while a pointer is held on the card; the onPress handler below sets and clears
        // it, and the scale animation reads it.
        var isPress by remember { mutableStateOf(false) }

        // Animates toward 0.95 while pressed and back to 1 on release, over 100 ms. For example, a
        // 246 dp wide card shrinks to about 233.7 dp. Scale is a draw-time transform, so it does
        // not change the card's layout size and neighbouring items stay in place.
        val scale = animateFloatAsState(
            targetValue = if (isPress) 0.95f else 1f,
            animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)
        )

        // Without a modifier from the parent, size the card by its layout type
        val cardModifier = modifier
            ?.scale(scale.value)
            ?.clip(RoundedCornerShape(8.dp))
            ?: if (isWide) {
                // A wide card has a fixed 246 x 327 dp size, which suits placement in a horizontal
                // row. This branch is reached only when modifier is null, which is the default
                // when the caller passes none.
                Modifier
                    .width(246.dp)
                    .height(327.dp)
                    .scale(scale.value)
                    .clip(RoundedCornerShape(8.dp))
            } else {
                // Default for a non-wide card: 24 dp side margins, then the remaining width with a
                // 1:1 aspect ratio. On a 360 dp wide parent this gives a 312 x 312 dp card.
                // Padding comes before scale and clip, so the margin stays outside the rounded
                // area that shrinks.
                Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .scale(scale.value)
                    .clip(RoundedCornerShape(8.dp))
            }

        // The outer box carries the size, press scale and rounded clip chosen above, and the
        // content inside fills it.
        Box(modifier = cardModifier) {
            // isLoading is true unless both flags are true. The caller's isLoaded and the image
            // listener's isImageLoaded must each report done before the real content replaces the
            // placeholder. For example, with isLoaded true and the image still downloading, the
            // result is !(true && false), which is true.
            CxLazyLoadingBox(
                config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
                isLoading = !(isLoaded && isImageLoaded)
            ) {
                // Content box with image, title, and body
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .advanceShadow(
                            Color(context.getColor(R.color.new_home_card_shadow_color)),
                            8.dp,
                            8.dp,
                            4.dp
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .pointerInput(Unit) {
                            // tryAwaitRelease suspends until the pointer is lifted or the gesture
                            // is cancelled, and isPress is reset in both cases, so dragging off
                            // the card still restores full scale. onTap fires only for a completed
                            // tap.
                            detectTapGestures(
                                onPress = {
                                    isPress = true
                                    tryAwaitRelease()
                                    isPress = false
                                },
                                onTap = {
                                    clickAction()
                                    // Open the browser URL in the web view when one is given
                                    if (browserUrl.isNotEmpty()) {
                                        // The caller's action has already run at this point, so it
                                        // runs on every tap, whether or not a browser URL was
                                        // given.
                                        val intent = CxWebViewActivity.newIntent(
                                            context,
                                            url = browserUrl
                                        )
                                        // Starts the web view with the context passed in as a
                                        // parameter, not the composition's LocalContext.
                                        context.startActivity(intent)
                                    }
                                }
                            )
                        }
                ) {
                    // Stacks its children in order, so the text column, declared after the image,
                    // is drawn on top of it.
                    Box(modifier = Modifier) {
                        // Image background
                        AndroidView(
                            factory = ::AppCompatImageView,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .drawWithCache {
                                    // Gradient over the lower part of the image for text readability
                                    val gradient = Brush.verticalGradient(
                                        colors = listOf(
                                            Color.White,
                                            Color(context.getColor(R.color.cx_lrp_text_color_black))
                                        ),
                                        startY = size.height / 3,
                                        endY = size.height
                                    )
                                    // The brush is built in the cache block and reused until the
                                    // size changes, so only this draw step runs on each redraw.
                                    onDrawWithContent {
                                        // The image is drawn first, so the gradient rectangle
                                        // lands on top of it rather than underneath.
                                        drawContent()
                                        // Multiply only darkens. White leaves the top third of the
                                        // image unchanged, and below that the colour fades toward
                                        // the black text colour to give the white text contrast.
                                        // On a card 300 px tall, the fade runs from y = 100 to y =
                                        // 300.
                                        drawRect(brush = gradient, blendMode = BlendMode.Multiply)
                                    }
                                },
                            update = { view ->
                                // Set the scale type to center crop to maintain aspect ratio and fill the layout
                                view.scaleType = ImageView.ScaleType.CENTER_CROP

                                // Load the image into the AppCompatImageView using Glide
                                Glide.with(context)
                                    .load(imageUrl)
                                    .error(R.drawable.bg_content_card_load_fail)
                                    .listener(object : RequestListener<Drawable> {
                                        // Called when Glide cannot load imageUrl. The flag is
                                        // still set, so the placeholder clears and the error
                                        // drawable is shown in place of the image.
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Mark the image as loaded when failed and showing error image
                                            isImageLoaded = true
                                            // Returning false lets Glide go on to set the error
                                            // drawable on the target; true would tell Glide that
                                            // the listener handled the failure itself.
                                            return false
                                        }

                                        // Sets the same flag as the failure path, so the
                                        // placeholder waits only for the request to end, not for
                                        // it to succeed.
                                        override fun onResourceReady(
                                            resource: Drawable,
                                            model: Any,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Mark the image as loaded when it successfully loads
                                            isImageLoaded = true
                                            // Returning false lets Glide place the loaded drawable
                                            // into the image view as usual.
                                            return false
                                        }
                                    })
                                    .into(view)
                            }
                        )

                        // Text container
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            // Title text
                            AndroidView(
                                factory = ::CustomTextView,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                                update = { view ->
                                    val familyBold = view.context.getString(R.string.font_cathay_sans_regular)
                                    view.setTypeface(familyBold)
                                    view.maxLines = 1
                                    view.ellipsize = TextUtils.TruncateAt.END
                                    view.text = title
                                    view.setCustomStyle(CustomTextView.CustomStyle.H5)
                                    view.setTextColor(view.context.getColor(R.color.cx_white))
                                }
                            )

                            // Body text
                            AndroidView(
                                factory = ::CustomTextView,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .padding(top = 4.dp),
                                update = { view ->
                                    val familyMedium = view.context.getString(R.string.font_cathay_sans_regular)
                                    view.setTypeface(familyMedium)
                                    view.maxLines = 3
                                    view.ellipsize = TextUtils.TruncateAt.END
                                    view.text = body
                                    view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                                    view.setTextColor(view.context.getColor(R.color.cx_white))
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sample card with only an image URL and a body. It omits isLoaded, so the default false keeps
     * isLoading true and the placeholder stays on screen.
     */
    @Composable
    fun PreShowContentCard() {
        // Passes no modifier and keeps isWide false, so the card takes the square default layout
        // with 24 dp side margins. Title and browserUrl stay empty, so a tap opens no web view.
        ContentCardInit(
            context = LocalContext.current,
            imageUrl = "https://i.prcdn.co/img?file=50782019050100000000001001&page=1&width=290",
            body = "Lorem ipsum dolor sit amet (max. in 2 lines)"
        )
    }
}
