/*
 * Builds the bottom-sheet contents for choosing a contact's region code or a contact passenger,
 * with both drawn by SelectorSheetContent. The region-code path loads localized code entries and
 * moves three fixed codes to the front. It then shows them under a search field whose input
 * filters the list, case-insensitively, into remembered state. The passenger path turns each
 * passenger into an entry keyed by formatted name and maps the chosen value back to a list index
 * before calling the callback.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.passenger.InputPassengerInfo
import app.textfield.CxTspTextField
import app.textfield.TextFieldState2
import app.travel.model.SelectorModel
import localization.LocalizedStrings

import com.jallenex.cxmobile.lrp.utils.extension.updateState
import com.jallenex.cxmobile.lrp_profile_aos.utils.indexOfFirst
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.SelectorSheetContent
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R

@Composable
fun ContactRegionCodeContent(
    selectValue: String = "",
    pinMode: Int = 0,
    onSelected: ((String, String) -> Unit)? = null
) {
    // Passes the prioritized list to the overload below, which handles search and selection.
    ContactRegionCodeContent(getPrioritizedCountryCodes(), selectValue, pinMode, onSelected)
}

@Composable
fun ContactPersonContent(
    infos: List<InputPassengerInfo>,
    selectedIndex: Int = -1,
    onSelected: ((Int) -> Unit)? = null
) {
    val info =
        infos.map { SelectorModel(selectedValue = it.formatName(), displayLabel = it.formatName()) }
    // An out-of-range index, including the default -1, gives an empty selected value, so no entry
    // shows as selected.
    val selectValue = info.getOrNull(selectedIndex)?.selectedValue ?: ""
    // The sheet reports value and label, which are mapped back to a list index; if no entry
    // matches, the callback is not called.
    SelectorSheetContent(
        infos = info,
        iconResId = R.drawable.ic_adult,
        selectValue = selectValue,
        onSelected = { value, code -> info.notifySelectedIndex(onSelected, value, code) })
}


@Composable
fun ContactRegionCodeContent(
    infos: List<SelectorModel>,
    selectValue: String,
    pinMode: Int = 0,
    onSelected: ((String, String) -> Unit)?
) {
    // Starts as the full list and is replaced by each filter result; the dispose cleanup restores
    // it.
    val showedInfos = remember { mutableStateOf(infos) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val searchTextFieldState = remember {
            val placeholder =
                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.search.countryCodeTitle")
            mutableStateOf(TextFieldState2(title = placeholder))
        }

        // clear the search text and restore the full list on dispose
        DisposableEffect(pinMode) {
            // Because the effect is keyed on pinMode, this cleanup runs both when the sheet leaves
            // composition and when pinMode changes.
            onDispose {
                searchTextFieldState.updateState { it.copy(inputValue = "") }
                showedInfos.value = infos
            }
        }

        // Each keystroke filters the full infos list, not the previous result, so deleting
        // characters widens the list again; empty input matches every entry.
        CxTspTextField(state = searchTextFieldState,
            onValueChange = { input ->
                searchTextFieldState.updateState { withSearchText(it, input) }

                val filtered = infos.filter { option ->
                    option.displayLabel.contains(input, ignoreCase = true)
                }
                showedInfos.value = filtered
            },
            modifier = Modifier.padding(
                start = DesignSystem.spacings.space24,
                top = DesignSystem.spacings.space16,
                end = DesignSystem.spacings.space24
            )
        )

        // selectValue is passed through unchanged, so a selected entry that the filter hides
        // simply isn't shown.
        SelectorSheetContent(infos = showedInfos.value, selectValue = selectValue, onSelected = onSelected)
    }
}

/**
 * "852", "86" and "886" take slots 0, 1 and 2 whatever their source order, absent ones are
 * dropped, and the rest keep source order; for example, source [86, 1, 852] gives [852, 86, 1],
 * and a duplicate code overwrites its slot.
 */
fun getPrioritizedCountryCodes(): List<SelectorModel> {
    // 优先显示的区号
    val top3 = arrayOfNulls<SelectorModel>(3)
    // 其他区号
    val rest = ArrayList<SelectorModel>()
    LocalizedStrings.getEntries("ibe.frmIbePassengerDetails.countryCode").forEach {
        when (it.selectedValue) {
            "852" -> {
                top3[0] = it
            }

            "86" -> {
                top3[1] = it
            }

            "886" -> {
                top3[2] = it
            }

            else -> {
                rest.add(it)
            }
        }
    }
    return top3.mapNotNull { it } + rest
}

private fun List<SelectorModel>.notifySelectedIndex(
    onSelected: ((Int) -> Unit)?,
    selectedValue: String,
    selectedLabel: String,
) {
    // Matching is done against displayLabel, which equals selectedValue here because both were
    // built from formatName(); two passengers with the same name resolve to the first index.
    val index = this.indexOfFirst { it.matchesCode(selectedValue) }
    // The imported indexOfFirst returns a nullable index, and null means no match.
    if (index != null) {
        onSelected?.invoke(index)
    }
}

private fun SelectorModel.matchesCode(selectValue: String): Boolean {
    // Exact, case-sensitive comparison.
    return displayLabel == selectValue
}

/**
 * Copies the state so the title and other fields are kept and only the input text changes.
 */
private fun withSearchText(oldState: TextFieldState2, value: String): TextFieldState2 =
    oldState.copy(inputValue = value)
