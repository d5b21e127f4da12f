/*
 * Five booking codes, known only by their two-letter constant names.
 */
package app.lrp.profile

enum class BookingCode {
    LP,
    BU,
    GO,
    LR,
    BP
}
