/*
 * Draws a bordered itinerary card from a ValteTixItineraryState: a header row with the origin and
 * destination codes and a fare label, and a second row with an aircraft icon and the flight
 * number. The composable handles the layout only. Each tagged element gets its test tag from a
 * private semantics helper that appends a fixed suffix to the caller's tagPrefix, so one prefix
 * keeps the tags of several cards on a screen apart.
 */
package valtetix

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.TSPFareLabel
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.tsp.R
import theme.Theme

@Composable
fun ValteTixItineraryContainer(
    state: ValteTixItineraryState,
    modifier: Modifier = Modifier,
    tagPrefix: String = ""
) {
    // A shared base style. The three route texts copy it in bold, and the flight number builds its
    // own style from the body text style.
    val normalFontTextStyle = Theme.textStyles.headline.copy(
        color = colorResource(Theme.colors.primaryText),
        lineHeight = 24.sp
    )
    // The border sits on this outer column, and the 12dp padding sits on the inner column. The
    // outline stays at the card's edge while the content is inset. The card's own tag is set here,
    // so a test can find the whole card.
    Column(modifier = modifier
        .fillMaxWidth()
        .semantics { cabinCellSemantics(tagPrefix) }
        .border(
            width = 1.dp,
            color = colorResource(Theme.colors.borderPrimary),
            shape = RoundedCornerShape(8.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        ){
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The height is fixed at 24dp to match the 24sp line height. Arrangement.End packs
            // both children at the end edge, so the route sits directly before the fare label
            // rather than at the start.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top) {

                // Origin - destination route
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TspTextViewContent(
                        text = state.originCode,
                        modifier = Modifier.semantics {
                            originSemantics(tagPrefix)
                        },
                        textStyle = normalFontTextStyle.copy(fontWeight = FontWeight.Bold)
                    )
                    // The separator has no test tag, so tests match the origin and destination
                    // codes separately, for example "Origin" and "Destination" with an empty
                    // prefix.
                    TspTextViewContent(
                        text = " - ",
                        textStyle = normalFontTextStyle.copy(fontWeight = FontWeight.Bold)
                    )
                    TspTextViewContent(
                        text = state.destinationCode,
                        modifier = Modifier.semantics { destinationSemantics(tagPrefix) },
                        textStyle = normalFontTextStyle.copy(fontWeight = FontWeight.Bold)
                    )
                }
                TSPFareLabel(
                    fareClass = state.cabinClass,
                )
            }
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // A null contentDescription marks the icon as decorative for accessibility. It
                // still carries a test tag, so tests can check that it is present.
                Image(painter = painterResource(R.drawable.ic_aircraft_dark_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .semantics { airplaneIconSemantics(tagPrefix) })
                Spacer(Modifier.width(4.dp))
                Text(
                    modifier = Modifier.semantics { flightNumSemantics(tagPrefix) },
                    text = state.flightCode,
                    style = Theme.textStyles.body.copy(
                        color = colorResource(Theme.colors.primaryText),
                        lineHeight = 24.sp,
                    )
                )
            }
        }
    }
}

/**
 * A null tagPrefix leaves testTag unset. The composable passes a non-null String, so with the
 * default empty prefix the tag is exactly "CabinCell".
 */
private fun SemanticsPropertyReceiver.cabinCellSemantics(tagPrefix: String?) {
    if(tagPrefix != null){
        testTag = tagPrefix+"CabinCell"
    }
}

private fun SemanticsPropertyReceiver.originSemantics(tagPrefix: String?) {
    if(tagPrefix != null){
        testTag = tagPrefix + "Origin"
    }
}

private fun SemanticsPropertyReceiver.destinationSemantics(tagPrefix: String?) {
    if(tagPrefix != null){
        testTag = tagPrefix + "Destination"
    }
}

private fun SemanticsPropertyReceiver.flightNumSemantics(tagPrefix: String?) {
    if(tagPrefix != null){
        // This suffix starts with a lowercase letter, unlike the others, and tests must match it
        // exactly, for example "Seg1flightNum" for the prefix "Seg1".
        testTag = tagPrefix + "flightNum"
    }
}

private fun SemanticsPropertyReceiver.airplaneIconSemantics(tagPrefix: String?) {
    if(tagPrefix != null){
        testTag = tagPrefix + "AirplaneIcon"
    }
}
