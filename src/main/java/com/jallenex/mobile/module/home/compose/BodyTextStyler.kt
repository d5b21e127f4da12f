/*
 * Fills a CustomTextView with the segment's departure terminal and fixed body formatting; as a
 * Function1 it can be passed wherever a (CustomTextView) -> Unit callback is expected, and each
 * call sets every property again.
 */
package com.jallenex.mobile.module.home.compose

import android.util.TypedValue
import android.view.View
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Styles the departure terminal text —
 * regular font, 12 sp, center-aligned, text_field_text_color.
 */
private class BodyTextStyler(
    private val segment: BookingFlightSegmentModel
) : Function1<CustomTextView, Unit> {

    override fun invoke(view: CustomTextView) {
        // Line height is taken in pixels, so the 18 dp figure goes through CommonUtils.dp2px with
        // the view's own context.
        view.setLineHeight(CommonUtils.dp2px(view.context, 18f))
        view.text = segment.departureTerminal
        view.setTypeface(view.context.getString(R.string.font_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        view.setTextColor(view.context.getColor(R.color.text_field_text_color))
    }
}
