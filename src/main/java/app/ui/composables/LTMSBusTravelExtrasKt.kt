/*
 * Shows a bus travel extras card, but only when the given card state is the bus variant and is
 * marked eligible. Inside the shared card container, a bordered list of bus status rows sits above
 * a bottom section. That section shows either a price summary with two buttons or a lone secondary
 * button. The secondary button reads as edit or choose depending on whether any eligible bus entry
 * is selected. Accessibility traversal indices and groups fix the order in which screen readers
 * visit the price texts and buttons.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiIconTooltip.promptIconTooltipOnClick
import com.jallenex.tsp.R.drawable
import app.ancillary4.LTMSBusStatusState
import app.ancillary4.OverviewCardState.LtmsBusOverviewCardState
import app.ancillary4.OverviewCardContainer
import app.ancillary4.OverviewCardState
import localization.LocalizedStrings
import theme.Theme

@Composable
fun LTMSBusTravelExtras(
    overviewCardState: OverviewCardState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    // The safe cast gives null for any other card state type, and in that case, or when the state
    // is not eligible, nothing is emitted at all.
    val cardState = overviewCardState as? LtmsBusOverviewCardState
    if (cardState != null && cardState.isEligible) {
        // The context is read here during composition because the link callback runs later,
        // outside composition, where LocalContext cannot be read.
        val context = LocalContext.current

        OverviewCardContainer(
            state = cardState,
            onLinkClick = { url -> UrlLauncher.openExternalUrl(context, url) },
            content = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
                    modifier = Modifier.padding(top = DesignSystem.spacings.space16),
                ) {
                    // The status list always comes first, and the column's space16 arrangement
                    // separates it from the bottom section.
                    BusStatusBox(cardState)

                    BottomSection(
                        card = cardState,
                        onPrimaryAction = onPrimaryAction,
                        onSecondaryAction = onSecondaryAction,
                    )
                }
            }
        )
    }
}

@Composable
fun BottomSection(
    card: LtmsBusOverviewCardState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    // The edit text is chosen only when some entry is both eligible and selected: for entries
    // [selected but ineligible, eligible but unselected], neither qualifies, so choose is shown.
    // An empty list also gives choose.
    val bottomDogSubCta =
        if (card.ltmsBusStatus.any { it.isEligible && it.isSelected }) {
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.editBus")
        } else LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.chooseBus")

    Column(
      modifier=Modifier.fillMaxWidth().semantics { isTraversalGroup = true }
    ) {

        // An empty price drops the label, the summary and the primary button, leaving only the
        // right-aligned secondary button.
        if(card.price.isNotEmpty()){
            Text(text = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.selection"),
                style = DesignSystem.typography.body3.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                ), modifier = Modifier.padding(bottom = DesignSystem.spacings.space4).semantics { traversalIndex = 0f })
            // The text is the title, a space, the currency and then the price, with no separator
            // before the price and only the price in bold. For example, title "Bus", currency
            // "HKD" and price "120" read "Bus HKD120", with "120" bold.
            Text(text = buildAnnotatedString {
                append(card.title)
                // The price is the order's amount alone: its currency follows the title, as the other cards show it.
                append(" ${card.currency}")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(card.price)
                }
            },
                modifier = Modifier.semantics { traversalIndex = 1f },
                style = DesignSystem.typography.title1.copy(color = DesignSystem.colors.contentNeutralPrimary)
            )



            // Index 2 puts this row after the label (0) and the summary (1), and its own group
            // orders the two buttons inside it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        isTraversalGroup = true
                        traversalIndex = 2f
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This button is labelled with the card title and reports taps only through
                // onPrimaryAction.
                TspTextButton(onClick = {onPrimaryAction()},
                    modifier = Modifier.semantics { traversalIndex = 0f }) {
                    Text(text = card.title.orEmpty())
                }
                // 2️⃣ 次级按钮
                SecondaryCtaButton(
                    modifier = Modifier
                        .semantics(mergeDescendants = true) {
                            traversalIndex = 1f
                            role = Role.Button
                        },
                    text = bottomDogSubCta,
                    enabled = true,
                    onClick = { onSecondaryAction() }
                )
            }
        }else{
            // This branch sets no traversal indices, since the single button is the only element
            // to visit.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // 2️⃣ 次级按钮
                SecondaryCtaButton(
                    modifier = Modifier
                        .semantics(mergeDescendants = true) { role = Role.Button },
                    text = bottomDogSubCta,
                    enabled = true,
                    onClick = { onSecondaryAction() }
                )
            }
        }

    }
}

@Composable
fun BusStatusBox(card: LtmsBusOverviewCardState) {
    Box(
        modifier = Modifier.border(
            width = DesignSystem.borders.border1,
            color = DesignSystem.colors.borderNeutralLightgray,
            shape = RoundedCornerShape(DesignSystem.radii.radius8)
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DesignSystem.spacings.space16)
        ) {

            // Comparing with lastIndex puts dividers only between rows: three statuses give two
            // dividers, and an empty list leaves just the padded bordered box.
            card.ltmsBusStatus.forEachIndexed { index, status ->
                BusStatusItem(status)
                if (index != card.ltmsBusStatus.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = DesignSystem.spacings.space16),
                        thickness = DesignSystem.borders.border1,
                        color = DesignSystem.colors.dividerSecondary
                    )
                }
            }

        }
    }
}



@Composable
fun BusStatusItem(item: LTMSBusStatusState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The weight lets the description take the remaining width, so the status label keeps its
        // own size at the end.
        Row(modifier = Modifier.weight(1f)) {
            Text(
                text = item.desc,
                style = DesignSystem.typography.title2.copy(color = DesignSystem.colors.contentNeutralPrimary)
            )
            // Copying the property into a local val lets the null check below smart-cast it to a
            // non-null String for the tooltip message.
            val ineligibilityReason = item.ineligibilityReason
            // The alert icon appears only for an ineligible entry that has a non-empty reason, and
            // tapping it opens a tooltip with that reason.
            if (!item.isEligible && !ineligibilityReason.isNullOrEmpty()) {
                Spacer(Modifier.width(4.dp))
                // The icon has no content description, and the Unspecified tint keeps the
                // drawable's own colours.
                Icon(painterResource(drawable.ic_black_alert), null, modifier = Modifier
                    .size(20.dp)
                    .promptIconTooltipOnClick(
                        content = {
                            LumiIconTooltipView(
                                message = ineligibilityReason,
                            )
                        }
                    ), tint = Color.Unspecified)
            }
        }
        // Ineligible entries get no label, so they show only their description and maybe the alert
        // icon.
        if (item.isEligible) {
            StatusLabel(item)
        }
    }
}

@Composable
fun StatusLabel(item: LTMSBusStatusState) {
    // A selected item gets jade colours and the selected text, and any other item gets neutral
    // colours and the unSelect text. The background comes from Theme values resolved through
    // colorResource, while the text colour comes from DesignSystem.
    val (backgroundColor, contentColor, contentText) = if (item.isSelected) {
        Triple(
            Theme.colors.contentBrandJadeDefault,
            DesignSystem.colors.contentBrandJadeDefault,
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.selected")
        )
    } else {
        Triple(
            Theme.colors.contentNeutralPrimary,
            DesignSystem.colors.contentNeutralPrimary,
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.unSelect")
        )
    }

    // The rounded background is applied before the text's padding, so the coloured area extends
    // space8 and space4 beyond the text on each side.
    Box(
        modifier = Modifier
            .background(colorResource(backgroundColor), RoundedCornerShape(DesignSystem.radii.radius4))
    ) {
        Text(
            modifier = Modifier.padding(
                vertical = DesignSystem.spacings.space4,
                horizontal = DesignSystem.spacings.space8
            ),
            style = DesignSystem.typography.body3.copy(color = contentColor),
            text = contentText
        )
    }
}
