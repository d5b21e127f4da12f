/*
 * Styles a CustomTextView as a start-aligned H3 title showing the view model's title text. The
 * line height is 32dp converted by CommonUtils.dp2px, the line limit comes from the view model's
 * maxLine, and overflow ends in an ellipsis.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.text.TextUtils
import android.view.View
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class CxNativeTitleStyle(private val nativeContentViewModel: CxNativeContentViewModel) :
    Function1<CustomTextView, Unit> {
    override fun invoke(view: CustomTextView) {
        view.setTextAndConvertAmIcon(nativeContentViewModel.titleText)
        view.setCustomStyle(CustomTextView.CustomStyle.H3)
        view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        view.setLineHeight(CommonUtils.dp2px(view.context, 32f))
        view.maxLines = nativeContentViewModel.maxLine
        view.ellipsize = TextUtils.TruncateAt.END
    }
}
