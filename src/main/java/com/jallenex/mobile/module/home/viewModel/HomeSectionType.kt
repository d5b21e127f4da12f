/*
 * Pairs each home screen section with the string key held in its type field. BottomNavViewModel
 * passes TravelTools.type when it builds travel tool cards. Most keys are lower kebab case, but
 * the two Aem entries are not.
 */
package com.jallenex.mobile.module.home.viewModel

enum class HomeSectionType(val type: String) {
    PromotionBanner("promotion-banner"),
    BenefitsCard("benefits-card"),
    InformationCenter("information-center"),
    InformationBox("information-box"),
    TravelTools("travel-tools"),
    GreetSection("greet-section"),
    MCPush("mc-push"),
    JourneyTimeline("journey-timeline"),
    CobrandedCard("cobranded-card"),
    TripPlanningCategory("trip-planning-explore"),
    QuickLinksHomeScreen("quicklink-section"),
    Default("default"),
    AemOfferCard("AemOfferCard"),
    AemVelneTia("AemVelneTia"),
    RecentSearch("recent-search")
}
