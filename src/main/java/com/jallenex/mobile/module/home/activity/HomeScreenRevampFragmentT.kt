/*
 * A stateless factory that builds a new ResizedCustomTextView for the given Context on each
 * invocation.
 */
package com.jallenex.mobile.module.home.activity

import android.content.Context
import com.jallenex.mobile.ui.ResizedCustomTextView

public object HomeScreenRevampFragmentT : (Context) -> ResizedCustomTextView {
    public override fun `invoke`(context: Context): ResizedCustomTextView =
        ResizedCustomTextView(context)
}
