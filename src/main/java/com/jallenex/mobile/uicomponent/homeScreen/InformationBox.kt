/*
 * Draws a rounded, bordered information card in Jetpack Compose, with a coloured strip down its
 * left side followed by a title and a content text. Both texts are classic CustomTextView
 * instances hosted through AndroidView. Each time AndroidView's update block runs, the private
 * configure methods re-apply fonts, sizes and link handling from viewModel. Link taps in either
 * text pass only the URL to ibInterface, which the host assigns after construction. Call ShowView
 * from composition; the configure methods are reached only through its update lambdas.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.homeScreen.viewModel.InformationBoxViewModel
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_11
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_16
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_24
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class InformationBox(title: String = "", content: String = "") {

    /**
     * Both configure methods read title and content from here on every update pass; the default
     * instance built here is replaced in init.
     */
    var viewModel: InformationBoxViewModel = InformationBoxViewModel()

    /**
     * Stays null until the host sets it; every callback uses a safe call, so taps are ignored
     * while it is null.
     */
    var ibInterface: InformationBoxInterface? = null

    init {
        // Swaps in a model built from the constructor arguments; with no arguments both texts are
        // empty strings.
        viewModel = InformationBoxViewModel(title = title, content = content)
    }

    /**
     * Implemented by the host to receive the URL of any link tapped in the title or the content.
     */
    interface InformationBoxInterface {

        fun didClickedElement(url: String)
    }

    /**
     * configure title view
     */
    private fun configureTitleView(customTextView: CustomTextView) {
        customTextView.apply {
            setTypeface(context.getString(R.string.font_gt_walsheim_regular))
            // setup style
            // setup size h5
            setCustomStyle(CustomTextView.CustomStyle.H5)
            // This is the last size call, made after the H5 style, so 18sp is the size in effect
            // for the title.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // setup alignment
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // TextView.setLineHeight takes pixels, so 26dp is converted for the current screen
            // density first.
            setLineHeight(CommonUtils.dp2px(context,26f))
            // setup content
            text = viewModel.title
            // setup hyperlink
            setSupportHyperlinkOutOfMaxlines(true, viewModel.title, 3, object : BasicHyperlinkCallback {
                override fun handleHtmlMsg(
                    url: String,
                    dataMobileUse: String?,
                    highlightText: String
                ) {
                    // Only the URL is forwarded; dataMobileUse and highlightText are dropped.
                    ibInterface?.didClickedElement(url)
                }
            })
            // Gets the same title text as the line-limit hyperlink setup above and the same
            // forwarding callback, so a tap reaches ibInterface either way.
            TextBinder.setHtmlLinkText(
                this,
                viewModel.title,
                true,
                false,
                callback = object : BasicHyperlinkCallback {
                    override fun handleHtmlMsg(
                        url: String,
                        dataMobileUse: String?,
                        highlightText: String
                    ) {
                        ibInterface?.didClickedElement(url)
                    }
                })
        }
    }

    /**
     * configure message view
     */
    private fun configureContentView(customTextView: CustomTextView) {
        // Uses a smaller 14sp size and a taller 28dp line height than the title, and cuts the text
        // at four lines.
        customTextView.apply {
            setTypeface(context.getString(R.string.font_cathay_sans_regular))
            setLineHeight(CommonUtils.dp2px(context,28f))

            // The link colour is read from a colour resource as a string and parsed into a colour
            // int.
            setLinkTextColor(Color.parseColor(context.getString(R.color.cx_link)))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(context.getColor(R.color.cx_lrp_text_color_black))
            // setup alignment
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            // Content longer than four lines is cut and ends with an ellipsis; the title sets no
            // such limit.
            maxLines = 4
            ellipsize = TextUtils.TruncateAt.END

            // The 4 here matches maxLines above, so the hyperlink handling works with the same
            // line limit the view truncates at. The title passes 3 instead.
            setSupportHyperlinkOutOfMaxlines(
                true, viewModel.content, 4, object : BasicHyperlinkCallback {
                    override fun handleHtmlMsg(
                        url: String,
                        dataMobileUse: String?,
                        highlightText: String
                    ) {
                        ibInterface?.didClickedElement(url)
                    }
                })
            TextBinder.setHtmlLinkText(
                this,
                viewModel.content,
                true,
                false,
                callback = object : BasicHyperlinkCallback {
                    override fun handleHtmlMsg(
                        url: String,
                        dataMobileUse: String?,
                        highlightText: String
                    ) {
                        ibInterface?.didClickedElement(url)
                    }
                })
        }
    }

    /**
     * show Info Box view
     */
    @SuppressLint("ResourceType")
    @Composable
    fun ShowView(
        modifier: Modifier?,
    ) {
        // A null modifier falls back to horizontal padding of PADDING_24. A non-null modifier
        // replaces that padding instead of adding to it, and fillMaxWidth and wrapContentHeight
        // are always chained after.
        Column(
            modifier = (modifier ?: Modifier.padding(horizontal = PADDING_24))
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same shape is used for the background, the clip and the border, so their rounded
            // corners line up.
            val roundCornerShape = RoundedCornerShape(SHAPE_8)
            // IntrinsicSize.Min gives the Row the height of its tallest child, the text column, so
            // the strip's fillMaxHeight has a bounded height to fill. Clipping after the
            // background also cuts the strip's square corners to the rounded shape.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(
                        color = colorResource(id = R.color.new_home_screen_info_box_bg_color),
                        shape = roundCornerShape
                    )
                    .clip(roundCornerShape)
                    .border(
                        width = BORDER_1,
                        color = colorResource(id = R.color.new_home_screen_info_box_border_color),
                        shape = roundCornerShape
                    ),
                verticalAlignment = Alignment.Top
            ) {
                // This 5dp strip is the coloured bar on the card's left edge; it stretches to the
                // full row height.
                Spacer(
                    modifier = Modifier
                        .width(5.dp)
                        .fillMaxHeight()
                        .background(
                            colorResource(
                                id = R.color.new_home_screen_info_box_side_spacer_color
                            )
                        )
                )

                // In each AndroidView, the factory creates one CustomTextView, and update runs
                // after creation and again on later recompositions. Each configure call therefore
                // sets every property again from viewModel instead of relying on earlier calls.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = PADDING_11,
                            end = PADDING_16,
                            top = PADDING_16,
                            bottom = PADDING_16,
                        )
                ) {
                    // title view
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier.fillMaxWidth(),
                        update = {
                            configureTitleView(it)
                        }
                    )
                    // content view
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = PADDING_4),
                        update = {
                            configureContentView(it)
                        }
                    )
                }
            }
        }
    }
}
