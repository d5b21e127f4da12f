package app.raltevex.busreview

/** One journey card on the bus review page: a flight or a bus leg, identified by id. */
sealed interface JourneyState {
    val id: String
}
