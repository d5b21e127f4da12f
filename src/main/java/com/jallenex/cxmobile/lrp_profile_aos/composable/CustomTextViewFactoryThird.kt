package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

/**
 * Same behaviour as CustomTextViewFactory; each call creates a new CustomTextView instance.
 * Stateless singleton factory; each call builds a new CustomTextView for the given context.
 */
object CustomTextViewFactoryThird : Function1<Context, CustomTextView> { 
    override fun invoke(localContext: Context): CustomTextView {
        return CustomTextView(localContext)
    }
}
