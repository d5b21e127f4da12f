package com.jallenex.mobile.module.home.compose

import android.content.Context
import android.view.View
import com.jallenex.mobile.uicomponent.CustomTextView

/**
 * Styles the heading text — H3, view-start aligned, colored by the segment's
 * delay state, then applies the segment's shared styling.
 */
private class HeadingTextStyler(
    private val segment: BookingFlightSegmentModel,
    private val context: Context
) : Function1<CustomTextView, Unit> {
    /**
     * Style is set before colour, so the delay colour is the one that stays.
     */
    override fun invoke(view: CustomTextView) {
        view.text = getDisplayName(segment)
        view.setCustomStyle(CustomTextView.CustomStyle.H3)
        view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        view.setTextColor(resolveDelayColor(view, segment.isDelayed()))
        // Runs last so the segment's shared styling can override the settings above.
        view.applyStrikethroughIfCancelled(segment, context)
    }
}
