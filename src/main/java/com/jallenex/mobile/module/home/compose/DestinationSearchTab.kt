package com.jallenex.mobile.module.home.compose

/** The tab of the destination search sheet that a search panel event opens. */
enum class DestinationSearchTab {
    ORIGIN
}
