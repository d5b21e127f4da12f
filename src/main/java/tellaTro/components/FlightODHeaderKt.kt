/*
 * Draws a flight's origin-to-destination header: a full-width band with the origin airport on the
 * left, an aircraft icon in the middle and the destination on the right. FlightODHeader lays out
 * the row and passes each side's code and city to ODInfo, which stacks them and tags each label
 * for UI tests with a side-specific prefix.
 */
package tellaTro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.tsp.R
import theme.Theme

@Composable
internal fun FlightODHeader(
    originAirportCode: String,
    originCityName: String,
    destinationAirportCode: String,
    destinationCityName: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own size or position rules apply before the full
    // width, theme background, top-corner clip and 12dp vertical padding are added.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(colorResource(Theme.colors.backgroundPrimary))
                .clip(shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .padding(vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Both side boxes take weight 1f, so they split the leftover width equally; aligning
            // the origin to the end and the destination to the start pulls both labels toward the
            // icon, which stays centred with a 24dp gap on each side.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd,
            ) {
                ODInfo(
                    airportCode = originAirportCode,
                    cityName = originCityName,
                    testTagPrefix = "Origin",
                )
            }

            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(R.drawable.ic_aircraft_dark_gray),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart,
            ) {
                ODInfo(
                    airportCode = destinationAirportCode,
                    cityName = destinationCityName,
                    testTagPrefix = "Destination",
                )
            }
        }
    }
}

@Composable
private fun ODInfo(
    airportCode: String,
    cityName: String,
    modifier: Modifier = Modifier,
    testTagPrefix: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each label keeps its own non-merged semantics node, so a test can find the code and the
        // city separately.
        Text(
            text = airportCode,
            modifier =
                Modifier.semantics(mergeDescendants = false) {
                    // The tag is the prefix followed by a fixed suffix, so "Origin" gives
                    // OriginAirportCodeLabel; with the default null prefix, Kotlin's nullable
                    // string concatenation gives nullAirportCodeLabel.
                    testTag = testTagPrefix + "AirportCodeLabel"
                },
            color = colorResource(Theme.colors.textPrimary),
            style =
                Theme.textStyles.rb20.copy(
                    lineHeight = 32.sp,
                ),
        )
        Text(
            text = cityName,
            modifier =
                Modifier.semantics(mergeDescendants = false) {
                    testTag = testTagPrefix + "CityNameLabel"
                },
            color = colorResource(Theme.colors.textSecondary),
            style =
                Theme.textStyles.rb12.copy(
                    lineHeight = 18.sp,
                ),
        )
    }
}
