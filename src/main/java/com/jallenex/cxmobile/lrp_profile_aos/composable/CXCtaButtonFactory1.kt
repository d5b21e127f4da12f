/*
 * Supplies a new CXCtaButton for each Context passed in, as a plain function value.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import com.jallenex.mobile.uicomponent.CXCtaButton

internal object CXCtaButtonFactory1 : (Context) -> CXCtaButton {
    override fun invoke(ctx: Context): CXCtaButton = CXCtaButton(ctx)
}
