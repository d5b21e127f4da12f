/*
 * A stateless object usable as a (Context) -> CustomTextView function, where each invoke builds a
 * new view.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

internal object CustomTextViewFactoryAlt : Function1<Context, CustomTextView> { 
    override fun invoke(localContext: Context): CustomTextView {
        return CustomTextView(localContext)
    }
}
