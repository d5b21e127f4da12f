package com.jallenex.mobile.uicomponent.lumiPromotionalCard

import androidx.compose.foundation.shape.RoundedCornerShape
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Corner shape of the promotional card, with the same 8dp radius as the other Lumi cards; the
 * shimmer placeholder of the card is clipped to it.
 */
val promotionalCardShape = RoundedCornerShape(DesignSystem.radii.radius8)
