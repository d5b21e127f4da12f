/*
 * Supplies a new CustomTextView for a context as a function object, used as a view factory for
 * radio button text.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

object RadioButtonTextViewFactory: (Context)-> CustomTextView {
    override fun invoke(context: Context): CustomTextView {
        return CustomTextView(context)
    }

}
