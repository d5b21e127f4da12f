package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

/**
 * @property originCode The airport code for the origin airport.
 * @property destinationCode The airport code for the destination airport.
 * @property originCityCode The city code for the origin airport.
 * @property destinationCityCode The city code for the destination airport.
 */
class RouteSelection(
    val originCode: String,
    val destinationCode: String,
    val originCityCode: String,
    val destinationCityCode: String,
) : SearchPanelIntent
