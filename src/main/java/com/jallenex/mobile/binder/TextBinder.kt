/*
 * Data-binding adapters that fill text views from HTML, numbers and sizes. Most of the HTML
 * adapters pass the markup to AppHyperlinkHandler or HTMLLinkFormatter.
 * setHtmlWithExtraOnClickHandling instead swaps bold spans for a cached bold font.
 * Travel-restriction text also gets a click listener that calls openTravelNotice, which chooses
 * between an in-app screen and a web view.
 */
package com.jallenex.mobile.binder

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import logging.Logger2
import logging.LoggerFactory2
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.handlers.AppHyperlinkHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.viewBooking.activity.TravelNoticeActivity
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.CustomTypefaceSpan
import com.jallenex.mobile.uicomponent.utility.FontCache
import com.jallenex.mobile.utils.FlowActionViewModel

object TextBinder {
    /**
     * Largest badge count shown as a plain number; larger counts show the notification_dot_number
     * string formatted with this value.
     */
    private const val NOTIFICATION_DOT_MAX_NUMS = 9
    private val logger: Logger2 = LoggerFactory2.loggerFor {}

    @BindingAdapter("bind:htmltext")
    @JvmStatic
    fun setHtmlLinkText(view: CustomTextView, html: String?) {
        // A null html leaves the view as it is, so earlier text stays.
        html?.also {
            val handler = AppHyperlinkHandler(view, html)
            handler.attachToApplication()
        }
    }

    @BindingAdapter("htmlWithBoldText")
    @JvmStatic
    fun setHtmlWithBoldText(view: CustomTextView, html: String?) {
        html?.also {
            val htmlWithExtraOnClick = AppHyperlinkHandler(view, html)
            htmlWithExtraOnClick
                .setHandleBold(true)
                .setHighlightTextTypefaceName(view.resources.getString(R.string.font_bold))
                .render(CXMobileApplication.getAppContext())
        }
    }

    @BindingAdapter("bind:htmlString")
    @JvmStatic
    fun setHtmlWithExtraOnClickHandling(view: CustomTextView, html: String?) {
        html?.also {
            // The parsed HTML is copied into a builder so its spans can be removed and replaced.
            val htmlWithBold: SpannableStringBuilder =
                SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
            val bolds: Array<StyleSpan> = htmlWithBold.getSpans(
                    0,
                    htmlWithBold.length,
                    StyleSpan::class.java
            )

            for (b: StyleSpan in bolds) {
                // Only plain BOLD spans are replaced; italic and bold-italic spans stay as they
                // are.
                if (b.style == Typeface.BOLD) {
                    // Start, end and flags are read before removeSpan, since they cannot be read
                    // after the span is gone.
                    val start: Int = htmlWithBold.getSpanStart(b)
                    val end: Int = htmlWithBold.getSpanEnd(b)
                    val flags: Int = htmlWithBold.getSpanFlags(b)
                    // If the bold font cannot be loaded, the original StyleSpan is kept.
                    FontCache.getFont(view.context, view.context.getString(R.string.font_bold))
                        ?.let { typeface ->
                            htmlWithBold.removeSpan(b)
                            htmlWithBold.setSpan(
                                    CustomTypefaceSpan("", typeface), start, end,
                                    flags
                            )
                        }
                }
            }
            view.text = htmlWithBold
        }
    }

    /**
     * With requireAll false the adapter runs when any of the attributes is set; a missing one
     * arrives as null and its setter is skipped.
     */
    @BindingAdapter(
            value = ["bind:htmlHyperlink", "bind:hyperlinkOption", "bind:highlightTypeface"],
            requireAll = false
    )
    @JvmStatic
    fun setHtmlHyperlink(
        view: CustomTextView?,
        html: String?,
        hyperlinkOption: Int?,
        highlightTypeface: String?
    ) {
        html?.also {
            try {
                val handler = AppHyperlinkHandler(view, html)
                hyperlinkOption?.let { handler.setOpenUrlWithOption(it) }
                highlightTypeface?.let { handler.setHighlightTextTypefaceName(it) }
                handler.attachToApplication()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    @BindingAdapter("bind:monthText")
    @JvmStatic
    fun setSegmentMonthText(textView: TextView, segment: BookingSegment) {
        textView.text = segment.getMonth(textView.context)
    }

    @BindingAdapter("bind:messageState")
    @JvmStatic
    fun setMessageState(textView: TextView, srcId: Long) {
        // Only this one value hides the view; any other value leaves visibility unchanged.
        if (srcId == 983040L) {
            textView.visibility = View.GONE
        }
    }

    @BindingAdapter("bind:botNumberText")
    @JvmStatic
    fun setBotNumberText(textView: CustomTextView, textStr: String?) {
        try {
            // A null or non-numeric string throws and is caught below, leaving the text unchanged.
            // For example, "12" shows the formatted cap 9, while "5" or "-3" are shown as they
            // are.
            val number: Int = Integer.valueOf(textStr)
            textView.text =
                if (number > NOTIFICATION_DOT_MAX_NUMS) {
                    textView.resources.getString(
                            R.string.notification_dot_number,
                            NOTIFICATION_DOT_MAX_NUMS
                    )
                } else {
                    number.toString()
                }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("bind:fakeBold")
    fun setFakeBold(view: CustomTextView, bold: Boolean) {
        // This thickens the stroke at the paint level without changing the typeface.
        view.paint.isFakeBoldText = bold
    }

    @BindingAdapter("bind:fakeHtmlText")
    fun setFakeHtmlText(view: CustomTextView, html: String?) {
        html?.also {
            // Links are formatted but the formatter is told not to handle clicks.
            HTMLLinkFormatter(view.context!!, html, view, isHandleOnClick = false).init()
        }
    }

    @JvmStatic
    @BindingAdapter("android:textSize")
    fun setTextSize(view: TextView, size: Float) {
        // The size is applied as pixels, so a dimension resource, which data binding already
        // resolves to pixels, is not scaled again as sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * All three attributes must be set, because requireAll defaults to true.
     */
    @BindingAdapter("travelRestrictionHtmlText", "isTravelRestrictionLocaleMatch", "currentSegmentId")
    fun setTravelRestrictionHtmlText(
        view: CustomTextView,
        travelRestrictionHtmlText: String?,
        isTravelRestrictionLocaleMatch: Boolean,
        currentSegmentId: String
    ) {
        // Null or empty text does nothing: no formatting and no click listener.
        if (!TextUtils.isEmpty(travelRestrictionHtmlText)) {
            HTMLLinkFormatter(
                    view.context!!,
                    travelRestrictionHtmlText ?: "",
                    view,
                    isHandleOnClick = true
            ).init()
            // A click anywhere on the view opens the notice, in addition to the link handling set
            // up by the formatter.
            view.setOnClickListener {
                openTravelNotice(view.context, isTravelRestrictionLocaleMatch, currentSegmentId)
            }
        }
    }

    /**
     * open travel notice, or the travel restriction link when the locale does not match
     * @param context: context
     * @param isTravelRestrictionLocaleMatch: Boolean
     * @param currentSegmentId: String
     */
    fun openTravelNotice(
        context: Context,
        isTravelRestrictionLocaleMatch: Boolean,
        currentSegmentId: String
    ) {
        // When the locale matches, the segment id is passed to TravelNoticeActivity under this
        // extra key. Otherwise the link and title come from MessageHandler and open in a web view.
        if (isTravelRestrictionLocaleMatch) {
            val intent = Intent(context, TravelNoticeActivity::class.java)
            intent.putExtra("segment_id_for_travel_notice", currentSegmentId)
            context.startActivity(intent)
        } else {
            FlowActionViewModel.openWebView(
                MessageHandler.getMessage("mmb.frmMmbManageFlight.travelRestrictionLink"),
                MessageHandler.getMessage("mmb.frmMmbManageFlight.travelRestrictionInAppBrowserTitle"),
                context
            )
        }
    }
}
