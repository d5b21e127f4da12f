package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel

/**
 * Small helpers shared by the ui components: dp conversion, parent clipping, search text checks
 * and the child list of a stored travel document summary title.
 */
object CommonUtils {

    /**
     * Converts dp to px for the display of [context]; truncates like the other dp helpers of
     * the components. Without a context it falls back to the system display metrics.
     */
    @JvmStatic
    fun dp2px(context: Context?, dpVal: Float): Int {
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, metrics).toInt()
    }

    /**
     * Sets clipChildren and clipToPadding on every parent of [view] up the hierarchy, so a child
     * (a hint, a drop down) can draw outside its parents when [enabled] is false.
     */
    @JvmStatic
    fun setAllParentsClip(view: View, enabled: Boolean) {
        var parent = view.parent
        while (parent is ViewGroup) {
            parent.clipChildren = enabled
            parent.clipToPadding = enabled
            parent = parent.parent
        }
    }

    /**
     * True when the text starts with a character that is neither a letter nor a digit (such as
     * "(" or "+"); an empty or null text has no first character and gives false.
     */
    @JvmStatic
    fun isFirstChartContainsSpecialChart(text: String?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        return !Character.isLetterOrDigit(text.codePointAt(0))
    }

    /**
     * The summary items held as children of the summary title, in their order; children of
     * other types are skipped.
     */
    @JvmStatic
    fun getSummaryChildList(summaryTitle: StoredTDSummaryViewModel): List<StoredTDSummaryViewModel> {
        return summaryTitle.childList.filterIsInstance<StoredTDSummaryViewModel>()
    }
}
