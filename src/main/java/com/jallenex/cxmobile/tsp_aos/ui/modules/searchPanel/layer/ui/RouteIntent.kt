/*
 * A search panel intent that holds origin and destination codes plus their city codes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class RouteIntent(
    val originCode: String,
    val destinationCode: String,
    val originCityCode: String,
    val destinationCityCode: String
) : SearchPanelIntent
