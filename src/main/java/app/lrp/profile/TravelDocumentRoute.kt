/*
 * Enumerates the navigation destinations for the travel document, emergency contact and redress
 * number screens.
 */
package app.lrp.profile

enum class TravelDocumentRoute {
    NAV_TRAVEL_DOCUMENTS_PAGE,
    NAV_EDIT_TRAVEL_DOCUMENTS_PAGE,
    NAV_EMERGENCY_CONTACT_PAGE,
    NAV_KNOWN_TRAVEL_DOCUMENTS_PAGE,
    NAV_REDRESS_NUMBER_PAGE,
}
