/*
 * Lays out an insurance page as a column. The upper area takes all remaining height and scrolls
 * vertically under the caller's ScrollState, with the header overlaid on it. The footer sits below
 * that area and does not scroll. Callers own the scroll state, so they can read it, for example to
 * collapse the header.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun TripPlanningInsurancePageLayout(
  header: @Composable () -> Unit,
  scrollState: ScrollState,
  bottomContent: @Composable ColumnScope.() -> Unit,
  footer: @Composable () -> Unit
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // weight(1f) gives this box all the height left after the footer is measured, which keeps the
    // footer pinned at the bottom.
    Box(modifier = Modifier.weight(1f)) {
      // matchParentSize takes the box's bounds without affecting its measured size. The scroll
      // column starts at the box top, so the first content lies under the header unless
      // bottomContent leaves room.
      Column(
        modifier = Modifier.matchParentSize().verticalScroll(scrollState)
      ) {
        // Children of bottomContent are spaced space32 apart, with space24 of padding after the
        // last one.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = DesignSystem.spacings.space24),
          verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space32)
        ) {
          bottomContent()
        }
      }
      // Drawn on top of the scrolling content
      header()
    }
    // The footer is declared after the weighted box, so it is laid out beneath the scroll area.
    footer()
  }
}
