/*
 * A stateless factory that yields a fresh CustomTextView each time it is invoked with a Context.
 */
package com.jallenex.mobile.module.home.activity

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

public object HomeScreenRevampFragmentU : (Context) -> CustomTextView {
    public override fun `invoke`(context: Context): CustomTextView = CustomTextView(context)
}
