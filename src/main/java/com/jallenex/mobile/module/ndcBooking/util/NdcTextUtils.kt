/*
 * Builds display strings and resource ids for the booking screens. Message templates come from
 * MessageHandler and are rendered with Mustache with HTML escaping off, so the `<b>` tags the
 * helpers add survive. Most outputs are HTML fragments that toSpannedHtml turns into styled text.
 * autoShrinkText reduces a TextView's font once its layout is known.
 */
package com.jallenex.mobile.module.ndcBooking.util

import android.text.Spanned
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.text.HtmlCompat
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.AppHyperlinkHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.utils.AppCacheUtils
import com.jallenex.mobile.utils.TransportType
import com.samskivert.mustache.Mustache
import app.helper.TextHelper
import app.booking3.AppUtils

object NdcTextUtils {
    @JvmStatic
    fun formatCabinClass(cabinClass: String?, isInConfirmationPage: Boolean = false): String {
        // The page flag only picks which message key supplies the template; both are rendered the
        // same way.
        val msg = if (isInConfirmationPage) {
            MessageHandler.getMessage("payment.frmPaymentSuccess.cabinClassInfo")
        } else {
            MessageHandler.getMessage("ibe.frmIbeFlightSummary.cabinClassInfo")
        }
        // defaultValue("") makes unknown placeholders render as empty text instead of failing, and
        // escapeHTML(false) keeps markup in the message.
        val messageTemplate = Mustache.compiler().defaultValue("").escapeHTML(false).compile(msg)
        val map = HashMap<String, String>()
        // A null cabin class renders as an empty placeholder rather than the text "null".
        map["cabinClass"] = cabinClass ?: ""
        val content = messageTemplate.execute(map)
        // Every `<br>` is stripped, so a template such as "Cabin: {{cabinClass}}<br>" with
        // "Economy" gives "Cabin: Economy" on one line.
        return content.replace("<br>", "")
    }

    /**
     * Nothing separates the two parts: ("HKG", "Hong Kong") gives "<b>HKG</b>Hong Kong".
     */
    @JvmStatic
    fun boldCodeWithTitle(code: String, title: String): String =
        "${"<b>"}$code${"</b>"}$title"

    @JvmStatic
    fun formatCurrencyAmount(currency: String, amount: String): String =
        "$currency${"<b>"}$amount${"</b>"}"

    /**
     * Only the amount is bold: ("HKD", "100", "adult") gives "HKD<b>100</b> / adult".
     */
    @JvmStatic
    fun formatCurrencyAmountPerPax(currency: String, amount: String, perPaxStr: String): String =
        "$currency${"<b>"}$amount${"</b>"} / $perPaxStr"


    @JvmStatic
    fun formatDurationText(duration: String, isTransitDuration: Boolean = false, airportCode: String = ""): String {
        val msgStr = if (isTransitDuration) {
            MessageHandler.getMessage("ibe.popIbeFlightDetail.stopOver")
        } else {
            MessageHandler.getMessage("ibe.popIbeFlightDetail.totalDuration")
        }
        val template = Mustache.compiler().defaultValue("").escapeHTML(false).compile(msgStr)
        val data = hashMapOf<String, String>()
        // If the message already bolds its placeholder, the duration goes in raw; otherwise it is
        // wrapped here, so it is bolded exactly once.
        if (msgStr.contains("<b>")) {
            data["duration"] = duration
        } else {
            data["duration"] = "<b>%s</b>".format(duration)
        }
        // Only the stop-over template gets an airport; the total-duration one is rendered without
        // it.
        if (isTransitDuration) {
            data["airport"] = airportCode
        }
        return template.execute(data)
    }

    fun getCabinTextColor(cabinCode: String): Int {
        // Codes other than "1", "2", "4" and "5", including an empty string, get the same colour
        // as "5".
        return when (cabinCode) {
            "1" -> R.color.ndc_cabin_class_cx_first
            "2" -> R.color.ndc_cabin_class_cx_business
            "4" -> R.color.ndc_cabin_class_cx_pey
            "5" -> R.color.ndc_cabin_class_cx_economy
            else -> R.color.ndc_cabin_class_cx_economy
        }
    }

    fun getCabinBackgroundColor(cabinCode: String): Int {
        return when (cabinCode) {
            "1" -> R.color.ndc_cabin_class_bg_cx_first
            "2" -> R.color.ndc_cabin_class_bg_cx_business
            "4" -> R.color.ndc_cabin_class_bg_cx_pey
            "5" -> R.color.ndc_cabin_class_bg_cx_economy
            else -> R.color.ndc_cabin_class_bg_cx_economy
        }
    }

    fun getFlightDetailIcon(code: String? = null): Int {
        // The match ignores case; null, empty or unmatched codes all fall through to the plane
        // icon.
        if (code?.isNotEmpty() == true) {
            if (code.equals(TransportType.Bus.code, true)) return R.drawable.icn_bus_flight_detail
            if (code.equals(TransportType.Ferry.code, true)) return R.drawable.icn_ferry_flight_detail
            if (code.equals(TransportType.Train.code, true)) return R.drawable.icn_train_flight_detail
        }
        return R.drawable.icn_plane_flight_detail
    }

    fun getNdcTransportIcon(code: String? = null): Int {
        // Same lookup as getFlightDetailIcon, but returns the green transport icons, with the
        // flight icon as the default.
        if (code?.isNotEmpty() == true) {
            if (code.equals(TransportType.Bus.code, true)) return R.drawable.icon_ndc_green_bus
            if (code.equals(TransportType.Ferry.code, true)) return R.drawable.icon_ndc_green_ferry
            if (code.equals(TransportType.Train.code, true)) return R.drawable.icon_ndc_green_train
        }
        return R.drawable.icon_ndc_green_flight_medium_jade
    }

    fun formatStopoverList(stopoverList: List<String>?): String {
        // Each code becomes a display name from the cached schedule map; joining with `<br>` puts
        // each stop on its own line once parsed, and a null or empty list gives "".
        val list = arrayListOf<String>()
        stopoverList?.forEach {
            val airportCity = TextHelper.airportDisplayName(AppCacheUtils.getCachedScheduleMap(), it)
            list.add("${airportCity}")
        }
        return list.joinToString("<br>")
    }

    fun toSpannedHtml(string: String?): Spanned {
        // A null string parses as empty text instead of throwing.
        val msg = string.orEmpty()
        return HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }


    // Shrink the font size of the text view
    fun autoShrinkText(tv: TextView, minTextSizeSp: Float) {
        // Line count is only valid after layout, so the check waits for the next pre-draw pass.
        tv.viewTreeObserver.addOnPreDrawListener(AutoShrinkListener(tv, minTextSizeSp))
    }

    private class AutoShrinkListener(
        private val tv: TextView,
        private val minTextSizeSp: Float
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removing itself first makes this run once; the resize would otherwise trigger it
            // again on the next draw.
            tv.viewTreeObserver.removeOnPreDrawListener(this)
            val context = tv.context
            val currentPx = tv.textSize // Current size in pixels
            val currentSp = AppUtils.pxToSp(context, currentPx) // Current size in SP

            // Shrink if lineCount > 1 and size > minSp
            if (tv.lineCount > 1 && currentSp > minTextSizeSp) {
                // The size jumps straight to the minimum instead of stepping down, and the result
                // is not re-checked.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSizeSp)
            }
            // Returning true lets the current frame draw.
            return true
        }
    }
    fun setBoldHtmlText(tv: TextView, htmlStr: String) {
        // The bold font name comes from a string resource and is handed to AppHyperlinkHandler
        // with the HTML.
        val handler = AppHyperlinkHandler(tv, htmlStr)
        handler.applyBoldFont(tv.context.getString(R.string.font_bold))
    }


}
