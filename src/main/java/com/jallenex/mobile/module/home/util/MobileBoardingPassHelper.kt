package com.jallenex.mobile.module.home.util

import android.app.Activity
import com.google.gson.Gson
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.module.home.viewModel.HomeViewModel
import navigation.BoardingPassNavigator

/**
 * The home screen's "get boarding pass" call to action.
 */
object MobileBoardingPassHelper {
    /**
     * Opens the get-boarding-pass flow for the booking the home screen shows (the booking of
     * [compoundKey]), with the journey of its first current segment. Without a booking nothing
     * opens.
     */
    @JvmStatic
    fun getMobileBoardingPass(activity: Activity, homeViewModel: HomeViewModel, compoundKey: String?) {
        val booking = homeViewModel.currentBooking ?: return
        val journeyId = homeViewModel.getCurrentBookingSegments().firstOrNull()?.journeyId ?: ""
        Router.get(BoardingPassNavigator::class.java)
            .openBoardingPassPassengerSelection(activity, Gson().toJson(booking), journeyId)
    }
}
