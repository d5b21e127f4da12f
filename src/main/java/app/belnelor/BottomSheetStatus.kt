/*
 * Two states of the cancel screen's bottom sheet, flipped by toggleBottomSheet.
 */
package app.belnelor

enum class BottomSheetStatus {
    SHOW, HIDE
}
