/*
 * Draws a promotion banner driven by a view model's LiveData, and nothing is drawn until the
 * visibility flag emits true. Once shown, a light grey outer column pads a rounded, bordered row
 * that holds a 20dp icon beside a text column. The title is treated as HTML and shown in an
 * Android CustomTextView hosted through AndroidView. createHtmlTextView builds that view and
 * bindHtmlText styles it and binds the text. The description is plain Compose Text, and each of
 * the two texts is left out while its value is null.
 */
package com.jallenex.mobile.payment.compose

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.payment.viewModel.CobrandedCardPromotionBannerViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.utility.CommonUtils

@Composable
fun CobrandedCardPromotionBannerComposable(
    viewModel: CobrandedCardPromotionBannerViewModel,
) {
    // The initial false keeps the banner hidden until the LiveData first emits, so an unset flag
    // draws nothing.
    val isVisible by viewModel.isItemVisible.observeAsState(initial = false)

    if (isVisible) {
        // Title and description are observed only inside the visible branch, so while the banner
        // is hidden these subscriptions are not held.
        val title by viewModel.title.observeAsState()
        val description by viewModel.description.observeAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF8F8F8))
                .padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color(0xFFE9F3F2),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFFE6E7E8),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(
                        id = com.jallenex.mobile.payment.R.drawable.payment_cobranded_card_promotion
                    ),
                    contentDescription = "Cobranded Card Promotion Icon",
                    modifier = Modifier.size(20.dp)
                )

                // weight(1f) gives this column all the width left after the 20dp icon, so long
                // text wraps rather than widening the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title goes through an Android view so TextBinder can render it as
                        // HTML with links. The factory creates the view, and update applies the
                        // current html string to it.
                        title?.let { html ->
                            AndroidView(
                                factory = { context ->
                                    createHtmlTextView(context)
                                },
                                update = { view ->
                                    bindHtmlText(html, view)
                                }
                            )
                        }
                    }

                    // A null description removes the Text entirely, so no empty line is left below
                    // the title.
                    description?.let {
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFF2D2D2D),
                            fontSize = 12.sp,
                            fontFamily = FontFamily.Default,
                            lineHeight = 18.sp
                        )
                    }
                }
            }
        }
    }
}

private fun createHtmlTextView(context: Context): CustomTextView =
    CustomTextView(context)

/**
 * Every update sets the font, the 14sp size and the colour first, then lets TextBinder write the
 * HTML, then sets the line height. So the styling is reapplied on each rebind.
 */
private fun bindHtmlText(html: String, view: CustomTextView) {
    view.setTypeface(view.context.getString(R.string.font_gt_walsheim_bold))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.setTextColor(view.context.getColor(R.color.text_field_text_color))
    TextBinder.setHtmlLinkText(view, html)
    // The TextView lineHeight setter takes pixels, so 20dp is converted with the view's context
    // before it is assigned.
    view.lineHeight = CommonUtils.dp2px(view.context, 20f)
}
