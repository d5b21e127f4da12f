/*
 * Gives the code input AndroidView a new CXOtpCodeField; size, input setup and listener are
 * applied in its update step.
 */
package com.jallenex.cxmobile.lrp.compose

import android.content.Context
import com.jallenex.mobile.uicomponent.CXOtpCodeField

internal object OtpCodeFieldCreator : (Context) -> CXOtpCodeField {
    override fun invoke(ctx: Context): CXOtpCodeField = CXOtpCodeField(ctx)
}
