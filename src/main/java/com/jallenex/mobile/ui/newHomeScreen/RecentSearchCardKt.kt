/*
 * Draws a fixed 216 by 78 dp card for one recent search, wrapped in a lazy-loading box that uses
 * the block style while isLoading is true. A local pressed flag drives a scale animation, and a
 * tap gesture calls onClick only when the press completes. A circular slot hosts an
 * AppCompatImageView that loads the item's image once, in the AndroidView factory. The image
 * listener reports false through the latest updateLoadingStatus whether the load fails or
 * succeeds. Two CustomTextViews show the date and route text through setHtmlLinkText, and their
 * style and text are re-applied on every recomposition.
 */
package com.jallenex.mobile.ui.newHomeScreen

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.callback2.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.advanceShadow
import com.jallenex.mobile.utils.clearImage
import com.jallenex.mobile.utils.loadImageInto

/**
 * Card showing one recent search, with an image and two lines of text.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun RecentSearchCard(
    item: RecentSearchItem?,
    onClick: () -> Unit = {},
    isLoading: Boolean = false,
    updateLoadingStatus: (Boolean) -> Unit = {},
) {
    // A null item yields a null imageUrl and empty date and title strings, so the card still lays
    // out with blank text lines.
    val imageUrl = item?.imageUrl
    val date = item?.dateText.orEmpty()
    val title = item?.routeText.orEmpty()

    // Pressed state for this card only; it is reset to false when the press is released or
    // cancelled.
    var selected by remember { mutableStateOf(false) }
    // Animates between full size and 95%, so a 216 dp card shrinks visually to about 205.2 dp
    // while held.
    val scale = animateFloatAsState(if (selected) 0.95f else 1f)
    // The image listener is built once inside the factory, so it reads the callback through this
    // State; a new lambda passed on a later recomposition is still the one called.
    val updateLoadingStatusState = rememberUpdatedState(updateLoadingStatus)

    val cardModifier = Modifier.width(216.dp).height(78.dp)
    // Clipping only while loading keeps the placeholder's corners matched to the card's 8 dp
    // rounding.
    val loadingModifier = if (isLoading) cardModifier.clip(RoundedCornerShape(8.dp)) else cardModifier
    // Resolved once here and passed as fallbackImage when the image view is created.
    val loadingDrawableId = R.drawable.icon_plane_homescreen_recent_search

    // Receives isLoading and a block-style config, with the card's size modifiers applied to the
    // box itself.
    CxLazyLoadingBox(
        modifier = loadingModifier,
        isLoading = isLoading,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
    ) {
        // Modifier order matters: scale comes first so the shadow, white background and clip all
        // shrink together, and clipping after the background keeps content inside the 8 dp
        // corners.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .scale(scale.value)
                    .advanceShadow(
                        Color(LocalContext.current.getColor(R.color.radio_button_border)),
                        8.dp,
                        8.dp,
                        4.dp,
                    ).background(colorResource(R.color.cx_white), RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .pointerInput(Unit) {
                        // The card shrinks while pressed; only a completed tap triggers onClick.
                        detectTapGestures(
                            onPress = {
                                selected = true
                                tryAwaitRelease()
                                selected = false
                            },
                            onTap = { onClick() },
                        )
                    },
        ) {
            // 16 dp padding on every side leaves 78 - 32 = 46 dp of height, exactly the image
            // size, and a 184 dp width, of which 46 + 16 go to the image and the column's start
            // padding, leaving 122 dp for text.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
            ) {
                // A circle with no elevation, so only the outer card carries a shadow.
                Card(
                    modifier = Modifier.height(46.dp).width(46.dp),
                    shape = CircleShape,
                    elevation = 0.dp,
                ) {
                    // Because update is empty, the image loads only in the factory; keying on the
                    // URL discards the view and runs the factory again when the URL changes, and a
                    // null URL uses an empty key.
                    key(imageUrl ?: "") {
                        AndroidView(
                            modifier =
                                Modifier.background(
                                    Color(LocalContext.current.getColor(com.belnevio.R.color.material_grey_100)),
                                ),
                            factory = { ctx ->
                                AppCompatImageView(ctx).apply {
                                    // CENTER draws the drawable at its own size without scaling it
                                    // to the 46 dp view.
                                    scaleType = ImageView.ScaleType.CENTER
                                    (ctx as? Activity)?.let {
                                        // When the hosting activity is destroyed or finishing, the
                                        // bare view is returned with no load started, so neither
                                        // listener callback runs for it.
                                        if (it.isDestroyed || it.isFinishing) return@AndroidView this
                                    }

                                    // A null URL is passed as an empty string, and the 46 by 46
                                    // size matches the circular Card.
                                    loadImageInto(
                                        url = imageUrl.orEmpty(),
                                        widthDp = 46,
                                        heightDp = 46,
                                        fallbackImage = ctx.resources.getDrawable(loadingDrawableId, null),
                                        listener =
                                            object : RequestListener<Drawable> {
                                                // The failure path also ends loading, so the
                                                // placeholder state is cleared even when no image
                                                // arrives.
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable>,
                                                    isFirstResource: Boolean,
                                                ): Boolean {
                                                    // The current callback is read from the State at the
                                                    // moment the load finishes, not at the moment the
                                                    // view was created.
                                                    updateLoadingStatusState.value(false)
                                                    return false
                                                }

                                                // On success the loading status is cleared before
                                                // the drawable is shown.
                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    model: Any,
                                                    target: Target<Drawable>?,
                                                    dataSource: DataSource,
                                                    isFirstResource: Boolean,
                                                ): Boolean {
                                                    updateLoadingStatusState.value(false)
                                                    // The resource is set on the view here directly
                                                    // rather than being left to the loader.
                                                    setImageDrawable(resource)
                                                    return true
                                                }
                                            },
                                    )
                                }
                            },
                            update = {},
                            onRelease = { imageView ->
                                // Stop any pending image load for the released view
                                imageView.clearImage()
                            },
                        )
                    }
                }

                // Centers the two text lines vertically within the 46 dp row height left by the
                // padding.
                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Date line: a 22 dp high view with a matching 22 dp line height, one line,
                    // ellipsized at the end, at 12 sp.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier =
                            Modifier
                                .wrapContentWidth()
                                .height(22.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                        update = { view ->
                            view.maxLines = 1
                            view.ellipsize = TextUtils.TruncateAt.END
                            view.lineHeight = CommonUtils.dp2px(view.context, 22f)
                            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            view.setTextColor(view.context.getColor(R.color.text_field_text_color))
                            view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
                            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            view.letterSpacing = 0.02f
                            view.setHtmlLinkText(
                                date,
                                true,
                                false,
                                callback =
                                    object : BasicHyperlinkCallback {
                                        override fun handleHtmlMsg(
                                            url: String,
                                            dataMobileUse: String?,
                                            highlightText: String,
                                        ) {
                                        }
                                    },
                            )
                        },
                    )

                    // Route line: same structure as the date line but 24 dp high with a 24 dp line
                    // height, 16 sp and a different regular font.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier =
                            Modifier
                                .wrapContentWidth()
                                .height(24.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                        update = { view ->
                            view.maxLines = 1
                            view.ellipsize = TextUtils.TruncateAt.END
                            view.lineHeight = CommonUtils.dp2px(view.context, 24f)
                            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            view.setTextColor(view.context.getColor(R.color.text_field_text_color))
                            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
                            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            view.letterSpacing = 0.02f
                            view.setHtmlLinkText(
                                title,
                                true,
                                false,
                                callback =
                                    object : BasicHyperlinkCallback {
                                        override fun handleHtmlMsg(
                                            url: String,
                                            dataMobileUse: String?,
                                            highlightText: String,
                                        ) {
                                        }
                                    },
                            )
                        },
                    )
                }
            }
        }
    }
}
