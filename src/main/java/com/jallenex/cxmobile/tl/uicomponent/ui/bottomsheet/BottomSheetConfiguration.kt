/*
 * Holds window-level sheet settings: dialog background, requested height (MATCH_PARENT by default)
 * and whether touching outside cancels.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet

import android.graphics.drawable.Drawable
import android.view.ViewGroup

class BottomSheetConfiguration(
    val backgroundDrawable: Drawable? = null,
    val heightLayoutParams: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val isCanceledOnTouchOutside: Boolean = false
)
