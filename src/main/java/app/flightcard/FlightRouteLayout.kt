/*
 * Draws one row of a flight card's route: the origin code on the left, a middle strip of icons and
 * divider lines, and the destination code on the right. FlightRouteLayout reads every value from
 * the FlightCardState it is given and keeps no state of its own. The three internal semantics
 * extensions each append a fixed suffix to the caller's testTag, so one prefix tags all three
 * parts. The middle strip takes one of two shapes depending on isEvlarex, and both shapes end with
 * the same destination dot.
 */
package app.flightcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import com.jallenex.tsp.R
import theme.Theme

/**
 * For the prefix "card" this sets "cardTransportationIcons"; the tag marks the whole middle strip,
 * not each icon inside it.
 */
internal fun SemanticsPropertyReceiver.semanticsTransportationIcons(testTag: String){
    this.testTag = "${testTag}TransportationIcons"
}

internal fun SemanticsPropertyReceiver.semanticsOriginCode(testTag: String){
    this.testTag = "${testTag}OriginCode"
}

internal fun SemanticsPropertyReceiver.semanticsDestinationCode(testTag: String){
    this.testTag = "${testTag}DestinationCode"
}

@Composable
fun FlightRouteLayout(flightCard: FlightCardState, testTag: String){
    // The middle Row carries weight 1f, so it takes all the width left over after the two code
    // texts have been measured.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 47 dp minimum keeps the route strip at the same offset for any code narrower than
        // that; a wider code widens the text and shrinks the strip.
        Text(
            text = flightCard.originCode,
            modifier = Modifier
                .defaultMinSize(minWidth = 47.dp)
                .semantics (false) {
                    // Passing false to semantics leaves mergeDescendants off, so the tag is set on
                    // this node without folding child semantics into it.
                    semanticsOriginCode(testTag)
                },
            style = Theme.textStyles.bodyBold.copy(
                color = colorResource(Theme.colors.textPrimary),
                lineHeight = 24.sp
            ),
            textAlign = TextAlign.Start,
        )
        Row(
            modifier = Modifier
                .weight(1f)
                .semantics (false) {
                    semanticsTransportationIcons(testTag)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // evlarex

            if (flightCard.isEvlarex) {
                // map is used only for its side effects and the list it returns is discarded. Each
                // type draws its icon followed by a weight-1f line, so n types split the free
                // width into n equal lines; for 3 types, each line gets a third. An empty list
                // draws nothing here, leaving only the destination dot.
                flightCard.transpirationTypes.map {
                    Icon(
                        painter = painterResource(it.iconType),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterVertically),
                        tint = Color.Unspecified
                    )
                    // Because a line follows every icon, the last line runs straight into the
                    // destination dot.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(2.dp)
                            .background(colorResource(Theme.colors.divider))
                    )
                }
            } else {
                // origin
                Icon(
                    painter = painterResource(R.drawable.ic_aircraft_dark_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp),
                    tint = Color.Unspecified
                )
                // middle line
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(2.dp)
                        .background(colorResource(Theme.colors.divider))
                )
                // middle stopover icon
                if (flightCard.hasStopOver || flightCard.hasStop) {
                    // The two weight-1f lines around it are equal, so this 6 dp dot sits at the
                    // centre of the strip; when neither hasStopOver nor hasStop is true, the two
                    // lines simply meet.
                    Icon(
                        painter = painterResource(R.drawable.ic_flight_card_stop_dot),
                        contentDescription = null,
                        modifier = Modifier
                            .size(6.dp),
                        tint = Color.Unspecified
                    )
                }
                // middle line
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(2.dp)
                        .background(colorResource(Theme.colors.divider))
                )
            }
            // destination
            Icon(
                painter = painterResource(R.drawable.ic_od_dot),
                contentDescription = null,
                modifier = Modifier
                    .size(6.dp),
                tint = Color.Unspecified
            )
        }
        // Mirrors the origin text with end alignment, so a code narrower than 47 dp sits against
        // the right edge.
        Text(
            text = flightCard.destinationCode,
            modifier = Modifier
                .defaultMinSize(minWidth = 47.dp)
                .semantics (false) {
                    semanticsDestinationCode(testTag)
                },
            textAlign = TextAlign.End,
            style = Theme.textStyles.bodyBold.copy(
                color = colorResource(Theme.colors.textPrimary),
                lineHeight = 24.sp
            ),
        )
    }
}
