/*
 * Builds and shows a scrollable screen of tips for entering special names. SpecialNameTips makes
 * five FennoRixState sections out of localized strings, then draws them in list order inside one
 * Column: an intro text and a divider first, then for each section its title area, example name
 * rows and optional note, with dividers between sections and a spacer at the end. The state lists
 * are plain values in the composable body, so they are rebuilt on every recomposition. The private
 * helpers set content descriptions inside semantics blocks and open a web view from the link
 * callback of the last section. Divider is the themed one-pixel-thick line used for every
 * separator here.
 */
package app.prinelor

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.ColorResolver
import app.fennorix.ReminderContent
import app.fennorix.TipsTitleArea
import app.fennorix.SolleBexInputFieldArea
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import localization.LocalizedStrings
import theme.Theme

/**
 * Runs inside the note Text's semantics block and sets contentDescription to the note's own
 * accessibilityId, so the description comes from state and not from the displayed text; for
 * example, the only note built below gets "NoGivenNameNote".
 */
private fun applyNoteSemantics(
    note: NoteAreaState,
    semantics: SemanticsPropertyReceiver
) {
    semantics.contentDescription = note.accessibilityId
}

/**
 * Unlike notes, the intro text gets a fixed content description that is not taken from any state
 * object.
 */
private fun setInputDescription(semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = "SpecialNameInputDesc"
}

/**
 * Runs when a link in a tips text is clicked; the link string comes in from the TipsTitleArea
 * callback and is passed on unchanged as the web view URL, and the highlight text is looked up
 * from localized strings on each click.
 */
private fun openCustomCareLink(
    context: Context,
    link: String
) {
    UrlLauncher.openWebView(
        context = context,
        url = link,
        highlightText = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.customCareLinkTitle")
    )
}

/**
 * The caller's modifier comes first in the chain and fillMaxWidth comes after it, so padding
 * passed in surrounds the line, for example the vertical 24dp gap under the intro text. Thickness
 * is fixed at 1dp, and the color is resolved from the theme's divider color.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier
) {
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = ColorResolver.resolve(colorRes = Theme.colors.divider)
    )
}

/**
 * Takes no parameters, and every text and example row is hard-coded from localized string keys.
 * Changing what the screen shows means editing the section list below, whose order is the order
 * drawn on screen.
 */
@Composable
fun SpecialNameTips() {
    // Captured by the onLinkClick lambda of the last section, which is why it is read here in the
    // composable and not inside openCustomCareLink.
    val context =
        LocalContext
            .current

    // Each tips list is held in its own value because it feeds both the shown tips and their
    // accessibility ids. The ids are made by mapping the list indices, so the two lists always
    // have the same length: two tips give "NoGivenName0InputTips" and "NoGivenName1InputTips".
    val noGivenNameTips =
        listOf(
            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameTips1"),
            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameTips2")
        )

    val nameContainsSuffixTips =
        listOf(
            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixTips")
        )

    val familyNameContainsTips =
        listOf(
            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.familyNameContainsTips")
        )

    val nameContainsTips =
        listOf(
            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsTips")
        )

    val familyNameTooLongTips =
        listOf(
            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.familyNameTooLongTips")
        )

    // Five sections, shown in this order. The example row counts are 2, 3, 1, 1 and none, because
    // the last section leaves inputFieldAreaState null. Only the first section sets a note, and
    // only the last sets onLinkClick; the others keep the null defaults, so nothing is drawn or
    // called for those parts.
    val specialNameScreenStates =
        listOf(
            FennoRixState(
                titleAreaState =
                    TitleAreaState(
                        title =
                            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameTitle"),
                        tips = noGivenNameTips,
                        accessibilityId =
                            ReminderContent(
                                title = "NoGivenNameTitle",
                                tips =
                                    noGivenNameTips.indices.map { index ->
                                        "NoGivenName${index}InputTips"
                                    }
                            )
                    ),
                inputFieldAreaState =
                    listOf(
                        SolleBexInputFieldAreaState(
                            title =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameNameOnSolleBex1"),
                            familyName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameFamilyName1"),
                            givenName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameGivenName1"),
                            accessibilityId = "NoGivenName0NameOnTravelDoc"
                        ),
                        SolleBexInputFieldAreaState(
                            title =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameNameOnSolleBex2"),
                            familyName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameFamilyName2"),
                            givenName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameGivenName2"),
                            accessibilityId = "NoGivenName1NameOnTravelDoc"
                        )
                    ),
                note =
                    NoteAreaState(
                        note = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.noGivenNameNote"),
                        accessibilityId = "NoGivenNameNote"
                    )
            ),
            FennoRixState(
                titleAreaState =
                    TitleAreaState(
                        title =
                            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixTitle"),
                        tips = nameContainsSuffixTips,
                        accessibilityId =
                            ReminderContent(
                                title = "ContainsSuffixTitle",
                                tips =
                                    nameContainsSuffixTips.indices.map { index ->
                                        "ContainsSuffix${index}InputTips"
                                    }
                            )
                    ),
                inputFieldAreaState =
                    listOf(
                        SolleBexInputFieldAreaState(
                            title =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixNameOnSolleBex1"),
                            familyName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixFamilyName1"),
                            givenName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixGivenName1"),
                            accessibilityId = "ContainsSuffix0NameOnTravelDoc"
                        ),
                        SolleBexInputFieldAreaState(
                            title =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixNameOnSolleBex2"),
                            familyName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixFamilyName2"),
                            givenName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixGivenName2"),
                            accessibilityId = "ContainsSuffix1NameOnTravelDoc"
                        ),
                        SolleBexInputFieldAreaState(
                            title =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixNameOnSolleBex3"),
                            familyName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixFamilyName3"),
                            givenName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsSuffixGivenName3"),
                            accessibilityId = "ContainsSuffix2NameOnTravelDoc"
                        )
                    )
            ),
            FennoRixState(
                titleAreaState =
                    TitleAreaState(
                        title =
                            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.familyNameContainsTitle"),
                        tips = familyNameContainsTips,
                        accessibilityId =
                            ReminderContent(
                                title = "ContainsSingleLetterTitle",
                                tips =
                                    familyNameContainsTips.indices.map { index ->
                                        "ContainsSingleLetter${index}InputTips"
                                    }
                            )
                    ),
                inputFieldAreaState =
                    listOf(
                        SolleBexInputFieldAreaState(
                            title =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.familyNameContainsNameOnSolleBex"),
                            familyName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.familyNameContainsFamilyName"),
                            givenName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.familyNameContainsGivenName"),
                            accessibilityId = "ContainsSingleLetter0NameOnTravelDoc"
                        )
                    )
            ),
            FennoRixState(
                titleAreaState =
                    TitleAreaState(
                        title =
                            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsTitle"),
                        tips = nameContainsTips,
                        accessibilityId =
                            ReminderContent(
                                title = "ContainsHypensTitle",
                                tips =
                                    nameContainsTips.indices.map { index ->
                                        "ContainsHypens${index}InputTips"
                                    }
                            )
                    ),
                inputFieldAreaState =
                    listOf(
                        SolleBexInputFieldAreaState(
                            title =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsNameOnDoc"),
                            familyName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsFamilyName"),
                            givenName =
                                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.nameContainsGivenName"),
                            accessibilityId = "ContainsHypens0NameOnTravelDoc"
                        )
                    )
            ),
            FennoRixState(
                titleAreaState =
                    TitleAreaState(
                        title =
                            LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.familyNameTooLongTitle"),
                        tips = familyNameTooLongTips,
                        onLinkClick = { link ->
                            openCustomCareLink(
                                context = context,
                                link = link
                            )
                        },
                        accessibilityId =
                            ReminderContent(
                                title = "GivenNameTooLongTitle",
                                tips =
                                    familyNameTooLongTips.indices.map { index ->
                                        "GivenNameTooLong${index}InputTips"
                                    }
                            )
                    )
            )
        )

    // Padding comes before verticalScroll in the chain, so the 24dp side margins stay fixed while
    // the content scrolls inside them. rememberScrollState keeps the scroll position across
    // recompositions even though the section list is rebuilt each time. The Column sets no bottom
    // padding; the closing Spacer supplies that room.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    start = 24.dp,
                    end = 24.dp
                )
                .verticalScroll(
                    state = rememberScrollState()
                ),
        verticalArrangement =
            Arrangement.Top,
        horizontalAlignment =
            Alignment
                .Start
    ) {
        // The intro text is the only item with top padding, 24dp, which puts space between it and
        // the top of the screen. mergeDescendants is false, so its description is set on this node
        // alone.
        Text(
            text =
                LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName.enterTips"),
            modifier =
                Modifier
                    .padding(
                        top = 24.dp
                    ).semantics(
                        mergeDescendants = false,
                        properties = {
                            setInputDescription(
                                semantics = this
                            )
                        }
                    ),
            style =
                Theme.textStyles.body
                    .copy(
                        color =
                            ColorResolver.resolve(
                                colorRes =
                                    Theme.colors
                                        .textPrimary
                            ),
                        lineHeight =
                            22.sp
                    )
        )
        // Separates the intro text from the first section, with 24dp above and below the line.
        Divider(
            modifier =
                Modifier
                    .padding(
                        vertical = 24.dp
                    )
        )
        // The index is used only to decide whether a divider follows the section; the sections are
        // drawn in list order.
        specialNameScreenStates.forEachIndexed { index, state ->
            state.titleAreaState?.let {
                // The ReminderContent built above goes in as reminderContent, and onLinkClick goes
                // in as onLinkClicked, so it is null for the first four sections and opens the
                // care link for the fifth.
                TipsTitleArea(
                    title = it.title,
                    tips = it.tips,
                    onLinkClicked = it.onLinkClick,
                    reminderContent = it.accessibilityId
                )
            }
            // One SolleBexInputFieldArea is drawn per example row, so the second section shows
            // three rows. Each row's accessibilityId is passed as its promptTTSText, for example
            // "ContainsSuffix0NameOnTravelDoc". A null list, as in the last section, draws no
            // rows.
            state.inputFieldAreaState?.forEach { inputField ->
                SolleBexInputFieldArea(
                    promptText = inputField.title,
                    familyName = inputField.familyName,
                    givenName = inputField.givenName,
                    promptTTSText = inputField.accessibilityId
                )
            }
            // Only the first section has a note. Inside the semantics lambda below, it is still
            // this NoteAreaState, which applyNoteSemantics reads for the id.
            state.note?.let {
                // The note uses the smaller caption style with an 18sp line height, and 16dp of
                // bottom padding before the divider that follows.
                Text(
                    text = it.note,
                    modifier =
                        Modifier
                            .padding(
                                bottom = 16.dp
                            ).semantics(
                                mergeDescendants = false,
                                properties = {
                                    applyNoteSemantics(
                                        note = it,
                                        semantics = this
                                    )
                                }
                            ),
                    style =
                        Theme.textStyles.caption.copy(
                            color =
                                ColorResolver.resolve(
                                    colorRes =
                                        Theme.colors.textPrimary
                                ),
                            lineHeight =
                                18.sp
                        )
                )
            }
            // Separator between sections, none after the last one
            if (index != specialNameScreenStates.lastIndex) {
                // With five sections, the index runs from 0 to 4, so four dividers are drawn,
                // after sections 0 to 3. Each has 8dp above and 24dp below, which gives a tighter
                // gap to the content before it than to the next title.
                Divider(
                    modifier =
                        Modifier
                            .padding(
                                top = 8.dp,
                                bottom = 24.dp
                            )
                )
            }
        }
        // Adds 40dp of empty space at the end of the scrolling content, so the last section does
        // not sit flush against the bottom edge when scrolled fully down.
        Spacer(
            modifier =
                Modifier
                    .height(
                        40.dp
                    )
        )
    }
}
