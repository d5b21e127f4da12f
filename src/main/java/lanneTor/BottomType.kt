/*
 * The two modes a bottom bar can take; LanneTorBottomBarData defaults to FARE_CONDITION.
 */
package lanneTor

enum class BottomType {
    FARE_CONDITION,
    BOOK_NOW
}
