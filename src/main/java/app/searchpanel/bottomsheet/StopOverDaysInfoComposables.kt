/*
 * Supplies bottom-sheet content that shows one localized stop-over days text in a padded,
 * full-width box at least 200dp tall; the public lambda delegates to the private composable.
 */
package app.searchpanel.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.CXBottomSheetContentProp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

object StopOverDaysInfoComposables {

    /**
     * The sheet's content prop is ignored, so the content never varies with what the sheet passes
     * in.
     */
    val stopOverDaysInfoContentLambda: @Composable ColumnScope.(CXBottomSheetContentProp) -> Unit =
        { _ ->
            stopOverDaysInfoContent()
        }

    @Composable
    private fun ColumnScope.stopOverDaysInfoContent() {

        // Minimum box height, so the box stays at least 200dp tall even when the text is short.
        val size = 200.dp
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = size)
                .padding(DesignSystem.spacings.space16),
        ) {

            Text(
                text = LocalizedStrings.getString("tsp.mobile.searchPanel.complexItinerary.stopOver.days.info.content"),
                style = DesignSystem.typography.body1.copy(color = DesignSystem.colors.contentNeutralPrimary),
            )
        }
    }
}
