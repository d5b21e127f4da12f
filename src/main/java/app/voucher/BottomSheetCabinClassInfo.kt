/*
 * Maps the cabin codes Y, W, J and F to a localized label and a color resource. Each label is
 * looked up once, when the enum constants are created, by matching its code under the class
 * selector key. fromCode turns a code string into an entry, and gettextColor turns the stored
 * resource into a Compose Color.
 */
package app.voucher

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import colors.ColorResolver
import com.jallenex.mobile.olss.R
import localization.LocalizedStrings

enum class BottomSheetCabinClassInfo(
    val code: String,
    val text: String,
    val textColor: Int
) {
    ECONOMY(
        code = "Y",
        text = LocalizedStrings.findValueMatching(
            "mmb.frmMmbFlightDetails.classSelector",
            "Y"
        ),
        textColor = R.color.dv_request_bottom_sheet_applied_cabin_class_economy
    ),
    PREMIUM_ECONOMY(
        code = "W",
        text = LocalizedStrings.findValueMatching(
            "mmb.frmMmbFlightDetails.classSelector",
            "W"
        ),
        textColor = R.color.dv_request_bottom_sheet_applied_cabin_class_premium_economy
    ),
    BUSINESS(
        code = "J",
        text = LocalizedStrings.findValueMatching(
            "mmb.frmMmbFlightDetails.classSelector",
            "J"
        ),
        textColor = R.color.dv_request_bottom_sheet_applied_cabin_class_business
    ),
    FIRST(
        code = "F",
        text = LocalizedStrings.findValueMatching(
            "mmb.frmMmbFlightDetails.classSelector",
            "F"
        ),
        textColor = R.color.dv_request_bottom_sheet_applied_cabin_class_first
    );

    companion object {
        // Falls back to ECONOMY when no cabin class matches the code
        fun fromCode(code: String): BottomSheetCabinClassInfo {
            // Entries are checked in declaration order and matching ignores case, so "j" yields
            // BUSINESS while an unknown code such as "X" yields ECONOMY.
            return values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: ECONOMY
        }
    }

    /**
     * Can only be called from a composable; textColor holds just the resource id, and the color is
     * resolved on every call.
     */
    @Composable
    fun gettextColor(): Color = ColorResolver.resolve(textColor)
}
