/*
 * Renders one swipeable card from a CardSwipeItemViewModel by mixing Compose layout with classic
 * Android views hosted through AndroidView. The top image is an AppCompatImageView filled by
 * loadImage, and the text section below shows only the parts whose model values are present:
 * pillar title, title, body and link. Each bind function configures one hosted view from the
 * model, and those bind calls sit in AndroidView update blocks, so they run on the created view
 * and again whenever the update block reruns. Link clicks are forwarded to the model's own click
 * callback.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.callback2.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.loadUrlWithFallBackAndListener
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel.CardSwipeItemViewModel
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.*
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink

@Composable
fun CardSwipeItemView(model: CardSwipeItemViewModel) {
    Column(modifier = Modifier.width(CxCardSwipe.CARD_SWIPE_COMPONENT_WIDTH)) {
        // Credit card images keep their aspect ratio inside the fixed image area, while every
        // other image type is stretched to fill it with FIT_XY.
        val scaleType = if (model.imageType == CardSwipeImageResType.CreditCardType)
            ImageView.ScaleType.FIT_CENTER
        else
            ImageView.ScaleType.FIT_XY
        // The trailing lambda is the update block, so the image load is issued again each time
        // that block reruns, not only when the view is first created.
        AndroidView(
            factory = { context ->
                AppCompatImageView(context)
            },
            modifier = Modifier
                .height(CxCardSwipe.CARD_SWIPE_IMAGE_HEIGHT)
                .width(CxCardSwipe.CARD_SWIPE_COMPONENT_WIDTH)
        ) { appCompatImageView ->
            loadImage(scaleType, model, appCompatImageView)
        }

        Column(
            modifier = Modifier
                .width(CxCardSwipe.CARD_SWIPE_COMPONENT_WIDTH)
                .padding(start = PADDING_24, top = PADDING_24, end = PADDING_24, bottom = PADDING_0)
        ) {
            // A null or empty pillar title leaves out its view entirely rather than showing an
            // empty line.
            if (!model.pillarTitle.get().isNullOrEmpty()) {
                AndroidView(
                    factory = { CustomTextView(it) },
                    modifier = Modifier,
                    update = { bindPillarTitle(model, it) }
                )
            }

            if (!model.title.get().isNullOrEmpty()) {
                // The PADDING_8 gap appears only when a pillar title sits above the title; a title
                // shown alone starts directly at the PADDING_24 top padding.
                if (!model.pillarTitle.get().isNullOrEmpty()) {
                    Spacer(modifier = Modifier
                        .height(PADDING_8)
                        .fillMaxWidth())
                }
                AndroidView(
                    factory = { CustomTextView(it) },
                    modifier = Modifier,
                    update = { bindTitle(model, it) }
                )
            }
            if (model.body.isNotEmpty()) {
                // A single body entry is shown as a plain paragraph, while two or more become a
                // bulleted list. For example, a body of three strings gives three rows, each with
                // an oval bullet and a PADDING_16 top gap.
                if (model.body.size == 1) {
                    AndroidView(
                        factory = { CustomTextView(it) },
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(
                                top = PADDING_8,
                            ),
                        update = { bindBody(model, it) }
                    )
                } else {
                    model.body.forEach { body ->
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(top = PADDING_16)
                        ) {
                            Row(
                                modifier = Modifier.wrapContentHeight(),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The vertical padding on the bullet lines it up against the first
                                // text line, because the row aligns its children to the top.
                                Image(
                                    painter = painterResource(id = R.drawable.card_swipe_oval),
                                    contentDescription = "bulletPoint",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(
                                            top = PADDING_7,
                                            bottom = PADDING_7
                                        ),
                                    contentScale = ContentScale.Fit
                                )
                                AndroidView(
                                    factory = { CustomTextView(it) },
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .padding(start = PADDING_16),
                                    update = { bindBulletText(body, it) }
                                )
                            }
                        }
                    }
                }

            }
            // The link is shown only when a URL is present, yet its label comes from
            // linkButtonTitle and its click passes the model to the callback rather than opening
            // the URL.
            if (!model.linkButtonURL.get().isNullOrEmpty()) {
                AndroidView(
                    factory = { CXLrpLink(it) },
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = PADDING_16),
                    update = { bindLink(model, it)}
                )
            }

            // The inner column has zero bottom padding, so this spacer provides the card's bottom
            // margin.
            Spacer(modifier = Modifier
                .height(PADDING_24)
                .fillMaxWidth())
        }
    }
}

fun bindPillarTitle(model: CardSwipeItemViewModel, customTextView: CustomTextView) {
    customTextView.setText(model.pillarTitle.get())
    customTextView.setCustomStyle(CustomTextView.CustomStyle.H5)
    customTextView.setTextColor(customTextView.context.getColor(R.color.card_swipe_pillar_title_color))
}

fun bindTitle(model: CardSwipeItemViewModel, customTextView: CustomTextView) {
    customTextView.text = model.title.get()
    customTextView.setCustomStyle(CustomTextView.CustomStyle.H4)
    customTextView.setTextColor(customTextView.context.getColor(R.color.card_swipe_content_color))
    // Turning off font padding removes the extra space the font adds above and below the glyphs,
    // which tightens the title against its neighbours.
    customTextView.includeFontPadding = false
}

fun bindBody(
    model: CardSwipeItemViewModel,
    customTextView: CustomTextView
) {
    // This reads only the first entry and falls back to an empty string when the list is empty.
    // The caller uses it only when the body has exactly one item.
    val body = model.body.getOrNull(0)
    // The body is parsed as HTML, so markup tags in the string are rendered as styled text instead
    // of being shown literally.
    customTextView.text = Html.fromHtml(body ?: "")
    customTextView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    customTextView.setTextColor(customTextView.context.getColor(R.color.card_swipe_content_color))
}

fun bindBulletText(
    body: String,
    customTextView: CustomTextView
) {
    // Each bullet string is parsed as HTML on its own, just like the single-paragraph body.
    customTextView.text = Html.fromHtml(body)
    customTextView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    customTextView.setTextColor(customTextView.context.getColor(R.color.card_swipe_content_color))
}

fun bindLink(model: CardSwipeItemViewModel, cxLrpLink: CXLrpLink) {
    cxLrpLink.setLinkContent(model.linkButtonTitle.get())
    cxLrpLink.setLinkIcon(R.drawable.icon_link_arrow)
    // A new listener is attached on every bind, and it replaces the previous one. If the model has
    // no click callback, the tap does nothing.
    cxLrpLink.cxLrpLinkOnClickListener = (object : CXLrpLink.CXLrpLinkClickInterface {
        override fun onClick(view: View) {
            model.cxCardSwipeClickInterface?.onLinkWithTextItemClick(model)
        }
    })
}

fun loadImage(
    scaleType: ImageView.ScaleType,
    model: CardSwipeItemViewModel,
    appCompatImageView: AppCompatImageView
) {
    appCompatImageView.contentDescription =
        appCompatImageView.context.getString(R.string.item_benefit_card_image_resource_description)
    // If the placeholder drawable cannot be resolved, no load is started, but the scale type below
    // is still applied.
    val placeholder = ResourcesCompat.getDrawable(appCompatImageView.context.resources, R.drawable.img_placeholder, null)
    placeholder?.let {
        // A missing image URL is passed on as an empty string, so the load always receives a
        // non-null value.
        appCompatImageView.loadUrlWithFallBackAndListener(
            model.imageUrl.get() ?: "",
            it,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false means this listener does not handle the failure itself, and
                    // no padding is set.
                    return false
                }

                // The second parameter is named imageModel so that model inside this method still
                // refers to the view model, whereas in onLoadFailed the parameter named model
                // shadows it.
                override fun onResourceReady(
                    resource: Drawable,
                    imageModel: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Credit card images are inset within the image area
                    if (model.imageType == CardSwipeImageResType.CreditCardType) {
                        // The padding is set before the drawable so the inset and the image appear
                        // together. Because padding is only ever added here and never cleared, a
                        // reused view keeps it.
                        appCompatImageView.setPadding(CARD_SWIPE_IMAGE_LEFT_PADDING, CARD_SWIPE_IMAGE_VERTICAL_PADDING, CARD_SWIPE_IMAGE_RIGHT_PADDING, CARD_SWIPE_IMAGE_VERTICAL_PADDING)
                    }
                    // This method sets the drawable itself and returns true to mark the result as
                    // handled.
                    appCompatImageView.setImageDrawable(resource)
                    return true
                }

            }
        )
    }

    // This runs right away, before any image arrives, so the scale type is already set when the
    // drawable is applied.
    appCompatImageView.scaleType = scaleType
}
