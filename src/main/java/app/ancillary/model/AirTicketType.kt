/*
 * Maps each air ticket category to the string code it carries.
 */
package app.ancillary.model

enum class AirTicketType(val type: String) {
    REVENUE("AIR_TICKET-REVENUE"),
    REDEMPTION("AIR_TICKET-RED"),
    STAFF("AIR_TICKET-STAFF")
}
