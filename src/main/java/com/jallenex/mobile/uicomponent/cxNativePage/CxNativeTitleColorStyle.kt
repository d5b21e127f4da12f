/*
 * Styles a CustomTextView as a single-line, centered H4 title: it sets the view model's title text
 * through setTextAndConvertAmIcon, colors it with cx_lrp_text_color_black, and ends overlong text
 * with an ellipsis.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.text.TextUtils
import android.view.View
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R

class CxNativeTitleColorStyle(private val nativeContentViewModel: CxNativeContentViewModel) : Function1<CustomTextView, Unit> {
    override fun invoke(view: CustomTextView) {
        view.setTextAndConvertAmIcon(nativeContentViewModel.titleText)
        view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
        view.setCustomStyle(CustomTextView.CustomStyle.H4)
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.END
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
}
