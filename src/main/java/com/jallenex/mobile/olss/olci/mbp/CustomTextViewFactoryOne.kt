/*
 * Lambda that creates a fresh CustomTextView from an Android context on each call.
 */
package com.jallenex.mobile.olss.olci.mbp

import com.jallenex.mobile.uicomponent.CustomTextView

val CustomTextViewFactoryOne = { ctx: android.content.Context -> CustomTextView(ctx) }
