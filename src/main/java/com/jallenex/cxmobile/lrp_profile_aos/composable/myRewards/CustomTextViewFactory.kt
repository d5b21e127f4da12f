/*
 * Exposes the CustomTextView constructor as a function from Context to a new view.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import android.content.Context
import com.jallenex.mobile.uicomponent.CustomTextView

internal val CustomTextViewFactory: (Context) -> CustomTextView = ::CustomTextView
