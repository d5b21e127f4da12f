package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.runtime.Composable
import sollebex.SolleBexLookup
import com.jallenex.tsp.R
import localization.LocalizedStrings
import app.travel.model.SelectorModel

// ───────────── Generic selector ────────────────────────
/**
 * Generic bottom-sheet body for selecting from a fixed list.
 * Emits label + value via onSelected.
 */
@Composable
internal fun PinsCommonInfoSelectorContent(
    items: List<SelectorModel>,
    selectedValue: String = "",
    onSelected: ((label: String, value: String) -> Unit)? = null
) = SelectorSheetContent(
    infos = items,
    selectValue = selectedValue,
    onSelected = onSelected
)

// ───────────── Accompanying Adult ──────────────────────
/**
 * Adult lookup with a fixed first option: the placeholder label with an empty value.
 * Passes adult icon to the shared content.
 */
@Composable
internal fun PinsAccompanyingAdultContent(
    adultItems: List<SelectorModel>,
    selectedValue: String = "",
    onSelected: ((label: String, value: String) -> Unit)? = null
) {
    // The placeholder label is fetched on every recomposition; its text also serves as the visible
    // row for clearing the choice.
    val noAdultLabel =
        LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.placeholder.accompanyingAdult")

    // The placeholder is always the first row, ahead of every adult, so the list is never empty
    // even when adultItems is empty.
    val items = mutableListOf(SelectorModel(noAdultLabel, ""))
    items.addAll(adultItems)

    SelectorSheetContent(
        infos = items,
        iconResId = R.drawable.ic_adult,
        selectValue = selectedValue
    ) { label, value ->
        // An empty value (the placeholder option) clears the selection
        when {
            // Emitting empty strings for both label and value lets callers treat the placeholder
            // as "no adult" rather than storing its localized label.
            value.isEmpty() -> onSelected?.invoke("", "")
            else -> onSelected?.invoke(label, value)
        }
    }
}

// ───────────── Issue Country ───────────────────────────
/**
 * Issue country lookup.
 * No icons. Same emit callback.
 */
@Composable
internal fun PinsIssueCountryContent(
    selectedValue: String = "",
    onSelected: ((label: String, value: String) -> Unit)? = null
) {
    // The list passes straight through, so row order and labels follow SolleBexLookup.
    val items = SolleBexLookup.getIssuingCountries()
    SelectorSheetContent(
        infos = items,
        selectValue = selectedValue,
        onSelected = onSelected
    )
}

// ───────────── Nationality ─────────────────────────────
/**
 * Nationality lookup.
 * Maps each Triple's first and third entries to (label, value).
 */
@Composable
internal fun PinsNationalityContent(
    selectedValue: String = "",
    onSelected: ((label: String, value: String) -> Unit)? = null
) {
    // The second Triple entry is dropped; only the first becomes the label and the third the value
    // that selectedValue is matched against.
    val items = SolleBexLookup.getNationalities().map { triple ->
        SelectorModel(triple.first, triple.third)
    }

    SelectorSheetContent(
        infos = items,
        selectValue = selectedValue,
        onSelected = onSelected
    )
}
