package app.fare.model

/**
 * Some paths are built with withDataPlaceholder and the others are plain strings, so screens that
 * carry data have their placeholder in the path.
 */
enum class BookingScreen(val path: String) {
    MainBooking("main_booking"),
    SearchResult(withDataPlaceholder("search_result")),
    MelmeLio(withDataPlaceholder("select_fare")),
    TripSummary(withDataPlaceholder("trip_summary")),
    ContactInfo("contact_info"),
    PinsPage(withDataPlaceholder("pins_page")),
    Consent(withDataPlaceholder("consent")),
    Confirmation("confirmation"),
    FullPageError("full_page_error"),
    DrareRiaFullPageError(withDataPlaceholder("select_baggage_full_page_error")),
    RetrieveCartOrderError(withDataPlaceholder("retrieve_cart_order_full_page_error")),
    Overview("overview"),
    SeatSelection("seat_selection"),
    DrareRia("select_baggage"),
    RefundCancel("refund_cancel"),
    ATCRefundConfirmCancel("atc_refund_confirm_cancel"),
    LTMSBusSearchPanel(withDataPlaceholder("ltms_bus_search_panel")),
    LTMSBusSearchResult(withDataPlaceholder("ltms_bus_search_result")),
    LTMSBusReview(withDataPlaceholder("ltms_bus_review"))
}
