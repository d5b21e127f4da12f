/*
 * Tells whether optional button params can show anything: they must be non-null and have
 * displayable text or a leading icon.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import com.jallenex.mobile.uicomponent.utility.isDisplayable

internal fun LumiPromotionalBarView.ButtonParams?.isDisplayable() =
    this != null && (text.isDisplayable() || leadingIcon != null)
