package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContentState
import theme.AppTheme

/**
 * Title of the flight details: the origin-destination name over the total journey duration.
 */
@Composable
fun TitleBar(state: FlightDetailsContentState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
    ) {
        Text(
            text = state.odName,
            modifier = Modifier.semantics {
                heading()
                testTag = "FlightDetailsOdName"
            },
            style = AppTheme.textStyles.title.copy(color = colorResource(AppTheme.colors.textPrimary))
        )
        Text(
            text = state.journeyDuration,
            modifier = Modifier
                .padding(top = 4.dp)
                .semantics { testTag = "FlightDetailsJourneyDuration" },
            style = AppTheme.textStyles.body.copy(color = colorResource(AppTheme.colors.textSecondary))
        )
    }
}
