/*
 * Supplies a function object that builds a CustomTextView from the given Context.
 */
package com.jallenex.mobile.module.home.activity

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

internal object CustomTextViewConstructor : (Context) -> CustomTextView {
    override fun invoke(context: Context): CustomTextView = CustomTextView(context)
}
