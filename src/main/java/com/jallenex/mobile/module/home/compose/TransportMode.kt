/*
 * Lists the transport modes, each pairing a drawable icon resource with a fixed attribute string.
 */
package com.jallenex.mobile.module.home.compose

import cn.ixtafen.cxmobile.R

enum class TransportMode(
    val iconId: Int,
    val attributeValue: String,
) {
    Bus(R.drawable.ic_bus_card, "Bus"),
    Ferry(R.drawable.ic_ferry_card, "Ferry"),
    Flight(R.drawable.ic_flight_card,"Flight"),
    Train(R.drawable.ic_train_card,"Train")
}
