/*
 * Loading action carrying a MainBookingData model; as a plain class, two instances are equal only
 * if they are the same object.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData

class RequestMainBooking(val model: MainBookingData) : LoadingAction
