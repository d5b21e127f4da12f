/*
 * Fixed set of booking source constants; declaration order sets each ordinal.
 */
package app.boh

enum class BookingSource {
    IBE,
    Payment,
    OLCI,
    Notification,
    Lounge,
    NDC,
    Other,
    MMBAncillary
}
