package app.searchresult.state

/** Banner over the search results that points the traveler elsewhere (e.g. the UO redirect); text is shown as is. */
data class RedirectBanner(
    val text: String
)
