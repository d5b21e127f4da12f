/*
 * Fills a CustomTextView with the segment's departure abbreviation in bold, green, start-aligned
 * form; it can be passed as a (CustomTextView) -> Unit callback.
 */
package com.jallenex.mobile.module.home.compose

import android.content.Context
import android.view.View
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.uicomponent.CustomTextView

/**
 * Styles bold body text — GT_Body_Bold_16, view-start aligned,
 * lrp_link_with_icon_green, then applies the segment's shared styling.
 */
private class BoldBodyTextStyler(
    private val segment: BookingFlightSegmentModel,
    private val context: Context
) : Function1<CustomTextView, Unit> {
    override fun invoke(view: CustomTextView) {
        // The custom style is applied first, so the alignment and color set after it are the ones
        // that stick.
        view.setCustomStyle(CustomTextView.CustomStyle.GT_Body_Bold_16)
        view.text = segment.departureAbbr
        view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        view.setTextColor(view.context.getColor(R.color.lrp_link_with_icon_green))
        view.applyStrikethroughIfCancelled(segment, context)
    }
}
