package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.otp.OtpSideEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

/**
 * Routes one OtpSideEffect of the contact page to the sheet action that BottomSheetCollector built
 * for it; loading and pointer blocking go to the shared view model. Toasts are not sheet work and
 * are left to the screen.
 */
internal fun <T> handleBottomSheetEvent(
    event: OtpSideEffect,
    sharedViewModel: MainViewModel,
    popBackStack: () -> Unit,
    showDefaultBottomSheet: () -> Unit,
    showBottomSheet: () -> Unit,
    showOtpBottomSheet: () -> Unit,
    switchToNestedOtpSheet: () -> Unit,
    showNestedOtpBottomSheet: () -> Unit,
    hideBothBottomSheets: () -> Unit,
    hideOtpBottomSheets: () -> Unit,
    clearOTPView: () -> Unit,
    showOtpRegionBottomSheet: () -> Unit,
) {
    when (event) {
        OtpSideEffect.ShowProfileDropDown -> showDefaultBottomSheet()
        OtpSideEffect.ShowReginCodeDropDown -> showBottomSheet()
        OtpSideEffect.ShowLoadingDialog -> sharedViewModel.sendIntent(LayerEvent.ShowLoadingDialog("", ""))
        OtpSideEffect.DismissLoadingDialog -> sharedViewModel.sendIntent(LayerEvent.DismissLoadingDialog)
        OtpSideEffect.SavedInformation -> popBackStack()
        is OtpSideEffect.SetNonePointerEvents ->
            sharedViewModel.sendIntent(LayerEvent.SetNonePointerEvents(event.isNonePointerEvents))
        is OtpSideEffect.ShowToast -> Unit
        OtpSideEffect.CloseAllOtpBottomSheets -> hideOtpBottomSheets()
        OtpSideEffect.ShowOtpSendCodeBottomSheet -> showOtpBottomSheet()
        OtpSideEffect.ShowOtpVerificationBottomSheet -> switchToNestedOtpSheet()
        OtpSideEffect.ShowOtpChangeNumberBottomSheet -> showNestedOtpBottomSheet()
        OtpSideEffect.CloseOtpChangeNumberBottomSheet -> hideBothBottomSheets()
        OtpSideEffect.ClearOtpCode -> clearOTPView()
        OtpSideEffect.ShowOtpChangeNumberRegionDropDown -> showOtpRegionBottomSheet()
    }
}

// Sheet state accessors used by BottomSheetCollector: each reads or writes the state at call time.
internal fun getBottomSheetLayout(state: MutableState<CXBottomSheetLayoutContentProp?>) = state.value
internal fun getNestedOtpBottomSheetLayout(state: MutableState<CXBottomSheetLayoutContentProp?>) = state.value
internal fun getOtpBottomSheetLayout(state: MutableState<CXBottomSheetLayoutContentProp?>) = state.value
internal fun getOtpRegionBottomSheetLayout(state: MutableState<CXBottomSheetLayoutContentProp?>) = state.value
internal fun setBottomSheetType(state: MutableIntState, type: Int) { state.intValue = type }
internal fun setOtpBottomSheetType(state: MutableIntState, type: Int) { state.intValue = type }
internal fun setNestedOtpBottomSheetType(state: MutableIntState, type: Int) { state.intValue = type }
