/*
 * Function object that builds a new CustomTextView from the given Context on every invoke call.
 */
package com.jallenex.mobile.module.home.compose

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

object CustomTextViewFactory4 : Function1<Context, CustomTextView> {
    override fun invoke(context: Context) = CustomTextView(context)
}
