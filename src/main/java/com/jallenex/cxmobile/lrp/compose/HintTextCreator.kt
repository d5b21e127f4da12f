/*
 * Gives the countdown hint AndroidView a plain CustomTextView; styling and text are applied in its
 * update step.
 */
package com.jallenex.cxmobile.lrp.compose

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

internal object HintTextCreator : (Context) -> CustomTextView {
    override fun invoke(ctx: Context): CustomTextView = CustomTextView(ctx)
}
