/*
 * A stateless object usable as a (Context) -> CXCtaButton function, where each invoke builds a new
 * button.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import com.jallenex.mobile.uicomponent.CXCtaButton

internal object CXCtaButtonFactory : Function1<Context, CXCtaButton> { 
    override fun invoke(localContext: Context): CXCtaButton {
        return CXCtaButton(localContext)
    }
}
