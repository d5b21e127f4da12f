/*
 * Acts as a function object, so each call creates a new CXCtaRadioButton for the given context.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components

import android.content.Context
import com.jallenex.mobile.uicomponent.CXCtaRadioButton

internal object CtaRadioButtonConstructor : (Context) -> CXCtaRadioButton {
    override fun invoke(context: Context): CXCtaRadioButton = CXCtaRadioButton(context)
}
