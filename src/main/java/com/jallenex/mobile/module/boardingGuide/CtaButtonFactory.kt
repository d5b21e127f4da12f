/*
 * Supplies a new CXCtaButton built from the given context on each invocation.
 */
package com.jallenex.mobile.module.boardingGuide

import android.content.Context
import com.jallenex.mobile.uicomponent.CXCtaButton

object CtaButtonFactory : (Context) -> CXCtaButton {
    override fun invoke(context: Context): CXCtaButton =
        CXCtaButton(context)
}
