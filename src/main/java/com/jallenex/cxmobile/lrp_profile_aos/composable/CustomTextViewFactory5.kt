/*
 * Supplies a new CustomTextView for each Context it is invoked with, as a function value.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

internal object CustomTextViewFactory5 : (Context) -> CustomTextView {
    override fun invoke(ctx: Context): CustomTextView = CustomTextView(ctx)
}
