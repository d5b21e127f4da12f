/*
 * Function object that builds a new CustomTextView for each given Context.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

object CustomTextViewFactory1 : (Context) -> CustomTextView {
    override fun invoke(ctx: Context) = CustomTextView(ctx)
}
