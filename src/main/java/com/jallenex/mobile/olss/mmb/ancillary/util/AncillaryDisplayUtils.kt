/*
 * Display helpers for the ancillary screens, held in a singleton. It builds small HTML fragments
 * for codes and prices, formats amounts by currency or by the app's display locale, and renders
 * baggage allowance text from localized templates. It also builds bottom sheets with a close
 * header item, maps tier codes to drawable resources and adjusts TextView text size before
 * drawing. The only shared state is the read-only locale lists used by formatPriceForLocale.
 * hasAnyAncillaryProduct reads the current cart from AncillaryDataManager and passes each journey
 * list through hasFractionalProductAmount to isFractionalAmount.
 */
package com.jallenex.mobile.olss.mmb.ancillary.util

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.booking3.AppUtils
import app.error2.OlssHtmlLinkHandler
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Objects
import kotlin.jvm.JvmStatic
import localization.LocalizedStrings

object AncillaryDisplayUtils {

    /**
     * The SPACE, COMMA and DOT separators are written into DecimalFormatSymbols by
     * formatPriceForLocale.
     */
    private const val SPACE = ' '
    private const val COMMA = ','
    private const val DOT = '.'
    /**
     * "#,##0" groups thousands and prints no fraction digits; "#,##0.00" always prints two, so
     * 1234.5 becomes "1,234.50".
     */
    private const val NO_DECIMAL_FORMAT = "#,##0"
    private const val WITH_DECIMAL_FORMAT = "#,##0.00"
    /**
     * getTierIconRes returns zero when a tier has no icon, so callers must check for zero before
     * using the value as a drawable.
     */
    private const val NO_TIER_ICON_RES = 0
    const val EMPTY_PRICE_PLACEHOLDER = "0.00"

    /**
     * These lists match the language prefix of the display locale. A prefix found in none of them
     * gets the same comma grouping and dot decimal as NORMAL_PRICE_FORMAT_LIST.
     */
    private val NORMAL_PRICE_FORMAT_LIST = listOf("en", "zh", "sc", "ja", "ko", "my", "th")
    private val OTHER_PRICE_FORMAT_LIST = listOf("de", "it", "nl", "id", "es", "vn")
    private val NO_THOUSAND_SEPARATOR_PRICE_FORMAT_LIST = listOf("fr", "ru")

    /**
     * The code is wrapped in bold tags and the title is appended with no separator, so the caller
     * supplies any spacing.
     */
    @JvmStatic
    fun formatCodeWithTitle(code: String, title: String) = "<b>$code</b>$title"

    @JvmStatic
    fun formatCurrencyAmount(currency: String, amount: String) = "$currency<b>$amount</b>"

    @JvmStatic
    fun formatCurrencyAmountPerPax(currency: String, amount: String, perPaxStr: String) = "$currency<b>$amount</b> / $perPaxStr"

    /**
     * A null journeys list and an empty one both give false.
     */
    fun hasFractionalProductAmount(journeys: List<MmbAncJourney>?): Boolean {
        return journeys?.any { journey ->
            journey.passengers.any { passenger ->
                isFractionalAmount(passenger.productItem?.amount)
            }
        } ?: false
    }

    /**
     * For example, price "1,234.6" with currency "jpy" is uppercased to JPY, uses the no-decimal
     * pattern and gives "1,235"; with "usd" it gives "1,234.60". A null currency never matches the
     * set. The separators come from the device's default locale, because no symbols are passed.
     */
    fun formatPriceForCurrency(price: String?, currency: String?): String {
        val noDecimalCurrency = setOf("KRW", "RUB", "JPY", "HKD")
        // Commas are stripped so grouped input such as "1,234.50" parses. Null or unparsable text
        // becomes 0.0 and is formatted as zero.
        val amount = price?.replace(",", "")?.toDoubleOrNull() ?: 0.0
        val formatRule = if (noDecimalCurrency.contains(currency?.uppercase())) {
            NO_DECIMAL_FORMAT
        } else {
            WITH_DECIMAL_FORMAT
        }
        val decimalFormat = DecimalFormat(formatRule)
        return decimalFormat.format(amount)
    }

    fun formatPriceForLocale(price: String?, includeDecimal: Boolean): String {
        val amount = price?.replace(",", "")?.toDoubleOrNull() ?: 0.0
        // Only the language part before the first underscore is kept, so "zh_HK" becomes "zh".
        val locale = OlssHelper.getLocaleDisplay().split("_").firstOrNull()
        // Every branch below overwrites both separators, so the grouping and decimal characters do
        // not depend on the device locale.
        val decimalFormatSymbols = DecimalFormatSymbols()
        if (NORMAL_PRICE_FORMAT_LIST.contains(locale)) {
            decimalFormatSymbols.groupingSeparator = COMMA
            decimalFormatSymbols.decimalSeparator = DOT
        } else if (OTHER_PRICE_FORMAT_LIST.contains(locale)) {
            decimalFormatSymbols.groupingSeparator = DOT
            decimalFormatSymbols.decimalSeparator = COMMA
        } else if (NO_THOUSAND_SEPARATOR_PRICE_FORMAT_LIST.contains(locale)) {
            decimalFormatSymbols.groupingSeparator = SPACE
            decimalFormatSymbols.decimalSeparator = COMMA
        } else {
            decimalFormatSymbols.groupingSeparator = COMMA
            decimalFormatSymbols.decimalSeparator = DOT
        }
        // For example, "1234.5" with includeDecimal true gives "1.234,50" for "de" and "1 234,50"
        // for "fr".
        val formatRule = if (includeDecimal) WITH_DECIMAL_FORMAT else NO_DECIMAL_FORMAT
        val decimalFormat = DecimalFormat(formatRule, decimalFormatSymbols)
        return decimalFormat.format(amount)
    }

    /**
     * For a PC unit, the plural template is chosen only when count parses to an integer above one.
     * A null or non-numeric count counts as zero and gets the singular template, which is filled
     * under the "piece" key.
     */
    fun formatBaggageAllowance(unit: String?, count: String?): String {
        if (unit.equals("PC", ignoreCase = true)) {
            var template = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.unitPiece")
            if (count?.toIntOrNull() ?: 0 > 1) {
                template = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.unitPieces")
            }
            return AppUtils.renderTemplate(template, mapOf("piece" to count.orEmpty()))
        }
        if (unit.equals("K", ignoreCase = true)) {
            // For a K unit, a localized label is looked up for the unit. When that label is blank,
            // the raw unit is shown instead, so "20" and "K" give "20 K".
            val unitLabel = LocalizedStrings.findValueMatching("common.baggageAllowance", unit)
            return "${count.orEmpty()} ${unitLabel.ifBlank { unit.orEmpty() }}"
        }
        // Any other unit joins count and unit with a space; two nulls give a single space.
        return "${count.orEmpty()} ${unit.orEmpty()}"
    }

    /**
     * Works like formatBaggageAllowance, but uses the short unitPc and unitPcs template keys.
     */
    fun formatBaggageAllowanceShort(unit: String?, count: String?): String {
        if (unit.equals("PC", ignoreCase = true)) {
            var template = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.unitPc")
            if (count?.toIntOrNull() ?: 0 > 1) {
                template = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.unitPcs")
            }
            return AppUtils.renderTemplate(template, mapOf("piece" to count.orEmpty()))
        }
        if (unit.equals("K", ignoreCase = true)) {
            val unitLabel = LocalizedStrings.findValueMatching("common.baggageAllowance", unit)
            return "${count.orEmpty()} ${unitLabel.ifBlank { unit.orEmpty() }}"
        }
        return "${count.orEmpty()} ${unit.orEmpty()}"
    }

    fun createBottomSheet(
        activity: Activity,
        view: View,
        bottomSheetTitle: String,
        closeLabel: String,
        bottomSheetMaxHeight: Int,
        onCloseClickListener: View.OnClickListener?
    ): CXBottomSheetFragment {
        // The variable is lateinit because the close listener captures it before build() assigns
        // it; the listener can only run after a click, by which time the sheet exists.
        lateinit var bottomsheet: CXBottomSheetFragment
        val headerItems = ArrayList<CXBottomSheetHeaderItem>()
        // requireNonNull throws if the view has no context.
        val closeHeaderItem = CXBottomSheetHeaderItem(Objects.requireNonNull(view.context), closeLabel)
        closeHeaderItem.setOnClickListener { v: View? ->
            bottomsheet.dismiss()
            onCloseClickListener?.onClick(v)
        }
        headerItems.add(closeHeaderItem)
        bottomsheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setTitleText(bottomSheetTitle)
            .controlMaskingTitle(false)
            .setRightHeaderItemsGroup(headerItems)
            .setMaxHeight(bottomSheetMaxHeight)
            .build()
        bottomsheet.setView(view)
        return bottomsheet
    }

    fun createBottomSheetWithFragment(
        activity: Activity,
        fragment: Fragment,
        bottomSheetTitle: String,
        closeLabel: String,
        bottomSheetMaxHeight: Int,
        onCloseClickListener: View.OnClickListener?
    ): Pair<CXBottomSheetFragment, CXBottomSheetHeaderItem> {
        lateinit var bottomsheet: CXBottomSheetFragment
        val headerItems = ArrayList<CXBottomSheetHeaderItem>()
        // Unlike createBottomSheet, this method takes its context from the activity rather than
        // from a view.
        val closeHeaderItem = CXBottomSheetHeaderItem(activity, closeLabel)
        closeHeaderItem.setOnClickListener { v: View? ->
            bottomsheet.dismiss()
            onCloseClickListener?.onClick(v)
        }
        headerItems.add(closeHeaderItem)
        bottomsheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setTitleText(bottomSheetTitle)
            .controlMaskingTitle(false)
            .setRightHeaderItemsGroup(headerItems)
            .setMaxHeight(bottomSheetMaxHeight)
            .setOnCloseListener(onCloseClickListener)
            .redrawCtaPadding(0)
            .build()
        bottomsheet.setFragment(fragment)
        // The header item is returned along with the sheet so the caller can adjust it after the
        // sheet is built.
        return Pair(bottomsheet, closeHeaderItem)
    }

    fun getTierIconRes(tierCode: String?): Int {
        // The flag is true only when the localized value is exactly "TRUE", matched
        // case-sensitively.
        val isProjectAlto = "TRUE" == LocalizedStrings.getLocalizedString("profile.projectAlto.toggleTL")
        // DX and DP have icons only when the flag is on, DM switches between two icons, and DMP
        // and IN ignore the flag. Null or unknown codes return zero.
        return when (tierCode) {
            "DX" -> if (isProjectAlto) R.drawable.icon_member_tier_diamond_exec_alto else NO_TIER_ICON_RES
            "DM" -> if (isProjectAlto) R.drawable.icon_member_tier_diamond_alto else R.drawable.icon_member_tier_diamond
            "DMP" -> R.drawable.icon_member_tier_diamond_plus
            "DP" -> if (isProjectAlto) R.drawable.icon_member_tier_diamond_plus_alto else NO_TIER_ICON_RES
            "IN" -> R.drawable.icon_member_tier_diamond
            "AM", "GR" -> R.drawable.icon_member_tier_green
            "GO" -> R.drawable.icon_member_tier_gold
            "SL" -> R.drawable.icon_member_tier_silver
            else -> NO_TIER_ICON_RES
        }
    }

    fun isFractionalAmount(value: String?): Boolean {
        // For example, "12.5" gives a remainder of 0.5 and returns true, while "12" and "12.00"
        // return false. Null or unparsable text returns false.
        return value?.toFloatOrNull()?.let { amount -> amount % 1 != 0f } ?: false
    }

    fun hasAnyAncillaryProduct(): Boolean {
        // A null cart passes null three times and yields false. The checks short-circuit in the
        // order baggage, seat, then lounge.
        val cart = AncillaryDataManager.getCurrentCart()
        return hasFractionalProductAmount(cart?.baggage?.journeys) ||
            hasFractionalProductAmount(cart?.seat?.journeys) ||
            hasFractionalProductAmount(cart?.lounge?.journeys)
    }

    /**
     * The check is deferred to the next pre-draw, after layout, so that lineCount is known.
     */
    fun shrinkTextToFit(tv: TextView, minTextSizeSp: Float) {
        tv.viewTreeObserver.addOnPreDrawListener(PreDrawTextShrinker(tv, minTextSizeSp))
    }

    fun setBoldHtmlText(tv: TextView, htmlStr: String) {
        // The bold typeface name comes from the R.string.font_bold resource.
        OlssHtmlLinkHandler(tv, htmlStr).applyBoldFont(tv.context.getString(R.string.font_bold))
    }

    private class PreDrawTextShrinker(
        private val tv: TextView,
        private val minTextSizeSp: Float
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself first, so it runs exactly once and does not re-measure
            // after the size changes.
            tv.viewTreeObserver.removeOnPreDrawListener(this)
            // Falls back to the minimum size once when the text wraps to several lines
            val textSize = AppUtils.pxToSp(tv.context, tv.textSize)
            val lines = tv.lineCount
            // Text is only ever made smaller; text already at or below the minimum is left
            // unchanged.
            if (textSize > minTextSizeSp && lines > 1) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSizeSp)
            }
            // Returning true lets the current frame draw; the new size takes effect on the
            // relayout that follows.
            return true
        }
    }
}
