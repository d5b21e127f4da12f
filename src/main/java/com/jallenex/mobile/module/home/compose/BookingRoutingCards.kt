package com.jallenex.mobile.module.home.compose

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import routing.CommonRoutingDataModel

private const val BOOKING_ROUTING_PAGE_NAME = "APP/GENERAL/HOME-SCREEN"

/**
 * The routing cards under the upcoming booking (manage booking pages and the like). A tapped card
 * is routed with the booking's [compoundKey] and the segment [identifier], so booking pages open
 * on that booking and segment.
 */
@Composable
fun BookingRoutingCards(items: List<CommonRoutingDataModel>, compoundKey: String, identifier: String) {
    val activity = LocalContext.current as? Activity
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEach { item ->
            Card(
                modifier = Modifier.width(160.dp).clickable(enabled = activity != null) {
                    activity?.let {
                        CommonRoutingUtils.redirectContent(
                            item,
                            it,
                            BOOKING_ROUTING_PAGE_NAME,
                            extraParam = CommonRoutingUtils.MMBHubRouterParams(compoundKey, identifier)
                        )
                    }
                },
                shape = RoundedCornerShape(8.dp),
                elevation = 2.dp
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = item.title, fontWeight = FontWeight.Bold)
                    if (item.description.isNotEmpty()) {
                        Text(text = item.description, modifier = Modifier.padding(top = 4.dp))
                    }
                }
            }
        }
    }
}
