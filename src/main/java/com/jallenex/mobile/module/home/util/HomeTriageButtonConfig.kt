/*
 * Pairs a triage button's label with the routing model built for it.
 */
package com.jallenex.mobile.module.home.util

import routing.CommonRoutingDataModel

data class HomeTriageButtonConfig(
    val text: String,
    val routing: CommonRoutingDataModel,
)
