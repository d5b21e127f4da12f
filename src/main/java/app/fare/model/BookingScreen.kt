/*
 * Enumerates the booking screens, each carrying a path string. Ten of the nineteen paths pass
 * through withDataPlaceholder when the constant is built, and the rest are kept exactly as
 * written.
 */
package app.fare.model

enum class BookingScreen(val path: String) {
    MainBooking("main_booking"),
    SearchResult("search_result".withDataPlaceholder()),
    MelmeLio("select_fare".withDataPlaceholder()),
    TripSummary("trip_summary".withDataPlaceholder()),
    ContactInfo("contact_info"),
    PinsPage("pins_page".withDataPlaceholder()),
    Consent("consent".withDataPlaceholder()),
    Confirmation("confirmation"),
    FullPageError("full_page_error"),
    DrareRiaFullPageError("select_baggage_full_page_error".withDataPlaceholder()),
    RetrieveCartOrderError("retrieve_cart_order_full_page_error".withDataPlaceholder()),
    Overview("overview"),
    SeatSelection("seat_selection"),
    /**
     * DrareRia and DrareRiaFullPageError use different paths, and only the error one goes through
     * withDataPlaceholder.
     */
    DrareRia("select_baggage"),
    RefundCancel("refund_cancel"),
    ATCRefundConfirmCancel("atc_refund_confirm_cancel"),
    LTMSBusSearchPanel("ltms_bus_search_panel".withDataPlaceholder()),
    LTMSBusSearchResult("ltms_bus_search_result".withDataPlaceholder()),
    LTMSBusReview("ltms_bus_review".withDataPlaceholder())
}
