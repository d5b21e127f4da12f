/*
 * Maps each common-routing destination to the string key it is identified by.
 */
package com.jallenex.mobile.module.commonRouting

/**
 * Keys do not follow one casing: FlightStatus, BoardingPass, BookStay and ExpediaHotelsDiscount
 * start with commonRouting while the rest start with commonrouting, so any case-sensitive
 * comparison must keep each key exactly as written.
 */
enum class CommonRoutingDestination(val value: String) {
    FlightStatus("commonRoutingFlightStatus"),
    BoardingPass("commonRoutingViewBoardingPass"),
    /**
     * The key here does not mirror the entry name, as also with PassKey, SigninAndPassword,
     * TravelDocument and TripPlanningInsurance; renaming an entry leaves its key unchanged.
     */
    BookStay("commonRoutingHolidayPopUpInAppBrowser"),
    Notifications("commonroutingNotifications"),
    MarketingNotiOptIn("commonroutingMarketingNotiOptIn"),
    ActionCLSOptIn("commonroutingActionCLSOptIn"),
    BookingPanel("commonroutingBookingPanel"),
    AccountOverview("commonroutingAccountOverview"),
    AccountSecurity("commonroutingAccountSecurity"),
    PassKey("commonroutingAccountSecurityPasskey"),
    SigninAndPassword("commonroutingAccountSecurityPassword"),
    FlightTokenEnrolment("commonroutingFlightTokenEnrolment"),
    NextStepAirport("commonroutingNextStepAirport"),
    ZendeBex("commonroutingZendeBex"),
    BoardingGuide("commonroutingBoardingGuide"),
    PressReader("commonroutingPressReader"),
    MMBHub("commonroutingMMBHub"),
    SeatSelection("commonroutingSeatSelection"),
    BaggageAllowance("commonroutingBaggageAllowance"),
    DigitalVoucher("commonroutingDigitalVoucher"),
    TravelDocument("commonroutingTravelDocuments"),
    Benefits("commonroutingBenefits"),
    EventExploration("commonroutingEventExploration"),
    DestinationListing("commonroutingDestinationListing"),
    MilaNexDetails("commonroutingMilaNexDetails"),
    TripPlanningInsurance("commonroutingTravelInsurance"),
    ExpediaHotelsDiscount("commonRoutingExpediaHotelsDiscount"),
    VelneTia("commonroutingVelneTia"),
    MyTrips("commonroutingMyTrips")
}
