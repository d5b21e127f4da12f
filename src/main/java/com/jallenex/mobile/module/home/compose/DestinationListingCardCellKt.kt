/*
 * Draws a fixed-height, tappable card for one destination listing, with an image tile on the left
 * and a text column holding the destination name, a cabin-class line, and a price row. Strings
 * from MessageHandler are resolved in the composable body and captured by AndroidView update
 * lambdas. Those lambdas hand them to the private bind helpers, which set text and styling on
 * classic CustomTextView instances. The price is an Int rendered through the formatPrice
 * extension.
 */
package com.jallenex.mobile.module.home.compose

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingCard
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.utils.BoundedGlideImage
import java.util.Locale

/**
 * onClick defaults to a no-op, so the card is still clickable but does nothing unless a handler is
 * passed. The whole card object, not an id, is handed back to the caller.
 */
@Composable
public fun DestinationListingCardCell(
    card: DestinationListingCard,
    onClick: (DestinationListingCard) -> Unit = {}
) {
    // outboundCabin is trimmed so surrounding whitespace in the card data does not become part of
    // the value passed to the selector lookup.
    val cabinClass = MessageHandler.getSelectorString(
        "mmb.frmMmbFlightDetails.classSelector",
        card.outboundCabin.trim()
    )
    // Builds the label shown before the price as the looked-up message, a space and the currency,
    // for example "From" and "HKD" give "From HKD". The amount itself is bound to a separate view
    // beside it.
    val fromText =
        "${MessageHandler.getMessage("tripplanning.listingNative.from")}" + " ${card.currency}"
    // Empty or whitespace-only URLs are turned into null, so the branch below shows the bundled
    // placeholder instead of handing a blank model to the image loader.
    var imageUrl: String? = card.imageUrl
    if (imageUrl.isNullOrBlank()) {
        imageUrl = null
    }

    // The height is fixed at 106 dp, which matches the image tile's 106 dp width, so the image
    // area is square, with 25 dp inset on each side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 25.dp, end = 25.dp)
            .height(106.dp)
            .background(Color.Transparent),
    ) {
        // The shadow uses the same 8 dp rounded shape as the card so their outlines line up. clip
        // = false lets the shadow draw outside the card's bounds.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .shadow(
                    elevation = 10.dp,
                    shape = RoundedCornerShape(8.dp),
                    clip = false,
                    ambientColor = Color(0x332D2D2D),
                    spotColor = Color(0x332D2D2D)
                )
                .clickable(
                    onClick = {
                        onClick(card)
                    }
                ),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Only the left corners are rounded, so the image follows the card's rounded
                    // left edge and meets the text column with a straight edge.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(106.dp)
                            .clip(
                                RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                            )
                    ) {
                        // Both branches fill the same 106 dp tile with Crop scaling, so a card
                        // without a URL has the same layout as one with an image.
                        if (imageUrl == null) {
                            Image(
                                painter = painterResource(id = R.drawable.placeholder),
                                contentDescription = null, // Decorative image, no content description needed
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // The same placeholder drawable is passed for loading and for errors,
                            // so a failed load looks like a card with no URL.
                            BoundedGlideImage(
                                model = imageUrl,
                                heightDp = 106.dp,
                                modifier = Modifier.fillMaxSize(),
                                widthDp = 106.dp,
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                placeholderResId = R.drawable.placeholder,
                                errorResId = R.drawable.placeholder
                            )
                        }

                    }

                    // weight(1f) gives this column all the width left after the fixed image tile.
                    // SpaceBetween keeps the name at the top and the price row at the bottom, with
                    // the subtitle between them.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The factory builds each CustomTextView once, and update runs again on
                        // recomposition. This is why every bind helper sets the text and all
                        // styling each time rather than only at creation.
                        AndroidView(
                            factory = { CustomTextView(it) },
                            modifier = Modifier.fillMaxWidth(),
                            update = {
                                bindDestinationName(card, it)
                            },
                        )
                        AndroidView(
                            factory = { CustomTextView(it) },
                            modifier = Modifier.fillMaxWidth(),
                            update = {
                                bindSubtitle(cabinClass, it)
                            },
                        )
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Both views in this row wrap their content, so the price sits right
                            // after the "from" label instead of the two splitting the width.
                            AndroidView(
                                factory = { CustomTextView(it) },
                                modifier = Modifier.wrapContentWidth(),
                                update = {
                                    bindTitle(fromText, it)
                                },
                            )
                            AndroidView(
                                factory = { CustomTextView(it) },
                                modifier = Modifier.wrapContentWidth(),
                                update = {
                                    bindPrice(card, it)
                                },
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * The cabin text is 12 sp in grey and kept to one line, ending in an ellipsis when it is too long
 * for the column.
 */
private fun bindSubtitle(cabinClass: String, customTextView: CustomTextView) {
    customTextView.text = cabinClass
    customTextView.apply {
        textSize = 12f
        setTextColor(0xFF555555.toInt())
        setTypeface(customTextView.context.getString(R.string.font_cathay_sans_regular))
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}

/**
 * Unlike the name and subtitle, no line limit is set here, so a long label can wrap.
 */
private fun bindTitle(value: String, customTextView: CustomTextView) {
    customTextView.text = value
    customTextView.apply {
        textSize = 16f
        setTextColor(0xFF000000.toInt())
        setTypeface(customTextView.context.getString(R.string.font_gt_walsheim_regular))
    }
}

private fun bindDestinationName(card: DestinationListingCard, customTextView: CustomTextView) {
    customTextView.text = card.destination.name
    customTextView.apply {
        textSize = 16f
        setTextColor(0xFF000000.toInt())
        setTypeface(customTextView.context.getString(R.string.font_gt_walsheim_regular))
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}

/**
 * The price is bound from the card's Int amount through formatPrice, for example 12345 is shown as
 * "12,345" under an English locale.
 */
private fun bindPrice(card: DestinationListingCard, customTextView: CustomTextView) {
    customTextView.text = card.price.formatPrice()
    customTextView.apply {
        textSize = 16f
        setTextColor(0xFF000000.toInt())
        setTypeface(customTextView.context.getString(R.string.font_gt_walsheim_regular))
        typeface = Typeface.DEFAULT_BOLD
    }
}

/**
 * "%,d" inserts the grouping separator of the default locale, so 1234567 becomes "1,234,567" under
 * English and "1.234.567" under German. A negative value keeps its sign, for example "-1,000".
 */
@SuppressLint("DefaultLocale")
fun Int.formatPrice(): String {
    return String.format(Locale.getDefault(), "%,d", this)
}
