/*
 * Creates a new CXRadioGroup for a context, passable as a function value.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.content.Context
import com.jallenex.mobile.uicomponent.CXRadioGroup

object RadioGroupFactory : (Context)-> CXRadioGroup {
    override fun invoke(context: Context): CXRadioGroup {
        return CXRadioGroup(context)
    }
}
