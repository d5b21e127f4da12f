/*
 * Creates the insurance view model for a ViewModelProvider, passing it the locale, content
 * fetcher, optional booking and optional entry point URL held by this factory. The secondary
 * constructor derives the locale and fetcher from an Application, while the primary one takes them
 * directly.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.module.tripPlanningInsurance.helper.TripPlanningInsuranceFetcher
import com.jallenex.mobile.module.tripPlanningInsurance.helper.TripPlanningInsuranceFetcherImpl
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel

class TripPlanningInsuranceViewModelFactory(
    private val locale: String,
    private val booking: MmbBookingModel?,
    private val dataService: TripPlanningInsuranceFetcher,
    private val entryPointUrl: String?,
) : ViewModelProvider.Factory {

    constructor(
        application: Application,
        booking: MmbBookingModel?,
        entryPointUrl: String?,
    ) : this(
        locale = AppLocaleUtils.getLocale(application),
        booking = booking,
        dataService = TripPlanningInsuranceFetcherImpl(application),
        entryPointUrl = entryPointUrl,
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches InsuranceViewModel or any supertype of it, such as ViewModel itself, which is
        // why the unchecked cast to T holds; every other class falls through to the exception.
        if (modelClass.isAssignableFrom(InsuranceViewModel::class.java)) {
            return InsuranceViewModel(locale, dataService, booking, entryPointUrl) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
