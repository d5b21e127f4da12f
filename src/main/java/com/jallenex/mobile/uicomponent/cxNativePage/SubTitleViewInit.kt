/*
 * Styles a CustomTextView as the page subtitle with the model's subtitle text, a regular font,
 * 16sp size, start alignment and a label text colour.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.util.TypedValue
import android.view.View
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Applies the subtitle text and its styling to the text view.
 */
internal class SubTitleViewInit(private val model: CxNativeContentViewModel) {


    operator fun invoke(view: CustomTextView) {
        view.apply {
            setTextAndConvertAmIcon(model.subTitleText)
            setLineHeight(CommonUtils.dp2px(context, 24f))
            setTypeface(context.getString(R.string.font_gt_walsheim_regular))
            // Size is given in sp, so it scales with the user's font setting, while the line
            // height stays fixed in dp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setTextColor(context.getColor(R.color.cx_card_label_text_gold))
        }
    }
}
