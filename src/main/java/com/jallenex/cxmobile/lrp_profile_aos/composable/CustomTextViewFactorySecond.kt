/*
 * Function object that maps a Context to a CustomTextView, so it can be passed as a factory.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

object CustomTextViewFactorySecond : Function1<Context, CustomTextView> {
    /**
     * Each call returns a new view.
     */
    override fun invoke(context: Context): CustomTextView {
        return CustomTextView(context)
    }
}
