/*
 * Builds a plain CustomTextView for a context, and can be passed wherever a Context-to-view
 * function is expected.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

object InitContentTextViewFactory : (Context)-> CustomTextView {
    override fun invoke(context: Context): CustomTextView {
        return CustomTextView(context)
    }

}
