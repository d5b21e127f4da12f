/*
 * Draws a refund summary card: a white box with rounded corners and a border, which stacks a title
 * row, the total refund detail and the refund payment information, all taken from
 * PelriFenCardState. RefundDetail and RefundPaymentInfo both receive the same
 * state.totalRefundDetail, so the amounts in the two sections come from one source. The whole
 * column forwards taps to the optional handleClick callback through invokeIfPresent. When no
 * callback is given, the card still receives taps but does nothing with them.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import modifiers.clickableWithoutEffect
import app.pelrifen.RefundDetail
import app.pelrifen.RefundPaymentInfo

import com.jallenex.tsp.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

import localization.LocalizedStrings

@Composable
private fun TitleBar() {
    Row(
        modifier = Modifier
            .padding(start = DesignSystem.spacings.space16, end = DesignSystem.spacings.space16, top = DesignSystem.spacings.space8)
            .fillMaxWidth()
            .height(DesignSystem.spacings.space40),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f makes the title fill all row width left over after the fixed 24-size arrow, so
        // the arrow always sits at the trailing edge. A long title takes the shrinking space
        // instead of pushing the icon out.
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.pelriFenCard.title"),
            modifier = Modifier.weight(weight = 1f),
            style = DesignSystem.typography.title2.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        // The arrow is decorative: a null contentDescription keeps screen readers from announcing
        // it.
        Image(painter = painterResource(R.drawable.ic_right_arrow), contentDescription = null, modifier = Modifier.size(DesignSystem.spacings.space24))
    }
}

/**
 * Runs the callback only when it is non-null, so the click modifier can always be attached even
 * when the caller passes no handler.
 */
private fun invokeIfPresent(function: (() -> Unit)?) {
    function?.let { it() }
}

/**
 * @state state to refresh content
 * @handleClick to handle all click event
 */
@Composable
fun PelriFenCard(
    state: PelriFenCardState,
    handleClick: (() -> Unit)? = null
) {
    // Background and border use the same radius8 shape, so the fill and the outline corners line
    // up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = DesignSystem.colors.backgroundNeutralWhite,
                shape = RoundedCornerShape(DesignSystem.radii.radius8)
            )
            .border(
                width = DesignSystem.borders.border1,
                color = DesignSystem.colors.borderNeutralLightgray,
                shape = RoundedCornerShape(DesignSystem.radii.radius8)
            )
            .clickableWithoutEffect(onClick = { invokeIfPresent(handleClick) })
    ) {
        TitleBar()
        RefundDetail(
            data = state.totalRefundDetail
        )
        // Also receives the payment method and hint lists from the same state the card renders.
        RefundPaymentInfo(
            refundDetailData = state.totalRefundDetail,
            paymentMethods = state.refundPaymentInfoList,
            paymentHints = state.refundPaymentHintList
        )
    }
}
