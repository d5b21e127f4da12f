/*
 * Draws an insurance offer card in Compose, but only when the given state is the insurance variant
 * and is marked eligible. The public entry wraps the content in OverviewCardContainer. The content
 * stacks an HTML benefit text and a more-detail button, then a divider, then a bottom row with the
 * price block and an add or remove button. Nothing is remembered here: selection, price and labels
 * all come from the passed state, and the three callbacks go straight to the buttons. The
 * add/remove button only switches after the caller updates isSelected.
 */
package overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ancillary4.OverviewCardState
import app.ancillary4.OverviewCardContainer
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText
import com.jallenex.mobile.uicomponent.lumiText.Annotated
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import localization.LocalizedStrings

@Composable
public fun InsuranceOverviewCard(
    state: OverviewCardState,
    onMoreDetailClick: () -> Unit,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // Any other OverviewCardState subtype, or an insurance state with isEligible false, emits
    // nothing, so the card takes up no space at all.
    when (state) {
        is OverviewCardState.InsuranceOverviewCardState -> if (state.isEligible) {
            // The last two arguments below are passed by position after a named one, so they must
            // stay in the same order as InsuranceCardContent's parameters (add, then remove).
            OverviewCardContainer(state = state, content = {

                InsuranceCardContent(
                    state = state, onMoreDetailClick = onMoreDetailClick,
                    onAddClick, onRemoveClick
                )
            })
        }

        else -> {}
    }
}

@Composable
private fun InsuranceCardContent(
    state: OverviewCardState.InsuranceOverviewCardState,
    onMoreDetailClick: () -> Unit,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // A space8 top padding separates this from the container's own header, and spacedBy(space16)
    // puts equal gaps around the divider.
    Column(
        modifier = Modifier
            .padding(top = DesignSystem.spacings.space8),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
    ) {
        ContentSection(
            state = state,
            onMoreDetailClick = onMoreDetailClick
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = DesignSystem.borders.border1,
            color = DesignSystem.colors.borderNeutralLightgray
        )
        BottomSection(state, onAddClick, onRemoveClick)
    }
}

@Composable
private fun ContentSection(
    state: OverviewCardState.InsuranceOverviewCardState,
    onMoreDetailClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        ) {
            // benefitContent is rendered as HTML markup, not plain text, at 14sp with a 22sp line
            // height.
            HtmlText(
                fontSize = 14.sp,
                html = state.benefitContent,
                lineHeight = 22.sp
            )
        }
        // The more-detail button is capped at 228dp wide, so a long localized label cannot stretch
        // it across the card.
        TspTextButton(
            onClick = onMoreDetailClick,
            modifier = Modifier
                .widthIn(max = 228.dp),
            content = {
                Text(LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.insuranceSelection.moreDetail"))
            }
        )
    }
}

@Composable
private fun BottomSection(
    state: OverviewCardState.InsuranceOverviewCardState,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // SpaceBetween pins the price block to the start and the button to the end, and Bottom
    // alignment lines up their lower edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        FromPriceSection(state)
        // This spacer keeps at least a space8 gap between price and button when both are wide
        // enough to meet.
        Spacer(modifier = Modifier.width(DesignSystem.spacings.space8))
        CardButton(
            isSelected = state.isSelected,
            onAddClick = onAddClick,
            onRemoveClick = onRemoveClick
        )
    }
}

@Composable
private fun CardButton(
    isSelected: Boolean,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // When isSelected is true, a remove text button capped at 140dp is shown; otherwise a
    // full-width secondary add button is shown, so only one callback is reachable at a time.
    if (isSelected) {
        TspTextButton(
            onClick = onRemoveClick,
            modifier = Modifier
                .widthIn(max = 140.dp),
            content = {
                Text(LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.insuranceSelection.remove"))
            }
        )
    } else {
        SecondaryCtaButton(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.insuranceSelection.addInsurance"),
            isFullWidth = true,
            onClick = onAddClick
        )
    }
}

@Composable
private fun FromPriceSection(state: OverviewCardState.InsuranceOverviewCardState) {
    Column {
        LumiTextView.BasicFormatted(
            text = state.priceDescriptionLabel,
            modifier = Modifier
                .padding(bottom = DesignSystem.spacings.space4),
            style = DesignSystem.typography.body3.copy(
                color = DesignSystem.colors.contentNeutralSecondaryDarkgray
            )
        )
        // Currency and price are joined with no separator and only the price is bold; for example,
        // currency "$" and price "120" show as "$120" with just "120" in bold.
        LumiTextView.Annotated(
            text = buildAnnotatedString {
                append(state.currency)
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(state.price)
                }
            }, style = DesignSystem.typography.title1.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            )
        )
        // The levy line and its space4 top padding appear only when the label has non-whitespace
        // characters; an empty or blank label skips both.
        if (state.includeLevyLabel.isNotBlank()) {
            LumiTextView.BasicFormatted(
                text = state.includeLevyLabel,
                modifier = Modifier.padding(
                    top = DesignSystem.spacings.space4,
                ),
                style = DesignSystem.typography.body3.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                )
            )
        }
    }
}
