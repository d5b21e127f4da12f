/*
 * Turns a seat type code into localized popup text for the seat map. getPopupText gets a
 * localization key from getI18nKey and looks it up in LocalizedStrings. getI18nKey finds the
 * SeatCategory with a matching code, then picks a header or body key from the title flag, the
 * preferential flag and the review-page flag.
 */
package com.jallenex.mobile.olss.mmb.ancillary.util

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat
import localization.LocalizedStrings

object SeatPopupTextHelper {
    /**
     * Each category pairs a type code with its header key and its body key, and codes are compared
     * exactly, so "Ex" and "EX" differ.
     */
    enum class SeatCategory(var typeCode: String, var seatTitleI18nKey: String, var tncI18nKey: String) {
        AisleSeat(
            "A",
            "mmb.seatmap.popupHeaderAisleSeat",
            "mmb.seatmap.popupBodyRegularSeat"
        ),
        WindowSeat(
            "W",
            "mmb.seatmap.popupHeaderWindowSeat",
            "mmb.seatmap.popupBodyRegularSeat"
        ),
        WindowSeatNoWindow(
            "WNW",
            "mmb.seatmap.popupHeaderWindowSeat",
            "mmb.seatmap.popupBodyRegularSeat"
        ),
        BabyBassinet("B", "mmb.seatmap.popupHeaderBabySeat", "mmb.seatmap.popupBodyBabySeat"),
        UnaccompaniedMinor(
            "U",
            "mmb.seatmap.popupHeaderUmSeat",
            "mmb.seatmap.popupBodyUmSeat"
        ),
        PrioritySeat(
            "P",
            "mmb.seatmap.popupHeaderPrioritySeat",
            "mmb.seatmap.popupBodyPrioritySeat"
        ),
        ExitSeat("E", "mmb.seatmap.popupHeaderExitSeat", "mmb.seatmap.popupBodyExitSeat"),
        RegularSeat(
            "R",
            "mmb.seatmap.popupHeaderRegularSeat",
            "mmb.seatmap.popupBodyRegularSeat"
        ),
        ExtraLegroomSeat(
            "Ex",
            "mmb.seatmap.popupHeaderExlSeat",
            "mmb.seatmap.popupBodyExlSeat"
        ),
        ExtraLegroomExitSeat(
            "ExE",
            "mmb.seatmap.popupHeaderExlAndExitSeat",
            "mmb.seatmap.popupBodyExlAndExitSeat"
        ),
        ExtraLegroomPrioritySeat(
            "ExP",
            "mmb.seatmap.popupHeaderExlAndPrioritySeat",
            "mmb.seatmap.popupBodyExlAndPrioritySeat"
        ),
        FrontRowSeat(
            "FR",
            "mmb.seatmap.popupHeaderFrontRowSeat",
            "mmb.seatmap.popupBodyFrontRowSeat"
        )
    }

    fun getPopupText(
        typeCode: String?,
        isPreferential: Boolean = false,
        isTitleText: Boolean = false,
        isFromReviewPage: Boolean = false
    ): String {
        // A null code becomes an empty string, which matches no category, so the key passed to the
        // lookup is empty.
        val text1 = getI18nKey(typeCode ?: "", isPreferential, isTitleText, isFromReviewPage)
        return LocalizedStrings.getLocalizedString(text1)
    }

    fun getI18nKey(
        typeCode: String,
        isPreferential: Boolean,
        isTitleText: Boolean,
        isFromReviewPage: Boolean
    ): String {
        var ancillarySeat: SeatCategory? = null
        // This is a linear scan, and since every category code is distinct, at most one category
        // can match.
        for (seat in SeatCategory.values()) {
            if (seat.typeCode == typeCode) {
                ancillarySeat = seat
                break
            }
        }
        // An unknown code yields an empty key whatever the flags are.
        if (ancillarySeat == null) return ""
        // Keys used instead of the seat's own keys when the seat is preferential
        val map = mapOf(
            SeatCategory.ExitSeat to (if (isTitleText) {
                "mmb.seatmap.popupHeaderPreferredSeatWithExitRowSeat"
            } else {
                "mmb.seatmap.popupBodyExitSeat"
            }),
            SeatCategory.PrioritySeat to (if (isTitleText) {
                "mmb.seatmap.popupHeaderPreferredSeatWithPrioritySeat"
            } else {
                "mmb.seatmap.popupBodyPrioritySeat"
            }),
            SeatCategory.RegularSeat to getDefaultKey(ancillarySeat, isTitleText),
            SeatCategory.WindowSeat to getDefaultKey(ancillarySeat, isTitleText),
            SeatCategory.AisleSeat to getDefaultKey(ancillarySeat, isTitleText)
        )
        // On the review page a preferential seat always gets the generic preferred header, even
        // when body text is requested.
        return if (isFromReviewPage && isPreferential) {
            "mmb.seatmap.popupHeaderPreferredSeat"
        } else {
            // The override map only applies when isPreferential is set; otherwise, or for
            // categories missing from the map, the seat's own key is used. For example, "E" with
            // preferential and title set gives popupHeaderPreferredSeatWithExitRowSeat, and
            // without preferential it gives popupHeaderExitSeat.
            map[ancillarySeat]?.takeIf { isPreferential }
                ?: (if (isTitleText) ancillarySeat.seatTitleI18nKey else ancillarySeat.tncI18nKey)
        }
    }

    /**
     * Preferential regular, window and aisle seats share the generic preferred header but keep
     * their own body text.
     */
    fun getDefaultKey(ancillarySeat: SeatCategory, isTitleText: Boolean) : String {
        return if (isTitleText) {
            "mmb.seatmap.popupHeaderPreferredSeat"
        } else {
            ancillarySeat.tncI18nKey
        }
    }

    /**
     * Returns true only when the seat is flagged as without a window and its seat number contains
     * "A" or "K" anywhere.
     */
    fun isAisleSeatCode(seatModel: PassengerSeat): Boolean {
        if (seatModel.isWithOutWindow) {
            return seatModel.seatNo.contains("A") || seatModel.seatNo.contains("K")
        } else return false
    }
}
