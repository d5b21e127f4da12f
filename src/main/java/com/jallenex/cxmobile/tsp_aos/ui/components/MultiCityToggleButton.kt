/*
 * Draws a full-width text button whose unfold icon and label change with the caller's `expanded`
 * flag; it holds no state itself, so `onClick` must flip the value the caller passes back in. When
 * expanded, the icon is turned upside down and the hide label is shown; when collapsed, the icon
 * is upright and the show-all label appears. The button also carries a Button role for
 * accessibility services.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R

import localization.LocalizedStrings

internal const val MULTI_CITY_COLLAPSED_SEGMENT_COUNT = 2

// Announces the toggle as a button to accessibility services
private fun applyButtonRole(receiver: SemanticsPropertyReceiver) {
    receiver.role = Role.Button
}

/**
 * Both label defaults are looked up through `LocalizedStrings` on each composition in which the
 * caller leaves them out. Passing custom strings skips that lookup.
 */
@Composable
fun MultiCityToggleButton(
    expanded : Boolean,
    onClick: () -> Unit,
    hideText : String = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.complexItinerary.hide"),
    showText : String = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.complexItinerary.showAllFlights")
){
    // For example, `expanded = true` selects `hideText`, and `expanded = false` selects
    // `showText`.
    val buttonText =
        if (expanded) hideText
        else showText
    TspTextButton(
        onClick = onClick,
        modifier = Modifier
            .padding(top = DesignSystem.spacings.space16)
            .semantics(
                properties = ::applyButtonRole
            ),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null content description leaves the icon decorative, so screen readers rely
                // on the label text alone. The unspecified tint keeps the drawable's own colours.
                Icon(
                    painter = painterResource(R.drawable.ic_unfold_green),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            size = DesignSystem.spacings.space16
                        )
                        .rotate(
                            if (expanded) {
                                // A half turn points the unfold icon the other way, showing that
                                // pressing will collapse the list.
                                180f
                            } else {
                                0f
                            }
                        ),
                    tint = Color.Unspecified
                )
                // The start padding separates the label from the 16-spacing icon, and the text
                // uses the jade brand colour.
                TspTextView(
                    buttonText,
                    modifier = Modifier
                        .padding(
                            start = DesignSystem.spacings.space4
                        ),
                    style = DesignSystem.typography.subtitle1.copy(
                        color = DesignSystem.colors.contentBrandJadeDefault
                    )
                )
            }
        }
    )
}
