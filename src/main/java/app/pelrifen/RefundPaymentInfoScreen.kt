/*
 * Builds a refund summary panel in Jetpack Compose: the refund amount, an optional multi-passenger
 * hint, a "refund to" row listing each payment method, and then a list of hint lines.
 * RefundPaymentInfo stacks these sections with DesignSystem spacings between them. It draws one
 * PaymentCardInfoItem for each payment method and passes the hints to PaymentHintView.
 */
package app.pelrifen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.RefundDetailData
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.RefundPaymentMethodData
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.lanvotro.instrument.lanvoTroMask

import localization.LocalizedStrings

@Composable
fun RefundPaymentInfo(refundDetailData: RefundDetailData, paymentMethods: List<RefundPaymentMethodData>, paymentHints: List<String> = emptyList()) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(color = DesignSystem.colors.backgroundNeutralLightgray)
			.padding(horizontal = DesignSystem.spacings.space16,
				)) {
		Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
		// The fare code is passed as the normal text and the fare value as the bold text.
		RefundItemView(
			title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.pelriFenCard.refund"),
			normalContent = refundDetailData.totalFare.code,
			boldContent = refundDetailData.totalFare.value
		)

		// The multi-passenger hint is shown only when the refund is not the total one.
		if (!refundDetailData.isTotal) {
			Spacer(modifier = Modifier.height(DesignSystem.spacings.space4))
			RefundMultiPaxHint(refundDetailData)

		}
		Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.Start) {

			val refundText = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.pelriFenCard.refundTo")
			Text(
				text = refundText,
				style = DesignSystem.typography.body3.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray)
			)
			// weight(1f) gives this column all the width left after the label, and End alignment
			// pushes the methods to the right edge. Several methods stack vertically.
			Column(
				modifier = Modifier.weight(1.0F),
				horizontalAlignment = Alignment.End

			) {
				// With an empty list, the label still shows and the column stays empty.
				paymentMethods.forEach {
					PaymentCardInfoItem(it)
				}
			}
		}
		Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
		// With the default empty hint list, nothing is drawn here, but the spacers on both sides
		// still add height.
		PaymentHintView(paymentHints)
		Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
	}
}


@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PaymentCardInfoItem(refundPaymentMethodData: RefundPaymentMethodData) {
	val paymentCode = refundPaymentMethodData.paymentCode
	// The localized icon path is a template; the payment code is filled into it
	val iconUrl = "https://www.airline.example" + LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.pelriFenCard.paymentIconUrl").replace("{{paymentCode}}", paymentCode)
	Row(verticalAlignment = Alignment.CenterVertically,
		modifier = Modifier.lanvoTroMask().height(20.dp)) {
		// ContentScale.Crop fills the 29x20 box and trims any overflow instead of letterboxing the
		// icon.
		GlideImage(model = iconUrl, contentDescription = "",
			modifier = Modifier
				.height(20.dp)
				.width(29.dp),
			alignment = Alignment.Center,
			contentScale = ContentScale.Crop)
		Text(
			text = refundPaymentMethodData.paymentCardNumber,
			style = DesignSystem.typography.body3.copy(color = DesignSystem.colors.contentNeutralPrimary, fontWeight = FontWeight.Bold)
		)
	}
}

@Composable
fun PaymentHintView(paymentHints: List<String>) {
	Column(modifier = Modifier.fillMaxWidth()) {
		paymentHints.forEachIndexed { index, it ->
			val hintList = it
			Text(
				text = hintList,
				modifier = Modifier.fillMaxWidth(),
				style = DesignSystem.typography.body3.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray)
			)
			// A spacer goes only between hints. With three hints, indexes 0 and 1 get one and
			// index 2 does not.
			if (index != paymentHints.size - 1) {
				Spacer(modifier = Modifier
					.height(DesignSystem.spacings.space4))

			}

		}
	}

}
