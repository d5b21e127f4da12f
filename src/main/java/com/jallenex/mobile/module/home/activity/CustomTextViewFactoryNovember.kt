/*
 * Singleton function object that builds a new CustomTextView from the given Context on every call.
 */
package com.jallenex.mobile.module.home.activity

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

object CustomTextViewFactoryNovember : (Context) -> CustomTextView {
    override fun invoke(context: Context): CustomTextView = CustomTextView(context)
}
