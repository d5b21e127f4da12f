/*
 * Holds the title and accessibility ID shown for one bottom sheet entry.
 */
package app.passenger

data class BottomSheetInfoModel(
        val title: String,
        val accessibilityId: String
)
