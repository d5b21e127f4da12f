/*
 * Selected or unselected state of the heart icon; LanneTorHeartData defaults to UNSELECTED.
 */
package lanneTor

enum class HeartIconStatus {
    SELECTED,
    UNSELECTED
}
