/*
 * Lists the dialog kinds a search error can ask for, NONE meaning none.
 */
package app.flight.segment

enum class DialogType {
    NONE,
    HAS_OTHER_FARE,
    PROMOTION_NEED_MEMBER
}
