/*
 * Builds a new CustomTextView on each call, using the Context passed in.
 */
package com.jallenex.mobile.module.home.compose

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

private val TitleTextViewFactory2 = { ctx: Context -> CustomTextView(ctx) }
