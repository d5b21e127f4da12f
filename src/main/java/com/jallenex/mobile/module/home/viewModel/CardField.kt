package com.jallenex.mobile.module.home.viewModel

/**
 * The selector keys a content card's fields are stored under (the same keys
 * CommonRoutingUtils.buildRoutingModel reads one by one). Custom config entries use the
 * CustomConfig prefix followed by their own name, e.g. "customConfig.linkText".
 */
enum class CardField(val type: String) {
    ID("id"),
    Title("title"),
    Image("image"),
    NcpImage("ncpImage"),
    NcpToggle("ncpToggle"),
    NcpCta("ncpCta"),
    NcpDescription("ncpDescription"),
    DestinationType("destinationType"),
    AppPage("appPage"),
    Url("url"),
    Description("description"),
    Criteria("criteria"),
    CustomConfig("customConfig."),
}
