/*
 * A stateless factory that creates a fresh CustomTextView from the supplied Context on each call.
 */
package com.jallenex.mobile.module.home.activity

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

public object HomeScreenRevampFragmentM0 : (Context) -> CustomTextView {
    public override fun `invoke`(context: Context): CustomTextView = CustomTextView(context)
}
