/*
 * Builds home-screen cards in Compose. homeScreenCard draws a rounded card that shrinks while
 * pressed, with a 216 by 144 dp image on top, and picks one of three text layouts below the image
 * from the card type. The image is an AndroidView image view that loads once per URL through
 * loadImageInto, and its load listener reports back through onCardLoadComplete. Each text layout
 * reads its fields from the same nullable HomeScreenCardDataModel and shows them in CustomTextView
 * instances hosted by AndroidView. A tap on the card body sends CardInteractionType.ItemClick, and
 * the link caption in each layout has its own clickable that sends LinkTextClick through the same
 * clickAction.
 */
package com.jallenex.mobile.module.home.compose

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.callback2.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenex.mobile.uicomponent.CXCardLabel
import com.jallenex.mobile.uicomponent.CXCardLabelConfig
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.advanceShadow
import com.jallenex.mobile.utils.clearImage
import com.jallenex.mobile.utils.loadImageInto
import cn.ixtafen.cxmobile.R

/**
 * Suppresses the lint check on the direct resources.getDrawable call made inside the image factory
 * below.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun homeScreenCard(

    modifier: Modifier?,
    cardDataModel: HomeScreenCardDataModel?,
    isLoading: Boolean,
    clickAction: (CardInteractionType) -> Unit,
    onCardLoadComplete: (Boolean) -> Unit,
    config: CXCardLabelConfig? = null
) {

    // Set only by onPress below, so it is true exactly while a pointer is held down on the card.
    var selected by remember { mutableStateOf(false) }
    // Animates toward 0.95 while pressed and back to 1 on release; for the default 216 dp width
    // the card is drawn about 205 dp wide while held.
    val scale by animateFloatAsState(
        targetValue = if (selected) 0.95f else 1f,
    )


    // A null model or a null imageUrl becomes an empty string, so both key and loadImageInto
    // always receive a non-null value.
    val contentUrl: String = cardDataModel?.imageUrl ?: ""
    // The image listener is built once, inside the AndroidView factory. Reading the callback
    // through this state lets that listener call the newest onCardLoadComplete from recomposition,
    // not the one captured when the view was created.
    val updateLoadingStatusState = rememberUpdatedState(onCardLoadComplete)
    val loadingConfig = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)

    // A caller-supplied modifier replaces the whole fallback chain, so the default 294 by 216 dp
    // size applies only when modifier is null.
    CxLazyLoadingBox(
        modifier = modifier ?: Modifier
            .height(294.dp)
            .width(216.dp),
        config = loadingConfig,
        isLoading = isLoading
    ) {
        // Order matters: scale comes first so everything after it shrinks together, and the white
        // rounded background is drawn before clip. The clip then rounds the corners of the image
        // and text drawn inside. pointerInput is keyed on Unit, so the detector is not restarted
        // on recomposition.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .scale(scale)
                .background(Color.White, RoundedCornerShape(8.dp))
                .advanceShadow(Color(0xFFBCBEC0), 8.dp, 8.dp, 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .pointerInput(Unit) {
                    // onPress suspends in tryAwaitRelease until release or cancellation, so
                    // selected returns to false whether the gesture ends in a tap or is cancelled.
                    // onTap fires only for a completed tap.
                    detectTapGestures(
                        onPress = {
                            // Keep the card shrunk while it is pressed
                            selected = true
                            tryAwaitRelease()
                            selected = false
                        },
                        onTap = {
                            clickAction(CardInteractionType.ItemClick)
                        }
                    )
                }
        ) {
            // This white column sits inside the clipped box, so its square corners are cut to the
            // card's 8 dp rounding.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // Image area of 216 by 144 dp, the same numbers passed to loadImageInto. With the
                // default 294 dp card, this leaves 150 dp for the text layout below.
                Box(
                    modifier = Modifier
                        .height(144.dp)
                        .width(216.dp)
                ) {
                    // A new image view is created whenever the URL changes
                    key(contentUrl) {
                        // update is empty, so loading happens only in factory. The enclosing key
                        // forces a new view, and so a new load, when contentUrl changes. onRelease
                        // clears the old view's image when it leaves composition.
                        AndroidView(
                            factory = { context ->
                                AppCompatImageView(context).apply {
                                    scaleType = ImageView.ScaleType.CENTER_CROP

                                    // If the hosting activity is destroyed or finishing, the view
                                    // is returned with only its scale type set. No load starts,
                                    // and onCardLoadComplete is never called for this view.
                                    if (context is Activity &&
                                        (context.isDestroyed || context.isFinishing)
                                    ) {
                                        return@apply
                                    }

                                    // Resolved with a null theme once per created view, then
                                    // handed to loadImageInto together with the URL and the target
                                    // size.
                                    val bl = context.resources.getDrawable(
                                        R.drawable.bg_card_loading_failed, null
                                    )

                                    this.loadImageInto(
                                        contentUrl,
                                        216,
                                        144,
                                        bl, object : RequestListener<Drawable> {
                                            // Failure path; it reports through the state-held
                                            // callback, so the newest onCardLoadComplete is the
                                            // one invoked.
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<Drawable?>,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                updateLoadingStatusState.value(false)
                                                return false
                                            }

                                            override fun onResourceReady(
                                                resource: Drawable,
                                                model: Any,
                                                target: Target<Drawable?>?,
                                                dataSource: DataSource,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                updateLoadingStatusState.value(false)
                                                // The drawable is set on the AppCompatImageView
                                                // built in this factory, reached through this@apply,
                                                // not through the target argument.
                                                this@apply.setImageDrawable(resource)
                                                return true
                                            }

                                        })
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                            update = {},
                            onRelease = { imageView ->
                                imageView.clearImage()
                            }
                        )
                    }
                    // Shown only when a config is supplied with non-blank contentStr. Because it
                    // is declared after the image in the Box, it is drawn over the image at its
                    // bottom-start corner.
                    if (config != null && config.contentStr.isNotBlank()) {
                        CXCardLabel(
                            modifier = Modifier.align(Alignment.BottomStart),
                            config = config,
                        )

                    }
                }

                // A null model, or a null or unmatched type, falls through to the
                // trending-destinations layout.
                when (cardDataModel?.type) {
                    HomeSection.TrendingDesinations -> trendingDestinations(
                        cardDataModel = cardDataModel,
                        clickAction = clickAction
                    )

                    HomeSection.TripPlanningInsurance -> tripPlanningInsurance(
                        cardDataModel = cardDataModel,
                        clickAction = clickAction
                    )

                    HomeSection.StayUpToDate -> typeStayUpToDate(cardDataModel = cardDataModel, clickAction = clickAction)
                    else -> trendingDestinations(cardDataModel = cardDataModel, clickAction = clickAction)

                }
            }


        }
    }
}

/**
 * Stacks title, subtitle and HTML price from the top as single-line ellipsized text, and pins a
 * link caption to the bottom-start corner. Padding comes after constrainAs, so it insets each text
 * inside its constrained box rather than moving the anchors. Each time an update block runs, it
 * sets every view property again.
 */
@Composable
fun trendingDestinations(
    cardDataModel: HomeScreenCardDataModel?,
    clickAction: (CardInteractionType) -> Unit
) {
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()) {

        // title, subTitle and iconCaption form a top-down chain, while caption is anchored to the
        // parent bottom on its own. With short content, a gap opens between iconCaption and
        // caption.
        val (title, subTitle, iconCaption, caption) = createRefs()
        AndroidView(factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            update = { view ->
                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END

                view.text = cardDataModel?.title
                view.setCustomStyle(CustomTextView.CustomStyle.H5)
                view.gravity = Gravity.START
                view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
            })

        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .constrainAs(subTitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            update = { view ->

                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
                view.text = cardDataModel?.subTitle
                view.gravity = Gravity.START
                view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
            }
        )

        // The price goes through setHtmlLinkText rather than plain text. This view has no top
        // padding, so it sits directly under the subtitle.
        AndroidView(factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .constrainAs(iconCaption) {
                    top.linkTo(subTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(start = 16.dp, end = 16.dp),
            update = { view ->

                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END

                view.setHtmlLinkText(cardDataModel?.price)
                view.gravity = Gravity.START
                view.setCustomStyle(CustomTextView.CustomStyle.H5)
                view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
            }

        )

        // clickable comes after padding, so the touch area covers only the text, not the 16 dp
        // around it. wrapContentWidth keeps that area as wide as the text.
        AndroidView(factory = ::CustomTextView,
            modifier = Modifier
                .constrainAs(caption) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .clickable { clickAction(CardInteractionType.LinkTextClick) },
            update = { view ->
                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
                view.text = cardDataModel?.moreBtnText
                view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                view.setTextColor(view.context.getColor(R.color.cx_lrp_link))
            }
        )
    }
}

/**
 * Column layout with space4 gaps between a title of up to two lines, the HTML price and the link
 * caption. Horizontal padding uses design-system spacing, while top and bottom use fixed 10 and 13
 * dp.
 */
@Composable
fun tripPlanningInsurance(
    cardDataModel: HomeScreenCardDataModel?,
    clickAction: (CardInteractionType) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = DesignSystem.spacings.space16,
                top = 10.dp,
                end = DesignSystem.spacings.space16,
                bottom = 13.dp
            ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4)
    ) {
        AndroidView(factory = ::CustomTextView, modifier = Modifier.wrapContentHeight().fillMaxWidth(), update = { view ->
            view.maxLines = 2
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = cardDataModel?.title
            view.setCustomStyle(CustomTextView.CustomStyle.H5)
            view.gravity = Gravity.START
            view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
        })
        // weight(1f) gives the price view all the height left after the title and caption, which
        // pushes the caption to the bottom of the card.
        AndroidView(
            factory = ::CustomTextView, modifier = Modifier.weight(1f).fillMaxWidth(), update = { view ->

                view.ellipsize = TextUtils.TruncateAt.END
                view.setHtmlLinkText(cardDataModel?.price)
                view.gravity = Gravity.START
                view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
            }
        )
        // clickable is the last modifier and there is no padding, so the touch area matches the
        // caption text's own bounds.
        AndroidView(
            factory = ::CustomTextView, modifier = Modifier.wrapContentHeight().wrapContentWidth().clickable { clickAction(CardInteractionType.LinkTextClick) }, update = { view ->
                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
                view.text = cardDataModel?.moreBtnText
                view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                view.setTextColor(view.context.getColor(R.color.cx_lrp_link))
            }
        )
    }
}


/**
 * Shows only the subtitle, up to four lines, and a link caption pinned to the bottom-start corner.
 * The model's title and price are not shown in this layout.
 */
@Composable
fun typeStayUpToDate(
    cardDataModel: HomeScreenCardDataModel?,
    clickAction: (CardInteractionType) -> Unit
) {
    ConstraintLayout(modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .background(Color.White)) {

        val (subTitle, caption) = createRefs()

        // constrainAs has an empty block, so this view gets no links and its placement is left to
        // ConstraintLayout's handling of unconstrained items. The caption below is anchored to the
        // bottom on its own.
        AndroidView(factory = ::CustomTextView,
            modifier = Modifier
                .constrainAs(subTitle) {}
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            update = { view ->

                view.maxLines = 4
                view.ellipsize = TextUtils.TruncateAt.END
                view.text = cardDataModel?.subTitle
                view.gravity = Gravity.START
                view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))

            }

        )

        // Same order as in trendingDestinations: clickable after padding, so the 16 dp padding
        // lies outside the touch area that sends LinkTextClick.
        AndroidView(factory = ::CustomTextView,
            modifier = Modifier
                .constrainAs(caption) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .clickable { clickAction(CardInteractionType.LinkTextClick) },
            update = { view ->

                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
                view.gravity = Gravity.START

                view.text = cardDataModel?.moreBtnText
                view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                view.setTextColor(view.context.getColor(R.color.cx_lrp_link))
            }
        )
    }
}
