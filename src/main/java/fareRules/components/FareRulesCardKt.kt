/*
 * Builds a fare-rules card for one flight route: a shadowed card with 8dp rounded corners holds an
 * origin–destination header, then one titled section per rules entry. FareRulesCard takes the
 * airport codes and city names from the route state and passes each entry's title, content and
 * list position to FareRuleSection, which hands the content to ContentRow. The list position
 * becomes the prefix of each section's test tags.
 */
package fareRules.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.state.defaultCardShadow
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.RulesDetailsState
import tellaTro.components.FlightODHeader
import tellaTro.components.SectionTitle
import flight.FlightRouteState
import theme.FontFamilies2
import theme.Theme

@Composable
fun FareRulesCard(modifier: Modifier = Modifier, routeState: FlightRouteState, segments: List<RulesDetailsState>) {


    Card(
        modifier = modifier
            .fillMaxWidth()
            .defaultCardShadow(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(Theme.colors.backgroundPrimary),
        )
    ) {


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            FlightODHeader(
                originAirportCode = routeState.departureCode,
                originCityName = routeState.departureName,
                destinationAirportCode = routeState.arrivalCode,
                destinationCityName = routeState.arrivalName
            )

            // Sections are drawn in list order, and an empty list leaves only the header. For the
            // second entry the index is 1, so its tags become 1FareRulesSectionTitle and
            // 1FareRulesContent, which keeps each section's tags distinct.
            segments.forEachIndexed { index, segment ->
                FareRuleSection(segment.title,segment.content, index)
            }

        }
    }

}

@Composable
fun FareRuleSection(title: String, content: String, index: Int,modifier: Modifier = Modifier){

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionTitle(
            title=title,
            testTag="${index}FareRulesSectionTitle"
        )

        // The title and the content share the same index prefix, so a test can pair them by
        // number.
        ContentRow(data=content,tag="${index}FareRulesContent")

    }

}

@Composable
fun ContentRow(data:String, modifier:Modifier=Modifier, tag:String=""){

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(colorResource(Theme.colors.backgroundPrimary)),
        contentAlignment = Alignment.CenterStart
    ) {

        TextWithHTMLTags(
            text = data,
            modifier = Modifier.semantics(mergeDescendants = false) {
                testTag = tag
            },
            color=colorResource(Theme.colors.textPrimary),
            fontSize = 14.sp,
            fontFamily = FontFamilies2.robotoFontFamily,
            lineHeight = 22.sp
        )
    }

}
