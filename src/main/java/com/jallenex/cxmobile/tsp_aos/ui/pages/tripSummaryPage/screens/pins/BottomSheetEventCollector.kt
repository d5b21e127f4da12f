/*
 * Turns one-off effects from the pins view model into UI work: PinsScreen hands it to
 * eventFlow.collect, and each PinsLayerEffect arrives through emit. Effects for the selector,
 * nationality, issue-country and accompany sheets follow the same order. They write field, title,
 * options and current value into the shared commonBottomSheetInfo, then set the shared sheet type,
 * then open the sheet, so it composes with the new data. Date effects open a date picker instead,
 * and navigation effects go back or move to the next passenger's pins page.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.pins.PinsCommonInfoState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui.PinsLayerEffect
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.travel.model.SelectorModel

/**
 * The layout is held by reference because its element is filled in later by the sheet layout's
 * content lambda. While it is still null, show requests are skipped. The two callbacks are used
 * only by the date picker: the first gets the field id, raw date and formatted date, and the
 * second gets the field id on dismiss.
 */
internal class BottomSheetEventCollector(
    private val bottomSheetLayout: Ref.ObjectRef<CXBottomSheetLayoutContentProp?>,
    private val context: Context,
    private val onDropDownSelect: (Int, String, String) -> Unit,
    private val onDropDownDialogDismiss: (Int) -> Unit,
    private val navigation: NavHostController,
    private val commonBottomSheetInfo: MutableState<PinsCommonInfoState>,
    private val bottomSheetType: MutableIntState
) : FlowCollector<PinsLayerEffect> {

    /**
     * Each emission is handled synchronously on the collecting coroutine. Nothing in the handling
     * suspends.
     */
    override suspend fun emit(value: PinsLayerEffect) {
        handleEvent(value)
    }

    private fun handleEvent(event: PinsLayerEffect) {
        when (event) {
            is PinsLayerEffect.ShowSelectorDialog -> {
                commonBottomSheetInfo.value = PinsCommonInfoState(
                    field = event.field,
                    title = event.title,
                    list = event.list,
                    currentValue = event.currentValue
                )
                bottomSheetType.intValue = BOTTOM_SHEET_TYPE_SELECTOR
                bottomSheetLayout.element?.showBottomSheet?.invoke()
            }

            is PinsLayerEffect.ShowNationalityDialog -> {
                commonBottomSheetInfo.value = PinsCommonInfoState(
                    field = event.field,
                    title = event.title,
                    list = emptyList(),
                    currentValue = event.currentValue
                )
                bottomSheetType.intValue = BOTTOM_SHEET_TYPE_NATIONALITY
                bottomSheetLayout.element?.showBottomSheet?.invoke()
            }

            is PinsLayerEffect.ShowIssueCountryDialog -> {
                commonBottomSheetInfo.value = PinsCommonInfoState(
                    field = event.field,
                    title = event.title,
                    list = emptyList(),
                    currentValue = event.currentValue
                )
                bottomSheetType.intValue = BOTTOM_SHEET_TYPE_ISSUE_COUNTRY
                bottomSheetLayout.element?.showBottomSheet?.invoke()
            }

            is PinsLayerEffect.ShowAccompanyDialog -> {
                // Accompany options arrive as pairs and become SelectorModel values from each
                // pair's first and second parts, keeping their order.
                commonBottomSheetInfo.value = PinsCommonInfoState(
                    field = event.field,
                    title = event.title,
                    list = event.list.map { SelectorModel(it.first, it.second) },
                    currentValue = event.currentValue
                )
                bottomSheetType.intValue = BOTTOM_SHEET_TYPE_ACCOMPANY
                bottomSheetLayout.element?.showBottomSheet?.invoke()
            }

            is PinsLayerEffect.ShowDateDialog -> {
                showDatePickerDialog(context, event, onDropDownSelect, onDropDownDialogDismiss)
            }

            is PinsLayerEffect.ShowProfileSelectorDialog -> {
                // Only the type changes here, so commonBottomSheetInfo keeps what the last picker
                // stored. The stored-profile sheet takes its title from a fixed localized string
                // and its rows from the profile state instead.
                bottomSheetType.intValue = BOTTOM_SHEET_TYPE_STORED_PROFILE
                bottomSheetLayout.element?.showBottomSheet?.invoke()
            }

            is PinsLayerEffect.NavigateBack -> {
                navigateUp(navigation)
            }

            is PinsLayerEffect.NavigateToNextPassenger -> {
                navigateToPinsPage(navigation, event)
            }
        }
    }
}
