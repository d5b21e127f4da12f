/*
 * Composes a fixed-height card from classic Android views hosted with AndroidView: an image on the
 * left, and beside it a grey padded box holding a white column with the body text, an 8dp gap and
 * the title. Each AndroidView builds its view once in its factory lambda and hands it to a private
 * helper in its update lambda. The two text helpers set font, size, text, style, colour and a
 * two-line ellipsized limit. The image helper passes imageDescription to loadUrlWithFallBack
 * together with a placeholder drawable.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat

import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.loadUrlWithFallBack

/**
 * The defaults are empty strings, but callers may still pass null: a null body or title clears the
 * text, and a null imageDescription becomes an empty string through orEmpty.
 */
@Composable
fun ItemCard(
    body: String? = "",
    title: String? = "",
    imageDescription: String? = ""
) {

    Box(Modifier.height(216.dp), contentAlignment = Alignment.TopStart) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The factory only creates an empty image view, and the update lambda is what sets its
            // description, loads the image and sets its scale type, so those steps can run again
            // whenever the card recomposes.
            AndroidView(factory = { context ->
                AppCompatImageView(context)
            },
                modifier = Modifier
                    .width(144.dp)
                    .height(216.dp),
                update = {
                loadBenefitImage(imageDescription, it)
                }
            )
            // This box is also 216dp high and sits beside the 144x216dp image inside the 216dp
            // outer box.
            Box(
                Modifier
                    .height(216.dp)
                    .background(colorResource(id = R.color.cx_grey_light_2))
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The column is white while its parent box is grey, so the grey shows as a 20dp
                // border at the start, end and bottom and a 16dp border at the top.
                Column(
                    Modifier.background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AndroidView(
                        factory = { context ->
                            CustomTextView(context)
                        }, modifier = Modifier,
                        update = {
                            styleBodyText(body, it)
                        }
                    )
                    // This spacer adds a fixed 8dp gap between the body and the title.
                    Spacer(Modifier.height(8.dp))
                    AndroidView(
                        factory = { context ->
                            CustomTextView(context)
                        }, modifier = Modifier,
                        update = {
                            styleTitleText(title, it)
                        }
                    )
                }
            }
        }
    }
}

private fun styleTitleText (
    title: String?,
    it: CustomTextView
) {
    // The text colour is set after setCustomStyle, so it is the last colour this helper writes to
    // the view.
    it.setTypeface(it.context.getString(R.string.font_cathay_sans_regular))
    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    it.text = title
    it.setCustomStyle(CustomTextView.CustomStyle.H4)
    it.setTextColor(it.context.getColor(R.color.text_field_text_color))
    // With two lines at most and END ellipsizing, a longer title is cut off after its second line
    // and ends with an ellipsis.
    it.maxLines = 2
    it.ellipsize = TextUtils.TruncateAt.END
}

/**
 * Follows the same steps as styleTitleText but uses the Body_14 style and the gold colour.
 */
private fun styleBodyText(
    body: String?,
    it: CustomTextView
) {
    it.setTypeface(it.context.getString(R.string.font_cathay_sans_regular))
    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    it.text = body
    it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    it.setTextColor(it.context.getColor(R.color.cx_mpc_gold))
    it.maxLines = 2
    it.ellipsize = TextUtils.TruncateAt.END
}

private fun loadBenefitImage(
    imageDescription: String?,
    it: AppCompatImageView
) {
    // The content description comes from a fixed string resource and does not use the
    // imageDescription argument.
    it.contentDescription = it.context.getString(R.string.item_benefit_card_image_resource_description)
    // If the placeholder drawable resolves to null, loadUrlWithFallBack is skipped, so no image is
    // requested.
    ResourcesCompat.getDrawable(it.context.resources, R.drawable.img_placeholder, null)
        ?.let { placeholderDrawable ->
            it.loadUrlWithFallBack(imageDescription.orEmpty(), placeholderDrawable)
        }
    // FIT_XY stretches the image to fill the 144x216dp frame and ignores its aspect ratio.
    it.scaleType = ImageView.ScaleType.FIT_XY
}
