/*
 * Produces localized seat-selection texts: a toast confirming a seat for a passenger, and the
 * content of the reminder bottom sheet for a seat's feature. Both look up templates with localized
 * and fill their {{...}} placeholders through renderMustache.
 */
package app.seatselection

import app.seatmap.SMMibeNiaBottomSheetUiModel
import app.seatmap4.SeatFeature
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import localization.localized
import modifiers.wrapBold

object SeatSelectionMessages {
    fun buildSeatSelectedToast(
        seatIdentifier: String,
        seatPrice: String,
        seatCurrency: String,
        passengerName: String,
        infantName: String
    ): String {

        // An empty infant name picks the template without the infant wording.
        val messageTemplate = if (infantName.isEmpty()) {
            localized("tsp.mobile.selectSeatPage.successfulToast")
        } else {
            localized("tsp.mobile.selectSeatPage.successfulToast.withInfant")
        }

        // Keys include the braces. An empty price maps to an empty string rather than to bold
        // markup around nothing.
        val params = mapOf(
            "{{seatNumber}}" to seatIdentifier.wrapBold(),
            "{{currency}}" to seatCurrency,
            "{{seatPrice}}" to seatPrice.takeIf { it.isNotEmpty() }?.wrapBold().orEmpty(),
            "{{passengerName}}" to passengerName,
            "{{infantName}}" to infantName,
        )

        return messageTemplate.renderMustache(params, false)
    }

    fun buildReminderContent(
        hasNoWindow: Boolean,
        seatSelectionInfo: SeatSelectionInfo,
        seatFeatureType: SeatFeature,
    ): SMMibeNiaBottomSheetUiModel {
        val params = mapOf("{{seatNumber}}" to seatSelectionInfo.seatIdentifier.orEmpty())

        // Only the priority, exit-row and infant titles are templates filled with the seat number;
        // their messages are used as localized, without rendering.
        val (seatTitle, seatMessage) = when (seatFeatureType) {
            SeatFeature.PRIORITY_SEAT -> Pair(
                localized("tsp.mobile.selectSeatPage.reminderBottomSheet.priority.title").renderMustache(params, false),
                localized("tsp.mobile.selectSeatPage.reminderBottomSheet.priority.message")
            )
            SeatFeature.EXIT_ROW_SEAT -> Pair(
                localized("tsp.mobile.selectSeatPage.reminderBottomSheet.exitRow.title").renderMustache(params, false),
                localized("tsp.mobile.selectSeatPage.reminderBottomSheet.exitRow.message")
            )
            SeatFeature.INFANT_SEAT -> Pair(
                localized("tsp.mobile.selectSeatPage.reminderBottomSheet.infant.title").renderMustache(params, false),
                localized("tsp.mobile.selectSeatPage.reminderBottomSheet.infant.message")
            )
            // Seats with no special feature use the raw identifier as the title, which may be null
            // and becomes an empty title below, with an empty message.
            SeatFeature.NO_WINDOW_SEAT -> Pair(seatSelectionInfo.seatIdentifier, "")
            SeatFeature.NONE -> Pair(seatSelectionInfo.seatIdentifier, "")
        }
        // The infant notice takes precedence, so an infant seat with hasNoWindow true still gets
        // the infant notice; any other feature without the no-window flag gives no notice.
        val seatNotice = if (seatFeatureType == SeatFeature.INFANT_SEAT) {
            localized("tsp.mobile.selectSeatPage.reminderBottomSheet.infant.notice")
        } else if (hasNoWindow) {
            localized("tsp.mobile.selectSeatPage.reminderBottomSheet.noWindow.notice")
        } else {
            null
        }
        return SMMibeNiaBottomSheetUiModel(
            title = seatTitle ?: "",
            contentHtml = seatMessage,
            extraReminderText = seatNotice,
            ctaButtonText = localized("tsp.mobile.selectSeatPage.reminderBottomSheet.confirmButtonTitle"),
        )
    }
}
