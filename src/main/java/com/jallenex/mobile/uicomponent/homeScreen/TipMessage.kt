/*
 * Draws a rounded, bordered tip card in Compose: a leading icon, or an empty slot of the same
 * size, followed by HTML text that can hold links. ShowTipMessage builds the outer modifier from
 * fixedHeight and wraps the card in CxLazyLoadingBox. Inside, a Row holds the icon slot and an
 * embedded CustomTextView whose text and link callback are bound through TextBinder. IconType maps
 * each kind of tip to a drawable, and OTHER's -1 is the marker for "no icon".
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Holds no state, so the composable is reached through an instance of this class and every call
 * depends only on its arguments.
 */
class TipMessage {

    /**
     * fixedHeight controls both the card's height and the loading flag given to CxLazyLoadingBox.
     * iconImageId overrides the icon that type would pick.
     */
    @Composable
    fun ShowTipMessage(
        modifier: Modifier? = Modifier,
        text: String,
        type: IconType = IconType.OTHER,
        iconImageId: Int = IconType.OTHER.iconImageId,
        fixedHeight: Boolean,
        callback: BasicHyperlinkCallback? = null
    ) {
        val shape = RoundedCornerShape(SHAPE_8)
        // With fixedHeight the card is 68dp tall. Otherwise it takes its content's height. A
        // caller modifier only gets height and clip added. fillMaxWidth is added only when
        // modifier is explicitly passed as null, because the default Modifier is non-null.
        val modifier =
            if (fixedHeight) modifier?.height(68.dp)?.clip(shape)
                ?: Modifier.height(68.dp).fillMaxWidth().clip(shape)
            else modifier?.clip(shape)
                ?: Modifier.wrapContentSize().fillMaxWidth().clip(shape)
        val config = CxLazyLoading.Companion.createConfig(CxLazyLoading.Style.BLOCK)
        // isLoading is tied to fixedHeight, so a 68dp card is always passed isLoading = true and a
        // content-sized card always false.
        CxLazyLoadingBox(modifier, isLoading = fixedHeight, config = config) {
            Column(
                modifier = if (fixedHeight) {
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                } else Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Background, clip and border all use the same shape, so the white fill and the
                // 1-border outline both follow the rounded corners.
                val tipViewModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .background(
                        color = colorResource(R.color.cx_white),
                        shape = shape
                    )
                    .clip(shape)
                    .border(
                        width = BORDER_1,
                        color = colorResource(R.color.new_home_screen_tip_msg_border_color),
                        shape = shape
                    )
                Row(
                    modifier = tipViewModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                )
                {
                    // Without an explicit icon, fall back to the icon of the given type
                    val realIconImageId =
                        if (type != IconType.OTHER && iconImageId == IconType.OTHER.iconImageId) type.iconImageId
                        else iconImageId
                    // Example: type FERRY_TICKET with the default iconImageId resolves to the
                    // ferry drawable. type OTHER with the default resolves to -1 and falls to the
                    // Spacer. Any explicit iconImageId other than -1 is drawn whatever the type.
                    if (realIconImageId != IconType.OTHER.iconImageId) {
                        Image(
                            painter = painterResource(id = realIconImageId),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 0.dp,
                                    bottom = 16.dp
                                )
                                .size(24.dp)
                        )
                    } else {
                        // The Spacer uses the same padding and size as the icon, so the text
                        // starts at the same horizontal offset (16dp plus 24dp plus 4dp) whether
                        // or not an icon is shown.
                        Spacer(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 0.dp,
                                    bottom = 16.dp
                                )
                                .size(24.dp)
                        )
                    }
                    // factory only creates the view. update sets every style and rebinds the text
                    // each time it runs, so the result does not depend on what an earlier run left
                    // on the view. Text is 12sp with an 18dp line height that is converted to
                    // pixels for the view. Links use cx_lrp_link and report to callback.
                    AndroidView(factory = ::CustomTextView,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize()
                            .defaultMinSize(minHeight = 24.dp)
                            .padding(
                                start = 4.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            )
                            .align(Alignment.CenterVertically),
                        update = { customTextView ->
                            customTextView.setTypeface(customTextView.context.getString(R.string.font_regular))
                            customTextView.setLinkTextColor(
                                ContextCompat.getColor(customTextView.context, R.color.cx_lrp_link)
                            )
                            customTextView.setTextColor(customTextView.context.getColor(R.color.text_field_text_color))
                            customTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
                            customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                            customTextView.setLineHeight(CommonUtils.dp2px(customTextView.context, 18F))
                            TextBinder.setHtmlLinkText(
                                customTextView,
                                text,
                                true,
                                false,
                                null,
                                callback,

                                )
                        })
                }
            }
        }
    }

    enum class IconType(val iconImageId: Int) {
        OTHER(-1),
        SELF_SERVICE(R.drawable.tip_msg_icon_self_service),
        REQUIREMENTS(R.drawable.tip_msg_icon_requirements),
        TRAVEL_DOCUMENT(R.drawable.tip_msg_icon_travel_doc),
        FERRY_TICKET(R.drawable.tip_msg_icon_ferry_ticket),
        ONLINE_CHECK_IN(R.drawable.tip_msg_icon_online_checkin),
        ONLINE_CHECK_IN_CLOSED(R.drawable.tip_msg_icon_online_checkin_closed),
        INTERLINE_FLIGHT(R.drawable.tip_msg_icon_interline_flight)
    }

}
