/*
 * Draws a rounded, bordered white card that lists the refund's flights. An optional notice about
 * flown sectors comes first, followed by each flight segment. FlownFlight appears only when
 * flownNum is positive and ends with its own divider. Segments get dividers only between one
 * another, never after the last. Each segment always draws its info bar, and adds a fare label
 * only when the bar is not hidden and a fare class is present.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.refund.passenger.ATCRefundFlightInfoListState
import app.ui.favoriteflightinfocard.LanneTorBar
import com.jallenex.cxmobile.tsp_aos.ui.components.TSPFareLabel
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import theme.Theme

@Composable
fun ATCRefundFlightInfoList(modifier: Modifier = Modifier, state: ATCRefundFlightInfoListState) {

    // The background and the border share the same radius8 shape, so the fill is clipped to match
    // the outline's corners.
    Box(modifier = modifier
        .fillMaxWidth()
        .background(DesignSystem.colors.backgroundNeutralWhite, RoundedCornerShape(DesignSystem.radii.radius8))
        .border(1.dp, DesignSystem.colors.borderNeutralLightgray, RoundedCornerShape(
            DesignSystem.radii.radius8))
    ) {
        Column(modifier = Modifier.padding(DesignSystem.spacings.space16)) {
            FlownFlight(state = state)
            // With an empty flightInfoList only the flown notice, if any, is drawn inside the
            // padding.
            state.flightInfoList.forEachIndexed {  index, it ->
                Segment(it)
                // With three flights, dividers follow index 0 and index 1 but not index 2, since
                // lastIndex is 2.
                if (index != state.flightInfoList.lastIndex) {
                    Line()
                }
            }
        }
    }
}
@Composable
private fun ColumnScope.FlownFlight(state: ATCRefundFlightInfoListState) {
    if (state.flownNum > 0) {
        Text(text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.flightInfo.flownTitle"), style = DesignSystem.typography.subtitle2.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray, fontWeight = FontWeight.Bold))
        // A flownNum of 1 picks the singular string and 2 or more picks the plural. Both fill the
        // {{flownSectors}} placeholder with the count, for example "2".
        Text(text = if (state.flownNum > 1) {
            LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.flightInfo.flownContentWithPlural").renderMustache(mapOf("{{flownSectors}}" to "${state.flownNum}"))
        } else {
            LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.flightInfo.flownContentWithSingular").renderMustache(mapOf("{{flownSectors}}" to "${state.flownNum}"))
        },
            modifier = Modifier.padding(top = DesignSystem.spacings.space4),
            style = DesignSystem.typography.subtitle2.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray))
        // This divider separates the notice from the first segment. It is drawn even when no
        // segments follow.
        Line()
    }
}
@Composable
private fun ColumnScope.Segment(flightInfo: ATCRefundFlightInfoListState.FlightInfo) {
    val segment = flightInfo.segment
    // The bar is drawn whatever its hidden state. The isHidden check below gates only the fare
    // label.
    LanneTorBar(state = segment.infoBar, isCompact = false)
    if (!segment.infoBar.isHidden()) {
        segment.fareClass?.let {
            // A null rbd is passed as an empty string, and showRbd is false for null or empty, so
            // no blank code is shown.
            TSPFareLabel(
                modifier = Modifier.padding(top = DesignSystem.spacings.space8),
                fareClass = it.cabinClass,
                fareTier = it.fareType,
                rbd = flightInfo.rbd ?: "",
                showRbd = !flightInfo.rbd.isNullOrEmpty()
            )
        }
    }
}
/**
 * A full-width 1dp divider with 12 spacing above and below. Its color comes from Theme, not
 * DesignSystem.
 */
@Composable
private fun Line() {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DesignSystem.spacings.space12),
        thickness = 1.dp,
        color = colorResource(Theme.colors.linePrimary),
    )
}
