/*
 * Draws the narrow vertical timeline beside a segment's details: the transport icon at the top, a
 * connecting line with stop dots in the middle, and a destination dot at the bottom. The line
 * writes its own top, in root coordinates, into remembered state. Each stop dot is offset by
 * subtracting that top from its stop position. So the caller must pass stop positions as
 * root-space pixel y values.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.SegmentInfo
import com.jallenex.tsp.R
import kotlin.math.roundToInt
import app.fare.model.TransportType
import theme.AppTheme

/**
 * stopPositions holds root-space pixel y values and gets one dot per entry, so an empty list draws
 * a bare line; carrier is used only to build the icon's semantics label.
 */
@Composable
fun FlightVerticalLayout(
    segment: SegmentInfo,
    stopPositions: List<Int>,
    carrier: String
) {
    // SpaceBetween pins the icon to the top and the destination dot to the bottom, while the
    // line's weight(1f) takes all the height left between them.
    Column(
        modifier = Modifier
            .width(20.dp)
            .fillMaxHeight()
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top of the connecting line in root coordinates; stop dots are placed relative to it
        var segmentBarTop by remember { mutableIntStateOf(0) }

        // Set icon by transport type
        val iconRes = when (segment.transportationType) {
            // This when is used as a value, so it must cover every TransportType, and a new type
            // needs its own icon branch here.
            TransportType.PLANE -> R.drawable.ic_depart
            TransportType.TRAIN -> R.drawable.ic_flight_card_train
            TransportType.BUS -> R.drawable.ic_flight_card_bus
            TransportType.FERRY -> R.drawable.ic_flight_card_ferry
        }

        Box(modifier = Modifier.padding(vertical = 2.dp)) {
            // The plain contentDescription is empty, and the semantics block sets the label from
            // the carrier instead, e.g. carrier ABC gives ABCCarrierIcon.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(20.dp).semantics { contentDescription = "${carrier}CarrierIcon" },
                tint = Color.Unspecified
            )
        }

        // Vertical connecting line — records its top position so stop dots can be offset from it
        Box(
            modifier = Modifier
                .weight(1f)
                .width(20.dp)
                .onGloballyPositioned { coordinates ->
                    segmentBarTop = coordinates.positionInRoot().y.roundToInt()
                },
            contentAlignment = Alignment.TopCenter
        ) {
            val lineColor = colorResource(AppTheme.colors.divider)
            // The dots that follow are drawn over this line: each offset is the stop position
            // minus segmentBarTop minus half the 8dp dot, which centres the dot on its stop. At
            // density 2, stop y 500 and line top 300 give 500 - 300 - 8 = 192px, so the 16px dot
            // spans 192 to 208 and its centre sits 200px below the line's top. segmentBarTop is 0
            // until the line is first positioned. The offset lambda reads it at placement, so the
            // dots are placed again once it is set.
            VerticalDivider(thickness = 2.dp, color = lineColor)
            // Render stop dots — each dot is centred on its stop position, measured from the line's top.
            stopPositions.forEach { stopfraction ->
                Image(
                    painter = painterResource(R.drawable.ic_flight_card_bottom_sheet_stop_dot),
                    contentDescription = "",
                    modifier = Modifier
                        .size(8.dp)
                        .offset { IntOffset(0, stopfraction - segmentBarTop - 4.dp.toPx().toInt()) }
                )
            }
        }
        // Destination dot
        Image(
            painterResource(R.drawable.ic_od_dot),
            contentDescription = "",
            modifier = Modifier.size(12.dp)
        )
    }
}
