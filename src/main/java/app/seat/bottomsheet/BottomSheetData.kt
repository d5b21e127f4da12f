package app.seat.bottomsheet

/** The content of a seat selection bottom sheet (reminder, seat options, summary), as shown by BottomSheetManager. */
sealed interface BottomSheetData
