/*
 * Models the sheet as either hidden or showing a type with its payload.
 */
package app.seat.bottomsheet

/**
 * BottomSheet状态管理
 */
sealed interface BottomSheetState {
    object Hidden : BottomSheetState
    data class Showing<T : BottomSheetData>(val type: Int, val data: T) : BottomSheetState
}
