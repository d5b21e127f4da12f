/*
 * Shows the segment's delayed departure date as small red text aligned to the text end; it can be
 * passed as a (CustomTextView) -> Unit callback.
 */
package com.jallenex.mobile.module.home.compose

import android.util.TypedValue
import android.view.View
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.uicomponent.CustomTextView

/**
 * Styles the hint text — regular font, 12 sp, text-end aligned, text_field_border_red.
 */
private class HintTextStyler(
    private val segment: BookingFlightSegmentModel
) : Function1<CustomTextView, Unit> {
    override fun invoke(view: CustomTextView) {
        view.text = segment.delayedDepartureDate
        view.setTypeface(view.context.getString(R.string.font_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // TEXT_END follows the text direction: right in left-to-right text, left in right-to-left
        // text.
        view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        view.setTextColor(view.context.getColor(R.color.text_field_border_red))
    }
}
