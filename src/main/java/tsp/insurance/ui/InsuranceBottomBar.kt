/*
 * Builds the insurance details bottom bar: a price row next to an optional call-to-action button.
 * InsuranceBottomBar passes bottomBarScaffoldContent to ButtonTextBottomBar as leadingContent.
 * bottomBarScaffoldContent then places bottomBarRowContent in the bottomContent slot of
 * TspTotalPriceRowContainer. Every level reads the same InsuranceDetailsContentState, so the
 * label, price, currency, button text and loading flag all come from that one state.
 */
package tsp.insurance.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import colors.ColorResolver
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTotalPriceRowContainer
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.Annotated
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import insurance.details.InsuranceDetailsContentState
import theme.Theme

@Composable
private fun bottomBarRowContent(state: InsuranceDetailsContentState) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The description label uses body2 in the secondary dark gray, so it reads quieter than the
    // price next to it.
    LumiTextView.BasicFormatted(
      text = state.priceDescriptionLabel,
      style =
        DesignSystem.typography.body2.copy(
          color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        ),
    )
    LumiTextView.Annotated(
      text = buildAnnotatedString {
        // Only the price is bold; the currency keeps the base style. For example, currency "€" and
        // price "120" render as €120 with just 120 bold. No space is inserted between them.
        append(state.currency)
        withStyle(
          SpanStyle(
            fontWeight = FontWeight.Bold,
          )
        ) {
          append(state.price)
        }
      },
      style =
        Theme.textStyles
          .gt20
          .copy(color = ColorResolver.resolve(Theme.colors.textPrimary), lineHeight = 26.sp),
    )
  }
}

@Composable
private fun bottomBarScaffoldContent(state: InsuranceDetailsContentState) {
  // The first slot gets an empty lambda, so the price row in bottomContent is the only thing this
  // container is given to draw.
  TspTotalPriceRowContainer(
    {},
    bottomContent = { bottomBarRowContent(state) }
  )
}

@Composable
fun InsuranceBottomBar(state: InsuranceDetailsContentState, onClick: () -> Unit) {
  ButtonTextBottomBar(
    primaryButton =
      if (state.showBottomButton) {
        // isCtaLoading is forwarded as isLoading so the button can show its loading state.
        BottomBarButton(text = state.buttonText, onClick = onClick, isLoading = state.isCtaLoading)
      } else null,
    leadingContent = { bottomBarScaffoldContent(state) },
  )
}
