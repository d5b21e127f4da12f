package com.jallenex.mobile.module.tripPlanningInsurance.viewModel

/**
 * Why the insurance page could not be shown: the failure of its detail request.
 */
data class TripPlanningInsuranceError(val throwable: Throwable)
