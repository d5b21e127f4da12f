/*
 * Renders a card of tappable rows, one for each entry in the state's button list, each showing a
 * passenger's or the contact's input status on the trip summary page. InfoButtonCard stacks the
 * rows with dividers between them and hands each row's index and state to InfoButton. InfoButton
 * builds the left icon, the title and status text, and the right icons, all branching on the same
 * private predicates over inputState. Taps go back to the caller as the row index plus its state,
 * and that same index feeds both the test tags and the numbered passenger titles.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTierIconOrNull
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState.ContactInputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState.PassengerInputState
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import com.lanvotro.instrument.lanvoTroEncrypt
import extensions.cardClickable
import extensions.cardShadow
import app.inlinetext.InlineIconConfig
import app.inlinetext.InlineTextWithIcon
import localization.getLocalizedString
import theme.AppTheme
import theme.Theme

@Composable
internal fun InfoButtonCard(
    state: InfoButtonCardState,
    shadow: Boolean = false,
    onClick: ((Int, InfoButtonState) -> Unit)? = null,
    tagPrefix: String = ""
) {
    val modifier = Modifier.fillMaxWidth()
    // The 8dp rounded clip and the loading flag are both driven by shadow, so with shadow false
    // the box gets only the plain full-width modifier.
    CxLazyLoadingBox(
        if (shadow) modifier.clip(RoundedCornerShape(8.dp)) else modifier,
        isLoading = shadow,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth().cardShadow(),
            colors = CardDefaults.cardColors(containerColor = colorResource(Theme.colors.backgroundPrimary)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column {
                state.buttonListState.forEachIndexed { index, button ->
                    InfoButton(button, index, onClick, tagPrefix)
                    // Dividers go only between rows: with three buttons, indices 0 and 1 each get
                    // one and index 2 gets none, and an empty list draws nothing.
                    if (index < state.buttonListState.lastIndex)
                        Divider(Modifier.fillMaxWidth(), 1.dp, colorResource(Theme.colors.linePrimary))
                }
            }
        }
    }
}

@Composable
private fun InfoButton(
    state: InfoButtonState,
    index: Int,
    onCardClick: ((Int, InfoButtonState) -> Unit)? = null,
    cardTag: String = "",
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .cardClickable(onClick = { onCardClick?.invoke(index, state) })
            .semantics { testTag = "$index${cardTag}SectionCard" },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the icon and texts all the width left after the fixed-width right
            // icon row, so the right icons keep their size.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start
            ) {
                LeftIcon(state, index, cardTag)
                ButtonTexts(state, index, cardTag, Modifier.padding(start = 8.dp).weight(1f))
            }
            RightIconRow(state, index, cardTag)
        }
    }
}

@Composable
private fun RightIconRow(
    state: InfoButtonState,
    index: Int,
    cardTag: String
) = Row(
    modifier = Modifier.width(if (state.isActionRequired() || state.isWarningState() || state.isInfoState()) 64.dp else 24.dp),
    horizontalArrangement = Arrangement.SpaceBetween
) {
    // The same three states that widen the row show the warning icon, so missing, incomplete and
    // FFP_NAME_MISMATCH look alike here.
    if (state.isActionRequired() || state.isWarningState() || state.isInfoState()) {
        Icon(
            painter = painterResource(R.drawable.ic_warning_circle),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .semantics {
                testTag = "${index}${cardTag}SectionCardWarningIcon"
            },
            tint = Color.Unspecified
        )
    }
    // The edit icon appears only when the state is complete or info and isEditable is exactly
    // true. A null isInfoCardEditable therefore shows the arrow.
    Icon(
        painter = painterResource(if (!(state.isCompleteState() || state.isInfoState()) || state.isInfoCardEditable != true) R.drawable.ic_right_arrow else R.drawable.ic_edit),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp)
            .semantics { testTag = "${index}${cardTag}SectionCardRightIcon" },
        tint = Color.Unspecified
    )
}

@Composable
private fun LeftIcon(
    state: InfoButtonState,
    index: Int,
    cardTag: String
) {
    Icon(
        painter = painterResource(
            when {
                (state.isCompleteState() || state.isInfoState()) -> R.drawable.ic_check_circle
                // Order matters: a complete or FFP-mismatch passenger gets the check icon, and its
                // passenger type icon appears only in the other states.
                state is InfoButtonState.PassengerInfoButtonState -> state.paxType.iconId
                else -> R.drawable.ic_contact_info
            }
        ),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp)
            .semantics { testTag = "${index}${cardTag}SectionCardIcon" },
        tint = Color.Unspecified
    )
}

@Composable
private fun ButtonTexts(
    state: InfoButtonState,
    index: Int,
    cardTag: String,
    modifier: Modifier = Modifier
) {
    // Declared var because it is replaced by the title carrying the tier placeholder once the icon
    // lookup has run.
    var adjustmentTitle = state.titleText(index)

    // A non-empty tier level adds the tier icon inline after the title
    val (tierIcons, tierAssetKey) =
        (state as? InfoButtonState.PassengerInfoButtonState)
            ?.ffpTierLevel
            .takeUnless { it.isNullOrEmpty() }
            .let { getTierIconOrNull(it) }
            ?.let {
                // The placeholder appended to the title equals this icon's id, so the icon is
                // drawn at the end of the text; when no icon resource comes back, the title stays
                // unchanged and the icon list is empty.
                listOf(
                    InlineIconConfig(
                        painter = painterResource(it),
                        size = 20.dp,
                        null,
                        id = TIER_ICON_KEY
                    )
                ) to "$adjustmentTitle$TIER_ICON_KEY"
            } ?: (listOf<InlineIconConfig>() to adjustmentTitle)

    adjustmentTitle = tierAssetKey
    Column(modifier = modifier) {
        InlineTextWithIcon(
            text = adjustmentTitle,
            icons = tierIcons,
            style = DesignSystem.typography.title2.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = 14.sp
            ),
            overflow = TextOverflow.Ellipsis,
            modifier = (if (state is InfoButtonState.PassengerInfoButtonState) Modifier.lanvoTroEncrypt() else Modifier)
                .semantics { testTag = "$index${cardTag}SectionCardheader" }
        )
        Text(
            text = state.contentText(),
            modifier = (if (state is InfoButtonState.ContactInfoButtonState) Modifier.lanvoTroEncrypt() else Modifier)
                .semantics {
                    testTag = "$index${cardTag}SectionCardContent"
                },
            fontWeight = FontWeight.Normal,
            style = AppTheme.textStyles.body.copy(
                color = colorResource(
                    if (!state.isActionRequired() && !state.isWarningState() && !state.isInfoState())
                        Theme.colors.textPrimary
                    else
                        Theme.colors.textWarning
                ),
                lineHeight = 18.sp
            )
        )
    }
}

private fun InfoButtonState.titleText(buttonIndex: Int): String {
    // Contact rows always use one fixed localized title; passenger titles depend on state and row
    // position.
    return when (this) {
        is InfoButtonState.ContactInfoButtonState -> getLocalizedString("tsp.mobile.tripSummaryPage.passengerContactButton.contactInformation")
        is InfoButtonState.PassengerInfoButtonState -> passengerTitleText(buttonIndex)
    }
}

private fun InfoButtonState.PassengerInfoButtonState.passengerTitleText(buttonIndex: Int): String {
    val paxTypeLabel = getLocalizedString(paxType.textKey)
    val nameTitle = "$paxName ($paxTypeLabel)"
    // Example: buttonIndex 0 gives the localized passenger label, then 1, then the type label in
    // brackets, so numbering is one-based.
    val indexTitle =
        "${getLocalizedString("tsp.mobile.tripSummaryPage.passengerContactButton.passenger")} ${buttonIndex + 1} ($paxTypeLabel)"

    // Complete and FFP-mismatch rows show the name, and an incomplete row shows it only when
    // paxName is non-empty; every other state, such as missing, falls back to the numbered title.
    if (!isCompleteState() && !isInfoState()) {
        if (isWarningState() && !paxName.isNullOrEmpty()) {
            return nameTitle
        }
        return indexTitle
    }
    return nameTitle
}

/**
 * Each predicate compares inputState against both the passenger and the contact enum, so one check
 * serves both state types.
 */
private fun InfoButtonState.isCompleteState() =
    inputState == PassengerInputState.COMPLETE || inputState == ContactInputState.COMPLETE

private fun InfoButtonState.isActionRequired() =
    inputState == PassengerInputState.MISSING || inputState == ContactInputState.MISSING

private fun InfoButtonState.isWarningState() =
    inputState == PassengerInputState.INCOMPLETE || inputState == ContactInputState.INCOMPLETE

/**
 * Only the passenger FFP_NAME_MISMATCH state counts here, and no contact state does; unlike the
 * other predicates it is internal, so code outside this file can call it.
 */
internal fun InfoButtonState.isInfoState() = inputState == PassengerInputState.FFP_NAME_MISMATCH

private fun InfoButtonState.contentText(): String {
    // Only a complete contact shows its details; every passenger state and every other contact
    // state shows the localized text for its input state.
    if (this is InfoButtonState.ContactInfoButtonState && inputState == ContactInputState.COMPLETE) {
        return contactDetailsText()
    }

    return getLocalizedString(inputState.displayTextKey)
}

/**
 * With both values it gives two lines, mobile first: a mobile and an email render as the mobile, a
 * line break, then the email. With neither, it falls back to the same localized status text that
 * other states use.
 */
private fun InfoButtonState.ContactInfoButtonState.contactDetailsText(): String =
    if (emailInfo != null && mobileInfo != null) {
        "$mobileInfo\n${emailInfo}"
    } else if (emailInfo != null) {
        emailInfo
    } else if (mobileInfo != null) {
        mobileInfo
    } else {
        getLocalizedString(inputState.displayTextKey)
    }

/**
 * Appended to passenger titles and also used as the inline icon id; the two must stay equal for
 * the tier icon to be placed.
 */
private const val TIER_ICON_KEY = "{{memberCard}}"
