/*
 * Renders a message note in Jetpack Compose: a row with either a small icon or a gold vertical
 * divider beside an HTML text view, plus, when the icon is shown, a second row holding a refresh
 * action. The text and the actions are Android views hosted through AndroidView, and their update
 * blocks call private bind methods that style the views, build the HTML link formatter and wire
 * click listeners. The instance keeps mutable state across these calls. ShowMessageNote rewrites
 * mainTextPaddingStart in the icon/divider branch before the text view's modifier reads it, and
 * each text bind replaces onLinkClicked and htmlLinkFormatter.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class CXMessageNote{
    companion object {
        /**
         * Size values for the text view: the padding and line height go through dp2px, and the
         * text size is applied in SP.
         */
        const val TEXT_PADDING_F = 2f
        const val DEFAULT_TEXT_SIZE_F = 14f
        const val DEFAULT_LINE_HEIGHT_F = 22f

        val padding_24 = 24.dp
        /**
         * Width and height of the leading icon Image when isShowIcon is true.
         */
        val DEFAULT_MAIN_IMAGE_SIZE = 16.dp

    }
    /**
     * Start padding of the HTML text view. The default of 21.dp matches the divider layout, and
     * ShowMessageNote overwrites it during every composition.
     */
    var mainTextPaddingStart = 21.dp

    /**
     * Holds the callback from the latest bindHtmlText call, which is handed to the formatter.
     */
    private var onLinkClicked: BasicHyperlinkCallback? = null

    /**
     * Assigned only in bindHtmlText, so reading it before the first text bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var htmlLinkFormatter : HTMLLinkFormatter

    /**
     * Styles the text view, then installs a new formatter for htmlText. Compact mode uses the
     * Body_14 custom style; otherwise it applies the font, 14sp text and a 22dp line height. It
     * runs from the AndroidView update block, so every rebind restyles the view and replaces the
     * formatter.
     */
    private fun bindHtmlText(
        isCompact: Boolean,
        fontFamily: String?,
        textColorId: Int,
        onTextViewClicked: BasicHyperlinkCallback?,
        htmlText: String,
        isEnableUnderline: Boolean,
        textView: CustomTextView
    ) {
        if(isCompact){
            textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
        }else {
            // A null fontFamily falls back to the regular font resource.
            textView.setTypeface(fontFamily ?: textView.context.getString(R.string.font_gt_walsheim_regular))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_F)
            textView.setLineHeight(CommonUtils.dp2px(textView.context, DEFAULT_LINE_HEIGHT_F))
        }

        // Reads the color resource in its string form and parses it. Color.parseColor throws
        // IllegalArgumentException if that string is not a recognized color.
        textView.setTextColor(Color.parseColor(textView.context.getString(textColorId)))
        textView.setLinkTextColor(Color.parseColor(textView.context.getString(R.color.cx_lrp_link)))
        // Only 2dp top and bottom padding is set here; the start spacing comes from the Compose
        // padding modifier.
        textView.setPadding(0, CommonUtils.dp2px(textView.context, TEXT_PADDING_F), 0, CommonUtils.dp2px(textView.context, TEXT_PADDING_F))

        onLinkClicked = onTextViewClicked
        // The builder sets the link callback, underline on or off, a 1dp underline thickness
        // converted to pixels, bold face handling and the highlight typeface.
        // setHtmlText(...).init() is called only after every setter.
        htmlLinkFormatter = HTMLLinkFormatter(textView.context, htmlText, textView,true)
            .setHyperlinkCallback(onLinkClicked)
            .isDisplayUnderline(isEnableUnderline)
            .setUnderlineThickness(CommonUtils.dp2px(textView.context, 1f))
            .setChangeBoldTextFace(true)
            .setHighlightTextTypeface(textView.context.getString(R.string.font_bold))
        htmlLinkFormatter.setHtmlText(htmlText).init()

    }

    /**
     * Preview sample. Because isShowIcon stays false, it shows the divider layout, and the action
     * row that would use buttonText is not composed.
     */
    @Composable
    fun PreShowMessageNote(){
        ShowMessageNote(
            messageNote = "Stretch your legs inflight. See <a href=\\\"https://www.airline.example/en_HK/manage-booking/travel-extras/extra-legroom-seat.applications.html\\\">terms and conditions</a>.<br>Marco Polo Club members (Silver or above) and oneworld frequent flyer (Ruby, Sapphire and Emerald) can reserve their extra legroom seats free of charge. Sample Carrier has designed a number of priority seats on this aircraft for passengers who require special assistance. Any passenger assigned to this seat is subject to reassignment at the airport if such seat is required by a qualified individual who needs special assistance.",
            buttonText = "Tap to refresh",
        )
    }


    /**
     * Builds the note. textColorId must name a color whose string form parseColor accepts.
     * buttonText, refreshIconId and buttonListener only take effect when isShowIcon is true.
     */
    @SuppressLint("ResourceType")
    @Composable
    fun ShowMessageNote(
        messageNote : String,
        modifier: Modifier? = null,
        onTextViewClicked: BasicHyperlinkCallback? = null,
        isShowIcon: Boolean = false,
        textColorId: Int = R.color.text_field_text_color,
        iconPainterId: Int =  R.drawable.icon_message_note_failed_primary,
        refreshIconId:Int = R.drawable.icon_message_note_refresh,
        buttonText : String? = null,
        buttonListener: CXLrpLink.CXLrpLinkClickInterface? = null,
        fontFamily: String? = null,
        isSmallTextSize: Boolean = false,
        isEnableUnderline: Boolean = true,
    ) {
        // A caller modifier replaces the default full-width, wrap-height modifier entirely instead
        // of being chained onto it.
        Column(modifier = modifier ?: Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // IntrinsicSize.Min gives the row a height from its children's intrinsic sizes, so the
            // divider's fillMaxHeight spans the text's height rather than growing without bound.
            Row(modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()) {
                if(isShowIcon){
                    // Set before the AndroidView below reads it. For example, isShowIcon = true
                    // with isSmallTextSize = true gives 4.dp between icon and text, and false
                    // gives 8.dp.
                    mainTextPaddingStart = if(isSmallTextSize) 4.dp else 8.dp
                    Column (modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .padding(top = 3.dp), verticalArrangement = Arrangement.Center){
                        // A null contentDescription marks the icon as decorative for accessibility
                        // services.
                        Image(painter = painterResource(iconPainterId), contentDescription = null, modifier = Modifier.size(DEFAULT_MAIN_IMAGE_SIZE))
                    }
                } else {
                    // Resets the padding to 21.dp so a value left by an earlier icon composition
                    // does not carry over.
                    mainTextPaddingStart = 21.dp
                    Divider(modifier = Modifier
                        .fillMaxHeight()
                        .width(3.dp),color = colorResource(R.color.cx_divider_gold))
                }
                // The factory creates the CustomTextView once, and update rebinds it with the
                // current arguments.
                AndroidView(modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = mainTextPaddingStart, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    factory = { context ->
                        CustomTextView(context)
                    },
                    update = { textView ->
                        bindHtmlText(
                            isSmallTextSize,
                            fontFamily,
                            textColorId,
                            onTextViewClicked,
                            messageNote,
                            isEnableUnderline,
                            textView
                        )
                    }
                )
            }

            // The action row appears only alongside the icon. Small text uses a CustomTextView
            // with an inline icon; otherwise a CXLrpLink inset by 24dp is used.
            if(isShowIcon) {
                Row(modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 17.dp, end = 0.dp, bottom = 0.dp)
                ) {
                    if(isSmallTextSize){
                        AndroidView(modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentWidth(),
                            factory = { context ->
                                CustomTextView(context)
                            },
                            update = { textView ->
                                bindIconButton(
                                    buttonText,
                                    refreshIconId,
                                    buttonListener,
                                    textView
                                )
                            }
                        )
                    } else {
                        AndroidView(modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                            factory = { context ->
                                CXLrpLink(context)
                            },
                            update = { cxLrpLink ->
                                bindLinkContent(
                                    fontFamily,
                                    buttonText,
                                    refreshIconId,
                                    buttonListener,
                                    cxLrpLink
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies the label, icon and listener onto the CXLrpLink. A null buttonListener replaces any
     * earlier listener.
     */
    private fun bindLinkContent(
        fontFamily: String?,
        buttonText: String?,
        iconPainterId: Int,
        buttonListener: CXLrpLink.CXLrpLinkClickInterface?,
        cxLrpLink: CXLrpLink
    ) {
        // The resolved font is computed but not applied to the link
        fontFamily ?: cxLrpLink.context.getString(R.string.font_gt_walsheim_regular)
        cxLrpLink.setLinkContent(buttonText)
        cxLrpLink.setLinkIcon(iconPainterId)
        cxLrpLink.cxLrpLinkOnClickListener = buttonListener
    }

    /**
     * Turns a CustomTextView into a refresh button: label, Body_14 style, link color, a leading
     * icon and a click listener.
     */
    private fun bindIconButton(
        buttonText: String?,
        refreshIconId:Int,
        buttonListener: CXLrpLink.CXLrpLinkClickInterface?,
        textView : CustomTextView
    ) {
        textView.text = buttonText

        textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
        // Unlike bindHtmlText, this resolves the color resource directly with getColor instead of
        // parsing a string.
        textView.setTextColor(
            textView.context.getColor(R.color.cx_lrp_link)
        )
        // If the drawable cannot be loaded, the apply block is skipped and the label shows with no
        // icon. Bounds are set to 24dp square, converted to pixels, before the drawable is
        // inserted.
        ContextCompat.getDrawable(textView.context, refreshIconId)?.apply {
            setBounds(
                0, 0,
                CommonUtils.dp2px(textView.context, 24f),
                CommonUtils.dp2px(textView.context, 24f)
            )
            CustomTextView.insertIcon(textView, 0, 0f, 4f, this)
        }
        textView.isClickable = true
        // The lambda captures the buttonListener passed to this bind, and each update replaces it.
        textView.setOnClickListener { v -> dispatchClick(buttonListener, v) }
    }

    /**
     * With a null listener, a click does nothing.
     */
    private fun dispatchClick(buttonListener: CXLrpLink.CXLrpLinkClickInterface?, v: View) {
        buttonListener?.onClick(v)
    }

}
