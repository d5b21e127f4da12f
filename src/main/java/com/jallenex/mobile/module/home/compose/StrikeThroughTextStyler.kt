/*
 * Shows the segment's departure time as small end-aligned text with a line through it, using the
 * same 18 dp line height as the body text; it can be passed as a (CustomTextView) -> Unit
 * callback.
 */
package com.jallenex.mobile.module.home.compose

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Styles the struck-through departure time.
 */
private class StrikeThroughTextStyler(
    private val segment: BookingFlightSegmentModel
) : Function1<CustomTextView, Unit> {

    override fun invoke(view: CustomTextView) {
        view.setLineHeight(CommonUtils.dp2px(view.context, 18f))
        view.text = segment.departureTime
        view.setTypeface(view.context.getString(R.string.font_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        view.setTextColor(view.context.getColor(R.color.new_home_screen_strikethrough_text))
        // OR-ing adds the strike-through flag and keeps the paint flags the view already had;
        // assigning the flag alone would clear them.
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
