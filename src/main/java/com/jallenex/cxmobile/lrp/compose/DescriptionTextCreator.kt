/*
 * Creates the bare CustomTextView for the description AndroidView; its text and style are applied
 * later.
 */
package com.jallenex.cxmobile.lrp.compose

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

internal object DescriptionTextCreator : (Context) -> CustomTextView {
    override fun invoke(ctx: Context): CustomTextView = CustomTextView(ctx)
}
