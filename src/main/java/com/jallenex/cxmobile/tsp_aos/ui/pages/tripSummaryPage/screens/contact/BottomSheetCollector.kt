/*
 * Turns a stream of OTP side effects into show and hide calls on several bottom sheets. A flow
 * collected into BottomSheetCollector sends each event to handleBottomSheetEvent, together with
 * one lambda per sheet action, and that function picks which lambdas run. The lambdas close over
 * the state holders given to the constructor, so every action works on that one shared set of
 * sheet state. Each show helper except the region one writes a type value before calling the
 * sheet's show callback.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import kotlinx.coroutines.flow.FlowCollector
import ui.navigation.GatedNavController
import otpview.OtpViewController
import app.otp.OtpSideEffect

/**
 * T is used only as the type argument passed on to handleBottomSheetEvent. There are four layout
 * holders (main, OTP, nested OTP and OTP region) but only three type holders, because the region
 * sheet has none.
 */
internal class BottomSheetCollector<T>(
    private val sharedViewModel: MainViewModel,
    private val nav: GatedNavController,
    private val otpViewController: OtpViewController,
    private val bottomSheetType: MutableIntState,
    private val bottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
    private val otpBottomSheetType: MutableIntState,
    private val otpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
    private val nestedOtpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
    private val nestedOtpBottomSheetType: MutableIntState,
    private val otpRegionBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
) : FlowCollector<OtpSideEffect> {
    /**
     * Flow collection calls emit once per value and waits for it to return, so events are handled
     * one at a time, in the order they were emitted.
     */
    override suspend fun emit(value: OtpSideEffect) {
        onBottomSheetEvent(value)
    }

    suspend fun onBottomSheetEvent(event: OtpSideEffect) {
        // Each lambda calls its getter on the state holder only when it is invoked, so it uses
        // whatever layout is current at that moment. popBackStack and clearOTPView go to the
        // navigation and OTP view controllers rather than to sheet state.
        handleBottomSheetEvent<T>(
            event = event,
            sharedViewModel = sharedViewModel,
            popBackStack = { nav.popBackStack() },
            showDefaultBottomSheet = { showDefaultBottomSheet(bottomSheetType, bottomSheetLayout) },
            showBottomSheet = { showBottomSheet(bottomSheetType, bottomSheetLayout) },
            showOtpBottomSheet = { showOtpBottomSheet(otpBottomSheetType, otpBottomSheetLayout) },
            switchToNestedOtpSheet = {
                switchToNestedOtpSheet(
                    nestedOtpBottomSheetLayout = nestedOtpBottomSheetLayout,
                    bottomSheetLayout = bottomSheetLayout,
                    otpBottomSheetType = otpBottomSheetType,
                    otpBottomSheetLayout = otpBottomSheetLayout,
                )
            },
            showNestedOtpBottomSheet = {
                showNestedOtpBottomSheet(nestedOtpBottomSheetType, nestedOtpBottomSheetLayout)
            },
            hideBothBottomSheets = {
                hideBothBottomSheets(bottomSheetLayout, nestedOtpBottomSheetLayout)
            },
            hideOtpBottomSheets = {
                hideOtpBottomSheets(nestedOtpBottomSheetLayout, otpBottomSheetLayout)
            },
            clearOTPView = { otpViewController.clear() },
            showOtpRegionBottomSheet = { showOtpRegionBottomSheet(otpRegionBottomSheetLayout) }
        )
    }

    companion object {

        /**
         * Hides the main sheet and then the nested OTP sheet, and leaves the OTP and region sheets
         * alone. If a layout or its hide callback is null, that sheet is skipped without error.
         */
        private fun hideBothBottomSheets(
            bottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
            nestedOtpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            getBottomSheetLayout(bottomSheetLayout)?.hideBottomSheet?.invoke()
            getNestedOtpBottomSheetLayout(nestedOtpBottomSheetLayout)?.hideBottomSheet?.invoke()
        }

        /**
         * Writes to the same type holder as switchToNestedOtpSheet, which writes 3 where this
         * writes 2.
         */
        private fun showOtpBottomSheet(
            otpBottomSheetType: MutableIntState,
            otpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            setOtpBottomSheetType(otpBottomSheetType, 2)
            getOtpBottomSheetLayout(otpBottomSheetLayout)?.showBottomSheet?.invoke()
        }

        /**
         * Unlike the other show helpers, this writes no type value and only calls the region
         * sheet's show callback, if there is one.
         */
        private fun showOtpRegionBottomSheet(
            otpRegionBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            getOtpRegionBottomSheetLayout(otpRegionBottomSheetLayout)?.showBottomSheet?.invoke()
        }

        /**
         * Also closes the main sheet, which showOtpBottomSheet leaves open.
         */
        private fun switchToNestedOtpSheet(
            nestedOtpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
            bottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
            otpBottomSheetType: MutableIntState,
            otpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            // Swap sheets: hide first, update type, then show.
            getNestedOtpBottomSheetLayout(nestedOtpBottomSheetLayout)?.hideBottomSheet?.invoke()
            getBottomSheetLayout(bottomSheetLayout)?.hideBottomSheet?.invoke()
            setOtpBottomSheetType(otpBottomSheetType, 3)
            getOtpBottomSheetLayout(otpBottomSheetLayout)?.showBottomSheet?.invoke()
        }

        /**
         * Closes the nested OTP sheet and then the OTP sheet, leaving the main sheet open.
         */
        private fun hideOtpBottomSheets(
            nestedOtpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
            otpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            getNestedOtpBottomSheetLayout(nestedOtpBottomSheetLayout)?.hideBottomSheet?.invoke()
            getOtpBottomSheetLayout(otpBottomSheetLayout)?.hideBottomSheet?.invoke()
        }

        /**
         * Writes 4 to the nested sheet's own type holder, then shows that sheet without hiding any
         * other.
         */
        private fun showNestedOtpBottomSheet(
            nestedOtpBottomSheetType: MutableIntState,
            nestedOtpBottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            setNestedOtpBottomSheetType(
                nestedOtpBottomSheetType,
                4
            )
            getNestedOtpBottomSheetLayout(
                nestedOtpBottomSheetLayout
            )?.showBottomSheet?.invoke()
        }

        private fun showBottomSheet(
            bottomSheetType: MutableIntState,
            bottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            setBottomSheetType(bottomSheetType, 1)
            getBottomSheetLayout(bottomSheetLayout)?.showBottomSheet?.invoke()
        }

        /**
         * Differs from showBottomSheet only in writing 0 instead of 1 to the same main type
         * holder.
         */
        private fun showDefaultBottomSheet(
            bottomSheetType: MutableIntState,
            bottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            setBottomSheetType(bottomSheetType, 0)
            getBottomSheetLayout(bottomSheetLayout)?.showBottomSheet?.invoke()
        }
    }
}
